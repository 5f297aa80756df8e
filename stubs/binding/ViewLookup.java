// Stand-in for the view-binding helper (androidx.viewbinding.ViewBindings.findChildViewById) under the
// obfuscated name that io.unico.internal.ActivityActionBinding calls; hands on to common.ViewLookup.
package binding;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return common.ViewLookup.findChildViewById(rootView, id);
    }
}
