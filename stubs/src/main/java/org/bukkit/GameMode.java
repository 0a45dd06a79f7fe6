// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit;

public enum GameMode {
    CREATIVE(1), SURVIVAL(0), ADVENTURE(2), SPECTATOR(3);

    GameMode(int value) {
    }
}
