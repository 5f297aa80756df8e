/*
 * Callback contract taking getCopies values, plus error and completion signals.
 */
package o;

public
interface
	getBlurriness
{
	
	void
	onNext
	(
		getCopies
		param
	);
	
	void
	onError
	(
		Throwable
		param
	);
	
	void
	onComplete();
	
}
