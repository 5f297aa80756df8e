/*
 * Supplies a newly constructed PreferencesStoreImpl, typed as PreferencesStore, on every invoke or
 * provide call.
 */
package io.unico.sdk.capture

internal object SharedPreferencesProvider : () -> PreferencesStore {
    override fun invoke(): PreferencesStore {
        return provide()
    }

    fun provide(): PreferencesStore {
        return PreferencesStoreImpl() as PreferencesStore
    }
}
