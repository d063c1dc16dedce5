package com.elrato.util;

import com.elrato.ElraToMod;
import com.simibubi.create.AllDataComponents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;

/**
 * Recognizes and builds Magic Blueprint stacks.
 *
 * <p>A Magic Blueprint is a {@code elrato:magic_blueprint} stack whose schematic data
 * components are copied verbatim from a filled {@code create:schematic_and_quill}.</p>
 */
public final class MagicBlueprints
{
    /** CustomModelData value that switches the item to its "filled" overlay model. */
    public static final int FILLED_MODEL = 1;

    private MagicBlueprints()
    {
    }

    /** Whether the stack is a Magic Blueprint item (filled or not). */
    public static boolean isMagic(final ItemStack stack)
    {
        // The empty check comes first, so an empty stack never counts as a Magic Blueprint.
        return !stack.isEmpty() && stack.getItem() == ElraToMod.MAGIC_BLUEPRINT.get();
    }

    /** Whether the stack is a Magic Blueprint carrying a schematic file. */
    public static boolean isFilled(final ItemStack stack)
    {
        // Only the schematic file decides "filled". The other copied components play no part here.
        return isMagic(stack) && stack.has(AllDataComponents.SCHEMATIC_FILE);
    }

    /**
     * Build a Magic Blueprint identical to a (filled) Schematic and Quill.
     *
     * <p>All schematic/metadata data components are copied and the client CustomModelData marker
     * is set.</p>
     *
     * @param written the filled {@code create:schematic_and_quill} to copy from
     */
    public static ItemStack asMagic(final ItemStack written)
    {
        // The new stack has a count of 1. Nothing is taken from the source except the components
        // listed below.
        final ItemStack magic = new ItemStack(ElraToMod.MAGIC_BLUEPRINT.get());
        copy(written, magic, AllDataComponents.SCHEMATIC_FILE);
        copy(written, magic, AllDataComponents.SCHEMATIC_OWNER);
        copy(written, magic, AllDataComponents.SCHEMATIC_DEPLOYED);
        copy(written, magic, AllDataComponents.SCHEMATIC_ANCHOR);
        copy(written, magic, AllDataComponents.SCHEMATIC_ROTATION);
        copy(written, magic, AllDataComponents.SCHEMATIC_MIRROR);
        copy(written, magic, AllDataComponents.SCHEMATIC_BOUNDS);
        copy(written, magic, AllDataComponents.SCHEMATIC_HASH);
        // This is set last, so the overlay marker is always present, even when no schematic
        // component was copied.
        magic.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(FILLED_MODEL));
        return magic;
    }

    private static <T> void copy(final ItemStack from, final ItemStack to, final DataComponentType<T> type)
    {
        final T value = from.get(type);
        // Components missing on the source stay unset on the result instead of being written as
        // null. A partly filled quill therefore yields a partial copy.
        if (value != null)
        {
            to.set(type, value);
        }
    }
}
