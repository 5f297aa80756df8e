package o;

import java.util.ArrayList;
import java.util.Collection;

import org.jacoco.core.analysis.IClassCoverage;
import org.jacoco.core.analysis.IMethodCoverage;
import org.jacoco.core.internal.analysis.CounterImpl;
import org.jacoco.core.internal.analysis.SourceNodeImpl;

public class RumViewData extends SourceNodeImpl implements IClassCoverage {
    private String[] labels;
    private final Collection<IMethodCoverage> timings;
    private final long timestamp;
    private final boolean time;
    private String viewId;
    private String viewUrl;
    private String viewName;

    /**
     * str is the name that getPackageName splits; j and z are returned as the id and isNoMatch.
     */
    public RumViewData(String str, long j, boolean z) {
        super(ElementType.CLASS, str);
        this.timestamp = j;
        this.time = z;
        // ArrayList keeps timings in the order added and allows duplicates.
        this.timings = new ArrayList();
    }

    /**
     * the class counter comes from the method covered count after the add, not from the list size.
     */
    public void addTiming(IMethodCoverage timingEntry) {
        this.timings.add(timingEntry);
        increment(timingEntry);
        if (methodCounter.getCoveredCount() > 0) {
            this.classCounter = CounterImpl.COUNTER_0_1;
        } else {
            this.classCounter = CounterImpl.COUNTER_1_0;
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
    public long getId() {
        return this.timestamp;
    }

    @Override
    public boolean isNoMatch() {
        return this.time;
    }

    @Override
    public String getSignature() {
        return this.viewId;
    }

    @Override
    public String getSuperName() {
        return this.viewName;
    }

    @Override
    public String[] getInterfaceNames() {
        return this.labels;
    }

    // Part of the path before its last '/', or empty when there is none.
    @Override
    public String getPackageName() {
        // 47 is '/'; "shop/cart/item" gives "shop/cart", and "shop" gives "".
        int lastIndexOf = getName().lastIndexOf(47);
        return lastIndexOf == -1 ? "" : getName().substring(0, lastIndexOf);
    }

    @Override
    public String getSourceFileName() {
        return this.viewUrl;
    }

    @Override
    public Collection<IMethodCoverage> getMethods() {
        // Returns the internal list itself, so changes made by callers show up here.
        return this.timings;
    }
}
