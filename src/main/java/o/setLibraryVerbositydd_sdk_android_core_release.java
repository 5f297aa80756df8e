package o;

/** Opaque type that its users only hand on or extend; they call none of its members. */
public interface setLibraryVerbositydd_sdk_android_core_release {
}
