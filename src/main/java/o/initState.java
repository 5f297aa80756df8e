/*
 * Immutable optional boolean that either holds an explicit value or holds none, and round-trips
 * through an Android Bundle. saveState writes a version tag and both fields, and the static
 * restoreState behind CREATOR checks that tag before rebuilding the instance.
 */
package o;

import android.os.Bundle;

import com.google.common.base.Objects;

public final class initState extends EmojiCompatInitializer1 {
    private static final int STATE_VERSION = 3;
    private static final String FLAG_KEY = setSharedElementEnterTransition.intToKey(1);
    private static final String VALUE_KEY = setSharedElementEnterTransition.intToKey(2);
    public static final mirror.Creator<initState> CREATOR = bundle -> initState.restoreState(bundle);
    private final boolean explicit;
    private final boolean value;

    public initState() {
        this.explicit = false;
        this.value = false;
    }

    public initState(boolean explicitValue) {
        this.explicit = true;
        this.value = explicitValue;
    }

    @Override
    public boolean hasExplicitValue() {
        return explicit;
    }


    public boolean getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(explicit, value);
    }

    @Override
    public boolean equals(Object otherObject) {
        if (!(otherObject instanceof initState)) {
            return false;
        }
        initState other = (initState) otherObject;
        // Two unset instances always compare equal, because the no-argument constructor fixes
        // value to false.
        return value == other.value && explicit == other.explicit;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, STATE_VERSION);
        bundle.putBoolean(FLAG_KEY, explicit);
        bundle.putBoolean(VALUE_KEY, value);
        return bundle;
    }

    private static initState restoreState(Bundle bundle) {
        // The stored TYPE_KEY must equal STATE_VERSION (3); a bundle without that key reads -1,
        // which makes the comparison false.
        performGetLayoutInflater.checkArgument(bundle.getInt(TYPE_KEY, -1) == STATE_VERSION);
        boolean hasExplicitValue = bundle.getBoolean(FLAG_KEY, false);
        // The saved value is read only when the explicit flag was saved as true; otherwise it is
        // ignored and the no-value state is rebuilt.
        if (hasExplicitValue) {
            return new initState(bundle.getBoolean(VALUE_KEY, false));
        } else {
            return new initState();
        }
    }

}
