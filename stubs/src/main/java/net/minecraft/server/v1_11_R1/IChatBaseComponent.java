// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_11_R1;

import standin.nms.ChatJson;
import standin.nms.ChatText;

public interface IChatBaseComponent extends ChatText {

    /** Reads chat JSON such as {"text": "..."}. */
    public static class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            return new ChatComponentText(ChatJson.textOf(json));
        }
    }
}
