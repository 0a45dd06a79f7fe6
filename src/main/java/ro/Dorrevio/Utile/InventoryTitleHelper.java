package ro.Dorrevio.Utile;

import org.bukkit.entity.Player;

import ro.Dorrevio.BedWars.Main;

/**
 * Renames the window a player already has open, on the client only. The server keeps the title
 * the inventory was opened with, which is how Shop.isShopOpen still recognises the shop after a
 * category switch.
 */
public class InventoryTitleHelper {

	/**
	 * Sends the version's open-window packet again for the player's open container, with the same
	 * window id and size and the new title. The client swaps the title and keeps the window. Does
	 * nothing when only the player's own inventory is open (window id 0).
	 */
	public void sendInventoryTitle(Player jucator, String titlu) {
		// The constructor takes no plugin; Main.instance and its Version are set in onEnable
		// before this helper is built.
		Main plugin = Main.instance;
		String nms = "net.minecraft.server." + plugin.Version + ".";
		try {
			Object handle = jucator.getClass().getMethod("getHandle").invoke(jucator);
			Object container = handle.getClass().getField("activeContainer").get(handle);
			int windowId = container.getClass().getField("windowId").getInt(container);
			if (windowId == 0) {
				return;
			}
			Class<?> chatBase = Class.forName(nms + "IChatBaseComponent");
			Object text = Class.forName(nms + "ChatMessage").getConstructor(String.class, Object[].class)
					.newInstance(titlu, new Object[0]);
			// The shop, the only caller, is a chest inventory, so the window type is a chest of the
			// open inventory's size.
			int marime = jucator.getOpenInventory().getTopInventory().getSize();
			Object packet = Class.forName(nms + "PacketPlayOutOpenWindow")
					.getConstructor(int.class, String.class, chatBase, int.class)
					.newInstance(windowId, "minecraft:chest", text, marime);
			plugin.nms.sendPacket(jucator, packet);
			// A new open-window packet leaves the client's window empty until the contents are
			// sent again.
			jucator.updateInventory();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
