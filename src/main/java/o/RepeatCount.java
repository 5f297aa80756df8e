/*
 * Documented method annotation, kept at runtime, holding one required string; it is itself
 * annotated with setDefaultAsyncUpdates.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(ElementType.METHOD)
@setDefaultAsyncUpdates
public @interface RepeatCount {
    String value();
}
