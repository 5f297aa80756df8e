package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Utilities for managing threads and handlers.
 */
public class ThreadHelpers {
  private static final int KEEP_ALIVE_SECONDS = 15;

  private ThreadHelpers() {
  }

  /**
   * Creates a new ThreadPool with one thread, initiated at maximum priority, in which threads will
   * time out after 15 seconds.
   */
  public static ThreadPoolExecutor newThreadPool(String name) {
    ThreadFactory threadFactory = runnable -> {
      Thread thread = new Thread(runnable, name);
      thread.setPriority(Thread.MAX_PRIORITY);
      return thread;
    };

    // At most one thread. The unbounded deque queues extra tasks instead of rejecting them, so
    // tasks run one at a time in submission order.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
        /* corePoolSize= */ 0,
        /* maximumPoolSize= */ 1,
        /* keepAliveTime= */ KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS,
        new LinkedBlockingDeque<>(),
        threadFactory);
    // An idle worker exits after KEEP_ALIVE_SECONDS, so an unused pool holds no thread.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    return threadPoolExecutor;
  }

  /**
   * Returns a Handler backed by the main looper, asynchronous on API 28 and above.
   */
  public static Handler mainHandler() {
    // Handler.createAsync exists only from API 28. Older releases get an ordinary synchronous
    // handler.
    if (Build.VERSION.SDK_INT >= 28) {
      return HandlerApi28.createAsyncHandler(Looper.getMainLooper());
    } else {
      return new Handler(Looper.getMainLooper());
    }
  }

  /**
   * Returns an executor that posts tasks to the given handler.
   */
  @Deprecated
  static Executor mainExecutor(Handler handler) {
    // The boolean from post is dropped, so a task refused by an exiting looper is lost without
    // notice.
    return handler::post;
  }

  static class HandlerApi28 {
    private HandlerApi28() {
    }

    /** Creates a Handler configured to process messages asynchronously. */
    public static Handler createAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
    }
  }
}
