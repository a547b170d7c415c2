// Stand-in for Minecraft's world: block states, block entities, item entities and received power.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<class_2338, Integer> power = new HashMap<>();
    public final List<class_1542> entities = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** The new state goes in first; the old block hears of it on a server world while its entity is still there. */
    public void method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        if (old.method_26204() == state.method_26204()) {
            return;
        }
        if (this instanceof class_3218 serverWorld) {
            old.method_26204().method_66388(old, serverWorld, pos, false);
        }
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2237 block) {
            class_2586 blockEntity = block.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
    }

    public int method_49804(class_2338 pos) {
        return power.getOrDefault(pos, 0);
    }

    /** The host's part: the redstone power that pos receives; the stand-in simulates no wires. */
    public void setReceivedPower(class_2338 pos, int value) {
        power.put(pos, value);
    }

    /** Turns every block whose centre lies within the radius into air. */
    public void method_8437(Object source, double x, double y, double z, float radius, class_7867 kind) {
        int reach = (int) Math.ceil(radius);
        class_2338 centre = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        for (class_2338 pos : class_2338.method_10097(centre.method_10069(-reach, -reach, -reach), centre.method_10069(reach, reach, reach))) {
            double dx = pos.method_10263() + 0.5D - x;
            double dy = pos.method_10264() + 0.5D - y;
            double dz = pos.method_10260() + 0.5D - z;
            if (dx * dx + dy * dy + dz * dz <= radius * radius) {
                method_8501(pos, class_2246.field_10124.method_9564());
            }
        }
    }

    public void method_8649(class_1542 entity) {
        entities.add(entity);
    }

    /** Runs each block entity's ticker, over a copy, since a ticker may remove its own entity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.field_11867);
            class_5558 ticker = ((class_2237) state.method_26204()).method_31645(this, state, blockEntity.type);
            if (ticker != null) {
                ticker.tick(this, blockEntity.field_11867, state, blockEntity);
            }
        }
    }

    public enum class_7867 {
        field_40889
    }
}
