// Stand-in for the Mixin runtime: reads a mixin config and calls its @Inject handlers from the stand-ins' target methods, at HEAD or RETURN.
package mixinruntime;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class MixinRuntime {
    /**
     * Mixin merges handlers into the target class, so there this is the target; here a non-static
     * handler runs on one separate instance of the mixin class, shared by all its targets.
     */
    private record Handler(Class<?> target, String method, String at, boolean cancellable, Method handler, Object instance) {}

    private static final List<Handler> HANDLERS = new ArrayList<>();

    /**
     * Reads the config's common and client mixins and collects every @Inject handler they hold.
     */
    public static void addConfiguration(String config) {
        var resource = MixinRuntime.class.getClassLoader().getResourceAsStream(config);
        if (resource == null) {
            throw new IllegalStateException("Mixin config " + config + " not found");
        }
        try (var reader = new InputStreamReader(resource, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            String pkg = json.get("package").getAsString();
            // Mixin also applies a config's server list on a dedicated server; this stub reads
            // only the mixins and client lists.
            for (String side : new String[]{"mixins", "client"}) {
                if (json.has(side)) {
                    for (JsonElement name : json.getAsJsonArray(side)) {
                        apply(Class.forName(pkg + "." + name.getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot apply mixin config " + config, e);
        }
        Main.print("mixin config %s: %d handlers", config, HANDLERS.size());
    }

    /**
     * @Mixin stays in the class file only, so its targets are read from the bytes.
     */
    private static List<Class<?>> targets(Class<?> mixin) throws IOException, ClassNotFoundException {
        ClassNode node = new ClassNode();
        try (var bytes = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        }
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                // Only @Mixin's value classes are read here; targets named by string, which Mixin
                // also accepts, are ignored.
                for (Object type : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                    targets.add(Class.forName(((Type) type).getClassName()));
                }
            }
        }
        return targets;
    }

    private static void apply(Class<?> mixin) throws ReflectiveOperationException, IOException {
        List<Class<?>> targets = targets(mixin);
        var constructor = mixin.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object instance = constructor.newInstance();
        for (Method method : mixin.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject != null) {
                method.setAccessible(true);
                for (Class<?> target : targets) {
                    for (String name : inject.method()) {
                        for (At at : inject.at()) {
                            // Mixin matches a target method by its full descriptor; this stub
                            // keeps only the name before the parenthesis, so same-named targets
                            // differ only by arity.
                            HANDLERS.add(new Handler(target, name.split("\\(")[0], at.value(), inject.cancellable(), method,
                                    Modifier.isStatic(method.getModifiers()) ? null : instance));
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the HEAD handlers of a void target; the target returns at once when one cancelled.
     */
    public static boolean head(Class<?> target, String method, Object... args) {
        boolean cancelled = false;
        for (Handler handler : handlers(target, method, "HEAD", args.length)) {
            cancelled |= call(handler, args, new CallbackInfo(method, handler.cancellable)).isCancelled();
        }
        return cancelled;
    }

    /**
     * Runs the RETURN handlers with the value the target would return, and gives back the value
     * they leave.
     */
    @SuppressWarnings("unchecked")
    public static <R> R atReturn(Class<?> target, String method, R value, Object... args) {
        R result = value;
        for (Handler handler : handlers(target, method, "RETURN", args.length)) {
            CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<R>(method, handler.cancellable, result);
            call(handler, args, cir);
            result = (R) cir.getReturnValue();
        }
        return result;
    }

    private static List<Handler> handlers(Class<?> target, String method, String at, int arity) {
        return HANDLERS.stream().filter(h -> h.target == target && h.method.equals(method) && h.at.equals(at) && h.handler.getParameterCount() == arity + 1).toList();
    }

    private static CallbackInfo call(Handler handler, Object[] args, CallbackInfo callback) {
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = callback;
        try {
            handler.handler.invoke(handler.instance, all);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return callback;
    }
}
