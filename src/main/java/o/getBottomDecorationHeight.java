/*
 * Static predicates over a dispatchAttachedToWindow value, treating getPosition() as an item count
 * and getStatusCode() as a current index where -1 counts as unselected. The checks combine these
 * two values, sometimes through isIndexValid, to detect first, last, neighbouring, empty or
 * past-the-end states.
 */
package o;

public final
class getBottomDecorationHeight
{
	
	public static
	boolean
	isFirstPosition
	(
		dispatchAttachedToWindow
			param
	)
	{
		// Checks only whether index 0 is valid, ignoring the current index.
		return
			param
				.isIndexValid
				(
					0
				);
	}
	
	public static
	boolean
	isLastPosition
	(
		dispatchAttachedToWindow
			param
	)
	{
		// Checks the last slot, count minus one: count 5 tests index 4, count 0 tests -1.
		return
			param
				.isIndexValid
				(
					param
						.getPosition()
					-
					1
				);
	}
	
	public static
	boolean
	isNextSelected
	(
		dispatchAttachedToWindow
			param
	)
	{
		// Tests the slot after the current index, e.g. index 2 checks 3.
		return
			param
				.isIndexValid
				(
					param
						.getStatusCode()
					+
					1
				);
	}
	
	public static
	boolean
	isPreviousSelected
	(
		dispatchAttachedToWindow
			param
	)
	{
		return
			param
				.isIndexValid
				(
					param
						.getStatusCode()
					-
					1
				);
	}
	
	public static
	boolean
	isFirstWithItems
	(
		dispatchAttachedToWindow
			param
	)
	{
		// The count check rejects the empty case, so index 0 with count 0 gives false.
		return
			param
					.getStatusCode()
					== 0
				&&
				param
					.getPosition()
				!=
					0;
	}
	
	public static
	boolean
	isLastWithItems
	(
		dispatchAttachedToWindow
			param
	)
	{
		int
			size =
				param
					.getPosition(
						
					);
		
		// Count 3 with index 2 gives true; count 0 with index -1 also equals size - 1, so the size
		// check rejects it.
		return
			param
					.getStatusCode()
				==
				size
				-
					1
			&&
				size
				!=
					0;
	}
	
	public static
	boolean
	isEmptyOrUnselected
	(
		dispatchAttachedToWindow
			param
	)
	{
		int
			size =
				param
					.getPosition(
						
					);
		
		return
				size
				==
					0
			|| param.getStatusCode()
				== -1;
	}
	
	public static
	boolean
	isEmptyOrAtEnd
	(
		dispatchAttachedToWindow
			param
	)
	{
		int
			size =
				param
					.getPosition(
						
					);
		// An index equal to the count is one past the last slot, e.g. index 4 with count 4.
		return
				size
				==
					0
			|| param.getStatusCode()
				==
				param
					.getPosition();
	}
}
