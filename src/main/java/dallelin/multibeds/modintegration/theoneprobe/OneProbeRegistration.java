/*
 * Callback that The One Probe applies to its API object to register this mod's data provider. The
 * Void result is always null.
 */
package dallelin.multibeds.modintegration.theoneprobe;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

// Handed to The One Probe through IMC; it calls back with its API.
public class OneProbeRegistration implements Function<ITheOneProbe, Void>
{
	@Override
	public Void apply(ITheOneProbe probe)
	{
		probe.registerProvider(OneProbeDataProvider.INSTANCE);
		return null;
	}
}
