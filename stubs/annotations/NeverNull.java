// Stand-in for the nullness annotation NeverNull that the original build kept under the obfuscated package annotations.
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NeverNull {
}
