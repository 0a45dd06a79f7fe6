// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Bed;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.material.MaterialData;

// A snapshot of a block's type and data; changes reach the block only through update().
public class StandInBlockState implements BlockState {
    protected final StandInBlock block;
    private final Material takenType;
    private Material type;
    private MaterialData data;

    public StandInBlockState(StandInBlock block) {
        this.block = block;
        this.takenType = block.getType();
        this.type = takenType;
        this.data = dataFor(type, block.getData());
    }

    static MaterialData dataFor(Material type, byte data) {
        return type == Material.BED_BLOCK ? new org.bukkit.material.Bed(type, data) : new MaterialData(type, data);
    }

    public int getX() {
        return block.getX();
    }

    public int getY() {
        return block.getY();
    }

    public int getZ() {
        return block.getZ();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material newType) {
        if (newType != type) {
            type = newType;
            data = dataFor(newType, (byte) 0);
        }
    }

    // The live data object of this snapshot (a material.Bed for bed blocks).
    public MaterialData getData() {
        return data;
    }

    public boolean update() {
        return update(false, true);
    }

    public boolean update(boolean force) {
        return update(force, true);
    }

    // Without force nothing is written when the block's type changed since the snapshot.
    public boolean update(boolean force, boolean applyPhysics) {
        if (!force && block.getType() != takenType) {
            return false;
        }
        ((StandInWorld) block.getWorld()).setBlock(getX(), getY(), getZ(), type, data.getData());
        writeExtra();
        return true;
    }

    protected void writeExtra() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + block + " -> " + type + " " + data + "}";
    }

    // A chest: its inventory is the one kept at the block's position.
    public static class ChestState extends StandInBlockState implements Chest {
        public ChestState(StandInBlock block) {
            super(block);
        }

        public Inventory getInventory() {
            return getBlockInventory();
        }

        public Inventory getBlockInventory() {
            StandInWorld.Cell c = block.cell(true);
            if (c.chestInventory == null) {
                c.chestInventory = new StandInInventory(this, 27, "Chest", InventoryType.CHEST);
            }
            return c.chestInventory;
        }
    }

    // A bed block (1.12 coloured beds): the colour is written back by update().
    public static class BedState extends StandInBlockState implements Bed {
        private DyeColor color;

        public BedState(StandInBlock block) {
            super(block);
            color = block.cell(true).bedColor;
        }

        public void setColor(DyeColor color) {
            this.color = color;
        }

        @Override
        protected void writeExtra() {
            if (getType() == Material.BED_BLOCK) {
                block.cell(true).bedColor = color;
            }
        }
    }
}
