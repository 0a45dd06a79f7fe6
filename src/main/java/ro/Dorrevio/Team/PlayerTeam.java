/*
 * Fixed set of team colours; TeamManager picks one by the exact configured team name.
 */
package ro.Dorrevio.Team;

public enum PlayerTeam {
	
	RED,
	BLUE,
	GREEN,
	YELLOW,
	AQUA,
	WHITE,
	PINK,
	GRAY,

}
