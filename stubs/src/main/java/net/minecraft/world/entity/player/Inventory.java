// Stand-in for Minecraft's inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public int selected;
	private final ItemStack[] items = new ItemStack[36];

	Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	/**
	 * Does nothing here; Minecraft's version bumps a change counter.
	 */
	public void setChanged() { }
}
