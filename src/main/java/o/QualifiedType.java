/*
 * Runtime-retained, memberless qualifier for type uses and type parameters, whose meta-annotation
 * names QualifiedTypeParent as its parent.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@QualifierParents(types = QualifiedTypeParent.class)
public @interface QualifiedType {}
