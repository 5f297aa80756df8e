// Stand-in for o.AFc1lSDK, a renamed copy of the Kotlin standard library's lambda base class
// (kotlin.jvm.internal.Lambda): the ListView providers extend it with their arity.
package o;

import kotlin.jvm.internal.Lambda;

public abstract class AFc1lSDK extends Lambda<Object> {
    protected AFc1lSDK(int arity) {
        super(arity);
    }
}
