package o;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread: {@link isInverted} hands its {@code onRun} here when it is disposed
 * off the main thread.
 */
public final class MergePaths implements Executor {
    private static final MergePaths INSTANCE = new MergePaths();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MergePaths() {
    }

    public static MergePaths getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
