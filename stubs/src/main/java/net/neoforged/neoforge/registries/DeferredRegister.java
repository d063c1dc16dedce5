// Stand-in for NeoForge's deferred register: its items can be had once it is on a bus.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
	private final String namespace;
	private IEventBus bus;

	DeferredRegister(String namespace) { this.namespace = namespace; }
	public static Items createItems(String namespace) { return new Items(namespace); }
	/**
	 * Only stores the bus, which item factories need before they run; NeoForge also hooks
	 * registration events onto it.
	 */
	public void register(IEventBus bus) { this.bus = bus; }

	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(namespace); }

		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
			return new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(super.namespace, name), () -> {
				if (super.bus == null)
					throw new IllegalStateException("Registry not yet loaded: " + name);
				return factory.get();
			});
		}
	}
}
