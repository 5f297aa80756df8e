package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the qualifier that an annotated method annotation ensures for the expressions it lists; nothing reads it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RumEventDeserializerdeserialize1 {
    Class<?> handler();
}
