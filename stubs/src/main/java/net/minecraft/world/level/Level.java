// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Map<BlockPos, BlockState> getBlocks() { return blocks; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
	/**
	 * Takes no update flags and returns nothing, unlike Minecraft's setBlock.
	 */
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
