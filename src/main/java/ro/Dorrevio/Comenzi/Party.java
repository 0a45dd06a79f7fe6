/*
 * Handles the party and p commands and the pchat party chat for players. Party state lives in
 * PacketReader entries in plugin.Players, keyed by Player. The owner's entry holds the member
 * list, with the owner added first, plus the all-invite and mute flags. Each member's entry
 * records the in-party flag, an owner flag and a party pointer to the owner. A player outside any
 * party is kept with owner set to true. Invites go through invitePlayerToParty, which stores a
 * repeating scheduler task id and a 60-second countdown in the invited player's requests map,
 * keyed by the party owner; a party forms only when its first invite is accepted, and accept
 * cancels that task and removes the entry.
 */
package ro.Dorrevio.Comenzi;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Utile.Utile;

/**
 * Dispatches on cmd.getName(), so one instance serves party, p and pchat. Every branch reads and
 * writes plugin.Players directly, so the sender and any target must already have an entry in that
 * map.
 */
public class Party implements CommandExecutor{
	
	/**
	 * Gives every branch access to the shared Players map, the server's player lookup and the
	 * scheduler.
	 */
	private Main plugin;
	@SuppressWarnings("unused")
	private Utile u;
 	/**
 	 * Must be given the plugin whose Players map holds a PacketReader for each player these
 	 * commands touch.
 	 */
 	public Party(Main plugin) {
		this.plugin = plugin;
		u = plugin.utile;
	}
	
	/**
	 * Most cases return false, which makes Bukkit also send the command's usage text; plugin.yml
	 * leaves it empty for Party, p and pchat.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders go to the else branch at the end, since every subcommand needs the
		// sender's own PacketReader.
		if(sender instanceof Player) {
			Player Jucator = (Player) sender;
			//Party/p Comanda
			if(cmd.getName().equalsIgnoreCase("party") || cmd.getName().equalsIgnoreCase("p")) {
				if(args.length == 0) {
					sendAllHelpMessage(Jucator);
					return true;
				}
				if(args[0].equalsIgnoreCase("help")) {
					sendAllHelpMessage(Jucator);
					return true;
				}
				//party invite <player> comanda
				if(args[0].equalsIgnoreCase("invite")) {
					if(args.length == 2) {
						if(plugin.getServer().getPlayer(args[1]) == null) {
							// & is replaced with § throughout so Minecraft reads the character
							// after it as a formatting code.
							Jucator.sendMessage("&cThis player is not on the server!".replaceAll("&", "§"));
							return false;
						}
						final Player invited = plugin.getServer().getPlayer(args[1]);
						final Player PartyPlayer;
						// Checked before any party lookup, so a self-invite never reaches the
						// requests map.
						if(Jucator == invited){
							Jucator.sendMessage("&cYou can't invite yourself to the party!".replaceAll("&", "§"));
							return false;
						}
						// With no party yet, the sender acts as owner of a party that only comes
						// into being when someone accepts (see the accept branch).
						if(!plugin.Players.get(Jucator).isInParty()) {
							if(plugin.Players.get(invited).isInParty()) {
								Jucator.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(invited.getName()).append(" &cis already in other party!".replaceAll("&", "§")).toString());
								return false;
							}
							PartyPlayer = Jucator;
							invitePlayerToParty(Jucator,invited,Jucator.getName());
							return true;
						}
						if(plugin.Players.get(Jucator).isInParty()) {
							boolean canInvite = false;
							// All-invite is read from the owner's reader, reached through
							// getParty(), because party settings are held only on the owner's
							// entry.
							if(plugin.Players.get(Jucator).isOwner()) {
								canInvite = true;
							}else if(plugin.Players.get(plugin.Players.get(Jucator).getParty()).isAllInvite()){
								canInvite = true;
							}
							if(canInvite) {
								PartyPlayer = plugin.Players.get(Jucator).getParty();
								// The owner's list includes the owner, so 16 means the owner plus
								// 15 others; invites are refused once that count is reached.
								if(plugin.Players.get(PartyPlayer).getPlayers().size() == 16) {
									Jucator.sendMessage("&cYou can add up to 16 players in the party!".replaceAll("&", "§"));
									return false;
								}
								if(plugin.Players.get(PartyPlayer).getPlayers().contains(invited)) {
									Jucator.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(invited.getName()).append(" &cis already in this party!".replaceAll("&", "§")).toString());
									return false;
								}
								// Checked after the same-party test, so a member of this party
								// gets the "already in this party" message instead.
								if(plugin.Players.get(invited).isInParty()) {
									Jucator.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(invited.getName()).append(" &cis already in other party!".replaceAll("&", "§")).toString());
									return false;
								}
								// The owner is passed as the requests key and the sender's name as
								// the one shown in messages and told of expiry. No return follows,
								// so this path ends at the final return false.
								invitePlayerToParty(PartyPlayer,invited,Jucator.getName());
								
							}else if(!canInvite) {
								Jucator.sendMessage("&cYou are not the owner of this party to invite players!".replaceAll("&", "§"));
								return false;
							}
							
						}
	
						
					}else {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party invite <player>\"".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
					}
				}
				
				//party accept <player>
				else if(args[0].equalsIgnoreCase("accept")) {
					// args[1] names the party owner whose invite is being answered, which is
					// exactly what the clickable line built by sendMessage puts there.
					if(args.length == 2) {
						if(plugin.getServer().getPlayer(args[1]) != null) {
							final Player partyOwner = plugin.getServer().getPlayer(args[1]);
							if(plugin.Players.get(Jucator).isInParty()) {
								Jucator.sendMessage("&cYou are already in a party! use: \"/party leave\"".replaceAll("&", "§"));
								return false;
							}else {
								// partyOwner is the one whose invite is being answered,
								// matching the key used in invitePlayerToParty. An invite from a
								// player who has since joined another party as a member, or
								// promoted another member, no longer holds.
								if(plugin.Players.get(Jucator).getRequests().containsKey(partyOwner) && plugin.Players.get(partyOwner).isOwner()) {		
									// An empty member list means this is the first accept for an
									// owner with no party yet. The party is formed now, with the
									// owner added first so it sits at index 0 and points to itself
									// as party.
									if(plugin.Players.get(partyOwner).getPlayers().size() == 0) {
										plugin.Players.get(partyOwner).setOwner(true);
										plugin.Players.get(partyOwner).setIsInParty(true);
										plugin.Players.get(partyOwner).getPlayers().add(partyOwner);
										plugin.Players.get(partyOwner).setParty(partyOwner);				
									}
									// The joiner is appended before the announcement loop, which
									// skips them; they get their own message after it.
									plugin.Players.get(partyOwner).getPlayers().add(Jucator);
									plugin.Players.get(Jucator).setIsInParty(true);
									plugin.Players.get(Jucator).setOwner(false);
									for(final Player membru : plugin.Players.get(partyOwner).getPlayers()) {
										if(membru != Jucator) {
											membru.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &ejoined to the party!".replaceAll("&", "§")).toString());
										}
									}
									Jucator.sendMessage("&eYou joined to the party!".replaceAll("&", "§"));
									plugin.Players.get(Jucator).setParty(partyOwner);
									// Each request map holds one entry, task id to seconds left.
									// Cancelling that task stops the countdown, so the expiry code
									// in invitePlayerToParty never runs for this invite, and the
									// entry is then removed. Pending invites from other owners
									// stay in the map.
									for(Integer i : plugin.Players.get(Jucator).getRequests().get(partyOwner).keySet()) {
										plugin.getServer().getScheduler().cancelTask(i);
									}
									plugin.Players.get(Jucator).getRequests().remove(partyOwner);	
									return false;
								}else {
									// Shows args[1] as typed, not the resolved player's name.
									Jucator.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(args[1]).append(" &cdid not invite you to his party!".replaceAll("&", "§")).toString());
									return false;
								}
								
							}
								
							
							
								
							
						}else {
							Jucator.sendMessage("&cThis player is not on the server!".replaceAll("&", "§"));
							return false;
						}
					}else {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party accept <player>\"".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						return false;
					}
				}
				// party leave comanda
				else if(args[0].equalsIgnoreCase("leave")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}else{
						// The owner is refused here. Because the party's state lives on the
						// owner's entry, only promote or disband can hand it off or end it.
						if(plugin.Players.get(Jucator).isOwner()) {
							Jucator.sendMessage("&cYou can't leave your party!".replaceAll("&", "§"));
							return false;
						}else {
							// Members are reached through the leaver's party pointer to the
							// owner's list; the leaver is still in it at this point but is
							// skipped.
							for(Player membru : plugin.Players.get(plugin.Players.get(Jucator).getParty()).getPlayers()) {
								if(membru != Jucator) {
									membru.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &eleft this party!".replaceAll("&", "§")).toString());
								}
							}
							Jucator.sendMessage("&eYou left the party!".replaceAll("&", "§"));
							// Removing before the size check below lets a party of the owner and
							// one leaver drop to size 1 and dissolve.
							plugin.Players.get(plugin.Players.get(Jucator).getParty()).getPlayers().remove(Jucator);
							plugin.Players.get(Jucator).setIsInParty(false);
							// A player outside any party is kept with owner true; the accept
							// branch checks isOwner on the inviter, so this state lets this
							// player's own invites be accepted later.
							plugin.Players.get(Jucator).setOwner(true);
							plugin.Players.get(Jucator).setAllInvite(false);
							plugin.Players.get(Jucator).setMute(false);
							// getParty() is still read here, so the owner reference has to stay
							// set until the setParty(null) below. When only the owner is left, the party
							// dissolves.
							if(plugin.Players.get(plugin.Players.get(Jucator).getParty()).getPlayers().size() == 1) {
								PacketReader Owner = plugin.Players.get(plugin.Players.get(Jucator).getParty());
								Owner.setIsInParty(false);
								Owner.setOwner(true);
								Owner.setAllInvite(false);
								Owner.setMute(false);
								Owner.setParty(null);
								// Clearing the list lets the next accepted invite from this owner
								// form a fresh party through the size-0 path in accept.
								Owner.getPlayers().clear();
							}
							plugin.Players.get(Jucator).setParty(null);
							return false;
						}
					}
				}
				else if(args[0].equalsIgnoreCase("list")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}
					// Only the owner's entry holds the member list, so members are refused instead
					// of being shown an empty one.
					if(!plugin.Players.get(Jucator).isOwner()) {
						Jucator.sendMessage("&cOnly owner can execute this command!".replaceAll("&", "§"));
						return false;
					}
					// The count includes the owner. Each name is followed by the separator, the
					// last one included; the sender, who is the owner here, is shown in red and
					// the others in gray. Example: owner A with member B gives "Party members (2):
					// A • B • ".
					String message = new StringBuilder("&aParty members (".replaceAll("&", "§")).append(plugin.Players.get(Jucator).getPlayers().size()).append("&a): ".replaceAll("&", "§")).toString();
					for(Player membru : plugin.Players.get(Jucator).getPlayers()) {
						if(membru == Jucator ) {
							message = new StringBuilder(message).append("&c".replaceAll("&", "§")).append(membru.getName()).append("&a • ".replaceAll("&", "§")).toString();
						}
						else {
							message = new StringBuilder(message).append("&7".replaceAll("&", "§")).append(membru.getName()).append("&a • ".replaceAll("&", "§")).toString();
						}
					}
					Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
					Jucator.sendMessage(message);
					Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
					return false;
				}
				else if(args[0].equalsIgnoreCase("promote")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(!plugin.Players.get(Jucator).isOwner()) {
						Jucator.sendMessage("&cOnly owner can execute this command!".replaceAll("&", "§"));
						return false;
					}
					// Exactly one argument after promote is accepted.
					if(args.length == 1 || args.length > 2) {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party promote <player>\"".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						return false;
					}
					if(plugin.getServer().getPlayer(args[1]) == null) {
						Jucator.sendMessage(new StringBuilder("&cPlayer &7".replaceAll("&", "§")).append(args[1]).append(" &cis not on server!".replaceAll("&", "§")).toString());
						return false;
					}
					// args[1] is resolved through the server's player lookup, and the result must
					// be in the owner's list.
					if(!plugin.Players.get(Jucator).getPlayers().contains(plugin.getServer().getPlayer(args[1]))){
						Jucator.sendMessage("&cThis player is not on your party!".replaceAll("&", "§"));
						return false;
					}
					if(args[1].equalsIgnoreCase(Jucator.getName())){
						Jucator.sendMessage("&cYou are already the party leader!".replaceAll("&", "§"));
						return false;
					}
					Player FutureLeader = plugin.getServer().getPlayer(args[1]);
										
					// All four party fields of both players are read before any is written, so
					// each side of the swap below gets the other's old values.
					boolean CLIsInParty = plugin.Players.get(Jucator).isInParty();
					boolean CLIsOwner = plugin.Players.get(Jucator).isOwner();
					Player CLParty = plugin.Players.get(Jucator).getParty();
					ArrayList<Player> CLMembers = plugin.Players.get(Jucator).getPlayers();
					boolean FLIsInParty = plugin.Players.get(FutureLeader).isInParty();
					boolean FLIsOwner = plugin.Players.get(FutureLeader).isOwner();
					Player FLParty = plugin.Players.get(FutureLeader).getParty();
					ArrayList<Player> FLMembers = plugin.Players.get(FutureLeader).getPlayers();

					PacketReader CL = plugin.Players.get(Jucator);
					PacketReader FL = plugin.Players.get(FutureLeader);
					
					// The old leader takes the new leader's former member state: in party, not
					// owner, the new leader's former list, and a party pointer that the loop below
					// redirects. The all-invite and mute flags are not exchanged, so afterwards
					// the party's settings are whatever the new leader's own reader holds.
					CL.setIsInParty(FLIsInParty);
					CL.setOwner(FLIsOwner);
					CL.setParty(FLParty);
					CL.setPlayers(FLMembers);
					
					// The new leader receives the old leader's owner state and member list.
					FL.setIsInParty(CLIsInParty);
					FL.setOwner(CLIsOwner);
					FL.setParty(CLParty);
					FL.setPlayers(CLMembers);
					// Every member, the old leader included, now points to the new leader.
					for(Player member : FL.getPlayers()) {
						plugin.Players.get(member).setParty(FutureLeader);
					}
					
					
					
					Jucator.sendMessage("&eYou are no longer the leader of this party!".replaceAll("&", "§"));
					FutureLeader.sendMessage("&eNow you are the leader of this party!".replaceAll("&", "§"));
					// Sent to every member, both leaders included, after the two personal messages
					// above.
					for(Player member : FL.getPlayers()) {
						member.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));	
						member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &ehas promoted &7".replaceAll("&", "§")).append(args[1]).append(" &eto party leader!".replaceAll("&", "§")).toString());	
						member.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
					}
					// Reorders the list so the new leader is at index 0. The old leader takes the
					// new leader's slot, then index 0, which held the old leader, gets the new
					// leader. Example: [A, B, C] with A promoting C becomes [A, B, A] and then [C,
					// B, A].
					int index = 0;
					for(Player member : FL.getPlayers()) {
						if(member == FutureLeader) {
							FL.getPlayers().set(index, Jucator);
							break;
						}
						index++;
					}	
					FL.getPlayers().set(0, FutureLeader);
					return true;
				}
				else if(args[0].equalsIgnoreCase("remove")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(!plugin.Players.get(Jucator).isOwner()) {
						Jucator.sendMessage("&cOnly owner can execute this command!".replaceAll("&", "§"));
						return false;
					}
					// Exactly one argument after remove is accepted.
					if(args.length == 1 || args.length > 2) {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party remove <player>\"".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						return false;
					}
					if(plugin.getServer().getPlayer(args[1]) == null) {
						Jucator.sendMessage(new StringBuilder("&cPlayer &7".replaceAll("&", "§")).append(args[1]).append(" &cis not on server!".replaceAll("&", "§")).toString());
						return false;
					}
					if(!plugin.Players.get(Jucator).getPlayers().contains(plugin.getServer().getPlayer(args[1]))){
						Jucator.sendMessage("&cThis player is not on your party!".replaceAll("&", "§"));
						return false;
					}
					if(args[1].equalsIgnoreCase(Jucator.getName())){
						Jucator.sendMessage("&cYou can not remove yourself from the party!".replaceAll("&", "§"));
						return false;
					}
					Player kick = plugin.getServer().getPlayer(args[1]);
					// The target is dropped from the owner's list before the messages go out, so
					// the loop below reaches only those who remain.
					plugin.Players.get(Jucator).getPlayers().remove(kick);
					PacketReader p = plugin.Players.get(kick);
					p.setIsInParty(false);
					// The removed player goes back to the not-in-party state: owner true and no
					// party pointer.
					p.setOwner(true);
					p.setParty(null);
					Jucator.sendMessage(new StringBuilder("&eYou removed &7".replaceAll("&", "§")).append(args[1]).append(" &efrom the party!".replaceAll("&", "§")).toString());
					kick.sendMessage("&cYou were removed from the party!".replaceAll("&", "§"));
					for(Player members :  plugin.Players.get(Jucator).getPlayers()) {
						if(members != Jucator && members != kick) {
							members.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(args[1]).append(" &ewas removed from the party!".replaceAll("&", "§")).toString());
						}
					}
					// If only the owner remains, the party dissolves and the owner's entry gets
					// the same reset that leave applies.
					if(plugin.Players.get(Jucator).getPlayers().size() == 1) {
						PacketReader Owner = plugin.Players.get(Jucator);
						Owner.setIsInParty(false);
						Owner.setOwner(true);
						Owner.setAllInvite(false);
						Owner.setMute(false);
						Owner.setParty(null);
						Owner.getPlayers().clear();
					}
					return true;
				}
				else if(args[0].equalsIgnoreCase("disband")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(!plugin.Players.get(Jucator).isOwner()) {
						Jucator.sendMessage("&cOnly owner can execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(args.length > 1) {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party disband\"".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						return false;
					}
					// The owner is in its own list, so this loop also resets and messages the
					// owner. The list is cleared only after the loop, because clearing it while
					// iterating would throw a ConcurrentModificationException.
					for(Player member : plugin.Players.get(Jucator).getPlayers()) {
						PacketReader M = plugin.Players.get(member);
						M.setIsInParty(false);
						M.setOwner(true);
						M.setParty(null);
						M.setAllInvite(false);
						M.setMute(false);
						member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &ehas disbanded the party!".replaceAll("&", "§")).toString());
					}
					plugin.Players.get(Jucator).getPlayers().clear();
					
					return true;
				}
				else if(args[0].equalsIgnoreCase("settings")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(!plugin.Players.get(Jucator).isOwner()) {
						Jucator.sendMessage("&cOnly owner can execute this command!".replaceAll("&", "§"));
						return false;
					}
					// More than three arguments prints the settings help. A lone "settings", an
					// unknown setting name or a wrong count reaches the same help at the end.
					if(args.length > 3) {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&aModify settings for your party. Only usable by Party Leader.".replaceAll("&", "§"));
						Jucator.sendMessage("&aSettings:".replaceAll("&", "§"));
						Jucator.sendMessage("&eALLINVITE &b- Allow all players to invite players to the party".replaceAll("&", "§"));
						Jucator.sendMessage(" ".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party settings <setting> <value>\"".replaceAll("&", "§"));
						Jucator.sendMessage("&cValues: \"true\", \"false\".".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						return false;
					}
					if(args.length != 1) {
						if(args[1].equalsIgnoreCase("allinvite")) 
						{
							// With a value, true or false sets the flag and tells every member,
							// the owner included; any other value prints the help.
							if(args.length == 3) {
								if(!args[2].equalsIgnoreCase("true") && !args[2].equalsIgnoreCase("false")) {
									Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
									Jucator.sendMessage("&aModify settings for your party. Only usable by Party Leader.".replaceAll("&", "§"));
									Jucator.sendMessage("&aSettings:".replaceAll("&", "§"));
									Jucator.sendMessage("&eALLINVITE &b- Allow all players to invite players to the party".replaceAll("&", "§"));
									Jucator.sendMessage(" ".replaceAll("&", "§"));
									Jucator.sendMessage("&cInvalid usage! \"/party settings <setting> <value>\"".replaceAll("&", "§"));
									Jucator.sendMessage("&cValues: \"true\", \"false\".".replaceAll("&", "§"));
									Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
									return false;
								}
								if(args[2].equalsIgnoreCase("true")) {
									plugin.Players.get(Jucator).setAllInvite(true);
									for(Player member : plugin.Players.get(Jucator).getPlayers()) {
										member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &aenabled All Invite!".replaceAll("&", "§")).toString());
									}
								}
								
								if(args[2].equalsIgnoreCase("false")) {
									plugin.Players.get(Jucator).setAllInvite(false);
									for(Player member : plugin.Players.get(Jucator).getPlayers()) {
										member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &adisabled All Invite!".replaceAll("&", "§")).toString());
									}
									return true;
								}
								return true;
							}
							else if (args.length == 2) {
								if(plugin.Players.get(Jucator).isAllInvite()) {
									for(Player member : plugin.Players.get(Jucator).getPlayers()) {
										member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &adisabled All Invite!".replaceAll("&", "§")).toString());
									}
									plugin.Players.get(Jucator).setAllInvite(false);
									return true;
								} 
								else {
									for(Player member : plugin.Players.get(Jucator).getPlayers()) {
										member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(Jucator.getName()).append(" &aenabled All Invite!".replaceAll("&", "§")).toString());
									}
									plugin.Players.get(Jucator).setAllInvite(true);
									return true;
								}
							}
						}
					}
					
					
					
					// Reached for "/party settings" alone or for any setting name other than
					// allinvite.
					Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
					Jucator.sendMessage("&aModify settings for your party. Only usable by Party Leader.".replaceAll("&", "§"));
					Jucator.sendMessage("&aSettings:".replaceAll("&", "§"));
					Jucator.sendMessage("&eALLINVITE &b- Allow all players to invite players to the party".replaceAll("&", "§"));
					Jucator.sendMessage(" ".replaceAll("&", "§"));
					Jucator.sendMessage("&cInvalid usage! \"/party settings <setting> <value>\"".replaceAll("&", "§"));
					Jucator.sendMessage("&cValues: \"true\", \"false\".".replaceAll("&", "§"));
					Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
					return false;
				}
				else if(args[0].equalsIgnoreCase("mute")) {
					if(!plugin.Players.get(Jucator).isInParty()) {
						Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(!plugin.Players.get(Jucator).isOwner()) {
						Jucator.sendMessage("&cOnly owner can execute this command!".replaceAll("&", "§"));
						return false;
					}
					if(args.length > 1) {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&cInvalid usage! \"/party mute\"".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						return false;
					}
					// Mute is a flag on the owner's reader and is toggled here; only the owner is
					// told. pchat checks this flag through each sender's party pointer, so it
					// silences the owner too.
					if(plugin.Players.get(Jucator).isMute()) {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&aYour party has been unmuted!".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						plugin.Players.get(Jucator).setMute(false);
					}
					else {
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						Jucator.sendMessage("&aYour party has been muted!".replaceAll("&", "§"));
						Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						plugin.Players.get(Jucator).setMute(true);
					}
					return true;
				}
				else {
					// Unknown subcommand: the help is shown.
					sendAllHelpMessage(Jucator);
					return false;
				}
			}
			//party chat /pchat
			else if(cmd.getName().equalsIgnoreCase("pchat")) {
				if(!plugin.Players.get(Jucator).isInParty()) {
					Jucator.sendMessage("&cYou are not in a party for execute this command!".replaceAll("&", "§"));
					return false;
				}else if(plugin.Players.get(plugin.Players.get(Jucator).getParty()).isMute()) {
					Jucator.sendMessage("&cChat is mute!".replaceAll("&", "§"));
					return false;
				}
				else {
					if(args.length == 0) {
						Jucator.sendMessage("&cThe correct syntax is \"/pchat <message>\"".replaceAll("&", "§"));
						return false;
					}else {
						// Each argument is followed by a space, so the text ends in one. Example:
						// "/pchat hi all" from Bob sends "Party > Bob: hi all " with the color
						// codes applied.
						String message = new StringBuilder("&9Party > &7".replaceAll("&", "§")).append(Jucator.getName()).append("&f: ".replaceAll("&", "§")).toString();
						for(int i = 0; i < args.length; i++) {
							message = new StringBuilder(message).append(args[i]).append(" ").toString();
						}
						// Sent to every member in the owner's list, the sender included.
						for(Player member : plugin.Players.get(plugin.Players.get(Jucator).getParty()).getPlayers()) {
							member.sendMessage(message);
						}
					}
				}
			}
			
			
			
			
			// Player paths that don't return earlier end here, including pchat after sending and
			// invite when a member's invite goes out.
			return false;
		}
		else {
			// The message is sent, and the method falls to return false.
			sender.sendMessage("&cYou can't execute this command from console!".replaceAll("&", "§"));
		}
		return false;
	}
	/**
	 * Prints the list of /party subcommands; /pchat is not in it.
	 */
	void sendAllHelpMessage(Player jucator) {
		jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
		jucator.sendMessage("&aParty Commands:".replaceAll("&", "§"));
		jucator.sendMessage("&e/party help &7- &bPrints this help message".replaceAll("&", "§"));
		jucator.sendMessage("&e/party invite <player> &7- &bInvites the player to your party".replaceAll("&", "§"));
		jucator.sendMessage("&e/party leave &7- &bLeaves the current party".replaceAll("&", "§"));
		jucator.sendMessage("&e/party list &7- &bLists the members of your party".replaceAll("&", "§"));
		jucator.sendMessage("&e/party promote <Player> &7- &bPromote the player to the party leader".replaceAll("&", "§"));
		jucator.sendMessage("&e/party remove <player> &7- &bRemove the player from the party".replaceAll("&", "§"));
		jucator.sendMessage("&e/party accept <player> &7- &bAccept a party invite from the player".replaceAll("&", "§"));
		jucator.sendMessage("&e/party disband &7- &bDisbands the party".replaceAll("&", "§"));
		jucator.sendMessage("&e/party settings <setting> <value> &7- &bModify the settings for your party".replaceAll("&", "§"));
		jucator.sendMessage("&e/party mute &7- &bToggles mute for the party".replaceAll("&", "§"));
		jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
	}
	// send invite request to player
    private void invitePlayerToParty(final Player Jucator, final Player p, final String name) {	
    	// Jucator is the party owner used as the key, p is the invited player and name is the
    	// player who typed the command. Because the key is the owner, a second invite from the
    	// same party, from any of its members, is refused while the first is pending.
    	if(plugin.Players.get(p).getRequests().containsKey(Jucator)) {
			Jucator.sendMessage("&cYou have already invited this player to your party!".replaceAll("&", "§"));
			return;
    	}else {		
    		// For an owner with no party yet the list is empty, so only the message below to the
    		// owner goes out.
    		for(Player Member : plugin.Players.get(Jucator).getPlayers()) {
    			if(Member != Jucator) {
    				Member.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
            		Member.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(name).append(" &einvited &7".replaceAll("&", "§")).append(p.getName()).append(" &eto the party! They have 60 seconds to accept.".replaceAll("&", "§")).toString());
            		Member.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
    			}
    		}
    		Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
            Jucator.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(name).append(" &einvited &7".replaceAll("&", "§")).append(p.getName()).append(" &eto the party! They have 60 seconds to accept.".replaceAll("&", "§")).toString());
            Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
            final PacketReader invitedReader = plugin.Players.get(p);
            // The task is scheduled before its request entry exists because its id is the entry's
            // key. This works because the first run comes 20 ticks later on the main thread, after
            // the put below.
            Integer taskId =  Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				
				@Override
				public void run() {
					// The request map holds a single entry, so this loop leaves Scheduler set to
					// that entry's task id.
					int Scheduler = 0;
					for(Integer scheduler : invitedReader.getRequests().get(Jucator).keySet()) {
						Scheduler= scheduler;
					}
					// The count starts at 60 and the task runs every 20 ticks, so one step is
					// about a second. For example, 60 steps later it reaches 0 and the invite
					// expires.
					// The invited player's entry is the one taken when the invite was sent, so the
					// count still runs out after that player has left the server.
					int seconds = invitedReader.getRequests().get(Jucator).get(Scheduler);
					seconds--;
					invitedReader.getRequests().get(Jucator).put(Scheduler, seconds);
					if(seconds == 0) {
						// The member who sent the invite may have left the server by now.
						if(plugin.getServer().getPlayer(name) != null) {
							plugin.getServer().getPlayer(name).sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
							plugin.getServer().getPlayer(name).sendMessage(new StringBuilder("&eThe party invite to &7".replaceAll("&", "§")).append(p.getName()).append(" &ehas expired.".replaceAll("&", "§")).toString());
							plugin.getServer().getPlayer(name).sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
						}
						// An online owner with an empty member list has had no invite accepted and
						// formed no party, so the owner gets the not-in-party, owner state back, and
						// so does the invited player unless they have joined another party.
						if(plugin.Players.containsKey(Jucator) && plugin.Players.get(Jucator).isOwner() && plugin.Players.get(Jucator).getPlayers().size() == 0) {
							Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
							Jucator.sendMessage("&eThe party was disbanded because all invites has expired and all members have left.".replaceAll("&", "§"));
							Jucator.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
							if(!invitedReader.isInParty()) {
								invitedReader.setIsInParty(false);
								invitedReader.setOwner(true);
							}
        					plugin.Players.get(Jucator).setIsInParty(false);
        					plugin.Players.get(Jucator).setOwner(true);
						}
						// Cancelling the task and removing the entry end the countdown, and a
						// later accept from this owner is then refused as not invited.
						plugin.getServer().getScheduler().cancelTask(Scheduler);
						invitedReader.getRequests().remove(Jucator);
					}
					
				}
			}, 20L, 20L);
            // Maps the task id to the seconds left, starting at 60; each run of the task counts
            // this value down.
            HashMap<Integer, Integer> request = new HashMap<Integer, Integer>();
            request.put(taskId, 60);
            invitedReader.getRequests().put(Jucator, request );
            p.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
            p.sendMessage(new StringBuilder("&7".replaceAll("&", "§")).append(name).append(" &ehas invitet you to join their party!".replaceAll("&", "§")).toString());
    		// The clickable line sits between the two separator lines sent to the invited player.
    		sendMessage(Jucator, p);
    		p.sendMessage("&6-----------------------------------------------------".replaceAll("&", "§"));
    	}
	}

	/**
	 * Builds a two-part chat component. Clicking its first part makes the client run "/Party
	 * accept <owner name>", the form the accept branch expects. It is sent through spigot()
	 * because the plain sendMessage takes only text.
	 */
	public void sendMessage(final Player jucator, Player p) {
	    TextComponent Click = new TextComponent("&6Click here".replaceAll("&", "§"));
	    TextComponent message = new TextComponent(" &eto join! You have 60 seconds to accept.".replaceAll("&", "§"));
	    Click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, new StringBuilder("/Party accept ").append(jucator.getName()).toString()));
	    TextComponent s = new TextComponent(Click, message);
	    
	    p.spigot().sendMessage(s);
    }
}
