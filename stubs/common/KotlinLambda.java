// Stand-in for common.KotlinLambda, a renamed copy of the Kotlin runtime's lambda base class
// (kotlin.jvm.internal.Lambda), which holds the lambda's arity.
package common;

import kotlin.jvm.internal.Lambda;

public abstract class KotlinLambda extends Lambda<Object> {
    protected KotlinLambda(int arity) {
        super(arity);
    }
}
