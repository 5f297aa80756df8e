package com.welrorel.protection.token;

import com.welrorel.protection.functional.Function;
import com.welrorel.protection.i.Charsets;
import com.welrorel.protection.model.Encoded;

import codec.ByteCodec;
import core.text.data.Document;

/**
 * Puts a document on the wire: its UTF-8 text in URL-safe Base64.
 */
public final class TokenEncoding {
    private TokenEncoding() {
    }

    public static <T> Function<T, Encoded<T>> encoder(Function<T, Document> serializer) {
        return value -> new Encoded<>(new String(ByteCodec.encode(serializer.apply(value).text.getBytes(Charsets.UTF8)), Charsets.UTF8));
    }
}
