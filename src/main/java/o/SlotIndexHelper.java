/*
 * Maps a subscription id to a SIM slot index, returning -1 for the invalid id or for any failed
 * lookup. On API 29 and later it calls the public SubscriptionManager method directly. Earlier
 * releases go through a reflected method cached in a static field; that method is getSlotIndex
 * from API 26 and getSlotId below it.
 */
package o;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SlotIndexHelper {
    /**
     * Filled on the first reflective call and reused after that.
     */
    private static Method slotIndexMethod;

    static class SlotIndexApi {
        private SlotIndexApi() {
        }

        static int querySlotIndex(int i) {
            return SubscriptionManager.getSlotIndex(i);
        }
    }

    private SlotIndexHelper() {
    }

    public static int resolveSlotIndex(int i) {
        // -1 is the invalid-id value, so it is returned at once without any lookup.
        if (i == -1) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return SlotIndexApi.querySlotIndex(i);
        }
        try {
            // Older releases hide the lookup, so it is reached by reflection.
            if (slotIndexMethod == null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    slotIndexMethod = SubscriptionManager.class.getDeclaredMethod("getSlotIndex", new Class[]{Integer.TYPE});
                } else {
                    slotIndexMethod = SubscriptionManager.class.getDeclaredMethod("getSlotId", new Class[]{Integer.TYPE});
                }
                slotIndexMethod.setAccessible(true);
            }
            // The reflected method is static, so the receiver is null; a null result falls through
            // to the final -1.
            Integer num = (Integer) slotIndexMethod.invoke(null, new Object[]{Integer.valueOf(i)});
            if (num != null) {
                return num.intValue();
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
        }
        return -1;
    }
}
