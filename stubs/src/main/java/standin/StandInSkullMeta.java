// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;

// The owner lives in the declared field "profile", which the plug-in sets by reflection.
public class StandInSkullMeta extends StandInItemMeta implements SkullMeta {
    private GameProfile profile;

    @Override
    public boolean applicableTo(Material type) {
        return type == Material.SKULL_ITEM;
    }

    @Override
    protected void copyFrom(StandInItemMeta other) {
        super.copyFrom(other);
        if (other instanceof StandInSkullMeta) {
            profile = ((StandInSkullMeta) other).profile;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && profile == null;
    }

    @Override
    protected String metaType() {
        return "SKULL";
    }

    @Override
    public String getOwner() {
        return profile == null ? null : profile.getName();
    }

    @Override
    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) {
            return false;
        }
        profile = owner == null ? null : new GameProfile(null, owner);
        return true;
    }

    @Override
    public StandInSkullMeta clone() {
        return (StandInSkullMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && eq(profile, ((StandInSkullMeta) o).profile);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (profile == null ? 0 : profile.hashCode());
    }

    @Override
    protected void describe(Map<String, Object> out) {
        if (profile != null) {
            out.put("skull-owner", profile.getName());
        }
    }
}
