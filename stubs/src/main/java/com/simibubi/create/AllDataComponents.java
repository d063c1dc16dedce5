// Stand-in for Create's schematic components.
package com.simibubi.create;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.level.block.*;

public class AllDataComponents {
	public static final DataComponentType<String> SCHEMATIC_FILE = new DataComponentType<>();
	public static final DataComponentType<String> SCHEMATIC_OWNER = new DataComponentType<>();
	public static final DataComponentType<Boolean> SCHEMATIC_DEPLOYED = new DataComponentType<>();
	public static final DataComponentType<BlockPos> SCHEMATIC_ANCHOR = new DataComponentType<>();
	public static final DataComponentType<Rotation> SCHEMATIC_ROTATION = new DataComponentType<>();
	public static final DataComponentType<Mirror> SCHEMATIC_MIRROR = new DataComponentType<>();
	public static final DataComponentType<BlockPos> SCHEMATIC_BOUNDS = new DataComponentType<>();
	public static final DataComponentType<Integer> SCHEMATIC_HASH = new DataComponentType<>();
}
