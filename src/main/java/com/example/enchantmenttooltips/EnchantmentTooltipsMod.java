/*
 * Entry point of the mod: on construction it registers the client-only config spec under its own
 * file name, so settings load only on the client.
 */
package com.example.enchantmenttooltips;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(EnchantmentTooltipsMod.MODID)
public final class EnchantmentTooltipsMod {
    public static final String MODID = "exactenchantments";
    public static final String CLIENT_CONFIG_FILE = "exact-enchantments-client.toml";

    public EnchantmentTooltipsMod(IEventBus modEventBus, ModContainer modContainer) {
        // The CLIENT type keeps these settings per player and out of server config sync.
        modContainer.registerConfig(ModConfig.Type.CLIENT, TooltipConfig.SPEC, CLIENT_CONFIG_FILE);
    }
}
