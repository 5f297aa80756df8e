// Stand-in for Kotlin's replacement hint of a deprecation (renamed here to common.ReplacementHint).
package common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ReplacementHint {
    String expression();

    String[] imports();
}
