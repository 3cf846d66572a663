/*
 * Holds the wristbow key binding, built lazily on first access; it defaults to the R key in the
 * gameplay category.
 */
package dev.miviria.archeries.registry;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.apache.logging.log4j.util.Lazy;

public class ModKeyMappings {

	public static Lazy<KeyMapping> WRISTBOW = Lazy.lazy(() -> new KeyMapping(
			"key.archeries.wristbow",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_R,
			"key.categories.gameplay"));
}
