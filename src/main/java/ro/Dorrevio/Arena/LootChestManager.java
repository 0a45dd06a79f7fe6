/*
 * Keeps a loot chest's location and opened flag, and fills a chest's block inventory with random
 * stacks of gold and bone. Every slot index, item count and number of stacks comes from getRandom,
 * whose bounds are inclusive at both ends.
 */
package ro.Dorrevio.Arena;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;

public class LootChestManager {

    private boolean Opened;
    private Location Location;

    public LootChestManager(Location location, boolean opened) {
        this.Location = location;
        this.Opened = opened;
    }

    /**
     * Makes 1 to 10 gold draws and 1 to 6 bone draws, each into a slot from 0 to 26, the 27 slots
     * of a single chest. Draws can land on the same slot, so fewer stacks may appear than were
     * drawn.
     */
    public void setContents(Chest chest) {
        int locGold = getRandom(1, 10);
        int locBone = getRandom(1, 6);
        ArrayList<Integer> slotsGold = new ArrayList<>();
        ArrayList<Integer> slotsBone = new ArrayList<>();
        for (int i = 1; i <= locGold; i++) {
            slotsGold.add(getRandom(0, 26));
        }
        for (int i = 1; i <= locBone; i++) {
            slotsBone.add(getRandom(0, 26));
        }
        for (Integer i : slotsGold) {
            int c = getRandom(1, 8);
            chest.getBlockInventory().setItem(i, new ItemStack(Material.GOLD_INGOT, c));
        }
        // Bones are written after gold, so a bone stack replaces any gold in the same slot.
        for (Integer i : slotsBone) {
            int c = getRandom(1, 4);
            chest.getBlockInventory().setItem(i, new ItemStack(Material.BONE, c));
        }
    }


    /**
     * Inclusive range: getRandom(1, 10) calls nextInt(10), which gives 0 to 9, and adding 1 makes
     * 1 to 10. upper must not be below lower, or the bound is zero or negative and nextInt throws.
     */
    public int getRandom(int lower, int upper) {
        return new Random().nextInt((upper - lower) + 1) + lower;
    }

    public boolean isOpened() {
        return Opened;
    }

    public void setOpened(boolean opened) {
        Opened = opened;
    }

    public org.bukkit.Location getLocation() {
        return Location;
    }

    public void setLocation(org.bukkit.Location location) {
        Location = location;
    }
}
