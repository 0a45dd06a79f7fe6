// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R2;

import io.netty.channel.Channel;

public class NetworkManager {

    /** The player's Netty channel (this version names the field k). */
    public Channel k;

    public NetworkManager(Channel channel) {
        this.k = channel;
    }
}
