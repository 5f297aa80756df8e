package com.welrorel.protection.model;

/**
 * The SHA-1 hash of one signing certificate, as text.
 */
public final class CertificateHash {
    public final String label;

    public CertificateHash(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
