/*
 * Holds a priority, an executor and either a StreamProcessor or a StreamAccessor. The Builder
 * gathers these values, and build checks that an executor is present and that exactly one of the
 * two handlers is set before it picks the matching constructor. All fields are final, and the
 * getter for the handler that was not chosen returns null.
 */
package app;

import com.google.common.base.Preconditions;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;

/** Pairs a priority with an executor and exactly one processor or accessor. */
public class PriorityProcessorConfig {

  /**
   * The flag values are distinct powers of two, so they can be combined with bitwise OR.
   */
  public static final int FLAG_FIRST = 1;

  public static final int FLAG_SECOND = 2;

  public static final int FLAG_THIRD = 4;

  private final int priority;

  private final Executor executor;

  private final StreamProcessor processor;

  private final StreamAccessor accessor;

  /**
   * Both constructors are protected, so other code outside the package gets instances through
   * Builder.
   */
  protected PriorityProcessorConfig(int priority, Executor executor, StreamProcessor processor) {
    this.priority = priority;
    this.executor = executor;
    this.processor = processor;
    this.accessor = null;
  }

  protected PriorityProcessorConfig(int priority, Executor executor, StreamAccessor accessor) {
    this.priority = priority;
    this.executor = executor;
    this.processor = null;
    this.accessor = accessor;
  }

  /**
   * With SOURCE retention the compiler discards this annotation, so it is absent from class files.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceRetention {}

  public int getPriority() {
    return priority;
  }

  public Executor getExecutor() {
    return executor;
  }

  public StreamProcessor getProcessor() {
    return processor;
  }

  public StreamAccessor getAccessor() {
    return accessor;
  }

  /** Builder of {@link PriorityProcessorConfig}. */
  public static class Builder {

    private final int priority;
    private Executor executor;
    private StreamAccessor accessor;
    private StreamProcessor processor;

    public Builder(int priority) {
      this.priority = priority;
    }

    public Builder setProcessor(Executor executor, StreamProcessor processor) {
      // Both setters overwrite the shared executor. Calling both keeps the last executor and
      // leaves processor and accessor both set, which build rejects.
      this.executor = executor;
      this.processor = processor;
      return this;
    }

    public Builder setAccessor(Executor executor, StreamAccessor accessor) {
      this.executor = executor;
      this.accessor = accessor;
      return this;
    }

    public PriorityProcessorConfig build() {
      Preconditions.checkState(this.executor != null, "Must have a executor");
      // The XOR is true only when exactly one handler is non-null. checkState throws
      // IllegalStateException otherwise, and does the same for a missing executor.
      Preconditions.checkState((accessor != null) ^ (processor != null),
          "Must have one and only one processor");
      if (this.processor != null) {
        return new PriorityProcessorConfig(this.priority, this.executor, this.processor);
      }
      return new PriorityProcessorConfig(this.priority, this.executor, this.accessor);
    }
  }
}
