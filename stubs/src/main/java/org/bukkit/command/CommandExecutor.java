// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.command;

public interface CommandExecutor {
    /** Returns false when the command was used wrongly; the sender then gets the usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
