package app;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds only a static accessor; its owner argument is never read.
 */
public final class DefaultCreationExtras {
    // Always the empty extras, whatever the owner
    public static CreationExtras getCreationExtras(ViewModelOwner owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
