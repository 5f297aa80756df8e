package o;

/** Names the argument an annotation element stands for ({@link RumErrorSource}); nothing reads it. */
public @interface MappedArgument {
    String name();
}
