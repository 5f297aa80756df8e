package o;

import java.util.Map;

/**
 * Stateless singleton; only requestListener and toString work, and every other accessor throws.
 */
final
class getBitmapPool
implements
		RNAppsFlyerModule5
{
	
	
	
	public static final
	getBitmapPool
		INSTANCE =
			new
			getBitmapPool();
	
	private
	getBitmapPool()
	{
		
	}
	
	
	
	
	@Override
	public
	addDefaultRequestListener
	requestListener()
	{
		return RNAppsFlyerModule5.Defaults.requestListener(this);
	}
	
	
	private
	Void
	throwNoMethods()
	{
		throw
			new
			IllegalStateException
			(
				"No methods should be called on this"
				+ " descriptor. Only its presence matters"
			);
	}
	
	
	@Override
	public
	DataCacheWriter
	cacheWriter()
	{
		this.throwNoMethods();
		// Never reached, because throwNoMethods always throws; this line only ends the method
		// without a value.
		throw null;
	}
	
	
	@Override
	public
	Map <asGif, deleteContents <?>>
	contentsByKey()
	{
		this.throwNoMethods();
		throw null;
	}
	
	
	@Override
	public
	disableAdvertisingIdentifier
	identifier()
	{
		this.throwNoMethods();
		throw null;
	}
	
	
	@Override
	public
	String
	toString()
	{
		return
			"[EnhancedType]";
	}
	
}
