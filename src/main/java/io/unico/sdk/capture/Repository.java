/*
 * Groups two contracts: Sink reports a raw string under a path and label as a suspend call, while
 * Store saves records directly and loads by path, label and request method.
 */
package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Repository {

    interface Sink {
        Object report(String path, String raw, String label, Continuation<? super Unit> completion);
    }

    interface Store {
        void saveChild(ChildRecordEntry segments);

        void save(RecordEntry segments);

        Object load(String path, String label, RequestMethod method, Continuation<? super Unit> completion);
    }
}
