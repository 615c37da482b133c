// Stand-in for Minecraft 1.19.4. The host makes one, then sets its level and player.
package net.minecraft.client;

import java.io.File;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft
{
	private static Minecraft f_90981_;
	public final File f_91069_;
	public final Font f_91062_ = new Font();
	private final ItemRenderer f_90995_ = new ItemRenderer();
	public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	private final TextureManager f_90987_ = new TextureManager();
	private final BlockColors f_91040_ = new BlockColors();
	private final ItemColors f_91041_ = new ItemColors();
	private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();

	public Minecraft(File gameDirectory)
	{
		f_90981_ = this;
		this.f_91069_ = gameDirectory;
	}

	public static Minecraft m_91087_() { return f_90981_; }

	/**
	 * A null screen stays null here, while the game instead opens the title screen when no level
	 * is loaded or the death screen when the player is dead. Screens are sized to CANVAS.
	 */
	public void m_91152_(Screen screen)
	{
		if (this.f_91080_ != null) this.f_91080_.m_7861_();
		this.f_91080_ = screen;
		if (screen != null) screen.m_6575_(this, GuiComponent.CANVAS.getWidth(), GuiComponent.CANVAS.getHeight());
	}

	// Leaving the world: Forge's logging-out event, then no level, player or screen.
	public void m_91399_()
	{
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(this.f_91072_, this.f_91074_));
		m_91152_(null);
		this.f_91073_ = null;
		this.f_91074_ = null;
	}

	public ItemRenderer m_91291_() { return this.f_90995_; }

	public TextureManager m_91097_() { return this.f_90987_; }

	public BlockColors m_91298_() { return this.f_91040_; }

	public ItemColors getItemColors() { return this.f_91041_; }

	public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return this.atlases.computeIfAbsent(atlas, TextureAtlas::new)::m_118316_; }
}
