package o;

import java.lang.annotation.Annotation;

/**
 * Names the qualifier above an annotated qualifier in its hierarchy; nothing reads it.
 */
public @interface QualifierParent {
    Class<? extends Annotation> parent();
}
