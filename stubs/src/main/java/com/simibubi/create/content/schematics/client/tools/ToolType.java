// Stand-in for Create's schematic tools.
package com.simibubi.create.content.schematics.client.tools;

import java.util.*;
import net.minecraft.network.chat.*;

public enum ToolType {
	DEPLOY, MOVE, PRINT;

	public MutableComponent getDisplayName() {
		return Component.translatable("create.schematic.tool." + name().toLowerCase(Locale.ROOT));
	}

	public List<Component> getDescription() {
		return List.of(Component.translatable("create.schematic.tool." + name().toLowerCase(Locale.ROOT) + ".description.0"));
	}

	/**
	 * Create's list also holds rotate, flip and vertical-move tools.
	 */
	public static List<ToolType> getTools(boolean creative) {
		List<ToolType> tools = new ArrayList<>(List.of(DEPLOY, MOVE));
		if (creative)
			tools.add(PRINT);
		return tools;
	}
}
