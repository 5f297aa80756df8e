package o;

import java.util.ArrayList;
import java.util.Collection;

public class RumViewData extends RumNode implements ExternalResourceTimingsKt {
    private String[] labels;
    private final Collection<TimingEntry> timings;
    private final long timestamp;
    private final boolean time;
    private String viewId;
    private String viewUrl;
    private String viewName;

    /**
     * str is the path that getParentUrl splits; j and z are returned as timestamp and isTime.
     */
    public RumViewData(String str, long j, boolean z) {
        super(RumNodeKinds.Kind.CLASS, str);
        this.timestamp = j;
        this.time = z;
        // ArrayList keeps timings in the order added and allows duplicates.
        this.timings = new ArrayList();
    }

    /**
     * contentState comes from the entries count after the add, not from the timings size.
     */
    public void addTiming(TimingEntry timingEntry) {
        this.timings.add(timingEntry);
        onTimingAdded(timingEntry);
        if (entries.count() > 0) {
            this.contentState = ContentState.POPULATED;
        } else {
            this.contentState = ContentState.EMPTY;
        }
    }

    public void setViewId(String str) {
        this.viewId = str;
    }

    public void setViewName(String str) {
        this.viewName = str;
    }

    public void setLabels(String[] strArr) {
        this.labels = strArr;
    }

    public void setViewUrl(String str) {
        this.viewUrl = str;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean isTime() {
        return this.time;
    }

    @Override
    public String getViewId() {
        return this.viewId;
    }

    @Override
    public String getViewName() {
        return this.viewName;
    }

    @Override
    public String[] getLabels() {
        return this.labels;
    }

    // Part of the path before its last '/', or empty when there is none.
    @Override
    public String getParentUrl() {
        // 47 is '/'; "shop/cart/item" gives "shop/cart", and "shop" gives "".
        int lastIndexOf = getPath().lastIndexOf(47);
        return lastIndexOf == -1 ? "" : getPath().substring(0, lastIndexOf);
    }

    @Override
    public String getViewUrl() {
        return this.viewUrl;
    }

    @Override
    public Collection<TimingEntry> getTimings() {
        // Returns the internal list itself, so changes made by callers show up here.
        return this.timings;
    }
}
