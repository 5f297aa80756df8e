/*
 * Serializes a connection's certificate details to JSON, and also acts as a value object pairing a
 * Session with a CheckStatus and an optional CheckDetail. createToken hashes each server
 * certificate's encoded form with SHA-1, encodes the digests and puts them in a string array under
 * "server_certificates". It adds "cipher_suite" only when the transport result holds one. equals
 * and hashCode compare and combine the same three fields in the order session, status, details.
 */
package com.welrorel.protection.mapper;

import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.Optional;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.builder.BodyBuilder;
import com.welrorel.protection.model.CheckDetail;
import com.welrorel.protection.model.CheckStatus;
import com.welrorel.protection.model.Session;
import com.welrorel.protection.util.CertificateResult;
import com.welrorel.protection.i.LogMessages;

import java.security.cert.CertificateEncodingException;

import com.welrorel.protection.encoding.ByteEncoding;

public final class CertificateCheck {
    private static int step = 1;
    private static int state;
    /**
     * These three public fields are the value that equals compares and hashCode combines. The
     * no-argument constructor leaves all of them null, so they must be set before equals or
     * hashCode is called, since both call methods on them.
     */
    public Session session;
    public CheckStatus status;
    public Optional<CheckDetail> details;

    public CertificateCheck() {}

    /**
     * Builds a JSON object with the SHA-1 hashes of the server certificates and, when known,
     * the negotiated cipher suite.
     */
    public static c.e.d.getToken createToken(CertificateResult transportInfo) {
        state = (step + 13) % 128;
        // A certificate whose encoding throws CertificateEncodingException yields an empty Optional,
        // and presentValues drops it. The array can therefore be shorter than
        // transportInfo.certificates, or empty.
        Iterable iterable = FlatteningIterable.flatten(MappingIterable.ofValues(certificate -> {
            int current = state;
            int i = current & ~0x6f | ~current & 0x6f;
            int i1 = (current & 0x6f) << 1;
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            step = i2 % 128;
            if (i2 % 2 == 0) {
                ((Result) ProtectionResult.liftSupplier(() -> certificate.getEncoded(),
                        CertificateEncodingException.class).get()).toMaybe()
                        .map(HashAlgorithm.SHA1).map(digest -> ByteEncoding.encode((byte[]) digest));
                throw null;
            }
            // getEncoded is wrapped so that a CertificateEncodingException becomes a failed
            // Result, and toMaybe turns that failure into an empty value. Only a successful
            // encoding is hashed with SHA1 and passed to ByteEncoding.encode.
            Optional hash = ((Result) ProtectionResult.liftSupplier(() -> certificate.getEncoded(),
                    CertificateEncodingException.class).get()).toMaybe()
                    .map(HashAlgorithm.SHA1).map(digest -> ByteEncoding.encode((byte[]) digest));
            int current1 = state;
            int i3 = current1 & 0x35;
            int i4 = (current1 ^ 0x35 | i3) << 1;
            int i5 = -((current1 | 0x35) & ~i3);
            step = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
            return hash;
        }, transportInfo.certificates));
        // Entries keep the order of transportInfo.certificates minus any dropped ones. With three
        // certificates where the second fails to encode, the array holds two hashes: the first and
        // the third.
        BodyBuilder builder = BodyBuilder.create()
                .add("server_certificates", LogMessages.create().withStrings(iterable).build());
        // When the transport result is empty, no "cipher_suite" key is written at all, rather than
        // a null value, so readers must treat the key as optional.
        transportInfo.result.ifPresent(s -> {
            int current = state;
            step = (((current | 0xf) << 1) - (current ^ 0xf)) % 128;
            builder.add("cipher_suite", s);
            int current1 = state;
            int i = current1 ^ 0x69;
            int i1 = (current1 & 0x69) << 1;
            step = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        });
        // Building must come after the optional cipher suite step, because that lambda writes into
        // this same builder.
        c.e.d.getToken json = builder.build();
        int current = state;
        step = (((current | 0x2d) << 1) - (current ^ 0x2d)) % 128;
        return json;
    }

    /**
     * Stores the references as given, without copying or null checks.
     */
    public CertificateCheck(Session session, CheckStatus status, Optional<CheckDetail> details) {
        this.session = session;
        this.status = status;
        this.details = details;
    }

    /**
     * Two instances are equal only if they have the same runtime class; a subclass or null gives
     * false. Fields are checked in the order session, status, details, and a session mismatch
     * returns before status is looked at.
     */
    @Override
    public final boolean equals(Object obj) {
        int current = state;
        int i = current + 123;
        int i1 = i % 128;
        step = i1;
        if (i % 2 == 0) {
            ((CertificateCheck) null).superHashCode();
            throw null;
        }
        if (this == obj) {
            int i2 = i1 & ~0x37 | ~i1 & 0x37;
            int i3 = -(-((i1 & 0x37) << 1));
            state = ((i2 ^ i3) + ((i2 & i3) << 1)) % 128;
            return true;
        }
        boolean z = false;
        if (obj != null) {
            int i2 = current & 0xf;
            int i3 = (current ^ 0xf | i2) << 1;
            int i4 = -((current | 0xf) & ~i2);
            step = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
            if (getClass() == obj.getClass()) {
                CertificateCheck certificateCheck = (CertificateCheck) obj;
                if (!session.equals(certificateCheck.session)) {
                    int current2 = state;
                    int i5 = (current2 ^ 0xb | current2 & 0xb) << 1;
                    int i6 = -(current2 & ~0xb | ~current2 & 0xb);
                    step = ((i5 ^ i6) + ((i5 & i6) << 1)) % 128;
                    int i7 = current2 + 75;
                    step = i7 % 128;
                    if (i7 % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                if (!!status.equals(certificateCheck.status)) {
                    boolean equals = details.equals(certificateCheck.details);
                    int i5 = step;
                    int i6 = i5 & 0x15;
                    int i7 = i5 ^ 0x15 | i6;
                    state = ((i6 & i7) + (i7 | i6)) % 128;
                    return equals;
                }
                int current2 = state;
                int i5 = -2 - ~((current2 & 0x3e) + (current2 | 0x3e));
                step = i5 % 128;
                if (i5 % 2 != 0) {
                    z = true;
                }
                int i6 = current2 & 0x45;
                int i7 = (current2 ^ 0x45 | i6) << 1;
                int i8 = -((current2 | 0x45) & ~i6);
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                step = i9 % 128;
                if (i9 % 2 == 0) {
                    ((CertificateCheck) null).superHashCode();
                    throw null;
                }
                return !z;
            }
        }
        int current2 = state;
        step = ((current2 ^ 0x17) + ((current2 & 0x17) << 1)) % 128;
        return false;
    }

    /**
     * On the else path the bit arithmetic is a spelled-out addition, and the value is (session*31
     * + status)*31 + details. For example, session, status and detail hashes of 1, 2 and 3 give
     * (31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        int current = state;
        int i = (current & 0x4b) + (current | 0x4b);
        step = i % 128;
        int i1;
        if (i % 2 == 0) {
            int i2 = (session.hashCode() << 28) * status.hashCode() >>> 119;
            int i3 = -(-details.hashCode());
            int i4 = (i2 ^ i3 | i2 & i3) << 1;
            int i5 = -(i2 & ~i3 | ~i2 & i3);
            i1 = ((i4 | i5) << 1) - (i5 ^ i4);
        } else {
            int i2 = session.hashCode() * 31;
            int hashCode = status.hashCode();
            int i3 = (i2 | hashCode) << 1;
            int i4 = -(i2 & ~hashCode | ~i2 & hashCode);
            i1 = (((i3 | i4) << 1) - (i4 ^ i3)) * 31 - ~-~-(-details.hashCode()) - 2;
        }
        return i1;
    }

    /**
     * Returns Object's identity hash, bypassing the field-based hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
