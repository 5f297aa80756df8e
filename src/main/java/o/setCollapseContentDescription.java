package o;

/**
 * Converts one input to one output and may throw AppCompatTextClassifierHelper.
 */
public interface setCollapseContentDescription<I, O> {
    O apply(I input) throws AppCompatTextClassifierHelper;
}
