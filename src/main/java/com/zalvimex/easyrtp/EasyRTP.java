/*
 * Plugin entry point: on enable it writes the bundled default config if absent, builds the config,
 * cooldown and teleport managers, and then binds one shared command executor and tab completer to
 * both the rtp and easyrtp commands. The managers are assigned before any command is registered,
 * and other classes reach them through the getters on this instance.
 */
package com.zalvimex.easyrtp;

import com.zalvimex.easyrtp.commands.RTPCommand;
import com.zalvimex.easyrtp.commands.RTPCommandTabCompleter;
import com.zalvimex.easyrtp.managers.ConfigManager;
import com.zalvimex.easyrtp.managers.CooldownManager;
import com.zalvimex.easyrtp.managers.RTPManager;

import org.bukkit.plugin.java.JavaPlugin;

public final class EasyRTP extends JavaPlugin {

    private ConfigManager configManager;
    private CooldownManager cooldownManager;
    private RTPManager rtpManager;

    @Override
    public void onEnable() {
        // Save default config.yml if it does not exist
        saveDefaultConfig();

        // Initialize Managers
        this.configManager = new ConfigManager(this);
        // Cooldowns live only in this object's memory, so each enable starts with no player on
        // cooldown.
        this.cooldownManager = new CooldownManager();
        this.rtpManager = new RTPManager(this);

        // Create the shared command executor and tab completer
        RTPCommand rtpCommand = new RTPCommand(this);
        RTPCommandTabCompleter rtpCommandTabCompleter = new RTPCommandTabCompleter();

        // Register /rtp command
        getCommand("rtp").setExecutor(rtpCommand);
        getCommand("rtp").setTabCompleter(rtpCommandTabCompleter);

        // Register /easyrtp command with the same handlers
        getCommand("easyrtp").setExecutor(rtpCommand);
        getCommand("easyrtp").setTabCompleter(rtpCommandTabCompleter);

        getLogger().info("EasyRTP has been enabled.");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("EasyRTP has been disabled.");
    }

    /**
     * Returns null until onEnable has run.
     */
    public ConfigManager getConfigManager() {
        return configManager;
    }

    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }

    public RTPManager getRTPManager() {
        return rtpManager;
    }
}
