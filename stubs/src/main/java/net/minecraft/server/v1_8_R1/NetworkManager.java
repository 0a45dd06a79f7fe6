// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

import io.netty.channel.Channel;

public class NetworkManager {

    /** The player's Netty channel. */
    public Channel channel;

    public NetworkManager(Channel channel) {
        this.channel = channel;
    }
}
