// Stand-in for Minecraft 1.19.4.
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;
import net.minecraft.locale.Language;

public class I18n
{
	public static String m_118938_(String key, Object... args)
	{
		String text = Language.m_128107_().m_6834_(key);
		try
		{
			return String.format(text, args);
		}
		catch (IllegalFormatException e) { return "Format error: " + text; }
	}

}
