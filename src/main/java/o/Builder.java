package o;

import android.location.Location;

/** Builds a getViewPort from the location set on it. */
public abstract class Builder {
    public abstract Builder setLocation(Location location);

    public abstract getViewPort build();
}
