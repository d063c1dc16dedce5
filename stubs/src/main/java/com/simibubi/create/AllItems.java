// Stand-in for Create's schematic items.
package com.simibubi.create;

import com.simibubi.create.content.schematics.*;
import net.minecraft.world.item.*;

public class AllItems {
	public static final Item EMPTY_SCHEMATIC = new Item(new Item.Properties());
	public static final Item SCHEMATIC = new SchematicItem(new Item.Properties().stacksTo(1));
}
