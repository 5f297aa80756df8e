// Stand-in for the video transcoder library that the liveness SDK bundled under renamed classes in o.* (not
// served by any registry). No transcoder is here: a started run reports RunnerException to its listeners,
// and the SDK then keeps the original video, as its error branch says.
package o;

import java.util.List;

public final class FFMpegOutput extends Output {
    public final List<Object> videoSettings;
    public final ItemList audioSettings;

    public FFMpegOutput(List<Object> videoSettings, ItemList audioSettings) {
        this.videoSettings = videoSettings;
        this.audioSettings = audioSettings;
    }
}
