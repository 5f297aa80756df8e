package o;

import java.lang.annotation.Annotation;

/** The parent of a qualifier ({@link StartAction}); nothing reads it. Itself the parent of {@link NonNullQualifier}. */
public @interface ParentQualifier {
    Class<? extends Annotation> parent();
}
