// Stand-in for NeoForge's creative tab event.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemLike> accepted = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
	/**
	 * Only appends to a list, keeping order and duplicates, rather than adding to the tab's
	 * contents as NeoForge does.
	 */
	public void accept(ItemLike item) { accepted.add(item); }
	public List<ItemLike> getAccepted() { return accepted; }
}
