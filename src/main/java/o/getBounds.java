package o;

import io.grpc.Metadata;

/**
 * Re-exports two metadata keys from LottieCompositionFactoryListenerAdapter; the private
 * constructor blocks instantiation.
 */
public
final
class
	getBounds
{
    
    
    public static
    final
    Metadata.Key <String>
        stringKey =
            LottieCompositionFactoryListenerAdapter.STRING_KEY;
    
    
    public static
    final
    Metadata.Key <LottieCompositionFactoryListenerAdapter>
        adapterKey =
            LottieCompositionFactoryListenerAdapter.ADAPTER_KEY;
    
    
    private
    getBounds
	()
    {}
}
