// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
