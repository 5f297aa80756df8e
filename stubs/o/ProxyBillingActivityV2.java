// Stand-in for o.ProxyBillingActivityV2, a renamed copy of the Kotlin runtime's coroutine result check
// (ResultKt.throwOnFailure): a failed result's exception is thrown.
package o;

import kotlin.ResultKt;

public final class ProxyBillingActivityV2 {
    public static void Z4K9SJMC9DD3EH5(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
