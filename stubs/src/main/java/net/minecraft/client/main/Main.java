// Stand-in of the host (Minecraft 1.21.1 with NeoForge 21.1 is not served here): the example game client. It
// loads the mod as NeoForge does on the client, shows two enchanted items' tooltips, then opens the mod's config
// screen as the mod list does and writes it to a PNG.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfigs;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

public final class Main {
    private static final int GUI_SCALE = 2;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        URL modsToml = Main.class.getResource("/META-INF/neoforge.mods.toml");
        Config mod;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            mod = new TomlParser().parse(reader).<List<Config>>get("mods").getFirst();
        }
        String modId = mod.get("modId");
        System.out.println("Loading " + mod.get("displayName") + " " + mod.get("version") + " (" + modId + ")");
        IEventBus modBus = new EventBus();
        ModContainer container = new ModContainer(modId);
        loadModClasses(Path.of(modsToml.toURI()).getParent().getParent(), modId, modBus, container);

        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        Enchantments.bootstrap(enchantments);
        enchantments.bindTag(EnchantmentTags.TOOLTIP_ORDER, Stream.of(Enchantments.PROTECTION, Enchantments.SHARPNESS, Enchantments.UNBREAKING)
                .map(enchantments::getHolderOrThrow).toList());
        Item.TooltipContext context = Item.TooltipContext.of(HolderLookup.Provider.create(Stream.of(enchantments)));

        ItemEnchantments.Mutable swordEnchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        swordEnchantments.set(enchantments.getHolderOrThrow(Enchantments.SHARPNESS), 5);
        swordEnchantments.set(enchantments.getHolderOrThrow(Enchantments.UNBREAKING), 3);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.set(DataComponents.ENCHANTMENTS, swordEnchantments.toImmutable());
        printTooltip(sword, context);

        ItemEnchantments.Mutable bookEnchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        bookEnchantments.set(enchantments.getHolderOrThrow(Enchantments.PROTECTION), 4);
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        book.set(DataComponents.STORED_ENCHANTMENTS, bookEnchantments.toImmutable());
        printTooltip(book, context);

        // The mod list's Config button: the factory the mod registered, given the container and the mod list.
        Minecraft minecraft = Minecraft.getInstance();
        Screen modList = new Screen(Component.literal("Mods")) {
        };
        minecraft.setScreen(modList);
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        minecraft.setScreen(factory.createScreen(container, modList));
        minecraft.resizeDisplay(640, 360);
        BufferedImage image = new BufferedImage(640 * GUI_SCALE, 360 * GUI_SCALE, BufferedImage.TYPE_INT_ARGB);
        minecraft.screen.render(new GuiGraphics(image, GUI_SCALE), -1, -1, 0.0F);
        Path png = Path.of("screenshots", "config-screen.png").toAbsolutePath();
        Files.createDirectories(png.getParent());
        ImageIO.write(image, "png", png.toFile());
        System.out.println("Config screen: " + png);
        ModConfigs.getModConfigs(modId).forEach(config -> System.out.println("Config file: " + config.getFullPath().toAbsolutePath()));
    }

    /** Constructs the mod's client @Mod classes and registers its client @EventBusSubscriber classes on the game bus. */
    private static void loadModClasses(Path root, String modId, IEventBus modBus, ModContainer container) throws Exception {
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        for (Path classFile : classFiles) {
            String name = root.relativize(classFile).toString().replace(classFile.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
            Mod modAnnotation = type.getAnnotation(Mod.class);
            if (modAnnotation != null && modAnnotation.value().equals(modId) && Arrays.asList(modAnnotation.dist()).contains(Dist.CLIENT)) {
                // This stub uses the first public constructor and passes Dist.CLIENT for any
                // parameter that is neither the bus nor the container. NeoForge requires exactly
                // one public constructor and rejects unsupported parameter types.
                Constructor<?> constructor = type.getConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : Dist.CLIENT)
                        .toArray());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                // This stub puts every matching subscriber on the game bus, whatever its bus
                // attribute says; NeoForge 21.1 registers subscribers marked for the mod bus on
                // the mod's own bus.
                NeoForge.EVENT_BUS.register(type);
            }
        }
    }

    private static void printTooltip(ItemStack stack, Item.TooltipContext context) {
        System.out.println();
        stack.getTooltipLines(context).forEach(line -> System.out.println(line.getString()));
    }
}
