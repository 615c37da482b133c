// Replacement for the maker's core library dallelin.core: text helpers.
package dallelin.core.common;

import java.util.List;
import net.minecraft.network.chat.Component;

public class StringUtil
{
	// One tooltip line per line break; a written "\n" in a lang value counts as a break too.
	public static void multiLineTooltip(String text, List<Component> lines)
	{
		for (String line : text.split("\\r?\\n|\\\\n")) lines.add(Component.m_237113_(line));
	}
}
