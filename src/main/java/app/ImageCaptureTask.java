/*
 * Loads one image as a bitmap and hands it to a bitmap sink, to be repeated as frames for the
 * configured duration and frame rate. start() reports the duration and one track to the listener,
 * then loads the bitmap. The success callback reports the track format and submits encodeWhenReady
 * on the same single-thread executor, which retries every 10 ms until a sink accepts the bitmap.
 * getState reads back the state and progress fields, and stop() shuts the executor down.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Image {@link Operation} which loads a single image and queues it as one frame. */
public final class ImageCaptureTask implements Operation {

  /** Factory for {@link Operation} instances. */
  public static final class BitmapSchedulerFactory implements OperationFactory {
    private final Context appContext;

    public BitmapSchedulerFactory(Context appContext) {
      // The application-wide context is stored rather than the one passed in.
      this.appContext = appContext.getApplicationContext();
    }

    @Override
    public Operation create(ItemConfig config, Looper eventLooper, OperationListener listener) {
      return new ImageCaptureTask(appContext, config, listener);
    }
  }

  public static final String IMAGE_MIME_TYPE = "image/*";

  /** Delay before retrying to queue the bitmap, in milliseconds. */
  private static final int RETRY_DELAY_MS = 10;

  private final StreamSource.Factory provider;
  private final ScheduledExecutorService executor;
  private final OperationListener listener;
  private final ItemConfig config;

  /**
   * Obtained lazily from the listener in encodeWhenReady and touched only on the executor thread.
   */
  private BitmapSink encoder;
  /**
   * Written on the executor thread and read in getState, so volatile makes each write visible to
   * other threads.
   */
  private volatile int progress;
  private int state;

  private ImageCaptureTask(Context context, ItemConfig config, OperationListener listener) {
    // Duration and frame rate must be set.
    Checks.checkArgument(config.durationUs != -9223372036854775807L);
    Checks.checkArgument(config.frameRate != -2147483647);
    this.provider = new ContextStreamSource.Factory(context);
    this.config = config;
    this.listener = listener;
    // The load callback and every encode attempt and retry run on this one thread, one at a time.
    this.executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
  }

  @Override
  public void start() {
    state = 2;
    listener.onDurationUs(config.durationUs);
    listener.onTrackCount(1);

    // The callback is registered on the same executor, so onSuccess and onFailure run on its
    // thread.
    Futures.addCallback(
        new SourceBitmapLoader(MoreExecutors.listeningDecorator(executor), provider)
            .loadBitmap(Checks.checkNotNull(config.mediaItem.localConfig).uri),
        new FutureCallback<Bitmap>() {
          @Override
          public void onSuccess(Bitmap bitmap) {
            onBitmapReady(bitmap);
          }

          public void onBitmapReady(Bitmap bitmap) {
            // Half progress marks a loaded bitmap; 100 is set only once the sink accepts it and
            // input is ended.
            progress = 50;
            try {
              TrackFormat format = new TrackFormat.Builder()
                      .setHeight(bitmap.getHeight())
                      .setWidth(bitmap.getWidth())
                      .setSampleMimeType(IMAGE_MIME_TYPE)
                      .setColorSettings(ColorSettings.DEFAULT)
                      .build();
              listener.onTrackAdded(format, 2);
              // Encoding runs as a separate executor task so that retries can reschedule it after
              // a delay.
              executor.submit(() -> encodeWhenReady(bitmap, format));

            } catch (RuntimeException error) {
              // A failure while building the format or reporting the track goes to the listener
              // with code 1000, the same code used for unexpected encoding errors.
              listener.onError(
                  TaskException.create(error, 1000));
            }
          }

          @Override
          public void onFailure(Throwable error) {
            // Load failures are reported with code 2000.
            listener.onError(
                TaskException.create(error, 2000));
          }
        },
        executor);
  }

  @Override
  public int getState(ProgressHolder progressHolder) {
    // Progress is filled in only while state is 2; after stop() sets 0 the holder is left
    // untouched.
    if (state == 2) {
      progressHolder.progress = progress;
    }
    return state;
  }

  @Override
  public ImmutableMap<Integer, String> getOptions() {
    return ImmutableMap.of();
  }

  @Override
  public void stop() {
    // shutdownNow drops pending and delayed tasks, including scheduled retries, and interrupts the
    // running one.
    state = 0;
    executor.shutdownNow();
  }

  private void encodeWhenReady(Bitmap bitmap, TrackFormat format) {
    try {
      // The sink is requested only until one is returned; a null result means the next retry asks
      // again.
      if (encoder == null) {
        encoder = listener.getSampleConsumer(format);
      }
      if (encoder == null
          || !encoder.queueBitmap(bitmap, config.durationUs, config.frameRate)) {
        // A missing sink or a refused bitmap reschedules this same call after RETRY_DELAY_MS, with
        // no limit on attempts.
        executor.schedule(() -> encodeWhenReady(bitmap, format), RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        return;
      }
      // Input ends right after the single bitmap is accepted.
      encoder.signalEndOfInput();
      progress = 100;
    } catch (TaskException error) {
      // A TaskException is passed through unchanged; other runtime errors are wrapped with code
      // 1000.
      listener.onError(error);
    } catch (RuntimeException error) {
      listener.onError(
          TaskException.create(error, 1000));
    }
  }
}
