// Stand-in for Create's sync packet; Create's own handling is not rebuilt.
package com.simibubi.create.content.schematics.packet;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;

public record SchematicSyncPacket(int slot, boolean deployed, BlockPos anchor, Rotation rotation, Mirror mirror) {
	public void handle(ServerPlayer player) { }
}
