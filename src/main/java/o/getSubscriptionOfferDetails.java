package o;

/**
 * Marks a function that returns an R.
 */
public interface getSubscriptionOfferDetails<R> {
}
