// Stand-in for NeoForge's mod loading, as far as this mod needs it: the system class loader that
// applies the mixin configs named by META-INF/neoforge.mods.toml with Mixin itself, before the
// target classes load. Classes of the class path are loaded child-first and passed through Mixin's
// transformer; the JDK, Mixin, ASM and this package stay with the parent.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.asm.",
            MixinClassLoader.class.getPackageName() + "."};
    /**
     * Takes every config = "..." line in the file, where NeoForge reads mixin configs only from
     * [[mixins]] entries.
     */
    private static final Pattern MIXIN_CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
    private IMixinTransformer transformer;
    private boolean starting;

    static {
        registerAsParallelCapable();
    }

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                URL url = getParent().getResource(name.replace('.', '/') + ".class");
                boolean parentFirst = url == null || url.getProtocol().equals("jrt");
                for (String prefix : PARENT_FIRST) parentFirst |= name.startsWith(prefix);
                if (parentFirst) return super.loadClass(name, resolve);
                byte[] bytes;
                try (InputStream in = url.openStream()) {
                    bytes = transform(name, in.readAllBytes());
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    private byte[] transform(String name, byte[] bytes) throws IOException {
        if (transformer == null && !starting) {
            starting = true;
            MixinBootstrap.init();
            for (URL toml : Collections.list(getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = toml.openStream()) {
                    Matcher config = MIXIN_CONFIG.matcher(new String(in.readAllBytes()));
                    while (config.find()) Mixins.addConfiguration(config.group(1));
                }
            }
            MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return transformer == null ? bytes
                : transformer.transformClassBytes(name, name, bytes);
    }
}
