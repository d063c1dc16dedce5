/*
 * Marks schematic uploads that start at a table whose first slot passes the isMagic check. When
 * such an upload finishes, the written item is passed through asMagic. Both hooks share one static
 * map keyed by player name. The new-upload hook sets or clears the player's entry, and the
 * finished-upload redirect removes the entry while reading it, so each mark applies to at most one
 * finished upload.
 */
package com.elrato.mixin;

import com.elrato.util.MagicBlueprints;
import com.simibubi.create.content.schematics.SchematicItem;
import com.simibubi.create.content.schematics.ServerSchematicLoader;
import com.simibubi.create.content.schematics.table.SchematicTableBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Remembers uploads started at a schematic table holding a Magic Blueprint, so
 * the schematic written for them is turned into a Magic Blueprint.
 */
@Mixin(ServerSchematicLoader.class)
public class ServerSchematicLoaderMixin {

    /**
     * Keyed by player name, so tracking is per player, not per file. A new upload by the same
     * player replaces the earlier mark. The map is static, so all loader instances share it.
     */
    @Unique
    private static final Map<String, Boolean> elrato$magicUploads = new HashMap<>();

    @Inject(method = "handleNewUpload(Lnet/minecraft/server/level/ServerPlayer;Ljava/lang/String;JLnet/minecraft/core/BlockPos;)V",
        at = @At("HEAD"), remap = false)
    private void elrato$trackUpload(ServerPlayer player, String schematic, long size, BlockPos tablePos,
        CallbackInfo ci) {
        // The redirect looks up the owner argument passed to SchematicItem.create, so a mark is
        // only found when that argument equals this name.
        String owner = player.getGameProfile()
            .getName();
        Level level = player.level();
        BlockEntity be = level.getBlockEntity(tablePos);
        // Only slot 0 of the table inventory is read. A missing block entity, or one of another
        // type, counts as not magic.
        boolean magic = be instanceof SchematicTableBlockEntity table
            && MagicBlueprints.isMagic(table.inventory.getStackInSlot(0));
        // Removing the entry on a plain upload clears any leftover mark. For example, if magic
        // upload A starts and then plain upload B starts, B's start removes the mark, so B's item
        // stays plain.
        if (magic)
            elrato$magicUploads.put(owner, true);
        else
            elrato$magicUploads.remove(owner);
    }

    @Redirect(method = "handleFinishedUpload(Lnet/minecraft/server/level/ServerPlayer;Ljava/lang/String;)V",
        at = @At(value = "INVOKE",
            target = "Lcom/simibubi/create/content/schematics/SchematicItem;create(Lnet/minecraft/world/level/Level;Ljava/lang/String;Ljava/lang/String;)Lnet/minecraft/world/item/ItemStack;",
            remap = false),
        remap = false)
    private ItemStack elrato$writeElraTo(Level level, String schematic, String owner) {
        // The stock call still runs first; its result is then either returned unchanged or
        // converted.
        ItemStack written = SchematicItem.create(level, schematic, owner);
        // remove returns null for an unmarked owner, and Boolean.TRUE.equals treats that as false.
        if (Boolean.TRUE.equals(elrato$magicUploads.remove(owner)))
            return MagicBlueprints.asMagic(written);
        return written;
    }

}
