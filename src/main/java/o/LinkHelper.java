/*
 * Adds clickable URL spans to TextViews and Spannable text. On API 28 and later every public
 * method hands its arguments to the platform Linkify. Below that, addLinksToSpannable clears old
 * URL spans and lets Linkify add phone links. It then gathers web, email and map-address matches
 * as LinkSpec records, drops overlaps in removeOverlappingSpans and applies the survivors. The
 * pattern methods lowercase the schemes, run the pattern and apply one span per accepted match,
 * with URLs built by buildUrl. The TextView variants work on the view's text and install
 * LinkMovementMethod through setLinkMovement once links exist.
 */
package o;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.util.PatternsCompat;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods that add link spans to {@link TextView} and {@link Spannable} text,
 * delegating to {@link Linkify} on API 28 and later.
 */
public final class LinkHelper {
    /**
     * A source-only marker for int parameters that hold Linkify mask flags such as WEB_URLS or
     * PHONE_NUMBERS.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkifyFlag {}

    private static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Orders specs by ascending start; on equal starts, the longer span (larger end) comes first.
     * For example (3,10) sorts before (3,5), and both sort after (1,4).
     */
    private static final Comparator<LinkSpec> SPAN_ORDER = (a, b) -> {
        if (a.start < b.start) {
            return -1;
        } else if (a.start > b.start) {
            return 1;
        } else {
            return Integer.compare(b.end, a.end);
        }
    };

    /**
     * Wraps the Linkify overloads that also take an extra scheme array, used by the API 28+
     * branches of the schemes-taking methods.
     */
    static class Api28Helper {
        private Api28Helper() {}

        static void addPatternLinksApi28(
                TextView textView,
                Pattern pattern,
                String defaultScheme,
                String[] schemes,
                Linkify.MatchFilter matchFilter,
                Linkify.TransformFilter transformFilter) {
            Linkify.addLinks(textView, pattern, defaultScheme, schemes, matchFilter, transformFilter);
        }

        static boolean addPatternSpanLinksApi28(
                Spannable spannable,
                Pattern pattern,
                String defaultScheme,
                String[] schemes,
                Linkify.MatchFilter matchFilter,
                Linkify.TransformFilter transformFilter) {
            return Linkify.addLinks(
                    spannable, pattern, defaultScheme, schemes, matchFilter, transformFilter);
        }
    }

    /**
     * A candidate link. A non-null span marks a URLSpan already on the text; a null span marks a
     * new match still to be applied with url.
     */
    static class LinkSpec {
        String url;
        int start;
        URLSpan span;
        int end;
    }

    public static boolean addLinksToSpannable(Spannable spannable, @LinkifyFlag int flags) {
        if (isApi28OrLater()) {
            return Linkify.addLinks(spannable, flags);
        }

        if (flags == 0) {
            return false;
        }

        // Every existing URLSpan is removed first, so the pre-28 path rebuilds all links from
        // scratch.
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (int i = urlSpans.length - 1; i >= 0; --i) {
            spannable.removeSpan(urlSpans[i]);
        }

        if ((flags & Linkify.PHONE_NUMBERS) != 0) {
            // Phone links are applied directly by the platform. removeOverlappingSpans later reads
            // them back as existing spans, so they still take part in overlap resolution.
            Linkify.addLinks(spannable, Linkify.PHONE_NUMBERS);
        }

        ArrayList<LinkSpec> links = new ArrayList<>();
        if ((flags & Linkify.WEB_URLS) != 0) {
            collectPatternMatches(
                    links,
                    spannable,
                    PatternsCompat.WEB_URL,
                    new String[] {"http://", "https://", "rtsp://"},
                    Linkify.sUrlMatchFilter,
                    null);
        }
        if ((flags & Linkify.EMAIL_ADDRESSES) != 0) {
            collectPatternMatches(links, spannable, PatternsCompat.EMAIL_ADDRESS, new String[] {"mailto:"}, null, null);
        }
        if ((flags & Linkify.MAP_ADDRESSES) != 0) {
            collectAddressMatches(links, spannable);
        }

        // This also pulls in spans already on the text, such as the phone links, so the size check
        // below counts them too.
        removeOverlappingSpans(links, spannable);

        if (links.size() == 0) {
            return false;
        }

        // Only new matches are applied here; specs with a span are already attached to the text.
        for (LinkSpec linkSpec : links) {
            if (linkSpec.span == null) {
                applyUrlSpan(linkSpec.url, linkSpec.start, linkSpec.end, spannable);
            }
        }
        return true;
    }

    public static boolean addLinksToView(TextView textView, @LinkifyFlag int flags) {
        if (isApi28OrLater()) {
            return Linkify.addLinks(textView, flags);
        }

        if (flags == 0) {
            return false;
        }

        CharSequence text = textView.getText();
        // Spannable text is modified in place. Other text is copied, and the copy is set on the
        // view only if links were added.
        if (text instanceof Spannable) {
            if (addLinksToSpannable((Spannable) text, flags)) {
                setLinkMovement(textView);
                return true;
            }
        } else {
            SpannableString string = SpannableString.valueOf(text);
            if (addLinksToSpannable(string, flags)) {
                setLinkMovement(textView);
                textView.setText(string);
                return true;
            }
        }
        return false;
    }

    public static void addPatternLinks(TextView textView, Pattern pattern, String scheme) {
        if (isApi28OrLater()) {
            Linkify.addLinks(textView, pattern, scheme);
            return;
        }
        addPatternLinksToView(textView, pattern, scheme, null, null, null);
    }

    public static void addPatternLinksWithFilters(
            TextView textView,
            Pattern pattern,
            String scheme,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        if (isApi28OrLater()) {
            Linkify.addLinks(textView, pattern, scheme, matchFilter, transformFilter);
            return;
        }
        addPatternLinksToView(textView, pattern, scheme, null, matchFilter, transformFilter);
    }

    public static void addPatternLinksToView(
            TextView textView,
            Pattern pattern,
            String scheme,
            String[] schemes,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        if (isApi28OrLater()) {
            Api28Helper.addPatternLinksApi28(textView, pattern, scheme, schemes, matchFilter, transformFilter);
            return;
        }

        // Works on a SpannableString of the view's text and sets it back only when at least one
        // link was applied.
        SpannableString spannable = SpannableString.valueOf(textView.getText());
        if (addPatternLinksToSpannable(spannable, pattern, scheme, schemes, matchFilter, transformFilter)) {
            textView.setText(spannable);
            setLinkMovement(textView);
        }
    }

    public static boolean addPatternSpanLinks(Spannable spannable, Pattern pattern, String scheme) {
        if (isApi28OrLater()) {
            return Linkify.addLinks(spannable, pattern, scheme);
        }

        return addPatternLinksToSpannable(spannable, pattern, scheme, null, null, null);
    }

    public static boolean addPatternSpanLinksWithFilter(
            Spannable spannable,
            Pattern pattern,
            String scheme,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        if (isApi28OrLater()) {
            return Linkify.addLinks(spannable, pattern, scheme, matchFilter, transformFilter);
        }

        return addPatternLinksToSpannable(spannable, pattern, scheme, null, matchFilter, transformFilter);
    }

    public static boolean addPatternLinksToSpannable(
            Spannable spannable,
            Pattern pattern,
            String scheme,
            String[] schemes,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        if (isApi28OrLater()) {
            return Api28Helper.addPatternSpanLinksApi28(
                    spannable, pattern, scheme, schemes, matchFilter, transformFilter);
        }

        // A null default scheme is normalized so the lowercasing below cannot fail.
        if (scheme == null) {
            scheme = "";
        }
        if (schemes == null || schemes.length < 1) {
            schemes = EMPTY_STRINGS;
        }

        String[] schemesCopy = new String[schemes.length + 1];
        schemesCopy[0] = scheme.toLowerCase(Locale.ROOT);
        for (int index = 0; index < schemes.length; index++) {
            String scheme2 = schemes[index];
            schemesCopy[index + 1] = scheme2 == null ? "" : scheme2.toLowerCase(Locale.ROOT);
        }

        boolean hasMatches = false;
        // Unlike addLinksToSpannable, this path keeps existing URL spans and does not resolve
        // overlaps.
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int matchStart = matcher.start();
            int matchEnd = matcher.end();

            String match = matcher.group(0);
            if (matchFilter != null && !matchFilter.acceptMatch(spannable, matchStart, matchEnd)) {
                continue;
            }
            if (match != null) {
                // The result is true only if a span was applied; matches rejected by the filter do
                // not count.
                hasMatches = true;
                String url = buildUrl(match, schemesCopy, matcher, transformFilter);
                applyUrlSpan(url, matchStart, matchEnd, spannable);
            }
        }
        return hasMatches;
    }

    private LinkHelper() {}

    private static boolean isApi28OrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }

    private static void setLinkMovement(TextView textView) {
        // Leaves a view alone if it already uses LinkMovementMethod or has link clicks disabled.
        if (!(textView.getMovementMethod() instanceof LinkMovementMethod) && textView.getLinksClickable()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static String buildUrl(
            String url, String[] schemes, Matcher matcher, Linkify.TransformFilter transformFilter) {
        // The transform runs before scheme handling, so the prefix check below sees the
        // transformed URL.
        if (transformFilter != null) {
            url = transformFilter.transformUrl(matcher, url);
        }

        boolean schemeMatched = false;
        for (String scheme : schemes) {
            if (url.regionMatches(true, 0, scheme, 0, scheme.length())) {
                schemeMatched = true;
                if (!url.regionMatches(false, 0, scheme, 0, scheme.length())) {
                    url = scheme + url.substring(scheme.length());
                }
                break;
            }
        }

        if (!schemeMatched && schemes.length > 0) {
            url = schemes[0] + url;
        }
        return url;
    }

    private static void collectPatternMatches(
            ArrayList<LinkSpec> links,
            Spannable text,
            Pattern pattern,
            String[] schemes,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String match = matcher.group(0);
            if (matchFilter != null && !matchFilter.acceptMatch(text, start, end)) {
                continue;
            }

            // Accepted matches are only recorded here; spans are applied later, after overlap
            // removal.
            if (match != null) {
                LinkSpec spec = new LinkSpec();
                spec.url = buildUrl(match, schemes, matcher, transformFilter);
                spec.start = start;
                spec.end = end;
                links.add(spec);
            }
        }
    }

    private static void applyUrlSpan(String url, int start, int end, Spannable text) {
        text.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void collectAddressMatches(ArrayList<LinkSpec> links, Spannable text) {
        String plainText = text.toString();
        // Running offset of the consumed prefix, which maps positions in the shrinking substring
        // back to the full text.
        int index = 0;
        try {
            String address;
            while ((address = findAddress(plainText)) != null) {
                // Positions are found by indexOf in the remaining text. If the finder returns text
                // that is not present there, scanning stops.
                int start = plainText.indexOf(address);
                if (start < 0) {
                    break;
                }

                LinkSpec spec = new LinkSpec();
                int end = start + address.length();
                // Example: an address at 4..13 yields a spec of 4..13 and index becomes 13. A next
                // address at 5..12 in the remainder then yields 18..25.
                spec.start = start + index;
                index += end;
                spec.end = index;
                plainText = plainText.substring(end);
                try {
                    String encoded = URLEncoder.encode(address, "UTF-8");
                    // The address is URL-encoded into a geo query. If encoding fails, only this
                    // address is skipped; the offset has already advanced.
                    spec.url = "geo:0,0?q=" + encoded;
                    links.add(spec);
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        } catch (UnsupportedOperationException ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    private static String findAddress(String input) {
        // Uses the platform WebView finder on API 28 and later, and AddressFinder below that.
        if (Build.VERSION.SDK_INT >= 28) {
            return WebView.findAddress(input);
        }
        return AddressFinder.findAddress(input);
    }

    private static void removeOverlappingSpans(ArrayList<LinkSpec> links, Spannable text) {
        // Existing URL spans join the list as specs with their span set, so they compete with new
        // matches.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            LinkSpec spec = new LinkSpec();
            spec.span = span;
            spec.start = text.getSpanStart(span);
            spec.end = text.getSpanEnd(span);
            links.add(spec);
        }

        Collections.sort(links, SPAN_ORDER);

        int size = links.size();
        int index = 0;
        // Adjacent pairs are compared after sorting. Once one spec of a pair is removed, the index
        // is not advanced, so the survivor is compared with its new neighbour.
        while (index < size - 1) {
            LinkSpec first = links.get(index);
            LinkSpec second = links.get(index + 1);
            int remove = -1;
            if (first.start <= second.start && first.end > second.start) {
                // The second spec goes if it is inside the first or shorter, e.g. 0..10 versus
                // 5..8. The first goes if it is shorter, e.g. 0..5 versus 3..12. Equal-length
                // partial overlaps, e.g. 0..4 versus 2..6, keep both.
                if (second.end <= first.end || first.end - first.start > second.end - second.start) {
                    remove = index + 1;
                } else if (first.end - first.start < second.end - second.start) {
                    remove = index;
                }
                if (remove != -1) {
                    URLSpan span = links.get(remove).span;
                    // If the removed spec is an existing span, it is detached from the text as
                    // well as dropped from the list.
                    if (span != null) {
                        text.removeSpan(span);
                    }
                    links.remove(remove);
                    size--;
                    continue;
                }
            }
            index++;
        }
    }
}
