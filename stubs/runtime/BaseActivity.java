// Stand-in for the obfuscator's runtime class BaseActivity of package runtime: the base that the original build
// put between an SDK activity and android.app.Activity under a hidden name. It adds nothing to Activity.
package runtime;

import android.app.Activity;

public class BaseActivity extends Activity {
}
