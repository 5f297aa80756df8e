package o;

/**
 * Meta-annotation of an annotation type, with the names it lists; nothing reads them.
 */
public @interface MetaAnnotation {
    String[] value();
}
