/*
 * Declares no members, so implementing it adds no obligations beyond the type itself.
 */
package o;

public interface getInt32 {
}
