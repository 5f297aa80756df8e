/*
 * Declares a repeatable annotation for methods and constructors, retained at runtime; repeated
 * uses on one element are wrapped by the compiler in the nested container. The value and message
 * arrays are required, offset defaults to empty, and offset and message are tagged for
 * deserialization with mapped argument names.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(RumErrorSource.RumErrorSourceContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@RumEventDeserializerCompanion(RumErrorSourceQualifier.class)
@ErrorSourceMarker
public @interface RumErrorSource {

    @RumEventDeserializer
    String[] value();

    @RumEventDeserializer
    @MappedArgument(name = "offset")
    String[] offset() default {};

    @RumEventDeserializer
    @MappedArgument(name = "value")
    String[] message();

    // The container must keep a retention at least as long as the repeated annotation and targets
    // within its own, or the Repeatable declaration does not compile.
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @RumEventDeserializerCompanion(RumErrorSourceQualifier.class)
    @ErrorSourceMarker
    @interface RumErrorSourceContainer {
        RumErrorSource[] value();
    }
}
