/*
 * Builds a swapAdapter from the Settings inside an isDrawerView's properties and memoizes it. load
 * returns swapAdapter.EMPTY when there are no settings or SDK_INT is below 18. Otherwise, under a
 * private lock, it calls createResult only when the settings differ from the last ones seen, so
 * repeated loads with equal settings reuse one result. setFactory and setTag affect only results
 * created after they are called.
 */
package o;

import com.google.common.primitives.Ints;

import java.util.Map;

public final class setRecyclerListener implements createViewHolder
{
    private final Object lock;
    private isDrawerView.Settings cachedSource;
    private swapAdapter cachedResult;
    private removeViewInLayout.Factory factory;
    private String tag;

    public setRecyclerListener() {
        this.lock = new Object();
    }

    public void setFactory(final removeViewInLayout.Factory factory) {
        this.factory = factory;
    }

    @Deprecated
    public void setTag(final String tag) {
        this.tag = tag;
    }

    @Override
    public swapAdapter load(final isDrawerView view) {
        performGetLayoutInflater.checkNotNull(view.properties);
        final isDrawerView.Settings settings = view.properties.settings;
        if (settings == null || setSharedElementEnterTransition.SDK_INT < 18) {
            return swapAdapter.EMPTY;
        }
        // The lock keeps cachedSource and cachedResult updated as a pair when load runs on several
        // threads.
        synchronized (this.lock) {
            if (!setSharedElementEnterTransition.areEqual(settings, this.cachedSource)) {
                this.cachedSource = settings;
                this.cachedResult = this.createResult(settings);
            }
            return performGetLayoutInflater.checkNotNull(this.cachedResult);
        }
    }

    private swapAdapter createResult(final isDrawerView.Settings settings) {
        removeViewInLayout.Factory activeFactory = this.factory;
        // With no factory set, a new builder tagged with tag serves as the factory.
        if (activeFactory == null) {
            activeFactory = new o.Builder().setTag(this.tag);
        }
        String address;
        if (settings.address == null) {
            address = null;
        }
        else {
            address = settings.address.toString();
        }
        final onAttachedToRecyclerView callback = new onAttachedToRecyclerView(address, settings.useDefault, activeFactory);
        // Every header in settings is copied onto the callback before the listener is built.
        for (final Map.Entry<String, String> entry : settings.headers.entrySet()) {
            callback.setHeader(entry.getKey(), entry.getValue());
        }
        final setOnScrollListener listener = new o.Builder().setId(settings.id, notifyItemInserted.DEFAULT_PROVIDER).setShared(settings.shared).setMixed(settings.mixed).setTypes(Ints.toArray(settings.types)).build(callback);
        // The settings data is handed to the listener in mode 0 before it is returned and cached.
        listener.setMode(0, settings.getData());
        return listener;
    }
}
