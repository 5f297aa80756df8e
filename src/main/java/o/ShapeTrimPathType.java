package o;

/** Takes a value; may throw. */
public interface ShapeTrimPathType<T> {
    void accept(T t) throws Exception;
}
