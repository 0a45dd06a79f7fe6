// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

import standin.nms.ChatJson;

/** Reads chat JSON such as {"text": "..."} (a top-level class in this version). */
public class ChatSerializer {

    public static IChatBaseComponent a(String json) {
        return new ChatComponentText(ChatJson.textOf(json));
    }
}
