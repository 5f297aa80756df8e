/*
 * Holds StoredItem entries, which are added, listed, removed by request or key, fetched, or
 * tested.
 */
package io.unico.sdk.capture;

import java.util.List;

public interface ItemStore {
    void addItem(StoredItem item);

    void removeItem(String request);

    List<StoredItem> getItems();

    List<Object> fetchItems(String key);

    void remove(String key);

    boolean accept(StoredItem item);
}
