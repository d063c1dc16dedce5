// Stand-in for Create's printer; a file holds one "x y z block" a line, from the anchor.
package com.simibubi.create.content.schematics;

import com.simibubi.create.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class SchematicPrinter {
	private final List<BlockPos> positions = new ArrayList<>();
	private final List<BlockState> states = new ArrayList<>();
	private int current = -1;
	private boolean loaded;

	/**
	 * Reads "x y z block" text lines where Create reads a structure NBT file; any failure leaves
	 * it unloaded.
	 */
	public void loadSchematic(ItemStack blueprint, Level level, boolean processNBT) {
		try {
			BlockPos anchor = blueprint.get(AllDataComponents.SCHEMATIC_ANCHOR);
			Path file = Path.of("schematics/uploaded", blueprint.get(AllDataComponents.SCHEMATIC_OWNER), blueprint.get(AllDataComponents.SCHEMATIC_FILE));
			for (String line : Files.readAllLines(file)) {
				String[] part = line.split(" ");
				positions.add(anchor.offset(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2])));
				states.add(new BlockState(part[3]));
			}
			loaded = true;
		} catch (Exception e) { positions.clear(); }
	}

	public boolean isLoaded() { return loaded; }
	public boolean isErrored() { return !loaded; }
	public boolean advanceCurrentPos() { return ++current < positions.size(); }

	public boolean shouldPlaceCurrent(Level level) {
		return !level.getBlockState(positions.get(current)).equals(states.get(current));
	}

	public void handleCurrentTarget(BlockTargetHandler blockHandler, EntityTargetHandler entityHandler) {
		blockHandler.handle(positions.get(current), states.get(current), null);
	}

	public interface BlockTargetHandler { void handle(BlockPos pos, BlockState state, BlockEntity blockEntity); }
	public interface EntityTargetHandler { void handle(BlockPos pos, Entity entity); }
}
