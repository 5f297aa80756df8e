package app;

import java.util.List;
import okio.ByteString;

/**
 * A list of strings whose elements can also be read and added as raw bytes.
 */
public interface LazyStringList extends List<String> {
    ByteString getElement(int index);

    void addElement(ByteString bytes);

    List<?> getList();

    LazyStringList toReadOnly();
}
