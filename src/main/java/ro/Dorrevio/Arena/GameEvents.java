/*
 * Names the timed match events; UpdateTask fires the next one when its countdown hits zero.
 */
package ro.Dorrevio.Arena;

public enum GameEvents {
    DiamondII,
    EmeraldII,
    DiamondIII,
    EmeraldIII,
    BedGone,
    SuddenDeath,
    GameEnd;
}
