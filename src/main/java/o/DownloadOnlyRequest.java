/*
 * Adds no members of its own; it only extends BaseContract under a separate type.
 */
package o;

public interface DownloadOnlyRequest extends BaseContract {
}
