/*
 * Memberless annotation dropped after compilation. Its empty target list means it cannot annotate
 * any declaration, and it names one parent type.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@Documented
@QualifierParents(types = SourceQualifierParent.class)
public @interface SourceQualifier {}
