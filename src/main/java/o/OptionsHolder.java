/*
 * Exposes a request-options object of the bound type C.
 */
package o;

public interface OptionsHolder<C extends RequestOptions> {
    C getOptions();
}
