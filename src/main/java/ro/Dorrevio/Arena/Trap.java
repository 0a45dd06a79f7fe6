/*
 * Defines four named trap kinds as enum constants.
 */
package ro.Dorrevio.Arena;

public enum Trap {
    ItsATrap,
    CounterOffensiveTrap,
    AlarmTrap,
    MinerFatigueTrap;
}
