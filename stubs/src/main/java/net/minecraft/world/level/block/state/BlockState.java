// Stand-in for Minecraft's block state: a block id.
package net.minecraft.world.level.block.state;

public record BlockState(String block) {
	public static final BlockState AIR = new BlockState("minecraft:air");

	public boolean isAir() { return equals(AIR); }
}
