// Stand-in for Minecraft 1.21.4's InteractionResult: what a use did.
package net.minecraft.world;

public interface InteractionResult {
    InteractionResult SUCCESS = new Result("SUCCESS");
    InteractionResult CONSUME = new Result("CONSUME");
    InteractionResult FAIL = new Result("FAIL");
    InteractionResult PASS = new Result("PASS");

    record Result(String name) implements InteractionResult {
        @Override
        public String toString() { return name; }
    }
}
