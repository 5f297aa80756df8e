/*
 * Runtime-retained, documented annotation for methods and constructors that requires a string
 * array and names accessgetLateCrashReporterFactoryp as its handler.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@RumEventDeserializerdeserialize1(handler = accessgetLateCrashReporterFactoryp.class)
public @interface initializeANRDetector {
    String[] values();
}
