package o;

import java.util.List;

/** A WebView tracing config: the predefined categories (bits), the custom categories and the tracing mode. */
public interface convertToLong {
    int getType();

    List<String> getNames();

    int getLevel();
}
