/*
 * Two hooks, each taking an OutputStream and returning one, for encoding or decoding.
 */
package o;

import java.io.OutputStream;

public interface StreamWrapper
{
    OutputStream wrapForEncoding(final OutputStream p0);
    
    OutputStream wrapForDecoding(final OutputStream p0);
}
