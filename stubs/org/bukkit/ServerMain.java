// The stand-in server's start: runs the commands typed on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class ServerMain {

    public static void main(String[] args) throws Exception {
        String main = new Yaml().<Map<?, ?>>load(ServerMain.class.getResourceAsStream("/plugin.yml")).get("main").toString();
        var plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.onEnable();
        var world = new World(args[0], (x, z) -> x < 0 ? Material.WATER : Material.GRASS_BLOCK);
        var player = new Player(new Location(world, 0.5, 65, 0.5), Arrays.copyOfRange(args, 1, args.length));
        for (var input = new Scanner(System.in); input.hasNextLine(); ) {
            String[] words = input.nextLine().trim().split("\\s+");
            var command = plugin.getCommand(words[0]);
            if (command == null) {
                System.out.println("Unknown command: " + words[0]);
                continue;
            }
            command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            // Drains every queued task after each input line, sleeping 50 ms per tick, the length
            // of a game tick at Bukkit's 20 ticks per second.
            while (Bukkit.getScheduler().tick()) {
                Thread.sleep(50);
            }
            player.messages.forEach(System.out::println);
            player.messages.clear();
            var at = player.getLocation();
            System.out.println("At " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
        }
        plugin.onDisable();
    }
}
