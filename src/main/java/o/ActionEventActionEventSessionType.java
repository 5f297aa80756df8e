package o;

/** How an image is scaled, which {@link setReferrer} only holds and hands on. */
public interface ActionEventActionEventSessionType {
}
