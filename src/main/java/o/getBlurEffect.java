/*
 * Contract for objects exposing themselves as an RxJava Flowable of T.
 */
package o;

import io.reactivex.Flowable;

public
interface
	getBlurEffect <T>
{
	
	Flowable <T>
	toFlowable();
	
}
