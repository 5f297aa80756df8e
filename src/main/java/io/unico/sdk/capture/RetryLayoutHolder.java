/*
 * Holds references to the views of the activity_dorothy layout: a retry icon, message texts,
 * progress bars, a try-again button and their containers. inflate inflates the layout with no
 * parent. bindViews then finds each child by id and passes them to the private constructor; if any
 * lookup returns null, it throws an exception naming the missing resource instead. getRoot and
 * getRootLayout return the root ConstraintLayout, which is also exposed as progressRoot. The
 * methods rewrite shared static counters as a side effect. bindViews builds its error message with
 * decryptString, which caches the Methods it finds by reflection in DynamicLoader.methodCache.
 */
package io.unico.sdk.capture;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privora.acessobio_android.R;

import java.lang.reflect.Method;

import common.ViewLookup;
import common.LayoutBinding;

public final class RetryLayoutHolder implements LayoutBinding {
    /**
     * Byte source read by decryptBytes; initKeys assigns it during class initialization.
     */
    private static byte[] encodedData = null;
    private static int decodeKey = 0;
    /**
     * Static counters shared by all instances; inflate, getRoot and the lookup paths rewrite them
     * without synchronization.
     */
    private static int stateIndex;
    private static int stateStep;
    private static int stateA;
    private static int stateB;
    /**
     * Passed as the second argument of the per-char transform in decryptString.
     */
    private static int cipherKey;

    /**
     * Returned by getRoot. bindViews passes the same ConstraintLayout for progressRoot, so both
     * fields hold one object.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout progressRoot;

    /**
     * Found by the id unico_progressBar_capture, unlike the other children, which use
     * dorothy_retry ids.
     */
    public final ProgressBar progressBar;

    public final ImageView retryIcon;

    public final LinearLayout loadingContainer;

    public final TextView retryMessage;

    public final ProgressBar retryProgress;

    public final Button tryAgainButton;

    public final LinearLayout tryAgainContainer;

    public final TextView waitMessage;

    static {
        // initKeys runs before the counters and cipherKey are set.
        initKeys();
        stateIndex = 0;
        stateStep = 1;
        stateA = 0;
        stateB = 1;
        cipherKey = -1987507872;
    }

    /**
     * Private, so instances come only from bindViews, which checks each view for null before
     * calling this.
     */
    private RetryLayoutHolder(
            @androidx.annotation.NonNull ConstraintLayout rootLayout,
            @androidx.annotation.NonNull ImageView retryIcon,
            @androidx.annotation.NonNull LinearLayout loadingContainer,
            @androidx.annotation.NonNull TextView retryMessage,
            @androidx.annotation.NonNull ProgressBar retryProgress,
            @androidx.annotation.NonNull Button tryAgainButton,
            @androidx.annotation.NonNull LinearLayout tryAgainContainer,
            @androidx.annotation.NonNull TextView waitMessage,
            @androidx.annotation.NonNull ConstraintLayout progressRoot,
            @androidx.annotation.NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.retryIcon = retryIcon;
        this.loadingContainer = loadingContainer;
        this.retryMessage = retryMessage;
        this.retryProgress = retryProgress;
        this.tryAgainButton = tryAgainButton;
        this.tryAgainContainer = tryAgainContainer;
        this.waitMessage = waitMessage;
        this.progressRoot = progressRoot;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        // Delegates to getRootLayout and updates the shared counters before and after the call.
        stateB = (stateA + 35) % 128;
        ConstraintLayout layout = getRootLayout();
        stateA = (stateB + 27) % 128;
        return layout;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        int i = stateA + 123;
        int next = i % 128;
        stateB = next;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout layout = rootLayout;
        next += 13;
        stateA = next % 128;
        return layout;
    }

    @androidx.annotation.NonNull
    public static RetryLayoutHolder inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        int i = stateB + 71;
        stateA = i % 128;
        int parity = i % 2;
        RetryLayoutHolder holder = inflateView(inflater, null, false);
        stateA = (stateB + 47) % 128;
        return holder;
    }

    @androidx.annotation.NonNull
    private static RetryLayoutHolder inflateView(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        int i = stateB + 95;
        stateA = i % 128;
        View view;
        // The branch depends on the parity of the shared counter. When parent is null, as it is
        // from inflate, LayoutInflater ignores the attach flag and returns the inflated root, so
        // both branches yield the same view and addView is not reached.
        if ((i % 2 != 0 ? 30 : 82) != 82) {
            view = inflater.inflate(R.layout.activity_dorothy, parent, true);
            if (attachToParent) {
                parent.addView(view);
            }
        } else {
            // With the attach flag false, the inflated root comes back unattached; addView
            // attaches it only when asked, which needs a non-null parent.
            view = inflater.inflate(R.layout.activity_dorothy, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
        }
        // bindViews throws if any expected child is missing, so a holder returned here has every
        // view set.
        RetryLayoutHolder holder = bindViews(view);
        stateA = (stateB + 41) % 128;
        return holder;
    }

    // Decodes an obfuscated string: shifts each char, runs it through a reflectively loaded
    // transform, then optionally rotates and reverses the result.
    private static void decryptString(boolean reverse, int rotation, String encoded, int length, int offset,
            Object[] out) {
        try {
            Object source;
            // A null input is kept as null. length, not the input, controls how many chars are
            // read, so the input must hold at least length chars.
            if (encoded != null) {
                source = encoded.toCharArray();
                stateStep = (stateIndex + 105) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            CipherState state = new CipherState();
            // The output size comes from length, and each pass of the loop fills one slot.
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // Once every char is transformed, an optional rotation and then an optional
                // reversal finish the result.
                if (state.index >= length) {
                    if (rotation > 0) {
                        stateStep = (stateIndex + 123) % 128;
                        state.shift = rotation;
                        // Rotates left by rotation places: copy[rotation..] moves to the front and
                        // copy[0..rotation) to the end. For example, "abcde" with rotation 2
                        // becomes "cdeab". rotation must not exceed length, or arraycopy throws.
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        System.arraycopy(copy, 0, output, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, output, 0, length - state.shift);
                    }
                    if (reverse) {
                        stateStep = (stateIndex + 125) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        // Writes reversed[i] = output[length-1-i]. Nothing here increments
                        // state.index, so the reflective call below must advance it or the loop
                        // will not end.
                        while (state.index < length) {
                            reversed[state.index] = output[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = DynamicLoader.methodCache.get(413938983);
                                if (method == null) {
                                    int classId = 343 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char classKey = (char) View.combineMeasuredStates(0, 0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) DynamicLoader.loadClass(classId, classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 34)).getMethod("", Object.class, Object.class);
                                    DynamicLoader.methodCache.put(413938983, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        output = reversed;
                    }
                    out[0] = new String(output);
                    return;
                }
                stateStep = (stateIndex + 121) % 128;
                state.current = input[state.index];
                // Each input char is shifted by offset, wrapping modulo 65536 on the char cast;
                // for example, offset 5 applied to char 65 gives 70.
                output[state.index] = (char) (offset + state.current);
                int position = state.index;
                char ch = output[position];
                int key = RetryLayoutHolder.cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // The transform receives the shifted char as an int plus cipherKey; its
                    // Character result overwrites the slot.
                    args[0] = (int) ch;
                    // The Method is found by reflection on first use and cached under this key;
                    // decryptBytes supplies the name passed to getMethod.
                    Object method = DynamicLoader.methodCache.get(2143533142);
                    if (method == null) {
                        int classId = KeyEvent.keyCodeFromString("") + 954;
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class loaded = (Class) DynamicLoader.loadClass(classId,
                                (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                78 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decryptBytes(zero, zeroCopy, zeroCopy, name);
                        method = loaded.getMethod((String) name[0], int.class, int.class);
                        DynamicLoader.methodCache.put(2143533142, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                output[position] = decoded;
                try {
                    // The same state-advancing call as in the reversal loop, under the same cache
                    // key; on success the loop goes on to the next index.
                    Object[] args = {state, state};
                    Object method = DynamicLoader.methodCache.get(413938983);
                    if (method == null) {
                        int classId = 343 - View.getDefaultSize(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) DynamicLoader.loadClass(classId,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", '0') + 36)).getMethod("", Object.class, Object.class);
                        DynamicLoader.methodCache.put(413938983, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                // Reached only after a reflective call has failed and stored its exception in
                // error.
                break;
            }
            // Reflection wraps the target's exception, so the cause is thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Looks up every child view of activity_dorothy; a missing one raises an exception naming its id.
    @androidx.annotation.NonNull
    private static RetryLayoutHolder bindViews(@androidx.annotation.NonNull View rootView) {
        int i = stateA + 9;
        stateB = i % 128;
        if (i % 2 == 0) {
            ImageView retryIcon = (ImageView) ViewLookup.findChildViewById(rootView, R.id.dorothy_retry_icon);
            ((Object) null).hashCode();
            throw null;
        }
        // id always holds the id of the most recent lookup, so after a failed check it names the
        // view that was missing.
        int id = R.id.dorothy_retry_icon;
        ImageView retryIcon = (ImageView) ViewLookup.findChildViewById(rootView, id);
        if (retryIcon != null) {
            id = R.id.dorothy_retry_loading_container;
            LinearLayout loadingContainer = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (loadingContainer != null) {
                id = R.id.dorothy_retry_message;
                TextView retryMessage = (TextView) ViewLookup.findChildViewById(rootView, id);
                if (retryMessage != null) {
                    id = R.id.dorothy_retry_progress;
                    ProgressBar retryProgress = (ProgressBar) ViewLookup.findChildViewById(rootView, id);
                    if (retryProgress != null) {
                        id = R.id.dorothy_retry_try_again_button;
                        Button tryAgainButton = (Button) ViewLookup.findChildViewById(rootView, id);
                        if (tryAgainButton != null) {
                            id = R.id.dorothy_retry_try_again_container;
                            LinearLayout tryAgainContainer = (LinearLayout) ViewLookup.findChildViewById(rootView,
                                    id);
                            if (tryAgainContainer != null) {
                                id = R.id.dorothy_retry_wait_message;
                                TextView waitMessage = (TextView) ViewLookup.findChildViewById(rootView, id);
                                if (waitMessage != null) {
                                    // The root itself must be a ConstraintLayout; any other root
                                    // type fails this cast with a ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    id = R.id.unico_progressBar_capture;
                                    ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(rootView,
                                            id);
                                    if (progressBar != null) {
                                        // The root is passed twice, filling both rootLayout and
                                        // progressRoot.
                                        return new RetryLayoutHolder(constraintLayout, retryIcon, loadingContainer,
                                                retryMessage, retryProgress, tryAgainButton, tryAgainContainer,
                                                waitMessage, constraintLayout, progressBar);
                                    }
                                }
                            }
                        }
                    } else {
                        stateB = (stateA + 51) % 128;
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        int touchSlop = ViewConfiguration.getTouchSlop();
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] out = new Object[1];
        // The message prefix is decoded with reverse set, and with its rotation, length and offset
        // computed from platform calls. The text is interned and then joined with the resource
        // name.
        decryptString(true, 12 - (touchSlop >> 8),
                "",
                31 - (edgeSlop >> 16), 290 - packedPositionGroup, out);
        // NullPointerException is unchecked, so inflate declares no exception for a missing view.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    /**
     * Called from the static initializer before any decoding takes place; it also assigns
     * decodeKey.
     */
    static void initKeys() {
        encodedData = new byte[]{};
        decodeKey = 120;
    }

    /**
     * Produces count*3 + 1 bytes; for example, count 2 gives 7. When encodedData is present, the
     * first byte comes from seed, and each later byte adds the next encodedData byte to the
     * previous value, starting at index 4 - 4*step.
     */
    private static void decryptBytes(int seed, byte step, short count, Object[] out) {
        int position = 3 - step * 4;
        byte[] data = encodedData;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int index;
        int value;
        if (data == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
            value = 121 - seed * 2;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) maps each byte to a char whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = data[position];
            index++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T lets callers rethrow any Throwable; the return type lets call sites
     * write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
