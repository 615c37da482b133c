// Replacement for the maker's core library dallelin.core: shared model data properties.
package dallelin.core.client.model.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.client.model.data.ModelProperty;

public class ModelProperties
{
	public static final ModelProperty<CompoundTag> NBTProperty = new ModelProperty<>();
}
