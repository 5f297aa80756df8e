package app;

import java.lang.annotation.ElementType;

/** The element kind a qualifier annotation applies to ({@link TypeUseQualifier}); nothing reads it. */
public @interface ConsumeResponseListener {
    ElementType value();
}
