// Stand-in for Minecraft 1.21.4's HumanoidModel: its arm poses.
package net.minecraft.client.model;

public class HumanoidModel {
    public enum ArmPose {
        EMPTY, ITEM, BOW_AND_ARROW, CROSSBOW_CHARGE, CROSSBOW_HOLD
    }
}
