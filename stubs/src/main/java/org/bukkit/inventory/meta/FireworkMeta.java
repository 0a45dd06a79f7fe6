// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect);

    void addEffects(FireworkEffect... effects);

    void addEffects(Iterable<FireworkEffect> effects);

    List<FireworkEffect> getEffects();

    int getEffectsSize();

    void removeEffect(int index);

    void clearEffects();

    boolean hasEffects();

    int getPower();

    void setPower(int power);

    FireworkMeta clone();
}
