// Stand-in for CameraX (androidx.camera.core.CameraFilter), which no registry serves.
package androidx.camera.core;

import java.util.List;

public interface CameraFilter {
    List<CameraInfo> filter(List<CameraInfo> cameraInfos);
}
