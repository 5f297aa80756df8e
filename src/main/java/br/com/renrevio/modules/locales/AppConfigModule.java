/*
 * Publishes a set of configuration strings to React Native. getConstants builds a map whose keys
 * and values are all produced at runtime instead of being written as literals. Every string comes
 * from decode, which walks a slice of the static character table and passes each char through
 * helper methods. These helpers are found by reflection through ClassResolver and cached by
 * integer id. Value getters decode a hex text and a label and hand both to convert, which XORs the
 * hex bytes with a repeated decoded key and falls back to an empty string on failure. Most methods
 * advance the shared bumpA and bumpB counters modulo 128, so their values depend on how many calls
 * came before.
 */
package br.com.renrevio.modules.locales;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import support.ClassResolver;
import support.DecodeState;

/**
 * React Native native module: the bridge calls getName for the registration name and getConstants
 * to publish constants to JavaScript, and Java code can also call the public static getters
 * directly.
 */
public class AppConfigModule extends ReactContextBaseJavaModule {
  public AppConfigModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public Map<String, Object> getConstants() {
    int unused = 2 % 2;
    // HashMap keeps no entry order; if two decoded keys come out equal, the later put replaces the
    // earlier value.
    final Map<String, Object> constants = new HashMap<>();

    // Each block below follows one pattern: derive a length, a key char and a table offset from
    // platform calls with fixed inputs, decode that slice into a one-element result array, intern
    // it as the map key, and store the matching getter's value.
    int entryAbLength = 1 - TextUtils.lastIndexOf("", '0', 0);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // The nested conditional is a sign function giving -1, 0 or 1, so the key char is one of three
    // adjacent values next to the literal; the same idiom appears throughout the file.
    char entryAbKey = (char) (20279 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
    // Shifting right by 16 leaves 0 for any timeout below 65536 ms, and the offset then equals the
    // literal.
    int entryAbOffset = 72 - (ViewConfiguration.getLongPressTimeout() >> 16);
    // decode writes its string into element 0 instead of returning it; the cast on the next use is
    // reached only after decode succeeded, because any failure is rethrown.
    Object[] entryAbResult = new Object[1];
    decode(entryAbLength, entryAbKey, entryAbOffset, entryAbResult);
    // The getter runs here, during map construction, so every call to getConstants repeats all the
    // decode and convert work for each entry.
    constants.put(((String) entryAbResult[0]).intern(), getConfigEntryAb());

    int entryAaLength = 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
    char entryAaKey = (char) View.getDefaultSize(0, 0);
    long uptimeMillis = SystemClock.uptimeMillis();
    int entryAaOffset = 135 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    Object[] entryAaResult = new Object[1];
    decode(entryAaLength, entryAaKey, entryAaOffset, entryAaResult);
    constants.put(((String) entryAaResult[0]).intern(), getConfigEntryAa());

    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int entryAmLength = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    char entryAmKey = (char) (3428 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
    int entryAmOffset = 650 - KeyEvent.getDeadChar(0, 0);
    Object[] entryAmResult = new Object[1];
    decode(entryAmLength, entryAmKey, entryAmOffset, entryAmResult);
    constants.put(((String) entryAmResult[0]).intern(), getConfigEntryAm());

    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int entryAnLength = 2 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    char entryAnKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
    int entryAnOffset = 701 - TextUtils.lastIndexOf("", '0', 0);
    Object[] entryAnResult = new Object[1];
    decode(entryAnLength, entryAnKey, entryAnOffset, entryAnResult);
    constants.put(((String) entryAnResult[0]).intern(), getConfigEntryAn());

    int entryAcLength = 1 - TextUtils.lastIndexOf("", '0', 0, 0);
    char entryAcKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 34667);
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this offset works out to
    // -16777216 + 16777416 = 200.
    int entryAcOffset = Color.rgb(0, 0, 0) + 16777416;
    Object[] entryAcResult = new Object[1];
    decode(entryAcLength, entryAcKey, entryAcOffset, entryAcResult);
    constants.put(((String) entryAcResult[0]).intern(), getConfigEntryAc());

    float length = PointF.length(0.0F, 0.0F);
    int entryAdLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2;
    float maxVolume = AudioTrack.getMaxVolume();
    char entryAdKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
    int entryAdOffset = 246 - (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] entryAdResult = new Object[1];
    decode(entryAdLength, entryAdKey, entryAdOffset, entryAdResult);
    constants.put(((String) entryAdResult[0]).intern(), getConfigEntryAd());

    int entryAeLength = 2 - TextUtils.indexOf("", "", 0, 0);
    char entryAeKey = (char) (Color.red(0) + 49564);
    int entryAeOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 316;
    Object[] entryAeResult = new Object[1];
    decode(entryAeLength, entryAeKey, entryAeOffset, entryAeResult);
    constants.put(((String) entryAeResult[0]).intern(), getConfigEntryAe());

    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int entryAfLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1;
    char entryAfKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    int entryAfOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 335;
    Object[] entryAfResult = new Object[1];
    decode(entryAfLength, entryAfKey, entryAfOffset, entryAfResult);
    constants.put(((String) entryAfResult[0]).intern(), getConfigEntryAf());

    long elapsedRealtime = SystemClock.elapsedRealtime();
    int entryAgLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1;
    char entryAgKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    int entryAgOffset = 363 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    Object[] entryAgResult = new Object[1];
    decode(entryAgLength, entryAgKey, entryAgOffset, entryAgResult);
    constants.put(((String) entryAgResult[0]).intern(), getConfigEntryAg());

    int entryAjLength = 1 - TextUtils.lastIndexOf("", '0', 0);
    char entryAjKey = (char) (View.combineMeasuredStates(0, 0) + 17960);
    int entryAjOffset = KeyEvent.normalizeMetaState(0) + 402;
    Object[] entryAjResult = new Object[1];
    decode(entryAjLength, entryAjKey, entryAjOffset, entryAjResult);
    constants.put(((String) entryAjResult[0]).intern(), getConfigEntryAj());

    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int entryAkLength = 1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    float pointLength = PointF.length(0.0F, 0.0F);
    char entryAkKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
    int entryAkOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 476;
    Object[] entryAkResult = new Object[1];
    decode(entryAkLength, entryAkKey, entryAkOffset, entryAkResult);
    constants.put(((String) entryAkResult[0]).intern(), getConfigEntryAk());

    int entryAlLength = TextUtils.indexOf("", "", 0, 0) + 2;
    char entryAlKey = (char) Color.alpha(0);
    int entryAlOffset = 548 - (ViewConfiguration.getScrollBarSize() >> 8);
    Object[] entryAlResult = new Object[1];
    decode(entryAlLength, entryAlKey, entryAlOffset, entryAlResult);
    constants.put(((String) entryAlResult[0]).intern(), getConfigEntryAl());

    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int entryAoLength = 1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
    char entryAoKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
    int entryAoOffset = (android.os.Process.myTid() >> 22) + 742;
    Object[] entryAoResult = new Object[1];
    decode(entryAoLength, entryAoKey, entryAoOffset, entryAoResult);
    constants.put(((String) entryAoResult[0]).intern(), getConfigEntryAo());

    float minVolume = AudioTrack.getMinVolume();
    int entryApLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2;
    char entryApKey = (char) (44863 - TextUtils.lastIndexOf("", '0'));
    int entryApOffset = ImageFormat.getBitsPerPixel(0) + 777;
    Object[] entryApResult = new Object[1];
    decode(entryApLength, entryApKey, entryApOffset, entryApResult);
    constants.put(((String) entryApResult[0]).intern(), getConfigEntryAp());

    int entryAqLength = ExpandableListView.getPackedPositionChild(0L) + 3;
    char entryAqKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
    int entryAqOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 802;
    Object[] entryAqResult = new Object[1];
    decode(entryAqLength, entryAqKey, entryAqOffset, entryAqResult);
    constants.put(((String) entryAqResult[0]).intern(), getConfigEntryAq());

    float complexToFloat = TypedValue.complexToFloat(0);
    int entryArLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2;
    char entryArKey = (char) TextUtils.indexOf("", "", 0, 0);
    int entryArOffset = 931 - TextUtils.indexOf("", '0');
    Object[] entryArResult = new Object[1];
    decode(entryArLength, entryArKey, entryArOffset, entryArResult);
    constants.put(((String) entryArResult[0]).intern(), getConfigEntryAr());

    int entryAsLength = 2 - View.getDefaultSize(0, 0);
    char entryAsKey = (char) (8455 - Color.green(0));
    int entryAsOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1022;
    Object[] entryAsResult = new Object[1];
    decode(entryAsLength, entryAsKey, entryAsOffset, entryAsResult);
    constants.put(((String) entryAsResult[0]).intern(), getConfigEntryAs());

    long baseUrlRealtime = SystemClock.elapsedRealtime();
    // This key is longer than the others, 6 plus a sign and so 7 chars when the realtime clock is
    // positive, and its value comes from getBaseUrl instead of a lettered getter.
    int baseUrlLength = (baseUrlRealtime < 0L ? -1 : baseUrlRealtime == 0L ? 0 : 1) + 6;
    char baseUrlKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 40706);
    int baseUrlOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1637;
    Object[] baseUrlResult = new Object[1];
    decode(baseUrlLength, baseUrlKey, baseUrlOffset, baseUrlResult);
    constants.put(((String) baseUrlResult[0]).intern(), getBaseUrl());

    int entryAvLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
    char entryAvKey = (char) (Color.argb(0, 0, 0, 0) + 19017);
    int entryAvOffset = 1209 - TextUtils.lastIndexOf("", '0');
    Object[] entryAvResult = new Object[1];
    decode(entryAvLength, entryAvKey, entryAvOffset, entryAvResult);
    constants.put(((String) entryAvResult[0]).intern(), getConfigEntryAv());

    int entryAtLength = 2 - (ViewConfiguration.getEdgeSlop() >> 16);
    long childPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    char entryAtKey = (char) (-1 - (childPackedPosition < 0L ? -1 : childPackedPosition == 0L ? 0 : 1));
    int entryAtOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1066;
    Object[] entryAtResult = new Object[1];
    decode(entryAtLength, entryAtKey, entryAtOffset, entryAtResult);
    constants.put(((String) entryAtResult[0]).intern(), getConfigEntryAt());

    int entryAuLength = MotionEvent.axisFromString("") + 3;
    char entryAuKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 23224);
    int entryAuOffset = (android.os.Process.myPid() >> 22) + 1148;
    Object[] entryAuResult = new Object[1];
    decode(entryAuLength, entryAuKey, entryAuOffset, entryAuResult);
    constants.put(((String) entryAuResult[0]).intern(), getConfigEntryAu());

    int entryAwLength = 2 - TextUtils.indexOf("", "");
    char entryAwKey = (char) (55716 - View.MeasureSpec.getSize(0));
    int entryAwOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1292;
    Object[] entryAwResult = new Object[1];
    decode(entryAwLength, entryAwKey, entryAwOffset, entryAwResult);
    constants.put(((String) entryAwResult[0]).intern(), getConfigEntryAw());

    int entryAxLength = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    char entryAxKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
    // As at the Ac entry, adding 16778526 to the -16777216 of Color.rgb(0, 0, 0) gives offset
    // 1310.
    int entryAxOffset = Color.rgb(0, 0, 0) + 16778526;
    Object[] entryAxResult = new Object[1];
    decode(entryAxLength, entryAxKey, entryAxOffset, entryAxResult);
    constants.put(((String) entryAxResult[0]).intern(), getConfigEntryAx());

    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
    int entryAyLength = (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 1;
    char entryAyKey = (char) KeyEvent.keyCodeFromString("");
    int entryAyOffset = android.os.Process.getGidForName("") + 1351;
    Object[] entryAyResult = new Object[1];
    decode(entryAyLength, entryAyKey, entryAyOffset, entryAyResult);
    constants.put(((String) entryAyResult[0]).intern(), getConfigEntryAy());

    long qonversionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // Twelve plus the sign of the global action key timeout gives a 13-char key for a positive
    // timeout. With the 7-char key read at 1637 above, the slices sit end to end: 1637 + 7 = 1644,
    // the offset used here.
    int qonversionLength = (qonversionKeyTimeout < 0L ? -1 : qonversionKeyTimeout == 0L ? 0 : 1) + 12;
    char qonversionKey = (char) (27052 - (android.os.Process.myPid() >> 22));
    int qonversionOffset = Drawable.resolveOpacity(0, 0) + 1644;
    Object[] qonversionResult = new Object[1];
    decode(qonversionLength, qonversionKey, qonversionOffset, qonversionResult);
    constants.put(((String) qonversionResult[0]).intern(), getQonversionKey());

    int entryAzLength = TextUtils.indexOf("", "") + 2;
    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    char entryAzKey = (char) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)
        + 35512);
    int entryAzOffset = 1416 - View.MeasureSpec.getMode(0);
    Object[] entryAzResult = new Object[1];
    decode(entryAzLength, entryAzKey, entryAzOffset, entryAzResult);
    constants.put(((String) entryAzResult[0]).intern(), getConfigEntryAz());

    // Leaves bumpB at (bumpA + 109) mod 128 for whichever method runs next; for example, bumpA at
    // 0 gives 109.
    int exitCounter = bumpA + 109;
    bumpB = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return constants;
  }

  /**
   * Returns the name the React Native bridge registers this module under, decoded from the table
   * like the constant keys, so JavaScript callers depend on this decoded string staying the same.
   */
  @Override
  public String getName() {
    int unused = 2 % 2;
    // Moves bumpA to (bumpB + 109) mod 128; with bumpB at its initial 1 that is 110.
    int counter = bumpB + 109;
    bumpA = counter % 128;
    int parity = counter % 2;
    int nameLength = -TextUtils.lastIndexOf("", '0');
    // Color.blue of 0 is 0, so the key char is exactly 17720.
    char nameKey = (char) (17720 - Color.blue(0));
    // The shift adds 0 for any key repeat timeout under 65536 ms, which places the name at index
    // 1657, the final slot of the 1658-char table; it follows the 13-char key that starts at 1644.
    int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1657;
    Object[] nameResult = new Object[1];
    decode(nameLength, nameKey, nameOffset, nameResult);
    String name = ((String) nameResult[0]).intern();
    int exitCounter = bumpB + 39;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw null;
    }
    return name;
  }

  /**
   * decode's own counters: decode reads opCounter and writes opCounterNext, separately from the
   * bumpA and bumpB pair the other methods share.
   */
  private static int opCounter = 0;
  private static int opCounterNext = 1;
  /**
   * Byte table that methodName sums to build helper method names; decode passes its first element
   * as the seed for every name.
   */
  private static final byte[] cipherBytes = { };
  private static final int magic = 0x42;
  /**
   * Counters shared by getters, getName, getConstants, encrypt and convert; each write is reduced
   * modulo 128, so after the first write both stay in 0..127.
   */
  private static int bumpA = 0;
  private static int bumpB = 1;
  /**
   * Passed to the second reflective helper in decode for every character of every string; the
   * static initializer sets it once.
   */
  private static long longKey;
  /**
   * Source characters for every decoded string; decode reads charTable[offset + i], so each
   * caller's offset plus length must stay within the 1658 entries.
   */
  private static char[] charTable;
  static {
    try {
      char[] chars = new char[1658];
      // ISO-8859-1 turns each char of the literal into exactly one byte, and the char-buffer view
      // then pairs bytes in big-endian order (ByteBuffer's default) into one table char, so 1658
      // chars need 3316 bytes.
      ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1658);
      charTable = chars;
      longKey = 7982985265200504460L;
    } catch (Throwable thrown) {
      // A throwable escaping a static initializer reaches the first user of the class as
      // ExceptionInInitializerError unless it is already an Error, and the class then cannot be
      // initialized.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Despite its name, turns a hex string into text: each two-digit pair is parsed as one byte and
   * XORed with the matching char of a key decoded from the table. For example, the pair "4a"
   * parses to 74, and with key char 'A' (65) it yields 74 ^ 65 = 11.
   */
  private static String encrypt(String cipher) {
    int unused = 2 % 2;
    StringBuilder builder = new StringBuilder();
    // A 50-char key slice plus the shifted jump-tap timeout, which adds 0 for any timeout below
    // 65536 ms.
    int keyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 50;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char keySeed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    int keyOffset = TextUtils.getOffsetAfter("", 0) + 1439;
    Object[] keyResult = new Object[1];
    decode(keyLength, keySeed, keyOffset, keyResult);
    String key;
    // Repeat the key until it covers every byte of the hex input.
    for (key = ((String) keyResult[0]).intern(); key.length() < cipher.length() / 2; key = key + key) {}
    int next;
    // Steps two hex digits at a time, and i / 2 is the byte number, so byte 0 uses key char 0 and
    // byte 1 uses key char 1. An odd-length or non-hex input makes substring or parseInt throw,
    // and convert catches that.
    for (int i = 0; i < cipher.length(); i = next) {
      int counter = bumpA + 47;
      bumpB = counter % 128;
      int parity = counter % 2;
      next = i + 2;
      int c = Integer.parseInt(cipher.substring(i, next), 16);
      // The XOR result fits in a char because the key chars are 16-bit and c is at most 255; the
      // result keeps the key char's high bits.
      builder.append(Character.toString((char) (key.charAt(i / 2) ^ c)));
    }
    String out = builder.toString();
    int exitCounter = bumpA + 11;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      int trap = 99 / 0;
    }
    return out;
  }

  /**
   * Wraps encrypt so that a malformed hex input yields an empty string instead of an exception.
   * extra is used only on that failure path, where it is appended to a decoded message printed on
   * standard output.
   */
  public static String convert(String cipher, String extra) {
    int unused = 2 % 2;
    int counter = bumpA + 115;
    bumpB = counter % 128;
    int parity = counter % 2;
    String out;
    // Only Exception subclasses are caught here; an Error, such as one raised when the class fails
    // to initialize, still propagates to the getter.
    try {
        String plain = encrypt(cipher);
        out = plain;
    } catch (Exception e) {
      PrintStream stream = System.out;
      // The failure message is itself decoded from the table, 21 chars at offset 1418 since the
      // argb and default-size terms are 0, so this handler calls decode again.
      int messageLength = 21 - Color.argb(0, 0, 0, 0);
      char messageKey = (char) (10354 - View.getDefaultSize(0, 0));
      int messageOffset = 1418 - View.getDefaultSize(0, 0);
      Object[] messageResult = new Object[1];
      decode(messageLength, messageKey, messageOffset, messageResult);
      String message = ((String) messageResult[0]).intern();
      stream.println(new StringBuilder(message).append(extra).toString());
      return "";
    }
    int exitCounter = bumpA + 65;
    bumpB = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return out;
  }

  /**
   * Pattern shared by every value getter: decode a hex text, decode a short label, and return
   * convert(cipher, label); the label only changes the message printed when the hex text fails to
   * parse. AudioTrack.getMinVolume is 0.0, so the sign term makes this slice start at offset 0,
   * the head of the table.
   */
  public static String getConfigEntryAa() {
    int unused = 2 % 2;
    int counter = bumpA + 67;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = TextUtils.getCapsMode("", 0, 0) + 72;
    char cipherKey = (char) TextUtils.indexOf("", "", 0);
    float minVolume = AudioTrack.getMinVolume();
    int cipherOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int labelLength = 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    char labelKey = (char) (View.MeasureSpec.getSize(0) + 20278);
    int labelOffset = View.MeasureSpec.getSize(0) + 72;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 111;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      throw null;
    }
    return value;
  }

  /**
   * convertQuartSecToDecDegrees of 0 is 0.0, so the hex slice is 60 chars and yields 30 output
   * chars; the drawing-cache shift is 0 for cache sizes below 16 MiB.
   */
  public static String getConfigEntryAb() {
    int unused = 2 % 2;
    int counter = bumpB + 69;
    bumpA = counter % 128;
    int parity = counter % 2;
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int cipherLength = 60 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    char cipherKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int cipherOffset = 74 - (ViewConfiguration.getScrollBarSize() >> 8);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - (KeyEvent.getMaxKeyCode() >> 16);
    char labelKey = (char) TextUtils.getOffsetBefore("", 0);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int labelOffset = 135 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 101;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      throw null;
    }
    return value;
  }

  /**
   * Color.blue(0) is 0, and Drawable.resolveOpacity returns its argument when both are equal, so
   * the hex slice is 64 chars at offset 136, giving 32 output chars. The label starts at offset
   * 200, the same offset the Ac key block in getConstants reads.
   */
  public static String getConfigEntryAc() {
    int unused = 2 % 2;
    int counter = bumpB + 125;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = Color.blue(0) + 64;
    char cipherKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    int cipherOffset = Drawable.resolveOpacity(0, 0) + 136;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 1 - TextUtils.lastIndexOf("", '0', 0);
    char labelKey = (char) (34667 - KeyEvent.keyCodeFromString(""));
    int labelOffset = Color.alpha(0) + 200;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 17;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * getPackedPositionChild of 0 is -1 because a zero packed position is a group, not a child, so
   * the hex text starts at offset 202. The label starts at 246, the offset the Ad key block in
   * getConstants uses.
   */
  public static String getConfigEntryAd() {
    int unused = 2 % 2;
    int counter = bumpA + 99;
    bumpB = counter % 128;
    int parity = counter % 2;
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int cipherLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43;
    char cipherKey = (char) (34650 - View.getDefaultSize(0, 0));
    int cipherOffset = ExpandableListView.getPackedPositionChild(0L) + 203;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 1 - android.os.Process.getGidForName("");
    char labelKey = (char) TextUtils.getOffsetAfter("", 0);
    int labelOffset = Color.argb(0, 0, 0, 0) + 246;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 23;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      int trap = 82 / 0;
    }
    return value;
  }

  /**
   * combineMeasuredStates(0, 0) ORs two zeros, so the hex slice is 68 chars and yields 34 output
   * chars; the label starts near 316, where the Ae key block in getConstants reads.
   */
  public static String getConfigEntryAe() {
    int unused = 2 % 2;
    int counter = bumpA + 81;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = 68 - View.combineMeasuredStates(0, 0);
    char cipherKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
    int cipherOffset = 247 - (byte) KeyEvent.getModifierMetaStateMask();
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - TextUtils.getTrimmedLength("");
    char labelKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 49564);
    int labelOffset = 316 - TextUtils.indexOf("", "", 0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 77;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * complexToFraction of 0 is 0, so the hex slice is 18 chars and yields 9 output chars.
   * getPackedPositionForChild sets the top bit and is negative, so the offset becomes 317 - (-1) =
   * 318. getMirror returns '0' (48) unchanged, giving label length 2.
   */
  public static String getConfigEntryAf() {
    int unused = 2 % 2;
    int counter = bumpB + 31;
    bumpA = counter % 128;
    int parity = counter % 2;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int cipherLength = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    char cipherKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int cipherOffset = 317 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = AndroidCharacter.getMirror('0') - 46;
    char labelKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int labelOffset = 337 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 41;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Color.red(0) is 0, so the key char is 0. The default scroll friction is positive, so the label
   * length becomes 2, read at offset 362 since Color.green(0) is 0.
   */
  public static String getConfigEntryAg() {
    int unused = 2 % 2;
    int counter = bumpB + 57;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24;
    char cipherKey = (char) Color.red(0);
    int cipherOffset = 338 - (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int labelLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
    char labelKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
    int labelOffset = Color.green(0) + 362;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 95;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * The hex slice starts at 364 plus a touch-slop shift that is 0 for slops under 256, and the
   * label starts near 402, as does the Aj key block in getConstants.
   */
  public static String getConfigEntryAj() {
    int unused = 2 % 2;
    int counter = bumpA + 59;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = 38 - KeyEvent.keyCodeFromString("");
    char cipherKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
    int cipherOffset = (ViewConfiguration.getTouchSlop() >> 8) + 364;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
    char labelKey = (char) (17960 - KeyEvent.keyCodeFromString(""));
    int labelOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 402;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 5;
    bumpB = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * resolveSizeAndState with an unspecified spec of 0 returns the size 0, so the hex slice is 72
   * chars and yields 36 output chars; the key char shifts by the sign of the process CPU time.
   */
  public static String getConfigEntryAk() {
    int unused = 2 % 2;
    int counter = bumpB + 37;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = 72 - View.resolveSizeAndState(0, 0, 0);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    char cipherKey = (char) (22401 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
    int cipherOffset = 403 - (byte) KeyEvent.getModifierMetaStateMask();
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - View.MeasureSpec.getSize(0);
    char labelKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    int labelOffset = 476 - TextUtils.getCapsMode("", 0, 0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 115;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * getDefaultSize(0, 0) is 0, so the hex slice is 70 chars and yields 35 output chars. A zero
   * packed position has type 0, putting the offset at 478. The label reads offset 548, matching
   * the Al key block in getConstants.
   */
  public static String getConfigEntryAl() {
    int unused = 2 % 2;
    int counter = bumpA + 111;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = 70 - View.getDefaultSize(0, 0);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    char cipherKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
    int cipherOffset = ExpandableListView.getPackedPositionType(0L) + 478;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = TextUtils.indexOf("", "", 0, 0) + 2;
    char labelKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
    int labelOffset = 548 - Color.argb(0, 0, 0, 0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 3;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * The longest hex slice, about 100 chars at offset 550 plus a drawing-cache shift; the label
   * reads near 650, where the Am key block in getConstants starts.
   */
  public static String getConfigEntryAm() {
    int unused = 2 % 2;
    int counter = bumpB + 81;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = 99 - TextUtils.lastIndexOf("", '0', 0, 0);
    char cipherKey = (char) TextUtils.indexOf("", "");
    int cipherOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 550;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = android.os.Process.getGidForName("") + 3;
    char labelKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 3428);
    int labelOffset = 650 - (android.os.Process.myPid() >> 22);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 89;
    bumpB = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * resolveSize(0, 0) is 0, so the hex slice is 50 chars and yields 25 output chars at offset 652.
   * A group packed position of 0 has sign 0, making the label key char 0.
   */
  public static String getConfigEntryAn() {
    int unused = 2 % 2;
    int counter = bumpA + 35;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = View.resolveSize(0, 0) + 50;
    char cipherKey = (char) Color.alpha(0);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int cipherOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 652;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    char labelKey = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    int labelOffset = TextUtils.indexOf("", '0', 0) + 703;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 73;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * The group packed position of 0 and complexToFloat of 0 both have sign 0, and getMirror('0') is
   * 48, so this reads 38 hex chars with key char 0 at offset 704.
   */
  public static String getConfigEntryAo() {
    int unused = 2 % 2;
    int counter = bumpA + 27;
    bumpB = counter % 128;
    int parity = counter % 2;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int cipherLength = 38 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    char cipherKey = (char) (48 - AndroidCharacter.getMirror('0'));
    float complexToFloat = TypedValue.complexToFloat(0);
    int cipherOffset = 704 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 1 - TextUtils.indexOf("", '0', 0);
    char labelKey = (char) KeyEvent.normalizeMetaState(0);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int labelOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 741;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 67;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      int trap = 84 / 0;
    }
    return value;
  }

  /**
   * getPackedPositionChild of 0 is -1, so the hex slice is 32 chars and yields 16 output chars. A
   * positive uptime moves the offset to 744.
   */
  public static String getConfigEntryAp() {
    int unused = 2 % 2;
    int counter = bumpB + 63;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = ExpandableListView.getPackedPositionChild(0L) + 33;
    char cipherKey = (char) (MotionEvent.axisFromString("") + 27371);
    long uptimeMillis = SystemClock.uptimeMillis();
    int cipherOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 743;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 1 - MotionEvent.axisFromString("");
    char labelKey = (char) (44864 - (android.os.Process.myTid() >> 22));
    int labelOffset = 776 - TextUtils.indexOf("", "", 0, 0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 9;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * With a positive global action key timeout the hex slice is 24 chars and yields 12 output
   * chars; the group-position sign is 0, which leaves the key char at 62031.
   */
  public static String getConfigEntryAq() {
    int unused = 2 % 2;
    int counter = bumpB + 43;
    bumpA = counter % 128;
    int parity = counter % 2;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int cipherLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    char cipherKey = (char) (62031 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
    int cipherOffset = 777 - TextUtils.indexOf("", '0');
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    char labelKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    float length = PointF.length(0.0F, 0.0F);
    int labelOffset = 802 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 49;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * The zero coordinate sign leaves a 128-char hex slice that yields 64 output chars. For a
   * positive realtime clock the key char is 1 - 1 = 0, and a positive CPU time moves the offset to
   * 804.
   */
  public static String getConfigEntryAr() {
    int unused = 2 % 2;
    int counter = bumpA + 1;
    bumpB = counter % 128;
    int parity = counter % 2;
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int cipherLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 128;
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    char cipherKey = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int cipherOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 803;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = ExpandableListView.getPackedPositionType(0L) + 2;
    char labelKey = (char) Gravity.getAbsoluteGravity(0, 0);
    int labelOffset = 931 - MotionEvent.axisFromString("");
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 51;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * Color.argb of all zeros is 0, so the hex slice is 88 chars and yields 44 output chars; a
   * maximum volume of 1.0 gives offset 934. For a positive uptime the label key char 8455 and
   * offset 1022 match the As key block in getConstants.
   */
  public static String getConfigEntryAs() {
    int unused = 2 % 2;
    int counter = bumpB + 7;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = 88 - Color.argb(0, 0, 0, 0);
    char cipherKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
    float maxVolume = AudioTrack.getMaxVolume();
    int cipherOffset = 935 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - Color.blue(0);
    long uptimeMillis = SystemClock.uptimeMillis();
    char labelKey = (char) (8456 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    int labelOffset = View.combineMeasuredStates(0, 0) + 1022;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 113;
    bumpB = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * getPackedPositionChild of 0 is -1, so the hex slice is 58 chars and yields 29 output chars.
   * Subtracting Color.rgb(0, 0, 0), which is -16777216, puts the hex text at offset 1489 and the
   * label at 1547.
   */
  public static String getBaseUrl() {
    int unused = 2 % 2;
    int counter = bumpA + 61;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = 57 - ExpandableListView.getPackedPositionChild(0L);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    char cipherKey = (char) (18383 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
    int cipherOffset = -16775727 - Color.rgb(0, 0, 0);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = android.os.Process.getGidForName("") + 11;
    char labelKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47969);
    int labelOffset = -16775669 - Color.rgb(0, 0, 0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 37;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * The group position and fraction signs are 0, so this reads 42 hex chars, yielding 21 output
   * chars, with key char 0. The label is 2 chars near 1066, where the At key block in getConstants
   * starts.
   */
  public static String getConfigEntryAt() {
    int unused = 2 % 2;
    int counter = bumpB + 93;
    bumpA = counter % 128;
    int parity = counter % 2;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int cipherLength = 42 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char cipherKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    int cipherOffset = 1024 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = Color.blue(0) + 2;
    char labelKey = (char) KeyEvent.normalizeMetaState(0);
    int labelOffset = TextUtils.indexOf("", "", 0, 0) + 1066;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 61;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * The hex slice starts at 1068 plus a fling-velocity shift that is 0 for velocities under 65536;
   * the label reads near 1148, like the Au key block in getConstants.
   */
  public static String getConfigEntryAu() {
    int unused = 2 % 2;
    int counter = bumpB + 121;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = MotionEvent.axisFromString("") + 81;
    char cipherKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
    int cipherOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1068;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 1 - TextUtils.lastIndexOf("", '0');
    char labelKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23223);
    int labelOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1148;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 23;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return value;
  }

  /**
   * Color.blue(0) and the minimum-volume sign are both 0, so this reads 60 hex chars, yielding 30
   * output chars, with key char 0 at 1150 less a scroll-bar shift. The label reads at 1210.
   */
  public static String getConfigEntryAv() {
    int unused = 2 % 2;
    int counter = bumpA + 59;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = 60 - Color.blue(0);
    float minVolume = AudioTrack.getMinVolume();
    char cipherKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    int cipherOffset = 1150 - (ViewConfiguration.getScrollBarSize() >> 8);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 1 - TextUtils.indexOf("", '0', 0);
    char labelKey = (char) (19017 - TextUtils.getCapsMode("", 0, 0));
    float labelMinVolume = AudioTrack.getMinVolume();
    int labelOffset = (labelMinVolume > 0.0F ? 1 : labelMinVolume == 0.0F ? 0 : -1) + 1210;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 5;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * getAbsoluteGravity of 0 is 0, which makes the key char 0 at offset 1212. For a positive
   * realtime clock the label key char is 55716, matching the Aw key block in getConstants.
   */
  public static String getConfigEntryAw() {
    int unused = 2 % 2;
    int counter = bumpA + 39;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = TextUtils.indexOf("", "", 0, 0) + 80;
    char cipherKey = (char) Gravity.getAbsoluteGravity(0, 0);
    int cipherOffset = 1212 - Color.alpha(0);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - View.combineMeasuredStates(0, 0);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    char labelKey = (char) (55717 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
    int labelOffset = 1292 - KeyEvent.getDeadChar(0, 0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 19;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * For touch slops under 256 the hex slice is 16 chars, yielding 8 output chars. The label reads
   * at 1310 with length 2, the same offset the Ax key block in getConstants computes from
   * Color.rgb.
   */
  public static String getConfigEntryAx() {
    int unused = 2 % 2;
    int counter = bumpA + 63;
    bumpB = counter % 128;
    int parity = counter % 2;
    int cipherLength = 16 - (ViewConfiguration.getTouchSlop() >> 8);
    char cipherKey = (char) (41905 - Color.alpha(0));
    int cipherOffset = 1293 - MotionEvent.axisFromString("");
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = Gravity.getAbsoluteGravity(0, 0) + 2;
    char labelKey = (char) ExpandableListView.getPackedPositionGroup(0L);
    int labelOffset = View.getDefaultSize(0, 0) + 1310;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 123;
    bumpB = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * The hex slice starts at 1312 plus a scroll-bar shift, and the label reads at 1350, since
   * Color.green(0) is 0.
   */
  public static String getConfigEntryAy() {
    int unused = 2 % 2;
    int counter = bumpB + 95;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38;
    char cipherKey = (char) TextUtils.indexOf("", "", 0);
    int cipherOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1312;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - TextUtils.getOffsetBefore("", 0);
    char labelKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
    int labelOffset = 1350 - Color.green(0);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 103;
    bumpA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * combineMeasuredStates of zeros is 0, so this reads 64 hex chars, yielding 32 output chars, at
   * 1352. The label key char 35512 and offset 1416 match the Az key block in getConstants when the
   * shifts are 0.
   */
  public static String getConfigEntryAz() {
    int unused = 2 % 2;
    int counter = bumpB + 15;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = View.combineMeasuredStates(0, 0) + 64;
    char cipherKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int cipherOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1352;
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 2 - View.combineMeasuredStates(0, 0);
    char labelKey = (char) (35512 - (ViewConfiguration.getLongPressTimeout() >> 16));
    int labelOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1416;
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpA + 29;
    bumpB = exitCounter % 128;
    if (exitCounter % 2 == 0) {
      throw null;
    }
    return value;
  }

  /**
   * getOffsetBefore returns 0 for offset 0, so the hex slice is 64 chars and yields 32 output
   * chars at 1557. The label is 16 chars at 1621, ending at 1637, where the base URL key in
   * getConstants begins.
   */
  public static String getQonversionKey() {
    int unused = 2 % 2;
    int counter = bumpB + 81;
    bumpA = counter % 128;
    int parity = counter % 2;
    int cipherLength = 64 - TextUtils.getOffsetBefore("", 0);
    char cipherKey = (char) (1737 - TextUtils.indexOf("", "", 0, 0));
    int cipherOffset = 1557 - ExpandableListView.getPackedPositionType(0L);
    Object[] cipherResult = new Object[1];
    decode(cipherLength, cipherKey, cipherOffset, cipherResult);
    String cipher = ((String) cipherResult[0]).intern();
    int labelLength = 15 - ExpandableListView.getPackedPositionChild(0L);
    char labelKey = (char) (1241 - Color.argb(0, 0, 0, 0));
    int labelOffset = 1621 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] labelResult = new Object[1];
    decode(labelLength, labelKey, labelOffset, labelResult);
    String value = convert(cipher, ((String) labelResult[0]).intern());
    int exitCounter = bumpB + 107;
    bumpA = exitCounter % 128;
    int exitParity = exitCounter % 2;
    return value;
  }

  /**
   * Decodes {@code length} characters of the character table starting at {@code offset},
   * using reflectively resolved helpers, and stores the resulting string in {@code out[0]}.
   */
  private static void decode(int length, char key, int offset, Object[] out) {
    // Works in two passes over a DecodeState. The first pass turns each table char into a long
    // through two reflective helpers and stores it, and the second pass narrows each long to a
    // char. A third helper, called with the state in both slots, ends every step of both passes.
    // Nothing else here changes state.index, so both loops rely on that call to advance it. A
    // length of 0 skips all helpers and yields the empty string; a negative length fails at the
    // array allocation.
    try {
      int unused = 2 % 2;
      DecodeState state = new DecodeState();
      long[] values = new long[length];
      state.index = 0;
      Throwable failure;
      while (true) {
        if (state.index < length) {
          int counter = opCounter + 123;
          opCounterNext = counter % 128;
          int parity = counter % 2;
          // slot is captured before the helpers run, so the result lands at the index this step
          // started with, even though the third helper moves state.index.
          int slot = state.index;
          // An offset plus length beyond the 1658-entry table throws
          // ArrayIndexOutOfBoundsException here, and the outer catch rethrows it unchanged.
          char encoded = charTable[offset + state.index];
          long widened;
          try {
            Object[] args = {(int) encoded};
            // Lookups are cached in ClassResolver.methodCache by integer id, so class resolution
            // and getMethod run only on the first miss for each id.
            Object method = ClassResolver.methodCache.get(-640210180);
            if (method == null) {
              char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 58433);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              float minVolume = AudioTrack.getMinVolume();
              Class<?> helper = (Class<?>) ClassResolver.resolveClass(classKey,
                  (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36,
                  874 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
              byte seed = cipherBytes[0];
              // getMethod finds only public methods, and the later invoke with a null target needs
              // a static one, so the resolved class must expose a public static method taking one
              // int.
              method = helper.getMethod(methodName(seed, seed, seed), int.class);
              ClassResolver.methodCache.put(-640210180, method);
            }
            // The result is unboxed from Long, so the helper must return a long; an exception
            // inside it arrives wrapped in InvocationTargetException and breaks out to the
            // unwrapping code below.
            widened = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            failure = caught;
            break;
          }
          // The position and the static longKey travel with the widened value and the key char, so
          // the same table char can give different output at different positions or under
          // different key chars.
          long position = state.index;
          long tableKey = longKey;
          long mixed;
          try {
            // Argument order follows the parameter types given to getMethod: widened value,
            // position, table key, then the key char as an int.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = tableKey;
            args[1] = position;
            args[0] = widened;
            Object method = ClassResolver.methodCache.get(375909574);
            if (method == null) {
              char classKey = (char) KeyEvent.normalizeMetaState(0);
              int classLength = Color.rgb(0, 0, 0) + 16777233;
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class<?> helper = (Class<?>) ClassResolver.resolveClass(classKey, classLength,
                  549 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
              byte seed = cipherBytes[0];
              method = helper.getMethod(methodName((byte) (seed + 1), seed, seed), long.class, long.class, long.class,
                  int.class);
              ClassResolver.methodCache.put(375909574, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            failure = caught;
            break;
          }
          values[slot] = mixed;
          try {
            // The state object fills both parameter slots; this is the call the loop depends on to
            // move state.index forward.
            Object[] args = {state, state};
            Object method = ClassResolver.methodCache.get(1842808504);
            // This id is shared with the second pass, so whichever pass misses first resolves the
            // method and the other reuses the cached one.
            if (method == null) {
              char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
              int classLength = (ViewConfiguration.getEdgeSlop() >> 16) + 15;
              float complexToFloat = TypedValue.complexToFloat(0);
              Class<?> helper = (Class<?>) ClassResolver.resolveClass(classKey, classLength,
                  (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1283);
              byte seed = cipherBytes[0];
              method = helper.getMethod(methodName((byte) 3, seed, seed), Object.class, Object.class);
              ClassResolver.methodCache.put(1842808504, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            failure = caught;
            break;
          }
          int nextCounter = opCounter + 15;
          opCounterNext = nextCounter % 128;
          if (nextCounter % 2 == 0) {
            int filler = 5 % 4;
          }
          continue;
        }
        // Second pass: state.index is reset to 0, and each stored long is narrowed to its low 16
        // bits as a char.
        char[] chars = new char[length];
        state.index = 0;
        while (true) {
          if (state.index >= length) {
            // Success path: the finished string goes into out[0] and decode returns normally,
            // which is the only way out without an exception.
            out[0] = new String(chars);
            return;
          }
          chars[state.index] = (char) values[state.index];
          try {
            Object[] args = {state, state};
            Object method = ClassResolver.methodCache.get(1842808504);
            if (method == null) {
              Class<?> helper = (Class<?>) ClassResolver.resolveClass((char) (ViewConfiguration.getScrollBarSize()
                  >> 8), Color.argb(0, 0, 0, 0) + 15, 1283 - View.MeasureSpec.makeMeasureSpec(0, 0));
              byte seed = cipherBytes[0];
              method = helper.getMethod(methodName((byte) 3, seed, seed), Object.class, Object.class);
              ClassResolver.methodCache.put(1842808504, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            failure = caught;
            break;
          }
        }
        // Reached only after a helper call failed and broke out of an inner loop, so failure is
        // always set here.
        break;
      }
      // Reflection wraps a helper's exception in InvocationTargetException; rethrowing the cause
      // surfaces the helper's own exception, while a failure with no cause, such as a lookup
      // error, is rethrown as is.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows checked and unchecked throwables alike, so decode needs no throws
      // clause and callers see the original exception type.
      throw sneakyThrow(thrown);
    }
  }

  /** Builds a reflective method name from the seed byte table. */
  private static String methodName(byte base, byte start, byte span) {
    // Produces 1 - 2 * span bytes. The first byte is 105 - base, and each later byte adds the next
    // element of cipherBytes to the running value, starting at index 5 - 2 * start.
    int index = 4 - start * 2;
    int doubled = span * 2;
    byte[] source = cipherBytes;
    int value = 105 - base;
    // last is the final array index, 2 * span below zero as written, so with span 0 the array
    // holds one byte and the loop writes it once without reading the table.
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int pos;
    // A null table shifts the starting value by last before any byte is written.
    if (source == null) {
      value = last + value;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      // Narrowing to byte keeps only the low 8 bits of the running sum.
      bytes[pos] = (byte) value;
      int nextPos = pos + 1;
      if (pos == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the char (b
        // & 0xFF), one char per byte, with no charset involved.
        return new String(bytes, 0);
      }
      index++;
      value += source[index];
      pos = nextPos;
    }
  }

  /**
   * The cast to the type parameter is erased at run time, so any Throwable is thrown unchanged
   * without a throws clause at the call site. It never returns; the RuntimeException return type
   * only lets callers write throw sneakyThrow(...) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
