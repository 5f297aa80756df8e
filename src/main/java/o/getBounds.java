package o;

import io.grpc.InternalStatus;
import io.grpc.Metadata;
import io.grpc.Status;

/**
 * Re-exports two metadata keys from InternalStatus (the status message and code); the private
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
            InternalStatus.MESSAGE_KEY;
    
    
    public static
    final
    Metadata.Key <Status>
        adapterKey =
            InternalStatus.CODE_KEY;
    
    
    private
    getBounds
	()
    {}
}
