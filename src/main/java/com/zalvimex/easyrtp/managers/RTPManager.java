/*
 * Handles a random-teleport request. It rejects players in disallowed worlds or still on cooldown,
 * marks them pending, and after the configured delay searches for a safe spot and teleports them.
 * The cooldown is stamped only after a successful teleport.
 */
package com.zalvimex.easyrtp.managers;

import com.zalvimex.easyrtp.EasyRTP;
import com.zalvimex.easyrtp.utils.LocationUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class RTPManager {

    private final EasyRTP plugin;
    /**
     * UUIDs whose delayed teleport task is scheduled but has not run yet.
     */
    private final Set<UUID> pending = new HashSet<>();

    public RTPManager(EasyRTP plugin) {
        this.plugin = plugin;
    }

    public void teleportPlayer(Player player) {
        ConfigManager config = plugin.getConfigManager();
        CooldownManager cooldownManager = plugin.getCooldownManager();

        // Check if world is allowed
        if (!isWorldAllowed(player.getWorld())) {
            player.sendMessage(config.getMessage("invalid-world"));
            return;
        }

        // Check cooldown
        if (!player.hasPermission("easyrtp.bypasscooldown") && cooldownManager.isOnCooldown(player.getUniqueId(), config.getCooldownSeconds())) {
            long remaining = cooldownManager.getRemainingTime(player.getUniqueId(), config.getCooldownSeconds());
            player.sendMessage(config.getMessage("cooldown").replace("%time%", String.valueOf(remaining)));
            return;
        }

        // add returns false when the UUID is already present, so a repeat request during the delay
        // is dropped without a message.
        if (!pending.add(player.getUniqueId())) {
            return;
        }

        // The task below waits teleport-delay-seconds times 20 ticks (3 s becomes 60 ticks) and
        // runs on the server thread.
        player.sendMessage(config.getMessage("teleporting"));

        // Delay teleport
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            // Cleared before the search, so the player can ask again even when no safe spot is
            // found.
            pending.remove(player.getUniqueId());
            Location safeLocation = findSafeLocation(player.getWorld());

            if (safeLocation == null) {
                player.sendMessage(config.getMessage("failed"));
                return;
            }

            player.teleport(safeLocation);
            cooldownManager.setCooldown(player.getUniqueId());
            player.sendMessage(config.getMessage("success"));
        }, config.getTeleportDelaySeconds() * 20L);
    }

    private boolean isWorldAllowed(World world) {
        ConfigManager config = plugin.getConfigManager();
        String worldName = world.getName();

        if (config.useWhitelist()) {
            return config.getWhitelist().contains(worldName);
        } else {
            return !config.getBlacklist().contains(worldName);
        }
    }

    /**
     * Tries up to max-attempts random columns, placing each candidate at the block centre one
     * block above the highest block. It returns the first one LocationUtil accepts, or null if
     * none pass or max-attempts is 0 or less.
     */
    private Location findSafeLocation(World world) {
        ConfigManager config = plugin.getConfigManager();
        int minRange = config.getMinRange();
        int maxRange = config.getMaxRange();
        int maxAttempts = config.getMaxAttempts();

        for (int i = 0; i < maxAttempts; i++) {
            int x = generateCoordinate(minRange, maxRange);
            int z = generateCoordinate(minRange, maxRange);
            int y = world.getHighestBlockYAt(x, z);

            Location location = new Location(world, x + 0.5, y + 1, z + 0.5);

            if (LocationUtil.isSafe(location, config.avoidWater(), config.avoidLava())) {
                return location;
            }
        }

        return null;
    }

    /**
     * Picks a magnitude in [min, max] inclusive and flips its sign half the time, measured from
     * world coordinate 0. For example, min 100 and max 500 give -500..-100 or 100..500. nextInt
     * throws if min exceeds max.
     */
    private int generateCoordinate(int min, int max) {
        int value = ThreadLocalRandom.current().nextInt(min, max + 1);
        if (ThreadLocalRandom.current().nextBoolean()) {
            value *= -1;
        }
        return value;
    }
}
