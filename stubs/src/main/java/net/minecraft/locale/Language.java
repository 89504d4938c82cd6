// Stand-in of Minecraft 1.21.1's Language (the host is not served here): the en_us translations of minecraft and
// of each mod the host loads, read from assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();

    static {
        load("minecraft");
    }

    private final Map<String, String> storage = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Minecraft's Language has no such method; each call merges the namespace's keys into the
     * single instance, later files overwriting earlier values.
     */
    public static void load(String namespace) {
        try {
            for (URL file : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(entry -> INSTANCE.storage.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean has(String key) {
        return storage.containsKey(key);
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
