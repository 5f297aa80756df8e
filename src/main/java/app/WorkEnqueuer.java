/*
 * Enqueues work for a UUID with input data and returns a future that completes when the request
 * has been enqueued.
 */
package app;

import android.content.Context;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface WorkEnqueuer {
    ListenableFuture<Void> enqueue(Context context, UUID uuid, Data data);
}
