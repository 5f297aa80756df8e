package app;

/**
 * Pairs a transition with a byte array, encoded as a two-element sequence: the transition first,
 * then the raw bytes.
 */
public class TransitionWithBytes extends EncodableObject {
    Transition transition;
    byte[] bytes;

    @Override
    public EncodedPrimitive createDownsampler() {
        ElementList elements = new ElementList();
        elements.add(this.transition);
        elements.add(new RawBytesValue(this.bytes));
        // The order must match the private constructor, which reads the transition from index 0
        // and the bytes from index 1.
        return new SequenceValue(elements);
    }

    public byte[] getBytes() {
        return ByteArrays.copy(this.bytes);
    }

    public Transition getTransition() {
        return this.transition;
    }

    public static TransitionWithBytes fromObject(Object value) {
        if (value instanceof TransitionWithBytes) {
            return (TransitionWithBytes)value;
        } else {
            // Null gives null; any other value is read as a two-element sequence.
            return value != null ? new TransitionWithBytes(ElementSequence.fromObject(value)) : null;
        }
    }

    public TransitionWithBytes(Transition transition, byte[] bytes) {
        this.transition = transition;
        // Copied so later changes to the caller's array do not reach this object.
        this.bytes = ByteArrays.copy(bytes);
    }

    private TransitionWithBytes(ElementSequence sequence) {
        this.transition = Transition.fromObject(sequence.get(0));
        this.bytes = OctetValue.fromObject(sequence.get(1)).getBytes();
    }
}
