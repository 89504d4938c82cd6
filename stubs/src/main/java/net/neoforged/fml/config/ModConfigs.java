// Stand-in of NeoForge 21.1's ModConfigs (the host is not served here): the configs registered for each mod.
package net.neoforged.fml.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModConfigs {
    private static final Map<String, List<ModConfig>> CONFIGS = new HashMap<>();

    private ModConfigs() {
    }

    public static void register(String modId, ModConfig config) {
        CONFIGS.computeIfAbsent(modId, id -> new ArrayList<>()).add(config);
    }

    public static List<ModConfig> getModConfigs(String modId) {
        return List.copyOf(CONFIGS.getOrDefault(modId, List.of()));
    }
}
