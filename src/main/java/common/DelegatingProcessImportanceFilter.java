/*
 * Configured with a collection, this filter answers each selector by forwarding it to a
 * CollectionStore built over that collection. initialize must run before process, or the delegate
 * field is still null.
 */
package common;

import java.util.Collection;
import o.ClonablePredicate;

public class DelegatingProcessImportanceFilter extends ProcessImportanceFilter {
    private CollectionStore delegate;

    @Override
    public void initialize(final StoreParameters parameters) {
        // Any other parameter type is rejected here, before the cast below can fail.
        if (!(parameters instanceof CollectionStoreParameters)) {
            throw new IllegalArgumentException("Initialization parameters must be an instance of " +
                    CollectionStoreParameters.class.getName() + ".");
        }
        final CollectionStoreParameters initParams = (CollectionStoreParameters) parameters;
        this.delegate = new CollectionStore<>(initParams.getCollection());
    }

    @Override
    public Collection process(final ClonablePredicate intid) {
        return delegate.getMatches(intid);
    }
}
