/*
 * Takes over Create's schematic sync packet whenever the targeted stack passes the isMagic check.
 * It copies the packet's deployed flag, anchor, rotation and mirror into that stack's data
 * components, then clears its schematic hash. Stacks that fail the check keep the stock handling.
 * The check runs twice: once on the calling thread to decide whether to cancel, and again inside
 * the queued task, because the inventory can change before the task runs.
 */
package com.elrato.mixin;

import com.elrato.util.MagicBlueprints;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.schematics.SchematicInstances;
import com.simibubi.create.content.schematics.packet.SchematicSyncPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-side schematic state is synchronized into the blueprint item. For a
 * Magic Blueprint the placement state is written straight into the stack
 * instead of going through the stock handler.
 */
@Mixin(SchematicSyncPacket.class)
public class SchematicSyncPacketMixin {

    @Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
        at = @At("HEAD"), cancellable = true, remap = false)
    private void elrato$syncElraTo(ServerPlayer player, CallbackInfo ci) {
        if (player == null)
            return;

        // The double cast lets the mixin class reach the target packet's accessors.
        SchematicSyncPacket self = (SchematicSyncPacket) (Object) this;
        // A slot of -1 selects the main hand; any other value indexes the player's inventory
        // directly.
        int slot = self.slot();
        @SuppressWarnings("null")
        ItemStack target = slot == -1 ? player.getMainHandItem() : player.getInventory()
            .getItem(slot);
        if (!MagicBlueprints.isMagic(target))
            return;

        ci.cancel();

        Runnable work = () -> {
            ItemStack current = slot == -1 ? player.getMainHandItem() : player.getInventory()
                .getItem(slot);
            // If the slot no longer holds a magic stack when the task runs, the update is dropped.
            // The stock handler was already cancelled, so nothing else applies it.
            if (!MagicBlueprints.isMagic(current))
                return;
            current.set(AllDataComponents.SCHEMATIC_DEPLOYED, self.deployed());
            current.set(AllDataComponents.SCHEMATIC_ANCHOR, self.anchor());
            current.set(AllDataComponents.SCHEMATIC_ROTATION, self.rotation());
            current.set(AllDataComponents.SCHEMATIC_MIRROR, self.mirror());
            // This runs after all four component writes, so the clear happens once the stack holds
            // the complete new placement.
            SchematicInstances.clearHash(current);
        };
        if (player.getServer() != null) {
            player.getServer()
                .execute(work);
        } else {
            work.run();
        }
    }
}
