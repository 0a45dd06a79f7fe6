/*
 * Lists arena states; UpdateTask moves BEGIN to IN_GAME or back to WAITING.
 */
package ro.Dorrevio.Arena;

public enum StatusArena {
    WAITING,
    BEGIN,
    IN_GAME,
    ENDING;
}
