/*
 * Parcelable pair of fragment identifiers and per-entry saved states. restoreFragments first maps
 * each identifier to a live or re-instantiated Fragment, then passes that map to each
 * SavedEntryState to build one RestoredFragment per entry. The Parcel constructor must read the
 * fields in the order writeToParcel writes them: the string list first, then the typed list.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRestoreState implements Parcelable {
    public static final Parcelable.Creator<FragmentRestoreState> CREATOR =
            new Creator<FragmentRestoreState>() {
                @Override
                public FragmentRestoreState createFromParcel(Parcel parcel) {
                    return new FragmentRestoreState(parcel);
                }

                @Override
                public FragmentRestoreState[] newArray(int size) {
                    return new FragmentRestoreState[size];
                }
            };

    final List<SavedEntryState> savedStates;
    public final List<String> names;

    public FragmentRestoreState(
            List<String> restoredFragments, List<SavedEntryState> savedStates) {
        this.names = restoredFragments;
        this.savedStates = savedStates;
    }

    FragmentRestoreState(Parcel in) {
        // Reads in the same order writeToParcel writes, or the two lists would be decoded from
        // each other's bytes.
        names = in.createStringArrayList();
        savedStates = in.createTypedArrayList(SavedEntryState.CREATOR);
    }

    public List<RestoredFragment> restoreFragments(
            FragmentManager fragmentManager,
            Map<String, Fragment> existingFragments) {
        HashMap<String, Fragment> restoredMap = new HashMap<>(names.size());
        for (String who : names) {
            // A fragment already present is reused and keyed by its own mWho instead of the list
            // entry.
            Fragment existingFragment = existingFragments.get(who);
            if (existingFragment != null) {
                restoredMap.put(existingFragment.mWho, existingFragment);
            } else {
                // Otherwise the saved state for the identifier is looked up; when none is found
                // the identifier is skipped, so the map can hold fewer entries than names.
                SavedFragmentState fragmentState =
                        fragmentManager.ab().FSLKC40QWRL40YE(
                                who, null);
                if (fragmentState != null) {
                    // Instantiates a fresh fragment with the class loader taken from
                    // fragmentManager.g().e().
                    Fragment restoredFragment =
                            fragmentState.instantiate(
                                    fragmentManager.ac(),
                                    fragmentManager.g().e().getClassLoader());
                    restoredMap.put(restoredFragment.mWho, restoredFragment);
                }
            }
        }
        ArrayList<RestoredFragment> results = new ArrayList<>();
        // Results follow savedStates order, one per entry, each resolved against the shared map
        // built above.
        for (SavedEntryState savedState : savedStates) {
            results.add(savedState.restore(fragmentManager, restoredMap));
        }
        return results;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(names);
        dest.writeTypedList(savedStates);
    }
}
