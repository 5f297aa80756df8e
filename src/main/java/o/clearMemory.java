/*
 * Declares clearMemory, an empty interface adding nothing to dateToSeconds.
 */
package o;

public interface clearMemory extends dateToSeconds {
}
