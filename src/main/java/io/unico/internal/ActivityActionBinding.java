/*
 * Binds the views of the activity_action layout to typed fields and hands them back as one object.
 * Callers either inflate the layout through inflate or pass an existing view to bind, which finds
 * each expected child by id and stores it. If a child is missing, bind builds an error message
 * with decrypt and throws a NullPointerException. decrypt and decodeName read shared static state:
 * nameTable, the cipher constants, and reflective methods cached in ReflectCache. Plain integer
 * counters are updated modulo 128 along the way, and only the parity checks in getRoot, decrypt
 * and the private inflate read them back.
 */
package io.unico.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;

import io.unico.liveness.sdk.R;
import io.unico.liveness.sdk.widgets.AutoFitTextureView;
import io.unico.liveness.sdk.widgets.FaceFrameView;

import java.lang.reflect.Method;

import binding.BindingRoot;
import binding.ViewLookup;

/**
 * Holds one final reference per bound child view plus the root layout; instances are only built by
 * bind, after every lookup has succeeded.
 */
public final class ActivityActionBinding implements BindingRoot {
    /**
     * Byte source that decodeName reads member names from; initNameTable sets it to an empty array
     * in the static initializer.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * Pair of counters that decrypt rewrites as (other + constant) % 128, keeping them in the
     * range 0 to 127.
     */
    private static int decryptCounter;
    private static int decryptToggle;
    /**
     * Pair of counters that getRoot, getRootLayout, inflate and bind rewrite the same way; the
     * parity of flowToggle plus a constant picks the branch in getRoot and inflate.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Three constants that decrypt XORs into every output char, each combined with the same 64-bit
     * literal before the result is narrowed to char.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherChar;

    static {
        // Runs first so that nameTable is set before decrypt can reach decodeName, which reads
        // nameTable.length on its third reflective lookup.
        initNameTable();
        decryptCounter = 0;
        decryptToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        cipherKey = 1177856817161906855L;
        cipherMask = 1832792986;
        cipherChar = '\u339a';
    }

    public final TextView centerText;

    public final FaceFrameView frameView;

    public final ImageButton closeButton;

    public final LinearLayout antiscamLayout;

    public final TextView logText;

    public final ImageView logo;

    public final LottieAnimationView antiscamAnimation;

    public final LottieAnimationView viewAnimation;

    /**
     * Texture-based camera preview surface bound from R.id.preview, kept beside the PreviewView
     * bound from R.id.previewX.
     */
    public final AutoFitTextureView previewTexture;

    public final PreviewView previewView;

    public final View statusBar;

    public final RelativeLayout toolbar;

    public final TextView antiscamText;

    public final TextView titleText;

    public final TextView versionText;

    public final Button viewLogButton;

    /**
     * The inflated top-level view; bind casts the passed root to RelativeLayout, so another root
     * type fails with ClassCastException.
     */
    private final RelativeLayout rootLayout;

    private ActivityActionBinding(RelativeLayout rootLayout, TextView centerText,
                         FaceFrameView frameView, ImageButton closeButton, LinearLayout antiscamLayout,
                         TextView logText, ImageView logo, LottieAnimationView antiscamAnimation,
                         LottieAnimationView viewAnimation, AutoFitTextureView previewTexture,
                         PreviewView previewView, View statusBar, RelativeLayout toolbar,
                         TextView antiscamText, TextView titleText, TextView versionText,
                         Button viewLogButton) {
        this.rootLayout = rootLayout;
        this.centerText = centerText;
        this.frameView = frameView;
        this.closeButton = closeButton;
        this.antiscamLayout = antiscamLayout;
        this.logText = logText;
        this.logo = logo;
        this.antiscamAnimation = antiscamAnimation;
        this.viewAnimation = viewAnimation;
        this.previewTexture = previewTexture;
        this.previewView = previewView;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
        this.antiscamText = antiscamText;
        this.titleText = titleText;
        this.versionText = versionText;
        this.viewLogButton = viewLogButton;
    }

    @Override
    public View getRoot() {
        // With the initial flowToggle of 1, step is 54, flowCounter becomes 54, and the even step
        // skips the branch and returns the root layout.
        int step = flowToggle + 53;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // Goes through getRootLayout rather than the field, so the flow counters are also updated
        // on this path.
        RelativeLayout layout = getRootLayout();
        flowCounter = (flowToggle + 91) % 128;
        return layout;
    }

    // Decodes an obfuscated string into out[0].
    private static void decrypt(int shift, String keyText, String dataText, String tableText, char seed, Object[] out) {
        try {
            decryptCounter = (decryptToggle + 21) % 128;
            // A null tableText leaves table null, and the later table.length then throws a
            // NullPointerException that the outer catch rethrows.
            char[] table = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            Object dataChars;
            if (dataText != null) {
                decryptToggle = (decryptCounter + 67) % 128;
                dataChars = dataText.toCharArray();
            } else {
                dataChars = dataText;
            }
            char[] data = (char[]) dataChars;
            Object keyChars;
            if (keyText != null) {
                int step = decryptToggle + 95;
                decryptCounter = step % 128;
                if (step % 2 != 0) {
                    keyText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            } else {
                keyChars = keyText;
            }
            char[] key = (char[]) keyChars;
            // Shared with the reflective helpers: they read and advance its index and value, and
            // the loop reads cursor.value back after the third call.
            CipherCursor cursor = new CipherCursor();
            int keyLength = key.length;
            // Works on copies so the seed XOR and the shift below never touch the caller's char
            // arrays; key needs at least four chars and table at least three for the indexing
            // below.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The seed only changes the first key char, and the shift only changes the third table
            // char, before any output is produced.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            cursor.index = 0;
            while (cursor.index < dataLength) {
                Throwable failure;
                round: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {cursor};
                        // Each reflective helper is looked up once and cached under a fixed
                        // integer key, so later chars and later calls skip loadClass and the name
                        // decoding.
                        Object method = ReflectCache.cache.get(428235435);
                        if (method == null) {
                            Class owner = (Class) ReflectCache.loadClass((char) Color.green(0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 2247,
                                    50 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte zero = (byte) 0;
                            byte nameParam = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, nameParam, nameParam, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectCache.cache.put(428235435, method);
                        }
                        // Returns an index into tableCopy that is used for this char's table
                        // lookups.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = ReflectCache.cache.get(-1711647489);
                        if (secondMethod == null) {
                            char classSeed = (char) (43196 - (byte) KeyEvent.getModifierMetaStateMask());
                            int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 309;
                            float maxVolume = AudioTrack.getMaxVolume();
                            secondMethod = ((Class) ReflectCache.loadClass(classSeed, classOffset,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31))
                                    .getMethod("", Object.class);
                            ReflectCache.cache.put(-1711647489, secondMethod);
                        }
                        // Returns a second index, used below to choose which key and table slots
                        // are read and overwritten.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Cycles through the first four key slots as cursor.index grows: chars 0, 4, 8
                    // all use keyCopy[0].
                    char keyChar = keyCopy[cursor.index % 4];
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        // Both key-derived arguments are the key char multiplied by 32718 and
                        // boxed as an int.
                        args[1] = keyChar * 32718;
                        args[0] = cursor;
                        Object method = ReflectCache.cache.get(-990976189);
                        if (method == null) {
                            Class owner = (Class) ReflectCache.loadClass((char) (46516 - Color.blue(0)),
                                    KeyEvent.normalizeMetaState(0) + 2441, 38 - KeyEvent.getDeadChar(0, 0));
                            byte zero = (byte) 0;
                            byte nameParam = (byte) (zero + 3);
                            Object[] name = new Object[1];
                            decodeName(zero, nameParam, (byte) (nameParam - 3), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectCache.cache.put(-990976189, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Read after the previous call has run, so any change that call made to the
                    // cursor is already in effect here.
                    char swapKey = keyCopy[secondIndex];
                    char swapTable = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) swapTable;
                        args[0] = swapKey * 32718;
                        Object method = ReflectCache.cache.get(-472419909);
                        if (method == null) {
                            char classSeed = (char) (39439 - TextUtils.indexOf("", '0', 0));
                            int classOffset = ExpandableListView.getPackedPositionType(0L) + 2035;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) ReflectCache.loadClass(classSeed, classOffset,
                                    35 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte tableSize = (byte) nameTable.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, tableSize, (byte) (tableSize - 4), name);
                            // Unlike the first two, this helper takes two ints and returns a
                            // Character, which becomes the new table entry.
                            method = owner.getMethod((String) name[0], int.class, int.class);
                            ReflectCache.cache.put(-472419909, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Writes back into the working copies, so later chars are decoded with the key
                    // and table as changed by earlier ones.
                    tableCopy[secondIndex] = mixedChar;
                    keyCopy[secondIndex] = (char) cursor.value;
                    int index = cursor.index;
                    // The data char is mixed with the key slot just refreshed from cursor.value,
                    // not with keyChar read at the top of the round.
                    long mixed = data[cursor.index] ^ keyCopy[secondIndex];
                    long longKey = ActivityActionBinding.cipherKey;
                    // Combines the mixed value with cipherMask, cipherKey and cipherChar, each
                    // first XORed with the same literal, then keeps only the low 16 bits as the
                    // output char.
                    result[index] = (char) (int) ((int) (cipherMask
                            ^ 0x19c905af6d3e339aL) ^ (mixed ^ (longKey ^ 0x19c905af6d3e339aL))
                            ^ (char) (int) (cipherChar ^ 0x19c905af6d3e339aL));
                    cursor.index++;
                    continue;
                }
                // Reflective invoke wraps helper exceptions in InvocationTargetException, so the
                // cause is thrown when present to surface the helper's own error; otherwise the
                // caught throwable is thrown as is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Reached only after every data char has been produced; on any failure out[0] stays
            // unset.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Lets checked exceptions from reflection leave decrypt without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored root and updates flowCounter twice from the same flowToggle snapshot;
     * only the second value remains.
     */
    public RelativeLayout getRootLayout() {
        int toggle = ActivityActionBinding.flowToggle;
        flowCounter = (toggle + 123) % 128;
        RelativeLayout layout = rootLayout;
        flowCounter = (toggle + 57) % 128;
        return layout;
    }

    /**
     * Public entry that never attaches: the parent is null and attachToRoot is false, so the
     * caller adds getRoot to a hierarchy itself.
     */
    public static ActivityActionBinding inflate(LayoutInflater inflater) {
        int step = flowToggle + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        // parity is computed but not read; only flowCounter is updated as a side effect.
        return inflate(inflater, null, false);
    }

    /**
     * root must be non-null when attachToRoot is true, because addView is called on it.
     */
    private static ActivityActionBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        flowToggle = (flowCounter + 73) % 128;
        // Always inflates with attachToRoot false, so the returned view is the layout root itself
        // rather than the parent, which is what bind expects.
        View rootView = inflater.inflate(R.layout.activity_action, root, false);
        if (attachToRoot) {
            int step = flowToggle + 75;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                root.addView(rootView);
                throw null;
            }
            // The view is added only after inflation succeeds, and binding happens after
            // attachment.
            root.addView(rootView);
            flowToggle = (flowCounter + 93) % 128;
        }
        // Lookup failures inside bind propagate to the caller after the view may already have been
        // added to root.
        return bind(rootView);
    }

    /**
     * Looks up children in a fixed order and stops at the first missing one; id always holds the
     * id of the last lookup, so on failure it names the missing view.
     */
    public static ActivityActionBinding bind(View rootView) {
        flowCounter = (flowToggle + 47) % 128;
        // Each lookup below uses ViewLookup.findChildView against rootView, and a null result
        // skips all later lookups.
        int id = R.id.centerHint;
        TextView centerText = ViewLookup.findChildView(rootView, id);
        if (centerText != null) {
            id = R.id.frame_view;
            FaceFrameView frameView = ViewLookup.findChildView(rootView, id);
            if (frameView != null) {
                id = R.id.ib_close;
                ImageButton closeButton = ViewLookup.findChildView(rootView, id);
                if (closeButton != null) {
                    id = R.id.ll_antiscam;
                    LinearLayout antiscamLayout = ViewLookup.findChildView(rootView, id);
                    if (antiscamLayout != null) {
                        id = R.id.logText;
                        TextView logText = ViewLookup.findChildView(rootView, id);
                        if (logText != null) {
                            id = R.id.logo;
                            ImageView logo = ViewLookup.findChildView(rootView, id);
                            if (logo != null) {
                                id = R.id.lottie_antiscam;
                                LottieAnimationView antiscamAnimation = ViewLookup.findChildView(rootView, id);
                                if (antiscamAnimation != null) {
                                    id = R.id.lottie_view;
                                    LottieAnimationView viewAnimation = ViewLookup.findChildView(rootView, id);
                                    if (viewAnimation != null) {
                                        id = R.id.preview;
                                        AutoFitTextureView previewTexture = ViewLookup.findChildView(rootView, id);
                                        if (previewTexture != null) {
                                            id = R.id.previewX;
                                            PreviewView previewView = ViewLookup.findChildView(rootView, id);
                                            if (previewView != null) {
                                                id = R.id.status_bar;
                                                View statusBar = ViewLookup.findChildView(rootView, id);
                                                if (statusBar != null) {
                                                    id = R.id.toolbar;
                                                    RelativeLayout toolbar = ViewLookup.findChildView(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tv_antiscam;
                                                        TextView antiscamText = ViewLookup.findChildView(rootView, id);
                                                        if (antiscamText != null) {
                                                            id = R.id.tv_title;
                                                            TextView titleText = ViewLookup.findChildView(rootView, id);
                                                            if (titleText != null) {
                                                                id = R.id.versionText;
                                                                TextView versionText = ViewLookup.findChildView(rootView, id);
                                                                if (versionText != null) {
                                                                    id = R.id.viewLog;
                                                                    Button viewLogButton = ViewLookup.findChildView(rootView, id);
                                                                    if (viewLogButton != null) {
                                                                        // Reached only when all sixteen child lookups
                                                                        // returned non-null views.
                                                                        return new ActivityActionBinding((RelativeLayout) rootView, centerText,
                                                                                frameView, closeButton, antiscamLayout, logText,
                                                                                logo, antiscamAnimation, viewAnimation, previewTexture,
                                                                                previewView, statusBar, toolbar, antiscamText, titleText,
                                                                                versionText, viewLogButton);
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
                            } else {
                                // Only the missing-logo path updates the counter here before
                                // falling through to the error.
                                flowCounter = (flowToggle + 125) % 128;
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name so the exception reports which child
        // was absent.
        String missingId2 = rootView.getResources().getResourceName(id);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char seed = (char) (33225 - Color.argb(0, 0, 0, 0));
        Object[] message = new Object[1];
        // The shift and seed are computed from platform calls; the decoded text becomes the
        // message prefix.
        decrypt(-161750983 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                "",
                "",
                "", seed, message);
        // The decoded prefix is interned and followed directly by the resource name, with no
        // separator added.
        throw new NullPointerException(((String) message[0]).intern().concat(
                missingId2));
    }

    /**
     * Package-private so the static initializer can set both values before any decoding runs.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 110;
    }

    // Builds a reflective member name from nameTable into out[0].
    private static void decodeName(short start, byte seedByte, short offset, Object[] out) {
        // With offset 0 position starts at 3; each later loop pass advances it by one before
        // reading table.
        int position = 3 - offset * 2;
        byte[] table = nameTable;
        int span = start * 3;
        int value = seedByte * 2 + 108;
        // Output length is 1 - start*3: start 0 yields one byte, and every call in decrypt passes
        // 0.
        byte[] bytes = new byte[1 - span];
        int index = -1;
        // A null table lowers value by position before the first byte is written, and resets
        // index.
        if (table == null) {
            value += -position;
            index = -1;
        }
        // For start 0, the first pass writes value into bytes[0], index equals -span (0), and the
        // method returns without reading table.
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == 0 - span) {
                // Uses the hibyte constructor: each char is the byte's unsigned value with a zero
                // high byte, so one byte gives a one-char name.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged,
        // and the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
