package o;

/** A surface that the camera draws into, and the events it reports ({@link SurfaceEventImpl}). */
public interface DropDownListView {
    abstract class Event {
        public abstract int getEventCode();

        public abstract DropDownListView getSurfaceOutput();
    }
}
