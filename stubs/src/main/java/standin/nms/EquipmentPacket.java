// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** PacketPlayOutEntityEquipment: an item shown in one slot of an entity. */
public abstract class EquipmentPacket extends NmsPacket {

    private final int id;
    private final String slot;
    private final String item;

    protected EquipmentPacket(int id, String slot, NmsItemStack item) {
        this.id = id;
        this.slot = slot;
        this.item = String.valueOf(item);
    }

    /** 1.8 numbers the slots: 0 held item, 1 boots, 2 leggings, 3 chestplate, 4 helmet. */
    protected static String slotName(int slot) {
        String[] names = { "MAINHAND", "FEET", "LEGS", "CHEST", "HEAD" };
        return slot >= 0 && slot < names.length ? names[slot] : String.valueOf(slot);
    }

    @Override
    protected String content() {
        return "id=" + id + " slot=" + slot + " item=" + item;
    }
}
