/*
 * Creates a fresh identity Matrix per call; nothing is cached.
 */
package app;

import android.graphics.Matrix;

import o.AppCompatTextHelper;

public final class MatrixFactory {
    public static Matrix createMatrix(AppCompatTextHelper appCompatTextHelper) {
        return new Matrix();
    }
}
