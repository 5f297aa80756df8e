package o;

/**
 * An entry of the scrap lists that `ScrapSource` searches and moves.
 */
public interface ScrapEntry {
}
