package com.welrorel.protection.android;

import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.encoding.ByteEncoding;
import com.welrorel.protection.i.Charsets;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.TreeSet;

/**
 * The MD5 of the sorted network interface names with their hardware addresses.
 */
final class NetworkFingerprint {
    private NetworkFingerprint() {
    }

    static String compute() throws SocketException {
        TreeSet<String> interfaces = new TreeSet<>();
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] address = networkInterface.getHardwareAddress();
            interfaces.add(networkInterface.getName() + "=" + (address == null ? "" : ByteEncoding.encode(address)));
        }
        return ByteEncoding.encode(HashAlgorithm.MD5.hash(String.join(",", interfaces).getBytes(Charsets.UTF8)));
    }
}
