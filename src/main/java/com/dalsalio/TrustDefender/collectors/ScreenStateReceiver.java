/*
 * Relays system screen on/off broadcasts to a TMXProfiling instance, and also holds two immutable
 * value types used elsewhere. register is the only way to build a receiver. It creates a filter
 * for both screen actions and registers a fresh receiver on the wrapped context, so each call adds
 * another receiver.
 */
package com.dalsalio.TrustDefender.collectors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import annotation.NonNull;

/**
 * Receives intents from the system when the screen state changes.
 */
public class ScreenStateReceiver extends BroadcastReceiver
{
    private static final String TAG = Logger.getTag(ScreenStateReceiver.class);

    /**
     * back reference to the main profiling class
     */
    public TMXProfiling profiling;

    /**
     * Private, so instances come only from register.
     */
    private ScreenStateReceiver(TMXProfiling p)
    {
        profiling = p;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent)
    {
        // Other actions are ignored. A null action matches neither branch because equals is called
        // on the constant.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
            profiling.onScreenOff();
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
            profiling.onScreenOn();
    }

    public static class GenericLocation
    {
        public final double latitude;
        public final double longitude;
        /**
         * Boxed, so unlike the other fields it may be null.
         */
        public final Float accuracy;
        public final boolean mocked;
        public final boolean fromCache;

        public GenericLocation(double lat, double lon, Float acc, boolean mocked, boolean cached)
        {
            latitude = lat;
            longitude = lon;
            accuracy = acc;
            this.mocked = mocked;
            fromCache = cached;
        }
    }

    public static class SignalInfo
    {
        /**
         * SharedLibCollector treats a negative value in any of these four fields as unset and
         * leaves it out of its summary.
         */
        public final int first;
        public final int second;
        public final int third;
        public final int fourth;
        public final boolean flag;

        public SignalInfo(int first, int second, int third, int fourth, boolean flag)
        {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.flag = flag;
        }
    }

    public static void register(TMXProfiling profiling, AppContextWrapper sawContext)
    {
        // A missing wrapper or context only logs a warning, and nothing is registered.
        if (sawContext == null || sawContext.context == null)
        {
            Logger.warn(TAG, "Null context");
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        // The receiver is not stored anywhere here, so this method leaves no handle for
        // unregistering it.
        final ScreenStateReceiver receiver = new ScreenStateReceiver(profiling);
        sawContext.context.registerReceiver(receiver, filter);
    }
}
