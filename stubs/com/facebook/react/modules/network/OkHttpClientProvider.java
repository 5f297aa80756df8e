// Stand-in for React Native's OkHttpClientProvider: keeps the factory that the app sets for the networking
// module's client (there is no networking module here).
package com.facebook.react.modules.network;

public final class OkHttpClientProvider {
    private static OkHttpClientFactory factory;

    private OkHttpClientProvider() {
    }

    public static void setOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory) {
        factory = okHttpClientFactory;
    }
}
