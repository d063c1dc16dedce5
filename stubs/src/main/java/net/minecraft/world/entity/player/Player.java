// Stand-in for Minecraft's player: the main hand is the selected slot.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player {
	private final Inventory inventory = new Inventory();
	private final Level level;
	private final GameProfile profile;
	private final boolean creative;
	private Component lastMessage;

	public Player(Level level, GameProfile profile, boolean creative) {
		this.level = level;
		this.profile = profile;
		this.creative = creative;
	}

	public Inventory getInventory() { return inventory; }
	public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(inventory.selected, stack); }
	public boolean isCreative() { return creative; }
	public Level level() { return level; }
	public GameProfile getGameProfile() { return profile; }
	/**
	 * Only stores the message; Minecraft shows it and has no getLastMessage.
	 */
	public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }
	public Component getLastMessage() { return lastMessage; }
}
