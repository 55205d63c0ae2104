/*
 * Exercises the plugin end to end. Each test starts from a deleted config and a freshly enabled
 * plugin, executes commands, drains the shared scheduler with tick(), and mostly compares the last
 * message a sender got. Worlds from player() are water at negative x and grass elsewhere.
 */
package com.zalvimex.easyrtp;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EasyRTPTest {

    private static final Path CONFIG = Path.of("plugins", "EasyRTP", "config.yml");
    private EasyRTP plugin;

    @BeforeEach
    void enable() throws Exception {
        // Enabling then writes the bundled defaults again, so the Files.writeString edits one test
        // makes do not reach the next.
        Files.deleteIfExists(CONFIG);
        plugin = new EasyRTP();
        plugin.onEnable();
    }

    private static Player player(String world, String... permissions) {
        return new Player(new Location(new World(world, (x, z) -> x < 0 ? WATER : GRASS_BLOCK), 0.5, 65, 0.5), permissions);
    }

    private String run(CommandSender sender, String label, String... args) {
        plugin.getCommand(label).execute(sender, label, args);
        // tick() stays true while tasks remain queued, so this loop runs every delayed task before
        // the last message is read.
        while (Bukkit.getScheduler().tick()) {
        }
        return sender.messages.get(sender.messages.size() - 1);
    }

    private String message(String path) {
        return plugin.getConfigManager().getMessage(path);
    }

    @Test
    void rtpLandsWithinRangeOnLandAfterTheDelayThenCoolsDownUnlessBypassed() throws Exception {
        Player player = player("world");
        plugin.getCommand("rtp").execute(player, "rtp", new String[0]);
        plugin.getCommand("rtp").execute(player, "rtp", new String[0]);
        // Starting at 1 counts the final tick() call, which returns false, so 60 means the queue
        // emptied on tick 60.
        int ticks = 1;
        while (Bukkit.getScheduler().tick()) {
            ticks++;
        }
        assertEquals(60, ticks);
        assertEquals(List.of(message("teleporting"), message("success")), player.messages);
        int x = player.getLocation().getBlockX(), z = Math.abs(player.getLocation().getBlockZ());
        // Only z is made absolute, since negative x is water here and a landing at positive x is
        // expected.
        assertTrue(x >= 100 && x <= 5000 && z >= 100 && z <= 5000);
        Thread.sleep(5);
        assertEquals(message("cooldown").replace("%time%", "299"), run(player, "easyrtp"));
        Player bypasser = player("world", "easyrtp.bypasscooldown");
        // The first rtp starts a cooldown; the next succeeds through easyrtp.bypasscooldown.
        run(bypasser, "easyrtp");
        assertEquals(message("success"), run(bypasser, "rtp"));
    }

    @Test
    void refusals() throws Exception {
        assertEquals(message("invalid-world"), run(player("world_nether"), "rtp"));
        assertEquals(message("player-only"), run(new CommandSender(), "rtp"));
        Player swimmer = new Player(new Location(new World("world", (x, z) -> WATER), 0.5, 65, 0.5));
        run(swimmer, "rtp");
        // Expecting failed again rather than a cooldown message means a failed search starts no
        // cooldown.
        assertEquals(message("failed"), run(swimmer, "rtp"));
        // Needs that exact text in the default config; after the reload only listed worlds are
        // allowed, and world is listed but other is not.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("use-whitelist: false", "use-whitelist: true"));
        plugin.reloadConfig();
        assertEquals(message("invalid-world"), run(player("other"), "rtp"));
        assertEquals(message("success"), run(player("world"), "rtp"));
    }

    @Test
    void reloadNeedsPermissionAndTakesEffect() throws Exception {
        assertEquals(message("no-permission"), run(player("world"), "rtp", "reload"));
        // Swapping world_nether for world in the list makes the reload visible as a refusal in
        // world.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("- world_nether", "- world"));
        Player admin = player("world", "easyrtp.reload");
        assertEquals(message("reloaded"), run(admin, "rtp", "reload"));
        assertEquals(message("invalid-world"), run(admin, "rtp"));
    }

    @Test
    void tabCompletionAndMessages() {
        var rtp = plugin.getCommand("rtp");
        assertEquals(List.of("reload"), rtp.tabComplete(null, "rtp", new String[] {"re"}));
        assertEquals(List.of(), rtp.tabComplete(null, "rtp", new String[] {"x"}));
        assertEquals("\u00A78[\u00A7bEasyRTP\u00A78] \u00A77Message not found.", message("missing"));
    }
}
