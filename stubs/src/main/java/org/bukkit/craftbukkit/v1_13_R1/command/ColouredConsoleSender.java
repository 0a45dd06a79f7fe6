// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_13_R1.command;

import standin.StandInConsole;

public class ColouredConsoleSender extends StandInConsole {
}
