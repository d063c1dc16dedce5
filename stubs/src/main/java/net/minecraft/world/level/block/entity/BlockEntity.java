// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;

public class BlockEntity {
	private final BlockPos pos;

	/**
	 * Takes only a position; Minecraft's also takes a type and a block state.
	 */
	public BlockEntity(BlockPos pos) { this.pos = pos; }
	public BlockPos getBlockPos() { return pos; }
}
