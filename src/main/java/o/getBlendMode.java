/*
 * Extends getColors with a boolean test of one T value.
 */
package o;

public
interface
	getBlendMode <T>
extends
	getColors <T>
{
	
	boolean
	test
	(
		T
		param
	);
	
}
