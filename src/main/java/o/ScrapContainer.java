package o;

/**
 * The adapter that `ScrapSource.transferScrap` moves scrap for.
 */
public interface ScrapContainer {
}
