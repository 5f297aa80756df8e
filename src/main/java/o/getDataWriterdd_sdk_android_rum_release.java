package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The qualifier that {@link consumeLastFatalAnrdd_sdk_android_rum_release} names as its parent. */
@Retention(RetentionPolicy.RUNTIME)
public @interface getDataWriterdd_sdk_android_rum_release {
}
