package o;

import android.location.Location;

/** Metadata kept with a capture: where it was taken; getMeteringPointFactory holds one (or none). */
public abstract class getViewPort {
    public abstract Location getLocation();
}
