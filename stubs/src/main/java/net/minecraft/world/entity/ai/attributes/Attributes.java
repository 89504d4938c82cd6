// Stand-in of Minecraft 1.21.1's Attributes (the host is not served here): the attributes the mod names.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> BURNING_TIME = register("generic.burning_time");
    public static final Holder<Attribute> EXPLOSION_KNOCKBACK_RESISTANCE = register("generic.explosion_knockback_resistance");
    public static final Holder<Attribute> MINING_EFFICIENCY = register("player.mining_efficiency");
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed");
    public static final Holder<Attribute> OXYGEN_BONUS = register("generic.oxygen_bonus");
    public static final Holder<Attribute> SNEAKING_SPEED = register("player.sneaking_speed");
    public static final Holder<Attribute> SUBMERGED_MINING_SPEED = register("player.submerged_mining_speed");
    public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = register("player.sweeping_damage_ratio");
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("generic.water_movement_efficiency");

    private Attributes() {
    }

    /**
     * Minecraft registers each attribute in the attribute registry; this only builds a holder that
     * no registry holds.
     */
    private static Holder<Attribute> register(String name) {
        return new Holder.Reference<>(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name)),
                new Attribute("attribute.name." + name));
    }
}
