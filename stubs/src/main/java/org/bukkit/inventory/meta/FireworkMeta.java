// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory.meta;


import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect);

    void setPower(int power);

    FireworkMeta clone();
}
