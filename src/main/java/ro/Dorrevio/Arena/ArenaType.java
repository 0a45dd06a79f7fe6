/*
 * Defines four arena type constants that tell arena formats apart.
 */
package ro.Dorrevio.Arena;

public enum ArenaType {
    SOLO,
    DOUBLE,
    _3V3V3V3,
    _4V4V4V4;
}
