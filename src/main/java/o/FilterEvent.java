package o;

import java.util.List;

/**
 * An event that {@link EventFilter} keeps or drops by its level, type, category, action and values.
 */
public interface FilterEvent {
    String getLevel();

    String getType();

    String getCategory();

    String getAction();

    List<String> getValues();
}
