// Stand-in for Minecraft 1.21.4's KeyMapping: a named key that is up or down.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private final String category;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public String getName() { return name; }

    public String getCategory() { return category; }

    public int getKeyCode() { return keyCode; }

    public boolean isDown() { return isDown; }

    public void setDown(boolean down) { isDown = down; }
}
