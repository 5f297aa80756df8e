/*
 * Declares a runtime-retained annotation with no elements; its empty target list means Java allows
 * it on no declaration in source code.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({})
@ParentQualifier(parent = BaseQualifier.class)
@QualifierMarker
@AppliesByDefault(location = UseLocation.EXCEPTION_PARAMETER)
public @interface StartAction {
}
