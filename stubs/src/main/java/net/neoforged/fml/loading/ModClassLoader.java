// Stand-in for the host's mod loader: defines the mod and Create through Mixin, with the configs that mods.toml names.
package net.neoforged.fml.loading;

import java.io.*;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public class ModClassLoader extends ClassLoader {
	private static final Pattern MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
	private IMixinTransformer transformer;

	public ModClassLoader(ClassLoader parent) { super(parent); }

	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("com.elrato.") && !name.startsWith("com.simibubi.create.") || findLoadedClass(name) != null)
			return super.loadClass(name, resolve);
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null)
				throw new ClassNotFoundException(name);
			byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private IMixinTransformer transformer() throws IOException {
		if (transformer == null) {
			MixinBootstrap.init();
			try (InputStream in = getResourceAsStream("META-INF/neoforge.mods.toml")) {
				// Finds only a config line right after a [[mixins]] header; NeoForge parses the
				// whole TOML, so other layouts load there but are missed here.
				Matcher config = MIXIN_CONFIG.matcher(new String(in.readAllBytes()));
				while (config.find())
					Mixins.addConfiguration(config.group(1));
			}
			// The side is fixed to client here; NeoForge sets it from the running distribution.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			transformer = ((Service) MixinService.getService()).start();
		}
		return transformer;
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private final Map<IPropertyKey, Object> properties = new HashMap<>();
		private IConsumer<Phase> phases;

		IMixinTransformer start() {
			phases.accept(Phase.DEFAULT);
			return getInternal(IMixinTransformerFactory.class).createTransformer();
		}

		public void wire(Phase phase, IConsumer<Phase> phases) { this.phases = phases; }
		protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
		public String getName() { return "ModClassLoader"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
		public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
		public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
			ClassNode node = new ClassNode();
			new ClassReader(name).accept(node, readerFlags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) properties.getOrDefault(key, defaultValue);
		}

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return Objects.toString(properties.get(key), defaultValue);
		}

		private record Key(String name) implements IPropertyKey { }
	}
}
