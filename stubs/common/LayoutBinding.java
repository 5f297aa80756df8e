// Stand-in for the view-binding library's binding interface (renamed here to common.LayoutBinding): a
// generated layout binding hands out its root view.
package common;

import android.view.View;

public interface LayoutBinding {
    View getRoot();
}
