// Stand-in for the obfuscator's runtime annotation GuardedMethod, which marks a method that the obfuscator protects.
// It carries nothing.
package guard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface GuardedMethod {
}
