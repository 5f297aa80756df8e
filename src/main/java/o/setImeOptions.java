package o;

import android.util.Size;

import java.util.List;

/** Camera output options read by key ({@link setQueryHint}); a key that is not set reads as null. */
public interface setImeOptions {
    Option<Integer> primaryKey = new Option<>("primaryKey");
    Option<Integer> limitIntOptionKey = new Option<>("limitIntOptionKey");
    Option<Integer> flagIntOptionKey = new Option<>("flagIntOptionKey");
    Option<Size> largeSizeKey = new Option<>("largeSizeKey");
    Option<Size> smallSizeKey = new Option<>("smallSizeKey");
    Option<Size> previewSizeKey = new Option<>("previewSizeKey");
    Option<List> listOptionKey = new Option<>("listOptionKey");

    boolean containsOption(Option<?> option);

    <T> T retrieveOption(Option<T> option);

    <T> T retrieveOptionOrDefault(Option<T> option, T valueIfMissing);

    /** The key of one option, typed by its value. */
    final class Option<T> {
        public final String id;

        Option(String id) {
            this.id = id;
        }
    }
}
