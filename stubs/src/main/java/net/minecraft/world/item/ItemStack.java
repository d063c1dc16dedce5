// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0, new HashMap<>());
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) { this(item.asItem(), 1, new HashMap<>(item.asItem().components)); }

	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = components;
	}

	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return item; }
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
	public void remove(DataComponentType<?> type) { components.remove(type); }
	/**
	 * Copies even an empty stack, unlike Minecraft, which returns EMPTY for one.
	 */
	public ItemStack copy() { return new ItemStack(item, count, new HashMap<>(components)); }
	public void shrink(int amount) { count -= amount; }
}
