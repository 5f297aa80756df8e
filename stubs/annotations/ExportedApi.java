// Stand-in for the marker annotation ExportedApi (a member kept as public API) that the original build kept
// under the obfuscated package annotations.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExportedApi {
}
