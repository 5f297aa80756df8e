// Stand-in for CameraX (androidx.camera.core.UseCase), which no registry serves: a use of a bound camera.
package androidx.camera.core;

public abstract class UseCase {
}
