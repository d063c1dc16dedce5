// Stand-in for NeoForge's deferred item.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class DeferredItem<T extends Item> {
	private final ResourceLocation id;
	private final Supplier<? extends T> factory;
	private T value;

	DeferredItem(ResourceLocation id, Supplier<? extends T> factory) {
		this.id = id;
		this.factory = factory;
	}

	public ResourceLocation getId() { return id; }

	/**
	 * Builds and caches the item on first call; NeoForge instead returns the registered entry.
	 */
	public T get() {
		if (value == null)
			value = factory.get();
		return value;
	}
}
