// Stand-in for DataFixerUpper.
package com.mojang.serialization;

public interface DynamicOps<T>
{
	DataResult<T> get(T input, String key);
}
