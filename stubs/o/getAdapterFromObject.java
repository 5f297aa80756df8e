// Stand-in for o.getAdapterFromObject, a renamed copy of the Kotlin standard library's Charsets object;
// the field the callers read is its UTF-8 charset.
package o;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class getAdapterFromObject {
    private getAdapterFromObject() {
    }

    public static final Charset EZJZ0LZZBOBWNQU = StandardCharsets.UTF_8;
}
