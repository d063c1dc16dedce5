// Stand-in for Minecraft's mirror.
package net.minecraft.world.level.block;

public enum Mirror {
	NONE, FRONT_BACK
}
