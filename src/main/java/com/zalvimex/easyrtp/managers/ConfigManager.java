/*
 * Typed accessors over the plugin's configuration. Each getter asks the plugin for its
 * configuration object on every call rather than caching values, so callers see whatever that
 * object holds at the moment of the call.
 */
package com.zalvimex.easyrtp.managers;

import com.zalvimex.easyrtp.EasyRTP;

import java.util.List;

import org.bukkit.ChatColor;

public class ConfigManager {

    private final EasyRTP plugin;

    public ConfigManager(EasyRTP plugin) {
        this.plugin = plugin;
    }

    public int getMinRange() {
        return plugin.getConfig().getInt("settings.min-range");
    }

    public int getMaxRange() {
        return plugin.getConfig().getInt("settings.max-range");
    }

    public int getCooldownSeconds() {
        return plugin.getConfig().getInt("settings.cooldown-seconds");
    }

    public int getTeleportDelaySeconds() {
        return plugin.getConfig().getInt("settings.teleport-delay-seconds");
    }

    public int getMaxAttempts() {
        return plugin.getConfig().getInt("settings.max-attempts");
    }

    public boolean avoidWater() {
        return plugin.getConfig().getBoolean("settings.safe-teleport.avoid-water");
    }

    public boolean avoidLava() {
        return plugin.getConfig().getBoolean("settings.safe-teleport.avoid-lava");
    }

    /**
     * When true, only worlds named in the whitelist are allowed and the blacklist is ignored; when
     * false, every world except blacklisted ones is allowed.
     */
    public boolean useWhitelist() {
        return plugin.getConfig().getBoolean("worlds.use-whitelist");
    }

    public List<String> getWhitelist() {
        return plugin.getConfig().getStringList("worlds.whitelist");
    }

    public List<String> getBlacklist() {
        return plugin.getConfig().getStringList("worlds.blacklist");
    }

    /**
     * Joins the prefix (empty if unset) with the text at messages.<path>, using a fixed fallback
     * text when that key is absent, then turns '&' colour codes into chat colours; e.g. prefix
     * "&a[RTP] " and message "Done" show "[RTP] Done" in green.
     */
    public String getMessage(String path) {
        String prefix = plugin.getConfig().getString("messages.prefix", "");
        String message = plugin.getConfig().getString("messages." + path, "Message not found.");
        return ChatColor.translateAlternateColorCodes('&', prefix + message);
    }
}
