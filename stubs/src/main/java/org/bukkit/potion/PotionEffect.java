// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.potion;

// Duration in ticks; amplifier 0 = level I.
public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    /**
     * Ambient and particles are stored and compared, but this stub has no isAmbient or
     * hasParticles getter, unlike Bukkit's PotionEffect.
     */
    private final boolean ambient;
    private final boolean particles;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this(type, duration, amplifier, true, true);
    }

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        if (type == null) {
            throw new IllegalArgumentException("effect type cannot be null");
        }
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) {
            return false;
        }
        PotionEffect p = (PotionEffect) o;
        return type.equals(p.type) && duration == p.duration && amplifier == p.amplifier
                && ambient == p.ambient && particles == p.particles;
    }

    @Override
    public int hashCode() {
        return ((type.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (ambient ? 1 : 0) * 2 + (particles ? 1 : 0);
    }

    @Override
    public String toString() {
        return type.getName() + (ambient ? ":(" : ":") + duration + "t-x" + amplifier + (ambient ? ")" : "");
    }
}
