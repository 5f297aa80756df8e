/*
 * Declares a source-only annotation with a required string array, absent from compiled class
 * files.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface RumDataWriter {

    String[] value();
}
