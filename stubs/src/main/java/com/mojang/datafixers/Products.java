// Stand-in for DataFixerUpper.
package com.mojang.datafixers;

import java.util.function.Function;
import com.mojang.datafixers.kinds.*;

public interface Products
{
	record P1<F extends K1, T1>(App<F, T1> t1)
	{
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) { return instance.map(function, t1); }
	}
}
