package o;

/**
 * The data-set generation that `ScrapSource.peekItemId` looks an item id up in.
 */
public interface HolderLookup {
}
