package com.dalsalio.TrustDefender.collectors.network;

import java.util.List;
import java.util.Locale;

/** Receives each swipe gesture the profiler sees and keeps the latest one as text ("action,x,y,t" per sample, ';' between). */
public class EventSink {
    private String latest = "";

    public synchronized void sendTouches(List<EventCollector.TouchSample> touches) {
        StringBuilder text = new StringBuilder();
        for (EventCollector.TouchSample sample : touches) {
            if (text.length() > 0) {
                text.append(';');
            }
            text.append(String.format(Locale.US, "%d,%.1f,%.1f,%d", sample.action, sample.rawX, sample.rawY, sample.eventTime));
        }
        latest = text.toString();
    }

    public synchronized String latestData() {
        return latest;
    }
}
