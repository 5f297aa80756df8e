/*
 * Declares operations on view holders and on long-keyed scrap entry lists: recycling a holder by
 * state or by id, locating or transferring entries between keys, peeking ids, clearing, and a
 * flush that may throw IOException.
 */
package o;

import java.io.IOException;
import java.util.List;

public interface ScrapSource {
    void clear();

    boolean tryRecycleView(ScrapHolder viewHolder, boolean isScrap, SwipeRefreshLayout.Z4K9SJMC9DD3EH5 position, SwipeRefreshLayout offsetPositionRecordTmp);

    void unscrapView(ScrapHolder viewHolder);

    long peekItemId(long key, HolderLookup dataSetGeneration);

    void flush() throws IOException;

    int findScrapIndex(long position, List<? extends ScrapEntry> scrapList);

    void transferScrap(long fromKey, long toKey, List<? extends ScrapEntry> scrapList, ScrapContainer adapter);

    boolean tryRecycleById(long holderId, ScrapHolder viewHolder, List<? extends ScrapEntry> scrapList);
}
