package o;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Exposes a scheduled executor with listener registration and a shutdown call.
 */
public interface setColorFilter extends updateBitmap<setUseCompositionFrameRate.Data> {
    ScheduledExecutorService getExecutor();

    void addListener(LottieCompositionFactoryListenerAdapter listener);

    void shutdown();
}
