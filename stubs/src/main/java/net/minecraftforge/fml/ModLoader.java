// Stand-in for Forge's mod loading: constructs each mod on the class path, registers its event subscribers and loads its configs.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    /** Each class-path root (a folder or a jar) holding META-INF/mods.toml is a mod. */
    public static void loadMods(Path configDir) throws IOException, ReflectiveOperationException, URISyntaxException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            Path modsToml = Path.of(uri);
            Path root = modsToml.getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (String name : files.map(file -> root.relativize(file).toString())
                        .filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."))
                        .sorted().toList()) {
                    classes.add(Class.forName(name, false, loader));
                }
            }
            List<Config> mods = TomlFormat.instance().createParser().parse(Files.readString(modsToml)).get("mods");
            for (Config mod : mods) {
                String modId = mod.get("modId");
                for (Class<?> type : classes) {
                    Mod annotation = type.getAnnotation(Mod.class);
                    if (annotation != null && annotation.value().equals(modId)) type.getDeclaredConstructor().newInstance();
                }
                Files.createDirectories(configDir);
                // This stub loads every config type from configDir, while Forge keeps SERVER
                // configs in each world's serverconfig folder.
                ModLoadingContext.get().configs.forEach((type, spec) ->
                        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
                ModLoadingContext.get().configs.clear();
            }
            // Once per root, however many mods its mods.toml lists
            for (Class<?> type : classes) {
                // Forge filters subscribers by mod id, side and bus, but this stub registers every
                // marked class on the game bus.
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
            }
        }
    }
}
