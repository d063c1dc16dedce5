// Stand-in for Create's schematic item.
package com.simibubi.create.content.schematics;

import com.simibubi.create.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class SchematicItem extends Item {
	public SchematicItem(Properties properties) { super(properties); }

	/**
	 * Unlike Create's create, this sets no anchor, rotation, mirror or size and reads no file.
	 */
	public static ItemStack create(Level level, String schematic, String owner) {
		ItemStack blueprint = new ItemStack(AllItems.SCHEMATIC);
		blueprint.set(AllDataComponents.SCHEMATIC_DEPLOYED, false);
		blueprint.set(AllDataComponents.SCHEMATIC_OWNER, owner);
		blueprint.set(AllDataComponents.SCHEMATIC_FILE, schematic);
		return blueprint;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		if (stack.has(AllDataComponents.SCHEMATIC_FILE))
			tooltip.add(Component.literal(stack.get(AllDataComponents.SCHEMATIC_FILE)));
	}
}
