/*
 * Narrows resolveChildKeyPath by redeclaring poll to return T.
 */
package o;

public interface setParentLayer<T> extends resolveChildKeyPath<T> {
  @Override
  T poll();
}
