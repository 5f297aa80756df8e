package app;

/**
 * Marks an annotation element whose strings are Java expressions; nothing reads it.
 */
public @interface JavaExpression {
}
