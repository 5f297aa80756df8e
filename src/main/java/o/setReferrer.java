/*
 * Abstract image-size value with width, height and a scale type, created through an abstract
 * Builder whose build checks the instance it creates.
 */
package o;

public abstract class setReferrer
{
    private static final int UNSET_WIDTH = -1;
    private static final int UNSET_HEIGHT = -1;

    public static Builder builder() {
        // Both sizes start at -1, so build fails its checks unless setWidth and setHeight are
        // given values of 0 or more.
        return new ActionEventActionEventActionTypeCompanion.Builder().setHeight(-1).setWidth(-1);
    }

    public abstract int width();

    public abstract int height();

    public abstract ActionEventActionEventSessionType getScaleType();

    public abstract static class Builder
    {
        abstract setReferrer createInstance();

        public abstract Builder setHeight(final int p0);

        public abstract Builder setWidth(final int p0);

        public abstract Builder setScaleType(final ActionEventActionEventSessionType p0);

        /**
         * createInstance runs first, then height and width are checked in that order, and the same
         * instance is returned.
         */
        public setReferrer build() {
            final setReferrer instance = this.createInstance();
            boolean b;
            if (instance.height() >= 0) {
                b = true;
            }
            else {
                b = false;
            }
            getFrustration.checkArgument(b, "Negative image height is not allowed.");
            boolean b2;
            if (instance.width() >= 0) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            getFrustration.checkArgument(b2, "Negative image width is not allowed.");
            return instance;
        }
    }
}
