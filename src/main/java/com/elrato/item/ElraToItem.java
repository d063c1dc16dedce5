/*
 * Extends Create's schematic item and replaces its tooltip. When the isFilled check passes, the
 * inherited tooltip lines come first and a filled line follows; otherwise only an empty line is
 * shown. A description line ends the tooltip in both cases.
 */
package com.elrato.item;

import com.elrato.util.MagicBlueprints;
import com.simibubi.create.content.schematics.SchematicItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * A Create schematic item with its own tooltip for the filled and empty states.
 */
public class ElraToItem extends SchematicItem {

    public ElraToItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        if (MagicBlueprints.isFilled(stack)) {
            // The superclass lines are added only for filled stacks, so an empty blueprint shows
            // none of the inherited schematic text.
            super.appendHoverText(stack, context, tooltip, flag);
            tooltip.add(Component.translatable("item.elrato.magic_blueprint.filled")
                .withStyle(ChatFormatting.LIGHT_PURPLE));
        } else {
            tooltip.add(Component.translatable("item.elrato.magic_blueprint.empty")
                .withStyle(ChatFormatting.GRAY));
        }
        tooltip.add(Component.translatable("item.elrato.magic_blueprint.desc")
            .withStyle(ChatFormatting.DARK_PURPLE));
    }
}
