// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType
{
	public static final SoundType f_56736_ = of("wood");
	public static final SoundType f_56745_ = of("wool");
	private final float volume, pitch;
	private final SoundEvent breakSound;

	// Only the break sound is ever played here.
	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
	{
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
	}

	private static SoundType of(String name)
	{
		String prefix = "block." + name + ".";
		return new SoundType(1.0F, 1.0F, event(prefix + "break"), event(prefix + "step"), event(prefix + "place"), event(prefix + "hit"), event(prefix + "fall"));
	}

	private static SoundEvent event(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }

	public float m_56773_() { return this.volume; }

	public float m_56774_() { return this.pitch; }

	public SoundEvent m_56775_() { return this.breakSound; }
}
