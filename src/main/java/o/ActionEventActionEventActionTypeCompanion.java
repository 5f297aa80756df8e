package o;

/** The image options that {@link setReferrer.Builder} builds: a width, a height and a scale type. */
final class ActionEventActionEventActionTypeCompanion extends setReferrer {
    private final int width;
    private final int height;
    private final ActionEventActionEventSessionType scaleType;

    private ActionEventActionEventActionTypeCompanion(int width, int height, ActionEventActionEventSessionType scaleType) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    @Override
    public ActionEventActionEventSessionType getScaleType() {
        return scaleType;
    }

    static final class Builder extends setReferrer.Builder {
        private int width;
        private int height;
        private ActionEventActionEventSessionType scaleType;

        @Override
        setReferrer createInstance() {
            return new ActionEventActionEventActionTypeCompanion(width, height, scaleType);
        }

        @Override
        public setReferrer.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public setReferrer.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public setReferrer.Builder setScaleType(ActionEventActionEventSessionType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }
}
