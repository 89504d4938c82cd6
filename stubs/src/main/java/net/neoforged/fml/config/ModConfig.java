// Stand-in of NeoForge 21.1's ModConfig (the host is not served here): one config file of a mod, read and
// written with night-config's TOML.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final Path fullPath;
    private LoadedConfig loadedConfig;

    public ModConfig(Type type, ModConfigSpec spec, Path fullPath) {
        this.type = type;
        this.spec = spec;
        this.fullPath = fullPath;
    }

    public Type getType() {
        return type;
    }

    public Path getFullPath() {
        return fullPath;
    }

    public LoadedConfig getLoadedConfig() {
        return loadedConfig;
    }

    /** Reads the file into the spec's values, then writes it back, so a missing file gets the defaults. */
    public void load() {
        try {
            Files.createDirectories(fullPath.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(fullPath, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        config.load();
        spec.load(config);
        loadedConfig = new LoadedConfig(config, spec);
        loadedConfig.save();
    }

    public record LoadedConfig(CommentedFileConfig config, ModConfigSpec spec) {
        /** Writes the spec's current values to the file. */
        public void save() {
            spec.save(config);
            config.save();
        }
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP
    }
}
