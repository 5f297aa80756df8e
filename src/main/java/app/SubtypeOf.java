package app;

import java.lang.annotation.Annotation;

/**
 * Names the qualifier(s) above an annotated qualifier in its hierarchy; nothing reads it.
 */
public @interface SubtypeOf {
    Class<? extends Annotation>[] value();
}
