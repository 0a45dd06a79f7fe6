// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public interface ArmorStand extends LivingEntity {
    boolean isVisible();
    void setVisible(boolean visible);
    void setGravity(boolean gravity);
    void setHelmet(ItemStack item);
    EulerAngle getHeadPose();
    void setHeadPose(EulerAngle pose);
}
