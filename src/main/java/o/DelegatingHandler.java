/*
 * Adapts ItemHandler's Object-typed hooks to Void-typed ones and forwards most provider queries to
 * a wrapped delegate Provider. Each mapInt, mapLong, mapKey and dispatch override casts its input
 * to Void and calls a final converter. Each converter calls an overridable pass* hook, which
 * returns its value unchanged unless a subclass overrides it. handle lets the base class run
 * first, then binds the delegate through setUpDelegate. Options, enabled state, view info, obtain
 * and recycle all come straight from the delegate.
 */
package o;

public abstract class DelegatingHandler extends ItemHandler {
  protected final Provider delegate;
  /**
   * A null Void, passed wherever a Void argument is required: to bind, onNullValue, onFlush and
   * onReset.
   */
  private static final Void NO_VALUE = null;

  @Override
  protected int mapInt(Object input, int value) {
    // Void has no instances, so the cast succeeds only for a null input; any non-null input throws
    // ClassCastException.
    return convertInt((Void) input, value);
  }

  @Override
  protected long mapLong(Object input, long value) {
    return convertLong((Void) input, value);
  }

  @Override
  protected Provider.Key mapKey(Object input, Provider.Key value) {
    return convertKey((Void) input, value);
  }

  @Override
  protected void dispatch(Object input, Provider provider, Options options) {
    dispatch((Void) input, provider, options);
  }

  protected DelegatingHandler(final Provider delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  protected final void handle(final Event event) {
    // Base handling must finish before the delegate is bound, so setUpDelegate always sees the
    // state the superclass left.
    super.handle(event);
    setUpDelegate();
  }

  /**
   * A subclass can override this hook to change or extend how the delegate is bound for each
   * handled event.
   */
  protected void setUpDelegate() {
    bindDelegate();
  }

  @Override
  public Options getOptions() {
    return delegate.getOptions();
  }

  @Override
  public boolean isEnabled() {
    return delegate.isEnabled();
  }

  @Override
  public ViewInfo getViewInfo() {
    return delegate.getViewInfo();
  }

  @Override
  public ItemHolder obtain(Provider.Key value, Params params, long id) {
    return delegate.obtain(value, params, id);
  }

  @Override
  public void recycle(ItemHolder holder) {
    delegate.recycle(holder);
  }

  /**
   * The input and provider are ignored; only the options reach dispatchMenu, and from there
   * onMenu.
   */
  protected final void dispatch(Void input, final Provider provider, Options options) {
    dispatchMenu(options);
  }

  protected void dispatchMenu(Options options) {
    onMenu(options);
  }

  protected final int convertInt(Void input, int value) {
    return passInt(value);
  }

  protected final Provider.Key convertKey(Void input, Provider.Key value) {
    return passKey(value);
  }

  protected final long convertLong(Void input, long value) {
    return passLong(value);
  }

  protected final void bindDelegate() {
    bind(NO_VALUE, delegate);
  }

  protected final void dispatchNullValue() {
    onNullValue(NO_VALUE);
  }

  protected final void flush() {
    onFlush(NO_VALUE);
  }

  protected final void reset() {
    onReset(NO_VALUE);
  }

  /**
   * Identity by default. Subclasses override this hook to rewrite keys that pass through mapKey.
   */
  protected Provider.Key passKey(Provider.Key value) {
    return value;
  }

  protected long passLong(long value) {
    return value;
  }

  protected int passInt(int value) {
    return value;
  }
}
