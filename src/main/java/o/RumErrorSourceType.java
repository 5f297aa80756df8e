/*
 * Declares a repeatable annotation for methods and constructors, retained at runtime, with
 * required value and name string arrays, of which only value is tagged for deserialization.
 * Repeated uses are wrapped by the compiler in the nested container, which mirrors the outer
 * retention, targets and meta-annotations.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(RumErrorSourceType.RumErrorSourceTypeContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@RumEventDeserializerCompanion(RumErrorSourceTypeQualifier.class)
@ErrorSourceMarker
public @interface RumErrorSourceType {
    @RumEventDeserializer
    @MappedArgument(name = "value")
    String[] value();

    String[] name();

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @RumEventDeserializerCompanion(RumErrorSourceTypeQualifier.class)
    @ErrorSourceMarker
    @interface RumErrorSourceTypeContainer {
        RumErrorSourceType[] value();
    }
}
