package o;

/**
 * A view holder that `ScrapSource` recycles or unscraps.
 */
public interface ScrapHolder {
}
