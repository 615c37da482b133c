// Stand-in for Forge 45.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

// Values live in a small TOML file: "[section]", "# comment" and "key = value" lines.
public class ForgeConfigSpec
{
	private final List<ConfigValue<?>> values;
	private Path file;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	// Reads the file if it is there (values missing or of the wrong kind keep their defaults), then writes it back whole.
	public synchronized void load(Path file)
	{
		this.file = file;
		Map<String, String> read = new HashMap<>();
		String section = "";
		try
		{
			for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of())
			{
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.startsWith("[")) section = line.substring(1, line.length() - 1) + ".";
				else if (!line.startsWith("#") && eq > 0) read.put(section + line.substring(0, eq).trim(), line.substring(eq + 1).trim().replace("\"", ""));
			}
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
		for (ConfigValue<?> value : values) if (read.containsKey(value.path)) value.parse(read.get(value.path));
		save();
	}

	synchronized void save()
	{
		StringBuilder out = new StringBuilder();
		String section = null;
		for (ConfigValue<?> value : values)
		{
			int dot = value.path.lastIndexOf('.');
			if (!value.path.substring(0, dot + 1).equals(section) && !(section = value.path.substring(0, dot + 1)).isEmpty()) out.append("\n[").append(section, 0, dot).append("]\n");
			if (value.comment != null) for (String line : value.comment) out.append("\t# ").append(line).append('\n');
			Object v = value.get();
			out.append('\t').append(value.path.substring(dot + 1)).append(" = ").append(v instanceof Enum ? "\"" + v + "\"" : v).append('\n');
		}
		try
		{
			Files.createDirectories(file.getParent());
			Files.writeString(file, out.toString().trim() + "\n");
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public static class Builder
	{
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String[] comment;

		/**
		 * This stub does not attach a pending comment to the section, so it stays for the next
		 * define and lands on that value, while Forge puts it on the section.
		 */
		public Builder push(String name) { path.add(name); return this; }

		public Builder pop() { path.remove(path.size() - 1); return this; }

		public Builder comment(String... comment) { this.comment = comment; return this; }

		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(this, name, defaultValue)); }

		public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(new EnumValue<>(this, name, defaultValue)); }

		private <C extends ConfigValue<?>> C add(C value)
		{
			values.add(value);
			comment = null;
			return value;
		}

		public ForgeConfigSpec build()
		{
			ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T>
	{
		private final String path;
		private final String[] comment;
		private final T defaultValue;
		private T value;
		private ForgeConfigSpec spec;

		ConfigValue(Builder builder, String name, T defaultValue)
		{
			this.path = String.join(".", builder.path) + (builder.path.isEmpty() ? "" : ".") + name;
			this.comment = builder.comment;
			this.defaultValue = this.value = defaultValue;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		void parse(String text)
		{
			try
			{
				// Enum names match case-sensitively here, while Forge's defineEnum ignores case by
				// default.
				if (defaultValue instanceof Enum e) value = (T) Enum.valueOf(e.getDeclaringClass(), text);
				else value = (T) (text.equals("true") ? Boolean.TRUE : text.equals("false") ? Boolean.FALSE : defaultValue);
			}
			catch (IllegalArgumentException e) { value = defaultValue; }
		}

		@Override
		public T get() { return value; }

		// Forge's config files save themselves on every change.
		public void set(T value)
		{
			this.value = value;
			spec.save();
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(Builder builder, String name, boolean defaultValue) { super(builder, name, defaultValue); }
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T>
	{
		EnumValue(Builder builder, String name, T defaultValue) { super(builder, name, defaultValue); }
	}
}
