// Stand-in for the notification manager wrapper that the code names runtime.NotificationController (the
// compat notification manager): hands a cancel on to the platform's NotificationManager.
package runtime;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationController {
    private final NotificationManager manager;

    private NotificationController(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationController getInstance(Context context) {
        return new NotificationController(context);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
