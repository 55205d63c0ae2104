package com.zalvimex.easyrtp.utils;

import org.bukkit.Location;
import org.bukkit.Material;

public class LocationUtil {

    /** Unsafe when the block below is water or lava and that liquid is to be avoided. */
    public static boolean isSafe(Location location, boolean avoidWater, boolean avoidLava) {
        // Reads the block below, so pass the feet position; air below still counts as safe.
        Material below = location.getWorld().getType(location.getBlockX(), location.getBlockY() - 1, location.getBlockZ());
        return !(avoidWater && below == Material.WATER) && !(avoidLava && below == Material.LAVA);
    }
}
