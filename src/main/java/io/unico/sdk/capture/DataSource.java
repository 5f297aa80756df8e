/*
 * Declares a source that can be added to, cleared, refreshed, enabled and updated. It returns a
 * DataSnapshot through a continuation. Helper.names ignores its argument and returns
 * CollectionUtils2's default list.
 */
package io.unico.sdk.capture;

import java.util.List;

import kotlin.coroutines.Continuation;

import o.CollectionUtils2;

public interface DataSource {

    public final class Helper {
        public static List<String> names(DataSource dataSource) {
            return CollectionUtils2.defaultNames();
        }
    }

    void add(ErrorInfo error);

    void clear();

    Object fetch(Continuation<? super DataSnapshot> continuation);

    boolean hasItems();

    List<String> names();

    void refresh();

    void setEnabled(boolean enabled);

    void update(DataUpdate update);
}
