package ro.Dorrevio;

import org.bukkit.entity.Entity;

/**
 * The harness arena "Mini" completed by an admin with /bw: item and upgrade shops, a generator
 * and a base box for RED (x > 0) and BLUE (x < 0), a diamond generator at 0.5 64 -8.5, an emerald
 * generator at 0.5 64 8.5, a loot chest at 5 64 -5, a chest by BLUE's spawn at -22 64 3 and a
 * waiting-lobby box -3 62 -3 .. 3 66 3 holding glass at 0 63 0.
 * With Ana and Bob, Ana plays BLUE (spawn -19.5 64 0.5) and Bob RED (spawn 20.5 64 0.5).
 */
final class Match {

	private Match() {
	}

	static Server arena() {
		return new Server().arena("Mini").run("join Admin", "setblock world 0 63 0 GLASS",
				"Admin move -3 62 -3", "Admin /bw pos1", "Admin move 3 66 3", "Admin /bw pos2",
				"Admin /bw setwaitinglobby Mini",
				"Admin move 18.5 64 4.5", "Admin /bw setshop Mini RED",
				"Admin move 18.5 64 -3.5", "Admin /bw setupgradeshop Mini RED",
				"Admin move 20.5 64 3.5", "Admin /bw setgenerator Mini RED",
				"Admin move -17.5 64 4.5", "Admin /bw setshop Mini BLUE",
				"Admin move -17.5 64 -3.5", "Admin /bw setupgradeshop Mini BLUE",
				"Admin move -19.5 64 3.5", "Admin /bw setgenerator Mini BLUE",
				"Admin move 12 60 -8", "Admin /bw pos1", "Admin move 29 70 8", "Admin /bw pos2",
				"Admin /bw setbase Mini RED",
				"Admin move -29 60 -8", "Admin /bw pos1", "Admin move -12 70 8", "Admin /bw pos2",
				"Admin /bw setbase Mini BLUE",
				"Admin move 0.5 64 -8.5", "Admin /bw adddiamond Mini",
				"Admin move 0.5 64 8.5", "Admin /bw addemerald Mini",
				"Admin move 5.5 64 -4.5", "Admin /bw addlootchest Mini", "setblock world -22 64 3 CHEST",
				"console /reload");
	}

	/**
	 * A second, double arena "Duo" (MinPlayers 2) set up alone: lobby 200.5 64 0.5, RED spawn
	 * 220.5 64 0.5 with its generator at 220.5 64 2.5, BLUE spawn 180.5 64 0.5, and a double
	 * join NPC at 200.5 64 5.5.
	 */
	static Server duo() {
		return new Server().run("join Admin", "Admin move 200.5 64 0.5", "Admin /bw create Duo double 2",
				"Admin /bw setlobby Duo", "Admin move 200.5 70 0.5", "Admin /bw setspectator Duo",
				"Admin move 220.5 64 0.5", "Admin /bw setspawn Duo RED", "Admin move 222.5 64 0.5",
				"Admin look 270 0", "Admin /bw setbed Duo RED", "Admin move 220.5 64 2.5",
				"Admin /bw setgenerator Duo RED", "Admin move 180.5 64 0.5", "Admin /bw setspawn Duo BLUE",
				"Admin move 178.5 64 0.5", "Admin look 90 0", "Admin /bw setbed Duo BLUE",
				"Admin move 200.5 64 -7.5", "Admin /bw setspawn Duo GREEN", "Admin move 200.5 64 -9.5",
				"Admin look 180 0", "Admin /bw setbed Duo GREEN",
				"Admin move 170 60 -10", "Admin /bw pos1", "Admin move 230 80 10", "Admin /bw pos2",
				"Admin /bw setregion Duo", "Admin move 200.5 64 5.5", "Admin /bw setnpc double",
				"console /reload");
	}

	/** Each player comes online (unless already there) and joins the double arena through its NPC's menu. */
	static Server joinDuo(Server s, String... names) {
		for (String name : names) {
			if (s.player(name) == null) {
				s.run("join " + name);
			}
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("NamedEntitySpawn id=(\\d+) name=Double")
					.matcher(String.join("\n", s.player(name).seen));
			m.find();
			s.run(name + " interact " + m.group(1), name + " click 12");
		}
		return s;
	}

	/** Each player comes online (unless already there) and joins the arena through the solo NPC's menu. */
	static Server join(Server s, String... names) {
		for (String name : names) {
			if (s.player(name) == null) {
				s.run("join " + name);
			}
			s.run(name + " interact " + s.npc(name), name + " click 12");
		}
		return s;
	}

	/** Ana and Bob in a started match (countdown run out), their lines so far forgotten. */
	static Server started() {
		Server s = join(arena(), "Ana", "Bob").run("tick 220");
		s.seen("Ana");
		s.seen("Bob");
		return s;
	}

	/** The id of the entity carrying the metadata tag nearest to the player, e.g. its team's "Shop". */
	static int near(Server s, String player, String tag) {
		Entity best = null;
		for (Entity e : s.server.getWorld("world").getEntities()) {
			if (e.hasMetadata(tag) && (best == null || e.getLocation().distance(s.player(player).getLocation())
					< best.getLocation().distance(s.player(player).getLocation()))) {
				best = e;
			}
		}
		return best.getEntityId();
	}
}
