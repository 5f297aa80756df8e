// Stand-in for Kotlin's deprecation annotation (renamed here to common.DeprecationNotice).
package common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DeprecationNotice {
    String message();

    ReplacementHint replaceWith();
}
