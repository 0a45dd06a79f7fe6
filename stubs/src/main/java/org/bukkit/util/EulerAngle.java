// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.util;

// Immutable; add returns a new angle. Values in radians.
public class EulerAngle {
    public static final EulerAngle ZERO = new EulerAngle(0, 0, 0);

    private final double x, y, z;

    public EulerAngle(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public EulerAngle add(double dx, double dy, double dz) {
        return new EulerAngle(x + dx, y + dy, z + dz);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EulerAngle)) {
            return false;
        }
        EulerAngle e = (EulerAngle) o;
        return Double.compare(x, e.x) == 0 && Double.compare(y, e.y) == 0 && Double.compare(z, e.z) == 0;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(x).hashCode() * 31 * 31 + Double.valueOf(y).hashCode() * 31 + Double.valueOf(z).hashCode();
    }

    @Override
    public String toString() {
        return "EulerAngle{" + x + "," + y + "," + z + "}";
    }
}
