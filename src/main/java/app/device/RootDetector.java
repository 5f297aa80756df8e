/*
 * Reports whether the device environment matches encoded lists of file paths, package and service
 * name prefixes, system properties, build values and network operator names. The compared strings
 * come from decodeChars, which reads a slice of one shared character table and passes each
 * character through reflectively resolved, cached methods. For that reason the static initializers
 * must fill the table and key before the path lists and property indicators are built.
 * checkRootAccess chains path checks, scanBuildTags and the property count of runChecks, while
 * checkEnvironment calls runChecks for its build value comparisons. hasRootApps,
 * hasSuspiciousOperator and hasSuBinary stand alone and decode their strings again on each call.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

/**
 * Device environment checks against encoded lists of files, packages,
 * system properties and build values. All compared strings are decoded at class load.
 */
public class RootDetector {

    /**
     * Runs the build value checks of {@link #runChecks}.
     * @return true if a check matched
     */
    public static boolean checkEnvironment() {
        int step = stepIndex + 1;
        lastStep = step % 128;
        if (step % 2 != 0) {
            ((Boolean) runChecks(new Object[0], -1825610278, 1825610279, (int) System.currentTimeMillis()))
                    .booleanValue();
            ((Object) null).hashCode();
            throw null;
        }
        // runChecks picks its branch from index + defaultValue alone, and -1825610278 + 1825610279
        // = 1, so the build value comparisons run. That branch never reads methodParams, which is
        // why an empty array is enough. The time passed last cancels out of the branch test and
        // does not change the result.
        return (Boolean) runChecks(new Object[0], -1825610278, 1825610279, (int) System.currentTimeMillis());
    }

    /**
     * Compares the lower-cased network operator name with an encoded list of names.
     * @return true if the operator name is in the list
     */
    public static boolean hasSuspiciousOperator(Context context) {
        // These platform calls return fixed values for their zero arguments. complexToFloat(0) is
        // 0.0, so its sign term is 0 and the offset is 609. getDeadChar(0, 0) is 0, so five
        // characters are decoded.
        float complexToFloat = TypedValue.complexToFloat(0);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        char ch = (char) (ExpandableListView.getPackedPositionGroup(0L) + 50694);
        Object[] resultArray = new Object[1];
        decodeChars(609 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 5 - deadChar, ch,
                resultArray);
        // The decoded text is used as a system service name and the result is cast to
        // TelephonyManager, so any other service would raise ClassCastException here, and a null
        // service fails on the next call.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(((String) resultArray[0]).intern());
        String operatorName = tm.getNetworkOperatorName();

        int mode = View.MeasureSpec.getMode(0);
        int size = View.MeasureSpec.getSize(0);
        char ch1 = (char) View.resolveSizeAndState(0, 0, 0);
        Object[] resultArray1 = new Object[1];
        // MeasureSpec.getMode(0), getSize(0) and resolveSizeAndState(0, 0, 0) are all 0. So every
        // operator name comes from one 47-character slice starting at offset 614 with seed 0. The
        // separator decoded next is the two characters right after that slice, at 661.
        decodeChars(mode + 614, 47 - size, ch1, resultArray1);
        String suspiciousOperators = ((String) resultArray1[0]).intern();
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
        char ch2 = (char) (17226 - View.MeasureSpec.getSize(0));
        Object[] resultArray2 = new Object[1];
        decodeChars(661 - (doubleTapTimeout >> 16), 2 - (jumpTapTimeout >> 16), ch2, resultArray2);
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings, so a list that ends with the separator yields no empty final entry.
        String[] operators = suspiciousOperators.split(((String) resultArray2[0]).intern());
        int length = operators.length;
        int i = 0;
        while (i < length) {
            int step = lastStep + 107;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                String operator = operators[i];
                operatorName.toLowerCase(Locale.US).equals(operator);
                ((Object) null).hashCode();
                throw null;
            }
            String operator = operators[i];
            // Only the device's operator name is lower-cased, and Locale.US keeps that independent
            // of the user's locale. List entries are compared exactly as decoded, so an entry
            // containing capitals can never match. A name that only contains an entry does not
            // count either.
            if (operatorName.toLowerCase(Locale.US).equals(operator)) {
                return true;
            }
            i++;
            lastStep = (stepIndex + 29) % 128;
        }
        lastStep = (stepIndex + 57) % 128;
        // Reached after every split entry was compared without an exact match.
        return false;
    }

    /**
     * Looks for encoded package name prefixes among launcher activities, installed
     * applications and running services.
     * @param context Application context for package manager access
     * @return true if a listed package or service was found
     */
    public static boolean hasRootApps(Context context) {
        PackageManager pm = context.getPackageManager();

        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        char ch = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] resultArray = new Object[1];
        // getPackedPositionGroup(0L), resolveSizeAndState(0, 0, 0) and the sign of
        // complexToFloat(0) are all 0, so the action is 26 characters from offset 300 with seed 0.
        // The category decoded next is the 32 characters that follow, at 326.
        decodeChars(packedPositionGroup + 300, 26 - resolveSizeAndState, ch, resultArray);
        // queryIntentActivities with flags 0 returns the activities whose intent filters accept
        // both the decoded action and category, and only their package names are tested. On
        // Android 11 and later, package visibility rules can hide apps from this query and from
        // getInstalledApplications unless the manifest declares them.
        Intent intent = new Intent(((String) resultArray[0]).intern(), null);
        int trimmedLength = TextUtils.getTrimmedLength("");
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        char ch1 = (char) (58699 - View.resolveSizeAndState(0, 0, 0));
        Object[] resultArray1 = new Object[1];
        decodeChars(326 - trimmedLength, makeMeasureSpec + 32, ch1, resultArray1);
        intent.addCategory(((String) resultArray1[0]).intern());
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : activities) {
            String appName = info.activityInfo.packageName;
            int gidForName = android.os.Process.getGidForName("");
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char ch2 = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            Object[] resultArray2 = new Object[1];
            decodeChars(gidForName + 359, 15 - (maximumDrawingCacheSize >> 24), ch2, resultArray2);
            // The first resolved activity whose package starts with the decoded prefix ends the
            // method, so installed applications and running services are examined only when none
            // matches. The prefix is decoded again for every activity.
            if (appName.startsWith(((String) resultArray2[0]).intern())) {
                return true;
            }
        }

        // GET_META_DATA asks the package manager to attach each application's meta-data bundle,
        // although only packageName is read below.
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : apps) {
            String packageName = app.packageName;
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            char ch2 = (char) (TextUtils.indexOf("", "", 0, 0) + 52742);
            Object[] resultArray2 = new Object[1];
            decodeChars(lastIndexOf + 374, 11 - packedPositionType, ch2, resultArray2);
            // The prefix tests are nested. A name starting with this first prefix skips the whole
            // inner block and reaches the return true at the end of the loop body, so it counts as
            // a match. A name that does not start with it goes on to the remaining prefixes.
            if (!packageName.startsWith(((String) resultArray2[0]).intern())) {
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                int indexOf = TextUtils.indexOf("", "");
                char ch3 = (char) Color.alpha(0);
                Object[] resultArray3 = new Object[1];
                decodeChars((maxKeyCode >> 16) + 384, 11 - indexOf, ch3, resultArray3);
                if (packageName.startsWith(((String) resultArray3[0]).intern())) {
                    return true;
                }
                byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
                int indexOf1 = TextUtils.indexOf("", '0', 0, 0);
                char ch4 = (char) View.resolveSize(0, 0);
                Object[] resultArray4 = new Object[1];
                decodeChars(metaStateMask + 396, 16 - indexOf1, ch4, resultArray4);
                // The third prefix behaves like the first: a match skips the inner block, passes
                // the counter update and ends the loop with true.
                if (!packageName.startsWith(((String) resultArray4[0]).intern())) {
                    int lastIndexOf1 = TextUtils.lastIndexOf("", '0', 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char ch5 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] resultArray5 = new Object[1];
                    // getScrollFriction() is positive, so its sign term is 1, and lastIndexOf on
                    // an empty string is -1. This prefix is therefore 9 characters from offset
                    // 412.
                    decodeChars(lastIndexOf1 + 413,
                            10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), ch5, resultArray5);
                    if (packageName.startsWith(((String) resultArray5[0]).intern())) {
                        lastStep = (stepIndex + 11) % 128;
                        return true;
                    }
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    char ch6 = (char) View.MeasureSpec.getSize(0);
                    Object[] resultArray6 = new Object[1];
                    decodeChars(358 - (fadingEdgeLength >> 16), (windowTouchSlop >> 8) + 15, ch6, resultArray6);
                    if (packageName.startsWith(((String) resultArray6[0]).intern())) {
                        return true;
                    }
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    int argb = Color.argb(0, 0, 0, 0);
                    char ch7 = (char) (43608 - AndroidCharacter.getMirror('0'));
                    Object[] resultArray7 = new Object[1];
                    decodeChars(offsetAfter + 421, 10 - argb, ch7, resultArray7);
                    // This prefix alone is not enough: the package counts only if Build.PRODUCT
                    // also starts with a second decoded string. Otherwise the same package is
                    // still checked against the prefixes that follow.
                    if (packageName.startsWith(((String) resultArray7[0]).intern())) {
                        String product = Build.PRODUCT;
                        int green = Color.green(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        float maxVolume1 = AudioTrack.getMaxVolume();
                        char ch8 = (char) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                        Object[] resultArray8 = new Object[1];
                        // AudioTrack.getMaxVolume() is 1.0, so the seed is 0 and the length is 9.
                        // Color.green(0) is 0, which leaves the offset at 431.
                        decodeChars(431 - green, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8, ch8,
                                resultArray8);
                        if (product.startsWith(((String) resultArray8[0]).intern())) {
                            return true;
                        }
                    }
                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                    int touchSlop = ViewConfiguration.getTouchSlop();
                    char ch8 = (char) (17262 - Drawable.resolveOpacity(0, 0));
                    Object[] resultArray8 = new Object[1];
                    decodeChars(440 - combineMeasuredStates, 8 - (touchSlop >> 8), ch8, resultArray8);
                    if (packageName.startsWith(((String) resultArray8[0]).intern())) {
                        return true;
                    }
                    byte metaStateMask1 = (byte) KeyEvent.getModifierMetaStateMask();
                    int maxKeyCode1 = KeyEvent.getMaxKeyCode();
                    char ch9 = (char) ExpandableListView.getPackedPositionType(0L);
                    Object[] resultArray9 = new Object[1];
                    decodeChars(447 - metaStateMask1, 10 - (maxKeyCode1 >> 16), ch9, resultArray9);
                    if (packageName.startsWith(((String) resultArray9[0]).intern())) {
                        return true;
                    }
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    int red = Color.red(0);
                    char ch10 = (char) TextUtils.getCapsMode("", 0, 0);
                    Object[] resultArray10 = new Object[1];
                    decodeChars(458 - (pressedStateDuration >> 16), 14 - red, ch10, resultArray10);
                    if (packageName.startsWith(((String) resultArray10[0]).intern())) {
                        return true;
                    }
                    int resolveSize = View.resolveSize(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char ch11 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] resultArray11 = new Object[1];
                    // elapsedRealtime() counts from boot and is positive, and resolveSize(0, 0) is
                    // 0. So 46 characters are decoded from offset 472 with seed 0.
                    decodeChars(472 - resolveSize,
                            47 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), ch11, resultArray11);
                    // This last test uses equals, so only a package with exactly this name
                    // matches, not one that merely begins with it.
                    if (packageName.equals(((String) resultArray11[0]).intern())) {
                        return true;
                    }
                    // continue is the only way on to the next application. It is reached when the
                    // name starts with neither the first nor the third prefix and matches none of
                    // the others.
                    continue;
                }
                lastStep = ((stepIndex = (lastStep + 107) % 128) + 109) % 128;
            }
            return true;
        }

        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        char ch2 = (char) TextUtils.getCapsMode("", 0, 0);
        Object[] resultArray2 = new Object[1];
        decodeChars((scrollBarFadeDuration >> 16) + 518, offsetBefore + 8, ch2, resultArray2);
        // The decoded name selects the system service that is cast to ActivityManager.
        // getRunningServices returns at most 30 entries. On Android 8.0 and later it reports only
        // the calling app's own services, so other apps' services are not seen here.
        ActivityManager am = (ActivityManager) context.getSystemService(((String) resultArray2[0]).intern());
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            String serviceClass = service.service.getClassName();
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int resolveSizeAndState1 = View.resolveSizeAndState(0, 0, 0);
            char ch3 = (char) TextUtils.getCapsMode("", 0, 0);
            Object[] resultArray3 = new Object[1];
            decodeChars(358 - offsetAfter, 15 - resolveSizeAndState1, ch3, resultArray3);
            // Each running service is judged by its component class name rather than its package,
            // and the first class starting with the decoded prefix returns true.
            if (serviceClass.startsWith(((String) resultArray3[0]).intern())) {
                stepIndex = (lastStep + 41) % 128;
                return true;
            }
        }

        // No resolved activity, installed application or running service matched.
        return false;
    }

    /**
     * Checks the encoded path lists, the build property files and, when
     * {@link #runChecks} reports enough matching properties, the remaining path list.
     * @param context Application context
     * @return true if any check matched
     */
    public static boolean checkRootAccess(Context context) throws IOException {
        int step = lastStep;
        // detected starts true and is set to false only at the end of the innermost block. Every
        // early exit from the nested checks therefore reports a match, and only the path on which
        // all checks fail returns false.
        boolean detected = true;
        int step1 = step + 1;
        stepIndex = step1 % 128;
        if (step1 % 2 == 0) {
            int indexOf = TextUtils.indexOf("", '\r');
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            char ch = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 13599);
            Object[] resultArray = new Object[1];
            decodeChars(19476 % indexOf, 3 >>> (edgeSlop >>> 91), ch, resultArray);
            if (anyPathExists(suBinaryPaths, ((String) resultArray[0]).intern())) {
                return detected;
            }
        } else {
            int indexOf = TextUtils.indexOf("", '0');
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            char ch = (char) (27640 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] resultArray = new Object[1];
            // TextUtils.indexOf on an empty string gives -1, so the second argument for
            // suBinaryPaths is 4 characters from offset 526. The method returns at the first
            // existing path in suBinaryPaths.
            decodeChars(indexOf + 527, 4 - (edgeSlop >> 16), ch, resultArray);
            if (anyPathExists(suBinaryPaths, ((String) resultArray[0]).intern())) {
                return detected;
            }
        }
        int axisFromString = MotionEvent.axisFromString("");
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        char ch = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        Object[] resultArray = new Object[1];
        decodeChars(axisFromString + 531, (maximumDrawingCacheSize >> 24) + 4, ch, resultArray);
        // When any rootManagerPaths entry exists, the negated test is false, every nested block is
        // skipped and the initial true is returned.
        if (!anyPathExists(rootManagerPaths, ((String) resultArray[0]).intern())) {
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            int green = Color.green(0);
            char ch1 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 56202);
            Object[] resultArray1 = new Object[1];
            decodeChars(lastIndexOf + 535, green + 3, ch1, resultArray1);
            // scanBuildTags runs only when no systemPaths entry exists, so its file reads are
            // skipped once a path has matched. An IOException from closing a build file propagates
            // out of this method.
            if (!anyPathExists(systemPaths, ((String) resultArray1[0]).intern()) && !scanBuildTags()) {
                lastStep = (stepIndex + 93) % 128;
                int myTid = android.os.Process.myTid();
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                char ch2 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] resultArray2 = new Object[1];
                decodeChars((myTid >> 22) + 537, 8 - keyCodeFromString, ch2, resultArray2);
                // Reached only when the path lists so far and scanBuildTags found nothing. An
                // existing magiskPaths entry again skips the rest and returns true.
                if (!anyPathExists(magiskPaths, ((String) resultArray2[0]).intern())) {
                    int step2 = stepIndex + 115;
                    lastStep = step2 % 128;
                    if (step2 % 2 != 0) {
                        int resolveSizeAndState = View.resolveSizeAndState(1, 0, 0);
                        int indexOf = TextUtils.indexOf("", 'i', 0);
                        char ch3 = (char) (ViewConfiguration.getWindowTouchSlop() >>> 102);
                        Object[] resultArray3 = new Object[1];
                        decodeChars(21589 >> resolveSizeAndState, 12 % indexOf, ch3, resultArray3);
                        if (anyPathExists(busyboxPaths, ((String) resultArray3[0]).intern())) {
                            return detected;
                        }
                    } else {
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                        int indexOf = TextUtils.indexOf("", '0', 0);
                        char ch3 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] resultArray3 = new Object[1];
                        // resolveSizeAndState(0, 0, 0) is 0 and indexOf on an empty string is -1,
                        // so the second argument for busyboxPaths is 5 characters from offset 545.
                        decodeChars(545 - resolveSizeAndState, indexOf + 6, ch3, resultArray3);
                        if (anyPathExists(busyboxPaths, ((String) resultArray3[0]).intern())) {
                            return detected;
                        }
                    }
                    // The keys sum to 885233403 + (-885233403) = 0, which is not 1, so runChecks
                    // takes the property branch and reads the context from methodParams[0].
                    // emulatorPaths is examined only when at least five indicators matched. With
                    // fewer matches the method returns false without consulting it.
                    if ((Boolean) runChecks(new Object[]{context}, 885233403, -885233403,
                            (int) System.currentTimeMillis())) {
                        int threadPriority = android.os.Process.getThreadPriority(0);
                        int rgb = Color.rgb(0, 0, 0);
                        char ch3 = (char) (-16773837 - Color.rgb(0, 0, 0));
                        Object[] resultArray3 = new Object[1];
                        // Addition binds tighter than >>, so the term is (priority + 20) >> 6,
                        // which is 0 because thread priorities range from -20 to 19. Color.rgb(0,
                        // 0, 0) is 0xFF000000, or -16777216. The length is therefore 16777219 -
                        // 16777216 = 3 and the offset 550.
                        decodeChars(550 - (threadPriority + 20 >> 6), rgb + 16777219, ch3, resultArray3);
                        if (anyPathExists(emulatorPaths, ((String) resultArray3[0]).intern())) {
                            return detected;
                        }
                    }
                    detected = false;
                }
            }
        }
        return detected;
    }

    /**
     * Checks whether any of the given paths exists; the keyword is not used.
     * @param paths Paths to check
     * @param keyword Unused
     * @return true if a path exists
     */
    private static boolean anyPathExists(String[] paths, String keyword) {
        stepIndex = (lastStep + 61) % 128;
        // Paths are tested in array order and the loop stops at the first one File.exists reports,
        // while an empty array gives false. exists() also returns false when the path cannot be
        // examined, so an entry under a directory the app may not search counts as absent.
        int length = paths.length;
        int i = 0;
        while (i < length) {
            String path = paths[i];
            if (new File(path).exists()) {
                return true;
            }
            i++;
            lastStep = (stepIndex + 81) % 128;
        }
        return false;
    }

    /**
     * Checks whether a single encoded path exists.
     * @return true if the file exists
     */
    public static boolean hasSuBinary() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        char ch = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 29708);
        Object[] resultArray = new Object[1];
        // currentThreadTimeMillis() is never negative, so comparing it with -1 gives 1 and the
        // offset is 553. getMaximumFlingVelocity() >> 16 is 0, giving 56 characters, and the seed
        // is 29708. label is decoded with the same offset, length and seed, so this path and label
        // hold the same text.
        decodeChars((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 552,
                (maximumFlingVelocity >> 16) + 56, ch, resultArray);
        // Only this one path is checked. The lists used by checkRootAccess are not consulted, and
        // the path is decoded again on each call.
        if (new File(((String) resultArray[0]).intern()).exists()) {
            int step = stepIndex + 63;
            lastStep = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads a property through a reflectively loaded class.
     * @param context Application context whose class loader is used
     * @param key Property name
     * @return the value, or null if the lookup failed
     */
    private static String getSystemProperty(Context context, String key) {
        lastStep = (stepIndex + 7) % 128;
        String value;
        try {
            ClassLoader classLoader = context.getClassLoader();
            int scrollBarSize = ViewConfiguration.getScrollBarSize();
            long uptimeMillis = SystemClock.uptimeMillis();
            char ch = (char) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] resultArray = new Object[1];
            decodeChars(663 - (scrollBarSize >> 8), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26, ch,
                    resultArray);
            // The class is loaded through the app's own class loader under a decoded name.
            // getScrollBarSize() >> 8 is 0 and uptimeMillis() is positive, so the name is 27
            // characters from offset 663.
            Class loadedClass = classLoader.loadClass(((String) resultArray[0]).intern());
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            char ch1 = (char) (KeyEvent.normalizeMetaState(0) + 54733);
            Object[] resultArray1 = new Object[1];
            decodeChars(makeMeasureSpec + 690, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3,
                    ch1, resultArray1);
            // getMethod finds only public methods, here one with the decoded three-character name
            // from offset 690 and a single String parameter. The key becomes that parameter, and
            // the result must be a String or the cast throws.
            Method lookup = loadedClass.getMethod(((String) resultArray1[0]).intern(), String.class);
            value = (String) lookup.invoke(loadedClass, key);
        } catch (Exception e) {
            return null;
        }
        stepIndex = (lastStep + 63) % 128;
        return value;
    }

    /**
     * Reads the first 1024 bytes of two encoded files and looks for the encoded markers.
     * @return true if a marker was found
     */
    private static boolean scanBuildTags() throws IOException {
        int deadChar = KeyEvent.getDeadChar(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char ch = (char) (android.os.Process.getGidForName("") + 1);
        Object[] resultArray = new Object[1];
        // getDeadChar(0, 0) is 0, and currentThreadTimeMillis() compared with -1 gives 1, so the
        // first file path is 17 characters from offset 251. The second path follows at 268 with 13
        // characters.
        decodeChars(deadChar + 251,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16, ch, resultArray);
        File firstFile = new File(((String) resultArray[0]).intern());
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        char ch1 = (char) (10789 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] resultArray1 = new Object[1];
        decodeChars(268 - (scrollBarSize >> 8), 13 - (longPressTimeout >> 16), ch1, resultArray1);
        File[] buildFiles = {firstFile, new File(((String) resultArray1[0]).intern())};
        stepIndex = (lastStep + 125) % 128;

        for (int i = 0; i < 2; i++) {
            File buildFile = buildFiles[i];
            // Files that are missing or unreadable are skipped without error, so the method
            // returns false when neither file can be read. Files are scanned in array order.
            if (buildFile.exists() && buildFile.canRead()) {
                // Only the bytes delivered by one read call into a 1024-byte buffer are examined.
                // A marker beyond the first kilobyte, or beyond a short read, is not found.
                byte[] buffer = new byte[1024];
                InputStream in = null;
                boolean readDone = false;
                try {
                    in = new FileInputStream(buildFile);
                    if (in.read(buffer) == 0) {
                        stepIndex = (lastStep + 85) % 128;
                    }
                    readDone = true;
                } catch (Exception e) {
                    // a failed open or read still scans the buffer
                } finally {
                    if (!readDone && in != null) {
                        in.close();
                    }
                }
                // On the success path the stream is closed here, while the finally block closes it
                // only when the read did not complete. Each opened stream is therefore closed
                // once.
                if (readDone) {
                    int step = lastStep + 15;
                    stepIndex = step % 128;
                    in.close();
                    if (step % 2 == 0) {
                        int unused = 15 / 0;
                    }
                }
                // new String(buffer) decodes all 1024 bytes with the platform default charset. The
                // unfilled tail after a short file's content stays zero and becomes NUL
                // characters.
                String buildText = new String(buffer);
                for (String marker : testKeyMarkers) {
                    // testKeyMarkers holds a single marker. The first file whose text contains it
                    // returns true, and the second file is not read.
                    if (buildText.contains(marker)) {
                        stepIndex = (lastStep + 123) % 128;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * decodeKey is handed unchanged to the second per-character step of decodeChars, so every
     * decoded string depends on it. It is set in initDecodeTable before any decoding.
     */
    private static long decodeKey;
	/**
	 * decodeTable holds all encoded strings back to back. Each decodeChars call reads indices
	 * offset through offset + length - 1, so the 1198 entries bound every offset. The last slice,
	 * for the final indicator, covers indices 1187 to 1197.
	 */
	private static char[] decodeTable;
	/**
	 * Read only by decodeString; initDecodeBytes replaces this null with an array during static
	 * initialization.
	 */
	private static byte[] decodeBytes = null;
	private static int decodeOffset = 0;
	// step counters updated throughout; some branches depend on their parity
	private static int index;
	/**
	 * index and stepCounter are touched only by decodeChars, which recomputes stepCounter from
	 * index at the start of each call.
	 */
	private static int stepCounter;
	private static int lastStep;
	private static int stepIndex;

	static {
		// Field initializers and static blocks run in textual order, so decodeBytes and
		// decodeOffset receive null and 0 first and are replaced here. initDecodeTable must run in
		// this block because the next static block calls decodeChars, which reads both decodeTable
		// and decodeKey.
		initDecodeBytes();
		index = 0;
		stepCounter = 1;
		lastStep = 0;
		stepIndex = 1;
		initDecodeTable();
	}

	/**
	 * Fifteen property checks used by the property branch of runChecks. An entry with a null value
	 * counts when its lookup returns anything. An entry with a value counts when the looked-up
	 * text contains that value.
	 */
	private static final ReflectCall[] indicators;
	/**
	 * Decoded as 56 characters from offset 553 with seed 29708, the same arguments hasSuBinary
	 * uses for its path.
	 */
	private static final String label;
	/**
	 * The path lists are final and built once below. anyPathExists walks each in index order, so
	 * entry order only changes which existing path is found first.
	 */
	static final private String[] suBinaryPaths;
	static final private String[] busyboxPaths;
	static final private String[] emulatorPaths;
	static final private String[] rootManagerPaths;
	static final private String[] magiskPaths;
	static final private String[] systemPaths;
	/**
	 * Unlike the lists above this array is not final. The static block leaves it with exactly one
	 * decoded marker, which scanBuildTags searches for.
	 */
	private static String[] testKeyMarkers;

	static {
		// Each string below comes from one decodeChars call whose offset, length and seed are
		// computed from platform calls with fixed arguments. For example,
		// getPackedPositionGroup(0L) and Drawable.resolveOpacity(0, 0) are both 0 here, so label
		// is 56 characters from offset 553.
		int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
		int resolveOpacity = Drawable.resolveOpacity(0, 0);
		char ch = (char) (29708 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
		Object[] resultArray = new Object[1];
		decodeChars(packedPositionGroup + 553, resolveOpacity + 56, ch, resultArray);
		label = ((String) resultArray[0]).intern();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int touchSlop = ViewConfiguration.getTouchSlop();
		char ch1 = (char) (32498 - (byte) KeyEvent.getModifierMetaStateMask());
		String[] markerList = new String[1];
		Object[] resultArray1 = new Object[1];
		decodeChars((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 74,
				8 - (touchSlop >> 8), ch1, resultArray1);
		markerList[0] = ((String) resultArray1[0]).intern();
		testKeyMarkers = markerList;
		int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
		int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
		long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
		char ch2 = (char) ((packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 38205);
		String[] suBinaryList = new String[2];
		Object[] resultArray2 = new Object[1];
		// getMaximumFlingVelocity() >> 16 is 0 and lastIndexOf on an empty string is -1. So the
		// first suBinaryPaths entry is 17 characters from offset 693, and the second is 26
		// characters from 710.
		decodeChars(692 - lastIndexOf, (maximumFlingVelocity >> 16) + 17, ch2, resultArray2);
		suBinaryList[0] = ((String) resultArray2[0]).intern();
		int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
		int resolveSize = View.resolveSize(0, 0);
		long elapsedRealtime = SystemClock.elapsedRealtime();
		char ch3 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
		Object[] resultArray3 = new Object[1];
		decodeChars(710 - (fadingEdgeLength >> 16), resolveSize + 26, ch3, resultArray3);
		suBinaryList[1] = ((String) resultArray3[0]).intern();
		suBinaryPaths = suBinaryList;
		int alpha = Color.alpha(0);
		int combineMeasuredStates = View.combineMeasuredStates(0, 0);
		char ch4 = (char) (TextUtils.getCapsMode("", 0, 0) + 322);
		String[] busyboxList = new String[2];
		Object[] resultArray4 = new Object[1];
		// Color.alpha(0) and combineMeasuredStates(0, 0) are 0, so the first busybox path is 17
		// characters from offset 736. The next starts at 753 with 14 characters.
		decodeChars(alpha + 736, combineMeasuredStates + 17, ch4, resultArray4);
		busyboxList[0] = ((String) resultArray4[0]).intern();
		int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
		int offsetAfter = TextUtils.getOffsetAfter("", 0);
		long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
		char ch5 = (char) (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1);
		Object[] resultArray5 = new Object[1];
		decodeChars(absoluteGravity + 753, offsetAfter + 14, ch5, resultArray5);
		busyboxList[1] = ((String) resultArray5[0]).intern();
		busyboxPaths = busyboxList;
		int indexOf = TextUtils.indexOf("", "");
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char ch6 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		String[] emulatorList = new String[8];
		Object[] resultArray6 = new Object[1];
		// getZoomControlsTimeout() is positive, so the first of the eight emulator paths is 22
		// characters from offset 767. The entries after it continue at 789, 797 and onward.
		decodeChars(indexOf + 767, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21, ch6,
				resultArray6);
		emulatorList[0] = ((String) resultArray6[0]).intern();
		int touchSlop1 = ViewConfiguration.getTouchSlop();
		int rgb = Color.rgb(0, 0, 0);
		char ch7 = (char) View.combineMeasuredStates(0, 0);
		Object[] resultArray7 = new Object[1];
		// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so -16777208 - rgb gives
		// a length of 8 from offset 789. The next entry uses the same subtraction to get 19
		// characters.
		decodeChars(789 - (touchSlop1 >> 8), -16777208 - rgb, ch7, resultArray7);
		emulatorList[1] = ((String) resultArray7[0]).intern();
		int size = View.MeasureSpec.getSize(0);
		int rgb1 = Color.rgb(0, 0, 0);
		char ch8 = (char) (49578 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
		Object[] resultArray8 = new Object[1];
		decodeChars(797 - size, -16777197 - rgb1, ch8, resultArray8);
		emulatorList[2] = ((String) resultArray8[0]).intern();
		float scrollFriction = ViewConfiguration.getScrollFriction();
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		char ch9 = (char) (View.getDefaultSize(0, 0) + 15223);
		Object[] resultArray9 = new Object[1];
		// getScrollFriction() is positive and complexToFraction(0, 0, 0) is 0, so this entry is 16
		// characters from offset 816.
		decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 815,
				16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), ch9, resultArray9);
		emulatorList[3] = ((String) resultArray9[0]).intern();
		int indexOf1 = TextUtils.indexOf("", "", 0, 0);
		byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
		float maxVolume = AudioTrack.getMaxVolume();
		char ch10 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
		Object[] resultArray10 = new Object[1];
		// The modifier mask has all of its low eight bits set, so the byte cast gives -1. This
		// entry is therefore 14 characters from offset 832, ending just before the next one at
		// 846.
		decodeChars(832 - indexOf1, 13 - metaStateMask, ch10, resultArray10);
		emulatorList[4] = ((String) resultArray10[0]).intern();
		char mirror = AndroidCharacter.getMirror('0');
		int tapTimeout = ViewConfiguration.getTapTimeout();
		char ch11 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
		Object[] resultArray11 = new Object[1];
		// AndroidCharacter.getMirror('0') returns '0' itself, 48, because digits have no mirror
		// form. The offset is therefore 894 - 48 = 846, and 12 characters are read.
		decodeChars(894 - mirror, (tapTimeout >> 16) + 12, ch11, resultArray11);
		emulatorList[5] = ((String) resultArray11[0]).intern();
		int mode = View.MeasureSpec.getMode(0);
		int resolveSize1 = View.resolveSize(0, 0);
		char ch12 = (char) (50285 - View.MeasureSpec.makeMeasureSpec(0, 0));
		Object[] resultArray12 = new Object[1];
		decodeChars(mode + 858, resolveSize1 + 14, ch12, resultArray12);
		emulatorList[6] = ((String) resultArray12[0]).intern();
		int red = Color.red(0);
		char mirror1 = AndroidCharacter.getMirror('0');
		char ch13 = (char) KeyEvent.normalizeMetaState(0);
		Object[] resultArray13 = new Object[1];
		// The same mirror value gives a length of 65 - 48 = 17 from offset 872, so the emulator
		// slices run contiguously up to index 888.
		decodeChars(872 - red, 65 - mirror1, ch13, resultArray13);
		emulatorList[7] = ((String) resultArray13[0]).intern();
		emulatorPaths = emulatorList;
		float scrollFriction1 = ViewConfiguration.getScrollFriction();
		int rgb2 = Color.rgb(0, 0, 0);
		char ch14 = (char) (KeyEvent.normalizeMetaState(0) + 22642);
		String[] rootManagerList = new String[2];
		Object[] resultArray14 = new Object[1];
		// Color.rgb(0, 0, 0) again yields a length of 10. The slice starts at 889 because the
		// scroll friction sign adds 1.
		decodeChars((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 888, -16777206 - rgb2, ch14,
				resultArray14);
		rootManagerList[0] = ((String) resultArray14[0]).intern();
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		byte metaStateMask1 = (byte) KeyEvent.getModifierMetaStateMask();
		char ch15 = (char) (KeyEvent.normalizeMetaState(0) + 44001);
		Object[] resultArray15 = new Object[1];
		decodeChars(900 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 14 - metaStateMask1, ch15,
				resultArray15);
		rootManagerList[1] = ((String) resultArray15[0]).intern();
		rootManagerPaths = rootManagerList;
		int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
		int maximumFlingVelocity1 = ViewConfiguration.getMaximumFlingVelocity();
		char ch16 = (char) View.resolveSizeAndState(0, 0, 0);
		String[] magiskList = new String[1];
		Object[] resultArray16 = new Object[1];
		decodeChars((minimumFlingVelocity >> 16) + 914, (maximumFlingVelocity1 >> 16) + 12, ch16, resultArray16);
		magiskList[0] = ((String) resultArray16[0]).intern();
		magiskPaths = magiskList;
		float minVolume = AudioTrack.getMinVolume();
		int offsetBefore = TextUtils.getOffsetBefore("", 0);
		char ch17 = (char) (TextUtils.getTrimmedLength("") + 38335);
		String[] systemList = new String[3];
		Object[] resultArray17 = new Object[1];
		// getMinVolume() is 0.0, so its sign term is 0 and the first systemPaths entry is 9
		// characters from offset 926.
		decodeChars((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 926, 9 - offsetBefore, ch17,
				resultArray17);
		systemList[0] = ((String) resultArray17[0]).intern();
		int trimmedLength = TextUtils.getTrimmedLength("");
		int packedPositionType = ExpandableListView.getPackedPositionType(0L);
		char ch18 = (char) View.combineMeasuredStates(0, 0);
		Object[] resultArray18 = new Object[1];
		decodeChars(trimmedLength + 935, packedPositionType + 11, ch18, resultArray18);
		systemList[1] = ((String) resultArray18[0]).intern();
		int resolveOpacity1 = Drawable.resolveOpacity(0, 0);
		int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
		char ch19 = (char) (57588 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
		Object[] resultArray19 = new Object[1];
		decodeChars(946 - resolveOpacity1, resolveSizeAndState + 14, ch19, resultArray19);
		systemList[2] = ((String) resultArray19[0]).intern();
		systemPaths = systemList;
		int deadChar = KeyEvent.getDeadChar(0, 0);
		int tapTimeout1 = ViewConfiguration.getTapTimeout();
		char ch20 = (char) KeyEvent.getDeadChar(0, 0);
		Object[] resultArray20 = new Object[1];
		decodeChars(960 - deadChar, (tapTimeout1 >> 16) + 14, ch20, resultArray20);
		// The first five indicators carry only a property name; this first name is 14 characters
		// from offset 960. Such indicators count toward the runChecks threshold whenever the
		// lookup returns non-null.
		ReflectCall indicator1 = new ReflectCall(((String) resultArray20[0]).intern(), null);
		int touchSlop2 = ViewConfiguration.getTouchSlop();
		int indexOf2 = TextUtils.indexOf("", '0', 0, 0);
		char ch21 = (char) (22013 - (byte) KeyEvent.getModifierMetaStateMask());
		Object[] resultArray21 = new Object[1];
		decodeChars(974 - (touchSlop2 >> 8), indexOf2 + 20, ch21, resultArray21);
		ReflectCall indicator2 = new ReflectCall(((String) resultArray21[0]).intern(), null);
		long elapsedRealtime1 = SystemClock.elapsedRealtime();
		long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
		char ch22 = (char) (11571 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
		Object[] resultArray22 = new Object[1];
		decodeChars((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 992,
				16 - (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1), ch22,
				resultArray22);
		ReflectCall indicator3 = new ReflectCall(((String) resultArray22[0]).intern(), null);
		int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
		int packedPositionGroup1 = ExpandableListView.getPackedPositionGroup(0L);
		char ch23 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] resultArray23 = new Object[1];
		decodeChars(1009 - (jumpTapTimeout >> 16), 19 - packedPositionGroup1, ch23, resultArray23);
		ReflectCall indicator4 = new ReflectCall(((String) resultArray23[0]).intern(), null);
		int touchSlop3 = ViewConfiguration.getTouchSlop();
		int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
		float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		char ch24 = (char) (31418 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1));
		Object[] resultArray24 = new Object[1];
		decodeChars(1028 - (touchSlop3 >> 8), 19 - (maximumDrawingCacheSize >> 24), ch24, resultArray24);
		ReflectCall indicator5 = new ReflectCall(((String) resultArray24[0]).intern(), null);
		int capsMode = TextUtils.getCapsMode("", 0, 0);
		int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
		char ch25 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 39985);
		Object[] resultArray25 = new Object[1];
		decodeChars(capsMode + 1047, 13 - (pressedStateDuration >> 16), ch25, resultArray25);
		String indicatorName6 = ((String) resultArray25[0]).intern();
		int green = Color.green(0);
		int longPressTimeout = ViewConfiguration.getLongPressTimeout();
		char ch26 = (char) ((android.os.Process.myTid() >> 22) + 1568);
		Object[] resultArray26 = new Object[1];
		decodeChars(green + 7, 7 - (longPressTimeout >> 16), ch26, resultArray26);
		// From here some indicators pair a name with a second string that the property value must
		// contain. Linux keeps thread ids below 2^22, so myTid() >> 22 is 0, and the priority term
		// is 0. The second strings of indicators six and seven therefore both come from offset 7,
		// length 7 and seed 1568.
		ReflectCall indicator6 = new ReflectCall(indicatorName6, ((String) resultArray26[0]).intern());
		int resolveSize2 = View.resolveSize(0, 0);
		int edgeSlop = ViewConfiguration.getEdgeSlop();
		char ch27 = (char) (android.os.Process.myTid() >> 22);
		Object[] resultArray27 = new Object[1];
		decodeChars(resolveSize2 + 1060, (edgeSlop >> 16) + 11, ch27, resultArray27);
		String indicatorName7 = ((String) resultArray27[0]).intern();
		int argb = Color.argb(0, 0, 0, 0);
		int mode1 = View.MeasureSpec.getMode(0);
		char ch28 = (char) (1568 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
		Object[] resultArray28 = new Object[1];
		decodeChars(argb + 7, 7 - mode1, ch28, resultArray28);
		ReflectCall indicator7 = new ReflectCall(indicatorName7, ((String) resultArray28[0]).intern());
		int indexOf3 = TextUtils.indexOf("", "");
		int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
		char ch29 = (char) (13188 - View.resolveSize(0, 0));
		Object[] resultArray29 = new Object[1];
		decodeChars(indexOf3 + 1071, packedPositionChild + 12, ch29, resultArray29);
		String indicatorName8 = ((String) resultArray29[0]).intern();
		int myTid = android.os.Process.myTid();
		int maxKeyCode = KeyEvent.getMaxKeyCode();
		char ch30 = (char) (TextUtils.indexOf("", "", 0) + 32499);
		Object[] resultArray30 = new Object[1];
		// myTid() >> 22 and getMaxKeyCode() >> 16 are both 0, so this second string is 8
		// characters from offset 74 with seed 32499. runChecks uses the same arguments for its
		// hardware comparison.
		decodeChars((myTid >> 22) + 74, (maxKeyCode >> 16) + 8, ch30, resultArray30);
		ReflectCall indicator8 = new ReflectCall(indicatorName8, ((String) resultArray30[0]).intern());
		float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		char ch31 = (char) (15272 - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1));
		Object[] resultArray31 = new Object[1];
		decodeChars(1082 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1),
				24 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), ch31, resultArray31);
		ReflectCall indicator9 = new ReflectCall(((String) resultArray31[0]).intern(), null);
		int normalizeMetaState = KeyEvent.normalizeMetaState(0);
		int green1 = Color.green(0);
		char ch32 = (char) (48 - AndroidCharacter.getMirror('0'));
		Object[] resultArray32 = new Object[1];
		decodeChars(1105 - normalizeMetaState, 19 - green1, ch32, resultArray32);
		ReflectCall indicator10 = new ReflectCall(((String) resultArray32[0]).intern(), null);
		float complexToFraction4 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int mode2 = View.MeasureSpec.getMode(0);
		char ch33 = (char) (TextUtils.indexOf("", "", 0) + 1626);
		Object[] resultArray33 = new Object[1];
		decodeChars((complexToFraction4 > 0.0F ? 1 : complexToFraction4 == 0.0F ? 0 : -1) + 1124, mode2 + 14, ch33,
				resultArray33);
		String indicatorName11 = ((String) resultArray33[0]).intern();
		int normalizeMetaState1 = KeyEvent.normalizeMetaState(0);
		int combineMeasuredStates1 = View.combineMeasuredStates(0, 0);
		char ch34 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		Object[] resultArray34 = new Object[1];
		decodeChars(1138 - normalizeMetaState1, combineMeasuredStates1 + 1, ch34, resultArray34);
		ReflectCall indicator11 = new ReflectCall(indicatorName11, ((String) resultArray34[0]).intern());
		int deadChar1 = KeyEvent.getDeadChar(0, 0);
		int minimumFlingVelocity1 = ViewConfiguration.getMinimumFlingVelocity();
		char ch35 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 29217);
		Object[] resultArray35 = new Object[1];
		decodeChars(1139 - deadChar1, (minimumFlingVelocity1 >> 16) + 17, ch35, resultArray35);
		String indicatorName12 = ((String) resultArray35[0]).intern();
		int maximumDrawingCacheSize1 = ViewConfiguration.getMaximumDrawingCacheSize();
		int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
		char ch36 = (char) View.MeasureSpec.getSize(0);
		Object[] resultArray36 = new Object[1];
		decodeChars(maximumDrawingCacheSize1 >> 24, (scrollBarFadeDuration >> 16) + 7, ch36, resultArray36);
		ReflectCall indicator12 = new ReflectCall(indicatorName12, ((String) resultArray36[0]).intern());
		int trimmedLength1 = TextUtils.getTrimmedLength("");
		int rgb3 = Color.rgb(0, 0, 0);
		char ch37 = (char) (32481 - Color.green(0));
		Object[] resultArray37 = new Object[1];
		decodeChars(1156 - trimmedLength1, -16777200 - rgb3, ch37, resultArray37);
		String indicatorName13 = ((String) resultArray37[0]).intern();
		int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
		int green2 = Color.green(0);
		long uptimeMillis = SystemClock.uptimeMillis();
		char ch38 = (char) (49683 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
		Object[] resultArray38 = new Object[1];
		// Indicators thirteen and fourteen both use offset 98, length 3 and seed 49682 for their
		// second strings, because uptimeMillis is positive and indexOf of empty strings is 0.
		// runChecks looks for the same text inside the product name.
		decodeChars((scrollDefaultDelay >> 16) + 98, 3 - green2, ch38, resultArray38);
		ReflectCall indicator13 = new ReflectCall(indicatorName13, ((String) resultArray38[0]).intern());
		long elapsedRealtime2 = SystemClock.elapsedRealtime();
		int indexOf4 = TextUtils.indexOf("", '0', 0, 0);
		char ch39 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
		Object[] resultArray39 = new Object[1];
		decodeChars((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 1171, 14 - indexOf4, ch39,
				resultArray39);
		String indicatorName14 = ((String) resultArray39[0]).intern();
		int scrollBarSize = ViewConfiguration.getScrollBarSize();
		int edgeSlop1 = ViewConfiguration.getEdgeSlop();
		char ch40 = (char) (49682 - TextUtils.indexOf("", "", 0, 0));
		Object[] resultArray40 = new Object[1];
		decodeChars((scrollBarSize >> 8) + 98, (edgeSlop1 >> 16) + 3, ch40, resultArray40);
		ReflectCall indicator14 = new ReflectCall(indicatorName14, ((String) resultArray40[0]).intern());
		float scrollFriction2 = ViewConfiguration.getScrollFriction();
		int mode3 = View.MeasureSpec.getMode(0);
		char ch41 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 60768);
		Object[] resultArray41 = new Object[1];
		decodeChars((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 1186, 11 - mode3, ch41,
				resultArray41);
		// Array order only affects lookup order. runChecks counts matches without stopping early,
		// so every indicator is looked up on each call.
		indicators = new ReflectCall[]{indicator1, indicator2, indicator3, indicator4, indicator5, indicator6,
				indicator7, indicator8, indicator9, indicator10, indicator11, indicator12, indicator13, indicator14,
				new ReflectCall(((String) resultArray41[0]).intern(), null)};
		int step = lastStep + 49;
		stepIndex = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Depending on the key arguments, either counts the indicators whose system property
	 * matches (the context is expected in methodParams[0]) or compares build values
	 * against encoded markers.
	 * @return a Boolean, true if the selected check matched
	 */
	public static Object runChecks(Object[] methodParams, int index, int defaultValue, int stepCounter) {
		int notIndex = ~index;
		int notStepCounter = ~stepCounter;
		boolean detected = false;
		Boolean result;
		// The expression reduces bit by bit to index + defaultValue, and stepCounter cancels out.
		// For bits index 1, defaultValue 1, stepCounter 0 the terms give 302 + 603 - 602 - 301 + 0
		// = 2, the sum of the bits. The property branch therefore runs unless that sum wraps to
		// exactly 1, as it does for -1825610278 and 1825610279.
		if (index * 302 + defaultValue * 603 + (~(notIndex | notStepCounter) | defaultValue) * -602
				+ (~(index | notStepCounter | defaultValue)
						| (~(stepCounter | notIndex) | ~(notIndex | ~defaultValue))) * -301
				+ ~(notStepCounter | defaultValue) * 301 != 1) {
			// This branch requires a Context at methodParams[0]; an empty array throws
			// ArrayIndexOutOfBoundsException here.
			Context context = (Context) methodParams[0];
			int detectedCount = 0;
			for (ReflectCall call : indicators) {
				// Each indicator costs a reflective class and method lookup. A null value means
				// the lookup failed or the invoked method returned null.
				String value = getSystemProperty(context, call.name);
				if (call.value == null) {
					lastStep = (stepIndex + 49) % 128;
					if (value != null) {
						detectedCount++;
					}
				}
				if (call.value != null && value != null && value.contains(call.value)) {
					detectedCount++;
				}
			}
			// Five or more matches out of fifteen make the result true. For example, three
			// name-only properties present plus two valued properties containing their text gives
			// exactly 5, while 4 gives false.
			if (detectedCount >= 5) {
				stepIndex = (lastStep + 67) % 128;
				result = true;
			} else {
				result = false;
			}
		} else {
			int step = lastStep + 31;
			stepIndex = step % 128;
			// break positive jumps to detected = true, and running off the end of the positive
			// block also reaches it, while break evaluation skips it. Almost every test has the
			// form if (!match) { further tests }. So a single matching test leaves the nested
			// blocks and counts as detected, and only the path on which every test fails reaches
			// break evaluation.
			evaluation: {
				positive: {
					String tag;
					if (step % 2 == 0) {
						int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
						int offsetBefore = TextUtils.getOffsetBefore("", 0);
						char ch = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
						Object[] resultArray = new Object[1];
						decodeChars(doubleTapTimeout + 93, 48 % offsetBefore, ch, resultArray);
						tag = ((String) resultArray[0]).intern();
						if (mark.getFingerprint().startsWith(tag)) {
							break positive;
						}
					} else {
						int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
						int offsetBefore = TextUtils.getOffsetBefore("", 0);
						char ch = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
						Object[] resultArray = new Object[1];
						decodeChars(doubleTapTimeout >> 16, 7 - offsetBefore, ch, resultArray);
						// tag keeps this decoded prefix for later: brand and device are compared
						// with it twice, first through mark and then through the Build fields.
						tag = ((String) resultArray[0]).intern();
						if (mark.getFingerprint().startsWith(tag)) {
							break positive;
						}
					}
					String fingerprint = mark.getFingerprint();
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					int indexOf = TextUtils.indexOf("", "", 0, 0);
					char ch = (char) (Drawable.resolveOpacity(0, 0) + 1568);
					Object[] resultArray = new Object[1];
					decodeChars(8 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
							7 - indexOf, ch, resultArray);
					// elapsedRealtimeNanos is positive and indexOf of empty strings is 0, so this
					// prefix uses offset 7, length 7 and seed 1568. That is the same slice and
					// seed as the second strings of indicators six and seven.
					if (!fingerprint.startsWith(((String) resultArray[0]).intern())) {
						String model = mark.getModel();
						int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
						float length = PointF.length(0.0F, 0.0F);
						char ch1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
						Object[] resultArray1 = new Object[1];
						// Four model substrings follow in turn, at offsets 14, 24, 31 and 39.
						// getBitsPerPixel(0) is -1 for the unknown format, which places the second
						// at 24. A model containing any of them counts as detected.
						decodeChars(14 - (scrollDefaultDelay >> 16),
								(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10, ch1, resultArray1);
						if (!model.contains(((String) resultArray1[0]).intern())) {
							String model1 = mark.getModel();
							int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
							int normalizeMetaState = KeyEvent.normalizeMetaState(0);
							char ch2 = (char) View.getDefaultSize(0, 0);
							Object[] resultArray2 = new Object[1];
							decodeChars(23 - bitsPerPixel, normalizeMetaState + 7, ch2, resultArray2);
							if (!model1.contains(((String) resultArray2[0]).intern())) {
								String model2 = mark.getModel();
								int combineMeasuredStates = View.combineMeasuredStates(0, 0);
								int resolveSize = View.resolveSize(0, 0);
								char ch3 = (char) (53053 - (ViewConfiguration.getLongPressTimeout() >> 16));
								Object[] resultArray3 = new Object[1];
								decodeChars(combineMeasuredStates + 31, resolveSize + 8, ch3, resultArray3);
								if (!model2.contains(((String) resultArray3[0]).intern())) {
									String model3 = mark.getModel();
									int touchSlop = ViewConfiguration.getTouchSlop();
									int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
									char ch4 = (char) (44534 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
									Object[] resultArray4 = new Object[1];
									decodeChars((touchSlop >> 8) + 39, (jumpTapTimeout >> 16) + 25, ch4, resultArray4);
									if (!model3.contains(((String) resultArray4[0]).intern())) {
										String manufacturer = mark.getManufacturer();
										int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
										int blue = Color.blue(0);
										char ch5 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
										Object[] resultArray5 = new Object[1];
										// getPackedPositionChild(0L) is -1 because 0 packs a group
										// position, so the manufacturer substring is 10 characters
										// from offset 64.
										decodeChars(packedPositionChild + 65, 10 - blue, ch5, resultArray5);
										if (!manufacturer.contains(((String) resultArray5[0]).intern())) {
											lastStep = (stepIndex + 53) % 128;
											// Brand and device must both start with tag for this
											// test to count. If either differs the checks
											// continue; only when both match does control leave
											// the blocks as detected.
											if (!mark.getBrand().startsWith(tag) || !mark.getDevice().startsWith(tag)) {
												int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
												long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
												char ch6 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
												Object[] resultArray6 = new Object[1];
												decodeChars(packedPositionGroup + 14,
														11 - (globalActionKeyTimeout < 0L ? -1
																: globalActionKeyTimeout == 0L ? 0 : 1), ch6, resultArray6);
												// getPackedPositionGroup(0L) is 0 and
												// getGlobalActionKeyTimeout() is positive. The
												// product must therefore equal the 10-character text
												// at offset 14 with seed 0, the same slice as the
												// first model substring.
												if (!((String) resultArray6[0]).intern().equals(mark.getProduct())) {
													int step1 = stepIndex + 51;
													lastStep = step1 % 128;
													if (step1 % 2 != 0) {
														int offsetQuotient = 60 / View.getDefaultSize(0, 0);
														int lengthQuotient = 74 / (android.os.Process.myPid() * 68);
														char ch7 = (char) (26522
																<< (ViewConfiguration.getMaximumFlingVelocity() >>> 3));
														Object[] resultArray7 = new Object[1];
														decodeChars(offsetQuotient, lengthQuotient, ch7, resultArray7);
														if (((String) resultArray7[0]).intern().equals(mark.getHardware())) {
															break positive;
														}
													} else {
														int defaultSize = View.getDefaultSize(0, 0);
														int myPid = android.os.Process.myPid();
														char ch7 = (char) ((ViewConfiguration.getMaximumFlingVelocity()
																>> 16) + 32499);
														Object[] resultArray7 = new Object[1];
														// getDefaultSize(0, 0) is 0 and myPid() >> 22 is 0.
														// The hardware value is therefore compared for
														// equality with the text at offset 74, length 8,
														// seed 32499, which indicator eight also uses.
														decodeChars(74 - defaultSize, (myPid >> 22) + 8, ch7, resultArray7);
														if (((String) resultArray7[0]).intern().equals(mark.getHardware())) {
															break positive;
														}
													}
													String hardware = mark.getHardware();
													int indexOf1 = TextUtils.indexOf("", "", 0, 0);
													float minVolume = AudioTrack.getMinVolume();
													char ch7 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6)
															+ 35262);
													Object[] resultArray7 = new Object[1];
													decodeChars(82 - indexOf1,
															(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6, ch7,
															resultArray7);
													// From here the hardware and product values are
													// searched for substrings in order, at offsets 82,
													// 88, 98, 101 and 108. Color.rgb(0, 0, 0) makes rgb
													// + 16777304 equal 88. Any hit counts as detected.
													if (!hardware.contains(((String) resultArray7[0]).intern())) {
														String product = mark.getProduct();
														int rgb = Color.rgb(0, 0, 0);
														int mode = View.MeasureSpec.getMode(0);
														char ch8 = (char) (10233
																- (ViewConfiguration.getDoubleTapTimeout() >> 16));
														Object[] resultArray8 = new Object[1];
														decodeChars(rgb + 16777304, mode + 10, ch8, resultArray8);
														if (!product.contains(((String) resultArray8[0]).intern())) {
															String product1 = mark.getProduct();
															int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
															int deadChar = KeyEvent.getDeadChar(0, 0);
															long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
															char ch9 = (char) (49683 - (currentThreadTimeMillis < -1L
																	? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
															Object[] resultArray9 = new Object[1];
															decodeChars((doubleTapTimeout >> 16) + 98, deadChar + 3, ch9,
																	resultArray9);
															if (!product1.contains(((String) resultArray9[0]).intern())) {
																String product2 = mark.getProduct();
																int threadPriority = android.os.Process.getThreadPriority(0);
																int maxKeyCode = KeyEvent.getMaxKeyCode();
																char ch10 = (char) (14663 - Color.alpha(0));
																Object[] resultArray10 = new Object[1];
																decodeChars((threadPriority + 20 >> 6) + 101,
																		7 - (maxKeyCode >> 16), ch10, resultArray10);
																if (!product2.contains(((String) resultArray10[0]).intern())) {
																	String product3 = mark.getProduct();
																	int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
																	int offsetBefore = TextUtils.getOffsetBefore("", 0);
																	long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
																	char ch11 = (char) ((elapsedCpuTime < 0L ? -1
																			: elapsedCpuTime == 0L ? 0 : 1) + 34851);
																	Object[] resultArray11 = new Object[1];
																	decodeChars(108 - (windowTouchSlop >> 8), offsetBefore + 7,
																			ch11, resultArray11);
																	if (!product3.contains(((String) resultArray11[0]).intern())) {
																		int step2 = lastStep + 105;
																		stepIndex = step2 % 128;
																		if (step2 % 2 == 0) {
																			String product4 = mark.getProduct();
																			char mirror = AndroidCharacter.getMirror('/');
																			int lastIndexOf = TextUtils.lastIndexOf("", 'a');
																			char ch12 = (char) KeyEvent.normalizeMetaState(1);
																			Object[] resultArray12 = new Object[1];
																			decodeChars(26126 >>> mirror, 12 >> lastIndexOf, ch12,
																					resultArray12);
																			if (product4.contains(((String) resultArray12[0]).intern())) {
																				break positive;
																			}
																		} else {
																			String product4 = mark.getProduct();
																			char mirror = AndroidCharacter.getMirror('0');
																			int lastIndexOf = TextUtils.lastIndexOf("", '0');
																			char ch12 = (char) KeyEvent.normalizeMetaState(0);
																			Object[] resultArray12 = new Object[1];
																			// getMirror('0') is 48 and lastIndexOf on an empty
																			// string is -1, so this product substring is 8
																			// characters from offset 115.
																			decodeChars(163 - mirror, lastIndexOf + 9, ch12,
																					resultArray12);
																			if (product4.contains(((String) resultArray12[0]).intern())) {
																				break positive;
																			}
																		}
																		String host = Build.HOST;
																		int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
																		int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
																		char ch12 = (char) (View.resolveSize(0, 0) + 41173);
																		Object[] resultArray12 = new Object[1];
																		decodeChars(resolveSizeAndState + 123, makeMeasureSpec + 5,
																				ch12, resultArray12);
																		// Build.HOST is tested against a 5-character prefix
																		// from offset 123, and a host starting with it
																		// counts as detected.
																		if (!host.startsWith(((String) resultArray12[0]).intern())) {
																			int deadChar1 = KeyEvent.getDeadChar(0, 0);
																			int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
																			char ch13 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
																			Object[] resultArray13 = new Object[1];
																			decodeChars(128 - deadChar1, (fadingEdgeLength >> 16) + 18,
																					ch13, resultArray13);
																			if (((String) resultArray13[0]).intern() == Build.BOARD) {
																				int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
																				int fadingEdgeLength1 = ViewConfiguration.getFadingEdgeLength();
																				float length1 = PointF.length(0.0F, 0.0F);
																				char ch14 = (char) (length1 > 0.0F ? 1
																						: length1 == 0.0F ? 0 : -1);
																				Object[] resultArray14 = new Object[1];
																				decodeChars(146 - (maximumFlingVelocity >> 16),
																						6 - (fadingEdgeLength1 >> 16), ch14,
																						resultArray14);
																				if (!((String) resultArray14[0]).intern()
																						.equals(Build.MANUFACTURER)) {
																					break positive;
																				}
																			}
																			String product5 = mark.getProduct();
																			long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
																			long packedPositionForChild = ExpandableListView
																					.getPackedPositionForChild(0, 0);
																			char ch14 = (char) Color.blue(0);
																			Object[] resultArray14 = new Object[1];
																			decodeChars(153 - (elapsedCpuTime1 < 0L ? -1
																					: elapsedCpuTime1 == 0L ? 0 : 1),
																					8 - (packedPositionForChild < 0L ? -1
																							: packedPositionForChild == 0L ? 0 : 1),
																					ch14, resultArray14);
																			// getElapsedCpuTime() is positive once the process
																			// has run. getPackedPositionForChild(0, 0) sets the
																			// top bit and is negative, so this product substring
																			// is 9 characters from offset 152.
																			if (!product5.contains(((String) resultArray14[0]).intern())) {
																				String deviceLower = Build.DEVICE.toLowerCase(Locale.US);
																				int scrollBarFadeDuration = ViewConfiguration
																						.getScrollBarFadeDuration();
																				int indexOf2 = TextUtils.indexOf("", '0', 0);
																				long zoomControlsTimeout = ViewConfiguration
																						.getZoomControlsTimeout();
																				char ch15 = (char) (1 - (zoomControlsTimeout < 0L
																						? -1 : zoomControlsTimeout == 0L ? 0 : 1));
																				Object[] resultArray15 = new Object[1];
																				decodeChars((scrollBarFadeDuration >> 16) + 161,
																						8 - indexOf2, ch15, resultArray15);
																				// Device and product are lower-cased with Locale.US
																				// before these substring tests, so a decoded text
																				// matches only if it is lower case itself.
																				if (!deviceLower.contains(((String) resultArray15[0]).intern())) {
																					String productLower = Build.PRODUCT.toLowerCase(Locale.US);
																					int maximumDrawingCacheSize = ViewConfiguration
																							.getMaximumDrawingCacheSize();
																					int offsetBefore1 = TextUtils.getOffsetBefore("", 0);
																					char ch16 = (char) (android.os.Process.myPid() >> 22);
																					Object[] resultArray16 = new Object[1];
																					decodeChars(170 - (maximumDrawingCacheSize >> 24),
																							offsetBefore1 + 11, ch16, resultArray16);
																					if (!productLower.contains(((String) resultArray16[0]).intern())) {
																						stepIndex = (lastStep + 3) % 128;
																						String fingerprintLower = Build.FINGERPRINT
																								.toLowerCase(Locale.US);
																						int mode1 = View.MeasureSpec.getMode(0);
																						long elapsedCpuTime2 = android.os.Process
																								.getElapsedCpuTime();
																						char ch17 = (char) View.MeasureSpec.getSize(0);
																						Object[] resultArray17 = new Object[1];
																						decodeChars(170 - mode1, (elapsedCpuTime2 < 0L ? -1
																								: elapsedCpuTime2 == 0L ? 0 : 1) + 10,
																								ch17, resultArray17);
																						// The lower-cased product and fingerprint are
																						// searched for the same text, 11 characters from
																						// offset 170 with seed 0, provided the process has
																						// used CPU time. If the fingerprint holds that text,
																						// or brand and device both start with tag, this
																						// block is skipped and the result is detected.
																						if (!fingerprintLower.contains(((String) resultArray17[0]).intern())
																								&& (!Build.BRAND.startsWith(tag)
																										|| !Build.DEVICE.startsWith(tag))) {
																							String product6 = Build.PRODUCT;
																							int indexOf3 = TextUtils.indexOf("", '0');
																							int windowTouchSlop1 = ViewConfiguration
																									.getWindowTouchSlop();
																							long packedPositionForChild1 = ExpandableListView
																									.getPackedPositionForChild(0, 0);
																							char ch18 = (char) ((packedPositionForChild1 < 0L
																									? -1 : packedPositionForChild1 == 0L ? 0 : 1)
																									+ 1);
																							Object[] resultArray18 = new Object[1];
																							decodeChars(13 - indexOf3,
																									(windowTouchSlop1 >> 8) + 10, ch18,
																									resultArray18);
																							if (product6 != ((String) resultArray18[0]).intern()) {
																								String fingerprint1 = Build.FINGERPRINT;
																								int packedPositionChild1 = ExpandableListView
																										.getPackedPositionChild(0L);
																								int bitsPerPixel1 = ImageFormat.getBitsPerPixel(0);
																								char ch19 = (char) (KeyEvent.keyCodeFromString("")
																										+ 21510);
																								Object[] resultArray19 = new Object[1];
																								decodeChars(packedPositionChild1 + 182,
																										19 - bitsPerPixel1, ch19, resultArray19);
																								// This block decides whether the product and model
																								// prefixes below are consulted. A fingerprint that
																								// starts with the decoded prefix but ends with
																								// neither decoded suffix breaks out and skips them,
																								// which leads to a false result. Any other
																								// fingerprint lets the product and model pair
																								// decide.
																								fingerprintSuffix: {
																									if (fingerprint1.startsWith(((String) resultArray19[0]).intern())) {
																										String fingerprint2 = Build.FINGERPRINT;
																										int indexOf4 = TextUtils.indexOf("", '0', 0, 0);
																										int indexOf5 = TextUtils.indexOf("", "", 0, 0);
																										char ch20 = (char) ((ViewConfiguration
																												.getScrollBarSize() >> 8) + 43859);
																										Object[] resultArray20 = new Object[1];
																										decodeChars(200 - indexOf4, 19 - indexOf5,
																												ch20, resultArray20);
																										if (!fingerprint2.endsWith(((String) resultArray20[0]).intern())) {
																											int step3 = stepIndex + 79;
																											lastStep = step3 % 128;
																											if (step3 % 2 != 0) {
																												String fingerprint3 = Build.FINGERPRINT;
																												int offsetQuotient1 = 13783
																														/ (android.os.Process.getThreadPriority(1)
																																/ 110 << 17);
																												int indexOf6 = TextUtils.indexOf("", '2', 1, 1);
																												char ch21 = (char) (ViewConfiguration
																														.getLongPressTimeout() + 27);
																												Object[] resultArray21 = new Object[1];
																												decodeChars(offsetQuotient1, 27 >> indexOf6,
																														ch21, resultArray21);
																												if (!fingerprint3.endsWith(((String) resultArray21[0]).intern())) {
																													break fingerprintSuffix;
																												}
																											} else {
																												String fingerprint3 = Build.FINGERPRINT;
																												int threadPriority1 = android.os.Process
																														.getThreadPriority(0);
																												int indexOf6 = TextUtils.indexOf("", '0', 0, 0);
																												char ch21 = (char) (ViewConfiguration
																														.getLongPressTimeout() >> 16);
																												Object[] resultArray21 = new Object[1];
																												// The priority term is 0 and indexOf on an empty
																												// string is -1, so this suffix is 18 characters from
																												// offset 220. The first suffix is 19 characters from
																												// 201.
																												decodeChars(220 - (threadPriority1 + 20 >> 6),
																														indexOf6 + 19, ch21, resultArray21);
																												if (!fingerprint3.endsWith(((String) resultArray21[0]).intern())) {
																													break fingerprintSuffix;
																												}
																											}
																										}
																									}
																									String product7 = Build.PRODUCT;
																									int bitsPerPixel2 = ImageFormat.getBitsPerPixel(0);
																									float scrollFriction = ViewConfiguration.getScrollFriction();
																									float length1 = PointF.length(0.0F, 0.0F);
																									char ch21 = (char) (32151 - (length1 > 0.0F ? 1
																											: length1 == 0.0F ? 0 : -1));
																									Object[] resultArray21 = new Object[1];
																									decodeChars(bitsPerPixel2 + 239,
																											(scrollFriction > 0.0F ? 1
																													: scrollFriction == 0.0F ? 0 : -1) + 12,
																											ch21, resultArray21);
																									// Product and model must both start with the same
																									// decoded text, 13 characters from offset 238 with
																									// seed 32151, for this last test to count.
																									if (product7.startsWith(((String) resultArray21[0]).intern())) {
																										String model4 = Build.MODEL;
																										int jumpTapTimeout1 = ViewConfiguration.getJumpTapTimeout();
																										byte metaStateMask = (byte) KeyEvent
																												.getModifierMetaStateMask();
																										char ch22 = (char) (32151
																												- (ViewConfiguration.getWindowTouchSlop() >> 8));
																										Object[] resultArray22 = new Object[1];
																										decodeChars(238 - (jumpTapTimeout1 >> 16),
																												metaStateMask + 14, ch22, resultArray22);
																										if (model4.startsWith(((String) resultArray22[0]).intern())) {
																											break positive;
																										}
																									}
																								}
																							}
																							// Every test failed, so the block is left without
																							// setting detected and the result is false.
																							stepIndex = (lastStep + 95) % 128;
																							break evaluation;
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				detected = true;
			}
			result = detected;
		}
		return result;
	}

	/**
	 * Decodes decodedLength characters of the table, starting at offset, into resultArray[0].
	 * Each character goes through two methods looked up by reflection and cached.
	 */
	private static void decodeChars(int offset, int decodedLength, char seed,
			Object[] resultArray) {
		try {
			// ReflectCallB carries the cursor shared with the reflective helpers. This method
			// resets its offset to 0 before each pass but never increments it. Each pass ends only
			// because the two-argument helper, invoked after every character, moves the offset
			// forward.
			ReflectCallB reflectCallB = new ReflectCallB();
			// lArray keeps the raw long result of the two-step transform for each position of the
			// slice, and the second pass narrows each to a char.
			long[] lArray = new long[decodedLength];
			reflectCallB.offset = 0;
			stepCounter = (index + 31) % 128;
			Throwable failure;
			decoding:
			while (true) {
				// Once the cursor reaches decodedLength the first pass is done. A length of 0
				// comes straight here and produces a string with no characters.
				if (reflectCallB.offset >= decodedLength) {
					char[] cArray = new char[decodedLength];
					reflectCallB.offset = 0;
					while (reflectCallB.offset < decodedLength) {
						// The cast keeps only the low 16 bits of each long.
						cArray[reflectCallB.offset] = (char) lArray[reflectCallB.offset];
						try {
							Object[] objectArray = new Object[2];
							objectArray[1] = reflectCallB;
							objectArray[0] = reflectCallB;
							// Methods are cached under fixed integer keys, so the class and method
							// lookup happens only on the first use of each key across all calls.
							// Every place that resolves this key computes the same decodeClass
							// arguments, here 11, 62073 and 1443.
							Object methodLabel = MethodCache.cache.get(-1263962631);
							if (methodLabel == null) {
								double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								methodLabel = ((Class) MethodCache.decodeClass(11 - (quartSecToDecDegrees > 0.0 ? 1
										: quartSecToDecDegrees == 0.0 ? 0 : -1),
										(char) (62073 - KeyEvent.getDeadChar(0, 0)),
										TextUtils.indexOf("", "", 0, 0) + 1443))
										.getMethod("", Object.class, Object.class);
								MethodCache.cache.put(-1263962631, methodLabel);
							}
							((Method) methodLabel).invoke(null, objectArray);
						} catch (Throwable thrown) {
							failure = thrown;
							break decoding;
						}
						index = (stepCounter + 17) % 128;
					}
					// The string is built only after both passes succeed; when any step throws,
					// resultArray[0] is left untouched.
					resultArray[0] = new String(cArray);
					return;
				}
				int step = stepCounter + 57;
				index = step % 128;
				// Both parity branches perform the same three reflective steps per character and
				// differ only in how the decodeClass arguments are spelled. Those evaluate to 10,
				// 0 and 2035 for the first step and 11, 7613 and 1840 for the second in either
				// branch.
				if (step % 2 != 0) {
					int myOffset = reflectCallB.offset;
					// The table index is offset plus the cursor, so the caller's offset and length
					// must stay inside the 1198 entries.
					char tableChar = decodeTable[offset + reflectCallB.offset];
					long l1Final;
					try {
						Object[] objectArray = {(int) tableChar};
						Object methodLabel = MethodCache.cache.get(-1300564195);
						if (methodLabel == null) {
							int classOffset = 10 - Color.red(0);
							float maxVolume = AudioTrack.getMaxVolume();
							Class clazz = (Class) MethodCache.decodeClass(classOffset,
									(char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
									2035 - KeyEvent.getDeadChar(0, 0));
							byte b1 = (byte) 0;
							byte b2 = (byte) (b1 + 1);
							Object[] objectArray2 = new Object[1];
							// decodeString with offset 0 yields a one-character method name. The
							// second step passes length 0 instead of 1, so the two names differ.
							decodeString(b1, b2, (byte) (b2 - 1), objectArray2);
							methodLabel = clazz.getMethod((String) objectArray2[0], int.class);
							MethodCache.cache.put(-1300564195, methodLabel);
						}
						// invoke is called with a null target, which works only for a static
						// method, and the result is unboxed as Long.
						l1Final = (Long) ((Method) methodLabel).invoke(null, objectArray);
					} catch (Throwable thrown) {
						failure = thrown;
						break;
					}
					long myOffFinal = reflectCallB.offset;
					// The second step combines four inputs: the first step's value, the
					// character's position within this slice counted from 0, the shared decodeKey
					// and the caller's seed.
					long decodeKeyFinal = decodeKey;
					long l2Final;
					try {
						Object[] objectArray2 = new Object[4];
						objectArray2[3] = (int) seed;
						objectArray2[2] = decodeKeyFinal;
						objectArray2[1] = myOffFinal;
						objectArray2[0] = l1Final;
						Object methodLabel = MethodCache.cache.get(5330223);
						if (methodLabel == null) {
							Class clazz2 = (Class) MethodCache.decodeClass(
									(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11,
									(char) (Color.rgb(0, 0, 0) + 16784829),
									1839 - ExpandableListView.getPackedPositionChild(0L));
							byte b1 = (byte) 0;
							byte b2 = b1;
							Object[] objectArray3 = new Object[1];
							decodeString(b1, b2, b2, objectArray3);
							methodLabel = clazz2.getMethod((String) objectArray3[0], long.class, long.class,
									long.class, int.class);
							MethodCache.cache.put(5330223, methodLabel);
						}
						l2Final = (Long) ((Method) methodLabel).invoke(null, objectArray2);
					} catch (Throwable thrown) {
						failure = thrown;
						break;
					}
					lArray[myOffset] = l2Final;
					try {
						Object[] objectArray4 = {reflectCallB, reflectCallB};
						Object methodLabel = MethodCache.cache.get(-1263962631);
						if (methodLabel == null) {
							int classOffset = 11 - Gravity.getAbsoluteGravity(0, 0);
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							methodLabel = ((Class) MethodCache.decodeClass(classOffset,
									(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
											+ 62072),
									1442 - TextUtils.indexOf("", '0')))
									.getMethod("", Object.class, Object.class);
							MethodCache.cache.put(-1263962631, methodLabel);
						}
						((Method) methodLabel).invoke(null, objectArray4);
						// continue starts the next character only after the helper call succeeded.
						// A failure there falls through to the shared error handling.
						continue;
					} catch (Throwable thrown) {
						failure = thrown;
					}
				} else {
					int myOffset = reflectCallB.offset;
					char tableChar = decodeTable[offset + reflectCallB.offset];
					long l1Final;
					try {
						Object[] objectArray = {(int) tableChar};
						Object methodLabel = MethodCache.cache.get(-1300564195);
						if (methodLabel == null) {
							Class clazz = (Class) MethodCache.decodeClass((android.os.Process.myPid() >> 22) + 10,
									(char) TextUtils.getOffsetAfter("", 0),
									Drawable.resolveOpacity(0, 0) + 2035);
							byte b1 = (byte) 0;
							byte b2 = (byte) (b1 + 1);
							Object[] objectArray2 = new Object[1];
							decodeString(b1, b2, (byte) (b2 - 1), objectArray2);
							methodLabel = clazz.getMethod((String) objectArray2[0], int.class);
							MethodCache.cache.put(-1300564195, methodLabel);
						}
						l1Final = (Long) ((Method) methodLabel).invoke(null, objectArray);
					} catch (Throwable thrown) {
						failure = thrown;
						break;
					}
					long myOffFinal = reflectCallB.offset;
					long decodeKeyFinal = decodeKey;
					long l2Final;
					try {
						Object[] objectArray2 = new Object[4];
						objectArray2[3] = (int) seed;
						objectArray2[2] = decodeKeyFinal;
						objectArray2[1] = myOffFinal;
						objectArray2[0] = l1Final;
						Object methodLabel = MethodCache.cache.get(5330223);
						if (methodLabel == null) {
							Class clazz2 = (Class) MethodCache.decodeClass(
									11 - (ViewConfiguration.getTapTimeout() >> 16),
									(char) (KeyEvent.getDeadChar(0, 0) + 7613),
									1839 - TextUtils.indexOf("", '0', 0));
							byte b1 = (byte) 0;
							byte b2 = b1;
							Object[] objectArray3 = new Object[1];
							decodeString(b1, b2, b2, objectArray3);
							methodLabel = clazz2.getMethod((String) objectArray3[0], long.class, long.class,
									long.class, int.class);
							MethodCache.cache.put(5330223, methodLabel);
						}
						l2Final = (Long) ((Method) methodLabel).invoke(null, objectArray2);
					} catch (Throwable thrown) {
						failure = thrown;
						break;
					}
					lArray[myOffset] = l2Final;
					try {
						Object[] objectArray4 = {reflectCallB, reflectCallB};
						Object methodLabel = MethodCache.cache.get(-1263962631);
						if (methodLabel == null) {
							methodLabel = ((Class) MethodCache.decodeClass(TextUtils.indexOf("", "") + 11,
									(char) (62073 - ExpandableListView.getPackedPositionGroup(0L)),
									1442 - TextUtils.lastIndexOf("", '0', 0, 0)))
									.getMethod("", Object.class, Object.class);
							MethodCache.cache.put(-1263962631, methodLabel);
						}
						((Method) methodLabel).invoke(null, objectArray4);
						continue;
					} catch (Throwable thrown) {
						failure = thrown;
					}
				}
				break;
			}
			// Method.invoke wraps anything the invoked method throws in InvocationTargetException,
			// so its cause is rethrown to expose the original exception. Failures without a cause,
			// such as a missing method, are rethrown as they are.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// sneakyThrow lets checked exceptions leave this method even though it declares none.
			throw sneakyThrow(thrown);
		}
	}

	static void initDecodeTable() {
		try {
			decodeTable = new char[1198];
			// ByteBuffer is big-endian by default, so each table character is built from two
			// consecutive bytes, high byte first. Filling 1198 characters takes 2396 bytes. With
			// fewer, get throws BufferUnderflowException, which is rethrown unchecked.
			ByteBuffer.wrap(
					""
							.getBytes("ISO-8859-1")).asCharBuffer().get(decodeTable);
			decodeKey = 4057964658907129377l;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	static void initDecodeBytes() {
		// decodeString reads this array only after writing its first output byte. With the offset
		// 0 its callers pass, no entry is read.
		decodeBytes = new byte[] {
		};
		decodeOffset = 0x85;
	}

	private static boolean runContextChecks(Context context) {
		// The keys sum to 0, so runChecks counts the property indicators for this context.
		return (Boolean) runChecks(new Object[] { context }, 885233403,
				-885233403, (int) System.currentTimeMillis());
	}

	private static boolean runEnvironmentChecks() {
		// The keys sum to 1, so runChecks compares build values and ignores the empty array.
		return (Boolean) runChecks(new Object[0], -1825610278,
				1825610279, (int) System.currentTimeMillis());
	}

	/**
	 * Builds a short string from decodeBytes into resultArray[0].
	 */
	private static void decodeString(int offset, short length, short step,
			Object[] resultArray) {
		final byte[] db = decodeBytes;
		// With offset 0, len is 1 - 0 * 2 = 1, so the loop writes one byte and returns before
		// reading decodeBytes. An offset of 1 or more makes len negative, and the array allocation
		// throws NegativeArraySizeException.
		int position = 4 - step * 3;
		int len = 1 - offset * 2;
		byte[] result = new byte[len];
		int value;
		int written;
		if (db == null) {
			value = len + -position;
			position++;
			written = 0;
		} else {
			// With decodeBytes set, the first byte depends only on length, so the callers' lengths
			// of 1 and 0 give two different one-character names.
			value = 101 - length * 3;
			written = 0;
		}
		while (true) {
			int next = written + 1;
			result[written] = (byte) value;
			if (next == len) {
				// new String(byte[], int) is the deprecated constructor that uses the given value,
				// here 0, as every char's high byte. Each byte thus becomes one char without
				// charset decoding.
				resultArray[0] = new String(result, 0);
				return;
			}
			value += -db[position];
			position++;
			written = next;
		}
	}

	/**
	 * At call sites T is inferred as RuntimeException, so the compiler accepts throwing any
	 * Throwable, and the unchecked cast is erased. The method always throws; its declared return
	 * value only lets callers write throw sneakyThrow(...).
	 */
	@SuppressWarnings("unchecked")
	static private <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
		throw (T) t;
	}

}
