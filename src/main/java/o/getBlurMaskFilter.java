/*
 * Contract for objects convertible to an RxJava Maybe of T.
 */
package o;

import io.reactivex.Maybe;

public
interface
	getBlurMaskFilter <T>
{
	
	Maybe <T>
	toMaybe();
	
}
