/*
 * Keeps a per-player record in the plugin config, keyed by UUID. On a first join it creates the
 * record with zero offenses, zero warnings and banned set to No, then saves it. On later joins it
 * tells the player their stored offense and warning counts.
 */
package com.talvalia.at;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class RegisterPlayer implements Listener {

    Main main = (Main) Main.getProvidingPlugin(Main.class);

    @EventHandler
    public void PlayerJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        UUID playerUUID = player.getUniqueId();

        // A missing username marks a UUID not seen before; the name is written only here, so a
        // later name change is not recorded.
        if (main.getConfig().getString(playerUUID + ".username") == null){
            main.getConfig().set(playerUUID + ".username", player.getName());
            main.getConfig().set(playerUUID + ".offenses", 0);
            main.getConfig().set(playerUUID + ".warnings", 0);
            main.getConfig().set(playerUUID + ".banned", "No");
            main.saveConfig();
        } else {
            String offensesMessage = ChatColor.RED + "You have " + main.getConfig().getInt(playerUUID + ".offenses") + " offenses!";
            String warningsMessage = ChatColor.RED + "You have " + main.getConfig().getInt(playerUUID + ".warnings") + " warnings!";
            player.sendMessage(offensesMessage);
            player.sendMessage(warningsMessage);
        }

    }

}
