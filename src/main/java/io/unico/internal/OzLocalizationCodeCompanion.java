/*
 * Declares the contracts between a capture screen and the logic that drives it. CaptureController
 * starts and stops capture, binds to an action-screen binding and context, loads the list of
 * actions, reports the preview size and refreshes. CaptureView is a LifecycleOwner that shows
 * progress, hints and enabled state, gives a UI context, and ends the session with an index,
 * optional media and a message. Its two static helpers fill in nulls for arguments marked as
 * omitted in a bit mask, then call the matching instance method.
 */
package io.unico.internal;

import android.content.Context;
import android.util.Size;

import androidx.lifecycle.LifecycleOwner;

import io.unico.liveness.sdk.core.model.OzAbstractMedia;
import io.unico.liveness.sdk.core.model.OzAction;
import io.unico.liveness.sdk.customization.Icon;

import java.util.List;

public interface OzLocalizationCodeCompanion {

    public interface CaptureController {
        void start();

        void stop();

        void bind(io.unico.liveness.sdk.databinding.ActivityActionBinding ozSystemCameraSessionImage, Context context);

        void onStatusChange();

        Size getPreviewSize();

        boolean onSuccess();

        void loadActions(Context context, List<? extends OzAction> actions);

        void refresh(boolean refreshOnly);
    }

    public interface CaptureView extends LifecycleOwner {

        // Applies Kotlin default arguments selected by the bit mask.
        static void shutDownWithDefaults(CaptureView view, int index, List mediaList, String message, int defaultMask, Object superMarker) {
            // A non-null superMarker is refused, so this helper only works for direct calls.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shutDown");
            }
            // Bit 2 replaces mediaList with null and bit 4 replaces message with null, while index
            // always passes through. A mask of 6 nulls both, and a mask of 0 passes both
            // unchanged.
            view.shutDown(index, (defaultMask & 2) != 0 ? null : mediaList, (defaultMask & 4) != 0 ? null : message);
        }

        // Applies Kotlin default arguments selected by the bit mask.
        static void updateHintWithDefaults(CaptureView view, int verificationId, Icon icon, int defaultMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateHint");
            }
            // Bit 2 replaces icon with null, and verificationId always passes through.
            view.updateHint(verificationId, (defaultMask & 2) != 0 ? null : icon);
        }

        void shutDown(int index, List<? extends OzAbstractMedia> mediaList, String message);

        void setProgress(float progress);

        void reset();

        void invalidate();

        Context getUiContext();

        void updateHint(int verificationId, Icon icon);

        void updateProgress(float progress);

        void setEnabled(boolean enabled);

        void dismiss();
    }
}
