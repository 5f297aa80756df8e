package app;

/**
 * \brief Box that contains value.
 */
public class IntHolder {
  /**
   * Public mutable field; every holder of the box sees each change.
   */
  public int value;
}
