/*
 * Adjusts Create's client schematic handler for filled blueprints held in the main hand. The hand
 * lookup is short-circuited so such a stack and its hotbar slot become the active schematic. The
 * tool list built in init and deploy is requested with creative tools enabled, then DEPLOY is
 * removed. After both init and deploy return, a selected DEPLOY tool on a deployed schematic is
 * switched to MOVE.
 */
package com.elrato.mixin.client;

import com.elrato.util.MagicBlueprints;
import com.simibubi.create.content.schematics.client.SchematicHandler;
import com.simibubi.create.content.schematics.client.tools.ToolType;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client side of the Magic Blueprint:
 *  - lets the handler pick a Magic Blueprint up out of the hand,
 *  - hides the DEPLOY tool while a Magic Blueprint is held.
 */
@Mixin(SchematicHandler.class)
public class SchematicHandlerMixin {

    /**
     * Shadowed fields alias the handler's own state, so writes here change what the handler itself
     * sees.
     */
    @Shadow(remap = false)
    private ItemStack activeSchematicItem;
    @Shadow(remap = false)
    private int activeHotbarSlot;
    @Shadow(remap = false)
    private ToolType currentTool;
    @Shadow(remap = false)
    private boolean deployed;

    /**
     * Accepts a filled Magic Blueprint in the main hand as the active schematic.
     */
    @Inject(method = "findBlueprintInHand(Lnet/minecraft/world/entity/player/Player;)Lnet/minecraft/world/item/ItemStack;",
        at = @At("HEAD"), cancellable = true, remap = false)
    private void elrato$findMagicInHand(Player player, CallbackInfoReturnable<ItemStack> cir) {
        ItemStack held = player.getMainHandItem();
        if (!MagicBlueprints.isFilled(held))
            return;

        // Setting the return value skips the original body, so the active item and hotbar slot
        // must be assigned here.
        activeSchematicItem = held;
        activeHotbarSlot = player.getInventory().selected;
        cir.setReturnValue(held);
    }

    /**
     * After deploying, swaps the DEPLOY tool for MOVE while a filled Magic
     * Blueprint is held.
     */
    @Inject(method = "deploy()V", at = @At("RETURN"), remap = false)
    private void elrato$afterDeploy(CallbackInfo ci) {
        elrato$fixSelectedTool();
    }

    @Redirect(method = { "init(Lnet/minecraft/client/player/LocalPlayer;Lnet/minecraft/world/item/ItemStack;)V", "deploy()V" },
        at = @At(value = "INVOKE", target = "Lcom/simibubi/create/content/schematics/client/tools/ToolType;getTools(Z)Ljava/util/List;", remap = false),
        remap = false)
    private List<ToolType> elrato$tools(boolean creative) {
        // The redirect only receives the creative flag, so the player is read from the client
        // singleton.
        LocalPlayer player = Minecraft.getInstance().player;
        boolean magic = player != null && MagicBlueprints.isFilled(player.getMainHandItem());
        // Passing true when magic requests the creative tool set even in survival; DEPLOY is then
        // taken out of that list.
        List<ToolType> tools = ToolType.getTools(creative || magic);
        if (magic)
            tools.remove(ToolType.DEPLOY);
        return tools;
    }

    @Inject(method = "init(Lnet/minecraft/client/player/LocalPlayer;Lnet/minecraft/world/item/ItemStack;)V",
        at = @At("RETURN"), remap = false)
    private void elrato$afterInit(LocalPlayer player, ItemStack stack, CallbackInfo ci) {
        elrato$fixSelectedTool();
    }

    @Unique
    private void elrato$fixSelectedTool() {
        // This only acts when the schematic is already deployed and DEPLOY is the current tool, as
        // after init of a deployed blueprint. Otherwise the selection is left alone.
        if (!deployed || currentTool != ToolType.DEPLOY)
            return;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null || !MagicBlueprints.isFilled(player.getMainHandItem()))
            return;

        ((SchematicHandler) (Object) this).equip(ToolType.MOVE);
    }
}
