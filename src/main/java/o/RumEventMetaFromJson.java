package o;

import java.lang.annotation.Annotation;

/**
 * Names the qualifier(s) above an annotated qualifier in its hierarchy; nothing reads it.
 */
public @interface RumEventMetaFromJson {
    Class<? extends Annotation>[] value();
}
