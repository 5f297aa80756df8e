package com.privora.acessobio_android

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.google.android.gms.internal.ads.zzdls
import io.unico.sdk.capture.onErrorAcessoBio
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker
import o.RNFusedLocationModule
import runtime.ClassResolver
import support.BaseActivity
import support.LocationUtils1
import support.locationToMap

/**
 * The capture SDK's permission screen. Its pieces were split over five files: the protection stages of onCreate
 * and the lifecycle calls run decoder glue over the tables in the companion, which the first commit holds blank.
 */
class AskPermissionActivity : BaseActivity() {
    /**
     * Holds the permission names that AcessoBioListener passes to requestPermissions. The
     * initialiser fills the one-element array before it assigns this field, so the array is
     * complete by the time onCreate can reach the request.
     */
    private val onUserClosedCameraManually: Array<String?>

    /**
     * Builds the single-entry permission list. The decoder gets a char, an offset and a length
     * that all come from platform values, and its one-element out array carries the name back.
     */
    init {
        val permissions = arrayOfNulls<String>(1)
        val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val myTid = android.os.Process.myTid()
        val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
        val result = arrayOfNulls<Any>(1)
        decodeString(c, myTid shr 22, resolveSizeAndState + 41, result)
        // The cast to String fails with a ClassCastException or NullPointerException if result[0]
        // is not a String. intern() makes equal names share one String instance before the name
        // goes into the permissions array.
        permissions[0] = (result[0] as String).intern()
        onUserClosedCameraManually = permissions
    }

    // The permission request that onCreate makes once its checks have passed (after super.onCreate): it asks for
    // the permissions that the instance initialiser decoded, under REQUEST_PERMISSION_CODE.
    private fun AcessoBioListener() {
        // requireNoNulls throws IllegalArgumentException if any slot is still null, so the request
        // is not sent with a missing name. REQUEST_PERMISSION_CODE comes back with the result of
        // the request.
        requestPermissions(onUserClosedCameraManually.requireNoNulls(), REQUEST_PERMISSION_CODE)
    }

    /**
     * Everything runs inside one try whose catch rethrows through rethrow, so any failure ends
     * onCreate. The order is: decode the names of the long source, the identity source and the
     * context source; run the value check and its report; make the registry call; then run stages
     * one to nine. The stages are nested, so each later stage runs only when the earlier ones let
     * control through. super.onCreate and the permission request sit on stage three's match path,
     * ahead of stages four to nine. The method returns normally only after stage nine, inside
     * stage eight's match branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val parity = 2 % 2
            // The decode* calls write their result into out[0]. A new one-element
            // array is used for every call, so a value from an earlier call is never read back by
            // mistake.
            var out = arrayOfNulls<Any>(1)
            // Decodes the name of the class whose declared no-arg static method supplies the long
            // value. Every stage stamp is written with that value and compared against it.
            decodeByteTable(
                Gravity.getAbsoluteGravity(0, 0) - 44,
                Color.red(0) - 1023419266,
                1453719314 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                TextUtils.getCapsMode("", 0, 0).toByte(),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 43).toShort(),
                out
            )
            // The cast to String? lets a null result pass here. Any problem with the name shows up
            // only later, when Class.forName and getDeclaredMethod use it for a stamp.
            val longSourceClassName = out[0] as String?
            val pointLength = PointF.length(0.0f, 0.0f)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            out = arrayOfNulls(1)
            // The second decode yields that static method's name. Both names are looked up again
            // by reflection on every stamp read and write; nothing here keeps the resolved Method.
            decodeByteTable(
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 44,
                -1023419262 - TextUtils.getOffsetBefore("", 0),
                TextUtils.indexOf("", "", 0, 0) + 1453719336,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                (-54 - zoomTimeout.compareTo(0L)).toShort(),
                out
            )
            val longSourceMethodName = out[0] as String?
            out = arrayOfNulls(1)
            // Decodes the class of the identity source. decodeCharTable reads this byte array from
            // its last entry to its first, and each byte plus the offset argument picks a
            // char-table index. For example, with an offset of 127 the byte -116 selects index 11.
            decodeCharTable(
                null,
                byteArrayOf(-116, -117, -95, -120, -115, -96, -121, -97, -126, -127, -98, -121, -127, -99, -127, -100),
                null,
                126 - TextUtils.lastIndexOf("", '0'),
                out
            )
            // Together with intSourceMethodName this names a static method that takes one Any. It
            // is called with this activity, and its Int result becomes the identity passed to the
            // rebuilt tables of stages one, three, four, five, six, seven, eight and nine.
            val intSourceClassName = out[0] as String?
            val edgeFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            out = arrayOfNulls(1)
            // Decodes the identity source's method name. The identity method is looked up with
            // getMethod, which finds public methods only, whereas the long source uses
            // getDeclaredMethod.
            decodeByteTable(
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 44,
                -1023419258 - Gravity.getAbsoluteGravity(0, 0),
                1453719351 - (if (edgeFraction > 0.0f) 1 else if (edgeFraction == 0.0f) 0 else -1),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte(),
                (-68 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                out
            )
            val intSourceMethodName = out[0] as String?
            out = arrayOfNulls(1)
            // Decodes the class of the context fallback. That class is used only when baseContext
            // is null, both here and in the rebuild paths of stages three, five, six, eight and
            // nine.
            decodeByteTable(
                -45 - MotionEvent.axisFromString(""),
                View.MeasureSpec.getSize(0) - 1023419266,
                1453719143 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
                ((ViewConfiguration.getPressedStateDuration() shr 16) - 93).toShort(),
                out
            )
            val contextClassName = out[0] as String?
            val blueFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            out = arrayOfNulls(1)
            // Decodes the context fallback's method name. It is looked up with no parameter types,
            // so it must be a public static no-arg method whose result can be cast to Context.
            decodeByteTable(
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 44,
                -1023419264 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                Color.blue(0) + 1453719170,
                (if (blueFraction > 0.0f) 1 else if (blueFraction == 0.0f) 0 else -1).toByte(),
                (100 - TextUtils.indexOf("", "", 0, 0)).toShort(),
                out
            )
            val contextMethodName = out[0] as String?
            out = arrayOfNulls(1)
            // Decodes the name of the class used for the value check. Unlike the other decoded
            // names, this one goes straight into Class.forName, so an unknown class stops onCreate
            // at this point.
            decodeCharTable(
                null,
                byteArrayOf(
                    -120, -120, -117, -118, -123, -124, -119, -121, -120, -123, -121, -125, -122, -123, -124,
                    -125, -126, -127
                ),
                null,
                (android.os.Process.myPid() shr 22) + 127,
                out
            )
            val checkClass = Class.forName(out[0] as String?)
            out = arrayOfNulls(1)
            // Decodes the check method's name. It is resolved with getDeclaredMethod and no
            // parameter types, and is then invoked statically with a null receiver.
            decodeCharTable(
                null,
                byteArrayOf(-125, -122, -114, -115, -116),
                null,
                127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                out
            )
            // The Int result is reduced modulo 100000. Kotlin's % keeps the sign of the dividend,
            // so a negative result lands in -99999..0 and is always below 99000.
            val checkValue = (checkClass.getDeclaredMethod(out[0] as String?).invoke(null) as Int) % 100000
            // Only results whose last five digits fall between 99000 and 99999 skip the report.
            // For example, 12399123 gives 99123 and passes, while 1234 gives 1234 and 99998999
            // gives 98999, and both of those lead into the report branch.
            if (checkValue < 99000 || checkValue > 99999) {
                // The context comes from baseContext when one is attached, and otherwise from the
                // decoded static getter. applicationContext is then taken, so the report receives
                // the application-wide context rather than this activity's.
                var appContext: Context? = baseContext
                if (appContext == null) {
                    appContext = Class.forName(contextClassName).getMethod(contextMethodName).invoke(null) as Context?
                }
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                // With no context at all the report is skipped, and onCreate carries on to the
                // registry call and the stages unchanged.
                if (appContext != null) {
                    // The reporter instance comes from a static no-arg getter named
                    // H8PU5GN8OX3BIJU. Its Method is cached under -1466083369, the same key that
                    // every mismatch report in the stages uses, so whichever site misses first
                    // stores the Method and the other sites never evaluate their own class
                    // arguments.
                    val reporter = try {
                        var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 15,
                                (15245 - (android.os.Process.myPid() shr 22)).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 2681
                            ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                            RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                        }
                        (cached as Method).invoke(null)
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by its target in
                        // InvocationTargetException. Rethrowing the cause lets the outer catch see
                        // the original exception, and the same pattern follows every reflective
                        // call in this class.
                        throw e.cause ?: e
                    }
                    out = arrayOfNulls(1)
                    // The first of six strings for the report is decoded here. Each string gets a
                    // fresh out array, and all six are passed after the context in the order they
                    // are decoded.
                    decodeCharTable(
                        null,
                        byteArrayOf(
                            -112, -102, -117, -105, -109, -110, -104, -102, -103, -110, -118, -108, -111,
                            -104, -125, -108, -117, -106, -118, -104, -110, -105, -125, -108, -107, -112, -111,
                            -118, -112, -105, -106, -112, -107, -108, -112, -109, -110, -118, -113, -118, -112,
                            -111, -111, -117, -125, -112, -125, -113
                        ),
                        null,
                        TextUtils.indexOf("", '0', 0, 0) + 128,
                        out
                    )
                    val firstText = out[0] as String?
                    out = arrayOfNulls(1)
                    // The second report string comes from decodeByteTable, whose char count is
                    // either returned by a reflective call or derived from its tables. An empty
                    // string results when that count is zero or less.
                    decodeByteTable(
                        -44 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1023419313,
                        1453719188 - (KeyEvent.getMaxKeyCode() shr 16),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                        ((ViewConfiguration.getLongPressTimeout() shr 16) - 121).toShort(),
                        out
                    )
                    val secondText = out[0] as String?
                    out = arrayOfNulls(1)
                    // The third report string is longer than the others. Like every
                    // decodeCharTable call, it reads the byte array back to front, so the last
                    // byte listed produces the first char.
                    decodeCharTable(
                        null,
                        byteArrayOf(
                            -103, -107, -125, -110, -110, -113, -112, -102, -102, -104, -109, -127, -106,
                            -106, -110, -107, -109, -106, -117, -118, -104, -106, -111, -102, -111, -113, -118,
                            -117, -127, -113, -118, -112, -111, -112, -103, -125, -103, -118, -110, -106, -107,
                            -108, -102, -102, -108, -108, -109, -117, -102, -108, -104, -113, -106, -109, -102,
                            -103, -110, -104, -127, -111, -105, -125, -117, -117
                        ),
                        null,
                        127 - Color.blue(0),
                        out
                    )
                    val thirdText = out[0] as String?
                    val textFloat = TypedValue.complexToFloat(0)
                    val minVolume = AudioTrack.getMinVolume()
                    out = arrayOfNulls(1)
                    // The fourth report string. Its five arguments use the same number pattern as
                    // the name decodes at the start of onCreate, with only the platform-derived
                    // offsets differing.
                    decodeByteTable(
                        View.getDefaultSize(0, 0) - 44,
                        (if (textFloat > 0.0f) 1 else if (textFloat == 0.0f) 0 else -1) - 1023419259,
                        1453719252 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte(),
                        ((android.os.Process.myPid() shr 22) - 46).toShort(),
                        out
                    )
                    val fourthText = out[0] as String?
                    out = arrayOfNulls(1)
                    // The fifth report string is decoded from five bytes. It takes the boolean's
                    // place in the argument list, right after the literal true.
                    decodeCharTable(
                        null,
                        byteArrayOf(-107, -121, -108, -121, -102),
                        null,
                        KeyEvent.getDeadChar(0, 0) + 127,
                        out
                    )
                    val fifthText = out[0] as String?
                    val lastFloat = TypedValue.complexToFloat(0)
                    out = arrayOfNulls(1)
                    // The sixth report string is the last argument of the report call.
                    decodeCharTable(
                        null,
                        byteArrayOf(
                            -117, -109, -125, -113, -105, -117, -111, -103, -117, -102, -108, -109, -101,
                            -108, -107, -117, -108, -101, -111, -103, -111, -111, -101, -125, -102, -102, -125,
                            -101, -112, -110, -104, -113, -110, -105, -110, -105
                        ),
                        null,
                        127 - (if (lastFloat > 0.0f) 1 else if (lastFloat == 0.0f) 0 else -1),
                        out
                    )
                    val sixthText = out[0] as String?
                    try {
                        // The argument order must follow the looked-up signature exactly: Context,
                        // four Strings, a boolean (passed as true), then two more Strings. If the
                        // order or a type does not match, invoke throws IllegalArgumentException,
                        // which the catch rethrows as is.
                        val args = arrayOf<Any?>(
                            appContext, firstText, secondText, thirdText, fourthText, true, fifthText, sixthText
                        )
                        // The report method is cached under -277321187. Its class triple,
                        // including the elapsed-realtime comparison, is evaluated only on a cache
                        // miss.
                        var cached = RNFusedLocationModule.reflectionCache.get(-277321187)
                        if (cached == null) {
                            val sizeArg = 14 - ExpandableListView.getPackedPositionType(0L)
                            val elapsed = SystemClock.elapsedRealtime()
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                sizeArg,
                                (elapsed.compareTo(0L) + 29749).toChar(),
                                2666 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>).getMethod(
                                "EXC8CAQJWWOPMBX", Context::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                                String::class.java, String::class.java
                            )
                            RNFusedLocationModule.reflectionCache.put(-277321187, cached)
                        }
                        (cached as Method).invoke(reporter, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This part runs whether or not the report branch ran. The static field
            // H8PU5GN8OX3BIJU of a resolved class is read, and FEJ0CZLNTYS5ZLO is then called on
            // the value it holds.
            val registryLength = PointF.length(0.0f, 0.0f)
            val registry = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                Color.argb(0, 0, 0, 0) + 45,
                (5233 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                24 - (if (registryLength > 0.0f) 1 else if (registryLength == 0.0f) 0 else -1)
            ) as Class<*>).getField("H8PU5GN8OX3BIJU").get(null)
            try {
                // The key -25580952 and the method FEJ0CZLNTYS5ZLO also appear in onResume for a
                // holder read from the same field name. onResume keeps its lookup in
                // ClassResolver.methodCache, a separate cache.
                var cached = RNFusedLocationModule.reflectionCache.get(-25580952)
                if (cached == null) {
                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 45,
                        (5233 - View.getDefaultSize(0, 0)).toChar(),
                        24 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>).getMethod("FEJ0CZLNTYS5ZLO")
                    RNFusedLocationModule.reflectionCache.put(-25580952, cached)
                }
                (cached as Method).invoke(registry)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Steps the shared counter AcessoBioListener from the counter AskPermissionActivity.
            // While the sum is non-negative, % 128 keeps the result in 0..127. The value is
            // overwritten again after super.onCreate.
            AcessoBioListener = (AskPermissionActivity + 117) % 128
            val firstHolderSize = 28 - TextUtils.getOffsetAfter("", 0)
            val firstHolderChar = (android.os.Process.getGidForName("") + 13895).toChar()
            val firstUptime = SystemClock.uptimeMillis()
            // Stage one begins here. The holder class whose static field keeps the stage's stamp
            // is resolved from a size, a char and a third value built from platform calls.
            val firstStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                firstHolderSize, firstHolderChar, 448 - firstUptime.compareTo(0L)
            ) as Class<*>
            // The same index triples into encodedBytes name the same field. A read and a write of
            // one slot must use identical triples, or the stored value and stamp will drift apart.
            val keyBytes = encodedBytes
            out = arrayOfNulls(1)
            decodeFromTableC(keyBytes[12].toInt(), keyBytes[12].toShort(), keyBytes[12].toInt(), out)
            // getLong(null) reads a static field. A stored -1 is treated as "no stamp" and forces
            // the rebuild branch without consulting the long source.
            val firstStamp = firstStampHolder.getField(out[0] as String?).getLong(null)
            // Each stage reuses the stored table while its stored stamp is recent enough,
            // otherwise it rebuilds the table and stores it together with a new stamp.
            val stageOne: Array<Any?>? = if (firstStamp != -1L && firstStamp + 1904L >=
                (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            ) {
                // Reuse path. The stored table is read from a field named by the keyBytes[14],
                // [14], [29] triple, which is the same triple the rebuild path writes through.
                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    TextUtils.indexOf("", '0') + 29,
                    (13894 - (android.os.Process.myTid() shr 22)).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 447
                ) as Class<*>
                out = arrayOfNulls(1)
                decodeFromTableC(keyBytes[14].toInt(), keyBytes[14].toShort(), keyBytes[29].toInt(), out)
                val stored = holder.getField(out[0] as String?).get(null)
                try {
                    // The stored table is passed along with -883444314 and 0. The rebuild path
                    // passes the same -883444314, and that constant appears only in stage one.
                    val args = arrayOf<Any?>(stored, -883444314, 0)
                    // The key -1449604029 caches i(Array, int, int), and stages one, eight and
                    // nine all resolve through it. Whichever site misses first decides the class;
                    // later sites skip their own class arguments.
                    var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                    if (cached == null) {
                        val sizeArg = 17 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val charArg = KeyEvent.keyCodeFromString("").toChar()
                        val friction = ViewConfiguration.getScrollFriction()
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg,
                            charArg,
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 2593
                        ) as Class<*>).getMethod(
                            "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Rebuild path. The identity of this activity is passed with -883444314 to a
                // static builder whose class and method names both come from encodedBytesF.
                val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                    .invoke(null, this) as Int
                val fresh: Array<Any?>? = try {
                    val args = arrayOf<Any?>(identity, -883444314)
                    val memberKey = encodedBytesF
                    out = arrayOfNulls(1)
                    // The builder class and method names are decoded from encodedBytesF at fixed
                    // indices. A change to that array shifts every name read from it.
                    decodeFromTableF(memberKey[0].toInt(), memberKey[72].toInt(), memberKey[57].toInt(), out)
                    // This Class.forName runs on every rebuild. Unlike the i lookups, the
                    // builder's class and method are not stored in any cache.
                    val builderClass = Class.forName(out[0] as String?)
                    out = arrayOfNulls(1)
                    // The valueSeed is keyLengthG (45) and the indexSeed is 39, so reading starts
                    // at encodedBytesF[44], because decodeFromTableF increments its index before
                    // the first byte. The length of the name is 56 minus memberKey[13].
                    decodeFromTableF(memberKey[13].toInt(), keyLengthG.toByte().toInt(), 39, out)
                    builderClass.getMethod(
                        out[0] as String?, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    ).invoke(null, *args) as Array<Any?>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table is stored in a field of a holder that is resolved again here, instead
                // of reusing the class from the reuse path. The field name repeats the reuse
                // path's [14], [14], [29] triple.
                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    (android.os.Process.myPid() shr 22) + 28,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13894).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 447
                ) as Class<*>
                out = arrayOfNulls(1)
                decodeFromTableC(keyBytes[14].toInt(), keyBytes[14].toShort(), keyBytes[29].toInt(), out)
                // The table is stored before its stamp. A later read that finds a fresh stamp
                // therefore also finds the table written with it, within one thread.
                holder.getField(out[0] as String?).set(null, fresh)
                val stamp = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    // Any failure of the long source surfaces as a bare RuntimeException, with no
                    // message and without the original exception as its cause.
                    throw RuntimeException()
                }
                val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    View.combineMeasuredStates(0, 0) + 28,
                    (TextUtils.indexOf("", "") + 13894).toChar(),
                    447 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                out = arrayOfNulls(1)
                decodeFromTableC(keyBytes[12].toInt(), keyBytes[12].toShort(), keyBytes[12].toInt(), out)
                // The stamp is written through the keyBytes[12] triple, the same one that stage
                // one's stamp read uses. Changing either of the two triples would let the read
                // find a stale or -1 stamp.
                stampHolder.getField(out[0] as String?).set(null, stamp)
                fresh
            }
            // A stage table is an array in which [0] and [1] hold int arrays with the actual and
            // expected values in their first slot, [2] holds a String for reporting, and [3] holds
            // the slots for stepping. A null table fails at !! with NullPointerException.
            val firstExpected = (stageOne!![1] as IntArray)[0]
            val firstActual = (stageOne[0] as IntArray)[0]
            // Match path. The table is passed through i twice, and each call takes its slot from
            // [3][0] of the array produced before it. The second result becomes firstDone, which
            // is used after super.onCreate.
            val firstDone: Array<Any?>? = if (firstActual == firstExpected) {
                val firstSlot = (stageOne[3] as IntArray)[0]
                val firstStep = try {
                    val args = arrayOf<Any?>(stageOne, firstSlot, 0)
                    var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                    if (cached == null) {
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            TextUtils.indexOf("", "", 0) + 18,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            TextUtils.indexOf("", "") + 2594
                        ) as Class<*>).getMethod(
                            "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The slot for the second step is read from the first step's result, not from
                // stageOne. Each step's output must therefore carry its own slot array at [3].
                val firstNextSlot = (firstStep[3] as IntArray)[0]
                try {
                    val args = arrayOf<Any?>(firstStep, firstNextSlot, 0)
                    var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                    if (cached == null) {
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 18,
                            Color.alpha(0).toChar(),
                            2594 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>).getMethod(
                            "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // A mismatch is reported before the table is advanced.
                val firstFailures = ArrayList<Any?>()
                // The list handed to the report holds the stage's reporting string from [2], which
                // is cast to String? so a null entry is passed along as is.
                firstFailures.add(stageOne[2] as String?)
                try {
                    // flags keeps the xor of expected and actual in its low 32 bits and tags stage
                    // one with 6 in bits 32 to 35. For example, expected 5 and actual 3 give xor
                    // 6, so flags is 0x600000006.
                    val flags = (firstExpected xor firstActual).toLong() and 0xffffffffL or 0x600000000L
                    var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                    if (cached == null) {
                        val sizeArg = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 15
                        val floatValue = TypedValue.complexToFloat(0)
                        val charArg =
                            ((if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 15245).toChar()
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg, charArg, View.MeasureSpec.getMode(0) + 2680
                        ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                        RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                    }
                    // The reporter is fetched again through the cached getter rather than reused
                    // from the value check, since that value existed only inside its own branch.
                    val reporter = (cached as Method).invoke(null)
                    // The report arguments are a group constant (-383811176 for stages one to
                    // three, -468832104 for stages four to nine), the flags, the failure list and
                    // a null String.
                    val args = arrayOf<Any?>(-383811176, flags, firstFailures, null)
                    // The key -1985514607 caches H8PU5GN8OX3BIJU(int, long, List, String). Stages
                    // four, six and seven report through the key 152499128 and the method r, which
                    // has the same parameter list.
                    var report = RNFusedLocationModule.reflectionCache.get(-1985514607)
                    if (report == null) {
                        val sizeArg = TextUtils.lastIndexOf("", '0') + 15
                        val charArg = (29750 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val zoom = ViewConfiguration.getZoomControlsTimeout()
                        report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg, charArg, zoom.compareTo(0L) + 2665
                        ) as Class<*>).getMethod(
                            "H8PU5GN8OX3BIJU", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            List::class.java, String::class.java
                        )
                        RNFusedLocationModule.reflectionCache.put(-1985514607, report)
                    }
                    (report as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // After reporting, the mismatch path repeats the match path's first i step with
                // the slot from stageOne[3][0].
                val firstSlot = (stageOne[3] as IntArray)[0]
                val firstStep = try {
                    val args = arrayOf<Any?>(stageOne, firstSlot, 0)
                    var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                    if (cached == null) {
                        val sizeArg = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18
                        val length = PointF.length(0.0f, 0.0f)
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2594
                        ) as Class<*>).getMethod(
                            "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val sizes = IntArray(firstActual)
                val lastIndex = firstActual - 1
                sizes[lastIndex] = 1
                Toast.makeText(null, sizes[firstActual * lastIndex % 2 - 1], 1).show()
                val firstNextSlot = (firstStep[3] as IntArray)[0]
                try {
                    val args = arrayOf<Any?>(firstStep, firstNextSlot, 0)
                    var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                    if (cached == null) {
                        val floatValue = TypedValue.complexToFloat(0)
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 18,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2594
                        ) as Class<*>).getMethod(
                            "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Stage two follows the same reuse-or-rebuild pattern with a window of 1876 and the
            // constant 211036052. Its i method is cached under 1395479014, and its slots come from
            // [2] and [3].
            val secondElapsed = SystemClock.elapsedRealtime()
            val secondStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                21 - secondElapsed.compareTo(0L),
                TextUtils.getTrimmedLength("").toChar(),
                View.MeasureSpec.getMode(0) + 355
            ) as Class<*>
            out = arrayOfNulls(1)
            // The third index is keyBytes[14] with bits 0x2c set, then truncated to a byte. For
            // example, 0x03 becomes 0x2f (47). The rebuild path's stamp write repeats this
            // expression.
            decodeFromTableC(
                keyBytes[14].toInt(), keyBytes[14].toShort(), (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
            )
            val secondStamp = secondStampHolder.getField(out[0] as String?).getLong(null)
            // Window 1876. For example, a stamp of 5000 stays valid until the long source passes
            // 6876.
            val stageTwo: Array<Any?>? = if (secondStamp != -1L && secondStamp + 1876L >=
                (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
            ) {
                val sizeArg = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 20
                val charArg = Color.argb(0, 0, 0, 0).toChar()
                val nanos = SystemClock.elapsedRealtimeNanos()
                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    sizeArg, charArg, 356 - nanos.compareTo(0L)
                ) as Class<*>
                out = arrayOfNulls(1)
                // Stage two's table field uses the [14], [12], [14] triple in both the reuse and
                // the rebuild path.
                decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                val stored = holder.getField(out[0] as String?).get(null)
                try {
                    // The stored table is stepped with 211036052 and 0. The constant 211036052 is
                    // also the last argument of the rebuild path's builder.
                    val args = arrayOf<Any?>(stored, 211036052, 0)
                    var cached = RNFusedLocationModule.reflectionCache.get(1395479014)
                    if (cached == null) {
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            -16777195 - Color.rgb(0, 0, 0),
                            (android.os.Process.myPid() shr 22).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 2548
                        ) as Class<*>).getMethod(
                            "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(1395479014, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Rebuild path. An instance made by a no-arg constructor (cached under 318216951)
                // is passed, together with null and 211036052, to a static builder that has two
                // resolved class parameters and an int.
                val fresh: Array<Any?>? = try {
                    var factory = RNFusedLocationModule.reflectionCache.get(318216951)
                    if (factory == null) {
                        factory = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (56714 - View.getDefaultSize(0, 0)).toChar(),
                            599 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getDeclaredConstructor()
                        RNFusedLocationModule.reflectionCache.put(318216951, factory)
                    }
                    // newInstance runs on every rebuild, so each rebuilt stage-two table gets a
                    // new instance.
                    val instance = (factory as Constructor<*>).newInstance()
                    val args = arrayOf<Any?>(null, instance, 211036052)
                    var builder = RNFusedLocationModule.reflectionCache.get(577184223)
                    if (builder == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // The builder's holder and both of its parameter classes are resolved only
                        // on a cache miss under 577184223, so later rebuilds skip all three
                        // lookups.
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 20,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            355 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        // The builder's name reuses the keyBytes[12] triple that also names stage
                        // one's stamp field.
                        decodeFromTableC(keyBytes[12].toInt(), keyBytes[12].toShort(), keyBytes[12].toInt(), out)
                        builder = holder.getMethod(
                            out[0] as String?,
                            RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                TextUtils.indexOf("", '0') + 37,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26866).toChar(),
                                375 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>,
                            RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                -16777180 - Color.rgb(0, 0, 0),
                                (11474 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 411
                            ) as Class<*>,
                            Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(577184223, builder)
                    }
                    (builder as Method).invoke(null, *args) as Array<Any?>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    20 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                    355 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                out = arrayOfNulls(1)
                decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                // The table field is written before the long source is read. As in stage one, this
                // keeps the table in place whenever the stamp that follows is new.
                holder.getField(out[0] as String?).set(null, fresh)
                val stamp = try {
                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val sizeArg = 19 - android.os.Process.getGidForName("")
                val charArg = KeyEvent.normalizeMetaState(0).toChar()
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    sizeArg, charArg, 355 - packed.compareTo(0L)
                ) as Class<*>
                out = arrayOfNulls(1)
                // The stamp write repeats the read's expression, including the 0x2c mask, so the
                // read and the write reach the same field.
                decodeFromTableC(
                    keyBytes[14].toInt(), keyBytes[14].toShort(), (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                )
                stampHolder.getField(out[0] as String?).set(null, stamp)
                fresh
            }
            // Stage two is checked like stage one. A mismatch skips the whole nested block and
            // falls through to the stage-two report, which ends onCreate with an exception before
            // super.onCreate.
            val secondExpected = (stageTwo!![1] as IntArray)[0]
            val secondActual = (stageTwo[0] as IntArray)[0]
            if (secondActual == secondExpected) {
                // branchCounter + 23 chooses the stepping route and also updates branchState. For
                // example, branchCounter 5 gives 28, which is even, so the slots come from [3][1]
                // and then [2][1] with a final argument of 1. branchCounter 4 gives 27, which is
                // odd, so both slots come from [2][0] with 0.
                val secondTurn = branchCounter + 23
                branchState = secondTurn % 128
                val secondResult: Any?
                if (secondTurn % 2 == 0) {
                    val secondSlot = (stageTwo[3] as IntArray)[1]
                    val secondStep = try {
                        val args = arrayOf<Any?>(stageTwo, secondSlot, 0)
                        var cached = RNFusedLocationModule.reflectionCache.get(1395479014)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 21,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 2548
                            ) as Class<*>).getMethod(
                                "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(1395479014, cached)
                        }
                        (cached as Method).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On this route the second slot is read from index 1 of the step's [2] array.
                    // The step's result therefore needs at least two slots there.
                    val secondNextSlot = (secondStep[2] as IntArray)[1]
                    secondResult = try {
                        val args = arrayOf<Any?>(secondStep, secondNextSlot, 1)
                        var cached = RNFusedLocationModule.reflectionCache.get(1395479014)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                Gravity.getAbsoluteGravity(0, 0) + 21,
                                Color.blue(0).toChar(),
                                2548 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>).getMethod(
                                "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(1395479014, cached)
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val secondSlot = (stageTwo[2] as IntArray)[0]
                    val secondStep = try {
                        val args = arrayOf<Any?>(stageTwo, secondSlot, 0)
                        var cached = RNFusedLocationModule.reflectionCache.get(1395479014)
                        if (cached == null) {
                            val quarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val sizeArg = 21 - (if (quarter > 0.0) 1 else if (quarter == 0.0) 0 else -1)
                            val charArg = TextUtils.indexOf("", "", 0).toChar()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                sizeArg, charArg, 2548 - packed.compareTo(0L)
                            ) as Class<*>).getMethod(
                                "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(1395479014, cached)
                        }
                        (cached as Method).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondNextSlot = (secondStep[2] as IntArray)[0]
                    secondResult = try {
                        val args = arrayOf<Any?>(secondStep, secondNextSlot, 0)
                        var cached = RNFusedLocationModule.reflectionCache.get(1395479014)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                20 - TextUtils.indexOf("", '0', 0, 0),
                                Color.green(0).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 2548
                            ) as Class<*>).getMethod(
                                "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(1395479014, cached)
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // secondDone is the stage-two result, kept for the arithmetic after
                // super.onCreate. The cast accepts null, and that arithmetic's !! is where a null
                // would fail.
                val secondDone = secondResult as Array<Any?>?
                val thirdStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                    27 - (ViewConfiguration.getTouchSlop() shr 8),
                    (47908 - TextUtils.indexOf("", '0')).toChar(),
                    327 - TextUtils.indexOf("", '0', 0, 0)
                ) as Class<*>
                // The stamp triple for stage three mixes decodeKey into the third position.
                // The rebuild branch writes it with the same expression.
                val keySeed = decodeKey
                out = arrayOfNulls(1)
                // The stamp field name mixes in decodeKey (36) as the third seed, where other
                // stages use a table byte.
                decodeFromTableC(keyBytes[24].toInt(), keyBytes[14].toShort(), keySeed.toByte().toInt(), out)
                val thirdStamp = thirdStampHolder.getField(out[0] as String?).getLong(null)
                // Stage three's window is 4611686018427387786. For example, with a stamp of 1000
                // the table is reused until the long source passes 4611686018427388786.
                val stageThree: Array<Any?>? = if (thirdStamp != -1L && thirdStamp + 4611686018427387786L >=
                    (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                ) {
                    val minVolume = AudioTrack.getMinVolume()
                    val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        27 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (MotionEvent.axisFromString("") + 47910).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 328
                    ) as Class<*>
                    out = arrayOfNulls(1)
                    decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                    // The reuse path reads the table through the [14], [12], [14] triple. Stage
                    // three stores its table under this name on its own holder class.
                    val stored = holder.getField(out[0] as String?).get(null)
                    try {
                        // Stage three steps with -920717557, which is the same constant the
                        // rebuild path passes as its last builder argument.
                        val args = arrayOf<Any?>(stored, -920717557, 0)
                        // The key -684837236 caches FEJ0CZLNTYS5ZLO(Array, int, int) for all of
                        // stage three's steps, including those on the mismatch path.
                        var cached = RNFusedLocationModule.reflectionCache.get(-684837236)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9,
                                (8114 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 2539
                            ) as Class<*>).getMethod(
                                "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(-684837236, cached)
                        }
                        (cached as Method).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Rebuild path for stage three. Besides the identity it needs a context and
                    // two decoded names, which are passed as a String array to a builder with a
                    // Context, String[], int, int, int signature.
                    var appContext: Context? = baseContext
                    if (appContext == null) {
                        val contextTurn = branchState + 103
                        branchCounter = contextTurn % 128
                        val method: Method = if (contextTurn % 2 != 0) {
                            Class.forName(contextClassName).getMethod(contextMethodName, *arrayOfNulls<Class<*>>(1))
                        } else {
                            Class.forName(contextClassName).getMethod(contextMethodName)
                        }
                        appContext = method.invoke(null) as Context?
                    }
                    if (appContext != null) {
                        appContext = appContext.applicationContext
                    }
                    // The identity is taken after the context, and both are needed before the
                    // builder call. The call order among these reflective lookups has no effect on
                    // their results.
                    val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                        .invoke(null, this) as Int
                    val sizeArg = -44 - TextUtils.getOffsetAfter("", 0)
                    val offsetArg = -1023419265 - KeyEvent.getModifierMetaStateMask().toByte()
                    val uptime = SystemClock.uptimeMillis()
                    val friction = ViewConfiguration.getScrollFriction()
                    // The names array has exactly two slots, and both are filled before the
                    // builder call. A null in either slot is passed on as is.
                    val names = arrayOfNulls<String>(2)
                    out = arrayOfNulls(1)
                    decodeByteTable(
                        sizeArg,
                        offsetArg,
                        1453719368 - uptime.compareTo(0L),
                        Gravity.getAbsoluteGravity(0, 0).toByte(),
                        ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 80).toShort(),
                        out
                    )
                    names[0] = out[0] as String?
                    out = arrayOfNulls(1)
                    decodeCharTable(
                        null,
                        byteArrayOf(
                            -106, -127, -108, -113, -103, -105, -117, -102, -127, -113, -125, -118, -113,
                            -127, -106, -113, -112, -127, -106, -112, -102, -110, -118, -125, -103, -110, -113,
                            -127, -104, -102, -125, -110, -104, -117, -106, -113, -117, -113, -111, -118, -106,
                            -125, -110, -125, -125, -118, -102, -117, -109, -102, -102, -109, -106, -103, -118,
                            -111, -118, -125, -109, -106, -107, -108, -102, -112
                        ),
                        null,
                        Color.red(0) + 127,
                        out
                    )
                    names[1] = out[0] as String?
                    val fresh = try {
                        // The arguments follow the builder's signature: context, names, identity,
                        // then 1 and -920717557.
                        val args = arrayOf<Any?>(appContext, names, identity, 1, -920717557)
                        val memberKey = encodedBytesF
                        // memberShift is memberLead + 5 truncated to a byte, and the index seed is
                        // memberShift - 3. For example, a memberLead of 10 gives 15 and 12.
                        val memberLead = memberKey[272]
                        val memberShift = (memberLead + 5).toByte()
                        out = arrayOfNulls(1)
                        decodeFromTableF(memberLead.toInt(), memberShift.toInt(), (memberShift - 3).toShort().toInt(), out)
                        val builderClass = Class.forName(out[0] as String?)
                        out = arrayOfNulls(1)
                        // The builder method's name has 56 - 41 = 15 bytes, since keyLengthG - 4
                        // is 41. Stages five and six decode it with the same first seed.
                        decodeFromTableF(
                            (keyLengthG - 4).toByte().toInt(), memberKey[62].toInt(),
                            (-memberKey[7]).toShort().toInt(), out
                        )
                        builderClass.getMethod(
                            out[0] as String?, Context::class.java, Array<String>::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // fresh[1] and fresh[0] are read before anything is stored, so a table lacking
                    // those int arrays fails before any holder field is written.
                    val freshExpected = (fresh[1] as IntArray)[0]
                    val freshActual = (fresh[0] as IntArray)[0]
                    // Without a context the fresh table is used, but neither it nor a stamp is
                    // stored. The next onCreate therefore rebuilds stage three again.
                    if (appContext != null) {
                        val holderSize = TextUtils.indexOf("", '0', 0) + 28
                        val elapsed = SystemClock.elapsedRealtime()
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            holderSize,
                            (47910 - elapsed.compareTo(0L)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 328
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                        holder.getField(out[0] as String?).set(null, fresh)
                        val stamp = try {
                            Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                .invoke(null) as Long
                        } catch (e: Exception) {
                            throw RuntimeException()
                        }
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            27 - packed.compareTo(0L),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 47910).toChar(),
                            328 - Color.green(0)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        // The stamp triple matches the one stage three reads with, including
                        // decodeKey as the third seed.
                        decodeFromTableC(keyBytes[24].toInt(), keyBytes[14].toShort(), keySeed.toByte().toInt(), out)
                        stampHolder.getField(out[0] as String?).set(null, stamp)
                    }
                    fresh
                }
                // Stage three is compared like the others, but its slots come from [2][0], and
                // both of its steps go through FEJ0CZLNTYS5ZLO.
                val thirdExpected = (stageThree!![1] as IntArray)[0]
                val thirdActual = (stageThree[0] as IntArray)[0]
                if (thirdActual == thirdExpected) {
                    val thirdSlot = (stageThree[2] as IntArray)[0]
                    val thirdStep = try {
                        val args = arrayOf<Any?>(stageThree, thirdSlot, 0)
                        var cached = RNFusedLocationModule.reflectionCache.get(-684837236)
                        if (cached == null) {
                            val sizeArg = 9 - (ViewConfiguration.getTapTimeout() shr 16)
                            val charArg = (android.os.Process.getGidForName("") + 8115).toChar()
                            val quarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                sizeArg,
                                charArg,
                                (if (quarter > 0.0) 1 else if (quarter == 0.0) 0 else -1) + 2539
                            ) as Class<*>).getMethod(
                                "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(-684837236, cached)
                        }
                        (cached as Method).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second step's slot comes from the first step's [2][0], which follows
                    // stage three's own layout rather than the [3] layout of stage one.
                    val thirdNextSlot = (thirdStep[2] as IntArray)[0]
                    val thirdDone = try {
                        val args = arrayOf<Any?>(thirdStep, thirdNextSlot, 0)
                        var cached = RNFusedLocationModule.reflectionCache.get(-684837236)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                9 - Color.alpha(0),
                                (View.MeasureSpec.getMode(0) + 8114).toChar(),
                                2539 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>).getMethod(
                                "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(-684837236, cached)
                        }
                        (cached as Method).invoke(null, *args) as Array<Any?>?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // super.onCreate runs only here, after stages one and two have let control
                    // through and stage three has matched, and the permission request follows it.
                    // Stages four to nine run after both calls, so moving these two lines also
                    // moves them relative to those stages.
                    super.onCreate(savedInstanceState)
                    AcessoBioListener()
                    // counterBase is the shared AskPermissionActivity counter plus 101. It is the
                    // dividend for both modulo operations below.
                    val counterBase = AskPermissionActivity + 101
                    // The first value is taken from stage two's result and the second from stage
                    // one's, which is the reverse of what their names suggest.
                    val firstValue = (secondDone!![2] as IntArray)[0]
                    val firstSquare = firstValue * firstValue
                    val firstScaled = -(26536559 * firstValue)
                    // ((a or b) shl 1) - (a xor b) equals a + b; for example, a = 6 and b = 3 give
                    // 14 - 5 = 9. Since inv(-y) = y - 1, firstMix is firstSquare + firstScaled -
                    // firstValue * 1721692601 + 1 + 2102473103, computed in wrapping 32-bit Int
                    // arithmetic.
                    val firstMix = ((firstSquare or firstScaled) shl 1) - (firstSquare xor firstScaled) -
                        (-(firstValue * 1721692601)).inv() - -2102473103
                    val firstHigh = ((firstMix shr 29) - 15) / 8
                    // ((h or 1) shl 1) - (h xor 1) equals h + 1, which is the same sum identity
                    // with b = 1. For example, h = 4 gives 10 - 5 = 5.
                    val firstHighStep = ((firstHigh or 1) shl 1) - (firstHigh xor 1)
                    val firstTop = firstMix shr 28
                    // 0x1e.inv() and 0xffffffe1 are the same mask (-31), and (t and m) + (t or m)
                    // equals t + m. This line is therefore (firstTop - 31) / 16; for example,
                    // firstTop 3 gives -28 / 16 = -1 under truncating division.
                    val firstTopStep = ((firstTop and 0x1e.inv()) + (firstTop or 0xffffffe1.toInt())) / 16
                    val firstFold = -(((firstMix and firstHighStep) + (firstHighStep or firstMix)) xor
                        ((firstTopStep xor 1) + ((firstTopStep and 1) shl 1)))
                    // (x xor 7) + ((x and 7) shl 1) equals x + 7, by the same xor-plus-carry
                    // identity.
                    val firstShifted = (firstFold xor 7) + ((firstFold and 7) shl 1)
                    val firstLow = ((firstShifted shr 18) - 32767) / 16384
                    val firstLowStep = ((firstLow or 1) shl 1) - (firstLow xor 1)
                    // AcessoBioListener gets counterBase modulo a divisor built from firstShifted.
                    // If that divisor evaluates to 0, the division throws ArithmeticException,
                    // which the outer catch rethrows.
                    AcessoBioListener = counterBase %
                        (229376 / ((-(((firstLowStep or 1) shl 1) - (firstLowStep xor 1)) and firstShifted) * 256))
                    // secondValue is stage one's [3][0], after both of its steps. firstDone!!
                    // fails here if stage one's second step returned null.
                    val secondValue = (firstDone!![3] as IntArray)[0]
                    val secondSquare = secondValue * secondValue
                    val secondScaled = -(1713223389 * secondValue)
                    // The same sum identities apply: (a and b) + (a or b) equals a + b. So
                    // secondMix is secondSquare + secondScaled - secondValue * 208897617 + 1 -
                    // 718357232, again in wrapping Int arithmetic.
                    val secondMix = (secondSquare and secondScaled) + (secondSquare or secondScaled) -
                        (-(secondValue * 208897617)).inv() - 718357232
                    val secondTop = secondMix shr 24
                    val secondTopStep =
                        ((secondTop xor 0xfffffe01.toInt()) + ((secondTop and 0x1fe.inv()) shl 1)) / 256 + 1
                    val secondHigh = ((secondMix shr 26) - 127) / 64
                    val secondFold = -((((secondMix or secondTopStep) shl 1) - (secondTopStep xor secondMix)) xor
                        ((secondHigh and 1) + (secondHigh or 1)))
                    val secondShifted = (secondFold xor 8) + ((secondFold and 8) shl 1)
                    val secondLow = ((secondShifted shr 20) - 8191) / 4096
                    val secondLowStep = (secondLow xor 1) + ((secondLow and 1) shl 1)
                    // pick is 75 when counterBase is not divisible by the divisor built from
                    // secondShifted, and 20 when it is. pick is compared with the third quotient
                    // below.
                    val pick = if (counterBase %
                        (864 / ((-((secondLowStep xor 1) + ((secondLowStep and 1) shl 1)) and secondShifted) * 54)) != 0
                    ) 75 else 20
                    // thirdValue comes from stage three's own second step, at [2][0].
                    val thirdValue = (thirdDone!![2] as IntArray)[0]
                    val thirdSquare = thirdValue * thirdValue
                    val thirdScaled = -(165282677 * thirdValue)
                    val thirdSum = (thirdSquare xor thirdScaled) + ((thirdSquare and thirdScaled) shl 1)
                    val thirdOffset = -(thirdValue * 2111648389)
                    val thirdTotal = (thirdSum and thirdOffset) + (thirdOffset or thirdSum)
                    // ((t or c) shl 1) - (c xor t) equals t + c, with c being 0xf8b35e09 as a
                    // signed Int. By the same identities, thirdTotal itself is thirdSquare +
                    // thirdScaled + thirdOffset.
                    val thirdMix = ((thirdTotal or 0xf8b35e09.toInt()) shl 1) - (0xf8b35e09.toInt() xor thirdTotal)
                    val thirdTop = thirdMix shr 28
                    val thirdTopStep = ((thirdTop and 0x1e.inv()) + (thirdTop or 0xffffffe1.toInt())) / 16
                    val thirdTopOdd = (thirdTopStep and 1) + (thirdTopStep or 1)
                    val thirdHigh = ((thirdMix shr 23) - 1023) / 512
                    val thirdFold = -((((thirdMix or thirdTopOdd) shl 1) - (thirdTopOdd xor thirdMix)) xor
                        ((thirdHigh xor 1) + ((thirdHigh and 1) shl 1))) + 3
                    val thirdLow = thirdFold shr 21
                    val thirdLowStep = ((thirdLow and 0xffe.inv()) + (thirdLow or 0xfffff001.toInt())) / 2048
                    val thirdLowOdd = ((thirdLowStep or 1) shl 1) - (thirdLowStep xor 1)
                    if (pick == 322425 / ((thirdFold and -(((thirdLowOdd or 1) shl 1) - (thirdLowOdd xor 1))) * 1433)) {
                        (null as Any?)!!.hashCode()
                        throw NullPointerException()
                    }
                    // Stage four begins. Its table field uses the keyBytes[12] triple and its
                    // stamp field the [14], [12], [14] triple. It works with the constant
                    // 2032732051 and the method H8PU5GN8OX3BIJU cached under -1547391522.
                    val fourthStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        TextUtils.indexOf("", "", 0) + 32,
                        (22598 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        TextUtils.getTrimmedLength("") + 658
                    ) as Class<*>
                    out = arrayOfNulls(1)
                    decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                    val fourthStamp = fourthStampHolder.getField(out[0] as String?).getLong(null)
                    // Window 4611686018427387882. As with stage three, a stored stamp other than
                    // -1 stays valid until the long source passes the stamp plus this amount.
                    val stageFour: Array<Any?>? = if (fourthStamp != -1L && fourthStamp + 4611686018427387882L >=
                        (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                    ) {
                        val sizeArg = 32 - TextUtils.getCapsMode("", 0, 0)
                        val charArg = (22598 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg, charArg, 659 - nanos.compareTo(0L)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[12].toInt(), keyBytes[12].toShort(), keyBytes[12].toInt(), out)
                        // The reuse path reads the table through the keyBytes[12] triple, which is
                        // the name the rebuild path stores under.
                        val stored = holder.getField(out[0] as String?).get(null)
                        try {
                            val args = arrayOf<Any?>(stored, 2032732051, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1547391522)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 18,
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    2612 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(-1547391522, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        // Rebuild path. A constructor taking one int (cached under -1166829573) is
                        // called with -468832104, the same constant that stage four's report
                        // passes first. Its instance goes to zzdls together with the identity, 0
                        // and 2032732051.
                        val marker = try {
                            val args = arrayOf<Any?>(-468832104)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1166829573)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    21 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50485).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 637
                                ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                                RNFusedLocationModule.reflectionCache.put(-1166829573, cached)
                            }
                            (cached as Constructor<*>).newInstance(*args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A null from the builder is stored as is and then fails at the
                        // stageFour!! read below.
                        val fresh: Array<Any?>? = zzdls.`EXC8CAQJWWOPMBX$628e64d6`(identity, 0, marker, 2032732051)
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            TextUtils.indexOf("", '0', 0) + 33,
                            (22597 - TextUtils.indexOf("", '0')).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 659
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[12].toInt(), keyBytes[12].toShort(), keyBytes[12].toInt(), out)
                        holder.getField(out[0] as String?).set(null, fresh)
                        val stamp = try {
                            Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                .invoke(null) as Long
                        } catch (e: Exception) {
                            throw RuntimeException()
                        }
                        val friction = ViewConfiguration.getScrollFriction()
                        val quarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val uptime = SystemClock.uptimeMillis()
                        val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 31,
                            (22598 - (if (quarter > 0.0) 1 else if (quarter == 0.0) 0 else -1)).toChar(),
                            659 - uptime.compareTo(0L)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                        // The stamp is written last, under the same [14], [12], [14] triple that
                        // stage four's read uses.
                        stampHolder.getField(out[0] as String?).set(null, stamp)
                        fresh
                    }
                    val fourthExpected = (stageFour!![1] as IntArray)[0]
                    val fourthActual = (stageFour[0] as IntArray)[0]
                    // On a match the table is stepped once through the slot at [3][0], and the
                    // step's result is not kept.
                    if (fourthActual == fourthExpected) {
                        val fourthSlot = (stageFour[3] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(stageFour, fourthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1547391522)
                            if (cached == null) {
                                val floatValue = TypedValue.complexToFloat(0)
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    18 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                                    TextUtils.indexOf("", "").toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 2613
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(-1547391522, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val fourthFailures = ArrayList<Any?>()
                        // The failure list holds [2] only. Stage six adds [3], and stage seven
                        // adds entries up to [8].
                        fourthFailures.add(stageFour[2] as String?)
                        try {
                            // Stage four's tag is 2. For example, expected 7 and actual 5 give
                            // flags 0x200000002.
                            val flags = (fourthExpected xor fourthActual).toLong() and 0xffffffffL or 0x200000000L
                            var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    15 - TextUtils.getTrimmedLength(""),
                                    (MotionEvent.axisFromString("") + 15246).toChar(),
                                    2680 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                                RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                            }
                            val reporter = (cached as Method).invoke(null)
                            val args = arrayOf<Any?>(-468832104, flags, fourthFailures, null)
                            var report = RNFusedLocationModule.reflectionCache.get(152499128)
                            if (report == null) {
                                report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    14 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (29750 - View.MeasureSpec.getSize(0)).toChar(),
                                    2665 - TextUtils.lastIndexOf("", '0', 0, 0)
                                ) as Class<*>).getMethod(
                                    "r", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    List::class.java, String::class.java
                                )
                                RNFusedLocationModule.reflectionCache.put(152499128, report)
                            }
                            (report as Method).invoke(reporter, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // After reporting, the same single step runs as on the match path, and
                        // control then continues to stage five either way.
                        val fourthSlot = (stageFour[3] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(stageFour, fourthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1547391522)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 18,
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 2612
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(-1547391522, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Stage five begins. It uses a window of 4611686018427387765, the constant
                    // -549459819 and the method FEJ0CZLNTYS5ZLO cached under 192756535. Its table
                    // field uses the [14], [14], [14]-or-0x2c triple and its stamp field the [14],
                    // [12], [14] triple.
                    val fifthStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        26 - KeyEvent.keyCodeFromString(""),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 501
                    ) as Class<*>
                    out = arrayOfNulls(1)
                    decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                    val fifthStamp = fifthStampHolder.getField(out[0] as String?).getLong(null)
                    val stageFive: Array<Any?>? = if (fifthStamp != -1L && fifthStamp + 4611686018427387765L >=
                        (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                    ) {
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            26 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            501 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(
                            keyBytes[14].toInt(), keyBytes[14].toShort(),
                            (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                        )
                        // The reuse path reads through the masked triple, which matches the
                        // rebuild path's table write.
                        val stored = holder.getField(out[0] as String?).get(null)
                        try {
                            val args = arrayOf<Any?>(stored, -549459819, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(192756535)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    14 - TextUtils.lastIndexOf("", '0', 0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    2569 - Color.alpha(0)
                                ) as Class<*>).getMethod(
                                    "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(192756535, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        var appContext: Context? = baseContext
                        if (appContext == null) {
                            appContext = Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null) as Context?
                        }
                        if (appContext != null) {
                            appContext = appContext.applicationContext
                        }
                        val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        // Builder arguments: the context (which may be null on this path), the
                        // identity, 0 and -549459819, matching the Context, int, int, int
                        // signature.
                        val fresh: Array<Any?>? = try {
                            val args = arrayOf<Any?>(appContext, identity, 0, -549459819)
                            val memberKey = encodedBytesF
                            out = arrayOfNulls(1)
                            // The class name's length seed is memberKey[263] and its value seed
                            // memberKey[72]. The third seed is the negated memberKey[45],
                            // converted through Short.
                            decodeFromTableF(
                                memberKey[263].toInt(), memberKey[72].toInt(), (-memberKey[45]).toShort().toInt(), out
                            )
                            val builderClass = Class.forName(out[0] as String?)
                            out = arrayOfNulls(1)
                            decodeFromTableF(
                                (keyLengthG - 4).toByte().toInt(), memberKey[62].toInt(),
                                (-memberKey[7]).toShort().toInt(), out
                            )
                            builderClass.getMethod(
                                out[0] as String?, Context::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Array<Any?>?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            View.getDefaultSize(0, 0) + 26,
                            TextUtils.getTrimmedLength("").toChar(),
                            501 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(
                            keyBytes[14].toInt(), keyBytes[14].toShort(),
                            (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                        )
                        // Unlike stages three, six, eight and nine, stage five stores its table
                        // and stamp even when no context was found.
                        holder.getField(out[0] as String?).set(null, fresh)
                        val stamp = try {
                            Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                .invoke(null) as Long
                        } catch (e: Exception) {
                            throw RuntimeException()
                        }
                        val sizeArg = 26 - Color.blue(0)
                        val charArg = Drawable.resolveOpacity(0, 0).toChar()
                        val zoom = ViewConfiguration.getZoomControlsTimeout()
                        val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg, charArg, 502 - zoom.compareTo(0L)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                        stampHolder.getField(out[0] as String?).set(null, stamp)
                        val fifthTurn = branchCounter + 37
                        branchState = fifthTurn % 128
                        val fifthParity = fifthTurn % 2
                        fresh
                    }
                    val fifthExpected = (stageFive!![1] as IntArray)[0]
                    val fifthActual = (stageFive[0] as IntArray)[0]
                    // Stage five's slots come from [4][0], and on a match it steps twice, with the
                    // second slot read from the first step's [4].
                    if (fifthActual == fifthExpected) {
                        val fifthSlot = (stageFive[4] as IntArray)[0]
                        val fifthStep = try {
                            val args = arrayOf<Any?>(stageFive, fifthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(192756535)
                            if (cached == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    threadTime.compareTo(-1L) + 14,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 2570
                                ) as Class<*>).getMethod(
                                    "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(192756535, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val fifthNextSlot = (fifthStep[4] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(fifthStep, fifthNextSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(192756535)
                            if (cached == null) {
                                val sizeArg = 15 - (KeyEvent.getMaxKeyCode() shr 16)
                                val charArg = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                val uptime = SystemClock.uptimeMillis()
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    sizeArg, charArg, uptime.compareTo(0L) + 2568
                                ) as Class<*>).getMethod(
                                    "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(192756535, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // On a mismatch the failure list gets two entries. They come from calls to
                        // EXC8CAQJWWOPMBX and i, each of which takes the whole table as its only
                        // argument, under the keys -1517047956 and -1453399002.
                        val fifthFailures = ArrayList<Any?>()
                        val firstEntry = try {
                            val args = arrayOf<Any?>(stageFive)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1517047956)
                            if (cached == null) {
                                val sizeArg = 15 - TextUtils.indexOf("", "")
                                val indexOf = TextUtils.indexOf("", '0')
                                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    sizeArg, (indexOf + 1).toChar(), 2569 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>
                                cached = holder.getMethod("EXC8CAQJWWOPMBX", Array<Any>::class.java)
                                RNFusedLocationModule.reflectionCache.put(-1517047956, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        fifthFailures.add(firstEntry)
                        val secondEntry = try {
                            val args = arrayOf<Any?>(stageFive)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1453399002)
                            if (cached == null) {
                                val sizeArg = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 15
                                val zoom = ViewConfiguration.getZoomControlsTimeout()
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    sizeArg,
                                    (1 - zoom.compareTo(0L)).toChar(),
                                    2569 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>).getMethod("i", Array<Any>::class.java)
                                RNFusedLocationModule.reflectionCache.put(-1453399002, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        fifthFailures.add(secondEntry)
                        try {
                            // Stage five's tag is 4. xor is symmetric, so swapping the operands
                            // leaves flags unchanged.
                            val flags = (fifthActual xor fifthExpected).toLong() and 0xffffffffL or 0x400000000L
                            var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 15,
                                    (Color.argb(0, 0, 0, 0) + 15245).toChar(),
                                    Color.blue(0) + 2680
                                ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                                RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                            }
                            val reporter = (cached as Method).invoke(null)
                            val args = arrayOf<Any?>(-468832104, flags, fifthFailures, null)
                            var report = RNFusedLocationModule.reflectionCache.get(-1985514607)
                            if (report == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val zoom = ViewConfiguration.getZoomControlsTimeout()
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    15 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                    (zoom.compareTo(0L) + 29749).toChar(),
                                    2667 - nanos.compareTo(0L)
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    List::class.java, String::class.java
                                )
                                RNFusedLocationModule.reflectionCache.put(-1985514607, report)
                            }
                            (report as Method).invoke(reporter, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // After reporting, the mismatch path starts the same two [4] steps as the
                        // match path.
                        val fifthSlot = (stageFive[4] as IntArray)[0]
                        val fifthStep = try {
                            val args = arrayOf<Any?>(stageFive, fifthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(192756535)
                            if (cached == null) {
                                val sizeArg = 15 - Color.alpha(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    sizeArg,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    2569 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>).getMethod(
                                    "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(192756535, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        Toast.makeText(null, fifthActual / ((fifthActual - 1) * fifthActual % 2), 0).show()
                        val fifthNextSlot = (fifthStep[4] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(fifthStep, fifthNextSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(192756535)
                            if (cached == null) {
                                val elapsed = SystemClock.elapsedRealtime()
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    elapsed.compareTo(0L) + 14,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 2569
                                ) as Class<*>).getMethod(
                                    "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(192756535, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Stage six begins. It uses a window of 4611686018427387757, the constant
                    // -2088911755 and the cache key 777663828. Its table field uses the [24],
                    // [14], decodeKey triple and its stamp field the [24], [12], [31] triple.
                    val sixthStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        TextUtils.indexOf("", '0', 0) + 16,
                        (TextUtils.getOffsetBefore("", 0) + 14959).toChar(),
                        1039 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    out = arrayOfNulls(1)
                    decodeFromTableC(keyBytes[24].toInt(), keyBytes[12].toShort(), keyBytes[31].toInt(), out)
                    val sixthStamp = sixthStampHolder.getField(out[0] as String?).getLong(null)
                    val stageSix: Array<Any?>? = if (sixthStamp != -1L && sixthStamp + 4611686018427387757L >=
                        (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                    ) {
                        val quarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val sizeArg = 15 - (if (quarter > 0.0) 1 else if (quarter == 0.0) 0 else -1)
                        val charArg = (ImageFormat.getBitsPerPixel(0) + 14960).toChar()
                        val nextQuarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg,
                            charArg,
                            1040 - (if (nextQuarter > 0.0) 1 else if (nextQuarter == 0.0) 0 else -1)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[24].toInt(), keyBytes[14].toShort(), keySeed.toByte().toInt(), out)
                        // The reuse path reads the table through the decodeKey triple, which is
                        // the same triple stage three uses for its stamp, here on a different
                        // holder class.
                        val stored = holder.getField(out[0] as String?).get(null)
                        try {
                            val args = arrayOf<Any?>(stored, -2088911755, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(777663828)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 21,
                                    (34725 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    TextUtils.indexOf("", "") + 2630
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(777663828, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        var appContext: Context? = baseContext
                        if (appContext == null) {
                            appContext = Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null) as Context?
                        }
                        if (appContext != null) {
                            val sixthTurn = branchState + 23
                            branchCounter = sixthTurn % 128
                            if (sixthTurn % 2 != 0) {
                                appContext.applicationContext
                                (null as Any?)!!.hashCode()
                                throw NullPointerException()
                            }
                            appContext = appContext.applicationContext
                        }
                        // The identity is requested only after the context has been settled. Both
                        // go into the builder with 0 and -2088911755.
                        val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        val fresh: Array<Any?>? = try {
                            val args = arrayOf<Any?>(appContext, identity, 0, -2088911755)
                            val memberKey = encodedBytesF
                            out = arrayOfNulls(1)
                            // The builder class's name is decoded with memberKey[9] as its length
                            // seed and memberKey[72] as its value seed, starting from index seed
                            // 110.
                            decodeFromTableF(memberKey[9].toInt(), memberKey[72].toInt(), 110, out)
                            val builderClass = Class.forName(out[0] as String?)
                            out = arrayOfNulls(1)
                            decodeFromTableF(
                                (keyLengthG - 4).toByte().toInt(), memberKey[9].toInt(),
                                (memberKey[9].toInt() or 0xa5).toShort().toInt(), out
                            )
                            builderClass.getMethod(
                                out[0] as String?, Context::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Array<Any?>?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Stage six stores its table and stamp only when a context exists, like
                        // stage three. Without one, the next onCreate rebuilds it.
                        if (appContext != null) {
                            val sixthStoreTurn = branchState + 1
                            branchCounter = sixthStoreTurn % 128
                            val sixthStoreParity = sixthStoreTurn % 2
                            val sizeArg = (ViewConfiguration.getLongPressTimeout() shr 16) + 15
                            val charArg = (14958 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                sizeArg,
                                charArg,
                                1040 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            out = arrayOfNulls(1)
                            decodeFromTableC(keyBytes[24].toInt(), keyBytes[14].toShort(), keySeed.toByte().toInt(), out)
                            holder.getField(out[0] as String?).set(null, fresh)
                            val stamp = try {
                                Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                    .invoke(null) as Long
                            } catch (e: Exception) {
                                throw RuntimeException()
                            }
                            val stampSize = TextUtils.indexOf("", '0', 0, 0) + 16
                            val stampChar = ((ViewConfiguration.getTouchSlop() shr 8) + 14959).toChar()
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                stampSize, stampChar, 1039 - packed.compareTo(0L)
                            ) as Class<*>
                            out = arrayOfNulls(1)
                            decodeFromTableC(keyBytes[24].toInt(), keyBytes[12].toShort(), keyBytes[31].toInt(), out)
                            stampHolder.getField(out[0] as String?).set(null, stamp)
                        }
                        fresh
                    }
                    val sixthExpected = (stageSix!![1] as IntArray)[0]
                    val sixthActual = (stageSix[0] as IntArray)[0]
                    // Stage six is stepped once through the slot at [4][0] on both the match and
                    // the mismatch path.
                    if (sixthActual == sixthExpected) {
                        val sixthSlot = (stageSix[4] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(stageSix, sixthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(777663828)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    TextUtils.indexOf("", "") + 20,
                                    (34724 - android.os.Process.getGidForName("")).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 2630
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(777663828, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val sixthFailures = ArrayList<Any?>()
                        // Stage six reports two strings, [2] and [3], under tag 3. For example,
                        // expected 1 and actual 2 give flags 0x300000003.
                        sixthFailures.add(stageSix[2] as String?)
                        sixthFailures.add(stageSix[3] as String?)
                        try {
                            val flags = (sixthExpected xor sixthActual).toLong() and 0xffffffffL or 0x300000000L
                            var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 15,
                                    (15245 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                    2680 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                                RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                            }
                            val reporter = (cached as Method).invoke(null)
                            val args = arrayOf<Any?>(-468832104, flags, sixthFailures, null)
                            var report = RNFusedLocationModule.reflectionCache.get(152499128)
                            if (report == null) {
                                report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 14,
                                    (29749 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 2666
                                ) as Class<*>).getMethod(
                                    "r", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    List::class.java, String::class.java
                                )
                                RNFusedLocationModule.reflectionCache.put(152499128, report)
                            }
                            (report as Method).invoke(reporter, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val sixthSlot = (stageSix[4] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(stageSix, sixthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(777663828)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    ExpandableListView.getPackedPositionType(0L) + 20,
                                    ((ViewConfiguration.getTapTimeout() shr 16) + 34725).toChar(),
                                    2630 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(777663828, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Stage seven begins, with a window of 1909, the constant -125427762 and the
                    // cache key 1380573114. Its table has at least ten entries: failure strings in
                    // [2] to [8] and the slot in [9].
                    val seventhStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        43 - (ViewConfiguration.getScrollBarSize() shr 8),
                        TextUtils.indexOf("", "").toChar(),
                        543 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>
                    out = arrayOfNulls(1)
                    decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                    val seventhStamp = seventhStampHolder.getField(out[0] as String?).getLong(null)
                    // Window 1909. For example, a stamp of 2000 stays valid up to 3909.
                    val stageSeven: Array<Any?>? = if (seventhStamp != -1L && seventhStamp + 1909L >=
                        (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                    ) {
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            43 - TextUtils.getTrimmedLength(""),
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            MotionEvent.axisFromString("") + 544
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(
                            keyBytes[14].toInt(), keyBytes[14].toShort(),
                            (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                        )
                        val stored = holder.getField(out[0] as String?).get(null)
                        try {
                            val args = arrayOf<Any?>(stored, -125427762, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(1380573114)
                            if (cached == null) {
                                val sizeArg = 9 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    sizeArg,
                                    (47871 - packed.compareTo(0L)).toChar(),
                                    2584 - View.getDefaultSize(0, 0)
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(1380573114, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        val fresh: Array<Any?>? = try {
                            // The builder takes the identity, 0 and -125427762. It is a static
                            // method on a resolved holder, with its name decoded from the
                            // keyBytes[12] triple and cached under 1919300971.
                            val args = arrayOf<Any?>(identity, 0, -125427762)
                            var cached = RNFusedLocationModule.reflectionCache.get(1919300971)
                            if (cached == null) {
                                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    KeyEvent.normalizeMetaState(0) + 43,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    543 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>
                                out = arrayOfNulls(1)
                                decodeFromTableC(keyBytes[12].toInt(), keyBytes[12].toShort(), keyBytes[12].toInt(), out)
                                cached = holder.getMethod(
                                    out[0] as String?, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(1919300971, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val sizeArg = 42 - ExpandableListView.getPackedPositionChild(0L)
                        val charArg = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val quarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg,
                            charArg,
                            (if (quarter > 0.0) 1 else if (quarter == 0.0) 0 else -1) + 543
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(
                            keyBytes[14].toInt(), keyBytes[14].toShort(),
                            (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                        )
                        // The table is written through the masked [14] triple, the same one the
                        // reuse path reads.
                        holder.getField(out[0] as String?).set(null, fresh)
                        val stamp = try {
                            Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                .invoke(null) as Long
                        } catch (e: Exception) {
                            throw RuntimeException()
                        }
                        val length = PointF.length(0.0f, 0.0f)
                        val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            43 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            543 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                        stampHolder.getField(out[0] as String?).set(null, stamp)
                        fresh
                    }
                    val seventhExpected = (stageSeven!![1] as IntArray)[0]
                    val seventhActual = (stageSeven[0] as IntArray)[0]
                    if (seventhActual == seventhExpected) {
                        // On a match the table is stepped once with the slot at [9][0]. The
                        // mismatch path runs the same step after reporting.
                        val seventhSlot = (stageSeven[9] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(stageSeven, seventhSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(1380573114)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    KeyEvent.normalizeMetaState(0) + 10,
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 47871).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 2585
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(1380573114, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val seventhFailures = ArrayList<Any?>()
                        seventhFailures.add(stageSeven[2] as String?)
                        seventhFailures.add(stageSeven[3] as String?)
                        seventhFailures.add(stageSeven[4] as String?)
                        seventhFailures.add(stageSeven[5] as String?)
                        seventhFailures.add(stageSeven[6] as String?)
                        seventhFailures.add(stageSeven[7] as String?)
                        seventhFailures.add(stageSeven[8] as String?)
                        try {
                            // Stage seven's tag is 1, and all seven strings from [2] to [8] go
                            // into the report list.
                            val flags = (seventhExpected xor seventhActual).toLong() and 0xffffffffL or 0x100000000L
                            var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15,
                                    (AndroidCharacter.getMirror('0').code + 15197).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 2680
                                ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                                RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                            }
                            val reporter = (cached as Method).invoke(null)
                            val args = arrayOf<Any?>(-468832104, flags, seventhFailures, null)
                            var report = RNFusedLocationModule.reflectionCache.get(152499128)
                            if (report == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    15 - cpuTime.compareTo(0L),
                                    (29750 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 2666
                                ) as Class<*>).getMethod(
                                    "r", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    List::class.java, String::class.java
                                )
                                RNFusedLocationModule.reflectionCache.put(152499128, report)
                            }
                            (report as Method).invoke(reporter, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val seventhSlot = (stageSeven[9] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(stageSeven, seventhSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(1380573114)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    TextUtils.getCapsMode("", 0, 0) + 10,
                                    (View.getDefaultSize(0, 0) + 47871).toChar(),
                                    2583 - MotionEvent.axisFromString("")
                                ) as Class<*>).getMethod(
                                    "H8PU5GN8OX3BIJU", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(1380573114, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Stage eight begins, with a window of 1982 and the constant -2137386421,
                    // stepping through i under -1449604029. Its table field uses [24], [12], [31],
                    // the triple stage six uses for its stamp, on a different holder.
                    val eighthHolderSize = KeyEvent.normalizeMetaState(0) + 28
                    val eighthHolderChar = (13894 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val eighthFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val eighthStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        eighthHolderSize,
                        eighthHolderChar,
                        447 - (if (eighthFraction > 0.0f) 1 else if (eighthFraction == 0.0f) 0 else -1)
                    ) as Class<*>
                    out = arrayOfNulls(1)
                    decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                    val eighthStamp = eighthStampHolder.getField(out[0] as String?).getLong(null)
                    val stageEight: Array<Any?>? = if (eighthStamp != -1L && eighthStamp + 1982L >=
                        (Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                    ) {
                        val sizeArg = KeyEvent.keyCodeFromString("") + 28
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg, (nanos.compareTo(0L) + 13893).toChar(), 447 - Color.blue(0)
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[24].toInt(), keyBytes[12].toShort(), keyBytes[31].toInt(), out)
                        // The reuse path reads the table through the [24], [12], [31] triple,
                        // matching the rebuild path's write.
                        val stored = holder.getField(out[0] as String?).get(null)
                        try {
                            val args = arrayOf<Any?>(stored, -2137386421, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    TextUtils.indexOf("", "") + 18,
                                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                    View.combineMeasuredStates(0, 0) + 2594
                                ) as Class<*>).getMethod(
                                    "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        var appContext: Context? = baseContext
                        if (appContext == null) {
                            appContext = Class.forName(contextClassName).getMethod(contextMethodName)
                                .invoke(null) as Context?
                            val eighthContextTurn = branchCounter + 69
                            branchState = eighthContextTurn % 128
                            val eighthContextParity = eighthContextTurn % 2
                        }
                        if (appContext != null) {
                            appContext = appContext.applicationContext
                        }
                        val identity = Class.forName(intSourceClassName).getMethod(intSourceMethodName, Any::class.java)
                            .invoke(null, this) as Int
                        val eighthTurn = branchCounter + 27
                        branchState = eighthTurn % 128
                        val eighthParity = eighthTurn % 2
                        val fresh: Array<Any?>? = try {
                            // Builder arguments: context, identity and -2137386421, matching the
                            // Context, int, int signature. The method name is decoded the same way
                            // as stage one's builder name.
                            val args = arrayOf<Any?>(appContext, identity, -2137386421)
                            val memberKey = encodedBytesF
                            out = arrayOfNulls(1)
                            decodeFromTableF(memberKey[263].toInt(), memberKey[72].toInt(), 179, out)
                            val builderClass = Class.forName(out[0] as String?)
                            out = arrayOfNulls(1)
                            decodeFromTableF(memberKey[13].toInt(), keyLengthG.toByte().toInt(), 39, out)
                            builderClass.getMethod(
                                out[0] as String?, Context::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Array<Any?>?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Stage eight's table and stamp are stored only when a context exists.
                        if (appContext != null) {
                            val sizeArg = TextUtils.lastIndexOf("", '0') + 29
                            val charArg = (Gravity.getAbsoluteGravity(0, 0) + 13894).toChar()
                            val uptime = SystemClock.uptimeMillis()
                            val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                sizeArg, charArg, uptime.compareTo(0L) + 446
                            ) as Class<*>
                            out = arrayOfNulls(1)
                            decodeFromTableC(keyBytes[24].toInt(), keyBytes[12].toShort(), keyBytes[31].toInt(), out)
                            holder.getField(out[0] as String?).set(null, fresh)
                            val stamp = try {
                                Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                    .invoke(null) as Long
                            } catch (e: Exception) {
                                throw RuntimeException()
                            }
                            val floatValue = TypedValue.complexToFloat(0)
                            val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                28 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 13894).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 447
                            ) as Class<*>
                            out = arrayOfNulls(1)
                            decodeFromTableC(keyBytes[14].toInt(), keyBytes[12].toShort(), keyBytes[14].toInt(), out)
                            stampHolder.getField(out[0] as String?).set(null, stamp)
                        }
                        fresh
                    }
                    val eighthExpected = (stageEight!![1] as IntArray)[0]
                    val eighthActual = (stageEight[0] as IntArray)[0]
                    // Only a stage-eight match goes on to stage nine. A mismatch falls through to
                    // the report below it and ends in an exception.
                    if (eighthActual == eighthExpected) {
                        val eighthSuccessTurn = branchState + 111
                        branchCounter = eighthSuccessTurn % 128
                        val eighthSuccessParity = eighthSuccessTurn % 2
                        val eighthSlot = (stageEight[3] as IntArray)[0]
                        val eighthStep = try {
                            val args = arrayOf<Any?>(stageEight, eighthSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                            if (cached == null) {
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    18 - ExpandableListView.getPackedPositionGroup(0L),
                                    View.MeasureSpec.getMode(0).toChar(),
                                    2594 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>).getMethod(
                                    "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                            }
                            (cached as Method).invoke(null, *args) as Array<Any?>
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val eighthNextSlot = (eighthStep[3] as IntArray)[0]
                        try {
                            val args = arrayOf<Any?>(eighthStep, eighthNextSlot, 0)
                            var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                            if (cached == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    nanos.compareTo(0L) + 17,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    android.os.Process.getGidForName("") + 2595
                                ) as Class<*>).getMethod(
                                    "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Stage nine is nested in stage eight's match branch. Its stamp field uses
                        // the [24], [14], decodeKey triple, and its window is 1987.
                        val ninthStampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            View.MeasureSpec.getMode(0) + 28,
                            (13942 - AndroidCharacter.getMirror('0').code).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 447
                        ) as Class<*>
                        out = arrayOfNulls(1)
                        decodeFromTableC(keyBytes[24].toInt(), keyBytes[14].toShort(), keySeed.toByte().toInt(), out)
                        val ninthStamp = ninthStampHolder.getField(out[0] as String?).getLong(null)
                        // A stamp of -1 goes straight to a rebuild without calling the long
                        // source. Otherwise the stamp is valid while stamp + 1987 is at least the
                        // current value.
                        val ninthStampValid = if (ninthStamp != -1L) {
                            val ninthTurn = branchCounter + 37
                            branchState = ninthTurn % 128
                            val ninthParity = ninthTurn % 2
                            ninthStamp + 1987L >= (Class.forName(longSourceClassName)
                                .getDeclaredMethod(longSourceMethodName).invoke(null) as Long)
                        } else {
                            false
                        }
                        val stageNine: Array<Any?>? = if (ninthStampValid) {
                            val ninthReuseTurn = branchCounter + 51
                            branchState = ninthReuseTurn % 128
                            val ninthReuseParity = ninthReuseTurn % 2
                            val sizeArg = TextUtils.getOffsetAfter("", 0) + 28
                            val uptime = SystemClock.uptimeMillis()
                            val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                sizeArg,
                                (13895 - uptime.compareTo(0L)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 448
                            ) as Class<*>
                            out = arrayOfNulls(1)
                            decodeFromTableC(
                                keyBytes[14].toInt(), keyBytes[14].toShort(),
                                (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                            )
                            // The reuse path reads the table through the masked [14] triple, which
                            // is also the rebuild path's table name.
                            val stored = holder.getField(out[0] as String?).get(null)
                            try {
                                val args = arrayOf<Any?>(stored, -16928180, 0)
                                var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                                if (cached == null) {
                                    val length = PointF.length(0.0f, 0.0f)
                                    val zoom = ViewConfiguration.getZoomControlsTimeout()
                                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 18,
                                        (zoom.compareTo(0L) - 1).toChar(),
                                        ImageFormat.getBitsPerPixel(0) + 2595
                                    ) as Class<*>).getMethod(
                                        "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                                }
                                (cached as Method).invoke(null, *args) as Array<Any?>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            var appContext: Context? = baseContext
                            if (appContext == null) {
                                appContext = Class.forName(contextClassName).getMethod(contextMethodName)
                                    .invoke(null) as Context?
                            }
                            if (appContext != null) {
                                appContext = appContext.applicationContext
                            }
                            val identity = Class.forName(intSourceClassName)
                                .getMethod(intSourceMethodName, Any::class.java).invoke(null, this) as Int
                            // Builder arguments are the context, the identity and -16928180. The
                            // class and method names are decoded from encodedBytesF with the index
                            // seeds 218 and 258.
                            val fresh: Array<Any?>? = try {
                                val args = arrayOf<Any?>(appContext, identity, -16928180)
                                val memberKey = encodedBytesF
                                out = arrayOfNulls(1)
                                decodeFromTableF(memberKey[0].toInt(), memberKey[72].toInt(), 218, out)
                                val builderClass = Class.forName(out[0] as String?)
                                out = arrayOfNulls(1)
                                decodeFromTableF((keyLengthG - 4).toByte().toInt(), memberKey[18].toInt(), 258, out)
                                builderClass.getMethod(
                                    out[0] as String?, Context::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                ).invoke(null, *args) as Array<Any?>?
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (appContext != null) {
                                val sizeArg = 28 - KeyEvent.keyCodeFromString("")
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val holder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    sizeArg,
                                    (cpuTime.compareTo(0L) + 13893).toChar(),
                                    447 - TextUtils.indexOf("", "")
                                ) as Class<*>
                                out = arrayOfNulls(1)
                                decodeFromTableC(
                                    keyBytes[14].toInt(), keyBytes[14].toShort(),
                                    (keyBytes[14].toInt() or 0x2c).toByte().toInt(), out
                                )
                                holder.getField(out[0] as String?).set(null, fresh)
                                val stamp = try {
                                    Class.forName(longSourceClassName).getDeclaredMethod(longSourceMethodName)
                                        .invoke(null) as Long
                                } catch (e: Exception) {
                                    throw RuntimeException()
                                }
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val stampHolder = RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                    nanos.compareTo(0L) + 27,
                                    (android.os.Process.getGidForName("") + 13895).toChar(),
                                    447 - KeyEvent.keyCodeFromString("")
                                ) as Class<*>
                                out = arrayOfNulls(1)
                                decodeFromTableC(
                                    keyBytes[24].toInt(), keyBytes[14].toShort(), keySeed.toByte().toInt(), out
                                )
                                stampHolder.getField(out[0] as String?).set(null, stamp)
                            }
                            fresh
                        }
                        val ninthExpected = (stageNine!![1] as IntArray)[0]
                        val ninthActual = (stageNine[0] as IntArray)[0]
                        // Stage nine's slots come from [3][0], and it steps twice on a match, like
                        // stages one and eight.
                        if (ninthActual == ninthExpected) {
                            val ninthSlot = (stageNine[3] as IntArray)[0]
                            val ninthStep = try {
                                val args = arrayOf<Any?>(stageNine, ninthSlot, 0)
                                var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                                if (cached == null) {
                                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        18 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        View.resolveSize(0, 0).toChar(),
                                        TextUtils.getOffsetAfter("", 0) + 2594
                                    ) as Class<*>).getMethod(
                                        "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                                }
                                (cached as Method).invoke(null, *args) as Array<Any?>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val ninthNextSlot = (ninthStep[3] as IntArray)[0]
                            try {
                                val args = arrayOf<Any?>(ninthStep, ninthNextSlot, 0)
                                var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                                if (cached == null) {
                                    val quarter = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        18 - (if (quarter > 0.0) 1 else if (quarter == 0.0) 0 else -1),
                                        (threadTime.compareTo(-1L) - 1).toChar(),
                                        2594 - packed.compareTo(0L)
                                    ) as Class<*>).getMethod(
                                        "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                                }
                                (cached as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Stage nine's tag is 7. Unlike most earlier stages, its report list
                            // stays empty.
                            val flags = (ninthActual xor ninthExpected).toLong() and 0xffffffffL or 0x700000000L
                            val reporter = try {
                                var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                                if (cached == null) {
                                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 15,
                                        (15245 - View.combineMeasuredStates(0, 0)).toChar(),
                                        2680 - View.getDefaultSize(0, 0)
                                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                                    RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                                }
                                (cached as Method).invoke(null)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val ninthFailures = ArrayList<Any?>()
                            try {
                                val args = arrayOf<Any?>(-468832104, flags, ninthFailures, null)
                                var report = RNFusedLocationModule.reflectionCache.get(-1985514607)
                                if (report == null) {
                                    report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        TextUtils.indexOf("", '0') + 15,
                                        (TextUtils.indexOf("", "", 0, 0) + 29750).toChar(),
                                        TextUtils.getTrimmedLength("") + 2666
                                    ) as Class<*>).getMethod(
                                        "H8PU5GN8OX3BIJU", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java
                                    )
                                    RNFusedLocationModule.reflectionCache.put(-1985514607, report)
                                }
                                (report as Method).invoke(reporter, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val ninthSlot = (stageNine[3] as IntArray)[0]
                            val ninthStep = try {
                                val args = arrayOf<Any?>(stageNine, ninthSlot, 0)
                                var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                                if (cached == null) {
                                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        KeyEvent.getDeadChar(0, 0) + 18,
                                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                        TextUtils.getCapsMode("", 0, 0) + 2594
                                    ) as Class<*>).getMethod(
                                        "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                                }
                                (cached as Method).invoke(null, *args) as Array<Any?>
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            Toast.makeText(null, ninthActual / ((ninthActual - 1) * ninthActual % 2), 0).show()
                            val ninthNextSlot = (ninthStep[3] as IntArray)[0]
                            try {
                                val args = arrayOf<Any?>(ninthStep, ninthNextSlot, 0)
                                var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                                if (cached == null) {
                                    val sizeArg = 17 - ExpandableListView.getPackedPositionChild(0L)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                        sizeArg,
                                        packed.compareTo(0L).toChar(),
                                        TextUtils.indexOf("", '0') + 2595
                                    ) as Class<*>).getMethod(
                                        "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                                }
                                (cached as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // This is the only normal exit from onCreate. It is reached once stage
                        // nine has finished.
                        return
                    }
                    // Stage-eight mismatch: the report is sent with tag 5 and an empty failure
                    // list, the table is stepped once, and a RuntimeException carrying the actual
                    // value as its message is thrown.
                    val eighthFlags = (eighthActual xor eighthExpected).toLong() and 0xffffffffL or 0x500000000L
                    val eighthReporter = try {
                        var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                        if (cached == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                15 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (15245 - View.getDefaultSize(0, 0)).toChar(),
                                TextUtils.indexOf("", '0', 0) + 2681
                            ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                            RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                        }
                        (cached as Method).invoke(null)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val eighthFailures = ArrayList<Any?>()
                    try {
                        val args = arrayOf<Any?>(-468832104, eighthFlags, eighthFailures, null)
                        var report = RNFusedLocationModule.reflectionCache.get(-1985514607)
                        if (report == null) {
                            report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                14 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (29749 - MotionEvent.axisFromString("")).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2666
                            ) as Class<*>).getMethod(
                                "H8PU5GN8OX3BIJU", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                List::class.java, String::class.java
                            )
                            RNFusedLocationModule.reflectionCache.put(-1985514607, report)
                        }
                        (report as Method).invoke(eighthReporter, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val eighthSlot = (stageEight[3] as IntArray)[0]
                    try {
                        val args = arrayOf<Any?>(stageEight, eighthSlot, 0)
                        var cached = RNFusedLocationModule.reflectionCache.get(-1449604029)
                        if (cached == null) {
                            cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                                18 - View.resolveSizeAndState(0, 0, 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                2593 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>).getMethod(
                                "i", Array<Any>::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RNFusedLocationModule.reflectionCache.put(-1449604029, cached)
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This throw ends onCreate after super.onCreate and the permission request
                    // have already run.
                    throw RuntimeException(eighthActual.toString())
                }
                // Stage-three mismatch: the report is sent with tag 8 and an empty list, and the
                // table gets one FEJ0CZLNTYS5ZLO step before a NullPointerException ends onCreate.
                // super.onCreate has not run on this path.
                val thirdFlags = (thirdActual xor thirdExpected).toLong() and 0xffffffffL or 0x800000000L
                val thirdReporter = try {
                    var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                    if (cached == null) {
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            Color.green(0) + 15,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15245).toChar(),
                            2680 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                        RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                    }
                    (cached as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val thirdFailures = ArrayList<Any?>()
                try {
                    val args = arrayOf<Any?>(-383811176, thirdFlags, thirdFailures, null)
                    var report = RNFusedLocationModule.reflectionCache.get(-1985514607)
                    if (report == null) {
                        val sizeArg = TextUtils.lastIndexOf("", '0', 0, 0) + 15
                        val uptime = SystemClock.uptimeMillis()
                        report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            sizeArg,
                            (uptime.compareTo(0L) + 29749).toChar(),
                            2666 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>).getMethod(
                            "H8PU5GN8OX3BIJU", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            List::class.java, String::class.java
                        )
                        RNFusedLocationModule.reflectionCache.put(-1985514607, report)
                    }
                    (report as Method).invoke(thirdReporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The step reads its slot from stageThree[2][0], the same source as stage three's
                // match path.
                val thirdSlot = (stageThree[2] as IntArray)[0]
                try {
                    val args = arrayOf<Any?>(stageThree, thirdSlot, 0)
                    var cached = RNFusedLocationModule.reflectionCache.get(-684837236)
                    if (cached == null) {
                        cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                            9 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (8114 - View.MeasureSpec.getSize(0)).toChar(),
                            2539 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod(
                            "FEJ0CZLNTYS5ZLO", Array<Any>::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RNFusedLocationModule.reflectionCache.put(-684837236, cached)
                    }
                    (cached as Method).invoke(null, *args) as Array<Any?>?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw NullPointerException()
            }
            // Stage-two mismatch: the report is sent with tag 0xb and an empty list, and the table
            // gets one step before a NullPointerException ends onCreate, again before
            // super.onCreate.
            val secondFlags = (secondActual xor secondExpected).toLong() and 0xffffffffL or 0xb00000000L
            val secondReporter = try {
                var cached = RNFusedLocationModule.reflectionCache.get(-1466083369)
                if (cached == null) {
                    val sizeArg = 15 - View.combineMeasuredStates(0, 0)
                    val charArg = (15245 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                    val elapsed = SystemClock.elapsedRealtime()
                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        sizeArg, charArg, elapsed.compareTo(0L) + 2679
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    RNFusedLocationModule.reflectionCache.put(-1466083369, cached)
                }
                (cached as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val secondFailures = ArrayList<Any?>()
            try {
                val args = arrayOf<Any?>(-383811176, secondFlags, secondFailures, null)
                var report = RNFusedLocationModule.reflectionCache.get(-1985514607)
                if (report == null) {
                    val floatValue = TypedValue.complexToFloat(0)
                    val uptime = SystemClock.uptimeMillis()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    report = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        14 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                        (29751 - uptime.compareTo(0L)).toChar(),
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2666
                    ) as Class<*>).getMethod(
                        "H8PU5GN8OX3BIJU", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        List::class.java, String::class.java
                    )
                    RNFusedLocationModule.reflectionCache.put(-1985514607, report)
                }
                (report as Method).invoke(secondReporter, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This slot comes from stageTwo[2][0], as on stage two's odd-parity match route.
            val secondSlot = (stageTwo[2] as IntArray)[0]
            try {
                val args = arrayOf<Any?>(stageTwo, secondSlot, 0)
                var cached = RNFusedLocationModule.reflectionCache.get(1395479014)
                if (cached == null) {
                    cached = (RNFusedLocationModule.EXC8CAQJWWOPMBX(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 21,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        2548 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>).getMethod(
                        "i", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    RNFusedLocationModule.reflectionCache.put(1395479014, cached)
                }
                (cached as Method).invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        } catch (undeclared: Throwable) {
            // rethrow returns its argument unchanged, so every failure in onCreate propagates with
            // its original type.
            throw rethrow(undeclared)
        }
    }

    /**
     * Steps the two flow counters around super.onStart. The companion's init and decode helpers
     * step flowCounter and flowCounterNext too, so their values depend on the order of earlier
     * calls.
     */
    public override fun onStart() {
        val zero = 2 % 2
        // For example, flowCounterNext 10 gives a step of 75, so flowCounter becomes 75. nextStep
        // then builds on that 75.
        val step = flowCounterNext + 65
        flowCounter = step % 128
        val parity = step % 2
        super.onStart()
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = flowCounter + 91
        flowCounterNext = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Passes the application context to an object from a static getter, then calls a method on a
     * shared holder. super.onPause runs only when both calls succeed; otherwise the failure is
     * rethrown and super.onPause is skipped.
     */
    override fun onPause() {
        val unusedRemainder = 2 % 2
        var baseContext: Context? = getBaseContext()
        if (baseContext == null) {
            // No base context attached: obtain one through a reflectively resolved static getter.
            val classArg1 = TextUtils.indexOf("", "") - 44
            val classArg2 = -1023419266 + (ViewConfiguration.getTapTimeout() shr 16)
            val classArg3 = ExpandableListView.getPackedPositionGroup(0L) + 1453719144
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val classArg4 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toByte()
            val classArg5 = (TextUtils.lastIndexOf("", '0', 0) - 92).toShort()
            val classNameOut = arrayOfNulls<Any>(1)
            // The getter's class and method names are decoded with decodeByteTable, using the same
            // number pattern as onCreate's context source but with differently derived offsets.
            decodeByteTable(classArg1, classArg2, classArg3, classArg4, classArg5, classNameOut)
            val resolvedClass = Class.forName(classNameOut[0] as String)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val methodArg1 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 45
            val methodArg2 = -1023419264 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val methodArg3 = KeyEvent.getDeadChar(0, 0) + 1453719170
            val methodArg4 = (KeyEvent.getMaxKeyCode() shr 16).toByte()
            val maxVolume = AudioTrack.getMaxVolume()
            val methodArg5 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 99).toShort()
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeByteTable(methodArg1, methodArg2, methodArg3, methodArg4, methodArg5, methodNameOut)
            // getMethod with no parameter types selects the public no-arg method. A null result
            // leaves both reflective steps below skipped, and super.onPause then runs.
            baseContext = resolvedClass.getMethod(methodNameOut[0] as String).invoke(null) as Context?
            val step = counterB + 49
            counterA = step % 128
            if (step % 2 != 0) {
                val unusedValue = 4 % 5
            }
        }
        if (baseContext != null) {
            val step = counterA + 7
            counterB = step % 128
            if (step % 2 == 0) {
                baseContext.applicationContext
                throw NullPointerException()
            }
            baseContext = baseContext.applicationContext
        }
        // error holds the first reflective failure. Each later step runs only while it is still
        // null, which keeps the order: instance call, holder call, superclass call.
        var error: Throwable? = null
        if (baseContext != null) {
            try {
                // This is the same key and getter name as the reporter lookups in onCreate, but it
                // is stored in ClassResolver.methodCache, a separate cache.
                var instanceGetter = ClassResolver.methodCache.get(-1466083369)
                if (instanceGetter == null) {
                    instanceGetter = (ClassResolver.loadClass(
                        15 - ExpandableListView.getPackedPositionGroup(0L),
                        (15245 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        TextUtils.getTrimmedLength("") + 2680
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    ClassResolver.methodCache.put(-1466083369, instanceGetter)
                }
                val instance = (instanceGetter as Method).invoke(null)
                // The key -464184467 caches i(Context). onResume calls EXC8CAQJWWOPMBX(Context)
                // instead, under -125885005, on an instance from the same getter.
                var contextMethod = ClassResolver.methodCache.get(-464184467)
                if (contextMethod == null) {
                    val classArg1 = 14 - View.resolveSizeAndState(0, 0, 0)
                    val classArg2 = (29749 - TextUtils.indexOf("", '0')).toChar()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    contextMethod = (ClassResolver.loadClass(
                        classArg1,
                        classArg2,
                        2667 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    ) as Class<*>).getMethod("i", Context::class.java)
                    ClassResolver.methodCache.put(-464184467, contextMethod)
                }
                (contextMethod as Method).invoke(instance, baseContext)
            } catch (e: Throwable) {
                error = e
            }
        }
        if (error == null) {
            // The holder comes from the static field H8PU5GN8OX3BIJU, as in onCreate's registry
            // call. Here its method H8PU5GN8OX3BIJU runs, whereas onCreate and onResume call
            // FEJ0CZLNTYS5ZLO.
            val holder = (ClassResolver.loadClass(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                (ExpandableListView.getPackedPositionChild(0L) + 5234).toChar(),
                24 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ) as Class<*>).getField("H8PU5GN8OX3BIJU").get(null)
            try {
                var pauseMethod = ClassResolver.methodCache.get(-1527272037)
                if (pauseMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val complexToFloat1 = TypedValue.complexToFloat(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    pauseMethod = (ClassResolver.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 45,
                        (5233 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)).toChar(),
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 23
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    ClassResolver.methodCache.put(-1527272037, pauseMethod)
                }
                (pauseMethod as Method).invoke(holder)
            } catch (e: Throwable) {
                error = e
            }
        }
        // Only a run with no error reaches super.onPause, and returning here keeps the error
        // handling below from running.
        if (error == null) {
            super.onPause()
            return
        }
        // Reflective failures surface their underlying cause when there is one.
        val cause = error.cause
        if (cause != null) {
            throw cause
        }
        throw error
    }

    /**
     * Mirrors onPause. The context goes to EXC8CAQJWWOPMBX(Context) on the getter's instance, then
     * FEJ0CZLNTYS5ZLO runs on the holder, which is the same call onCreate makes before its stages.
     * super.onResume follows only when both succeed.
     */
    override fun onResume() {
        val unusedRemainder = 2 % 2
        val step = counterA + 45
        counterB = step % 128
        var baseContext: Context?
        if (step % 2 == 0) {
            baseContext = getBaseContext()
            val unusedDivision = 7 / 0
        } else {
            baseContext = getBaseContext()
        }
        if (baseContext == null) {
            // No base context attached: obtain one through a reflectively resolved static getter.
            val nextStep = counterB + 105
            counterA = nextStep % 128
            val unusedParity = nextStep % 2
            val classArg1 = MotionEvent.axisFromString("") - 43
            val classArg2 = -1023419266 - (ViewConfiguration.getTapTimeout() shr 16)
            val classArg3 = Gravity.getAbsoluteGravity(0, 0) + 1453719144
            val classArg4 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val classArg5 = (-93 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
            val classNameOut = arrayOfNulls<Any>(1)
            // The class name is decoded with offsets derived differently from onPause's. The
            // resolved getter is then looked up with no parameter types.
            decodeByteTable(classArg1, classArg2, classArg3, classArg4, classArg5, classNameOut)
            val resolvedClass = Class.forName(classNameOut[0] as String)
            val methodArg1 = -45 - TextUtils.lastIndexOf("", '0')
            val methodArg2 = TextUtils.getCapsMode("", 0, 0) - 1023419264
            val methodArg3 = 1453719170 - Color.argb(0, 0, 0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val methodArg4 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte()
            val methodArg5 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 100).toShort()
            val methodNameOut = arrayOfNulls<Any>(1)
            decodeByteTable(methodArg1, methodArg2, methodArg3, methodArg4, methodArg5, methodNameOut)
            baseContext = resolvedClass.getMethod(methodNameOut[0] as String).invoke(null) as Context?
        }
        if (baseContext != null) {
            val nextStep = counterA + 47
            counterB = nextStep % 128
            if (nextStep % 2 == 0) {
                baseContext.applicationContext
                throw NullPointerException()
            }
            baseContext = baseContext.applicationContext
        }
        var error: Throwable? = null
        // As in onPause, the context call runs only with a context, and a failure in it also
        // blocks the holder call and super.onResume.
        if (baseContext != null) {
            try {
                var instanceGetter = ClassResolver.methodCache.get(-1466083369)
                if (instanceGetter == null) {
                    instanceGetter = (ClassResolver.loadClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 16,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 15245).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 2680
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    ClassResolver.methodCache.put(-1466083369, instanceGetter)
                }
                val instance = (instanceGetter as Method).invoke(null)
                var contextMethod = ClassResolver.methodCache.get(-125885005)
                if (contextMethod == null) {
                    contextMethod = (ClassResolver.loadClass(
                        14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (Color.green(0) + 29750).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 2666
                    ) as Class<*>).getMethod("EXC8CAQJWWOPMBX", Context::class.java)
                    ClassResolver.methodCache.put(-125885005, contextMethod)
                }
                (contextMethod as Method).invoke(instance, baseContext)
            } catch (e: Throwable) {
                error = e
            }
            if (error == null) {
                val nextStep = counterB + 79
                counterA = nextStep % 128
                val unusedParity = nextStep % 2
            }
        }
        if (error == null) {
            val holder = (ClassResolver.loadClass(
                TextUtils.getOffsetAfter("", 0) + 45,
                (View.getDefaultSize(0, 0) + 5233).toChar(),
                (android.os.Process.myTid() shr 22) + 24
            ) as Class<*>).getField("H8PU5GN8OX3BIJU").get(null)
            try {
                // The key -25580952 matches onCreate's registry call. Here it is held in
                // ClassResolver.methodCache.
                var resumeMethod = ClassResolver.methodCache.get(-25580952)
                if (resumeMethod == null) {
                    resumeMethod = (ClassResolver.loadClass(
                        45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (TextUtils.indexOf("", '0', 0) + 5234).toChar(),
                        TextUtils.getTrimmedLength("") + 24
                    ) as Class<*>).getMethod("FEJ0CZLNTYS5ZLO")
                    ClassResolver.methodCache.put(-25580952, resumeMethod)
                }
                (resumeMethod as Method).invoke(holder)
            } catch (e: Throwable) {
                error = e
            }
        }
        // super.onResume is reached only without an error. Otherwise the cause, or the error
        // itself when it has none, is thrown.
        if (error == null) {
            super.onResume()
            return
        }
        // Reflective failures surface their underlying cause when there is one.
        val cause = error.cause
        if (cause != null) {
            throw cause
        }
        throw error
    }

    /**
     * Holds the decode tables, counters and decoders shared by every instance. Its init block runs
     * once, the first time the companion is used.
     */
    companion object Statics {
        @JvmField
        val Companion: Any

        @JvmField
        var REQUEST_PERMISSION_CODE: Int = 1

        private var charBuffer: CharArray? = null
        private var byteBuffer: ByteArray? = null
        private var onErrorAcessoBioLong: Long = 0L
        private var onSystemChangedTypeCameraTimeoutFaceInference: Any? = null
        private var onSystemClosedCameraTimeoutSession: CharArray? = null
        private val keyLengthJ: Int = 72
        /**
         * Used as a decodeFromTableF seed. As a valueSeed it is 45; as a lengthSeed it is 45 - 4 =
         * 41, which gives 56 - 41 = 15 bytes.
         */
        private val keyLengthG: Int = 45
        /**
         * Mixed in as the third seed of the field-name triples for stage three's stamp, stage
         * six's table and stage nine's stamp.
         */
        private val decodeKey: Int = 36
        private var callCounterA: Int = 0
        private var callCounterB: Int = 1
        private var acessoBioListenerIndex: Int = 0
        private var askPermissionIndex: Int = 0


        private var encodedBytesA: ByteArray? = null

        private var keyB: Int = 0

        /**
         * execFlagB chooses decodeCharTable's charArray source when execFlagA is not set.
         * initStaticFields sets both flags to true.
         */
        private var execFlagB: Boolean = false

        /**
         * When set, decodeCharTable reads its indexes from byteArray and returns before the
         * charArray and intArray paths are reached.
         */
        private var execFlagA: Boolean = false

        /**
         * The char table for decodeCharTable. Each call maps it entry by entry through a
         * reflective call before indexing it, and the field itself is never replaced by the mapped
         * copy.
         */
        private var charBufferH8: CharArray? = null

        /**
         * Passed to the method b in decodeCharTable. The Int it returns is subtracted from every
         * output char.
         */
        private var activityOffset: Int = 0

        /**
         * The byte table for decodeByteTable. When it is null, decodeByteTable reads its count and
         * chars from encodedShorts instead.
         */
        private var byteBufferL: ByteArray? = null

        private var sessionSeed: Long = 0

        private var faceInferenceHolder: Any? = null

        private var sessionChars: CharArray? = null

        /**
         * Passed as the third argument of decodeByteTable's per-string call.
         */
        private var counterQ: Int = 0

        /**
         * Xored with the 64-bit mask in decodeByteTable and used to shift the table positions for
         * the count and the first index.
         */
        private var counterR: Int = 0

        /**
         * Passed with i to the method A for the count, and xored with the mask into the value
         * derived for that count.
         */
        private var counterS: Int = 0

        private val encodedBytesI: ByteArray = byteArrayOf()

        /**
         * Read by decodeFromTableF. onCreate also reads fixed indices of it as seeds for the
         * builder names.
         */
        private val encodedBytesF: ByteArray = byteArrayOf()

        /**
         * Read by decodeFromTableC. In onCreate it is the source of the keyBytes seeds that name
         * the stamp and table fields.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        // Counters stepped on each call to drive the parity checks.
        private var flowCounter: Int = 0

        private var flowCounterNext: Int = 0

        private var stateCounter: Int = 0

        /**
         * Gives decodeCharTable and decodeByteTable their tables, flags and counters. The init
         * block calls it first, before any decode runs.
         */
        @JvmStatic
        internal fun initStaticFields() {
            charBufferH8 = charArrayOf()
            activityOffset = -1503340921
            execFlagA = true
            execFlagB = true
            counterR = -231052810
            counterS = 1533044805
            counterQ = 1717586829
            byteBufferL = byteArrayOf()
        }

        /**
         * Sets encodedBytesA and keyB and steps the flow counters. For example, at first use
         * flowCounter is 0, so the step is 45 and flowCounterNext becomes 45; then 45 + 33 = 78
         * makes flowCounter 78, an even value.
         */
        @JvmStatic
        internal fun initEncodedBytes() {
            val zero = 2 % 2
            val step = flowCounter + 45
            flowCounterNext = step % 128
            val current = flowCounterNext
            val parity = step % 2
            encodedBytesA = byteArrayOf()
            keyB = 222
            val nextStep = current + 33
            flowCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a string byte by byte, subtracting each table entry from a running value.
        private fun decodeFromTableA(indexSeed: Byte, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            val zero = 2 % 2
            val step = flowCounterNext + 73
            flowCounter = step % 128
            val parity = step % 2
            val table = encodedBytesA
            // The seeds map to the starting state: index 3 - 4 * indexSeed, length 1 - 2 *
            // lengthSeed, and a first byte of 100 - valueSeed. For example, lengthSeed -5 gives 11
            // bytes, and lengthSeed 0 gives one byte with no table read.
            var index = 3 - indexSeed * 4
            val length = 1 - lengthSeed * 2
            var value = 100 - valueSeed
            val result = ByteArray(length)
            var position: Int
            // With no table the first byte is index - value instead. Only a one-byte result avoids
            // the table!! read in the loop.
            if (table == null) {
                value = index + -value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                // Each byte is written before the end test, so the result has exactly length
                // bytes. A length of 0 makes result[0] throw, and a negative length already throws
                // when the array is created.
                result[position] = value.toByte()
                if (nextPosition == length) {
                    // java.lang.String(bytes, hibyte) with hibyte 0 turns each byte b into the
                    // char (b and 0xff) without any charset, so byte -1 becomes char 255.
                    out[0] = java.lang.String(result, 0).toString()
                    val endStep = flowCounterNext + 39
                    flowCounter = endStep % 128
                    val endParity = endStep % 2
                    return
                }
                // The index is advanced before the read, so the first table entry used is index +
                // 1, and each entry is subtracted from the running value.
                index++
                val entry = table!![index]
                val loopStep = flowCounterNext + 23
                flowCounter = loopStep % 128
                val loopParity = loopStep % 2
                value += -entry
                position = nextPosition
            }
        }

        // Builds a string byte by byte, adding each table entry to a running value.
        private fun decodeFromTableC(indexSeed: Int, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // indexSeed 0 starts reading at table[4]. lengthSeed 1 gives a one-byte name and
            // lengthSeed 0 a 15-byte name, while a negative seed such as -1 gives 29 bytes.
            var index = indexSeed * 14 + 4
            val length = 15 - lengthSeed * 14
            val table = encodedBytes
            var value = valueSeed + 69
            val result = ByteArray(length)
            var position: Int
            // With no table, the first byte becomes index + length and reading would start one
            // entry later. The loop's table!! still throws unless the length is 1.
            if (table == null) {
                value = index + length
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                if (nextPosition == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Unlike decodeFromTableA, entries are added and the index advances after the
                // read, so the first entry used is table[index] itself.
                value += table!![index]
                index++
                position = nextPosition
            }
        }

        // Builds a string byte by byte, subtracting each table entry from a running value.
        private fun decodeFromTableF(lengthSeed: Int, valueSeed: Int, indexSeed: Int, out: Array<Any?>) {
            // lengthSeed sets the size to 56 - lengthSeed bytes, so 45 gives 11 and 41 gives 15.
            // indexSeed 39 makes the first subtracted entry table[44], because the index is
            // incremented before each byte is written.
            var index = indexSeed + 4
            var value = valueSeed + 69
            val table = encodedBytesF
            val result = ByteArray(56 - lengthSeed)
            val lastPosition = 55 - lengthSeed
            var position: Int
            if (table == null) {
                position = 0
                value = index + -lastPosition
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                // The end test compares position with lastPosition before incrementing it, so
                // lastPosition + 1 bytes are written and the final byte needs no table read.
                if (position == lastPosition) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                position++
                value += -table!![index]
            }
        }

        // Builds a string byte by byte, subtracting each table entry from a running value.
        private fun decodeFromTableI(indexSeed: Int, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // lastPosition is 4 * lengthSeed, so the result has 4 * lengthSeed + 1 bytes. The
            // three calls in decodeCharTable and decodeByteTable all pass lengthSeed 0, which
            // gives one byte built from valueSeed alone with no table entry read.
            var value = valueSeed * 2 + 68
            var index = 4 - indexSeed * 2
            val lastPosition = lengthSeed * 4
            val table: ByteArray? = encodedBytesI
            val result = ByteArray(lastPosition + 1)
            var position: Int
            // With no table, the first byte is value - index and reading starts one entry further
            // on.
            if (table == null) {
                var nextIndex = index
                nextIndex++
                position = 0
                value = -index + value
                index = nextIndex
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val nextPosition = position + 1
                if (position == lastPosition) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val entry = table!![index]
                index++
                position = nextPosition
                value = -entry + value
            }
        }

        /**
         * Sets sessionChars and sessionSeed and writes flowCounterNext twice from the same
         * starting flowCounter, so only the second value (flowCounter + 73) remains. For example,
         * with flowCounter 78 left by initEncodedBytes, flowCounterNext ends at 151 % 128 = 23.
         */
        @JvmStatic
        internal fun initSessionChars() {
            val zero = 2 % 2
            val current = flowCounter
            val step = current + 109
            flowCounterNext = step % 128
            val parity = step % 2
            sessionChars = charArrayOf()
            sessionSeed = 7005905275725456303L
            val nextStep = current + 73
            flowCounterNext = nextStep % 128
            if (nextStep % 2 == 0) {
                val failure = 49 / 0
            }
        }

        private var classCounter = 0
        private var index12: Int = 0
        private var index13: Int = 0
        private var encodedShorts: ShortArray? = null

        /**
         * Builds a string by looking up chars in charBufferH8. The table is first mapped entry by
         * entry through a cached reflective call, and a shift is fetched from b(activityOffset).
         * Each output char is then table[index] - shift, with the indexes taken from one source
         * array read back to front and offset by i. execFlagA and execFlagB choose which source is
         * used, and that source must be non-null or its !! throws.
         */
        private fun decodeCharTable(charArray: CharArray?, byteArray: ByteArray?, intArray: IntArray?, i: Int, attributeNames: Array<Any?>) {
            2 % 2
            val locationUtils = locationToMap()
            var localCharArray = charBufferH8
            if (localCharArray != null) {
                val step = index12 + 101
                index13 = step % 128
                step % 2
                // The mapped copy is used only for this call; charBufferH8 keeps its original
                // entries for the next call.
                val length = localCharArray.size
                val charArrayMemory = CharArray(length)
                for (k in 0 until length) {
                    val ch = localCharArray[k]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(ch.code)
                        // Reflective lookups are cached by key
                        var method = RNFusedLocationModule.methodCache.get(-539841792)
                        if (method == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = RNFusedLocationModule.resolveClass(49
                                    - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                    (TextUtils.indexOf("", "", 0, 0) + 15409).toChar(),
                                    1630 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            // lengthSeed 0 makes this method name one byte long, so
                            // decodeFromTableI reads no entry of encodedBytesI for it.
                            decodeFromTableI(b.toInt(), b1, (b1.toInt() or 0x10).toByte(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            RNFusedLocationModule.methodCache.put(-539841792, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (localThrowable: Throwable) {
                        throw localThrowable.cause ?: localThrowable
                    }
                    charArrayMemory[k] = charValue
                }
                localCharArray = charArrayMemory
            }
            val offset = activityOffset
            val shift: Int
            try {
                val args = arrayOf<Any?>(offset)
                var method = RNFusedLocationModule.methodCache.get(919306040)
                if (method == null) {
                    method = (RNFusedLocationModule.resolveClass(View.combineMeasuredStates(0, 0) + 24,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 28583).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 118) as Class<*>).getMethod("b", Int::class.javaPrimitiveType)
                    RNFusedLocationModule.methodCache.put(919306040, method)
                }
                // The shift is computed anew on every call; only the Method lookup is cached,
                // under 919306040.
                shift = (method as Method).invoke(null, *args) as Int
            } catch (localThrowable: Throwable) {
                throw localThrowable.cause ?: localThrowable
            }
            if (execFlagA) {
                val step = index12 + 71
                index13 = step % 128
                step % 2
                locationUtils.length = byteArray!!.size
                val charArrayMemory = CharArray(locationUtils.length)
                locationUtils.index = 0
                while (locationUtils.index < locationUtils.length) {
                    // Indexes come from the byte array read back to front, plus i. For example,
                    // with i = 127 and a last byte of -125, the first output char is table[2] -
                    // shift. An index outside the table throws ArrayIndexOutOfBoundsException.
                    charArrayMemory[locationUtils.index] =
                            localCharArray!![byteArray[locationUtils.length - 1 - locationUtils.index] + i] - shift
                    // Nothing in this method advances locationUtils.index inside the loop; the
                    // loop ends only once its value has reached length after the call to e, which
                    // receives locationUtils twice.
                    try {
                        val args = arrayOf<Any?>(locationUtils, locationUtils)
                        var method = RNFusedLocationModule.methodCache.get(-283537815)
                        if (method == null) {
                            method = (RNFusedLocationModule.resolveClass(TextUtils.indexOf("", "", 0, 0) + 28,
                                    (ExpandableListView.getPackedPositionChild(0L) + 45681).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 183) as Class<*>)
                                    .getMethod("e", Any::class.java, Any::class.java)
                            RNFusedLocationModule.methodCache.put(-283537815, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (localThrowable: Throwable) {
                        throw localThrowable.cause ?: localThrowable
                    }
                }
                val out = String(charArrayMemory)
                val next = index13 + 97
                index12 = next % 128
                next % 2
                attributeNames[0] = out
                return
            }
            if (execFlagB) {
                locationUtils.length = charArray!!.size
                val charArrayMemory = CharArray(locationUtils.length)
                locationUtils.index = 0
                while (locationUtils.index < locationUtils.length) {
                    // The charArray path subtracts i from each char code instead of adding it, so
                    // the same table index needs an offset of the opposite sign.
                    charArrayMemory[locationUtils.index] =
                            localCharArray!![charArray[locationUtils.length - 1 - locationUtils.index].code - i] - shift
                    try {
                        val args = arrayOf<Any?>(locationUtils, locationUtils)
                        var method = RNFusedLocationModule.methodCache.get(-283537815)
                        if (method == null) {
                            method = (RNFusedLocationModule.resolveClass(28 - Color.red(0),
                                    (45680 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 182) as Class<*>)
                                    .getMethod("e", Any::class.java, Any::class.java)
                            RNFusedLocationModule.methodCache.put(-283537815, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (localThrowable: Throwable) {
                        throw localThrowable.cause ?: localThrowable
                    }
                }
                val out = String(charArrayMemory)
                val next = index13 + 101
                index12 = next % 128
                next % 2
                attributeNames[0] = out
                return
            }
            // Fallback path over intArray, also read back to front minus i. Here the loop advances
            // the index itself instead of relying on a reflective call.
            var position = 0
            locationUtils.length = intArray!!.size
            val charArrayMemory = CharArray(locationUtils.length)
            while (true) {
                locationUtils.index = position
                if (locationUtils.index >= locationUtils.length) {
                    break
                }
                val step = index13 + 73
                index12 = step % 128
                step % 2
                charArrayMemory[locationUtils.index] =
                        localCharArray!![intArray[locationUtils.length - 1 - locationUtils.index] - i] - shift
                position = locationUtils.index + 1
            }
            attributeNames[0] = String(charArrayMemory)
        }

        /**
         * Builds a string from byteBufferL, or from encodedShorts when that is null. The Int
         * returned by A(i, counterS) serves as the char count, and a count of -1 makes the method
         * derive the count from its tables. After a call through a method whose name
         * decodeFromTableI builds, samplingrate.current is appended as the first char, and each
         * further char is the previous one combined with a table entry, s and b.
         */
        private fun decodeByteTable(i: Int, i1: Int, i2: Int, b: Byte, s: Short, attributeNames: Array<Any?>) {
            2 % 2
            val samplingrate = LocationUtils1()
            val neighboursCellLocation = StringBuilder()
            val dcsbits = counterS
            var count: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = dcsbits
                args[0] = i
                var method = RNFusedLocationModule.methodCache.get(1503128017)
                if (method == null) {
                    val classIndex = 15 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val minVolume = AudioTrack.getMinVolume()
                    method = (RNFusedLocationModule.resolveClass(classIndex,
                            (14798 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            85 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>)
                            .getMethod("A", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RNFusedLocationModule.methodCache.put(1503128017, method)
                }
                count = (method as Method).invoke(null, *args) as Int
            } catch (localThrowable: Throwable) {
                throw localThrowable.cause ?: localThrowable
            }
            val computed: Int
            // A count of -1 sets computed to 1, which makes the count come from the tables and
            // adds 1 to the start index. Any other count is used as is, and a count of 0 or less
            // yields an empty string.
            if (count == -1) {
                computed = 1
            } else {
                computed = 0
            }
            // No stored length: derive it from the tables
            if (computed != 0) {
                var bytes = byteBufferL
                // The mapped copy is local to this call. The reads below use byteBufferL itself,
                // so bytes only tells whether that table exists.
                if (bytes != null) {
                    val length = bytes.size
                    val copy = ByteArray(length)
                    for (k in 0 until length) {
                        val value = bytes[k]
                        val byteValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = RNFusedLocationModule.methodCache.get(-137655449)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 23
                                val c = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val cls = RNFusedLocationModule.resolveClass(classIndex, c,
                                        2021 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                                val b2: Byte = 0
                                val b3: Byte = b2
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeFromTableI(b2.toInt(), b3, b3, nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                RNFusedLocationModule.methodCache.put(-137655449, method)
                            }
                            byteValue = (method as Method).invoke(null, *args) as Byte
                        } catch (localThrowable: Throwable) {
                            throw localThrowable.cause ?: localThrowable
                        }
                        copy[k] = byteValue
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    // index13 + 125 picks one of two ways to turn the table byte into the count.
                    // Both first call A(i2, counterR) to get the position.
                    val step = index13 + 125
                    index12 = step % 128
                    val value: Int
                    if (step % 2 != 0) {
                        val table = byteBufferL
                        val offsetKey = counterR
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKey
                            args[0] = i2
                            var method = RNFusedLocationModule.methodCache.get(1503128017)
                            if (method == null) {
                                method = (RNFusedLocationModule.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                        shr 16) + 15,
                                        (14797 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                        TextUtils.indexOf("", "", 0) + 85) as Class<*>)
                                        .getMethod("A", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                RNFusedLocationModule.methodCache.put(1503128017, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (localThrowable: Throwable) {
                            throw localThrowable.cause ?: localThrowable
                        }
                        value = (table!![position] / 1505717348263290990L).toInt().toByte() %
                                (counterS.toLong() xor 0x14e561f35b60686eL).toInt()
                    } else {
                        val table = byteBufferL
                        val offsetKey = counterR
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = offsetKey
                            args[0] = i2
                            var method = RNFusedLocationModule.methodCache.get(1503128017)
                            if (method == null) {
                                method = (RNFusedLocationModule.resolveClass((ViewConfiguration.getPressedStateDuration()
                                        shr 16) + 15, (14797 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                        TextUtils.indexOf("", "", 0) + 85) as Class<*>)
                                        .getMethod("A", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                RNFusedLocationModule.methodCache.put(1503128017, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (localThrowable: Throwable) {
                            throw localThrowable.cause ?: localThrowable
                        }
                        value = (table!![position].toLong() xor 0x14e561f35b60686eL).toInt().toByte() +
                                (counterS.toLong() xor 0x14e561f35b60686eL).toInt()
                    }
                    // In both branches the count is value.toByte(), so a derived count always lies
                    // in -128..127.
                    count = value.toByte().toInt()
                } else {
                    // Without byteBufferL, the count is read from encodedShorts at i2 shifted by
                    // the masked counterR, combined with the masked counterS, and cut to a Short.
                    count = ((encodedShorts!![i2 + (counterR.toLong() xor 0x14e561f35b60686eL).toInt()].toLong()
                            xor 0x14e561f35b60686eL).toInt().toShort() +
                            (counterS.toLong() xor 0x14e561f35b60686eL).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                var step = index13
                val next = step + 77
                index12 = next % 128
                next % 2
                // The start position is i2 + count - 2 plus the masked counterR, plus 1 when the
                // count was derived. For example, i2 = 10, count = 5 and a masked counterR of 0
                // give 13, or 14 for a derived count.
                val start = i2 + count - 2 + (counterR.toLong() xor 0x14e561f35b60686eL).toInt()
                val adjust: Int
                if ((computed xor 1) != 0) {
                    adjust = 0
                } else {
                    step += 59
                    index12 = step % 128
                    step % 2
                    adjust = 1
                }
                samplingrate.index = start + adjust
                val qValue = counterQ
                val result: Any?
                try {
                    // The arguments go in the order samplingrate, i1, counterQ and the
                    // StringBuilder, matching the Any, int, int, Any signature looked up for the
                    // method.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = neighboursCellLocation
                    args[2] = qValue
                    args[1] = i1
                    args[0] = samplingrate
                    var method = RNFusedLocationModule.methodCache.get(1803158574)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = RNFusedLocationModule.resolveClass((if (convertQuartSecToDecDegrees > 0.0)
                            1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 52,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 1731) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeFromTableI(b1.toInt(), b2, (b2.toInt() or 0x1b).toByte(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        RNFusedLocationModule.methodCache.put(1803158574, method)
                    }
                    result = (method as Method).invoke(null, *args)
                } catch (localThrowable: Throwable) {
                    throw localThrowable.cause ?: localThrowable
                }
                (result as StringBuilder).append(samplingrate.current)
                samplingrate.previous = samplingrate.current
                var bytes = byteBufferL
                // The xored copy again only decides hasBytes; the loop reads byteBufferL directly.
                if (bytes != null) {
                    val length = bytes.size
                    val copy = ByteArray(length)
                    for (k in 0 until length) {
                        val counterStep = index12 + 29
                        index13 = counterStep % 128
                        counterStep % 2
                        copy[k] = (bytes[k].toLong() xor 0x14e561f35b60686eL).toInt().toByte()
                    }
                    bytes = copy
                }
                val hasBytes = if (bytes != null) 1 else 0
                samplingrate.counter = 1
                // counter runs from 1 to count - 1, so the loop adds count - 1 chars after the
                // first. For example, with count 3 it runs for counter 1 and 2.
                while (samplingrate.counter < count) {
                    if (hasBytes != 0) {
                        val counterStep = index12 + 91
                        index13 = counterStep % 128
                        val code: Int
                        // On the even branch the index is halved for the next read, and the new
                        // char is previous modulo the mixed byte. On the odd branch the index
                        // steps down by one, and the mixed byte is added. The modulo throws
                        // ArithmeticException when that mixed byte is 0.
                        if (counterStep % 2 == 0) {
                            val table = byteBufferL
                            val current = samplingrate.index
                            samplingrate.index = current shr 1
                            val b1 = (table!![current] - 1505717348263290990L).toInt().toByte()
                            code = samplingrate.previous.code % ((b1 * s).toByte().toInt() xor b.toInt())
                        } else {
                            val b1 = (byteBufferL!![samplingrate.index--].toLong() xor 0x14e561f35b60686eL).toInt().toByte()
                            code = samplingrate.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())
                        }
                        samplingrate.current = code.toChar()
                    } else {
                        // Shorts path: the entry is xored with the mask, added to s, cut to a
                        // Short, xored with b, and added to the previous code. For example,
                        // previous 100, an unmasked entry of 5, s = -54 and b = 0 give 100 + (-49)
                        // = 51.
                        val s3 = (encodedShorts!![samplingrate.index--].toLong() xor 0x14e561f35b60686eL).toInt().toShort()
                        samplingrate.current = (samplingrate.previous.code + ((s3 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    neighboursCellLocation.append(samplingrate.current)
                    samplingrate.previous = samplingrate.current
                    samplingrate.counter++
                    val loopStep = index13 + 25
                    index12 = loopStep % 128
                    loopStep % 2
                }
            }
            // The string is written even when no chars were added, which leaves an empty string in
            // attributeNames[0].
            attributeNames[0] = neighboursCellLocation.toString()
        }

        /**
         * Stepped by onPause and onResume around their context steps. The init block resets
         * counterA to 0 and counterB to 1.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var counterC: Int = 0

        @JvmStatic
        private var EXC8CAQJWWOPMBX = false
        /**
         * branchCounter and branchState are stepped by onCreate's stage code, and each update is
         * derived from the other.
         */
        @JvmStatic
        private var branchCounter = 0
        @JvmStatic
        private var branchState = 0
        @JvmStatic
        private var AcessoBioListener = 0
        @JvmStatic
        private var AskPermissionActivity = 0

        // Runs after every table and counter above has its first value.
        init {
            // The three helpers run in this order. initEncodedBytes and initSessionChars each step
            // the flow counters from the values the previous call left behind.
            initStaticFields()
            initEncodedBytes()
            counterA = 0
            counterB = 1
            acessoBioListenerIndex = 0
            askPermissionIndex = 1
            initSessionChars()

            // The companion instance is created through a cached constructor lookup.
            val args = arrayOf<Any?>(null)
            val created: Any = try {
                // The constructor taking a DefaultConstructorMarker is looked up once and cached
                // under -1979949345 in onErrorAcessoBio.DocumentXActivity. The single null
                // argument fills that marker parameter.
                var constructor: Any? = onErrorAcessoBio.DocumentXActivity.get(-1979949345)
                if (constructor == null) {
                    constructor = (onErrorAcessoBio.onErrorAcessoBio(
                        102 - Color.red(0),
                        ExpandableListView.getPackedPositionType(0L) + 82,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>).getDeclaredConstructor(DefaultConstructorMarker::class.java)
                    onErrorAcessoBio.DocumentXActivity.put(-1979949345, constructor)
                } else {
                    val next = callCounterB + 1
                    callCounterA = next % 128
                    if (next % 2 == 0) {
                        val unused = 2 % 2
                    }
                }
                (constructor as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                // As elsewhere, the cause of an invocation failure is rethrown. An exception here
                // makes the companion's initialisation fail, and later uses of the class fail
                // along with it.
                val cause: Throwable? = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Companion is assigned only after the constructor call succeeds, so it is never left
            // holding a partial result.
            Companion = created

            // askPermissionIndex is 1 at this point, so the step is 74, which is even, and the
            // inner branch is skipped on this first run.
            val step = askPermissionIndex + 73
            acessoBioListenerIndex = step % 128
            if (step % 2 != 0) {
                val nextStep = callCounterA + 59
                callCounterB = nextStep % 128
                val marker = if (nextStep % 2 == 0) 55 else 47
                val unused = 2 % 2
                if (marker == 47) {
                    (null as Any).hashCode()
                    throw NullPointerException()
                }
            }
        }

        // The char decoder that the instance calls for its permission name is in none of the pieces; the
        // table it would read (sessionChars) is blank in the first commit, so there is nothing to decode.
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            throw IllegalStateException("blank decoder table (sessionChars: " + sessionChars?.size + " chars)")
        }

        // Hands a caught Throwable back to be thrown again unchanged.
        private fun rethrow(thrown: Throwable): Throwable = thrown
    }
}
