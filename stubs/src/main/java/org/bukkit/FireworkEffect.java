// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Immutable; made through builder().
public final class FireworkEffect {
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean flicker;
        private boolean trail;
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();
        private final List<Color> fadeColors = new ArrayList<Color>();

        Builder() {
        }

        public Builder with(Type type) {
            if (type == null) {
                throw new IllegalArgumentException("Cannot have null type");
            }
            this.type = type;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        /**
         * Null elements are added as they are, whereas Bukkit's builder rejects a null colour with
         * IllegalArgumentException; withFade here behaves the same way.
         */
        public Builder withColor(Color... colors) {
            Collections.addAll(this.colors, colors);
            return this;
        }

        public Builder withFade(Color... colors) {
            Collections.addAll(this.fadeColors, colors);
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Cannot make FireworkEffect without any color");
            }
            return new FireworkEffect(flicker, trail, colors, fadeColors, type);
        }
    }

    /**
     * Unlike Bukkit's FireworkEffect, these fields have no getters (getColors, getFadeColors,
     * getType, hasFlicker, hasTrail); only equals, hashCode and toString read them.
     */
    private final boolean flicker;
    private final boolean trail;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        this.flicker = flicker;
        this.trail = trail;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) {
            return false;
        }
        FireworkEffect f = (FireworkEffect) o;
        return flicker == f.flicker && trail == f.trail && type == f.type && colors.equals(f.colors)
                && fadeColors.equals(f.fadeColors);
    }

    @Override
    public int hashCode() {
        return (((colors.hashCode() * 31 + fadeColors.hashCode()) * 31 + type.hashCode()) * 2 + (flicker ? 1 : 0)) * 2
                + (trail ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FireworkEffect{type=" + type + ", colors=" + colors + ", fade=" + fadeColors + ", flicker=" + flicker
                + ", trail=" + trail + "}";
    }
}
