// Stand-in for Minecraft's item: its properties are its default components.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	final Map<DataComponentType<?>, Object> components;

	/**
	 * Only the properties' components; Minecraft also adds defaults such as a stack size of 64.
	 */
	public Item(Properties properties) { components = properties.components; }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) { }
	public Item asItem() { return this; }
	public interface TooltipContext { }

	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();

		public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
		public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}
	}
}
