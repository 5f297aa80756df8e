// Stand-in for CameraX (androidx.camera.core.CameraSelector), which no registry serves: keeps the
// cameras with the required lens facing, then runs the added filters in order.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_FRONT_CAMERA = new Builder().requireLensFacing(LENS_FACING_FRONT).build();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new Builder().requireLensFacing(LENS_FACING_BACK).build();

    private final List<CameraFilter> filters;
    private final Integer lensFacing;

    private CameraSelector(List<CameraFilter> filters, Integer lensFacing) {
        this.filters = filters;
        this.lensFacing = lensFacing;
    }

    /** The lens facing that this selector requires, or null. */
    public Integer getLensFacing() {
        return lensFacing;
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
        private Integer lensFacing;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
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
            return new CameraSelector(new ArrayList<>(filters), lensFacing);
        }
    }
}
