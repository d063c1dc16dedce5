package com.elrato.util;

import com.simibubi.create.content.schematics.SchematicPrinter;
import com.simibubi.create.foundation.utility.BlockHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Instantly places a schematic ("fills in" the build) and consumes the Magic Blueprint.
 */
public final class MagicPrint
{
    // Place air blocks too, so they overwrite whatever already occupies the space.
    private static final boolean PRINT_AIR = true;

    private MagicPrint()
    {
    }

    /**
     * Place the blueprint's build (instant print).
     *
     * @return true if the schematic loaded and was placed
     */
    public static boolean perform(final ServerPlayer player, final ItemStack blueprint)
    {
        final Level level = player.level();

        final SchematicPrinter printer = new SchematicPrinter();
        printer.loadSchematic(blueprint, level, false);

        // Bail out before placing anything, so a broken schematic changes no blocks. The blueprint
        // is not consumed here.
        if (!printer.isLoaded() || printer.isErrored())
        {
            player.displayClientMessage(Component.translatable("elrato.print_failed"), true);
            return false;
        }

        // Walk every schematic position until the printer reports none left.
        while (printer.advanceCurrentPos())
        {
            if (!printer.shouldPlaceCurrent(level))
            {
                continue;
            }

            printer.handleCurrentTarget(
                    (pos, state, tile) ->
                    {
                        // PRINT_AIR is true, so this never returns. Air in the schematic clears
                        // the blocks already there.
                        if (!PRINT_AIR && state.isAir())
                        {
                            return;
                        }

                        final CompoundTag data = BlockHelper.prepareBlockEntityData(level, state, tile);
                        BlockHelper.placeSchematicBlock(level, state, pos, null, data);
                    },
                    (pos, entity) -> level.addFreshEntity(entity));
        }

        return true;
    }

    /** Consume one Magic Blueprint from the player's main-hand stack. */
    public static void consume(final ServerPlayer player)
    {
        final ItemStack held = player.getMainHandItem();
        // Acts only on the main hand, whatever stack was passed to perform. Otherwise it does
        // nothing.
        if (!MagicBlueprints.isMagic(held))
        {
            return;
        }
        // Shrinks a copy and writes it back. A count of 1 becomes 0, which is stored as EMPTY.
        final ItemStack remaining = held.copy();
        remaining.shrink(1);
        player.setItemInHand(InteractionHand.MAIN_HAND, remaining.isEmpty() ? ItemStack.EMPTY : remaining);
        player.getInventory().setChanged();
    }
}
