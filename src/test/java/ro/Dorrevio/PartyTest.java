/*
 * Drives /party, its alias /p and /pchat for three online players, Ana, Bob and Cy, and checks the
 * chat lines each of them sees. start joins all three before every test; stop runs
 * LifecycleTest.noErrors and then disables the plugin, so each test begins with no party. The
 * party helper builds a party owned by Ana and then clears every player's seen lines, so later saw
 * checks match only what the test itself triggers. Time is given in ticks at twenty a second, so
 * 1200 ticks make up the 60-second invite window.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs B1-B11: /party, /p and /pchat. */
public class PartyTest {

	private Server s;

	@BeforeEach
	void start() {
		// Uses the server's default version.
		s = new Server();
		s.run("join Ana", "join Bob", "join Cy");
	}

	@AfterEach
	void stop() {
		LifecycleTest.noErrors(s);
		s.stop();
	}

	/** Ana invites the others and they accept; everyone's lines are then forgotten. */
	private void party(String... members) {
		for (String m : members) {
			s.run("Ana /party invite " + m, m + " /party accept Ana");
		}
		for (String n : new String[] { "Ana", "Bob", "Cy" }) {
			s.seen(n);
		}
	}

	/** B1 */
	@Test
	void helpForNoUnknownOrHelpArgument() {
		// Covers four cases: no argument, the help argument, an unknown subcommand, and the
		// console, which is refused rather than shown the help.
		s.run("Ana /party", "Bob /p help", "Cy /party dance", "console /party");
		for (String n : new String[] { "Ana", "Bob", "Cy" }) {
			assertTrue(s.saw(n, "Party Commands:"), n);
			assertTrue(s.saw(n, "/party mute - Toggles mute for the party"), n);
		}
		assertTrue(s.console("You can't execute this command from console!"));
	}

	/** B2 */
	@Test
	void inviteTellsThePartyAndTheInvited() {
		// Bob joins first so the test can check that an existing member also hears about a new
		// invite.
		party("Bob");
		s.run("Ana /party invite Cy");
		assertTrue(s.saw("Ana", "Ana invited Cy to the party! They have 60 seconds to accept."));
		assertTrue(s.saw("Bob", "Ana invited Cy to the party! They have 60 seconds to accept."));
		assertTrue(s.saw("Cy", "Ana has invitet you to join their party!"));
		assertTrue(s.saw("Cy", "Click here to join! You have 60 seconds to accept."));
	}

	/** B3 */
	@Test
	void acceptJoinsTheParty() {
		// Two invites are pending before anyone accepts, so Cy's later accept must still be
		// announced to Bob, who joined in the meantime.
		s.run("Ana /party invite Bob", "Ana /party invite Cy", "Bob /party accept Ana");
		assertTrue(s.saw("Ana", "Bob joined to the party!"));
		assertTrue(s.saw("Bob", "You joined to the party!"));
		s.run("Cy /party accept Ana");
		assertTrue(s.saw("Bob", "Cy joined to the party!"));
		s.run("Ana /party list");
		// The list puts the owner first and then members in the order they joined, each followed
		// by a bullet.
		assertTrue(s.saw("Ana", "Party members (3): Ana • Bob • Cy •"));
	}

	/** B4 */
	@Test
	void memberLeavesAndTheLastLeaveEndsTheParty() {
		party("Bob", "Cy");
		// The owner is refused; only members can leave.
		s.run("Ana /party leave", "Bob /party leave");
		assertTrue(s.saw("Ana", "You can't leave your party!"));
		assertTrue(s.saw("Bob", "You left the party!"));
		assertTrue(s.saw("Ana", "Bob left this party!"));
		assertTrue(s.saw("Cy", "Bob left this party!"));
		// Once Cy leaves, Ana is alone, so the party is gone and even its owner is treated as
		// having no party.
		s.run("Cy /party leave", "Ana /party list");
		assertTrue(s.saw("Ana", "You are not in a party for execute this command!"));
	}

	/** B5 */
	@Test
	void listIsForTheOwner() {
		party("Bob");
		s.run("Ana /party list", "Bob /party list", "Cy /party list");
		// Compared with colour codes kept: the owner's name is in red, members are in grey, and
		// the count is given in brackets; seen also clears Ana's lines.
		assertTrue(s.seen("Ana").contains("chat \u00a7aParty members (2\u00a7a): \u00a7cAna\u00a7a • \u00a77Bob\u00a7a • "));
		assertTrue(s.saw("Bob", "Only owner can execute this command!"));
		assertTrue(s.saw("Cy", "You are not in a party for execute this command!"));
	}

	/** B6 */
	@Test
	void promoteMakesAnotherLeader() {
		party("Bob", "Cy");
		s.run("Ana /party promote Bob");
		assertTrue(s.saw("Ana", "You are no longer the leader of this party!"));
		assertTrue(s.saw("Bob", "Now you are the leader of this party!"));
		assertTrue(s.saw("Cy", "Ana has promoted Bob to party leader!"));
		s.run("Bob /party list", "Ana /party list");
		// After a promotion the new leader is listed first and the old leader comes next.
		assertTrue(s.saw("Bob", "Party members (3): Bob • Ana • Cy •"));
		assertTrue(s.saw("Ana", "Only owner can execute this command!"));
	}

	/** B6: after a promotion the members still share one party. */
	@Test
	void promotedPartyStillChatsAndLeaves() {
		party("Bob", "Cy");
		s.run("Ana /party promote Bob", "Cy /pchat hello");
		assertTrue(s.saw("Bob", "Party > Cy: hello"));
		assertTrue(s.saw("Ana", "Party > Cy: hello"));
		s.run("Cy /party leave", "Bob /party list");
		assertTrue(s.saw("Bob", "Cy left this party!"));
		assertTrue(s.saw("Bob", "Party members (2): Bob • Ana •"));
	}

	/** B6/B7 refusals */
	@Test
	void promoteAndRemoveRefusals() {
		party("Bob");
		// Each pass tries a missing name, an offline name (Zed), an online player outside the
		// party (Cy), the owner's own name in lower case, and a member who is not the owner.
		for (String sub : new String[] { "promote", "remove" }) {
			s.run("Ana /party " + sub, "Ana /party " + sub + " Zed", "Ana /party " + sub + " Cy", "Ana /party " + sub + " ana",
					"Bob /party " + sub + " Ana");
			assertTrue(s.saw("Ana", "Invalid usage! \"/party " + sub + " <player>\""));
			assertTrue(s.saw("Ana", "Player Zed is not on server!"));
			assertTrue(s.saw("Ana", "This player is not on your party!"));
			assertTrue(s.saw("Bob", "Only owner can execute this command!"));
		}
		// These replies come only from the lower-case "ana" argument, so the name is matched to
		// Ana regardless of case.
		assertTrue(s.saw("Ana", "You are already the party leader!"));
		assertTrue(s.saw("Ana", "You can not remove yourself from the party!"));
	}

	/** B7 */
	@Test
	void removeKicksAMember() {
		party("Bob", "Cy");
		s.run("Ana /party remove Bob");
		assertTrue(s.saw("Ana", "You removed Bob from the party!"));
		assertTrue(s.saw("Bob", "You were removed from the party!"));
		assertTrue(s.saw("Cy", "Bob was removed from the party!"));
		// Once Bob is removed he has no party for /pchat, and removing Cy leaves Ana alone, so her
		// list is refused.
		s.run("Bob /pchat hi", "Ana /party remove Cy", "Ana /party list");
		assertTrue(s.saw("Bob", "You are not in a party for execute this command!"));
		assertTrue(s.saw("Ana", "You are not in a party for execute this command!"));
	}

	/** B8 */
	@Test
	void disbandResetsEveryMember() {
		party("Bob", "Cy");
		// Bob's attempt is refused first; only Ana's disband must reach all three players.
		s.run("Bob /party disband", "Ana /party disband");
		assertTrue(s.saw("Bob", "Only owner can execute this command!"));
		for (String n : new String[] { "Ana", "Bob", "Cy" }) {
			assertTrue(s.saw(n, "Ana has disbanded the party!"), n);
		}
		// Bob can found his own party, so disbanding cleared his old membership.
		s.run("Bob /party invite Cy", "Cy /party accept Bob");
		assertTrue(s.saw("Bob", "Cy joined to the party!"));
	}

	/** B8/B10: a party made after a muted one was disbanded starts unmuted. */
	@Test
	void newPartyAfterDisbandIsNotMuted() {
		party("Bob");
		// The party is muted and then disbanded before a new one is built with Cy.
		s.run("Ana /party mute", "Ana /party disband");
		party("Cy");
		s.run("Cy /pchat hi");
		assertFalse(s.saw("Cy", "Chat is mute!"));
		assertTrue(s.saw("Ana", "Party > Cy: hi"));
	}

	/** B9 */
	@Test
	void allInviteLetsMembersInvite() {
		party("Bob");
		s.run("Bob /party invite Cy");
		assertTrue(s.saw("Bob", "You are not the owner of this party to invite players!"));
		// With no value, allinvite switches the setting on; later in the test the value "false"
		// switches it off.
		s.run("Ana /party settings allinvite");
		assertTrue(s.saw("Bob", "Ana enabled All Invite!"));
		s.run("Bob /party invite Cy");
		assertTrue(s.saw("Ana", "Bob invited Cy to the party!"));
		// Cy accepts by naming the owner, not Bob, who sent the invite.
		s.run("Cy /party accept Ana");
		assertTrue(s.saw("Bob", "Cy joined to the party!"));
		s.run("Ana /party settings allinvite false");
		assertTrue(s.saw("Cy", "Ana disabled All Invite!"));
		s.run("Ana /party settings allinvite maybe", "Ana /party settings colour", "Ana /party settings a b c");
		// Three malformed lines are sent, a bad value, an unknown setting and too many words, and
		// each must give exactly one usage reply.
		assertEquals(3, s.seen("Ana").stream().filter(l -> l.contains("Invalid usage! \"/party settings <setting> <value>\"")).count());
	}

	/** B10 */
	@Test
	void muteStopsPartyChat() {
		party("Bob");
		// Bob's attempt to mute is refused, so Ana's mute is the one that takes effect, and Bob's
		// message is then blocked.
		s.run("Bob /party mute", "Ana /party mute", "Bob /pchat hi");
		assertTrue(s.saw("Bob", "Only owner can execute this command!"));
		assertTrue(s.saw("Ana", "Your party has been muted!"));
		assertTrue(s.saw("Bob", "Chat is mute!"));
		assertFalse(s.saw("Ana", "Party > Bob"));
		// A second mute by the owner switches muting off again.
		s.run("Ana /party mute", "Bob /pchat hi");
		assertTrue(s.saw("Ana", "Your party has been unmuted!"));
		assertTrue(s.saw("Ana", "Party > Bob: hi"));
	}

	/** B11 */
	@Test
	void partyChatReachesEveryMember() {
		party("Bob");
		// Sends a two-word message, a message from someone outside any party, and an empty /pchat.
		s.run("Bob /pchat hello all", "Cy /pchat hi", "Bob /pchat");
		// Matched exactly with colour codes, including the space that follows the message.
		assertTrue(s.seen("Ana").contains("chat \u00a79Party > \u00a77Bob\u00a7f: hello all "));
		assertTrue(s.saw("Bob", "Party > Bob: hello all"));
		assertFalse(s.saw("Cy", "Party >"));
		assertTrue(s.saw("Cy", "You are not in a party for execute this command!"));
		assertTrue(s.saw("Bob", "The correct syntax is \"/pchat <message>\""));
	}

	/** B2 refusals, the 16-player cap included. */
	@Test
	void inviteRefusals() {
		// Bob is invited twice, so the second invite meets the refusal for an invite that is still
		// pending.
		s.run("Ana /party invite Zed", "Ana /party invite Ana", "Ana /party invite", "Ana /party invite Bob", "Ana /party invite Bob");
		assertTrue(s.saw("Ana", "This player is not on the server!"));
		assertTrue(s.saw("Ana", "You can't invite yourself to the party!"));
		assertTrue(s.saw("Ana", "Invalid usage! \"/party invite <player>\""));
		assertTrue(s.saw("Ana", "You have already invited this player to your party!"));
		s.run("Bob /party accept Ana", "Ana /party invite Bob", "Cy /party invite Bob");
		assertTrue(s.saw("Ana", "Bob is already in this party!"));
		assertTrue(s.saw("Cy", "Bob is already in other party!"));
		// Fourteen more members bring the party to sixteen (Ana, Bob and P1 to P14), so inviting
		// Cy hits the cap and Cy receives nothing.
		for (int i = 1; i <= 14; i++) {
			s.run("join P" + i, "Ana /party invite P" + i, "P" + i + " /party accept Ana");
		}
		s.run("Ana /party invite Cy");
		assertTrue(s.saw("Ana", "You can add up to 16 players in the party!"));
		assertFalse(s.saw("Cy", "has invitet you"));
	}

	/** B3 refusals and the invite's 60-second expiry. */
	@Test
	void acceptRefusalsAndInviteExpiry() {
		// Refusals for an offline inviter, a missing name, and a player who never sent an invite.
		s.run("Bob /party accept Zed", "Bob /party accept", "Bob /party accept Cy");
		assertTrue(s.saw("Bob", "This player is not on the server!"));
		assertTrue(s.saw("Bob", "Invalid usage! \"/party accept <player>\""));
		assertTrue(s.saw("Bob", "Cy did not invite you to his party!"));
		// Bob holds invites from both Ana and Cy; he joins Cy's party, so accepting Ana's invite
		// afterwards is refused.
		s.run("Ana /party invite Bob", "Cy /party invite Bob", "Bob /party accept Cy", "Bob /party accept Ana");
		assertTrue(s.saw("Bob", "You are already in a party! use: \"/party leave\""));
		// 1180 ticks are 59 seconds, one second short of expiry; the next 20 ticks reach 60
		// seconds.
		s.run("tick 1180");
		assertFalse(s.saw("Ana", "has expired"));
		s.run("tick 20");
		assertTrue(s.saw("Ana", "The party invite to Bob has expired."));
		// Ana's party had nobody in it but a pending invite, so it is disbanded when that invite
		// runs out.
		assertTrue(s.saw("Ana", "The party was disbanded because all invites has expired"));
		s.run("Bob /party leave", "Bob /party accept Ana");
		// Bob had joined Cy's party; Ana's invite running out leaves him in it.
		assertTrue(s.saw("Bob", "You left the party!"));
		assertTrue(s.saw("Bob", "Ana did not invite you to his party!"));
		// A fresh invite reaches Bob, so the expired one no longer counts as pending.
		s.run("Ana /party invite Bob");
		assertTrue(s.saw("Bob", "Ana has invitet you to join their party!"));
	}

	/** B3: an invite from a player who has since joined another party, or handed theirs on, can't be accepted, and its expiry leaves that party whole. */
	@Test
	void inviterWhoJoinedAnotherPartyKeepsIt() {
		// Ana invites Bob and then joins Cy's party herself, so her pending invite can no longer
		// be accepted.
		s.run("Ana /party invite Bob", "Cy /party invite Ana", "Ana /party accept Cy", "Bob /party accept Ana");
		assertTrue(s.saw("Bob", "Ana did not invite you to his party!"));
		// The expiry of Ana's old invite must not disband Cy's party, which Ana has joined.
		s.run("tick 1200", "Cy /party list");
		assertFalse(s.saw("Ana", "The party was disbanded"));
		assertTrue(s.saw("Cy", "Party members (2): Cy • Ana •"));
		// Cy invites Bob and then hands the party to Ana, so Bob's accept naming Cy is refused.
		s.run("Cy /party invite Bob", "Cy /party promote Ana", "Bob /party accept Cy", "Ana /party list");
		assertTrue(s.saw("Bob", "Cy did not invite you to his party!"));
		assertTrue(s.saw("Ana", "Party members (2): Ana • Cy •"));
	}

	/** B2/B3: an invite still runs out after the member who sent it, the inviter or the invited player has left. */
	@Test
	void inviteExpiresAfterEitherSideLeaves() {
		party("Bob");
		// With allinvite on, member Bob invites Cy, while Dan, who is in no party, invites Eve;
		// Bob and Dan then quit, and 1200 ticks pass so that every invite times out.
		s.run("join Dan", "join Eve", "Ana /party settings allinvite", "Bob /party invite Cy", "Dan /party invite Eve",
				"Ana /party invite Dan", "quit Bob", "quit Dan", "tick 1200");
		assertTrue(s.saw("Ana", "The party invite to Dan has expired."));
		// Cy's old lines are cleared, so the next check can match only the new invite.
		s.seen("Cy");
		s.run("Ana /party invite Cy");
		assertTrue(s.saw("Cy", "Ana has invitet you to join their party!"));
	}
}
