/*
 * Declares a variadic function on Kotlin's FunctionBase that receives its arguments as an array.
 */
package o;

public interface getClickHttpReferrer<R> extends kotlin.jvm.internal.FunctionBase<R> {
    R apply(Object... objArr);

    @Override
    int getArity();
}
