/*
 * Documented annotation for type uses and type parameters that carries an array of string tags.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@java.lang.annotation.Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE}) @QualifierParent(parent=RumResourceKind.class) @Documented @Retention(RetentionPolicy.RUNTIME) public @interface Tags
{
  // Retained at runtime, so reflection can read these values.
  @RumEventDeserializer
  String[] tags();
}
