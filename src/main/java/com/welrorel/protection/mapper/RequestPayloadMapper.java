/*
 * Flattens an ApplicationData into one positional JSON array for a request, and holds the optional
 * prior token that ManifestMapper uses. toJson packs eight boolean flags into one integer and
 * turns the optional labeled values into a string array via labelOf. It then appends the scalar
 * fields and the records array from RecordsMapper. Last comes the certificate token that
 * CertificateCheck.createToken builds from the payload's transport info.
 */
package com.welrorel.protection.mapper;

import com.welrorel.protection.digest.ApplicationData;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.token.Token;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.model.CertificateHash;
import com.welrorel.protection.i.LogMessages;
import com.welrorel.protection.data.Flags;

import java.util.Collections;

/**
 * Serializes a ApplicationData into a positional JSON array. Element order is fixed, so the
 * consumer depends on each index.
 */
public final class RequestPayloadMapper {
    private static int state;
    private static int step = 1;
    /**
     * ManifestMapper reads this optional token to decide whether to write an "old_token" entry;
     * equals and hashCode depend on it alone.
     */
    public Optional<Token> provider;

    public RequestPayloadMapper() {}

    /**
     * Serializes the payload as a JSON array: the packed bit flags first, then the labels,
     * then the remaining values in a fixed order.
     */
    public static core.values.model.ValueList toJson(ApplicationData payload) {
        int i = state;
        step = (((i | 0x53) << 1) - (i ^ 0x53)) % 128;
        // The token is computed before the array is assembled but goes in last, as the final array
        // element.
        Optional token = payload.transportInfo.map(CertificateCheck::createToken);
        // The elements, in order, are: packed flags, labels, prefix, sequence, origin, records,
        // measurement, region, context, details, extra, suffix text and certificate token,
        // thirteen in all. Each flag owns the bit given with it, so the order of the set calls
        // does not change the result. With only flag1 and flag8 true, the packed integer is 9.
        core.values.model.ValueList json = LogMessages.create()
                .withInteger(Integer.valueOf(Flags.create()
                .set(1, payload.flag1).set(128, payload.flag128).set(2, payload.flag2)
                .set(4, payload.flag4).set(8, payload.flag8)
                .set(16, payload.flag16).set(64, payload.flag64)
                .set(32, payload.flag32).build().value))
                .withConfig(LogMessages.create().withStrings((Iterable) payload.labeledValues.map(iterable -> {
            // When labeledValues is absent, orElse substitutes an empty set. The labels slot then
            // holds an empty array rather than going missing, which keeps every later index fixed.
            int i3 = state;
            int i4 = i3 & 0x35;
            int i5 = i4 + (i3 ^ 0x35 | i4);
            step = i5 % 128;
            Iterable labels;
            if (i5 % 2 == 0) {
                labels = MappingIterable.of(RequestPayloadMapper::labelOf, iterable);
                int i6 = 61 / 0;
            } else {
                labels = MappingIterable.of(RequestPayloadMapper::labelOf, iterable);
            }
            return labels;
        }).orElse(Collections.emptySet())).build()).withValue(payload.prefix.get())
                .withInteger(Integer.valueOf(payload.sequence)).withValue(payload.origin.get())
                .withConfig(RecordsMapper.toJson(payload.records))
                .withInteger(payload.measurement.get()).withValue(payload.region.get())
                .withLong(payload.context.get())
                .withLong(payload.details.get())
                .withValue(payload.extra.get())
                .withValue(payload.suffix.toString())
                .withToken((c.e.d.getToken) token.get()).build();
        int i1 = state;
        int i2 = (i1 & ~0x37 | ~i1 & 0x37) - ~-(-((i1 & 0x37) << 1)) - 1;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            ((RequestPayloadMapper) null).superHashCode();
            throw null;
        }
        return json;
    }

    /**
     * Reads only the label of each CertificateHash; the hash itself is not written into the
     * payload.
     */
    private static String labelOf(CertificateHash item) {
        int i = state;
        int i1 = i & 0x13;
        int i2 = (i | 0x13) & ~i1;
        int i3 = i1 << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        step = i4 % 128;
        int i5 = i4 % 2 == 0 ? 68 : 40;
        String s = item.label;
        if (i5 != 40) {
            throw null;
        }
        return s;
    }

    /**
     * Takes the token Optional as given. Pass an empty Optional rather than null, since equals and
     * hashCode call methods on it.
     */
    public RequestPayloadMapper(Optional<Token> requestPayloadProvider) {
        this.provider = requestPayloadProvider;
    }

    /**
     * Equality needs the same runtime class and an equal provider; null or another class gives
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        int i = state;
        int i1 = i & 0x4b;
        int i2 = (i | 0x4b) & ~i1;
        boolean z = true;
        int i3 = -(-(i1 << 1));
        int i4 = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
        step = i4;
        if (this == obj) {
            int i5 = (i4 ^ 0x39) - ~-(-((i4 & 0x39) << 1)) - 1;
            state = i5 % 128;
            return i5 % 2 != 0 ? false : z;
        }
        if (obj != null) {
            int i5 = i4 & 0x35;
            int i6 = -(-(i4 ^ 0x35 | i5));
            state = (((i5 | i6) << 1) - (i5 ^ i6)) % 128;
            if (getClass() == obj.getClass()) {
                RequestPayloadMapper other = (RequestPayloadMapper) obj;
                boolean equals = provider.equals(other.provider);
                int i7 = step + 124;
                state = (~i7 + (i7 << 1)) % 128;
                return equals;
            }
        }
        int current = step;
        int i5 = current & 0x45;
        state = (i5 - ~(current ^ 0x45 | i5) - 1) % 128;
        return false;
    }

    /**
     * Returns the provider's hash unchanged, so equal providers give equal hashes, as equals
     * requires.
     */
    @Override
    public final int hashCode() {
        int current = step;
        int i = ((current | 0x14) << 1) - (current ^ 0x14) - 1;
        state = i % 128;
        int i1 = i % 2;
        int hashCode = this.provider.hashCode();
        if (i1 != 0) {
            int i2 = 61 / 0;
        }
        int i2 = state;
        int i3 = i2 & ~0x5f | ~i2 & 0x5f;
        int i4 = (i2 & 0x5f) << 1;
        int i5 = (i3 & i4) + (i4 | i3);
        step = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 86 / 0;
        }
        return hashCode;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
