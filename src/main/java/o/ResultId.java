/*
 * Declares a documented annotation, kept at runtime, for type uses and type parameters, that
 * carries string tags and is tied to RumEventMetaSerializer.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@RumEventMetaFromJson(value = RumEventMetaSerializer.class)
public @interface ResultId {
    String[] tags() ;
}
