// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.Map;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class StandInLeatherArmorMeta extends StandInItemMeta implements LeatherArmorMeta {
    // The undyed leather colour.
    public static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);

    private Color color = DEFAULT_LEATHER_COLOR;

    @Override
    public boolean applicableTo(Material type) {
        return type != null && type.name().startsWith("LEATHER_");
    }

    @Override
    protected void copyFrom(StandInItemMeta other) {
        super.copyFrom(other);
        if (other instanceof StandInLeatherArmorMeta) {
            color = ((StandInLeatherArmorMeta) other).color;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && color.equals(DEFAULT_LEATHER_COLOR);
    }

    @Override
    protected String metaType() {
        return "LEATHER_ARMOR";
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        this.color = color == null ? DEFAULT_LEATHER_COLOR : color;
    }

    @Override
    public StandInLeatherArmorMeta clone() {
        return (StandInLeatherArmorMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && color.equals(((StandInLeatherArmorMeta) o).color);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + color.hashCode();
    }

    @Override
    protected void describe(Map<String, Object> out) {
        if (!color.equals(DEFAULT_LEATHER_COLOR)) {
            out.put("color", color);
        }
    }
}
