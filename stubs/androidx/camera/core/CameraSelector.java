// Stand-in for CameraX (androidx.camera.core.CameraSelector), which no registry serves: keeps the
// cameras with the required lens facing, then runs the added filters in order.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final List<CameraFilter> filters;

    private CameraSelector(List<CameraFilter> filters) {
        this.filters = filters;
    }

    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> result = new ArrayList<>(cameraInfos);
        for (CameraFilter filter : filters) {
            result = filter.filter(result);
        }
        return result;
    }

    public static final class Builder {
        private final List<CameraFilter> filters = new ArrayList<>();

        public Builder requireLensFacing(int lensFacing) {
            filters.add(infos -> {
                List<CameraInfo> kept = new ArrayList<>();
                for (CameraInfo info : infos) {
                    if (info.getLensFacing() == lensFacing) kept.add(info);
                }
                return kept;
            });
            return this;
        }

        public Builder addCameraFilter(CameraFilter filter) {
            filters.add(filter);
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(new ArrayList<>(filters));
        }
    }
}
