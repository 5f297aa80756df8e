/*
 * Resolves a URI reference against a base as strings, locating scheme, path, query and fragment
 * positions with indexOfComponents, then collapsing dot segments in the resolved path with
 * removeDotSegments. resolveUri parses that string into an android Uri, hasScheme reuses the same
 * scanner, and removeQueryParameter rebuilds a Uri without one query key.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;

public final class setReenterTransition
{
    private static final int INDEX_SCHEME = 0;
    private static final int INDEX_AUTHORITY = 1;
    private static final int INDEX_PATH = 2;
    private static final int INDEX_QUERY = 3;
    private static final int INDEX_FRAGMENT = 4;

    private setReenterTransition() {
    }

    public static Uri resolveUri(final String baseUri, final String referenceUri) {
        return Uri.parse(resolveUriString(baseUri, referenceUri));
    }

    public static String resolveUriString(String baseUri, String referenceUri) {
        final StringBuilder sb = new StringBuilder();
        // Nulls become empty strings; an empty reference then resolves to the base with its
        // fragment cut off.
        if (baseUri == null) {
            baseUri = "";
        }
        if (referenceUri == null) {
            referenceUri = "";
        }
        final int[] refIndices = indexOfComponents(referenceUri);
        // A reference with its own scheme ignores the base; only its path is normalized.
        if (refIndices[0] != -1) {
            sb.append(referenceUri);
            return removeDotSegments(sb, refIndices[1], refIndices[2]);
        }
        final int[] baseIndices = indexOfComponents(baseUri);
        // A fragment starting at 0 keeps the base up to its own fragment; a query at 0 below keeps
        // the base up to its query.
        if (refIndices[3] == 0) {
            return sb.append(baseUri, 0, baseIndices[3]).append(referenceUri).toString();
        }
        if (refIndices[2] == 0) {
            return sb.append(baseUri, 0, baseIndices[2]).append(referenceUri).toString();
        }
        // A nonzero path start without a scheme means the reference opens with an authority, so
        // only the base scheme and separator are kept and the dot range shifts by that length.
        if (refIndices[1] != 0) {
            final int schemeEnd = baseIndices[0] + 1;
            return removeDotSegments(sb.append(baseUri, 0, schemeEnd).append(referenceUri), refIndices[1] + schemeEnd, refIndices[2] + schemeEnd);
        }
        if (referenceUri.charAt(refIndices[1]) == '/') {
            return removeDotSegments(sb.append(baseUri, 0, baseIndices[1]).append(referenceUri), baseIndices[1], baseIndices[1] + refIndices[2]);
        }
        if (baseIndices[0] + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
            sb.append(baseUri, 0, baseIndices[1]).append('/').append(referenceUri);
            return removeDotSegments(sb, baseIndices[1], baseIndices[1] + refIndices[2] + 1);
        }
        final int lastIndex = baseUri.lastIndexOf(47, baseIndices[2] - 1);
        final int baseEnd;
        if (lastIndex == -1) {
            baseEnd = baseIndices[1];
        }
        else {
            baseEnd = lastIndex + 1;
        }
        return removeDotSegments(sb.append(baseUri, 0, baseEnd).append(referenceUri), baseIndices[1], baseEnd + refIndices[2]);
    }

    public static boolean hasScheme(final String s) {
        return s != null && indexOfComponents(s)[0] != -1;
    }

    /**
     * Every value of every other key is re-added in its stored order, and all occurrences of name
     * are dropped.
     */
    public static Uri removeQueryParameter(final Uri uri, final String name) {
        final Uri.Builder buildUpon = uri.buildUpon();
        buildUpon.clearQuery();
        for (final String key : uri.getQueryParameterNames()) {
            if (!key.equals(name)) {
                final Iterator<String> iterator = uri.getQueryParameters(key).iterator();
                while (iterator.hasNext()) {
                    buildUpon.appendQueryParameter(key, iterator.next());
                }
            }
        }
        return buildUpon.build();
    }

    /**
     * Edits sb in place, shrinking limit by each deletion so it keeps marking the path end; a
     * leading slash is skipped and never removed.
     */
    private static String removeDotSegments(final StringBuilder sb, int offset, int limit) {
        if (offset >= limit) {
            return sb.toString();
        }
        if (sb.charAt(offset) == '/') {
            ++offset;
        }
        int segmentStart = offset;
        int i = offset;
        while (i <= limit) {
            int nextSegmentStart;
            if (i == limit) {
                nextSegmentStart = i;
            }
            else {
                if (sb.charAt(i) != '/') {
                    ++i;
                    continue;
                }
                nextSegmentStart = i + 1;
            }
            if (i == segmentStart + 1 && sb.charAt(segmentStart) == '.') {
                // "." segment: drop it
                sb.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
                i = segmentStart;
            }
            else if (i == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(segmentStart + 1) == '.') {
                // ".." segment: drop it together with the preceding segment
                final int prevSegmentStart = sb.lastIndexOf("/", segmentStart - 2) + 1;
                final int removeFrom;
                // Clamped to offset so .. never deletes before the path start: /../a becomes /a.
                if (prevSegmentStart > offset) {
                    removeFrom = prevSegmentStart;
                }
                else {
                    removeFrom = offset;
                }
                sb.delete(removeFrom, nextSegmentStart);
                limit -= nextSegmentStart - removeFrom;
                segmentStart = prevSegmentStart;
                i = prevSegmentStart;
            }
            else {
                i++;
                segmentStart = i;
            }
        }
        return sb.toString();
    }

    // Returns the scheme separator index (-1 if none), path start, query start and fragment start.
    private static int[] indexOfComponents(final String s) {
        final int[] array = new int[4];
        if (TextUtils.isEmpty(s)) {
            array[0] = -1;
            return array;
        }
        int fragmentIndex = s.length();
        final int hashIndex = s.indexOf(35);
        if (hashIndex != -1) {
            fragmentIndex = hashIndex;
        }
        int queryIndex;
        if ((queryIndex = s.indexOf(63)) == -1 || queryIndex > fragmentIndex) {
            queryIndex = fragmentIndex;
        }
        int slashIndex;
        if ((slashIndex = s.indexOf(47)) == -1 || slashIndex > queryIndex) {
            slashIndex = queryIndex;
        }
        int schemeIndex;
        if ((schemeIndex = s.indexOf(58)) > slashIndex) {
            schemeIndex = -1;
        }
        int pathIndex;
        // Two slashes right after the scheme separator mark an authority, so the path starts at
        // the next slash or the query start.
        if (schemeIndex + 2 < queryIndex && s.charAt(schemeIndex + 1) == '/' && s.charAt(schemeIndex + 2) == '/') {
            int authorityEnd;
            if ((authorityEnd = s.indexOf(47, schemeIndex + 3)) == -1 || authorityEnd > queryIndex) {
                authorityEnd = queryIndex;
            }
            pathIndex = authorityEnd;
        }
        else {
            pathIndex = schemeIndex + 1;
        }
        array[0] = schemeIndex;
        array[1] = pathIndex;
        array[2] = queryIndex;
        array[3] = fragmentIndex;
        return array;
    }
}
