/*
 * On each player join, reads the joining player's entry in the plugin config, keyed by UUID, and
 * disconnects them with a permanent-ban message when its banned value is Yes.
 */
package com.talvalia.at;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class KickBannedPlayers implements Listener {

    Main main = (Main) Main.getProvidingPlugin(Main.class);

    @EventHandler
    public void KickBannedPlayers(PlayerJoinEvent e){
        Player player = e.getPlayer();
        UUID playerUUID = player.getUniqueId();

        // The comparison ignores case, so a stored "yes" or "YES" also kicks.
        if (main.getConfig().getString(playerUUID + ".banned").equalsIgnoreCase("Yes")){
            player.kickPlayer(ChatColor.WHITE + "You have been permanantly banned! \n" + ChatColor.WHITE + "Reason: " + ChatColor.DARK_RED + "Toxicity - Exceeded ban limit \n");
        }
    }

}
