// Stand-in for Minecraft 1.21.4's KeyMapping: a named key that is up or down.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
    }

    public String getName() { return name; }

    public boolean isDown() { return isDown; }

    public void setDown(boolean down) { isDown = down; }
}
