package io.unico.sdk.capture;

import java.util.List;

public interface ItemStore {
    List<Object> fetchItems(String key);

    void remove(String key);

    boolean accept(StoredItem item);
}
