// Stand-in for The One Probe (1.19.4).
package mcjty.theoneprobe.apiimpl;

import java.util.*;
import java.util.function.Function;
import mcjty.theoneprobe.api.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.InterModComms;

// Host side of The One Probe: takes the "getTheOneProbe" IMC functions and asks its providers about a block.
public class TheOneProbeImp implements ITheOneProbe
{
	public static final TheOneProbeImp INSTANCE = new TheOneProbeImp();

	public final List<IProbeInfoProvider> providers = new ArrayList<>();

	@Override
	public void registerProvider(IProbeInfoProvider provider)
	{
		providers.removeIf(old -> old.getID().equals(provider.getID()));
		providers.add(provider);
	}

	@SuppressWarnings("unchecked")
	public void processIMC()
	{
		InterModComms.getMessages("theoneprobe").filter(message -> message.method().equals("getTheOneProbe"))
			.forEach(message -> ((Function<ITheOneProbe, Void>) message.messageSupplier().get()).apply(this));
	}

	// Host: the probe's text lines for the block at pos.
	public List<Component> probe(ProbeMode mode, Player player, Level level, BlockPos pos)
	{
		List<Component> lines = new ArrayList<>();
		IProbeInfo info = new IProbeInfo()
		{
			@Override
			public IProbeInfo text(Component text) { lines.add(text); return this; }
		};
		for (IProbeInfoProvider provider : providers) provider.addProbeInfo(mode, info, player, level, level.m_8055_(pos), () -> pos);
		return lines;
	}
}
