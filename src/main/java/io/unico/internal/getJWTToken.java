/*
 * Turns a Gson JsonElement into one of three OzAbstractMedia subtypes: OzVideo, OzDocumentPhoto or
 * OzShotSet. parseMedia reads a type string and sends the object to a per-subtype reader, which
 * pulls each field through the JsonDeserializationContext. Every JSON key, type name and error
 * message is built at runtime by decryptName or decryptChars. Their mixing steps run through
 * reflectively found methods, named by decodeBlob and cached in getPercentage.getString under int
 * keys. The static counters parseStep, parseRound, decodeStep and decodeRound are shared by all
 * methods and stepped modulo 128; some parity checks on them lead to paths that throw. A
 * non-object element, an unmatched type, or a null tag, primary value or list ends in
 * JsonParseException.
 */
package io.unico.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.unico.liveness.sdk.core.model.OzAbstractMedia;
import io.unico.liveness.sdk.core.model.OzMediaTag;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import java.util.Collections;

/**
 * Implements the raw JsonDeserializer type, so deserialize is declared to return Object, though
 * every value it returns is an OzAbstractMedia subtype built by one of the three parse methods.
 */
public final class getJWTToken implements JsonDeserializer {
    /**
     * Signed deltas that decodeBlob adds one after another when it builds a reflective method
     * name. Only initBlob assigns this array.
     */
    private static byte[] blobBytes;
    private static int blobSeed;
    /**
     * Short table that decryptName falls back to when keyBytes is null. Each entry is XORed with
     * the same 64-bit constant used for the other masked values before it is used.
     */
    private static short[] keyTable;
    /**
     * decodeStep and decodeRound are stepped by decryptChars and decryptName, and parseStep and
     * parseRound by the deserializing methods. Each update adds a positive constant and takes %
     * 128, so values stay in 0..127 while they start from 0 and 1.
     */
    private static int decodeStep;
    private static int decodeRound;
    private static int parseStep;
    private static int parseRound;
    /**
     * keyIndexBase, keyLengthBase and keyStride are passed to the reflective helpers in
     * decryptName or XORed there with the 64-bit constant to give offsets into the key data.
     */
    private static int keyIndexBase;
    private static int keyLengthBase;
    private static int keyStride;
    /**
     * When non-null, decryptName takes its length and characters from these bytes instead of
     * keyTable, after converting them byte by byte.
     */
    private static byte[] keyBytes;
    /**
     * In decryptChars each of these three masks is XORed with one 64-bit constant. The results are
     * narrowed to long, int and char and then XORed into every decoded character.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;

    static {
        // Runs first so that blobBytes is set before any reflective lookup calls decodeBlob, which
        // indexes into it.
        initBlob();
        decodeStep = 0;
        decodeRound = 1;
        parseStep = 0;
        parseRound = 1;
        keyIndexBase = -1318793452;
        keyLengthBase = -243831398;
        keyStride = -1813171807;
        keyBytes = new byte[]{};
        maskLong = 1858022572277248922L;
        maskInt = 1832792986;
        maskChar = '\uda39';
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // Worked example: parseRound starts at 1, so step is 44 and parseStep becomes 44. That is
        // even, so the second call's result is returned. When step is odd, parseMedia runs once
        // and a null dereference then throws NullPointerException, so that result is dropped.
        int step = parseRound + 43;
        parseStep = step % 128;
        if (step % 2 != 0) {
            parseMedia(element, type, context);
            ((Object) null).hashCode();
            throw null;
        }
        return parseMedia(element, type, context);
    }

    // Picks the media subtype from the type field of the JSON object.
    private static OzAbstractMedia parseMedia(JsonElement element, Type type, JsonDeserializationContext context) {
        // Anything that is not a JsonObject, such as JsonNull, a primitive or an array, skips
        // straight to the error at the end of this method.
        if (element instanceof JsonObject) {
            JsonObject object = (JsonObject) element;
            // These Android calls take fixed zero or empty inputs and only feed the numeric
            // arguments of decryptName. Its result is the key under which the media type string is
            // stored.
            byte typeXorKey = (byte) (Gravity.getAbsoluteGravity(0, 0) - 73);
            int mode = View.MeasureSpec.getMode(0);
            int scrollBarSize = ViewConfiguration.getScrollBarSize();
            float length = PointF.length(0.0F, 0.0F);
            short typeAddend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] typeKey = new Object[1];
            decryptName(typeXorKey, -103 - mode, (scrollBarSize >> 8) - 1075028712,
                    -1654283241 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), typeAddend, typeKey);
            // JsonObject.get returns null for an absent key, so a missing type field fails here
            // with NullPointerException from getAsString rather than with JsonParseException.
            String asString = object.get(((String) typeKey[0]).intern()).getAsString();
            if (asString != null) {
                // Counter update only; it has no effect on which branch is chosen below.
                parseStep = (parseRound + 117) % 128;
                // Dispatch has two stages. The String hash picks a branch, then equals against the
                // decoded name confirms it. A different string with a colliding hash falls through
                // to the unknown-type error instead of being misread as that subtype.
                int hashCode = asString.hashCode();
                OzAbstractMedia media;
                if (hashCode != 3529466) {
                    if (hashCode != 106642994) {
                        if (hashCode == 112202875) {
                            // The video branch decodes its expected type name with decryptChars.
                            // The document photo and shot set branches use other decoders or
                            // arguments, so each branch must keep its own argument set.
                            char seed = (char) (56740 - ExpandableListView.getPackedPositionChild(0L));
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            Object[] videoType = new Object[1];
                            decryptChars(seed, "", capsMode - 1144373056, "\0\0\0\0",
                                    "", videoType);
                            if (asString.equals(((String) videoType[0]).intern())) {
                                // Only an exact text match reaches parseVideo. The counter is
                                // updated after the OzVideo is fully built, so a parse error here
                                // leaves parseStep as it was.
                                media = parseVideo(context, object);
                                parseStep = (parseRound + 57) % 128;
                                return media;
                            }
                        }
                    } else {
                        // The sign comparison on the packed position adds -1, 0 or 1 to the base
                        // before it is narrowed to char and used as the decoding seed.
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char seed = (char) (18623
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        int tapTimeout = ViewConfiguration.getTapTimeout();
                        Object[] photoType = new Object[1];
                        decryptChars(seed, "", 1047395936 + (tapTimeout >> 16), "\0\0\0\0",
                                "", photoType);
                        if (asString.equals(((String) photoType[0]).intern())) {
                            // A match hands the object to parseDocumentPhoto. This branch updates
                            // parseRound from parseStep, the opposite direction from the video
                            // branch.
                            media = parseDocumentPhoto(context, object);
                            parseRound = (parseStep + 77) % 128;
                            return media;
                        }
                    }
                } else {
                    // The third hash leads to parseShotSet. Unlike the other two branches, this
                    // one leaves both parse counters untouched.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte xorKey = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 82);
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    int maxKeyCode = KeyEvent.getMaxKeyCode();
                    int otherPackedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    short addend = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] shotSetType = new Object[1];
                    decryptName(xorKey, packedPositionGroup - 103, (maxKeyCode >> 16) - 1075028708,
                            otherPackedPositionGroup - 1654283242, addend, shotSetType);
                    // The decoded name is interned before comparison; equals compares content, so
                    // interning does not change the outcome.
                    if (asString.equals(((String) shotSetType[0]).intern())) {
                        media = parseShotSet(context, object);
                        return media;
                    }
                }
            }
            // Reached when the hash matches none of the three cases or when the text differs from
            // the decoded name. The message text is produced the same way as the field names.
            byte xorKey = (byte) (83 - TextUtils.indexOf("", '0'));
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int alpha = Color.alpha(0);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short addend = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            Object[] message = new Object[1];
            decryptName(xorKey, (tapTimeout >> 16) - 103, -1075028704 - alpha, bitsPerPixel - 1654283289, addend,
                    message);
            throw new JsonParseException(((String) message[0]).intern());
        }
        // Non-object input gets its own message. It comes from decryptName arguments that differ
        // from the unknown-type message above.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte xorKey = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 84);
        float complexToFloat = TypedValue.complexToFloat(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short addend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] message = new Object[1];
        decryptName(xorKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 103,
                -1075028703 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1654283291, addend,
                message);
        throw new JsonParseException(((String) message[0]).intern());
    }

    /**
     * Reads an OzVideo in dependency order. The tag, the primary value and the list are required,
     * and each is checked before the next read. The remaining strings and the long may be null,
     * and a missing metadata map becomes an empty one.
     */
    private static OzAbstractMedia.OzVideo parseVideo(JsonDeserializationContext context, JsonObject object) {
        int step = (parseRound + 95) % 128;
        parseStep = step;
        OzMediaTag tag;
        // Every read is guarded by context != null. With a null context the tag stays null and the
        // method ends in the tag error at its bottom, without ever dereferencing context.
        if (context != null) {
            step += 117;
            parseRound = step % 128;
            byte xorKey = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 58);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int red = Color.red(0);
            int indexOf = TextUtils.indexOf("", "", 0);
            short addend = (short) KeyEvent.normalizeMetaState(0);
            Object[] key = new Object[1];
            decryptName(xorKey, -102 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), -1075028676 - red,
                    -1654283241 - indexOf, addend, key);
            // Gson turns the element into OzMediaTag. A null result for any reason sends control
            // to the last JsonParseException of the method.
            tag = (OzMediaTag) context.deserialize(object.get(((String) key[0]).intern()), OzMediaTag.class);
        } else {
            tag = null;
        }
        if (tag != null) {
            String primaryValue;
            if (context != null) {
                parseStep = (parseRound + 73) % 128;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char seed = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                int defaultSize = View.getDefaultSize(0, 0);
                Object[] key = new Object[1];
                decryptChars(seed, "", -1610399474 - defaultSize, "\0\0\0\0",
                        "", key);
                primaryValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
            } else {
                primaryValue = null;
            }
            // A null primary value skips every later read and throws the error built just before
            // the tag error at the end.
            if (primaryValue != null) {
                String secondValue;
                if (context != null) {
                    byte xorKey = (byte) (-96 - Drawable.resolveOpacity(0, 0));
                    int indexOf = TextUtils.indexOf("", "", 0);
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    int charIndex = TextUtils.indexOf("", '0', 0);
                    short addend = (short) TextUtils.getOffsetAfter("", 0);
                    Object[] key = new Object[1];
                    decryptName(xorKey, -103 - indexOf, -1075028637 - (fadingEdgeLength >> 16),
                            charIndex - 1654283258, addend, key);
                    // This and the next string reads are not null-checked, so absent keys simply
                    // give null values passed on to OzVideo.
                    secondValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                } else {
                    secondValue = null;
                }
                String thirdValue;
                if (context != null) {
                    char seed = (char) (64696 - android.os.Process.getGidForName(""));
                    int argb = Color.argb(0, 0, 0, 0);
                    Object[] key = new Object[1];
                    decryptChars(seed, "",
                            argb, "\0\0\0\0", "", key);
                    thirdValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                } else {
                    thirdValue = null;
                }
                String fourthValue;
                if (context != null) {
                    parseStep = (parseRound + 11) % 128;
                    byte xorKey = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15);
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short addend = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    Object[] key = new Object[1];
                    decryptName(xorKey, -104 - bitsPerPixel,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1075028626,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1654283254,
                            addend, key);
                    fourthValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                } else {
                    fourthValue = null;
                }
                List valueList;
                if (context != null) {
                    char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 51124);
                    int resolveSize = View.resolveSize(0, 0);
                    Object[] key = new Object[1];
                    decryptChars(seed, "",
                            resolveSize, "\0\0\0\0", "", key);
                    // TypeToken.getParameterized builds List<String> at runtime, so Gson converts
                    // each element to String instead of producing raw JSON values.
                    valueList = (List) context.deserialize(object.get(((String) key[0]).intern()),
                            TypeToken.getParameterized(List.class, String.class).getType());
                } else {
                    valueList = null;
                }
                if (valueList != null) {
                    Map valueMap;
                    if (context != null) {
                        char seed = (char) ExpandableListView.getPackedPositionType(0L);
                        int mode = View.MeasureSpec.getMode(0);
                        Object[] key = new Object[1];
                        decryptChars(seed, "", 2079995119 - mode, "\0\0\0\0",
                                "", key);
                        // Same construction for Map<String, String>, so metadata keys and values
                        // both arrive as strings.
                        valueMap = (Map) context.deserialize(object.get(((String) key[0]).intern()),
                                TypeToken.getParameterized(Map.class, String.class, String.class).getType());
                    } else {
                        valueMap = null;
                    }
                    // A missing map becomes Collections.emptyMap(), which is immutable.
                    // setMetaData therefore never receives null here, but it may receive a map
                    // that rejects writes.
                    Map resolvedMap = valueMap == null ? Collections.emptyMap() : valueMap;
                    String fifthValue;
                    if (context != null) {
                        char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                        Object[] key = new Object[1];
                        decryptChars(seed, "", maximumDrawingCacheSize >> 24,
                                "\0\0\0\0", "", key);
                        fifthValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                    } else {
                        fifthValue = null;
                    }
                    Long longValue;
                    if (context != null) {
                        byte xorKey = (byte) (ExpandableListView.getPackedPositionType(0L) - 11);
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                        int myTid = android.os.Process.myTid();
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        short addend = (short) Color.red(0);
                        Object[] key = new Object[1];
                        decryptName(xorKey, -103 - resolveSizeAndState, (myTid >> 22) - 1075028621,
                                -1654283252 - indexOf, addend, key);
                        // long.class is requested and Gson boxes the primitive result, which is
                        // why the cast to Long holds.
                        longValue = (Long) context.deserialize(object.get(((String) key[0]).intern()), long.class);
                    } else {
                        longValue = null;
                    }
                    String sixthValue;
                    if (context != null) {
                        parseStep = (parseRound + 23) % 128;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15335);
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        Object[] key = new Object[1];
                        decryptChars(seed, "",
                                -533666528 - trimmedLength, "\0\0\0\0", "", key);
                        sixthValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                    } else {
                        sixthValue = null;
                    }
                    // Argument order is tag, primary, second, third, sixth value, then the list.
                    // All four strings share the type String, so swapping two compiles and
                    // silently mislabels fields.
                    OzAbstractMedia.OzVideo video = new OzAbstractMedia.OzVideo(tag,
                            primaryValue, secondValue, thirdValue, sixthValue, valueList);
                    video.setMetaData(resolvedMap);
                    // Counter update happens after the object is built and metadata is set, just
                    // before returning.
                    parseRound = (parseStep + 81) % 128;
                    return video;
                }
                // Thrown when the list is null. The tag and primary value were already read, but
                // no OzVideo is created.
                char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] message = new Object[1];
                decryptChars(seed, "",
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 851845144,
                        "\0\0\0\0", "", message);
                throw new JsonParseException(((String) message[0]).intern());
            }
            // Thrown when the primary value is null, after the tag was read successfully.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char seed = (char) (6222 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] message = new Object[1];
            decryptChars(seed, "",
                    fadingEdgeLength >> 16, "\0\0\0\0", "", message);
            throw new JsonParseException(((String) message[0]).intern());
        }
        // Tag error, also reached with a null context. Its message comes from decryptName while
        // the two errors above come from decryptChars.
        float maxVolume = AudioTrack.getMaxVolume();
        byte xorKey = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29);
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        float otherMaxVolume = AudioTrack.getMaxVolume();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        short addend = (short) (android.os.Process.myPid() >> 22);
        Object[] message = new Object[1];
        decryptName(xorKey, -103 - resolveOpacity, -1075028672 - (otherMaxVolume > 0.0F ? 1 : otherMaxVolume == 0.0F ? 0 : -1),
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1654283291, addend, message);
        throw new JsonParseException(((String) message[0]).intern());
    }

    // Decodes an obfuscated string into out[0]; the mixing steps are looked up reflectively and cached.
    private static void decryptChars(char seed, String encoded, int shift, String keyText, String stateText,
            Object[] out) {
        // The whole body sits in one try so that any Throwable, including checked ones from
        // Method.invoke or the helpers, leaves through rethrow unchanged.
        try {
            // Worked example: decodeStep 0 gives step 89, which is odd, so decoding goes on with
            // decodeRound 89. An even step throws NullPointerException before any work is done.
            int step = decodeStep + 89;
            decodeRound = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // stateText and keyText may be null here, but a null state or key array then throws
            // NullPointerException at the length reads below, which rethrow passes on.
            char[] stateChars = stateText != null ? stateText.toCharArray() : null;
            char[] keyChars;
            if (keyText != null) {
                // Second parity gate. An odd keyStep converts keyText, then throws through a null
                // dereference, so only even steps reach the real conversion.
                int keyStep = decodeRound + 1;
                decodeStep = keyStep % 128;
                if (keyStep % 2 != 0) {
                    keyText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            } else {
                keyChars = null;
            }
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            // cursor carries index and key between this loop and the reflective helpers, which get
            // it as their first argument. This loop reads cursor.key only after the helpers have
            // run.
            UploadCount cursor = new UploadCount();
            int stateLength = stateChars.length;
            // These working copies take the seed XOR and every later write, so the arrays built
            // from the arguments stay as they were.
            char[] state = new char[stateLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            System.arraycopy(stateChars, 0, state, 0, stateLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            // The seed enters through the first state char and shift through the third key char.
            // Key text shorter than three chars throws ArrayIndexOutOfBoundsException here.
            state[0] ^= seed;
            key[2] += (char) shift;
            int encodedLength = encodedChars.length;
            char[] decoded = new char[encodedLength];
            cursor.index = 0;
            decodeStep = (decodeRound + 31) % 128;
            // One output char for each input char: decoded has encoded's length, and cursor.index
            // walks it from 0 upward.
            while (cursor.index < encodedLength) {
                decodeStep = (decodeRound + 61) % 128;
                Throwable failure;
                // This labeled block lets each of the three reflective steps leave the loop body
                // with its caught Throwable and reach the shared handling after the block.
                lookup: {
                    int keyIndex;
                    int stateIndex;
                    try {
                        Object[] keyIndexArgs = {cursor};
                        // The Method is found once and cached under this int key, and later
                        // characters and later calls reuse it. The owner class comes from
                        // getPercentage.setMediaSet and the name from decodeBlob.
                        Object keyIndexMethod = getPercentage.getString.get(428235435);
                        if (keyIndexMethod == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class owner = (Class) getPercentage.setMediaSet((char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                    2248 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    50 - View.MeasureSpec.getMode(0));
                            byte zero = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeBlob(zero, (byte) (zero | 7), zero, methodName);
                            keyIndexMethod = owner.getMethod((String) methodName[0], Object.class);
                            getPercentage.getString.put(428235435, keyIndexMethod);
                        }
                        // The helper's Integer result picks the key slot read below. An
                        // out-of-range value throws ArrayIndexOutOfBoundsException outside the try
                        // blocks, which rethrow passes on.
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
                        Object[] stateIndexArgs = {cursor};
                        Object stateIndexMethod = getPercentage.getString.get(-1711647489);
                        if (stateIndexMethod == null) {
                            stateIndexMethod = ((Class) getPercentage.setMediaSet((char) (43196 - TextUtils.indexOf("", '0', 0)),
                                    309 - View.MeasureSpec.getMode(0), 32 - Color.alpha(0)))
                                    .getMethod("", Object.class);
                            getPercentage.getString.put(-1711647489, stateIndexMethod);
                        }
                        stateIndex = (Integer) ((Method) stateIndexMethod).invoke(null, stateIndexArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break lookup;
                    }
                    // state is read at cursor.index % 4, so at least four state chars are needed.
                    // For example, index 5 reads state[1] and index 8 wraps to state[0].
                    char stateChar = state[cursor.index % 4];
                    char keyChar = key[keyIndex];
                    try {
                        // Arguments are filled last to first: cursor, the state char times 32718,
                        // and the key char. The helper's return value is ignored, so its effect
                        // reaches this loop only through cursor.
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar;
                        args[1] = stateChar * 32718;
                        args[0] = cursor;
                        Object method = getPercentage.getString.get(-990976189);
                        if (method == null) {
                            Class owner = (Class) getPercentage.setMediaSet((char) (46515
                                    - TextUtils.lastIndexOf("", '0', 0)),
                                    2441 - ExpandableListView.getPackedPositionGroup(0L),
                                    38 - View.combineMeasuredStates(0, 0));
                            byte blobLength = (byte) blobBytes.length;
                            Object[] methodName = new Object[1];
                            decodeBlob((byte) 0, blobLength, (byte) (blobLength - 4), methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            getPercentage.getString.put(-990976189, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break lookup;
                    }
                    // The mix step uses the state char at stateIndex, not the one read at
                    // cursor.index % 4, and the key char at keyIndex.
                    char mixState = state[stateIndex];
                    char mixKey = key[keyIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixKey;
                        args[0] = mixState * 32718;
                        Object method = getPercentage.getString.get(-472419909);
                        if (method == null) {
                            Class owner = (Class) getPercentage.setMediaSet((char) ((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 39440), 2035 - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35);
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            Object[] methodName = new Object[1];
                            decodeBlob(zero, three, (byte) (three - 3), methodName);
                            method = owner.getMethod((String) methodName[0], int.class, int.class);
                            getPercentage.getString.put(-472419909, method);
                        }
                        // The result is cast to Character and unboxed. The helper is looked up
                        // with two int parameters, which matches the boxed Integer arguments on
                        // invoke.
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break lookup;
                    }
                    // The mixed char replaces the key entry and cursor.key replaces the state
                    // entry at the same stateIndex. Later characters depend on these updates, so
                    // this order must stay before the output step.
                    key[stateIndex] = mixed;
                    state[stateIndex] = cursor.key;
                    int position = cursor.index;
                    char encodedChar = encodedChars[cursor.index];
                    // Each output char is the updated state char XOR the input char XOR three
                    // masks. Each mask is its field XORed with one 64-bit constant, then narrowed
                    // to long, int or char. The final cast keeps the low 16 bits.
                    decoded[position] = (char) (int) (state[stateIndex] ^ encodedChar
                            ^ (maskLong ^ 0x19c905af6d3e339aL)
                            ^ (int) (maskInt ^ 0x19c905af6d3e339aL)
                            ^ (char) (int) (maskChar ^ 0x19c905af6d3e339aL));
                    cursor.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException. Its
                // cause, when present, is rethrown so callers see the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // out[0] is written only after every character is decoded. A failure anywhere leaves
            // out untouched and propagates.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached itself. It only
            // tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads an OzDocumentPhoto. The tag, primary value and list are required and checked in that
     * order; the metadata map is optional and falls back to an empty map.
     */
    private static OzAbstractMedia.OzDocumentPhoto parseDocumentPhoto(JsonDeserializationContext context,
            JsonObject object) {
        // valueMap is declared up front as null, and only the guarded read below can assign it.
        Map valueMap = null;
        OzMediaTag tag;
        if (context != null) {
            byte xorKey = (byte) (-58 - Color.alpha(0));
            int indexOf = TextUtils.indexOf("", '0', 0, 0);
            int touchSlop = ViewConfiguration.getTouchSlop();
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            short addend = (short) TextUtils.getOffsetAfter("", 0);
            Object[] key = new Object[1];
            decryptName(xorKey, -104 - indexOf, -1075028676 + (touchSlop >> 8), -1654283241 - (jumpTapTimeout >> 16),
                    addend, key);
            // As in parseVideo, a null tag from any cause, including a null context, goes to the
            // last error of the method.
            tag = (OzMediaTag) context.deserialize(object.get(((String) key[0]).intern()), OzMediaTag.class);
        } else {
            tag = null;
        }
        if (tag != null) {
            String primaryValue;
            if (context != null) {
                float maxVolume = AudioTrack.getMaxVolume();
                char seed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                Object[] key = new Object[1];
                decryptChars(seed, "", lastIndexOf - 1900049412, "\0\0\0\0",
                        "", key);
                primaryValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
            } else {
                primaryValue = null;
            }
            if (primaryValue != null) {
                List valueList;
                if (context != null) {
                    char seed = (char) (51123 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] key = new Object[1];
                    decryptChars(seed, "",
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "\0\0\0\0",
                            "", key);
                    // The list is built as List<String> through TypeToken. A null list throws,
                    // while an empty list is accepted.
                    valueList = (List) context.deserialize(object.get(((String) key[0]).intern()),
                            TypeToken.getParameterized(List.class, String.class).getType());
                } else {
                    valueList = null;
                }
                if (valueList != null) {
                    if (context != null) {
                        char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int green = Color.green(0);
                        Object[] key = new Object[1];
                        decryptChars(seed, "", 2079995119 - green, "\0\0\0\0",
                                "", key);
                        valueMap = (Map) context.deserialize(object.get(((String) key[0]).intern()),
                                TypeToken.getParameterized(Map.class, String.class, String.class).getType());
                    }
                    // A missing map becomes the immutable Collections.emptyMap() before it is
                    // handed to setMetaData.
                    Map resolvedMap = valueMap == null ? Collections.emptyMap() : valueMap;
                    // Only the tag, primary value and list reach the constructor; metadata is
                    // attached afterwards through setMetaData.
                    OzAbstractMedia.OzDocumentPhoto photo = new OzAbstractMedia.OzDocumentPhoto(tag, primaryValue, valueList);
                    photo.setMetaData(resolvedMap);
                    return photo;
                }
                // List error. Its message comes from decryptName, with arguments that differ from
                // the other two errors.
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte xorKey = (byte) (-111 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short addend = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] message = new Object[1];
                decryptName(xorKey, (scrollBarSize >> 8) - 103,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1075028525,
                        packedPositionGroup - 1654283290, addend, message);
                throw new JsonParseException(((String) message[0]).intern());
            }
            // Primary value error, reached after a non-null tag.
            byte xorKey = (byte) (-32 - View.MeasureSpec.getMode(0));
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            int indexOf = TextUtils.indexOf("", '0', 0);
            char mirror = AndroidCharacter.getMirror('0');
            short addend = (short) TextUtils.indexOf("", "", 0, 0);
            Object[] message = new Object[1];
            decryptName(xorKey, lastIndexOf - 102, indexOf - 1075028573, -1654283242 - mirror, addend, message);
            throw new JsonParseException(((String) message[0]).intern());
        }
        // Tag error, also reached when context is null.
        byte xorKey = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 89);
        int indexOf = TextUtils.indexOf("", '0');
        int myPid = android.os.Process.myPid();
        int axisFromString = MotionEvent.axisFromString("");
        short addend = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] message = new Object[1];
        decryptName(xorKey, -104 - indexOf, (myPid >> 22) - 1075028618, -1654283291 - axisFromString, addend, message);
        throw new JsonParseException(((String) message[0]).intern());
    }

    /**
     * Reads an OzShotSet. The tag, primary value and list are required, and secondValue goes to
     * the constructor unchecked. The map defaults to empty behind a counter parity check, and the
     * remaining reads only move counters.
     */
    private static OzAbstractMedia.OzShotSet parseShotSet(JsonDeserializationContext context, JsonObject object) {
        OzMediaTag tag;
        if (context != null) {
            byte xorKey = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 58);
            int indexOf = TextUtils.indexOf("", '0');
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            int tapTimeout = ViewConfiguration.getTapTimeout();
            short addend = (short) View.resolveSize(0, 0);
            Object[] key = new Object[1];
            decryptName(xorKey, indexOf - 102, -1075028676 - offsetAfter, -1654283241 - (tapTimeout >> 16), addend,
                    key);
            tag = (OzMediaTag) context.deserialize(object.get(((String) key[0]).intern()), OzMediaTag.class);
        } else {
            tag = null;
        }
        if (tag != null) {
            String primaryValue;
            if (context != null) {
                char seed = (char) TextUtils.indexOf("", "", 0, 0);
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                Object[] key = new Object[1];
                decryptChars(seed, "",
                        -1540198166 - (scrollBarFadeDuration >> 16), "\0\0\0\0", "", key);
                primaryValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
            } else {
                primaryValue = null;
            }
            if (primaryValue != null) {
                List valueList;
                if (context != null) {
                    // The parseRound update happens before the list read, so it takes place even
                    // if that read throws.
                    parseRound = (parseStep + 79) % 128;
                    char seed = (char) (Color.blue(0) + 51123);
                    int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                    Object[] key = new Object[1];
                    decryptChars(seed, "",
                            doubleTapTimeout >> 16, "\0\0\0\0", "", key);
                    // The list type is List<String>, the same as in the other two readers.
                    valueList = (List) context.deserialize(object.get(((String) key[0]).intern()),
                            TypeToken.getParameterized(List.class, String.class).getType());
                } else {
                    valueList = null;
                }
                if (valueList != null) {
                    String secondValue;
                    if (context != null) {
                        byte xorKey = (byte) (15 - KeyEvent.keyCodeFromString(""));
                        int gidForName = android.os.Process.getGidForName("");
                        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                        short addend = (short) Color.blue(0);
                        Object[] key = new Object[1];
                        decryptName(xorKey, -104 - gidForName, -1075028625 - (jumpTapTimeout >> 16),
                                -1654283253 - combineMeasuredStates, addend, key);
                        secondValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                    } else {
                        secondValue = null;
                    }
                    Map valueMap;
                    if (context != null) {
                        char seed = (char) TextUtils.getOffsetBefore("", 0);
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] key = new Object[1];
                        decryptChars(seed, "",
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2079995119, "\0\0\0\0",
                                "", key);
                        valueMap = (Map) context.deserialize(object.get(((String) key[0]).intern()),
                                TypeToken.getParameterized(Map.class, String.class, String.class).getType());
                    } else {
                        valueMap = null;
                    }
                    // Worked example: with parseStep 51, step is 128, so parseRound becomes 0.
                    // That is even, so emptyMap is evaluated and NullPointerException is thrown.
                    // With parseStep 50, step is 127, which is odd, and the empty default is used.
                    if (valueMap == null) {
                        int step = parseStep + 77;
                        parseRound = step % 128;
                        if (step % 2 == 0) {
                            Collections.emptyMap();
                            throw null;
                        }
                        valueMap = Collections.emptyMap();
                    }
                    String thirdValue;
                    if (context != null) {
                        parseRound = (parseStep + 65) % 128;
                        char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int indexOf = TextUtils.indexOf("", '0', 0, 0);
                        Object[] key = new Object[1];
                        decryptChars(seed, "", indexOf + 1, "\0\0\0\0",
                                "", key);
                        thirdValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                    } else {
                        // Counters also move on the null-context branches, so their sequence
                        // depends on which path ran.
                        parseStep = (parseRound + 85) % 128;
                        thirdValue = null;
                    }
                    Long longValue;
                    if (context != null) {
                        parseRound = (parseStep + 57) % 128;
                        byte xorKey = (byte) (KeyEvent.getDeadChar(0, 0) - 11);
                        int indexOf = TextUtils.indexOf("", '0', 0, 0);
                        int myTid = android.os.Process.myTid();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        short addend = (short) (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] key = new Object[1];
                        decryptName(xorKey, indexOf - 102, -1075028621 - (myTid >> 22),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1654283253, addend,
                                key);
                        // long.class gives a boxed Long, as in parseVideo.
                        longValue = (Long) context.deserialize(object.get(((String) key[0]).intern()), long.class);
                    } else {
                        parseRound = (parseStep + 63) % 128;
                        longValue = null;
                    }
                    String fourthValue;
                    if (context != null) {
                        char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 15336);
                        int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                        Object[] key = new Object[1];
                        decryptChars(seed, "",
                                (scrollBarFadeDuration >> 16) - 533666528, "\0\0\0\0", "", key);
                        fourthValue = (String) context.deserialize(object.get(((String) key[0]).intern()), String.class);
                    } else {
                        fourthValue = null;
                    }
                    // The constructor takes the tag, primary value, list and secondValue. The map
                    // is attached afterwards and is never null at this point.
                    OzAbstractMedia.OzShotSet shotSet = new OzAbstractMedia.OzShotSet(tag, primaryValue, valueList, secondValue);
                    shotSet.setMetaData(valueMap);
                    return shotSet;
                }
                // List error, reached after a non-null tag and primary value.
                char seed = (char) Gravity.getAbsoluteGravity(0, 0);
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                Object[] message = new Object[1];
                decryptChars(seed, "",
                        89447964 - (pressedStateDuration >> 16), "\0\0\0\0", "", message);
                throw new JsonParseException(((String) message[0]).intern());
            }
            // Primary value error.
            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int resolveSize = View.resolveSize(0, 0);
            Object[] message = new Object[1];
            decryptChars(seed, "",
                    resolveSize, "\0\0\0\0", "", message);
            throw new JsonParseException(((String) message[0]).intern());
        }
        // Tag error, also reached when context is null.
        char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] message = new Object[1];
        decryptChars(seed, "",
                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "\0\0\0\0", "",
                message);
        throw new JsonParseException(((String) message[0]).intern());
    }

    // Decodes an obfuscated string into out[0] from the key bytes, or from the key table when no bytes are set.
    private static void decryptName(byte xorKey, int lengthSeed, int indexSeed, int strideSeed, short addend,
            Object[] out) {
        try {
            // cursor carries four values between this method and a reflective helper. setMediaSet
            // holds the running key index and getAnalyses the previous char. getMediaSet holds the
            // current char and setAnalyses the loop count.
            getFrom cursor = new getFrom();
            StringBuilder builder = new StringBuilder();
            int lengthBase = keyLengthBase;
            Throwable failure;
            lookup: {
                int length;
                try {
                    Object[] args = new Object[2];
                    // The helper combines lengthSeed with keyLengthBase into the output length. A
                    // result of -1 means the length must be taken from keyBytes or keyTable
                    // instead.
                    args[1] = lengthBase;
                    args[0] = lengthSeed;
                    Object method = getPercentage.getString.get(-2063850973);
                    if (method == null) {
                        Class owner = (Class) getPercentage.setMediaSet((char) (46516 - KeyEvent.getDeadChar(0, 0)),
                                ExpandableListView.getPackedPositionChild(0L) + 2442, Color.alpha(0) + 38);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        // Both this lookup and the index lookup below use the same cache key.
                        // Whichever runs first stores the (int, int) method that the other then
                        // reuses.
                        decodeBlob(zero, (byte) (zero | 0x1c), zero, methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class);
                        getPercentage.getString.put(-2063850973, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break lookup;
                }
                int fromKeyBytes;
                if (length == -1) {
                    fromKeyBytes = 1;
                } else {
                    fromKeyBytes = 0;
                }
                // Each key byte goes through a reflective int-to-byte helper into a new array, and
                // keyBytes itself is left unchanged. One helper failure aborts the whole decoding.
                if (fromKeyBytes != 0) {
                    decodeRound = (decodeStep + 57) % 128;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte raw = bytes[index];
                            byte convertedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = getPercentage.getString.get(1677967710);
                                if (method == null) {
                                    Class owner = (Class) getPercentage.setMediaSet((char) (37092
                                            - View.resolveSizeAndState(0, 0, 0)),
                                            1716 - TextUtils.lastIndexOf("", '0', 0),
                                            79 - AndroidCharacter.getMirror('0'));
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeBlob(zero, zero, zero, methodName);
                                    method = owner.getMethod((String) methodName[0], int.class);
                                    getPercentage.getString.put(1677967710, method);
                                }
                                convertedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break lookup;
                            }
                            converted[index] = convertedByte;
                        }
                        decodeRound = (decodeStep + 29) % 128;
                        bytes = converted;
                    }
                    // bytes is non-null whenever keyBytes was. The length is then read from
                    // sourceBytes, the unconverted keyBytes, at the index the helper computed.
                    if (bytes != null) {
                        byte[] sourceBytes = keyBytes;
                        int indexBase = keyIndexBase;
                        int keyIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexBase;
                            args[0] = indexSeed;
                            Object method = getPercentage.getString.get(-2063850973);
                            if (method == null) {
                                char ownerSeed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46516);
                                int ownerIndex = 2441 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class owner = (Class) getPercentage.setMediaSet(ownerSeed, ownerIndex,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38);
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeBlob(zero, (byte) (zero | 0x1c), zero, methodName);
                                method = owner.getMethod((String) methodName[0], int.class, int.class);
                                getPercentage.getString.put(-2063850973, method);
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break lookup;
                        }
                        // The length is the masked key byte plus the masked length base, narrowed
                        // to byte. It is therefore at most 127, and a negative result means no
                        // characters.
                        length = (byte) ((byte) (int) (sourceBytes[keyIndex] ^ 0xe5833e7ef1776dfcL)
                                + (int) (keyLengthBase ^ 0xe5833e7ef1776dfcL));
                    } else {
                        // Without key bytes, keyTable is read at indexSeed plus the masked index
                        // base, and the sum with the masked length base is narrowed to short.
                        length = (short) ((short) (int) (keyTable[indexSeed
                                + (int) (keyIndexBase ^ 0xe5833e7ef1776dfcL)] ^ 0xe5833e7ef1776dfcL)
                                + (int) (keyLengthBase ^ 0xe5833e7ef1776dfcL));
                    }
                }
                // A length of zero or less skips all character work, and out[0] gets the builder's
                // current content.
                if (length > 0) {
                    int indexOffset = (int) (keyIndexBase ^ 0xe5833e7ef1776dfcL);
                    int adjust;
                    if (fromKeyBytes != 0) {
                        decodeRound = (decodeStep + 101) % 128;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    // The start index for the downward walk. For example, indexSeed 10, length 5,
                    // offset 3 and adjust 1 give 10 + 5 - 2 + 3 + 1 = 17.
                    cursor.setMediaSet = indexSeed + length - 2 + indexOffset + adjust;
                    int stride = keyStride;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stride;
                        args[1] = strideSeed;
                        args[0] = cursor;
                        Object method = getPercentage.getString.get(2015480015);
                        if (method == null) {
                            Class owner = (Class) getPercentage.setMediaSet((char) ((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 33718), 2002 - (android.os.Process.myPid() >> 22),
                                    32 - TextUtils.indexOf("", '0', 0));
                            byte zero = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeBlob(zero, (byte) (zero | 0x1a), zero, methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, int.class, int.class,
                                    Object.class);
                            getPercentage.getString.put(2015480015, method);
                        }
                        // The result is cast to StringBuilder and receives cursor.getMediaSet,
                        // which is taken as the first output char.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break lookup;
                    }
                    ((StringBuilder) appended).append(cursor.getMediaSet);
                    // Each char is chained from the one before through getAnalyses, so the first
                    // char seeds all later ones.
                    cursor.getAnalyses = cursor.getMediaSet;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        int index = 0;
                        while (index < count) {
                            // An even step rewrites the same entry with an addition and repeats
                            // without advancing index. Only an odd step stores the XORed byte and
                            // moves on, so the loop ends once enough odd steps occur.
                            int step = decodeStep + 35;
                            decodeRound = step % 128;
                            if (step % 2 == 0) {
                                converted[index] = (byte) (int) (bytes[index] + 1908613102137020932L);
                                continue;
                            }
                            converted[index] = (byte) (int) (bytes[index] ^ 0xe5833e7ef1776dfcL);
                            index++;
                        }
                        bytes = converted;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    cursor.setAnalyses = 1;
                    // Starts at 1 because the helper already supplied the first char, so length
                    // chars are produced in total.
                    while (cursor.setAnalyses < length) {
                        int step = (decodeRound + 103) % 128;
                        decodeStep = step;
                        if (hasBytes != 0) {
                            step += 29;
                            decodeRound = step % 128;
                            int next;
                            // Both formulas read keyBytes directly, not the converted copy. An
                            // even step subtracts (keyByte * addend) ^ xorKey from the previous
                            // char and keeps the index; an odd step adds (keyByte + addend) ^
                            // xorKey and moves the index down by one.
                            if (step % 2 == 0) {
                                byte keyByte = (byte) (int) (keyBytes[cursor.setMediaSet]
                                        + 1908613102137020932L);
                                next = cursor.getAnalyses - ((byte) (keyByte * addend) ^ xorKey);
                            } else {
                                byte keyByte = (byte) (int) (keyBytes[cursor.setMediaSet--]
                                        ^ 0xe5833e7ef1776dfcL);
                                next = cursor.getAnalyses + ((byte) (keyByte + addend) ^ xorKey);
                            }
                            cursor.getMediaSet = (char) next;
                        } else {
                            // The keyTable path always adds (keyShort + addend) ^ xorKey to the
                            // previous char and always moves the index down by one.
                            short keyShort = (short) (int) (keyTable[cursor.setMediaSet--] ^ 0xe5833e7ef1776dfcL);
                            cursor.getMediaSet = (char) (cursor.getAnalyses + ((short) (keyShort + addend) ^ xorKey));
                        }
                        builder.append(cursor.getMediaSet);
                        cursor.getAnalyses = cursor.getMediaSet;
                        cursor.setAnalyses++;
                    }
                }
                // out[0] is written only on success. Any failure caught above skips this line and
                // is rethrown below.
                out[0] = builder.toString();
                return;
            }
            // InvocationTargetException from a helper is unwrapped to its cause when one exists,
            // as in decryptChars.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer before any other static use. It sets both blob fields.
     */
    static void initBlob() {
        blobBytes = new byte[]{};
        blobSeed = 213;
    }

    // Builds a reflective method name from the blob bytes into out[0].
    private static void decodeBlob(byte lengthSeed, int valueSeed, int indexSeed, Object[] out) {
        byte[] source = blobBytes;
        // The output has lengthSeed * 2 + 1 bytes. Deltas are read from index indexSeed * 3 + 4
        // onward, and the first byte is 122 - valueSeed * 2. For example, lengthSeed 2 and
        // indexSeed 1 give five bytes built from source[7] through source[10].
        int lastIndex = lengthSeed * 2;
        int index = indexSeed * 3 + 4;
        int value = 122 - valueSeed * 2;
        byte[] decoded = new byte[lastIndex + 1];
        int position;
        // A null source moves the start index up by one and adds lastIndex to the first value. It
        // then fails at source[index] as soon as more than one byte is needed.
        if (source == null) {
            position = 0;
            index++;
            value += lastIndex;
        } else {
            position = 0;
        }
        while (true) {
            // Each pass writes the running value and stops right after writing position lastIndex.
            // Otherwise it adds the next signed delta.
            decoded[position] = (byte) value;
            if (position == lastIndex) {
                // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (byte
                // & 0xff). With hibyte 0, each byte maps to a char from 0 to 255, without any
                // charset decoding.
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[index];
            position++;
            index++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so a checked Throwable passes out
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
