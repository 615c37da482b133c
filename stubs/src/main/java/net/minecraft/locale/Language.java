// Stand-in for Minecraft 1.19.4.
package net.minecraft.locale;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.jar.JarEntry;
import com.google.gson.*;

public class Language
{
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	public static synchronized Language m_128107_()
	{
		if (instance == null)
		{
			instance = new Language();
			instance.load();
		}
		return instance;
	}

	public String m_6834_(String key) { return this.entries.getOrDefault(key, key); }

	private void load()
	{
		try
		{
			Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements())
			{
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol()))
				{
					File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
					if (namespaces != null) for (File ns : namespaces) read(ns.toPath().resolve("lang/en_us.json").toFile());
				}
				else if ("jar".equals(root.getProtocol()))
				{
					var jar = ((JarURLConnection) root.openConnection()).getJarFile();
					for (JarEntry entry : java.util.Collections.list(jar.entries()))
					{
						if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) try (InputStream in = jar.getInputStream(entry)) { read(in); }
					}
				}
			}
		}
		catch (Exception e) { throw new IllegalStateException("Could not read the language files", e); }
	}

	private void read(File file) throws Exception
	{
		if (file.isFile()) try (InputStream in = Files.newInputStream(file.toPath())) { read(in); }
	}

	private void read(InputStream in)
	{
		JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		json.entrySet().forEach(e -> this.entries.put(e.getKey(), e.getValue().getAsString()));
	}
}
