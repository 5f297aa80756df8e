/*
 * Maps a LabeledItem to a label; IDENTITY delegates to Space.defaultLabel.
 */
package o;

public interface LabelProvider
{
    public static final LabelProvider IDENTITY = Space::defaultLabel;
    
    String label(final LabeledItem p0);
}
