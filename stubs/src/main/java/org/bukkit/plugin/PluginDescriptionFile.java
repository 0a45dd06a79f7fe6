// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The contents of plugin.yml: name, main, version, description and commands (in file order). */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    /**
     * The version is only used by getFullName; Bukkit also exposes it through getVersion, which
     * this stub does not have.
     */
    private final String version;
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml().load(stream);
        if (!(loaded instanceof Map)) {
            // Bukkit reports a bad plugin.yml with the checked InvalidDescriptionException; this
            // stub throws IllegalArgumentException for every parse error.
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        this.name = required(map, "name");
        this.main = required(map, "main");
        this.version = required(map, "version");
        if (!name.matches("[A-Za-z0-9 _.-]+")) {
            throw new IllegalArgumentException("name '" + name + "' contains invalid characters.");
        }
        Map<String, Map<String, Object>> cmds = new LinkedHashMap<String, Map<String, Object>>();
        Object c = map.get("commands");
        if (c instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) c).entrySet()) {
                Map<String, Object> props = new LinkedHashMap<String, Object>();
                if (e.getValue() instanceof Map) {
                    for (Map.Entry<?, ?> p : ((Map<?, ?>) e.getValue()).entrySet()) {
                        props.put(p.getKey().toString(), p.getValue());
                    }
                }
                cmds.put(e.getKey().toString(), props);
            }
        }
        this.commands = Collections.unmodifiableMap(cmds);
    }

    private static String required(Map<?, ?> map, String key) {
        Object v = map.get(key);
        if (v == null) {
            throw new IllegalArgumentException(key + " is not defined");
        }
        return v.toString();
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    /** Command name to its properties (description, usage, aliases...). */
    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }

    /** The aliases of a command: a single string or a list in plugin.yml. */
    public static List<String> aliasesOf(Map<String, Object> props) {
        List<String> out = new ArrayList<String>();
        Object a = props.get("aliases");
        if (a instanceof List) {
            for (Object o : (List<?>) a) {
                out.add(o.toString());
            }
        } else if (a != null) {
            out.add(a.toString());
        }
        return out;
    }
}
