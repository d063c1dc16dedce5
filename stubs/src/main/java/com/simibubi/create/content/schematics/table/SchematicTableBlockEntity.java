// Stand-in for Create's schematic table: slot 0 in, slot 1 out.
package com.simibubi.create.content.schematics.table;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public class SchematicTableBlockEntity extends BlockEntity {
	public final Inventory inventory = new Inventory();

	public SchematicTableBlockEntity(BlockPos pos) { super(pos); }

	public static class Inventory {
		private final ItemStack[] slots = { ItemStack.EMPTY, ItemStack.EMPTY };

		public ItemStack getStackInSlot(int slot) { return slots[slot]; }
		public void setStackInSlot(int slot, ItemStack stack) { slots[slot] = stack; }
	}
}
