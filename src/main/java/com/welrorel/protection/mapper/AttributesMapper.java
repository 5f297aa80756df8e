/*
 * Turns an AttributeStore into a JSON token. Each map entry is rewritten as a name/value pair
 * keyed by the AttributeKey's name, and all pairs go into one BodyBuilder, which builds the
 * result.
 */
package com.welrorel.protection.mapper;

import com.welrorel.protection.attributes.AttributeStore;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.builder.BodyBuilder;
import com.welrorel.protection.model.AttributeKey;

import java.util.AbstractMap;

public final class AttributesMapper {
    private static int step = 1;
    private static int state;

    public static c.e.d.getToken toJson(AttributeStore attributes) {
        int current = state;
        step = ((current ^ 0x6c) + ((current & 0x6c) << 1) - 1) % 128;
        c.e.d.getToken token = BodyBuilder.create()
                .addAll(MappingIterable.of(entry -> {
            // Keys are cast to AttributeKey, so a map holding any other key type fails here with a
            // ClassCastException; the value is passed through unchanged.
            String name = ((AttributeKey) entry.getKey()).name;
            Object value = entry.getValue();
            AbstractMap.SimpleEntry simpleEntry = new AbstractMap.SimpleEntry<>(name, value);
            int current1 = state;
            int i3 = current1 & 0x49;
            int i4 = ((current1 | 0x49) & ~i3) + (i3 << 1);
            step = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 85 / 0;
            }
            return simpleEntry;
        }, attributes.asMap().entrySet())).build();
        int i = step;
        int i1 = (i & 0x7d) + (i | 0x7d);
        state = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 11 / 0;
        }
        return token;
    }
}
