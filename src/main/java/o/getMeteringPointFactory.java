/*
 * An immutable value holding an optional Location; it can be created only through its nested
 * Builder, since the constructor is private, and its equality and hashing depend on that location
 * alone.
 */
package o;

import android.location.Location;

final class getMeteringPointFactory extends getViewPort {
    private final Location location;

    private getMeteringPointFactory(Location location) {
        this.location = location;
    }

    @Override // o.getViewPort
    public Location getLocation() {
        return this.location;
    }

    @Override
    public String toString() {
        return "Metadata{location=" + this.location + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof getViewPort)) {
            return false;
        }
        getViewPort port = (getViewPort) other;
        Location location = this.location;
        Location location2 = port.getLocation();
        // Compares through getLocation, so an instance can equal any getViewPort with an equal
        // location, and two null locations count as equal.
        return location == null ? location2 == null : location.equals(location2);
    }

    @Override
    public int hashCode() {
        Location location = this.location;
        // A null location hashes to 1000003, because 0 XOR 1000003 is 1000003.
        return (location == null ? 0 : location.hashCode()) ^ 1000003;
    }

    static final class Builder extends o.Builder {
        private Location location;

        @Override // o.Builder
        public o.Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        @Override // o.Builder
        public getViewPort build() {
            // Each build makes a new instance holding the same Location reference, which may be
            // null.
            return new getMeteringPointFactory(this.location);
        }
    }
}
