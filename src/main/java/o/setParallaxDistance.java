/*
 * Holds a fixed array of setLockMode values, compared element by element and hashed lazily. The
 * constructor keeps the given array, size mirrors its length, and getModes returns a clone of it.
 */
package o;

import java.util.Arrays;

public final class setParallaxDistance {
  private int cachedHash;

  private final setLockMode[] modes;

  public final int size;

  public setParallaxDistance(setLockMode... modes) {
    this.modes = modes;
    this.size = modes.length;
  }

  public setLockMode getMode(int index) {
    return modes[index];
  }

  public setLockMode[] getModes() {
    return modes.clone();
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 looks the same as "not yet cached", so in that case it is recomputed on
    // every call.
    if (cachedHash == 0) {
      cachedHash = Arrays.hashCode(modes) + 527;
    }
    return cachedHash;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    setParallaxDistance other = (setParallaxDistance) obj;
    return Arrays.equals(modes, other.modes);
  }

}
