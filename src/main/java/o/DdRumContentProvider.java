/*
 * Abstract reader: loadFrom supplies an input stream, and readContent and getItems then return
 * content that may fail with isRegistereddefault.
 */
package o;

import java.io.InputStream;
import java.util.Collection;

public abstract class DdRumContentProvider {
    public abstract void loadFrom(InputStream inputStream);

    public abstract Object readContent() throws isRegistereddefault;

    public abstract Collection getItems() throws isRegistereddefault;
}
