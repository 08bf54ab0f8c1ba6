/*
 * Plugin entry point: on enable it writes the config defaults to disk, then registers the chat
 * filter, join registration and ban-check listeners; on disable it only logs.
 */
package com.talvalia.at;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        loadConfig();
        System.out.println("AntiToxicity has been enabled");
        super.onEnable();
        getServer().getPluginManager().registerEvents(new WordFilter(), this);
        getServer().getPluginManager().registerEvents(new RegisterPlayer(), this);
        getServer().getPluginManager().registerEvents(new KickBannedPlayers(), this);
    }

    @Override
    public void onDisable() {
        System.out.println("AntiToxicity has been disabled");
        super.onDisable();
    }

    public void loadConfig(){
        // Merges default values into the live config, so the following save writes them to the
        // file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
