// Stand-in for a Kotlin interop annotation (renamed here to common.DefaultMethod); it only marks the member.
package common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DefaultMethod {
}
