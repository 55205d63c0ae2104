// Stand-in for the server API, not served here.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private Location location;

    public Player(Location location, String... permissions) {
        super(permissions);
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always moves here, while Bukkit's teleport fires a cancellable event and returns whether it
     * succeeded.
     */
    public void teleport(Location location) {
        this.location = location;
    }
}
