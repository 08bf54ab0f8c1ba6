// Stands in for the Bukkit API's Player, in offline mode.
package org.bukkit.entity;

import java.util.UUID;

public class Player {

    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println("[title to " + name + "] " + title + " / " + subtitle);
    }

    /**
     * Only prints the reason here; a real server disconnects the player.
     */
    public void kickPlayer(String reason) {
        System.out.println("[kicked " + name + "] " + reason);
    }
}
