/* Stand-in for the host's NBT compound, not the real one: named values in memory. */
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new HashMap<>();

    public void a(String key, int value) { values.put(key, value); }
    public void a(String key, short value) { values.put(key, value); }
    public void a(String key, byte value) { values.put(key, value); }
    public void setString(String key, String value) { values.put(key, value); }
    /**
     * A key stored as another type reads as 0 or empty here, where the game's compound throws.
     */
    public byte c(String key) { return values.get(key) instanceof Byte b ? b : 0; }
    public short d(String key) { return values.get(key) instanceof Short s ? s : 0; }
    public int e(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
}
