// Stand-in for DataFixerUpper.
package com.mojang.datafixers.kinds;

import java.util.function.Function;

public interface Applicative<F extends K1, Mu>
{
	<T, R> App<F, R> map(Function<? super T, ? extends R> func, App<F, T> ts);
}
