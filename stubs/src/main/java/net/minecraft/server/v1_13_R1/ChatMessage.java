// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_13_R1;

import standin.nms.TextHolder;

/** Translatable text; the stand-in shows the key with its %s filled from the arguments. */
public class ChatMessage extends TextHolder implements IChatBaseComponent {

    public ChatMessage(String key, Object... args) {
        super(format(key, args));
    }
}
