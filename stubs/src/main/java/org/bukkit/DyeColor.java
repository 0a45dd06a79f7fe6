// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit;

// Pre-1.13 names; wool data = ordinal, dye data = 15 - ordinal.
public enum DyeColor {
    WHITE(0xF9FFFE), ORANGE(0xF9801D), MAGENTA(0xC74EBD), LIGHT_BLUE(0x3AB3DA), YELLOW(0xFED83D),
    LIME(0x80C71F), PINK(0xF38BAA), GRAY(0x474F52), SILVER(0x9D9D97), CYAN(0x169C9C),
    PURPLE(0x8932B8), BLUE(0x3C44AA), BROWN(0x835432), GREEN(0x5E7C16), RED(0xB02E26), BLACK(0x1D1D21);

    DyeColor(int rgb) {
    }

}
