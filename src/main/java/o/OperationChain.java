/*
 * Applies a list of operators to one value in the order they were added, feeding each operator's
 * output to the next. The Builder collects operators and also records where each operator's
 * runtime class name appears in the list. build() hands both collections to the chain, which only
 * reads them afterwards.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.tensorflow.lite.support.common.Operator;
import org.tensorflow.lite.support.common.internal.SupportPreconditions;

/**
 * Chain operations.
 */
public class OperationChain<T> implements Operator<T> {

    protected final List<Operator<T>> operations;
    /**
     * Maps an operator's class name to its positions in the chain; adding A, B, A gives A mapped
     * to [0, 2] and B mapped to [1].
     */
    protected final Map<String, List<Integer>> operationIndices;

    public OperationChain(Builder<T> builder) {
        // The builder's list is taken by reference, so adding to that builder after build() also
        // changes this chain.
        this.operations = builder.operations;
        this.operationIndices = Collections.unmodifiableMap(builder.operationIndices);
    }

    @Override
    public T apply(T data) {
        // An empty chain returns the input unchanged.
        for (Operator<T> operation : operations) {
            data = operation.apply(data);
        }
        return data;
    }

    /**
     * Builder for {@link OperationChain}.
     */
    public static class Builder<T> {
        private final List<Operator<T>> operations = new ArrayList<Operator<T>>();
        private final Map<String, List<Integer>> operationIndices = new HashMap<String, List<Integer>>();

        public Builder<T> add(Operator<T> operation) {
            SupportPreconditions.checkNotNull(operation, "Adding null Op is illegal.");
            operations.add(operation);
            String opName = operation.getClass().getName();
            if (!operationIndices.containsKey(opName)) {
                operationIndices.put(opName, new ArrayList<Integer>());
            }
            // After the add, size minus one is the index of the operator just appended.
            operationIndices.get(opName).add(operations.size() - 1);
            return this;
        }

        public OperationChain<T> build() {
            return new OperationChain<T>(this);
        }
    }
}
