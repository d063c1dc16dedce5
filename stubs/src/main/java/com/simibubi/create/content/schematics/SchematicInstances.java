// Stand-in for Create's schematic cache.
package com.simibubi.create.content.schematics;

import com.simibubi.create.*;
import net.minecraft.world.item.*;

public class SchematicInstances {
	public static void clearHash(ItemStack stack) { stack.remove(AllDataComponents.SCHEMATIC_HASH); }
}
