package com.dalsalio.TrustDefender.collectors;

/** Holder of the service entries that the native library lists (NativeGatherer.getAddressArray). */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    /** One service the native library found: its name and address. */
    public static class ServiceEntry {
        public String name;
        public String address;
    }
}
