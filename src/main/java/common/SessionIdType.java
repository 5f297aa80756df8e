/*
 * A runtime-retained type-use qualifier with no elements, marked as a root qualifier with no
 * parents.
 */
package common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ParentQualifiers(parents = {})
@RootQualifier
public @interface SessionIdType {
}
