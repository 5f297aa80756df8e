package o;

import android.os.Bundle;

/** A rating ({@link initState}): whether it was given, and its state saved to a bundle under keys by number. */
public abstract class EmojiCompatInitializer1 {
    /** The key under which a saved rating keeps its type and version. */
    static final String TYPE_KEY = setSharedElementEnterTransition.intToKey(0);

    public abstract boolean hasExplicitValue();

    public abstract Bundle saveState();
}
