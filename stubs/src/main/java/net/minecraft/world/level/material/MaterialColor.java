// Stand-in for Minecraft 1.19.4.
package net.minecraft.world.level.material;

public class MaterialColor
{
	public static final MaterialColor f_76398_ = new MaterialColor(0, 0);
	public static final MaterialColor f_76400_ = new MaterialColor(2, 0xF7E9A3);
	public static final MaterialColor f_76401_ = new MaterialColor(3, 0xC7C7C7);
	public static final MaterialColor f_76403_ = new MaterialColor(5, 0xA0A0FF);
	public static final MaterialColor f_76406_ = new MaterialColor(8, 0xFFFFFF);
	public static final MaterialColor f_76407_ = new MaterialColor(9, 0xA4A8B8);
	public static final MaterialColor f_76409_ = new MaterialColor(11, 0x707070);
	public static final MaterialColor f_76410_ = new MaterialColor(12, 0x4040FF);
	public static final MaterialColor f_76411_ = new MaterialColor(13, 0x8F7748);
	public static final MaterialColor f_76413_ = new MaterialColor(15, 0xD87F33);
	public static final MaterialColor f_76414_ = new MaterialColor(16, 0xB24CD8);
	public static final MaterialColor f_76415_ = new MaterialColor(17, 0x6699D8);
	public static final MaterialColor f_76416_ = new MaterialColor(18, 0xE5E533);
	public static final MaterialColor f_76417_ = new MaterialColor(19, 0x7FCC19);
	public static final MaterialColor f_76418_ = new MaterialColor(20, 0xF27FA5);
	public static final MaterialColor f_76419_ = new MaterialColor(21, 0x4C4C4C);
	public static final MaterialColor f_76420_ = new MaterialColor(22, 0x999999);
	public static final MaterialColor f_76421_ = new MaterialColor(23, 0x4C7F99);
	public static final MaterialColor f_76422_ = new MaterialColor(24, 0x7F3FB2);
	public static final MaterialColor f_76361_ = new MaterialColor(25, 0x334CB2);
	public static final MaterialColor f_76362_ = new MaterialColor(26, 0x664C33);
	public static final MaterialColor f_76363_ = new MaterialColor(27, 0x667F33);
	public static final MaterialColor f_76364_ = new MaterialColor(28, 0x993333);
	public static final MaterialColor f_76365_ = new MaterialColor(29, 0x191919);
	public final int f_76396_;
	public final int f_76395_;

	private MaterialColor(int id, int color)
	{
		this.f_76395_ = id;
		this.f_76396_ = color;
	}
}
