/*
 * Joining an arena, the waiting lobby, its start countdown and leaving it are checked on a
 * simulated server. Players reach the arena through Match.join or through the map selector
 * (interacting with the NPC, then clicking slots 14 and 10). The tests then check join messages,
 * positions through assertAt, gamemode, inventory, and chat and titles across ticks at 20 per
 * second.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs E1-E6: joining, the waiting lobby, its countdown and leaving it. */
public class WaitingLobbyTest {

	private Server s;

	@AfterEach
	public void stop() {
		s.stop();
	}

	private static void assertAt(Location l, double x, double y, double z) {
		// Coordinates are compared within 0.01 blocks on each axis.
		assertEquals(x, l.getX(), 0.01);
		assertEquals(y, l.getY(), 0.01);
		assertEquals(z, l.getZ(), 0.01);
	}

	@Test
	public void joiningPutsThePlayerInTheWaitingLobby() {
		s = Match.join(new Server().arena("Mini"), "Ana", "Bob");
		assertTrue(s.saw("Ana", "Ana has joined (1/8)!"));
		assertTrue(s.saw("Ana", "Bob has joined (2/8)!"));
		assertTrue(s.saw("Bob", "Bob has joined (2/8)!"));
		assertEquals(GameMode.ADVENTURE, s.player("Ana").getGameMode());
		assertAt(s.player("Ana").getLocation(), 0.5, 64, 0.5);
		assertEquals(Material.BED, s.player("Ana").getInventory().getItem(8).getType());
	}

	@Test
	public void joinIsRefusedWhenFullOrInGame() {
		s = new Server().arena("Mini");
		// The map selector (slot 14) lists the arena (slot 10) whatever its state.
		for (String name : new String[] { "P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8", "Ivy" }) {
			// Eight players fill the arena, whose capacity is 8. The ninth, Ivy, is refused.
			s.run("join " + name).run(name + " interact " + s.npc(name), name + " click 14", name + " click 10");
		}
		assertTrue(s.saw("P1", "P8 has joined (8/8)!"));
		assertTrue(s.saw("Ivy", "This arena is full!"));
		assertFalse(s.saw("P1", "Ivy has joined"));
		// Six quits leave P1 and P2. After 220 ticks the arena is in a game, so Zed is refused
		// with the in-game message.
		s.run("quit P3", "quit P4", "quit P5", "quit P6", "quit P7", "quit P8", "tick 220", "join Zed").run("Zed interact " + s.npc("Zed"), "Zed click 14", "Zed click 10");
		assertTrue(s.saw("Zed", "This arena is in game!"));
		assertFalse(s.saw("P1", "Zed has joined"));
	}

	@Test
	public void partyOwnerBringsTheMembersAlong() {
		s = new Server().arena("Mini").run("join Ana", "join Bob", "Ana /party invite Bob", "Bob /party accept Ana");
		Match.join(s, "Bob");
		// Bob joined Ana's party, so his own join attempt adds no one. Ana's join brings him in as
		// the second player.
		assertFalse(s.saw("Bob", "Bob has joined"), "a member cannot join alone");
		Match.join(s, "Ana");
		assertTrue(s.saw("Bob", "Bob has joined (2/8)!"));
		assertAt(s.player("Bob").getLocation(), 0.5, 64, 0.5);
	}

	@Test
	public void waitingLobbyIsProtected() {
		s = Match.join(Match.arena(), "Ana", "Bob");
		// Breaking the floor, dropping the slot-8 item and fall damage are all blocked in the
		// waiting lobby.
		s.run("Ana break 0 63 0", "Ana hold 8", "Ana drop", "Ana damage FALL 5");
		assertEquals(Material.GLASS, s.server.getWorld("world").getBlockAt(0, 63, 0).getType());
		assertEquals(Material.BED, s.player("Ana").getInventory().getItem(8).getType());
		assertEquals(20.0, s.player("Ana").getHealth(), 0.01);
		// Falling below y -65 sends the player back to the spawn at 0.5 64 0.5.
		s.run("Ana move 0.5 -65 0.5");
		assertAt(s.player("Ana").getLocation(), 0.5, 64, 0.5);
	}

	@Test
	public void waitingChatReachesOnlyTheArena() {
		s = Match.join(new Server().arena("Mini"), "Ana", "Bob").run("join Carl", "Ana chat hello there");
		assertTrue(s.saw("Bob", "Ana hello there"));
		assertFalse(s.saw("Carl", "hello there"));
	}

	@Test
	public void countdownRunsAndIsCancelledBelowMinPlayers() {
		s = Match.join(new Server().arena("Mini"), "Ana", "Bob").run("tick 20");
		assertTrue(s.saw("Ana", "The game starts in 10 seconds!"));
		assertTrue(s.saw("Ana", "Title TITLE 10"));
		s.run("tick 100");
		// The 10-second message comes after 20 ticks. The 5-second one comes 100 ticks, or five
		// seconds, later.
		assertTrue(s.saw("Ana", "The game starts in 5 seconds!"));
		s.seen("Ana");
		s.run("quit Bob", "tick 20");
		// Title.GameStartCancelled overwrites Message.GameStartCancelled (one key map), so chat and
		// title both say "Waiting for more players...".
		assertTrue(s.saw("Ana", "chat Waiting for more players..."));
		assertTrue(s.saw("Ana", "Title TITLE Waiting for more players..."));
		s.run("tick 200");
		// After Bob quits, 200 more ticks pass without the start message, and Ana stays in
		// adventure mode.
		assertFalse(s.saw("Ana", "Protect your bed"));
		assertEquals(GameMode.ADVENTURE, s.player("Ana").getGameMode());
		s.seen("Ana");
		Match.join(s, "Bob").run("tick 20");
		assertTrue(s.saw("Ana", "The game starts in 10 seconds!"), "the count starts again from 10");
	}

	@Test
	public void returnItemLeavesAfterThreeSecondsUnlessClickedAgain() {
		s = Match.join(new Server().arena("Mini"), "Ana", "Bob").run("Ana hold 8", "Ana use");
		assertTrue(s.saw("Ana", "Teleporting you to the lobby in 3 seconds..."));
		s.run("Ana use");
		assertTrue(s.saw("Ana", "Teleport cancelled!"));
		s.run("tick 80");
		assertFalse(s.saw("Bob", "Ana has quit!"));
		s.run("Ana use", "tick 40");
		// The re-armed teleport fires 60 ticks (3 seconds) after the last use, so 40 ticks is not
		// yet enough and 20 more is.
		assertFalse(s.saw("Bob", "Ana has quit!"));
		s.run("tick 20");
		assertTrue(s.saw("Bob", "Ana has quit!"));
	}

	@Test
	public void leavingRestoresThePlayerOutsideTheArena() {
		s = new Server().arena("Mini").run("join Ana", "give Ana DIAMOND 3");
		Match.join(s, "Ana", "Bob").run("Ana hold 8", "Ana use", "tick 60");
		assertTrue(s.saw("Ana", "Ana has quit!"));
		// Ana is put back outside the arena at 1 60 1 with the 3 diamonds she had before joining,
		// and the lobby item is gone.
		assertAt(s.player("Ana").getLocation(), 1, 60, 1);
		assertTrue(s.player("Ana").getInventory().contains(Material.DIAMOND, 3));
		assertFalse(s.player("Ana").getInventory().contains(Material.BED));
		s.seen("Bob");
		s.run("tick 200");
		assertFalse(s.saw("Bob", "The game starts"), "one player left: no countdown");
	}
}
