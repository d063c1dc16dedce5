// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
	/**
	 * The registry part is null here, while Minecraft's registry keys sit under minecraft:root.
	 */
	public static final ResourceKey<?> CREATIVE_MODE_TAB = new ResourceKey<>(null,
		ResourceLocation.fromNamespaceAndPath("minecraft", "creative_mode_tab"));
}
