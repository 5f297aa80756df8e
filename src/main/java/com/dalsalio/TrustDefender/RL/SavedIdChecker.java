package com.dalsalio.TrustDefender.RL;

import com.dalsalio.TrustDefender.collectors.AppContextWrapper;
import com.dalsalio.TrustDefender.collectors.Logger;
import com.dalsalio.TrustDefender.collectors.StringUtils;

import javax.annotation.Nullable;

import o.setIsOfferPersonalized;

public class SavedIdChecker
{
    private final static String TAG = Logger.tagFor(SavedIdChecker.class);

    private final String key;
    private final String hashedAltValue;
    private final String storeName;
    private final boolean checkAlt;
    private String savedId;
    private final String value;

    /**
     * @param key key under which the value was stored
     * @param storeName name of the store holding the id
     * @param context Wrapper for Real context
     * @param value  new value if value does not exist, hashed before it is stored
     * @param altValue  optional additional value to compare
     * @param checkAlt if true will compare both the value and the altValue
     */
    public SavedIdChecker(@setIsOfferPersonalized AppContextWrapper context, @setIsOfferPersonalized String storeName, @setIsOfferPersonalized String key, @Nullable final String value,
                          @Nullable final String altValue, boolean checkAlt)
    {
        this.storeName = storeName;
        this.key = key;
        // Empty or null values are kept as they are; anything else is hashed, so every later
        // comparison is hash against hash.
        this.value = StringUtils.isEmpty(value) ? value : StringUtils.hash(value.getBytes());
        this.hashedAltValue = StringUtils.isEmpty(altValue) ? altValue : StringUtils.hash(altValue.getBytes());
        this.checkAlt = checkAlt;

        String storedId = IdStore.getSavedId(context, storeName, key);

        // A stored id is never overwritten here; only a missing one is filled, and only when a
        // non-empty value exists.
        if (StringUtils.isEmpty(storedId)) {
            if (StringUtils.isNotEmpty(this.value)) {
                IdStore.saveId(context, storeName, key, this.value);
                this.savedId = this.value;
            }
        } else {
            savedId = storedId;
        }
    }

    public boolean isChanged(@setIsOfferPersonalized AppContextWrapper context)
    {
        // Stays null when nothing was stored, so the store is read again in case it was filled
        // since construction.
        if (StringUtils.isEmpty(savedId))
        {
            savedId = IdStore.getSavedId(context, storeName, key);
        }
        Logger.logger.debug(TAG, "saved id for key " + key + " is " + savedId + " the value retrieved before is " + value);
        if (StringUtils.isEmpty(value))
        {
            // Without a current value, any saved id, or an alt value while checkAlt is set, counts
            // as changed.
            return StringUtils.isNotEmpty(hashedAltValue) && checkAlt || StringUtils.isNotEmpty(savedId);
        } else
        {
            // Changed when the value differs from the saved id, or when checkAlt is set and it
            // differs from the alt hash; case is ignored.
            return !(value.equalsIgnoreCase(hashedAltValue) || !checkAlt) || !value.equalsIgnoreCase(savedId);
        }
    }
}
