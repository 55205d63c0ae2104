/*
 * Tracks, per player UUID, the wall-clock millisecond time of their last recorded use, and
 * compares that stamp with the cooldown length the caller supplies.
 */
package com.zalvimex.easyrtp.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CooldownManager {

    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public boolean isOnCooldown(UUID uuid, int cooldownSeconds) {
        if (!cooldowns.containsKey(uuid)) {
            return false;
        }
        long lastUse = cooldowns.get(uuid);
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastUse) < cooldownSeconds * 1000L;
    }

    public long getRemainingTime(UUID uuid, int cooldownSeconds) {
        if (!cooldowns.containsKey(uuid)) {
            return 0;
        }
        long lastUse = cooldowns.get(uuid);
        long currentTime = System.currentTimeMillis();
        // Whole seconds left, rounded down: a 60 s cooldown with 12.7 s elapsed gives (60000 -
        // 12700) / 1000 = 47.
        long remaining = (cooldownSeconds * 1000L - (currentTime - lastUse)) / 1000L;
        return Math.max(remaining, 0);
    }

    public void setCooldown(UUID uuid) {
        cooldowns.put(uuid, System.currentTimeMillis());
    }
}
