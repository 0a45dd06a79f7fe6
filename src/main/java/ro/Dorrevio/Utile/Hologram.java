package ro.Dorrevio.Utile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ro.Dorrevio.BedWars.Main;

/**
 * A text hologram that exists only in the clients it is shown to: one invisible armour stand per
 * line, sent as spawn packets and never added to the world. The stands are built through
 * plugin.nms.configureHologram, which raises the Location it is given by 0.4 for each line, so the
 * hologram keeps its start point and resetLocation goes back to it before the stands are rebuilt.
 * The lines are shown as given; callers pass text with the colour codes already translated.
 */
public class Hologram {

	private final Main plugin;
	/**
	 * Where the bottom line goes before its first 0.4 step; never moved.
	 */
	private final Location start;
	/**
	 * The point configureHologram moves up while the stands are built.
	 */
	private Location locatie;
	private List<String> linii;
	/**
	 * The NMS EntityArmorStand of each line, bottom line first. Empty until the stands are built.
	 */
	private final List<Object> entitati = new ArrayList<>();
	private final List<Player> jucatori = new ArrayList<>();

	public Hologram(Main plugin, Location locatie, String... linii) {
		this.plugin = plugin;
		this.start = locatie.clone();
		this.locatie = locatie.clone();
		this.linii = new ArrayList<>(Arrays.asList(linii));
	}

	/**
	 * Replaces the text, top line first. Stands already built keep the old text until remove(),
	 * resetLocation() and displayTo(..) build them again.
	 */
	public void setLines(String... linii) {
		this.linii = new ArrayList<>(Arrays.asList(linii));
	}

	/**
	 * Builds the stands if there are none, then sends their spawn packets to the player.
	 */
	public void displayTo(Player jucator) {
		if (entitati.isEmpty()) {
			build();
		}
		for (Object entitate : entitati) {
			plugin.nms.sendPacket(jucator, spawnPacket(entitate));
		}
		if (!jucatori.contains(jucator)) {
			jucatori.add(jucator);
		}
	}

	/**
	 * Destroys the stands on this player's client only; the stands are kept for other viewers.
	 */
	public void removeFrom(Player jucator) {
		for (Object entitate : entitati) {
			plugin.nms.sendPacket(jucator, plugin.nms.PacketPlayOutEntityDestroy(getId(entitate)));
		}
		jucatori.remove(jucator);
	}

	/**
	 * Destroys the stands for every player still shown them and drops them, so the next
	 * displayTo builds new ones with the current lines.
	 */
	public void remove() {
		for (Player jucator : new ArrayList<>(jucatori)) {
			removeFrom(jucator);
		}
		jucatori.clear();
		entitati.clear();
	}

	/**
	 * Puts the build point back at the start, undoing the steps of the last build.
	 */
	public void resetLocation() {
		this.locatie = start.clone();
	}

	/**
	 * One stand per line from the bottom line up; each configureHologram call first raises
	 * locatie by 0.4, so the lines are 0.4 apart with the top line highest.
	 */
	private void build() {
		String v = plugin.Version;
		try {
			Object world = locatie.getWorld().getClass().getMethod("getHandle").invoke(locatie.getWorld());
			Class<?> worldClass = Class.forName("net.minecraft.server." + v + ".World");
			Class<?> standClass = Class.forName("net.minecraft.server." + v + ".EntityArmorStand");
			for (int i = linii.size() - 1; i >= 0; i--) {
				Object stand = standClass.getConstructor(worldClass).newInstance(world);
				plugin.nms.configureHologram(stand, linii.get(i), locatie);
				entitati.add(stand);
			}
		} catch (Exception e) {
			entitati.clear();
			e.printStackTrace();
		}
	}

	private Object spawnPacket(Object entitate) {
		String v = plugin.Version;
		try {
			Class<?> living = Class.forName("net.minecraft.server." + v + ".EntityLiving");
			return Class.forName("net.minecraft.server." + v + ".PacketPlayOutSpawnEntityLiving")
					.getConstructor(living).newInstance(entitate);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot build the hologram spawn packet for " + v, e);
		}
	}

	private int getId(Object entitate) {
		try {
			return (Integer) entitate.getClass().getMethod("getId").invoke(entitate);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the hologram entity id", e);
		}
	}
}
