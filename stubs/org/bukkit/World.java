// Stand-in for the server API, not served here.
package org.bukkit;

import java.util.function.BiFunction;

public class World {

    private final String name;
    private final BiFunction<Integer, Integer, Material> surface;

    public World(String name, BiFunction<Integer, Integer, Material> surface) {
        this.name = name;
        this.surface = surface;
    }

    public String getName() {
        return name;
    }

    /**
     * Always 64 here, while Bukkit reads the real terrain.
     */
    public int getHighestBlockYAt(int x, int z) {
        return 64;
    }

    public Material getType(int x, int y, int z) {
        return y > 64 ? Material.AIR : surface.apply(x, z);
    }
}
