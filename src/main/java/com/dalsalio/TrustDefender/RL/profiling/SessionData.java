package com.dalsalio.TrustDefender.RL.profiling;

import java.util.List;
import java.util.Locale;

/** The session's latest swipe gesture as InputTracker records it, as text ("action,x,y,t" per sample, ';' between). */
public class SessionData {
    private String summary = "";

    public synchronized void recordGesture(List<InputTracker.TouchSample> touches) {
        StringBuilder text = new StringBuilder();
        for (InputTracker.TouchSample sample : touches) {
            if (text.length() > 0) {
                text.append(';');
            }
            text.append(String.format(Locale.US, "%d,%.1f,%.1f,%d", sample.action, sample.x, sample.y, sample.timestamp));
        }
        summary = text.toString();
    }

    public synchronized String getSummary() {
        return summary;
    }
}
