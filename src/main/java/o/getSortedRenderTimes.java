/*
 * Declares a codec: read a result from an okio BufferedSource, write to a BufferedSink, and create
 * a task.
 */
package o;

import okio.BufferedSink;
import okio.BufferedSource;

public interface getSortedRenderTimes {
    LottieTaskIdleListener readFromSource(BufferedSource bufferedSource, boolean flag);

    done writeToSink(BufferedSink bufferedSink, boolean flag);

    lambdanotifyListeners0comairbnblottieLottieTask createTask();
}
