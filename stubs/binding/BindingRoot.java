// Stand-in for the view-binding interface (androidx.viewbinding.ViewBinding) under the obfuscated name that
// io.unico.internal.ActivityActionBinding implements: the binding's root view.
package binding;

import android.view.View;

public interface BindingRoot {
    View getRoot();
}
