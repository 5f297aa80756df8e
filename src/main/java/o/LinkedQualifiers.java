package o;

import java.lang.annotation.Annotation;

/**
 * Names the qualifiers an annotated qualifier is linked to; nothing reads them.
 */
public @interface LinkedQualifiers {
    Class<? extends Annotation>[] qualifiers();
}
