// Stands in for the Bukkit API's JavaPlugin and, in main, for the server.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private static JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();
    private Path configFile;
    private Map<String, Object> values;

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Ignores clazz and returns the one plugin main created; Bukkit looks up the plugin whose
     * class loader loaded the class.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        return plugin;
    }

    public JavaPlugin getServer() {
        return this;
    }

    public JavaPlugin getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        listeners.add(listener);
    }

    public FileConfiguration getConfig() {
        return new FileConfiguration(values);
    }

    public void saveConfig() {
        try {
            Files.write(configFile, new Yaml().dumpAsMap(values).getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        Yaml yaml = new Yaml();
        Map<String, String> description = yaml.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.configFile = Paths.get(args.length > 0 ? args[0] : "plugins", description.get("name"), "config.yml");
        Files.createDirectories(plugin.configFile.getParent());
        // Defaults always go into the saved values here, so saveConfig writes them even without
        // copyDefaults, unlike Bukkit.
        plugin.values = yaml.load(plugin.getClass().getResourceAsStream("/config.yml"));
        if (Files.exists(plugin.configFile)) {
            plugin.values.putAll(yaml.load(new String(Files.readAllBytes(plugin.configFile))));
        }
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().split(" ", 2);
            if (words.length < 2) {
                continue;
            }
            Object event = words[0].equals("join") ? new PlayerJoinEvent(new Player(words[1])) : new PlayerChatEvent(new Player(words[0]), words[1]);
            for (Listener listener : plugin.listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Handlers run in whatever order getMethods gives, with no priority, unlike
                    // Bukkit's EventPriority ordering.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            if (event instanceof PlayerChatEvent) {
                System.out.println("<" + words[0] + "> " + ((PlayerChatEvent) event).getMessage());
            }
        }
        plugin.onDisable();
    }
}
