/*
 * Reads a player's Bukkit statistic, optionally narrowed by an entity type or material, under a
 * name joined from the statistic and qualifier names.
 */
package com.lannerel.easyachievements.values;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class StatisticValue extends Value {
    private Statistic stat;
    private EntityType type;
    private Material mat;
    public StatisticValue(Statistic stat) {
        super(stat.name());
        this.stat = stat;
    }
    public StatisticValue(Statistic stat, EntityType type) {
        // For example, KILL_ENTITY with ZOMBIE is named "KILL_ENTITY_ZOMBIE".
        super(stat.name() + "_" + type.name());
        this.stat = stat;
        this.type = type;
    }
    public StatisticValue(Statistic stat, Material mat) {
        super(stat.name() + "_" + mat.name());
        this.stat = stat;
        this.mat = mat;
    }
    @Override
    public int getValue(Player player) {
        // Each constructor sets at most one qualifier, so the first non-null field picks the
        // matching getStatistic overload.
        if (type != null) {
            return player.getStatistic(stat, type);
        } else if (mat != null) {
            return player.getStatistic(stat, mat);
        } else {
            return player.getStatistic(stat);
        }
    }
}
