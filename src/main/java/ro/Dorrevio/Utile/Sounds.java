package ro.Dorrevio.Utile;

import org.bukkit.Sound;

/**
 * Sounds the plug-in plays, named as in the 1.9-1.12 API. toSound() finds the constant of the
 * running server, whose Sound enum may use the 1.8 or the 1.13 name instead.
 */
public enum Sounds {

	// Utile.getSound("OPEN"|"CLOSE", "CHEST") looks these two up by name.
	BLOCK_CHEST_CLOSE("CHEST_CLOSE", "BLOCK_CHEST_CLOSE"),
	BLOCK_CHEST_OPEN("CHEST_OPEN", "BLOCK_CHEST_OPEN"),
	BLOCK_NOTE_BASS("NOTE_BASS", "BLOCK_NOTE_BLOCK_BASS"),
	BLOCK_NOTE_HARP("NOTE_PIANO", "BLOCK_NOTE_BLOCK_HARP"),
	BLOCK_NOTE_HAT("NOTE_STICKS", "BLOCK_NOTE_BLOCK_HAT"),
	BLOCK_NOTE_PLING("NOTE_PLING", "BLOCK_NOTE_BLOCK_PLING"),
	BLOCK_STONE_BUTTON_CLICK_ON("CLICK", "BLOCK_STONE_BUTTON_CLICK_ON"),
	ENTITY_ENDERDRAGON_GROWL("ENDERDRAGON_GROWL", "ENTITY_ENDER_DRAGON_GROWL"),
	ENTITY_ENDERMAN_TELEPORT("ENDERMAN_TELEPORT", "ENTITY_ENDERMAN_TELEPORT");

	private final String nume18;
	private final String nume113;
	/**
	 * The server's Sound does not change while it runs, so the first lookup is kept.
	 */
	private Sound gasit;

	Sounds(String nume18, String nume113) {
		this.nume18 = nume18;
		this.nume113 = nume113;
	}

	/**
	 * Tries the 1.9-1.12 name, then the 1.8 name, then the 1.13 name.
	 */
	public Sound toSound() {
		if (gasit != null) {
			return gasit;
		}
		for (String nume : new String[] { name(), nume18, nume113 }) {
			try {
				gasit = Sound.valueOf(nume);
				return gasit;
			} catch (IllegalArgumentException e) {
				// not a constant of this server's Sound; try the next name
			}
		}
		throw new IllegalArgumentException("No sound named " + name() + ", " + nume18 + " or " + nume113 + " on this server");
	}
}
