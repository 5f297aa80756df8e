/*
 * Marker interface that extends glideName and declares no members.
 */
package o;

public interface RequestType extends glideName
{
}
