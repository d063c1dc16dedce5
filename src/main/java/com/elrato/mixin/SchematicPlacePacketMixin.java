/*
 * Intercepts Create's schematic place packet on the server. Creative players, and players whose
 * main-hand item fails the isFilled check, fall through to the stock handler. For everyone else
 * the stock handler is cancelled and MagicPrint.perform runs instead, with MagicPrint.consume
 * called only when perform returns true.
 */
package com.elrato.mixin;

import com.elrato.util.MagicBlueprints;
import com.elrato.util.MagicPrint;
import com.simibubi.create.content.schematics.packet.SchematicPlacePacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SchematicPlacePacket.class)
public class SchematicPlacePacketMixin {

    @Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
        at = @At("HEAD"), cancellable = true, remap = false)
    private void elrato$printInSurvival(ServerPlayer player, CallbackInfo ci) {
        // Returning without cancelling lets the original handle body run.
        if (player == null || player.isCreative())
            return; // creative: stock Create handling

        ItemStack held = player.getMainHandItem();
        // The stack is read from the main hand, not from any slot carried in the packet.
        if (!MagicBlueprints.isFilled(held))
            return;

        // replace the stock handler for survival players holding a filled blueprint
        ci.cancel();

        // The lambda captures the stack read above, so a change of held item before the task runs
        // is not re-checked here.
        Runnable work = () -> {
            if (MagicPrint.perform(player, held))
                MagicPrint.consume(player);
        };
        // The work is queued onto the server thread when a server reference exists; otherwise it
        // runs inline.
        if (player.getServer() != null)
            player.getServer()
                .execute(work);
        else
            work.run();
    }
}
