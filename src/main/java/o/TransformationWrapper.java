/*
 * Wraps another TransformationMethod, running it first and then passing its result through
 * EmojiCompat once that library has loaded. Focus changes are forwarded unchanged, and a null
 * delegate is allowed and skipped in both methods.
 */
package o;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

class TransformationWrapper implements TransformationMethod {
    private final TransformationMethod delegate;

    TransformationWrapper(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View v) {
        // In the layout editor preview the text is returned as given, skipping both the delegate
        // and emoji processing.
        if (v.isInEditMode()) {
            return source;
        }

        if (delegate != null) {
            source = delegate.getTransformation(source, v);
        }

        // The delegate may return null. Until loading succeeds, text passes through without emoji
        // processing.
        if (source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            source = EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }

    public TransformationMethod getDelegate() {
        return delegate;
    }
}
