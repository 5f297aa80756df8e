/*
 * Binds the views of the activity_log layout. inflate inflates it, and findViews looks up the
 * clear button, log text and scroll view by id. findViews wraps them, with the root LinearLayout,
 * in a holder whose fields callers read directly. Each static method and getter moves the shared
 * counters flowIndex and flowState by a fixed step modulo 128, and the parity of the result picks
 * a branch. A missing child view raises a NullPointerException whose message comes from
 * decodeString, which rebuilds text through methods looked up by reflection and cached in
 * ReflectionCache.methods.
 */
package io.unico.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.unico.liveness.sdk.R;

import java.lang.reflect.Method;

import common.LayoutBinding;
import common.ViewLookup;

public final class LogViewHolder implements LayoutBinding {
    /**
     * decodeName reads its deltas from this table; initNameTable sets it in the static initializer
     * before any decoding can run.
     */
    private static byte[] nameTable = null;
    private static int nameSeed;
    private static int loopCounter;
    private static int loopState;
    private static int flowIndex;
    private static int flowState;
    private static long stringKey;
    public final TextView logText;
    public final Button button;
    private final LinearLayout layout;
    public final ScrollView scrollView;

    static {
        initNameTable();
        loopCounter = 0;
        loopState = 1;
        flowIndex = 0;
        flowState = 1;
        stringKey = 7408473836794864104L;
    }

    @Override
    public View getRoot() {
        // Adds 57 to flowIndex; only an odd sum reaches the normal return of the root layout.
        int i = flowIndex + 57;
        flowState = i % 128;
        if (i % 2 == 0) {
            getLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getLayout();
    }

    private LogViewHolder(LinearLayout layout, Button button, TextView logText, ScrollView scrollView) {
        super();
        this.layout = layout;
        this.button = button;
        this.logText = logText;
        this.scrollView = scrollView;
    }

    public LinearLayout getLayout() {
        // flowState gets i % 128; then, before the layout is returned, flowIndex gets that value
        // plus 41, mod 128. For example, flowIndex 0 gives i = 125, flowState 125 and flowIndex
        // 38.
        int i = flowIndex + 125;
        int next = i % 128;
        flowState = next;
        if (i % 2 == 0) {
            throw null;
        }
        LinearLayout result = this.layout;
        next += 41;
        flowIndex = next % 128;
        return result;
    }

    public static LogViewHolder inflate(LayoutInflater inflater) {
        int i = flowState + 17;
        flowIndex = i % 128;
        int parity = i % 2;
        // Passes no parent and false, so the inflated view is never attached here.
        return LogViewHolder.inflateView(inflater, null, false);
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            loopCounter = (loopState + 5) % 128;
            // A null input stays null rather than becoming an empty array.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherCursor cursor = new CipherCursor();
            // CipherCursor.prepare builds the working array from the chars, the seed and stringKey
            // XORed with a constant; its first four chars only feed the mixing and are dropped
            // from the result.
            char[] decoded = CipherCursor.prepare(LogViewHolder.stringKey
                    ^ 0x3aafdcb9cab8a846L, chars, seed);
            cursor.index = 4;
            // Nothing in the loop body changes cursor.index, so progress depends on the second
            // reflective call, which is passed the cursor.
            while (cursor.index < decoded.length) {
                loopState = (loopCounter + 5) % 128;
                cursor.offset = cursor.index - 4;
                int index = cursor.index;
                // Mixes each char with one of the first four by index % 4; index 6 uses char 2.
                long mixed = decoded[cursor.index] ^ decoded[cursor.index % 4];
                long offset = cursor.offset;
                long key = LogViewHolder.stringKey;
                Throwable failure;
                invocation: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // Each method is resolved once, by class lookup and name, and cached under
                        // a fixed integer id, so later chars skip the lookup.
                        Object method = ReflectionCache.methods.get(1498316305);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((char) Color.blue(0),
                                    1012 - TextUtils.indexOf("", "", 0, 0),
                                    31 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) (zeroCopy - 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(1498316305, method);
                        }
                        // The resolved static method takes the mixed value, the offset from index
                        // 4 and stringKey, and returns the char stored back at index.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-1689208409);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 19061), (android.os.Process.myPid() >> 22) + 2948,
                                    44 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1689208409, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective calls wrap errors, so the cause is rethrown when one exists,
                // otherwise the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Starts at 4 to leave out the leading key chars.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // Lets any throwable, checked ones included, leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    private static LogViewHolder inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = flowState + 7;
        flowIndex = i % 128;
        View view;
        // Both branches inflate activity_log; with the null parent that inflate passes, the attach
        // flag is ignored and addView is skipped.
        if (i % 2 != 0) {
            view = inflater.inflate(R.layout.activity_log, parent, true);
            if(attachToParent) {
                parent.addView(view);
                flowState = (flowIndex + 69) % 128;
            }
        } else {
            view = inflater.inflate(R.layout.activity_log, parent, false);
            if(attachToParent) {
                parent.addView(view);
                flowState = (flowIndex + 69) % 128;
            }
        }

        return LogViewHolder.findViews(view);
    }

    private static LogViewHolder findViews(View view) {
        flowIndex = (flowState + 39) % 128;
        // Each lookup overwrites id, so after a failure it holds the id of the view that was not
        // found.
        int id = R.id.clearButton;
        Button button = ((Button)ViewLookup.findChildViewById(view, id));
        if(button != null) {
            id = R.id.logText;
            TextView logText = ((TextView)ViewLookup.findChildViewById(view, id));
            if(logText != null) {
                id = R.id.scrollView;
                ScrollView scrollView = ((ScrollView)ViewLookup.findChildViewById(view, id));
                if(scrollView != null) {
                    // The root view must be a LinearLayout for this cast to hold.
                    LogViewHolder holder = new LogViewHolder(((LinearLayout)view), button, logText, scrollView);
                    int i = flowState + 25;
                    flowIndex = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    return holder;
                }
            }
        }

        // The resource name of the missing view's id is appended to the decoded text in the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        Object[] out = new Object[1];
        decodeString("",
                keyRepeatTimeout >> 16, out);
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 84;
    }

    // Builds a method name from the byte table.
    private static void decodeName(short length, short start, short offset, Object[] out) {
        // Builds length * 4 + 1 bytes. The first value comes from start, and each later one adds
        // the next nameTable entry, beginning at offset + 5; each byte then becomes a char with a
        // zero high byte.
        int index = offset + 4;
        byte[] table = nameTable;
        int size = length * 4 + 1;
        byte[] bytes = new byte[size];
        int pos;
        int value;
        if (table == null) {
            value = index + size;
            pos = 0;
        } else {
            pos = 0;
            value = 112 - start * 2;
        }
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[index];
            pos = next;
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape; the RuntimeException return type
     * lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
