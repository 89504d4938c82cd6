/*
 * Client-only entry point that registers a config screen factory, letting the mod list open
 * TooltipConfigScreen.
 */
package com.example.enchantmenttooltips.client;

import com.example.enchantmenttooltips.EnchantmentTooltipsMod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = EnchantmentTooltipsMod.MODID, dist = Dist.CLIENT)
public final class EnchantmentTooltipsModClient {
    public EnchantmentTooltipsModClient(ModContainer modContainer) {
        // The constructor reference is called whenever the config screen is requested.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, TooltipConfigScreen::new);
    }

}
