// Stand-in for Kotlin's MustBeDocumented meta-annotation under the obfuscated name that the bundled annotation
// types use: marks an annotation as part of the public API.
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface getOriginalPrice {}
