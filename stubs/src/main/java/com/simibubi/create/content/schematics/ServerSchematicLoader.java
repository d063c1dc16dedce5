// Stand-in for Create's upload handler.
package com.simibubi.create.content.schematics;

import com.simibubi.create.content.schematics.table.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public class ServerSchematicLoader {
	private BlockPos tablePos;

	/**
	 * Keeps just the table; Create's version also checks the size and opens the file.
	 */
	public void handleNewUpload(ServerPlayer player, String schematic, long size, BlockPos tablePos) { this.tablePos = tablePos; }

	public void handleFinishedUpload(ServerPlayer player, String schematic) {
		if (player.level().getBlockEntity(tablePos) instanceof SchematicTableBlockEntity table) {
			table.inventory.setStackInSlot(0, ItemStack.EMPTY);
			table.inventory.setStackInSlot(1, SchematicItem.create(player.level(), schematic, player.getGameProfile().getName()));
		}
	}
}
