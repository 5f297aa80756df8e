package o;

import java.util.Map;

/**
 * A DRM licence server's response, as far as its headers are read.
 */
public interface DrmResponse {
    Map<String, String> getHeaders();
}
