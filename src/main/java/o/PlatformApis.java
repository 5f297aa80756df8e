/*
 * Static wrappers over Android framework APIs: setting an EditorInfo's accepted content MIME types
 * and constructing TouchDelegateInfo, WindowInsets.Builder and RemoteUserInfo objects. Each method
 * only forwards its arguments.
 */
package o;

import android.media.session.MediaSessionManager;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final class PlatformApis {

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // Stores this array reference itself, so later edits to mimeTypes show through editorInfo.
        editorInfo.contentMimeTypes = mimeTypes;
    }


    /**
     * The raw Map is handed on unchecked.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    /**
     * Starts from empty insets instead of an existing WindowInsets.
     */
    public static WindowInsets.Builder newEmptyInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
