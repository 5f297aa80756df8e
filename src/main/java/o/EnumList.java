/*
 * List of enum constants that also carries ListMarker, adding no members.
 */
package o;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, ListMarker
{
}
