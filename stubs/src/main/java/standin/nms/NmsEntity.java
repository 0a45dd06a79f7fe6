// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import com.mojang.authlib.GameProfile;

import standin.StandInServer;

/**
 * Shared state of the versioned net.minecraft.server.<v>.Entity classes. A free-standing entity
 * (NPC, hologram line) gets its id from StandInServer.nextEntityId() and keeps its own location; a
 * handle bound to a Bukkit entity (CraftEntity/CraftPlayer.getHandle()) reads id and location from it.
 */
public abstract class NmsEntity {

    /** Taken from StandInServer.nextEntityId() on first use, so bound handles use none. */
    private int id = -1;
    private org.bukkit.entity.Entity bukkit;
    private double x, y, z;
    private String customName;
    private boolean customNameVisible;
    private boolean invisible;
    private boolean noGravity;
    private boolean noAI;
    private boolean silent;
    /** Set by the human entities (the versioned EntityHuman exposes it as getProfile()). */
    protected GameProfile profile;

    protected NmsEntity(NmsWorld world) {
    }

    /** Makes this the handle of a Bukkit entity (CraftEntity.getHandle()). */
    public void bindTo(org.bukkit.entity.Entity bukkitEntity) {
        this.bukkit = bukkitEntity;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        return bukkit;
    }

    public int getId() {
        if (bukkit != null)
            return bukkit.getEntityId();
        if (id < 0)
            id = StandInServer.nextEntityId();
        return id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The Bukkit entity's location for a bound handle (null when it has none). */
    private org.bukkit.Location bound() {
        return bukkit == null ? null : bukkit.getLocation();
    }

    public double getX() {
        return bound() != null ? bound().getX() : x;
    }

    public double getY() {
        return bound() != null ? bound().getY() : y;
    }

    public double getZ() {
        return bound() != null ? bound().getZ() : z;
    }

    /** Called by the versioned setCustomName overloads. */
    protected void setNameText(String text) {
        if (bukkit != null)
            bukkit.setCustomName(text);
        else
            customName = text;
    }

    /** The custom name, or the profile name for a human without one. */
    public String getNameText() {
        String customName = getCustomNameText();
        if (customName != null && !customName.isEmpty())
            return customName;
        if (profile != null && profile.getName() != null)
            return profile.getName();
        return customName == null ? "" : customName;
    }

    public String getCustomNameText() {
        return bukkit != null ? bukkit.getCustomName() : customName;
    }

    public void setCustomNameVisible(boolean visible) {
        if (bukkit != null)
            bukkit.setCustomNameVisible(visible);
        else
            customNameVisible = visible;
    }

    public boolean getCustomNameVisible() {
        return bukkit != null ? bukkit.isCustomNameVisible() : customNameVisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isInvisible() {
        return invisible;
    }

    protected void setNoGravityFlag(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public GameProfile profile() {
        return profile;
    }

    /** Kind shown in packets, e.g. "ArmorStand" for EntityArmorStand. */
    public String kind() {
        String n = getClass().getSimpleName();
        return n.startsWith("Entity") && n.length() > 6 ? n.substring(6) : n;
    }

    /** Writes the entity's flags into the compound (the versioned Entity.c). */
    public void save(NbtCompound tag) {
        if (getCustomNameText() != null)
            tag.setString("CustomName", getCustomNameText());
        tag.setBoolean("CustomNameVisible", getCustomNameVisible());
        tag.setBoolean("Invisible", invisible);
        tag.setBoolean("NoGravity", noGravity);
        tag.setBoolean("NoAI", noAI);
        tag.setBoolean("Silent", silent);
    }

    /** Reads back the keys present in the compound (the versioned Entity.f). */
    public void load(NbtCompound tag) {
        if (tag.hasKey("CustomName"))
            setNameText(tag.getString("CustomName"));
        if (tag.hasKey("CustomNameVisible"))
            setCustomNameVisible(tag.getBoolean("CustomNameVisible"));
        if (tag.hasKey("Invisible"))
            invisible = tag.getBoolean("Invisible");
        if (tag.hasKey("NoGravity"))
            noGravity = tag.getBoolean("NoGravity");
        if (tag.hasKey("NoAI"))
            noAI = tag.getBoolean("NoAI");
        if (tag.hasKey("Silent"))
            silent = tag.getBoolean("Silent");
    }

    public String position() {
        return String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f", getX(), getY(), getZ());
    }

    @Override
    public String toString() {
        return kind() + "{id=" + getId() + ", name=" + getNameText() + "}";
    }
}
