package o;

import java.lang.annotation.Annotation;

/** The qualifier a qualifier is a subtype of ({@link BoundsQualifier}); nothing reads it. */
public @interface HasSupertype {
    Class<? extends Annotation> value();
}
