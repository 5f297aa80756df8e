/*
 * Declares an annotation kept only in source. Its empty target list allows it only as a member
 * type inside other annotations.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
@java.lang.annotation.Target({})
@RumEventMetaFromJson(value = RumEventMetaSerializer.class)
public @interface TestId {
}
