package com.dalsalio.TrustDefender.collectors.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Keeps up to capacity records of one kind of input event (touches, velocities, keys) for the report. */
public class Collector {
    public final String label;
    private final int capacity;
    private final List<String> records = new ArrayList<>();

    public Collector(String label, int capacity) {
        this.label = label;
        this.capacity = capacity;
    }

    public synchronized void record(String message) {
        if (records.size() < capacity) {
            records.add(message);
        }
    }

    public synchronized void reset() {
        records.clear();
    }

    /** Puts the newest records that fit in budget characters, joined by ';', under the label; returns the characters used. */
    public synchronized int collect(Map<String, String> report, int budget) {
        StringBuilder joined = new StringBuilder();
        for (int i = records.size() - 1; i >= 0; i--) {
            String next = records.get(i);
            int needed = next.length() + (joined.length() > 0 ? 1 : 0);
            if (joined.length() + needed > budget) {
                break;
            }
            joined.insert(0, joined.length() > 0 ? next + ";" : next);
        }
        if (joined.length() > 0) {
            report.put(label, joined.toString());
        }
        return joined.length();
    }
}
