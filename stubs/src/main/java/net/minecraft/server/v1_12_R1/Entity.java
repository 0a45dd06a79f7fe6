// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_12_R1;

import standin.nms.NmsEntity;

/** Entity with id, location, custom name, visibility and NBT flags (shared in NmsEntity). */
public class Entity extends NmsEntity {

    private final DataWatcher datawatcher = new DataWatcher(this);

    public Entity(World world) {
        super(world);
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    public void setCustomName(String name) {
        setNameText(name);
    }

    public void setNoGravity(boolean noGravity) {
        setNoGravityFlag(noGravity);
    }

    /** Saves the entity into the compound. */
    public NBTTagCompound c(NBTTagCompound tag) {
        save(tag);
        return tag;
    }

    /** Loads the keys present in the compound (NoAI, Silent...) into the entity. */
    public void f(NBTTagCompound tag) {
        load(tag);
    }
}
