package o;

/**
 * What an extractor's output is configured with ({@link captureValues#configure}); it has no members.
 */
public interface getTargetTypes {
}
