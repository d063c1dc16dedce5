/*
 * Relabels Create's PRINT schematic tool while the local player's main-hand item passes the
 * isFilled check. The tool's display name and three-line description are replaced by this mod's
 * translation keys. Every other tool, and PRINT while any other item is held, keeps the stock
 * text. Both hooks use one helper to make that decision.
 */
package com.elrato.mixin.client;

import com.elrato.util.MagicBlueprints;
import com.simibubi.create.content.schematics.client.tools.ToolType;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ToolType.class)
public class ToolTypeMixin {

    @Inject(method = "getDisplayName()Lnet/minecraft/network/chat/MutableComponent;",
        at = @At("HEAD"), cancellable = true, remap = false)
    private void elrato$displayName(CallbackInfoReturnable<MutableComponent> cir) {
        if (elrato$isMagicPrint())
            cir.setReturnValue(Component.translatable("elrato.tool.print"));
    }

    @Inject(method = "getDescription()Ljava/util/List;", at = @At("HEAD"), cancellable = true, remap = false)
    private void elrato$description(CallbackInfoReturnable<List<Component>> cir) {
        if (elrato$isMagicPrint()) {
            cir.setReturnValue(List.of(
                Component.translatable("elrato.tool.print.description.0"),
                Component.translatable("elrato.tool.print.description.1"),
                Component.translatable("elrato.tool.print.description.2")));
        }
    }

    @Unique
    private boolean elrato$isMagicPrint() {
        // ToolType constants are single instances, so an identity comparison picks out PRINT. The
        // cast to Object is needed because the mixin class is not a ToolType at compile time.
        if ((Object) this != ToolType.PRINT)
            return false;
        LocalPlayer player = Minecraft.getInstance().player;
        // The check runs on every call rather than being cached, so the label follows the held
        // item as it changes.
        return player != null && MagicBlueprints.isFilled(player.getMainHandItem());
    }
}
