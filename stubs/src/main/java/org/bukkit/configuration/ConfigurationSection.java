// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

// Paths are dot-separated ("Items.Sword.Slot").
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    String getCurrentPath();

    Configuration getRoot();

    Object get(String path);

    Object get(String path, Object def);

    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    ConfigurationSection getConfigurationSection(String path);

    boolean isConfigurationSection(String path);
}
