// Stands in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public FileConfiguration options() {
        return this;
    }

    /**
     * Empty here, unlike Bukkit, where true copies defaults into the config.
     */
    public void copyDefaults(boolean copy) {
    }

    public String getString(String path) {
        return (String) values.get(path);
    }

    public int getInt(String path) {
        return (int) values.getOrDefault(path, 0);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
