// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;

public class StandInFireworkMeta extends StandInItemMeta implements FireworkMeta {
    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    private int power;

    @Override
    public boolean applicableTo(Material type) {
        return type == Material.FIREWORK;
    }

    @Override
    protected void copyFrom(StandInItemMeta other) {
        super.copyFrom(other);
        effects = new ArrayList<FireworkEffect>();
        if (other instanceof StandInFireworkMeta) {
            effects.addAll(((StandInFireworkMeta) other).effects);
            power = ((StandInFireworkMeta) other).power;
        }
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && effects.isEmpty() && power == 0;
    }

    @Override
    protected String metaType() {
        return "FIREWORK";
    }

    @Override
    public void addEffect(FireworkEffect effect) {
        if (effect == null) {
            throw new IllegalArgumentException("Effect cannot be null");
        }
        effects.add(effect);
    }

    @Override
    public void setPower(int power) {
        // This accepts 128, while the server's firework meta rejects any power above 127.
        if (power < 0 || power > 128) {
            throw new IllegalArgumentException("Power must be between 0 and 128, got " + power);
        }
        this.power = power;
    }

    @Override
    public StandInFireworkMeta clone() {
        return (StandInFireworkMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && effects.equals(((StandInFireworkMeta) o).effects)
                && power == ((StandInFireworkMeta) o).power;
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + effects.hashCode()) * 31 + power;
    }

    @Override
    protected void describe(Map<String, Object> out) {
        if (!effects.isEmpty()) {
            out.put("firework-effects", effects);
        }
        out.put("power", power);
    }
}
