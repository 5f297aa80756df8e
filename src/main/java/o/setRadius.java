/*
 * Extends the parent's reduceAvailable so each call also lowers cardViewImpl.available by one
 * more.
 */
package o;

public class setRadius extends setMinimumHeight {
    public setRadius(setMinimumWidth width) {
        super(width);
    }

    @Override
    public void reduceAvailable(CardViewImpl cardViewImpl) {
        super.reduceAvailable(cardViewImpl);
        --cardViewImpl.available;
    }
}
