// Stand-in for Minecraft 1.21.4's InputConstants: key types and the R key.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_R = 82;

    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
