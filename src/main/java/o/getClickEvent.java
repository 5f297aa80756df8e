/*
 * Declares a seven-argument function type returning R, extending getSubscriptionOfferDetails.
 */
package o;

public interface getClickEvent<A, B, C, D, E, F, G, R> extends getSubscriptionOfferDetails<R> {
    R apply(A a, B b, C c, D d, E e, F f, G g);
}
