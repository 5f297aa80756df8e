/*
 * Immutable value pairing an event code with a non-null surface output, with equals, hashCode and
 * toString based on both fields.
 */
package o;

final class SurfaceEventImpl extends DropDownListView.Event {
    private final int eventCode;
    private final DropDownListView surfaceOutput;

    /**
     * A null surfaceOutput throws NullPointerException here, so equals and hashCode can
     * dereference the field without checks.
     */
    SurfaceEventImpl(int i, DropDownListView surfaceOutput) {
        this.eventCode = i;
        if (surfaceOutput != null) {
            this.surfaceOutput = surfaceOutput;
            return;
        }
        throw new NullPointerException("Null surfaceOutput");
    }

    @Override
    public int getEventCode() {
        return this.eventCode;
    }

    @Override
    public DropDownListView getSurfaceOutput() {
        return this.surfaceOutput;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Renders as Event{eventCode=3, surfaceOutput=...} for an event code of 3.
        sb.append("Event{eventCode=");
        sb.append(this.eventCode);
        sb.append(", surfaceOutput=");
        sb.append(this.surfaceOutput);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Matches any Event implementation, not just this class, and compares through its getters.
        if (!(obj instanceof DropDownListView.Event)) {
            return false;
        }
        DropDownListView.Event event = (DropDownListView.Event) obj;
        if (this.eventCode != event.getEventCode() || !this.surfaceOutput.equals(event.getSurfaceOutput())) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Mixes the two fields with the multiplier 1000003 and XOR, letting int overflow wrap;
        // equal events give equal hashes.
        return ((this.eventCode ^ 1000003) * 1000003) ^ this.surfaceOutput.hashCode();
    }
}
