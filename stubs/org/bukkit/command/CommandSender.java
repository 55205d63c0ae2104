// Stand-in for the server API, not served here.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final List<String> permissions;

    public CommandSender(String... permissions) {
        this.permissions = List.of(permissions);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /**
     * Only listed names count here, while Bukkit also applies permission defaults and op status.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
}
