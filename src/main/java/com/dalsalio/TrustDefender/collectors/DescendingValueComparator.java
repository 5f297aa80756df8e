package com.dalsalio.TrustDefender.collectors;

import java.util.Comparator;
import java.util.Map;

public final class DescendingValueComparator implements Comparator<Map.Entry<String, Long>> {
    /**
     * Orders entries by descending value, so the entry with the larger value comes first.
     * @param item1 value of item1
     * @param item2 value of item2
     * @return A negative integer, zero, or a positive integer as item1
     *         is greater than, equal to, or less than item2.
     **/
    @Override
    public int compare(Map.Entry<String, Long> item1, Map.Entry<String, Long> item2) {
        // The arguments are swapped to give descending order; a null value throws
        // NullPointerException.
        return item2.getValue().compareTo(item1.getValue());
    }
}
