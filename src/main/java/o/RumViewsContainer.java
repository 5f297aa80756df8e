/*
 * Declares an element-free qualifier annotation kept at runtime for type uses and type parameters.
 * QualifierTargets limits it to explicit lower and upper bounds, RelatedQualifiers links it to
 * eleven other qualifiers, and it is also marked with SslDuration.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierTargets({QualifierLocation.EXPLICIT_LOWER_BOUND, QualifierLocation.EXPLICIT_UPPER_BOUND})
@RelatedQualifiers({UiRumDebugListenerQualifier.class,
        UiRumDebugListenerCallback.class,
        NullUuid.class,
        SessionStartReason.class,
        ViewType.class,
        SyntheticsResultId.class,
        RumViewsContainerUpdate.class,
        ActivityResumedQualifier.class,
        SyntheticsTestId.class,
        ActionId.class,
        SessionState.class})
@SslDuration
@Documented
@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface RumViewsContainer {
}
