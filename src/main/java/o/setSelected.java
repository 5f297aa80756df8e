package o;

/** A failed camera capture; {@link setChecked} is the one that carries camera2's. */
public interface setSelected {
}
