// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.HashMap;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

// setItem stores a copy; getItem/getContents return the live stored stacks (null when empty).
// setResult writes slot 0, the result slot of a CRAFTING inventory.
public class StandInInventory implements CraftingInventory {
    private final String title;
    private final InventoryType type;
    protected final ItemStack[] slots;
    private int maxStackSize = 64;

    public StandInInventory(InventoryHolder holder, int size, String title, InventoryType type) {
        if (type == InventoryType.CHEST && (size < 9 || size > 54 || size % 9 != 0)) {
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        }
        this.slots = new ItemStack[size];
        this.title = title == null ? type.getDefaultTitle() : title;
        this.type = type;
    }

    private static boolean empty(ItemStack s) {
        return s == null || s.getType() == Material.AIR || s.getAmount() <= 0;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    // Out of range reads give null, as an empty slot.
    @Override
    public ItemStack getItem(int index) {
        // Unlike here, the server's inventories throw an index exception for an index outside 0 to
        // size-1.
        if (index < 0 || index >= slots.length) {
            return null;
        }
        ItemStack s = slots[index];
        if (empty(s)) {
            slots[index] = null;
            return null;
        }
        return s;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        if (index < 0 || index >= slots.length) {
            throw new ArrayIndexOutOfBoundsException("Slot " + index + " out of range 0-" + (slots.length - 1));
        }
        slots[index] = empty(item) ? null : item.clone();
    }

    // Slots that addItem/removeItem/contains/first work on (all, or a player's 36 storage slots).
    protected int storageSize() {
        return slots.length;
    }

    private int stackLimit(ItemStack item) {
        return Math.min(item.getMaxStackSize(), maxStackSize);
    }

    private int firstPartial(ItemStack item) {
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (s != null && s.getAmount() < stackLimit(s) && s.isSimilar(item)) {
                return i;
            }
        }
        return -1;
    }

    // Fills similar stacks first, then empty slots; what does not fit is returned by argument index.
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            int toAdd = item.getAmount();
            while (toAdd > 0) {
                int slot = firstPartial(item);
                if (slot >= 0) {
                    ItemStack s = slots[slot];
                    int moved = Math.min(toAdd, stackLimit(s) - s.getAmount());
                    s.setAmount(s.getAmount() + moved);
                    toAdd -= moved;
                    continue;
                }
                slot = firstEmpty();
                if (slot < 0) {
                    ItemStack rest = item.clone();
                    rest.setAmount(toAdd);
                    leftover.put(i, rest);
                    break;
                }
                ItemStack put = item.clone();
                put.setAmount(Math.min(toAdd, stackLimit(item)));
                slots[slot] = put;
                toAdd -= put.getAmount();
            }
        }
        return leftover;
    }

    // Removes similar stacks up to each item's amount; what could not be removed is returned.
    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            int toDelete = item.getAmount();
            while (toDelete > 0) {
                int slot = first(item, false);
                if (slot < 0) {
                    ItemStack rest = item.clone();
                    rest.setAmount(toDelete);
                    leftover.put(i, rest);
                    break;
                }
                ItemStack s = slots[slot];
                if (s.getAmount() <= toDelete) {
                    toDelete -= s.getAmount();
                    clear(slot);
                } else {
                    s.setAmount(s.getAmount() - toDelete);
                    toDelete = 0;
                }
            }
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] out = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++) {
            out[i] = getItem(i);
        }
        return out;
    }

    @Override
    public void setContents(ItemStack[] items) {
        if (items.length > slots.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
        }
        for (int i = 0; i < slots.length; i++) {
            setItem(i, i < items.length ? items[i] : null);
        }
    }

    @Override
    public boolean contains(Material material) {
        return first(material) >= 0;
    }

    @Override
    public boolean contains(Material material, int amount) {
        if (amount <= 0) {
            return true;
        }
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (s != null && s.getType() == material && (amount -= s.getAmount()) <= 0) {
                return true;
            }
        }
        return false;
    }

    // Counts stacks similar to item (type, durability, meta), whatever their amounts.
    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        if (item == null) {
            return false;
        }
        if (amount <= 0) {
            return true;
        }
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (item.isSimilar(s) && (amount -= s.getAmount()) <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int first(Material material) {
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (s != null && s.getType() == material) {
                return i;
            }
        }
        return -1;
    }

    private int first(ItemStack item, boolean withAmount) {
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (s != null && (withAmount ? item.equals(s) : item.isSimilar(s))) {
                return i;
            }
        }
        return -1;
    }

    public int firstEmpty() {
        for (int i = 0; i < storageSize(); i++) {
            if (getItem(i) == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void remove(Material material) {
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (s != null && s.getType() == material) {
                clear(i);
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < storageSize(); i++) {
            ItemStack s = getItem(i);
            if (s != null && s.equals(item)) {
                clear(i);
            }
        }
    }

    @Override
    public void clear(int index) {
        setItem(index, null);
    }

    @Override
    public void clear() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = null;
        }
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return new ListIterator<ItemStack>() {
            private int next = 0;
            private int last = -1;

            public boolean hasNext() {
                return next < slots.length;
            }

            public ItemStack next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                last = next++;
                return getItem(last);
            }

            public boolean hasPrevious() {
                return next > 0;
            }

            public ItemStack previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                last = --next;
                return getItem(last);
            }

            public int nextIndex() {
                return next;
            }

            public int previousIndex() {
                return next - 1;
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }

            public void set(ItemStack item) {
                // Before any next or previous call, last is still -1, so setItem throws
                // ArrayIndexOutOfBoundsException. The server's inventory iterator throws
                // IllegalStateException in that case.
                setItem(last, item);
            }

            public void add(ItemStack item) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public void setResult(ItemStack item) {
        setItem(0, item);
    }

    @Override
    public String toString() {
        return "Inventory{" + type + " '" + title + "' size=" + slots.length + "}";
    }
}
