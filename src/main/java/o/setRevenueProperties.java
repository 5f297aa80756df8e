package o;

import io.reactivex.plugins.RxJavaPlugins;

/** Where an error that no observer can take goes: RxJava's global error handler. */
public final class setRevenueProperties {
    private setRevenueProperties() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
