/* Stand-in for the host's tile entity, not the real one: position, tick, description packet and NBT. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> byName = new HashMap<>();
    private static final Map<Class<?>, String> names = new HashMap<>();

    public World world;
    public int x, y, z;

    static void register(Class<? extends TileEntity> tileClass, String name) {
        byName.put(name, tileClass);
        names.put(tileClass, name);
    }

    /** Ticked by the world while loaded. */
    public void h_() {}

    /** The description packet sent to clients, or null. */
    public Packet l() { return null; }

    /** Saves. */
    public void b(NBTTagCompound tag) {
        tag.setString("id", names.get(getClass()));
        tag.a("x", x);
        tag.a("y", y);
        tag.a("z", z);
    }

    /** Loads. */
    public void a(NBTTagCompound tag) {
        x = tag.e("x");
        y = tag.e("y");
        z = tag.e("z");
    }

    /** Makes a tile entity of the registered type that was saved, as the host does when it loads a chunk. */
    public static TileEntity load(NBTTagCompound tag) throws ReflectiveOperationException {
        TileEntity tile = byName.get(tag.getString("id")).getConstructor().newInstance();
        tile.a(tag);
        return tile;
    }
}
