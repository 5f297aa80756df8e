package app;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds only a static accessor; its owner argument is never read.
 */
public final class DefaultCreationExtras {
    // Always the empty extras, whatever the owner
    public static CreationExtras getCreationExtras(ViewModelStoreOwner owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
