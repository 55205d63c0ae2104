// Stand-in for the server API, not served here.
package org.bukkit;

public enum Material {
    /**
     * Only four of Bukkit's many materials.
     */
    AIR, GRASS_BLOCK, WATER, LAVA
}
