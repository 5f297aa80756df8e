/*
 * Breaks an Android Path into straight line segments, each tagged with the fractions of total path
 * length at its two ends. Path.approximate supplies a flat array of (fraction, x, y) triples, and
 * each consecutive pair of triples becomes one segment.
 */
package app;

import android.graphics.Path;
import android.graphics.PointF;
import androidx.core.graphics.PathSegment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utilities for extracting Path segments from other Path objects.
 */
public final class PathSegments {
    private PathSegments() {
        // This class is non instantiable.
    }

    public static Collection<PathSegment> toSegments(Path path) {
        // 0.5 is the allowed error, in pixels, between the curve and its line approximation.
        return toSegmentsWithTolerance(path, 0.5f);
    }

    public static Collection<PathSegment> toSegmentsWithTolerance(Path path, float tolerance) {
        float[] pathPoints = PathApproximator.approximate(
                path,
                tolerance);
        List<PathSegment> segments = new ArrayList<>(pathPoints.length / 3);
        // Triple i starts at array offset 3i; starting at 1 pairs each point with the one before
        // it.
        for (int i = 1; i < pathPoints.length / 3; i++) {
            // Convert the path into segments.
            float currentX = pathPoints[i * 3];
            float currentY = pathPoints[i * 3 + 1];
            float currentZ = pathPoints[i * 3 + 2];
            float previousX = pathPoints[(i - 1) * 3];
            float previousY = pathPoints[(i - 1) * 3 + 1];
            float previousZ = pathPoints[(i - 1) * 3 + 2];
            // Keep only segments that advance and have a length.
            if (currentX != previousX && (currentY != previousY || currentZ != previousZ)) {
                // A pair with the same fraction, as after a move with no drawing, is dropped.
                // Triples (0.5, 10, 0) and (0.5, 40, 0) add nothing, while (0.2, 0, 0) then (0.5,
                // 10, 0) give a segment from (0,0) at 0.2 to (10,0) at 0.5.
                PathSegment line = new PathSegment(
                        new PointF(previousY, previousZ),
                        previousX,
                        new PointF(currentY, currentZ),
                        currentX);
                segments.add(line);
            }
        }
        return segments;
    }

    static class PathApproximator {
        private PathApproximator() {
        } // do not instantiate

        /**
         * Path.approximate exists only from API level 26.
         */
        static float[] approximate(Path path, float error) {
            return path.approximate(error);
        }
    }
}
