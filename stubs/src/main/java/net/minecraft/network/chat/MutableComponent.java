// Stand-in for Minecraft 1.21.4's MutableComponent: formats a translatable key from the loaded language files.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Replaces the whole style with one holding this format as its colour, where Minecraft merges the
 * format into the existing style.
 */
public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style = new Style(format);
        return this;
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        String format = Language.getInstance().getOrDefault(key);
        Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try {
            return String.format(Locale.ROOT, format, values);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public String toString() { return (style.getColor() == null ? "" : "[" + style.getColor() + "] ") + getString(); }
}
