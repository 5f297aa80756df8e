package o;

import java.lang.annotation.Annotation;

/** The qualifiers of the same hierarchy ({@link RumViewsContainer}); nothing reads them. */
public @interface RelatedQualifiers {
    Class<? extends Annotation>[] value();
}
