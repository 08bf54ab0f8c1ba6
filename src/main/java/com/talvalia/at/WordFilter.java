/*
 * Screens chat for a fixed set of phrases. On a match it raises the player's offense and warning
 * counts in the config, replaces the message with a confession showing the new count, and shows a
 * title to the sender. Once offenses reach the configured offenseban value, it sets the player's
 * banned value to Yes and kicks them, which the join listener then acts on.
 */
package com.talvalia.at;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class WordFilter implements Listener {

   Main main = (Main) Main.getProvidingPlugin(Main.class);

    @EventHandler
    public void PlayerSpeakEvent(PlayerChatEvent e) {
        Player player = e.getPlayer();
        UUID playerUUID = player.getUniqueId();
        // Lowercased so the all-lowercase pattern matches whatever case the player typed.
        String message = e.getMessage().toLowerCase();
        String kysMessage = ChatColor.RED + "Is that necessary?";
        String kysMessage2 = ChatColor.LIGHT_PURPLE + "Watch out! You can be banned from toxicity!";
        int offensesCount = main.getConfig().getInt(playerUUID + ".offenses");
        // Both new counts are computed for every message but stored only on a match; for example,
        // a stored 2 becomes 3.
        int newOffensesCount = offensesCount+1;
        int warningsCount = main.getConfig().getInt(playerUUID + ".warnings");
        int newWarningsCount = warningsCount+1;
        String toxicMessage = "I am" + ChatColor.DARK_RED + " toxic" + ChatColor.WHITE + "!" + " My toxicity count: " + newOffensesCount;

        // The \b word boundaries make each term match only as a whole word, so a term hidden
        // inside a longer word does not trigger; the surrounding .* lets the term sit anywhere in
        // the message.
        if (message.matches(".*\\b(kys|suicide|kill urself|kill yourself|k y s|go die|jump off a bridge|drink bleach|stab yourself"
                + "|k\\.y\\.s|k/y/s|k\\|y\\|s|fuck you|fuck|dick|asshole|nigga|nigger|fucking|shit|bitch|ddos|dox|cum)\\b.*")){

            main.getConfig().set(playerUUID + ".warnings", newWarningsCount);
            main.getConfig().set(playerUUID + ".offenses", newOffensesCount);
            main.saveConfig();
            e.setMessage(toxicMessage);
            player.sendTitle(kysMessage, kysMessage2);
            // With offenseban set to 3, the third match gives newOffensesCount 3 and bans; if
            // offenseban is absent, getInt reads it as 0, so any match bans.
            if (newOffensesCount >= main.getConfig().getInt("offenseban")){
                main.getConfig().set(playerUUID + ".banned", "Yes");
                main.saveConfig();
                player.kickPlayer(ChatColor.WHITE + "You have been permanantly banned! \n" + ChatColor.WHITE + "Reason: " + ChatColor.DARK_RED + "Toxicity - Exceeded ban limit \n");
            }
        }
    }
}
