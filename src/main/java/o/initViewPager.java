/*
 * Abstract decoder base that adapts its superclass's generic callbacks to typed input and output
 * objects and leaves the byte parsing to subclasses through parse. An input carries a ByteBuffer,
 * a timestamp and a subsample offset. decodeInto parses that buffer, stores the result on the
 * output, and returns parse failures instead of throwing them. Outputs give themselves back to
 * this decoder through releaseOutput when released.
 */
package o;

public abstract class initViewPager extends LiveDataLifecycleBoundObserver implements pageLeft {
    private final String source;

    @Override
    public ProcessLifecycleInitializer createOutput() {
        return createOutputListener();
    }

    @Override
    public MutableLiveData decodeOnce(Observer obj, ProcessLifecycleInitializer d2, boolean z) {
        return decodeInto((removeOnAdapterChangeListener) obj, (setOnPageChangeListener) d2, z);
    }

    @Override
    public MutableLiveData errorResult(Throwable th) {
        return decodeError(th);
    }

    @Override
    public Observer createObserver() {
        return createInput();
    }

    /**
     * Progress updates are deliberately ignored.
     */
    @Override
    public void onProgress(long j) {
    }

    protected abstract populate parse(byte[] data, int i, boolean z) throws removeOnPageChangeListener;

    public initViewPager(String prettyName) {
        // Hands the superclass two input slots and two output slots, then asks for 1024 as the
        // initial input size.
        super(new removeOnAdapterChangeListener[2], new setOnPageChangeListener[2]);
        this.source = prettyName;
        setInitialInputSize(1024);
    }

    @Override
    public final String getName() {
        return this.source;
    }

    protected final removeOnAdapterChangeListener createInput() {
        return new removeOnAdapterChangeListener();
    }

    protected final setOnPageChangeListener createOutputListener() {
        // Hands the output back to this decoder once it is released.
        return new setOnPageChangeListener() {
            @Override
            public void release() {
                initViewPager.this.releaseOutput(this);
            }
        };
    }

    protected final removeOnPageChangeListener decodeError(Throwable throwable) {
        return new removeOnPageChangeListener("Unexpected decode error", throwable);
    }

    protected final removeOnPageChangeListener decodeInto(removeOnAdapterChangeListener req, setOnPageChangeListener d2, boolean z) {
        try {
            java.nio.ByteBuffer buffer = performGetLayoutInflater.checkNotNull(req.data);
            // Passes the buffer's whole backing array with limit as the length, so the buffer must
            // be array-backed; its position is not passed on.
            populate parse = parse(buffer.array(), buffer.limit(), z);
            d2.setContent(req.timeUs, parse, req.subsampleOffsetUs);
            // Clears the Integer.MIN_VALUE flag bit on the output once its content is set.
            d2.clearFlag(Integer.MIN_VALUE);
            // Null means success; a parse exception caught below is returned as the error value.
            return null;
        } catch (removeOnPageChangeListener e) {
            return e;
        }
    }
}
