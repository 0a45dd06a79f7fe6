// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

// The server console: what it is sent goes to StandInServer.log.
public class StandInConsole implements ConsoleCommandSender {
    public StandInConsole() {
    }

    public void sendMessage(String message) {
        StandInServer server = (StandInServer) Bukkit.getServer();
        if (server != null) {
            server.log(message);
        } else {
            System.out.println(message);
        }
    }

    public String getName() {
        return "CONSOLE";
    }

    @Override
    public String toString() {
        return "ColouredConsoleSender";
    }
}
