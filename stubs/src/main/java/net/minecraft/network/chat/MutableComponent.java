// Stand-in for Minecraft 1.19.4.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.Language;

public class MutableComponent implements Component
{
	private final String text;
	private final boolean translatable;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, boolean translatable)
	{
		this.text = text;
		this.translatable = translatable;
	}

	public MutableComponent m_7220_(Component sibling)
	{
		this.siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder(this.translatable ? Language.m_128107_().m_6834_(this.text) : this.text);
		for (Component sibling : this.siblings) sb.append(sibling.getString());
		return sb.toString();
	}

	/**
	 * Returns the rendered text, while Minecraft's toString dumps the contents and siblings.
	 */
	@Override
	public String toString() { return getString(); }
}
