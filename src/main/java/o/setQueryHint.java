/*
 * Static helpers that read typed values out of a setImeOptions, each tied to one of its key
 * constants. Methods without a value argument call retrieveOption, and those taking a value pass
 * it to retrieveOptionOrDefault as the fallback, so despite the set prefix none of them writes
 * anything. No state is kept here.
 */
package o;

import android.util.Size;

import java.util.List;

/**
 * Typed accessors for options held in a {@link setImeOptions}; the overloads taking a value
 * return that value when the option is not set.
 */
public final class setQueryHint {
    /**
     * Tests the same primaryKey that getIntOption reads, so callers can check for it before
     * unboxing.
     */
    public static boolean isEnabled(setImeOptions setimeoptions) {
        return setimeoptions.containsOption(setImeOptions.primaryKey);
    }

    public static int getIntOption(setImeOptions setimeoptions) {
        return setimeoptions.retrieveOption(setImeOptions.primaryKey).intValue();
    }

    /**
     * Reads limitIntOptionKey, the same key getLimitIntOption reads; with the option unset and i =
     * 5 it returns 5.
     */
    public static int setIntOption(setImeOptions setimeoptions, int i) {
        return setimeoptions.retrieveOptionOrDefault(setImeOptions.limitIntOptionKey, Integer.valueOf(i)).intValue();
    }

    /**
     * flagIntOptionKey is read only through this defaulting form, since no plain getter exists for
     * it.
     */
    public static int setFlagIntOption(setImeOptions setimeoptions, int i) {
        return setimeoptions.retrieveOptionOrDefault(setImeOptions.flagIntOptionKey, Integer.valueOf(i)).intValue();
    }

    public static int getLimitIntOption(setImeOptions setimeoptions) {
        return setimeoptions.retrieveOption(setImeOptions.limitIntOptionKey).intValue();
    }

    /**
     * Each Size pair works the same way: this form returns the given size when the key is unset.
     */
    public static Size setLargeSize(setImeOptions setimeoptions, Size size) {
        return setimeoptions.retrieveOptionOrDefault(setImeOptions.largeSizeKey, size);
    }

    public static Size getLargeSize(setImeOptions setimeoptions) {
        return setimeoptions.retrieveOption(setImeOptions.largeSizeKey);
    }

    public static Size setSmallSize(setImeOptions setimeoptions, Size size) {
        return setimeoptions.retrieveOptionOrDefault(setImeOptions.smallSizeKey, size);
    }

    public static Size getSmallSize(setImeOptions setimeoptions) {
        return setimeoptions.retrieveOption(setImeOptions.smallSizeKey);
    }

    public static Size setPreviewSize(setImeOptions setimeoptions, Size size) {
        return setimeoptions.retrieveOptionOrDefault(setImeOptions.previewSizeKey, size);
    }

    public static Size getPreviewSize(setImeOptions setimeoptions) {
        return setimeoptions.retrieveOption(setImeOptions.previewSizeKey);
    }

    public static List setListOption(setImeOptions setimeoptions, List list) {
        return setimeoptions.retrieveOptionOrDefault(setImeOptions.listOptionKey, list);
    }

    public static List getListOption(setImeOptions setimeoptions) {
        return setimeoptions.retrieveOption(setImeOptions.listOptionKey);
    }
}
