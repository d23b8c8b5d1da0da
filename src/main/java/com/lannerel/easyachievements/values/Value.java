/*
 * Abstract base pairing a fixed name with a per-player integer that each subclass computes.
 */
package com.lannerel.easyachievements.values;

import org.bukkit.entity.Player;

public abstract class Value {
    /**
     * Only the constructor assigns this, since the class has no setter.
     */
    private String name;
    public Value(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public abstract int getValue(Player player);
}
