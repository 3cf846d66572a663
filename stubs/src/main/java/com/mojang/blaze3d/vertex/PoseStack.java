// Stand-in for Minecraft 1.21.4's PoseStack; nothing is transformed here.
package com.mojang.blaze3d.vertex;

public class PoseStack {}
