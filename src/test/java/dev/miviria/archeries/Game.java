/*
 * Runs scripted commands through Main with System.out redirected, returning the captured text and
 * also echoing it to the real output. start and run both go through capture, and assertHas checks
 * substrings, failing with the whole output.
 */
package dev.miviria.archeries;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;

/**
 * Plays the host example's commands and returns what they printed.
 */
final class Game {
    /**
     * Lets capture take lambdas that throw checked exceptions.
     */
    interface Action {
        void run() throws Exception;
    }

    /**
     * Fails unless the output holds every part.
     */
    static void assertHas(String output, String... parts) {
        for (String part : parts) {
            if (!output.contains(part)) {
                throw new AssertionError("Missing \"" + part + "\" in:\n" + output);
            }
        }
    }

    static String start(String loader) { return capture(() -> Main.start(loader)); }

    static String run(String... commands) {
        return capture(() -> {
            for (String command : commands) {
                Main.run(command);
            }
        });
    }

    static String capture(Action action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } catch (Exception e) {
            // A checked failure is rethrown unchecked; finally restores System.out first, and the
            // captured text is then not echoed.
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
        }
        out.print(bytes.toString(StandardCharsets.UTF_8));
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
