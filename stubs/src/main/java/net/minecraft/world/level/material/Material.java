// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.material;

public final class Material
{
	public static final Material f_76296_ = new Material(MaterialColor.f_76398_, true);
	public static final Material f_76305_ = new Material(MaterialColor.f_76410_, true);
	public static final Material f_76310_ = new Material(MaterialColor.f_76398_, false);
	public static final Material f_76272_ = new Material(MaterialColor.f_76401_, false);
	public static final Material f_76275_ = new Material(MaterialColor.f_76398_, false);
	public static final Material f_76276_ = new Material(MaterialColor.f_76403_, false);
	public static final Material f_76313_ = new Material(MaterialColor.f_76407_, false);
	public static final Material f_76317_ = new Material(MaterialColor.f_76400_, false);
	public static final Material f_76278_ = new Material(MaterialColor.f_76409_, false);
	public static final Material f_76320_ = new Material(MaterialColor.f_76411_, false);
	public static final Material f_76321_ = new Material(MaterialColor.f_76411_, false);
	private final MaterialColor color;
	private final boolean replaceable;

	private Material(MaterialColor color, boolean replaceable)
	{
		this.color = color;
		this.replaceable = replaceable;
	}

	public boolean m_76336_() { return this.replaceable; }

	public MaterialColor m_76339_() { return this.color; }
}
