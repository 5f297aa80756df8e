/*
 * Declares an annotation, kept at run time, for type uses and type parameters. It has one int
 * element, priority, which defaults to 0, and it is marked with a companion whose parent is
 * getDataWriterdd_sdk_android_rum_release.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@RumEventMetaCompanionfromJson1(parent = getDataWriterdd_sdk_android_rum_release.class)
public @interface consumeLastFatalAnrdd_sdk_android_rum_release {
    int priority() default 0;
}
