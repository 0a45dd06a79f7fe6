// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Loads plug-ins (plugin.yml + main class), enables/disables them, keeps their commands and event handlers.
 * Event dispatch: a handler for type T gets event e when T.isInstance(e) and the nearest class declaring a static
 * getHandlerList() is the same for T and for e's class; handlers run by priority (NORMAL, then HIGHEST), then in
 * registration order (registerEvents call order, and inside one listener by method name).
 */
public class StandInPluginManager implements PluginManager {
    public static final String UNKNOWN_COMMAND = "Unknown command. Type \"/help\" for help.";

    /** What a JavaPlugin constructor reads (set just before the main class is instantiated). */
    public static final class Next {
        public final PluginDescriptionFile description;
        public final File dataFolder;
        public final JavaPluginLoader loader;

        Next(PluginDescriptionFile description, File dataFolder, JavaPluginLoader loader) {
            this.description = description;
            this.dataFolder = dataFolder;
            this.loader = loader;
        }
    }

    private static Next next;

    public static Next takeNext() {
        Next n = next;
        next = null;
        return n;
    }

    private static final class Registration {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final Class<?> eventType;
        final Class<?> handlerListClass;
        final EventPriority priority;
        final boolean ignoreCancelled;
        final long order;

        Registration(Listener listener, Plugin plugin, Method method, Class<?> eventType, Class<?> hl,
                     EventHandler eh, long order) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.eventType = eventType;
            this.handlerListClass = hl;
            this.priority = eh.priority();
            this.ignoreCancelled = eh.ignoreCancelled();
            this.order = order;
        }
    }

    private static final Comparator<Registration> BY_PRIORITY = new Comparator<Registration>() {
        public int compare(Registration a, Registration b) {
            int c = a.priority.compareTo(b.priority);
            return c != 0 ? c : Long.compare(a.order, b.order);
        }
    };

    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final List<Plugin> plugins = new ArrayList<Plugin>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
    private final List<Registration> registrations = new ArrayList<Registration>();
    private final Map<Class<?>, Class<?>> handlerListClasses = new HashMap<Class<?>, Class<?>>();
    private long registrationCounter;
    /** Exceptions from onLoad/onEnable/onDisable, event handlers and commands (also logged), for tests. */
    public final List<Throwable> errors = new ArrayList<Throwable>();

    // ---- console output ----

    public static void log(String line) {
        Server server = Bukkit.getServer();
        if (server instanceof StandInServer) {
            ((StandInServer) server).log(line);
        } else {
            System.out.println(line);
        }
    }

    static void logError(String line, Throwable ex) {
        log(line + ": " + ex);
        ex.printStackTrace();
    }

    private void error(String line, Throwable ex) {
        errors.add(ex);
        logError(line, ex);
    }

    // ---- loading ----

    /** Loads a plug-in jar: data folder <jar's folder>/<name>; classes from a loader whose parent is the server's. */
    public Plugin loadPlugin(File jar) {
        PluginDescriptionFile description;
        try {
            JarFile jarFile = new JarFile(jar);
            try {
                JarEntry entry = jarFile.getJarEntry("plugin.yml");
                if (entry == null) {
                    throw new IllegalArgumentException("Jar " + jar + " does not contain plugin.yml");
                }
                InputStream in = jarFile.getInputStream(entry);
                try {
                    description = new PluginDescriptionFile(in);
                } finally {
                    in.close();
                }
            } finally {
                jarFile.close();
            }
            ClassLoader classLoader = new URLClassLoader(new URL[] {jar.toURI().toURL()},
                    StandInPluginManager.class.getClassLoader());
            return instantiate(description, classLoader, new File(jar.getParentFile(), description.getName()));
        } catch (java.io.IOException ex) {
            throw new IllegalArgumentException("Cannot read " + jar, ex);
        }
    }

    /** Loads the plug-in whose plugin.yml is on the current class path (tests); data folder <root>/plugins/<name>. */
    public Plugin loadPluginFromClassPath() {
        ClassLoader cl = StandInPluginManager.class.getClassLoader();
        InputStream in = cl.getResourceAsStream("plugin.yml");
        if (in == null) {
            throw new IllegalStateException("No plugin.yml on the class path");
        }
        PluginDescriptionFile description;
        try {
            try {
                description = new PluginDescriptionFile(in);
            } finally {
                in.close();
            }
        } catch (java.io.IOException ex) {
            throw new IllegalStateException(ex);
        }
        File root = null;
        if (Bukkit.getServer() instanceof StandInServer) {
            root = ((StandInServer) Bukkit.getServer()).getRoot();
        }
        File pluginsDir = root == null ? new File("plugins") : new File(root, "plugins");
        return instantiate(description, cl, new File(pluginsDir, description.getName()));
    }

    /**
     * No depend or softdepend entry of plugin.yml is checked or used to order loading; Bukkit
     * refuses a plug-in whose depend entries are missing and loads its dependencies first.
     */
    private Plugin instantiate(PluginDescriptionFile description, ClassLoader cl, File dataFolder) {
        if (getPlugin(description.getName()) != null) {
            throw new IllegalStateException("A plug-in named " + description.getName() + " is already loaded");
        }
        log("[" + description.getName() + "] Loading " + description.getFullName());
        JavaPlugin plugin;
        next = new Next(description, dataFolder, loader);
        try {
            Class<?> main = Class.forName(description.getMain(), true, cl);
            plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException ex) {
            throw new IllegalStateException("Cannot create " + description.getMain(), ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create " + description.getMain(), ex);
        } finally {
            next = null;
        }
        plugins.add(plugin);
        try {
            plugin.onLoad();
        } catch (Throwable ex) {
            error("[SEVERE] Error occurred while initializing " + description.getFullName() + " (Is it up to date?)", ex);
        }
        return plugin;
    }

    // ---- plug-ins ----

    public Plugin getPlugin(String name) {
        for (Plugin p : plugins) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    /** Registers the commands of plugin.yml (if not yet there), then runs onEnable; an exception is logged. */
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        registerCommands(plugin);
        log("[" + plugin.getName() + "] Enabling " + plugin.getDescription().getFullName());
        try {
            plugin.getPluginLoader().enablePlugin(plugin);
        } catch (Throwable ex) {
            error("[SEVERE] Error occurred while enabling " + plugin.getDescription().getFullName()
                    + " (Is it up to date?)", ex);
        }
    }

    /** Runs onDisable, then cancels the plug-in's tasks and unregisters its listeners (commands stay). */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        log("[" + plugin.getName() + "] Disabling " + plugin.getDescription().getFullName());
        try {
            plugin.getPluginLoader().disablePlugin(plugin);
        } catch (Throwable ex) {
            error("[SEVERE] Error occurred while disabling " + plugin.getDescription().getFullName()
                    + " (Is it up to date?)", ex);
        }
        // Bukkit's disablePlugin also unregisters the plug-in's services and plug-in messaging
        // channels; only its tasks and event handlers are dropped here.
        if (Bukkit.getServer() != null) {
            Bukkit.getScheduler().cancelTasks(plugin);
        }
        unregisterAll(plugin);
    }

    /** Disables all plug-ins, last loaded first, and drops their commands. */
    public void disablePlugins() {
        Plugin[] all = getPlugins();
        for (int i = all.length - 1; i >= 0; i--) {
            disablePlugin(all[i]);
        }
        commands.clear();
    }

    /** Disables and then forgets every plug-in, command and listener, so they can be loaded anew (/reload). */
    public void clearPlugins() {
        disablePlugins();
        plugins.clear();
        commands.clear();
        registrations.clear();
    }

    // ---- commands ----

    private void registerCommands(Plugin plugin) {
        for (PluginCommand c : commands.values()) {
            if (c.getPlugin() == plugin) {
                return;
            }
        }
        String prefix = plugin.getName().toLowerCase() + ":";
        for (Map.Entry<String, Map<String, Object>> e : plugin.getDescription().getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(e.getKey(), plugin);
            Map<String, Object> props = e.getValue();
            if (props.get("description") != null) {
                command.setDescription(props.get("description").toString());
            }
            if (props.get("usage") != null) {
                command.setUsage(props.get("usage").toString());
            }
            List<String> aliases = PluginDescriptionFile.aliasesOf(props);
            command.setAliases(aliases);
            String label = e.getKey().toLowerCase();
            if (!commands.containsKey(label)) {
                commands.put(label, command);
            }
            commands.put(prefix + label, command);
            for (String alias : aliases) {
                if (!commands.containsKey(alias.toLowerCase())) {
                    commands.put(alias.toLowerCase(), command);
                }
                commands.put(prefix + alias.toLowerCase(), command);
            }
        }
    }

    /** By name or alias (also "plugin:name"), case-insensitive; null when unknown. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Runs a command line (a leading '/' is ignored): the label is the first word, lower-cased, the args the
     * rest split on single spaces. Returns false for an unknown command, after telling the sender.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Bukkit's dispatchCommand does not strip a leading '/', so a line such as "/spawn" that
        // runs here is an unknown command on a server.
        String l = line.startsWith("/") ? line.substring(1) : line;
        String[] parts = l.split(" ");
        String label = parts.length == 0 ? "" : parts[0].toLowerCase();
        PluginCommand command = label.isEmpty() ? null : getCommand(label);
        if (command == null) {
            sender.sendMessage(UNKNOWN_COMMAND);
            return false;
        }
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        try {
            command.execute(sender, label, args);
        } catch (Throwable ex) {
            error("[SEVERE] Unhandled exception executing command '" + l + "' in plugin "
                    + command.getPlugin().getDescription().getFullName(), ex);
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }

    // ---- events ----

    /** The nearest class from c upwards that declares a static getHandlerList(), or null. */
    private Class<?> handlerListClass(Class<?> c) {
        if (handlerListClasses.containsKey(c)) {
            return handlerListClasses.get(c);
        }
        Class<?> found = null;
        for (Class<?> k = c; k != null && Event.class.isAssignableFrom(k); k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod("getHandlerList");
                // Only a static getHandlerList counts here; Bukkit's lookup accepts any declared
                // getHandlerList method, static or not.
                if (Modifier.isStatic(m.getModifiers())) {
                    found = k;
                    break;
                }
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        handlerListClasses.put(c, found);
        return found;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            // Bukkit's manager throws IllegalPluginAccessException here, which is not an
            // IllegalStateException, so a catch written for one does not catch the other.
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        Set<Method> found = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        found.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> methods = new ArrayList<Method>(found);
        // Sorting by name, then by parameter types, fixes the order of one listener's handlers;
        // Bukkit leaves that order undefined, so code that passes here may rely on an order the
        // server does not keep.
        Collections.sort(methods, new Comparator<Method>() {
            public int compare(Method a, Method b) {
                int c = a.getName().compareTo(b.getName());
                return c != 0 ? c : Arrays.toString(a.getParameterTypes()).compareTo(Arrays.toString(b.getParameterTypes()));
            }
        });
        for (Method m : methods) {
            EventHandler eh = m.getAnnotation(EventHandler.class);
            if (eh == null || m.isBridge() || m.isSynthetic()) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                log("[SEVERE] " + plugin.getDescription().getFullName()
                        + " attempted to register an invalid EventHandler method signature \"" + m + "\" in " + listener.getClass());
                continue;
            }
            Class<?> hl = handlerListClass(params[0]);
            if (hl == null) {
                // Bukkit throws IllegalPluginAccessException for a missing handler list; this stub
                // throws IllegalArgumentException instead.
                throw new IllegalArgumentException("Unable to find handler list for event " + params[0].getName());
            }
            m.setAccessible(true);
            registrations.add(new Registration(listener, plugin, m, params[0], hl, eh, registrationCounter++));
        }
    }

    /** Removes every handler registered by the plug-in. */
    public void unregisterAll(Plugin plugin) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext();) {
            if (it.next().plugin == plugin) {
                it.remove();
            }
        }
    }

    /** Calls the matching handlers (see the class comment); an exception in one handler is logged and the rest still run. */
    public void callEvent(Event event) {
        // Bukkit dispatches through the list returned by the event's own getHandlers(); this stub
        // looks the list up from the event's class, so an event whose getHandlers() returns a list
        // other than its class's static one reaches different handlers here.
        Class<?> hl = handlerListClass(event.getClass());
        if (hl == null) {
            throw new IllegalArgumentException("Unable to find handler list for event " + event.getClass().getName());
        }
        List<Registration> targets = new ArrayList<Registration>();
        for (Registration r : registrations) {
            if (r.handlerListClass == hl && r.eventType.isInstance(event)) {
                targets.add(r);
            }
        }
        Collections.sort(targets, BY_PRIORITY);
        for (Registration r : targets) {
            if (!r.plugin.isEnabled()) {
                continue;
            }
            if (r.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                r.method.invoke(r.listener, event);
            } catch (InvocationTargetException ex) {
                error("[SEVERE] Could not pass event " + event.getEventName() + " to "
                        + r.plugin.getDescription().getFullName(), ex.getCause());
            } catch (IllegalAccessException ex) {
                error("[SEVERE] Could not pass event " + event.getEventName() + " to "
                        + r.plugin.getDescription().getFullName(), ex);
            }
        }
    }
}
