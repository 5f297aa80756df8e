/*
 * Static helpers that build objects from a factory, a Context and a flag.
 */
package o;

import android.content.Context;

public final class CreationExtras {

    public static buildRawResourceUri createRawResource(final WithLifecycleStateKtsuspendWithStateAtLeastUnchecked2observer1 returnRadar, final Context navigatingArmLabel, final boolean returnTest) throws onCreateAnimator {
        // Delegates directly to the factory's create, passing the Context and flag unchanged.
        return returnRadar.create(navigatingArmLabel, returnTest);
    }

    public static NavController1 createNavController(final WithLifecycleStateKtsuspendWithStateAtLeastUnchecked2observer1 returnRadar, final Context navigatingArmLabel, final boolean returnTest) throws onCreateAnimator {
        // The constructor takes the Context first and the factory second, which is the reverse of
        // this method's parameter order.
        return new dispatchOnLoadComplete(navigatingArmLabel, returnRadar, returnTest);
    }
}
