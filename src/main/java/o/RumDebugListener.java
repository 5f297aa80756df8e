/*
 * Declares a source-only annotation whose empty Target list means it cannot be applied to any
 * declaration.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@TypeUseLocations({})
@ListenerMarker
public @interface RumDebugListener {
}
