// Stand-in for Minecraft 1.21.4's CompoundTag: named values; a missing key reads as zero or false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putInt(String key, int value) { values.put(key, value); }

    /**
     * Any other stored type reads as zero; Minecraft converts between number types, truncating a
     * double.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void putDouble(String key, double value) { values.put(key, value); }

    public double getDouble(String key) { return values.get(key) instanceof Double d ? d : 0; }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    @Override
    public String toString() { return values.toString(); }
}
