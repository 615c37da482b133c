// Replacement for the maker's core library dallelin.core: compressed NBT files.
package dallelin.core.common;

import java.io.File;
import org.apache.logging.log4j.Logger;
import net.minecraft.nbt.*;

public class NBTFile
{
	// A missing or unreadable file reads as an empty compound.
	public static CompoundTag read(File file, Logger logger)
	{
		try
		{
			if (file.isFile() && file.length() > 0) return NbtIo.m_128937_(file);
		}
		catch (Exception error) { logger.error("Could Not Read File: " + file, error); }
		return new CompoundTag();
	}

	public static void write(CompoundTag tag, File file, Logger logger)
	{
		try
		{
			NbtIo.m_128944_(tag, file);
		}
		catch (Exception error) { logger.error("Could Not Write File: " + file, error); }
	}
}
