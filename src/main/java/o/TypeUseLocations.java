package o;

/**
 * The type-use locations a qualifier applies to by default; nothing reads them.
 */
public @interface TypeUseLocations {
    String[] value();
}
