/*
 * Keeps the client's embroidery designs in one shared instance with five maps: saved personal
 * designs, favourites, session imports, designs downloaded from the web, and work-in-progress
 * projects. The static accessors read or change these maps, and changes to personal designs,
 * favourites or projects set a dirty flag. loadData must run first: it fixes the save folder,
 * reads embroidery.dat and projects.dat, then downloads designs from two addresses, including sets
 * tied to today's date. saveData rewrites both files, but only after a load and only when
 * something has changed.
 */
package dallelin.multibeds.client.misc;

import com.google.common.io.ByteStreams;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.NBTFile;
import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.common.misc.Embroidery;

@OnlyIn(Dist.CLIENT)
public class EmbroideryData
{
	public static final EmbroideryData INSTANCE = new EmbroideryData();

	/**
	 * Saved designs keyed by plain name, written to embroidery.dat as share-tag strings.
	 */
	private final HashMap<String, Embroidery> personal = new HashMap<>();
	/**
	 * Keys carry a prefix before the first colon. "per:" keys point at the personal design of that
	 * name, and "inc:" keys hold a null design. Only the keys are saved.
	 */
	private final HashMap<String, Embroidery> favorite = new HashMap<>();
	/**
	 * Never saved. It is filled by addSessionItem and, on load, by ByteArrayImport entries under
	 * "imp:" names. Loading does not clear it.
	 */
	private final HashMap<String, Embroidery> session = new HashMap<>();
	/**
	 * Filled only from downloaded JSON and never saved.
	 */
	private final HashMap<String, Embroidery> webpage = new HashMap<>();
	private final HashMap<String, WIPProject> projects = new HashMap<>();
	/**
	 * Session and web changes leave this flag alone, so they never cause a write.
	 */
	private boolean needsSaving = false;
	/**
	 * Set only at the end of loadPersistentData. saveData refuses to run before that, so empty
	 * maps never overwrite the files.
	 */
	private boolean isLoaded = false;
	/**
	 * Stays null until loadPersistentData runs; getSaveFile builds both file paths from it.
	 */
	private String saveDir = null;

	public static boolean has(String name)
	{
		return INSTANCE.personal.containsKey(name);
	}

	public static void save(String name, Embroidery embroidery)
	{
		// Replaces any design of the same name. The replace below only updates a favourite that
		// already exists and never adds one.
		INSTANCE.personal.put(name, embroidery);
		// A favourite of this design shows the new one at once.
		INSTANCE.favorite.replace("per:" + name, embroidery);
		INSTANCE.needsSaving = true;
	}

	public static void delete(String name)
	{
		INSTANCE.personal.remove(name);
		INSTANCE.needsSaving = true;
	}

	public static Set<String> getNames()
	{
		// A live view of the map's keys, so removing through it also removes the design.
		return INSTANCE.personal.keySet();
	}

	public static Embroidery get(String name)
	{
		return INSTANCE.personal.get(name);
	}

	public static void favorite(String name, Embroidery embroidery)
	{
		INSTANCE.favorite.put(name, embroidery);
		INSTANCE.needsSaving = true;
	}

	public static void unfavorite(String name)
	{
		INSTANCE.favorite.remove(name);
		INSTANCE.needsSaving = true;
	}

	public static Set<String> getFavorites()
	{
		return INSTANCE.favorite.keySet();
	}

	public static Embroidery getFavorite(String name)
	{
		return INSTANCE.favorite.get(name);
	}

	public static void addSessionItem(String name, Embroidery embroidery)
	{
		INSTANCE.session.put(name,embroidery);
	}

	public static Set<String> getSessionItems()
	{
		return INSTANCE.session.keySet();
	}

	public static Embroidery getSessionItem(String name)
	{
		return INSTANCE.session.get(name);
	}

	public static Set<String> getWebItems()
	{
		return INSTANCE.webpage.keySet();
	}

	public static Embroidery getWebItem(String name)
	{
		return INSTANCE.webpage.get(name);
	}

	public static boolean hasProject(String name)
	{
		return INSTANCE.projects.containsKey(name);
	}

	public static void saveProject(String name, WIPProject project)
	{
		INSTANCE.projects.put(name, project);
		INSTANCE.needsSaving = true;
	}

	public static void deleteProject(String name)
	{
		INSTANCE.projects.remove(name);
		INSTANCE.needsSaving = true;
	}

	public static Set<String> getProjects()
	{
		return INSTANCE.projects.keySet();
	}

	public static WIPProject getProject(String name)
	{
		return INSTANCE.projects.get(name);
	}

	public void saveData()
	{
		if (!this.isLoaded)
		{
			MultiBeds.LOGGER.error("Attempted to save Embroidery Data when nothing is loaded");
			return;
		}

		if (this.needsSaving)
		{
			CompoundTag fileNBT = new CompoundTag();

			for (Map.Entry<String, Embroidery> entry : this.personal.entrySet())
			{
				// Each design is stored under its own name, beside the two reserved keys added
				// below.
				fileNBT.m_128359_(entry.getKey(), entry.getValue().buildShareTag());
			}

			ListTag favoritesNBT = new ListTag();
			// Only the keys are written. On load, "per:" keys are linked back to personal designs
			// by name.
			for (String name : getFavorites())
			{
				favoritesNBT.add(StringTag.m_129297_(name));
			}
			fileNBT.m_128365_("FavoritesList", favoritesNBT);
			// Empty section; entries placed here are loaded as byte-array imports
			fileNBT.m_128365_("ByteArrayImport", new CompoundTag());

			NBTFile.write(fileNBT, getSaveFile(false), MultiBeds.LOGGER);

			// Uses a fresh tag so projects.dat holds only projects.
			fileNBT = new CompoundTag();

			for (Map.Entry<String, WIPProject> entry : this.projects.entrySet())
			{
				fileNBT.m_128365_(entry.getKey(), entry.getValue().writeToNbt());
			}

			NBTFile.write(fileNBT, getSaveFile(true), MultiBeds.LOGGER);

			// Cleared only after both files have been written.
			this.needsSaving = false;
		}
	}

	/**
	 * Loads local files first, then the network. Each download blocks until it finishes or fails.
	 */
	public void loadData()
	{
		this.loadPersistentData();
		this.loadUrlData();
	}

	private void loadPersistentData()
	{
		MultiBeds.LOGGER.info("Loading Embroidery Data");

		// Gives a path such as <game dir>/.persistent/multibeds.
		this.saveDir = FMLPaths.GAMEDIR.get().toString() + File.separator + ".persistent" + File.separator + "multibeds";

		this.personal.clear();
		this.favorite.clear();

		CompoundTag fileNBT = NBTFile.read(getSaveFile(false), MultiBeds.LOGGER);
		ListTag favoritesNBT = null;
		CompoundTag importNBT = null;

		// Every other key is decoded as a share tag. Entries that fail to decode are skipped
		// without a message.
		for (String name : fileNBT.m_128431_())
		{
			if (name.equals("FavoritesList") && (fileNBT.m_128423_(name) instanceof ListTag))
			{
				favoritesNBT = fileNBT.m_128437_("FavoritesList", 8);
				continue;
			}
			else if (name.equals("ByteArrayImport") && (fileNBT.m_128423_(name) instanceof CompoundTag))
			{
				importNBT = fileNBT.m_128469_(name);
			}

			try
			{
				Pair<String, Embroidery> data = Embroidery.fromShareTag(fileNBT.m_128461_(name));
				if (data != null)
				{
					this.personal.put(name, data.getValue());
				}
			}
			catch (Exception ignore) {}
		}

		// Favourites are resolved after the loop, so every personal design is already loaded
		// whatever the key order.
		if (favoritesNBT != null)
		{
			for (int index = 0; index < favoritesNBT.size(); index++)
			{
				String entry = favoritesNBT.m_128778_(index);
				// Split at the first colon only: the design's own name may hold more colons.
				String[] name = entry.split(":", 2);
				// Entries with no colon are dropped. For example, "per:Bed:Blue" is kept only if a
				// personal design named "Bed:Blue" exists.
				if (name.length == 2)
				{
					// The prefix is compared without regard to case, but the key is stored exactly
					// as written.
					if (name[0].equalsIgnoreCase("inc")) this.favorite.put(entry, null);
					else if (name[0].equalsIgnoreCase("per") && this.personal.containsKey(name[1])) this.favorite.put(entry, this.personal.get(name[1]));
				}
			}
		}

		if (importNBT != null)
		{
			for (String name : importNBT.m_128431_())
			{
				try
				{
					// Every import is decoded with palette byte 0.
					Embroidery embroidery = Embroidery.fromUncompressed((byte) 0, importNBT.m_128463_(name));
					// Append underscores until the name is not taken by another session item
					for (name = "imp:" + name; this.session.containsKey(name); name += "_");
					// For example, an import named star is stored as imp:star_ when imp:star is
					// already taken.
					this.session.put(name, embroidery);
				}
				catch (Exception ignore) {}
			}
		}

		this.projects.clear();

		fileNBT = NBTFile.read(getSaveFile(true), MultiBeds.LOGGER);

		for (String name : fileNBT.m_128431_())
		{
			try
			{
				// A project that fails to decode is left out, and the others still load.
				this.projects.put(name, WIPProject.fromNbtTag(fileNBT.m_128469_(name)));
			}
			catch (Exception ignore) {}
		}

		this.isLoaded = true;

		MultiBeds.LOGGER.info("Finished Loading Embroidery Data");
	}

	/**
	 * Creates the folder and any missing file, so both reads in loadPersistentData always find a
	 * file. saveDir must already be set, which the isLoaded check in saveData guarantees.
	 */
	private File getSaveFile(boolean projects)
	{
		File file = new File(this.saveDir);
		if (!file.exists()) file.mkdirs();

		file = new File(this.saveDir, projects ? "projects.dat" : "embroidery.dat");

		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch (Exception error)
			{
				MultiBeds.LOGGER.error("Could Not Read or Create File: " + file, error);
			}

			// Gives a new file an empty compound instead of leaving it with no content.
			NBTFile.write(new CompoundTag(), file, MultiBeds.LOGGER);
		}

		return file;
	}

	/**
	 * Both sources fill the same map, so a name from the second replaces the same name from the
	 * first.
	 */
	private void loadUrlData()
	{
		this.process("https://designs-one.example/raw");
		this.process("https://designs-two.example/raw");
	}

	@SuppressWarnings("unchecked")
	private void process(String address)
	{
		Map<String, Object> json = null;
		try
		{
			URL url = new URL(address);
			try (InputStream con = url.openStream())
			{ json = new Gson().fromJson(new String(ByteStreams.toByteArray(con), StandardCharsets.UTF_8), Map.class); }
		}
		catch (Exception error) {}

		if (json != null)
		{
			for (Map.Entry<String, Object> entry : json.entrySet())
			{
				// Only string values are designs. Nested objects such as previews and timed are
				// skipped here.
				if (entry.getValue() instanceof String)
				{
					try
					{
						Pair<String, Embroidery> data = Embroidery.fromShareTag((String) entry.getValue());
						if (data != null) this.webpage.put(entry.getKey(), data.getValue());
					}
					catch (Exception ignore) {}
				}
			}

			try
			{
				// If "previews" is missing, loadSet gets null and throws; the exception is caught
				// here.
				this.loadSet((Map<String, String>) json.get("previews"));
			}
			catch (Exception ignore) {}

			try
			{
				this.processTimed((Map<String, Object>) json.get("timed"), json);
			}
			catch (Exception ignore) {}
		}
	}

	@SuppressWarnings("unchecked")
	private void processTimed(Map<String, Object> timed, Map<String, Object> json)
	{
		if (timed != null)
		{
			int month = Calendar.getInstance().get(Calendar.MONTH) + 1; // Calendar months are zero-based
			// Today's day of the month, in the default time zone.
			int day = Calendar.getInstance().get(Calendar.DATE);

			for (String date : timed.keySet())
			{
				boolean inRange = false;

				if (date.contains("-"))
				{
					String[] range = date.split("-");
					String[] start_month_day = range[0].split("/");
					String[] end_month_day = range[1].split("/");
					try
					{
						int start_month = Integer.parseInt(start_month_day[0]);
						int start_day = Integer.parseInt(start_month_day[1]);
						int end_month = Integer.parseInt(end_month_day[0]);
						int end_day = Integer.parseInt(end_month_day[1]);

						// Month and day compare together as month * 100 + day. A start after the end means
						// the range wraps past December, e.g. 12/20-1/5 matches 12/25 and 1/3 but not 1/6.
						int today = month * 100 + day, start = start_month * 100 + start_day, end = end_month * 100 + end_day;
						inRange = start > end ? today >= start || today <= end : today >= start && today <= end;
					}
					catch (Exception ignore) {}
				}
				else
				{
					String[] month_day = date.split("/");
					try
					{
						// For example, "3/14" matches only on March 14. A key that cannot be
						// parsed leaves inRange false.
						if (month == Integer.parseInt(month_day[0]) && day == Integer.parseInt(month_day[1])) inRange = true;
					}
					catch (Exception ignore) {}
				}

				if (inRange)
				{
					// The set is read from the top level of the document under the date key, not
					// from inside timed.
					this.loadSet((Map<String, String>) json.get(date));
				}
			}
		}
	}

	private void loadSet(Map<String, String> set)
	{
		// A later entry with the same name replaces an earlier one, and entries that fail to
		// decode are skipped.
		for (Map.Entry<String, String> entry : set.entrySet())
		{
			try
			{
				Pair<String, Embroidery> data = Embroidery.fromShareTag(entry.getValue());
				if (data != null) this.webpage.put(entry.getKey(), data.getValue());
			}
			catch (Exception ignore) {}
		}
	}
}
