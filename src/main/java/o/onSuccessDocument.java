package o;

/** Resource ids of the frame-metrics tracker (o.detectFaces). */
public final class onSuccessDocument {
    private onSuccessDocument() {
    }

    public static final class id {
        /** The decor-view tag that holds a window's frame-metrics aggregator (o.AcessoBio). */
        public static final int aggregatorTagKey = br.com.renrevio.R.id.aggregatorTagKey;

        private id() {
        }
    }
}
