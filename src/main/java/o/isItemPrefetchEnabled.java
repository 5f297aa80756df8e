/*
 * A writer contract for values, ints and strings, with flush and close; every call may throw
 * IOException.
 */
package o;

import java.io.IOException;

public interface isItemPrefetchEnabled extends getLayoutDirection
{
    void writeValue(final detachViewAt value) throws IOException;
    
    void flush() throws IOException;
    
    void writeInt(final int value) throws IOException;
    
    void writeString(final String value) throws IOException;
    
    /**
     * Takes the length explicitly, unlike writeString.
     */
    void writeStringWithLength(final String value, final int length) throws IOException;
    
    void close() throws IOException;
}
