// Stand-in of NeoForge 21.1's ItemTooltipEvent (the host is not served here): posted on the game bus once an
// item's tooltip lines are built; listeners may change the list.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final List<Component> toolTip;
    private final Item.TooltipContext context;

    public ItemTooltipEvent(ItemStack itemStack, List<Component> toolTip, Item.TooltipContext context) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
        this.context = context;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }

    public Item.TooltipContext getContext() {
        return context;
    }
}
