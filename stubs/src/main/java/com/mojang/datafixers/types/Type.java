// Stand-in for DataFixerUpper.
package com.mojang.datafixers.types;

// The data-fixer type a block entity type may name; nothing here reads it.
public abstract class Type<A>
{
}
