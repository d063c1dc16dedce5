// Stand-in for Create's client schematic handler.
package com.simibubi.create.content.schematics.client;

import com.simibubi.create.*;
import com.simibubi.create.content.schematics.client.tools.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SchematicHandler {
	private ItemStack activeSchematicItem;
	private int activeHotbarSlot;
	private ToolType currentTool;
	private boolean deployed;
	private List<ToolType> tools;

	public void tick() {
		LocalPlayer player = Minecraft.getInstance().player;
		ItemStack active = activeSchematicItem;
		ItemStack stack = findBlueprintInHand(player);
		if (stack != null && stack != active)
			init(player, stack);
	}

	private ItemStack findBlueprintInHand(Player player) {
		ItemStack stack = player.getMainHandItem();
		if (stack.getItem() != AllItems.SCHEMATIC || !stack.has(AllDataComponents.SCHEMATIC_FILE))
			return null;
		activeSchematicItem = stack;
		activeHotbarSlot = player.getInventory().selected;
		return stack;
	}

	private void init(LocalPlayer player, ItemStack stack) {
		deployed = stack.get(AllDataComponents.SCHEMATIC_DEPLOYED);
		currentTool = ToolType.DEPLOY;
		tools = ToolType.getTools(player.isCreative());
	}

	public void deploy() {
		deployed = true;
		tools = ToolType.getTools(Minecraft.getInstance().player.isCreative());
	}

	public void equip(ToolType tool) { currentTool = tool; }
	public ItemStack getActiveSchematicItem() { return activeSchematicItem; }
	public int getActiveHotbarSlot() { return activeHotbarSlot; }
	public ToolType getCurrentTool() { return currentTool; }
	public List<ToolType> getTools() { return tools; }
}
