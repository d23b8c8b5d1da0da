/*
 * Builds a static registry of player statistics, each wrapped as a StatisticValue, and looks
 * entries up by name. registerValues fills the shared list with three kinds of entry: plain
 * statistics once each, entity statistics for a fixed set of eleven entity types, and item or
 * block statistics for each Material that passes a filter. values exposes that same list, and get
 * scans it for a case-insensitive name match. registerValues must run before get can find
 * anything, and because it only appends, calling it twice adds every entry again.
 */
package com.lannerel.easyachievements.values;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.EntityType;

public class Values {
    /**
     * This one list is shared by every caller, since values() returns it directly, so a caller
     * that modifies the result changes the registry itself.
     */
    private static ArrayList<Value> values = new ArrayList<Value>();
    /**
     * The order of the adds sets the iteration order that get relies on, where the first name
     * match wins.
     */
    public static void registerValues() {
        Statistic stat;
        // ENTITY_KILLED_BY and, further down, KILL_ENTITY take the same eleven entity types, so
        // each statistic gets eleven entries.
        stat = Statistic.ENTITY_KILLED_BY;
        values.add(new StatisticValue(stat, EntityType.CREEPER));
        values.add(new StatisticValue(stat, EntityType.SKELETON));
        values.add(new StatisticValue(stat, EntityType.SPIDER));
        values.add(new StatisticValue(stat, EntityType.ZOMBIE));
        values.add(new StatisticValue(stat, EntityType.SLIME));
        values.add(new StatisticValue(stat, EntityType.ENDERMAN));
        values.add(new StatisticValue(stat, EntityType.CAVE_SPIDER));
        values.add(new StatisticValue(stat, EntityType.PIG));
        values.add(new StatisticValue(stat, EntityType.SHEEP));
        values.add(new StatisticValue(stat, EntityType.COW));
        values.add(new StatisticValue(stat, EntityType.CHICKEN));
        stat = Statistic.ANIMALS_BRED;
        values.add(new StatisticValue(stat));
        stat = Statistic.BOAT_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.BREAK_ITEM;
        // BREAK_ITEM is added only for non-block materials whose max durability is above zero, so
        // a material with durability 0 gets no entry.
        for (Material mat : Material.values()) {
            if (!mat.isBlock() && mat.getMaxDurability() > 0) {
                values.add(new StatisticValue(stat, mat));
            }
        }
        stat = Statistic.CLIMB_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.CRAFT_ITEM;
        // CRAFT_ITEM and USE_ITEM take every non-block material, while MINE_BLOCK takes only
        // blocks, so these filters split Material.values() between items and blocks.
        for (Material mat : Material.values()) {
            if (!mat.isBlock()) {
                values.add(new StatisticValue(stat, mat));
            }
        }
        stat = Statistic.DAMAGE_DEALT;
        values.add(new StatisticValue(stat));
        stat = Statistic.DAMAGE_TAKEN;
        values.add(new StatisticValue(stat));
        stat = Statistic.DEATHS;
        values.add(new StatisticValue(stat));
        stat = Statistic.DIVE_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.DROP;
        values.add(new StatisticValue(stat));
        stat = Statistic.FALL_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.FISH_CAUGHT;
        values.add(new StatisticValue(stat));
        stat = Statistic.FLY_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.HORSE_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.JUMP;
        values.add(new StatisticValue(stat));
        stat = Statistic.JUNK_FISHED;
        values.add(new StatisticValue(stat));
        stat = Statistic.KILL_ENTITY;
        values.add(new StatisticValue(stat, EntityType.CREEPER));
        values.add(new StatisticValue(stat, EntityType.SKELETON));
        values.add(new StatisticValue(stat, EntityType.SPIDER));
        values.add(new StatisticValue(stat, EntityType.ZOMBIE));
        values.add(new StatisticValue(stat, EntityType.SLIME));
        values.add(new StatisticValue(stat, EntityType.ENDERMAN));
        values.add(new StatisticValue(stat, EntityType.CAVE_SPIDER));
        values.add(new StatisticValue(stat, EntityType.PIG));
        values.add(new StatisticValue(stat, EntityType.SHEEP));
        values.add(new StatisticValue(stat, EntityType.COW));
        values.add(new StatisticValue(stat, EntityType.CHICKEN));
        stat = Statistic.LEAVE_GAME;
        values.add(new StatisticValue(stat));
        stat = Statistic.MINE_BLOCK;
        for (Material mat : Material.values()) {
            if (mat.isBlock()) {
                values.add(new StatisticValue(stat, mat));
            }
        }
        stat = Statistic.MINECART_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.MOB_KILLS;
        values.add(new StatisticValue(stat));
        stat = Statistic.PIG_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.PLAY_ONE_TICK;
        values.add(new StatisticValue(stat));
        stat = Statistic.PLAYER_KILLS;
        values.add(new StatisticValue(stat));
        stat = Statistic.SWIM_ONE_CM;
        values.add(new StatisticValue(stat));
        stat = Statistic.TREASURE_FISHED;
        values.add(new StatisticValue(stat));
        stat = Statistic.USE_ITEM;
        for (Material mat : Material.values()) {
            if (!mat.isBlock()) {
                values.add(new StatisticValue(stat, mat));
            }
        }
        stat = Statistic.WALK_ONE_CM;
        values.add(new StatisticValue(stat));
    }
    /**
     * Returns the live list rather than a copy, so the caller sees later additions.
     */
    public static ArrayList<Value> values() {
        return values;
    }
    /**
     * Linear scan over the registry. A null name never matches, because equalsIgnoreCase returns
     * false for null. Case is ignored, so two names that differ only in case resolve to whichever
     * entry was added first.
     */
    public static Value get(String valueName) {
        for (Value value : values) {
            if (value.getName().equalsIgnoreCase(valueName)) {
                return value;
            }
        }
        // Returned when nothing matches, which includes every call made before registerValues has
        // run.
        return null;
    }
}
