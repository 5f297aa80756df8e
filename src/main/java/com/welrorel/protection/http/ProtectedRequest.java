/*
 * Holds an HTTP request as a URL, a parameter map, a method and an optional body, created through
 * the get and post factories and compared by all four fields. Two static helpers build URLs.
 * signedUrl parses the URI's raw query into decoded pairs, merges them with the given map, and
 * re-encodes the result as the new query string. appendPath puts the given path in place only when
 * the URL has an empty or root path.
 */
package com.welrorel.protection.http;


import com.welrorel.protection.functional.Mapper;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.MappingIterable;
import com.welrorel.protection.i.Charsets;
import com.welrorel.protection.data.Registration;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ProtectedRequest {
    URL url;
    Map<String, String> params;
    public HttpMethod method;
    /**
     * Empty for requests made by get; holds the body passed to post.
     */
    Optional<String> body;

    public ProtectedRequest() {}

    private ProtectedRequest(URL url, Map<String, String> params, HttpMethod method, Optional<String> body) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.body = body;
    }

    public static URL signedUrl(URI uri, Map<String, String> params) throws MalformedURLException {
        // Query parameters already in the URI come first, then the given ones
        Map<String, String> mergedParams = Registration.toMap(FlatteningIterable.flatten(FlatteningIterable.concat(
                Optional.ofNullable(uri.getRawQuery())
                        .map(queryString -> FlatteningIterable.flatten(MappingIterable.ofValues(param -> {
                            // Only exact name=value pairs are decoded; "a=b=c" splits into three
                            // parts and "a" into one, and "a=" also yields one part because split
                            // drops trailing empty strings, so all three are skipped.
                            String[] nameValue = param.split("=");
                            if (nameValue.length == 2) {
                                try {
                                    String name = URLDecoder.decode(nameValue[0], Charsets.UTF8.name());
                                    String value = URLDecoder.decode(nameValue[1], Charsets.UTF8.name());
                                    return Optional.of(new AbstractMap.SimpleEntry(name, value));
                                } catch (UnsupportedEncodingException e) {
                                    // an undecodable parameter is skipped
                                }
                            }
                            return Optional.empty();
                        }, queryString.split("&")))),
                Collections.singleton(params.entrySet()))));
        // Each merged entry is encoded into one name=value pair, and the pairs are joined with
        // "&".
        Mapper<Map.Entry<String, String>, CharSequence> encoder = ProtectedRequest::encodeEntry;
        Iterator<Map.Entry<String, String>> iterator = mergedParams.entrySet().iterator();
        StringBuilder joined = new StringBuilder();
        // The first pair is written without a separator and every later one is preceded by "&", so
        // {a=1, b="x y"} becomes "a=1&b=x+y".
        if (iterator.hasNext()) {
            joined.append(encoder.apply(iterator.next()));
            while (iterator.hasNext()) {
                joined.append("&");
                joined.append(encoder.apply(iterator.next()));
            }
        }
        String paramsString = joined.toString();
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(uri.getScheme());
        stringBuilder.append("://");
        stringBuilder.append(uri.getAuthority());
        stringBuilder.append(uri.getPath());
        // With no merged parameters the URL gets no "?" at all, rather than an empty query.
        stringBuilder.append(mergedParams.isEmpty() ? "" : ("?" + paramsString));
        stringBuilder.append(uri.getFragment() != null ? "#" + uri.getFragment() : "");
        return new URL(stringBuilder.toString());
    }

    /**
     * UTF-8 must be supported by every Java platform, so the checked exception is rethrown
     * unchecked.
     */
    private static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        try {
            return URLEncoder.encode(entry.getKey(), Charsets.UTF8.name()) + '=' + URLEncoder.encode(entry.getValue(), Charsets.UTF8.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static URL appendPath(URL url, String path) {
        String query = url.getQuery();

        String ovPath = url.getPath();

        // the given path is used only when the URL has no path of its own
        boolean shouldAppendSlash = ovPath == null || ovPath.isEmpty() || ovPath.equals("/");

        // The existing query is kept, and a "?" is added only when that query is non-empty.
        boolean shouldAppendQueryQuestionMark = query != null && !query.isEmpty();

        StringBuilder rp = new StringBuilder();

        rp.append(shouldAppendSlash ? "/"+path : ovPath);

        rp.append(shouldAppendQueryQuestionMark ? "?"+query : "");

        try {
            path  = rp.toString();
            // getPort returns -1 when the URL has no explicit port, which this constructor treats
            // as the protocol default.
            return new URL(url.getProtocol(),url.getHost(),url.getPort(),path);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public static ProtectedRequest get(URL url, Map<String, String> params) {
        return new ProtectedRequest(url, params, HttpMethod.GET, Optional.empty());
    }

    public static ProtectedRequest post(URL url, Map<String, String> params, String body) {
        return new ProtectedRequest(url, params, HttpMethod.POST, Optional.of(body));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProtectedRequest request = (ProtectedRequest) o;

        if (!url.equals(request.url)) return false;
        if (!params.equals(request.params)) return false;
        // HttpMethod is compared by identity, as enum constants are.
        if (method != request.method) return false;
        return body.equals(request.body);
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, combined with the factor 31, so requests that are
        // equal also get equal hash codes.
        int result = url.hashCode();
        result = 31 * result + params.hashCode();
        result = 31 * result + method.hashCode();
        result = 31 * result + body.hashCode();
        return result;
    }
}
