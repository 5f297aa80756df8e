/*
 * Marker interface that adds no members beyond those inherited from glideName.
 */
package o;

public interface getSourceEncoder extends glideName {}
