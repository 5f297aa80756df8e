package common;

import java.util.Collection;
import o.ClonablePredicate;

// Store that is initialised with parameters and returns the entries matching a selector.
public abstract class ProcessImportanceFilter {
    /**
     * Call before process; implementations may reject parameter types they do not support.
     */
    public abstract void initialize(final StoreParameters parameters);

    public abstract Collection process(final ClonablePredicate intid);
}
