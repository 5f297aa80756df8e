/*
 * Maps an input fraction to an output by linear interpolation between equally spaced samples in
 * the array, clamping inputs outside zero to one.
 */
package app;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {
  
  private final float[] values;
  private final float step;

  public ArrayInterpolator(float[] values) {
    this.values = values;
    this.step = 1.0f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float x) {
    if (x >= 1.0f) {
      return 1.0f;
    }
    if (x <= 0.0f) {
      return 0.0f;
    }
    // With five values and x 0.6, step is 0.25, index is 2 and the blend factor is 0.4.
    int index = Math.min((int) (x * (values.length - 1)), values.length - 2);
    float novel = (x - (index * step)) / step;
    return values[index] + novel * (values[index + 1] - values[index]);
  }
}
