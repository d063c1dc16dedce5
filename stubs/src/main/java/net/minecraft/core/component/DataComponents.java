// Stand-in for Minecraft's data components.
package net.minecraft.core.component;

import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

/**
 * Bare unregistered types; Minecraft's are built with codecs and registered.
 */
public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>();
	public static final DataComponentType<Rarity> RARITY = new DataComponentType<>();
	public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = new DataComponentType<>();
	public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = new DataComponentType<>();
}
