package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The qualifier that {@link initializeANRDetector} ensures. */
@Retention(RetentionPolicy.RUNTIME)
public @interface accessgetLateCrashReporterFactoryp {
}
