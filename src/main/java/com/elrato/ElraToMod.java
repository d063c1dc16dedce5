/*
 * Registers one item through a deferred item register attached to the mod event bus, and adds it
 * to Create's base creative tab and the vanilla tools tab when those tabs are built. The
 * constructor hooks both the register and the tab listener into the bus, because the register only
 * creates the item once its registry event arrives on that bus.
 */
package com.elrato;

import com.elrato.item.ElraToItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Magic Blueprint — a Create addon that registers the Magic Blueprint item.
 */
@Mod(ElraToMod.MOD_ID)
public class ElraToMod {
    public static final String MOD_ID = "elrato";
    public static final String ITEM_ID = "magic_blueprint";

    /**
     * Items are created lazily, so MAGIC_BLUEPRINT.get() is only valid after this register is
     * attached to the bus and the item registry event has run.
     */
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);

    /**
     * The item stacks to one and always shows an enchantment glint. The supplier builds an
     * ElraToItem, so the item carries the schematic behaviour of its superclass.
     */
    public static final DeferredItem<Item> MAGIC_BLUEPRINT = ITEMS.register(ITEM_ID,
        () -> new ElraToItem(new Item.Properties()
            .stacksTo(1)
            .rarity(Rarity.RARE)
            .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)));

    /**
     * Key for the tab with namespace "create" and path "base". It is only compared by equality, so
     * if no such tab is built, the item is simply not added there.
     */
    private static final ResourceKey<CreativeModeTab> CREATE_BASE_TAB =
        ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("create", "base"));

    public ElraToMod(IEventBus modBus) {
        ITEMS.register(modBus);
        modBus.addListener(this::addCreativeTabItems);
    }

    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // This listener fires once per tab build. Only these two keys add the item, so it appears
        // in exactly those two tabs.
        if (event.getTabKey().equals(CREATE_BASE_TAB)
            || event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            event.accept(MAGIC_BLUEPRINT.get());
        }
    }
}
