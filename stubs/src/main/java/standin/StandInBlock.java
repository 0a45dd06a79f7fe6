// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.metadata.MetadataValue;

// A view of one position of a StandInWorld; everything it shows is kept in the world's cell there,
// so two Block objects for the same position see the same type, data and metadata.
public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x, y, z;

    public StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    StandInWorld.Cell cell(boolean create) {
        return world.cell(x, y, z, create);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public World getWorld() {
        return world;
    }

    // Block coordinates as doubles, yaw and pitch 0, the same World object.
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        StandInWorld.Cell c = cell(false);
        return c == null ? Material.AIR : c.type;
    }

    // Setting a type resets the data byte to 0.
    public void setType(Material type) {
        world.setBlock(x, y, z, type, (byte) 0);
    }

    @Deprecated
    public byte getData() {
        StandInWorld.Cell c = cell(false);
        return c == null ? 0 : c.data;
    }

    @Deprecated
    public void setData(byte data) {
        cell(true).data = data;
    }

    @Deprecated
    public void setData(byte data, boolean applyPhysics) {
        setData(data);
    }

    @Deprecated
    public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
        Material m = Material.getMaterial(type);
        if (m == null) {
            return false;
        }
        world.setBlock(x, y, z, m, data);
        return true;
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return new StandInBlock(world, x + modX, y + modY, z + modZ);
    }

    // A snapshot of the block; chests and beds get their own state kinds.
    public BlockState getState() {
        Material type = getType();
        if (type == Material.CHEST) {
            return new StandInBlockState.ChestState(this);
        }
        if (type == Material.BED_BLOCK) {
            return new StandInBlockState.BedState(this);
        }
        return new StandInBlockState(this);
    }

    // Metadata belongs to the position, not to this Block object.
    public void setMetadata(String key, MetadataValue value) {
        cell(true).metadata.set(key, value);
    }

    public List<MetadataValue> getMetadata(String key) {
        return cell(true).metadata.get(key);
    }

    public boolean hasMetadata(String key) {
        StandInWorld.Cell c = cell(false);
        return c != null && c.metadata.has(key);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StandInBlock)) {
            return false;
        }
        StandInBlock b = (StandInBlock) o;
        return b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return ((y * 31 + x) * 31 + z) * 31 + world.hashCode();
    }

    @Override
    public String toString() {
        return "CraftBlock{" + world.getName() + " " + x + "," + y + "," + z + " type=" + getType() + " data=" + getData() + "}";
    }
}
