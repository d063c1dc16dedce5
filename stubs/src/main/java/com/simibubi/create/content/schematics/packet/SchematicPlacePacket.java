// Stand-in for Create's place packet; Create's own printing is not rebuilt.
package com.simibubi.create.content.schematics.packet;

import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public record SchematicPlacePacket(ItemStack stack) {
	public void handle(ServerPlayer player) { }
}
