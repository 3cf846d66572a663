// Stand-in for Minecraft 1.21.4's Holder: a reference to a value.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public String toString() { return String.valueOf(value); }
    }
}
