/*
 * Handles the plugin's command. A first argument of reload, in any case, reloads the configuration
 * for senders with easyrtp.reload. Without that argument, a player is passed to the RTP manager to
 * be teleported, and any other sender gets the player-only message.
 */
package com.zalvimex.easyrtp.commands;

import com.zalvimex.easyrtp.EasyRTP;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RTPCommand implements CommandExecutor {

    private final EasyRTP plugin;

    public RTPCommand(EasyRTP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Arguments after the first are ignored, and any other first argument falls through to
        // teleporting.
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("easyrtp.reload")) {
                sender.sendMessage(plugin.getConfigManager().getMessage("no-permission"));
                return true;
            }
            plugin.reloadConfig();
            sender.sendMessage(plugin.getConfigManager().getMessage("reloaded"));
            return true;
        }

        if (!(sender instanceof Player player)) {
            sender.sendMessage(plugin.getConfigManager().getMessage("player-only"));
            return true;
        }

        plugin.getRTPManager().teleportPlayer(player);
        return true;
    }
}
