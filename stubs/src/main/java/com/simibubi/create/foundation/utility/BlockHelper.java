// Stand-in for Create's block helper; the stand-in schematics hold no block entity data.
package com.simibubi.create.foundation.utility;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockHelper {
	public static CompoundTag prepareBlockEntityData(Level level, BlockState state, BlockEntity blockEntity) {
		return null;
	}

	public static void placeSchematicBlock(Level level, BlockState state, BlockPos target, ItemStack stack, CompoundTag data) {
		level.setBlock(target, state);
	}
}
