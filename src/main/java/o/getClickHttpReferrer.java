package o;

public interface getClickHttpReferrer<R> extends FunctionWithArity<R> {
    /**
     * Varargs accept any count, so the expected count is reported separately by getArity.
     */
    R apply(Object... objArr);

    @Override
    int getArity();
}
