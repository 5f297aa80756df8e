/*
 * Holds a record of string, long and boolean values that Gson can fill from the JSON keys named in
 * each @SerializedName, and exposes a few of them through getters plus equals, hashCode and
 * toString. The getters, equals and toString always step two companion counters, accessStep and
 * accessPhase, modulo 128, and hashCode steps them on some branches, so these members share one
 * piece of static state across all instances. toString builds a label for every field through two
 * private decoders, decodeBlocks and decodeChars, whose inner steps are methods found by
 * reflection and cached in ReflectCache.methods. buildName turns entries of the companion byte
 * table into names for some of those lookups. The companion init must run before any decoder,
 * because it sets the table, key schedule and seeds they read.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Equality, hashing and toString all walk the 43 fields in one fixed order that starts iat, fp,
 * fms, key, type, name and differs from the declaration order below, so a new field has to be
 * added to all three to be covered consistently.
 */
class OzLivenessSDKExtra {
    /**
     * Long fields default to 0, booleans to false and String fields to null, so a key missing from
     * the JSON leaves that declared default in place.
     */
    @SerializedName(value = "iat")
    private val iat: Long = 0

    @SerializedName(value = "name")
    private val name: String? = null

    @SerializedName(value = "on")
    private val on: String? = null

    @SerializedName(value = "company")
    private val company: String? = null

    @SerializedName(value = "email")
    private val email: String? = null

    @SerializedName(value = "oa")
    private val oa: String? = null

    @SerializedName(value = "os")
    private val os: String? = null

    @SerializedName(value = "aa")
    private val aa: Long = 0

    @SerializedName(value = "ta")
    private val ta: Long = 0

    @SerializedName(value = "ld")
    private val ld: Long = 0

    @SerializedName(value = "ls")
    private val ls: String? = null

    /**
     * Read by isSuspended; in hashCode it contributes 1 or 0 rather than a Boolean hash.
     */
    @SerializedName(value = "suspended")
    private val suspended = false

    @SerializedName(value = "dcv")
    private val dcv = false

    @SerializedName(value = "pmd")
    private val pmd: String? = null

    /**
     * The only String field whose null value hashCode accepts; every other String field must be
     * non-null before hashCode is called.
     */
    @SerializedName(value = "lmd")
    private val lmd: String? = null

    @SerializedName(value = "lma")
    private val lma: String? = null

    @SerializedName(value = "umd")
    private val umd: String? = null

    @SerializedName(value = "amd")
    private val amd: String? = null

    @SerializedName(value = "ama")
    private val ama: String? = null

    @SerializedName(value = "mp")
    private val mp: String? = null

    @SerializedName(value = "ssi")
    private val ssi: Long = 0

    @SerializedName(value = "aco")
    private val aco: Long = 0

    /**
     * The JSON key differs from the Kotlin name, so renaming this property does not change the
     * serialized key.
     */
    @SerializedName(value = "token_usage")
    private val tokenUsage: String? = null

    @SerializedName(value = "fc")
    private val fc: Long = 0

    @SerializedName(value = "orv")
    private val orv: Long = 0

    @SerializedName(value = "offline")
    private val offline = false

    @SerializedName(value = "accountid")
    private val accountid: String? = null

    @SerializedName(value = "pid")
    private val pid: String? = null

    @SerializedName(value = "lid")
    private val lid: String? = null

    @SerializedName(value = "aid")
    private val aid: String? = null

    @SerializedName(value = "lcat")
    private val lcat: Long = 0

    /**
     * Exposed through readEat rather than read directly in getEat.
     */
    @SerializedName(value = "eat")
    private val eat: Long = 0

    @SerializedName(value = "leat")
    private val leat: Long = 0

    @SerializedName(value = "laat")
    private val laat: Long = 0

    @SerializedName(value = "ssgpeat")
    private val ssgpeat: Long = 0

    @SerializedName(value = "marv")
    private val marv: String? = null

    @SerializedName(value = "pvff")
    private val pvff: String? = null

    @SerializedName(value = "pvn")
    private val pvn: String? = null

    @SerializedName(value = "pvdn")
    private val pvdn: String? = null

    @SerializedName(value = "key")
    private val key: String? = null

    @SerializedName(value = "type")
    private val type: String? = null

    @SerializedName(value = "fp")
    private val fp: String? = null

    @SerializedName(value = "fms")
    private val fms: String? = null

    fun getIat(): Long {
        // Reads accessStep once and writes accessPhase twice from that snapshot; from the initial
        // accessStep of 0, accessPhase ends at 63 and iat is returned unchanged.
        val step = accessStep
        accessPhase = (step + 65) % 128
        val value = iat
        accessPhase = (step + 63) % 128
        return value
    }

    /**
     * Sets accessStep from accessPhase + 51 and throws NullPointerException when that unreduced
     * sum is odd. From the initial accessPhase of 1 the sum is 52, which is even, so accessStep
     * becomes 52 and suspended is returned.
     */
    fun isSuspended(): Boolean {
        val phase = accessPhase
        accessStep = (phase + 13) % 128
        val value = suspended
        val next = phase + 51
        accessStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Chains two updates: accessStep = (accessPhase + 27) % 128, then accessPhase = (that + 35) %
     * 128, throwing NullPointerException when the unreduced second sum is even. From accessPhase 1
     * the step is 28 and the sum 63 is odd, so accessPhase becomes 63 and lmd is returned.
     */
    fun getLmd(): String? {
        val step = (accessPhase + 27) % 128
        accessStep = step
        val value = lmd
        val next = step + 35
        accessPhase = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Only accessStep changes here. With accessPhase 1 the sum is 16, which is even, so the else
     * branch returns lma; an odd sum reads lma and then throws ArithmeticException instead of
     * returning it.
     */
    fun getLma(): String? {
        val next = accessPhase + 15
        accessStep = next % 128
        val value: String?
        if (next % 2 != 0) {
            value = lma
            throw ArithmeticException("/ by zero")
        } else {
            value = lma
        }
        return value
    }

    /**
     * accessStep is written twice from the same accessPhase snapshot, the second write replacing
     * the first. From accessPhase 1 the final sum is 108, which is even, so aid is returned and
     * accessStep ends at 108.
     */
    fun getAid(): String? {
        val phase = accessPhase
        accessStep = (phase + 67) % 128
        val value = aid
        val next = phase + 107
        accessStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getEat(): Long {
        // Routes through the companion readEat with this wrapped in a one-element array; readEat
        // reads only args[0] and returns the boxed eat, which this cast unboxes back to Long.
        return readEat(arrayOf<Any?>(this), 1573263428, -1573263428, System.identityHashCode(this)) as Long
    }

    /**
     * Compares fields one at a time in a fixed order, and most mismatch branches return false at
     * once, so later fields are never read once an earlier one differs. String comparisons use
     * Kotlin's null-safe !=, so two null values count as equal. Several mismatch branches also
     * step the access counters before returning.
     */
    override fun equals(o: Any?): Boolean {
        // Runs before the identity check, so even comparing an object with itself moves
        // accessPhase.
        accessPhase = (accessStep + 65) % 128
        if (this === o) return true
        // Any other type, including null, is unequal; the smart cast lets the branches below read
        // the other object's private fields.
        if (o !is io.unico.internal.OzLivenessSDKExtra) return false
        val other = o
        // The chain starts with iat and then fp, fms, key and type, the same order hashCode folds
        // the fields in.
        return if (iat != other.iat) {
            false
        } else if (fp != other.fp) {
            false
        } else if (fms != other.fms) {
            false
        } else if (key != other.key) {
            false
        } else if (type != other.type) {
            accessPhase = (accessStep + 81) % 128
            false
        } else if (name != other.name) {
            false
        } else if (email != other.email) {
            false
        } else if (company != other.company) {
            false
        } else if (on != other.on) {
            false
        } else if (oa != other.oa) {
            false
        } else if (os != other.os) {
            false
        } else if (aa != other.aa) {
            accessStep = (accessPhase + 53) % 128
            false
        } else if (ta != other.ta) {
            false
        } else if (ld != other.ld) {
            false
        } else if (ls != other.ls) {
            accessPhase = (accessStep + 79) % 128
            false
        } else if (suspended != other.suspended) {
            false
        } else if (dcv != other.dcv) {
            false
        } else if (pmd != other.pmd) {
            false
        } else if (lmd != other.lmd) {
            false
        } else if (lma != other.lma) {
            false
        } else if (umd != other.umd) {
            false
        } else if (amd != other.amd) {
            false
        } else if (ama != other.ama) {
            accessStep = (accessPhase + 75) % 128
            false
        } else if (mp != other.mp) {
            false
        } else if (ssi != other.ssi) {
            false
        } else if (aco != other.aco) {
            false
        } else if (tokenUsage != other.tokenUsage) {
            false
        } else if (fc != other.fc) {
            accessPhase = (accessStep + 75) % 128
            false
        } else if (orv != other.orv) {
            false
        } else if (offline != other.offline) {
            false
        } else if (accountid != other.accountid) {
            false
        } else if (pid != other.pid) {
            val next = accessPhase + 61
            accessStep = next % 128
            next % 2 != 0
        } else if (lid != other.lid) {
            accessPhase = (accessStep + 101) % 128
            false
        } else if (aid != other.aid) {
            val next = accessStep + 83
            accessPhase = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            false
        } else if (lcat != other.lcat) {
            false
        } else if (eat != other.eat) {
            accessStep = (accessPhase + 41) % 128
            false
        } else if (leat != other.leat) {
            false
        } else if (laat != other.laat) {
            false
        } else if (ssgpeat != other.ssgpeat) {
            false
        } else if (marv != other.marv) {
            false
        } else if (pvff != other.pvff) {
            false
        } else if (pvn != other.pvn) {
            false
        } else {
            // Reached only when every earlier field matched, so the result now rests on pvdn
            // alone.
            pvdn == other.pvdn
        }
    }

    /**
     * Folds 43 per-field hashes with the multiply-by-31-and-add pattern, in the same field order
     * equals uses.
     */
    override fun hashCode(): Int {
        // For a Long this is (value xor (value ushr 32)).toInt(); for example 5L hashes to 5,
        // while a value set only above bit 31 still changes the hash through the xor.
        val num1 = iat.hashCode()
        // Every String field here except lma is dereferenced with !!, so hashCode throws
        // NullPointerException if any of them is null, for instance when its JSON key was absent
        // and the field kept its null default.
        val num2 = fp!!.hashCode()
        val num3 = fms!!.hashCode()
        val num4 = key!!.hashCode()
        val num5 = type!!.hashCode()
        val num6 = name!!.hashCode()
        val num7 = email!!.hashCode()
        val num8 = company!!.hashCode()
        val num9 = on!!.hashCode()
        val num10 = oa!!.hashCode()
        val num11 = os!!.hashCode()
        val num12 = aa.hashCode()
        val num13 = ta.hashCode()

        val num14 = ld.hashCode()
        val num15 = ls!!.hashCode()
        // Booleans contribute 1 for true and 0 for false instead of Boolean.hashCode.
        var num16 = if (suspended) 1 else 0
        // The marker of 82 or 59 only decides whether accessPhase is stepped; num16 stays 1
        // whenever suspended is true.
        val marker = if (num16 != 0) 82 else 59
        if (marker == 82) {
            accessPhase = (accessStep + 23) % 128
            num16 = 1
        }
        var num17 = if (dcv) 1 else 0
        if (num17 != 0) {
            accessPhase = (accessStep + 3) % 128
            num17 = 1
        }
        val num18 = pmd!!.hashCode()
        val num19 = lmd!!.hashCode()
        // A null lma contributes 0 and also steps accessStep; a non-null one contributes its
        // String hash.
        val num20 = if (lma == null) {
            accessStep = (accessPhase + 95) % 128
            0
        } else {
            lma.hashCode()
        }
        val num21 = umd!!.hashCode()
        val num22 = amd!!.hashCode()
        val num23 = ama!!.hashCode()
        val num24 = mp!!.hashCode()
        val num25 = ssi.hashCode()
        val num26 = aco.hashCode()
        val num27 = tokenUsage!!.hashCode()
        val num28 = fc.hashCode()
        val num29 = orv.hashCode()
        // Same 1 or 0 encoding as the other booleans, with accessStep stepped only on true.
        val num30 = if (offline) {
            accessStep = (accessPhase + 15) % 128
            1
        } else {
            0
        }
        val num31 = accountid!!.hashCode()
        val num32 = pid!!.hashCode()
        val num33 = lid!!.hashCode()
        val num34 = aid!!.hashCode()
        val num35 = lcat.hashCode()
        val num36 = eat.hashCode()
        val num37 = leat.hashCode()
        val num38 = laat.hashCode()
        val num39 = ssgpeat.hashCode()
        val num40 = marv!!.hashCode()
        val num41 = pvff!!.hashCode()
        val num42 = pvn!!.hashCode()
        val num43 = pvdn!!.hashCode()

        // Each step multiplies the running value by 31 and adds the next field hash, with Int
        // overflow wrapping silently. For first hashes 2 and 3 the start is 2 * 31 + 3 = 65, and
        // the third field then gives 65 * 31 plus its own hash.
        return (((((((((((((((((((((((((((((((((((((((((num1 * 31 + num2) * 31 + num3) * 31 +
                num4) * 31 + num5) * 31 + num6) * 31 + num7) * 31 + num8) * 31 + num9) * 31 + num10) * 31 +
                num11) * 31 + num12) * 31 + num13) * 31 + num14) * 31 + num15) * 31 +
                num16) * 31 + num17) * 31 + num18) * 31 + num19) * 31 + num20) * 31 + num21) * 31 + num22) * 31 +
                num23) * 31 + num24) * 31 + num25) * 31 + num26) * 31 + num27) * 31 + num28) * 31 + num29) * 31 +
                num30) * 31 + num31) * 31 + num32) * 31 + num33) * 31 + num34) * 31 + num35) * 31 + num36) * 31 +
                num37) * 31 + num38) * 31 + num39) * 31 + num40) * 31 + num41) * 31 + num42) * 31 +
                num43
    }

    /**
     * Produces one string that alternates a label and a field value for all 43 fields, in the same
     * order as equals. Each label comes from decodeBlocks or decodeChars writing into a one-slot
     * out array, which is then cast to String and interned; a decoder that leaves the slot null
     * makes that cast throw. The integer and char arguments are computed through Android framework
     * calls on every invocation.
     */
    override fun toString(): String {
        // The out array lets a decoder hand back its String without a return value; slot 0 is the
        // only one read.
        val beforeIatOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 26, beforeIatOut)
        // intern returns the pooled canonical instance, so repeated toString calls share one
        // String object per distinct label.
        val beforeIat = (beforeIatOut[0] as String).intern()

        val beforeFpOut = arrayOfNulls<Any>(1)
        decodeChars((25712 - Color.argb(0, 0, 0, 0)).toChar(), "", (KeyEvent.getMaxKeyCode() shr 16) - 1274818890,
                "\u0000\u0000\u0000\u0000", "", beforeFpOut)
        val beforeFp = (beforeFpOut[0] as String).intern()

        val beforeFmsOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), KeyEvent.keyCodeFromString("") + 6, beforeFmsOut)
        val beforeFms = (beforeFmsOut[0] as String).intern()

        val beforeKeyOut = arrayOfNulls<Any>(1)
        decodeChars(((android.os.Process.myPid() shr 22) + 25038).toChar(), "",
                (android.os.Process.getThreadPriority(0) + 20) shr 6, "\u0000\u0000\u0000\u0000", "", beforeKeyOut)
        val beforeKey = (beforeKeyOut[0] as String).intern()

        val beforeTypeOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 6 - android.os.Process.getGidForName(""), beforeTypeOut)
        val beforeType = (beforeTypeOut[0] as String).intern()

        val beforeNameOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 7 - View.resolveSize(0, 0), beforeNameOut)
        val beforeName = (beforeNameOut[0] as String).intern()

        val beforeEmailOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 8 - (ViewConfiguration.getJumpTapTimeout() shr 16), beforeEmailOut)
        val beforeEmail = (beforeEmailOut[0] as String).intern()

        val beforeCompanyOut = arrayOfNulls<Any>(1)
        decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), "", KeyEvent.keyCodeFromString(""),
                "\u0000\u0000\u0000\u0000", "", beforeCompanyOut)
        val beforeCompany = (beforeCompanyOut[0] as String).intern()

        // Only the sign of the thread time, compared three ways against -1, feeds the length
        // argument.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val beforeOnOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 6 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), beforeOnOut)
        val beforeOn = (beforeOnOut[0] as String).intern()

        val beforeOaOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5, beforeOaOut)
        val beforeOa = (beforeOaOut[0] as String).intern()

        val beforeOsOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 4 - ImageFormat.getBitsPerPixel(0), beforeOsOut)
        val beforeOs = (beforeOsOut[0] as String).intern()

        val beforeAaOut = arrayOfNulls<Any>(1)
        decodeChars((TextUtils.indexOf("", "", 0, 0) + 26273).toChar(), "", TextUtils.getTrimmedLength("") + 612142567,
                "\u0000\u0000\u0000\u0000", "", beforeAaOut)
        val beforeAa = (beforeAaOut[0] as String).intern()

        // As with the thread time above, only the sign of this reading reaches the decoder,
        // through a three-way comparison with 0.
        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
        val beforeTaOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 4, beforeTaOut)
        val beforeTa = (beforeTaOut[0] as String).intern()

        val uptime = SystemClock.uptimeMillis()
        val beforeLdOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 6 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), beforeLdOut)
        val beforeLd = (beforeLdOut[0] as String).intern()

        val beforeLsOut = arrayOfNulls<Any>(1)
        decodeChars((61862 - AndroidCharacter.getMirror('0').code).toChar(), "", 1894942572 - Color.argb(0, 0, 0, 0),
                "\u0000\u0000\u0000\u0000", "", beforeLsOut)
        val beforeLs = (beforeLsOut[0] as String).intern()

        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val beforeSuspendedOut = arrayOfNulls<Any>(1)
        decodeChars((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1).toChar(), "",
                Gravity.getAbsoluteGravity(0, 0), "\u0000\u0000\u0000\u0000", "", beforeSuspendedOut)
        val beforeSuspended = (beforeSuspendedOut[0] as String).intern()

        val beforeDcvOut = arrayOfNulls<Any>(1)
        decodeChars((5606 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), "",
                ViewConfiguration.getKeyRepeatTimeout() shr 16, "\u0000\u0000\u0000\u0000", "", beforeDcvOut)
        val beforeDcv = (beforeDcvOut[0] as String).intern()

        val beforePmdOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), View.resolveSize(0, 0) + 6, beforePmdOut)
        val beforePmd = (beforePmdOut[0] as String).intern()

        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val beforeLmdOut = arrayOfNulls<Any>(1)
        decodeChars(((if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 7519).toChar(), "",
                ViewConfiguration.getKeyRepeatTimeout() shr 16, "\u0000\u0000\u0000\u0000", "", beforeLmdOut)
        val beforeLmd = (beforeLmdOut[0] as String).intern()

        val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val beforeLmaOut = arrayOfNulls<Any>(1)
        decodeChars((9669 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1)).toChar(), "",
                View.resolveSize(0, 0), "\u0000\u0000\u0000\u0000", "", beforeLmaOut)
        val beforeLma = (beforeLmaOut[0] as String).intern()

        val beforeUmdOut = arrayOfNulls<Any>(1)
        decodeChars((16268 - AndroidCharacter.getMirror('0').code).toChar(), "", Drawable.resolveOpacity(0, 0),
                "\u0000\u0000\u0000\u0000", "", beforeUmdOut)
        val beforeUmd = (beforeUmdOut[0] as String).intern()

        val amdDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val amdThreadTime = SystemClock.currentThreadTimeMillis()
        val beforeAmdOut = arrayOfNulls<Any>(1)
        decodeChars((41470 - (if (amdDegrees > 0.0) 1 else if (amdDegrees == 0.0) 0 else -1)).toChar(), "",
                (if (amdThreadTime < -1L) -1 else if (amdThreadTime == -1L) 0 else 1) - 1,
                "\u0000\u0000\u0000\u0000", "", beforeAmdOut)
        val beforeAmd = (beforeAmdOut[0] as String).intern()

        val beforeAmaOut = arrayOfNulls<Any>(1)
        decodeChars((Gravity.getAbsoluteGravity(0, 0) + 49981).toChar(), "", View.MeasureSpec.makeMeasureSpec(0, 0),
                "\u0000\u0000\u0000\u0000", "", beforeAmaOut)
        val beforeAma = (beforeAmaOut[0] as String).intern()

        val mpComplex = TypedValue.complexToFloat(0)
        val beforeMpOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), (if (mpComplex > 0.0f) 1 else if (mpComplex == 0.0f) 0 else -1) + 5, beforeMpOut)
        val beforeMp = (beforeMpOut[0] as String).intern()

        val beforeSsiOut = arrayOfNulls<Any>(1)
        decodeChars(((ViewConfiguration.getTapTimeout() shr 16) + 20872).toChar(), "",
                TextUtils.lastIndexOf("", '0', 0, 0) + 1, "\u0000\u0000\u0000\u0000", "", beforeSsiOut)
        val beforeSsi = (beforeSsiOut[0] as String).intern()

        val acoRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val beforeAcoOut = arrayOfNulls<Any>(1)
        decodeChars((51830 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), "",
                (if (acoRealtimeNanos < 0L) -1 else if (acoRealtimeNanos == 0L) 0 else 1) - 1,
                "\u0000\u0000\u0000\u0000", "", beforeAcoOut)
        val beforeAco = (beforeAcoOut[0] as String).intern()

        val tokenUptime = SystemClock.uptimeMillis()
        val beforeTokenUsageOut = arrayOfNulls<Any>(1)
        decodeChars(((if (tokenUptime < 0L) -1 else if (tokenUptime == 0L) 0 else 1) + 47883).toChar(), "",
                KeyEvent.getDeadChar(0, 0), "\u0000\u0000\u0000\u0000", "", beforeTokenUsageOut)
        val beforeTokenUsage = (beforeTokenUsageOut[0] as String).intern()

        val beforeFcOut = arrayOfNulls<Any>(1)
        decodeChars((Color.argb(0, 0, 0, 0) + 12382).toChar(), "", Gravity.getAbsoluteGravity(0, 0) - 369114623,
                "\u0000\u0000\u0000\u0000", "", beforeFcOut)
        val beforeFc = (beforeFcOut[0] as String).intern()

        val orvComplex = TypedValue.complexToFloat(0)
        val beforeOrvOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), (if (orvComplex > 0.0f) 1 else if (orvComplex == 0.0f) 0 else -1) + 6, beforeOrvOut)
        val beforeOrv = (beforeOrvOut[0] as String).intern()

        val beforeOfflineOut = arrayOfNulls<Any>(1)
        decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), "",
                (android.os.Process.getThreadPriority(0) + 20) shr 6, "\u0000\u0000\u0000\u0000", "", beforeOfflineOut)
        val beforeOffline = (beforeOfflineOut[0] as String).intern()

        val beforeAccountidOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 12 - View.resolveSizeAndState(0, 0, 0), beforeAccountidOut)
        val beforeAccountid = (beforeAccountidOut[0] as String).intern()

        val beforePidOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 6, beforePidOut)
        val beforePid = (beforePidOut[0] as String).intern()

        val lidMask = (64291 - TextUtils.lastIndexOf("", '0')).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val beforeLidOut = arrayOfNulls<Any>(1)
        decodeChars(lidMask, "", 1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                "\u0000\u0000\u0000\u0000", "", beforeLidOut)
        val beforeLid = (beforeLidOut[0] as String).intern()

        val aidComplex = TypedValue.complexToFloat(0)
        val beforeAidOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 6 - (if (aidComplex > 0.0f) 1 else if (aidComplex == 0.0f) 0 else -1), beforeAidOut)
        val beforeAid = (beforeAidOut[0] as String).intern()

        val beforeLcatOut = arrayOfNulls<Any>(1)
        decodeChars((android.os.Process.myPid() shr 22).toChar(), "", (android.os.Process.myPid() shr 22) + 1388426724,
                "\u0000\u0000\u0000\u0000", "", beforeLcatOut)
        val beforeLcat = (beforeLcatOut[0] as String).intern()

        val beforeEatOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 6 - (ViewConfiguration.getTouchSlop() shr 8), beforeEatOut)
        val beforeEat = (beforeEatOut[0] as String).intern()

        val leatGroupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val beforeLeatOut = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getOffsetBefore("", 0).toChar(), "",
                (if (leatGroupPosition < 0L) -1 else if (leatGroupPosition == 0L) 0 else 1) + 26146818,
                "\u0000\u0000\u0000\u0000", "", beforeLeatOut)
        val beforeLeat = (beforeLeatOut[0] as String).intern()

        val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val beforeLaatOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(),
                7 - (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1), beforeLaatOut)
        val beforeLaat = (beforeLaatOut[0] as String).intern()

        val beforeSsgpeatOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 9 - ExpandableListView.getPackedPositionChild(0L), beforeSsgpeatOut)
        val beforeSsgpeat = (beforeSsgpeatOut[0] as String).intern()

        val beforeMarvOut = arrayOfNulls<Any>(1)
        decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), "", (KeyEvent.getMaxKeyCode() shr 16) - 2033909602,
                "\u0000\u0000\u0000\u0000", "", beforeMarvOut)
        val beforeMarv = (beforeMarvOut[0] as String).intern()

        val beforePvffOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7, beforePvffOut)
        val beforePvff = (beforePvffOut[0] as String).intern()

        val beforePvnOut = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), Color.rgb(0, 0, 0) + 16777222, beforePvnOut)
        val beforePvn = (beforePvnOut[0] as String).intern()

        val beforePvdnOut = arrayOfNulls<Any>(1)
        decodeChars((ViewConfiguration.getLongPressTimeout() shr 16).toChar(), "",
                TextUtils.getOffsetAfter("", 0) - 754387365, "\u0000\u0000\u0000\u0000", "", beforePvdnOut)
        val beforePvdn = (beforePvdnOut[0] as String).intern()

        // Null String fields print as the text null and booleans as true or false, because each
        // template slot calls toString on its value.
        val text = "$beforeIat$iat$beforeFp$fp$beforeFms$fms$beforeKey$key$beforeType$type$beforeName$name" +
                "$beforeEmail$email$beforeCompany$company$beforeOn$on$beforeOa$oa$beforeOs$os$beforeAa$aa" +
                "$beforeTa$ta$beforeLd$ld$beforeLs$ls$beforeSuspended$suspended$beforeDcv$dcv$beforePmd$pmd" +
                "$beforeLmd$lmd$beforeLma$lma$beforeUmd$umd$beforeAmd$amd$beforeAma$ama$beforeMp$mp" +
                "$beforeSsi$ssi$beforeAco$aco$beforeTokenUsage$tokenUsage$beforeFc$fc$beforeOrv$orv" +
                "$beforeOffline$offline$beforeAccountid$accountid$beforePid$pid$beforeLid$lid$beforeAid$aid" +
                "$beforeLcat$lcat$beforeEat$eat$beforeLeat$leat$beforeLaat$laat$beforeSsgpeat$ssgpeat" +
                "$beforeMarv$marv$beforePvff$pvff$beforePvn$pvn$beforePvdn$pvdn"
        // The counter is stepped after the text is built, so an exception from any decoder above
        // leaves accessPhase unchanged.
        accessPhase = (accessStep + 71) % 128
        return text
    }

    /**
     * All state below is static and shared by every instance; the decoders step cipherStep and
     * cipherPhase, and the accessors step accessStep and accessPhase.
     */
    companion object {
        /**
         * Byte table read by buildName and set by initNameTable.
         */
        private var nameBytes: ByteArray? = null
        private var nameOffset = 0

        // Counters stepped along the control flow of the decoders and accessors
        private var cipherStep = 0
        /**
         * Every update in this file adds a positive constant to one of these counters and reduces
         * it modulo 128, so from the init values of 0 and 1 they stay within 0..127.
         */
        private var cipherPhase = 0
        private var accessStep = 0
        private var accessPhase = 0

        /**
         * Round-key source for decodeBlocks; both of its key loops read this array and the copy
         * into roundKeys takes its entries from it.
         */
        private var keySchedule: IntArray? = null
        /**
         * These three seeds are each xored with the same 64-bit constant inside decodeChars, and
         * the results are xored into every output char.
         */
        private var xorSeed = 0L
        private var xorSeedInt = 0
        private var xorSeedChar = '\u0000'

        /**
         * Runs once, when the companion is first initialized and before any decoder or accessor
         * reads its state. initNameTable is called first, so nameBytes is non-null by the time
         * buildName checks it.
         */
        init {
            initNameTable()
            cipherStep = 0
            cipherPhase = 1
            accessStep = 0
            accessPhase = 1
            keySchedule = intArrayOf()
            xorSeed = 1858022572277248922L
            xorSeedInt = 1832792986
            xorSeedChar = '\uacb1'
        }

        @JvmStatic
        internal fun initNameTable() {
            // An empty but non-null table makes buildName take its base + 65 branch rather than
            // the null branch.
            nameBytes = byteArrayOf()
            nameOffset = 104
        }

        /**
         * Only args[0] is read, and it must be an OzLivenessSDKExtra or the cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun readEat(args: Array<Any?>, token: Int, inverseToken: Int, identity: Int): Any {
            val extra = args[0] as OzLivenessSDKExtra
            // From the initial accessPhase of 1, accessStep becomes 74 and then accessPhase
            // becomes (74 + 59) % 128 = 5.
            val step = (accessPhase + 73) % 128
            accessStep = step
            val value = extra.eat
            accessPhase = (step + 59) % 128
            // The Long is returned as Any, so it is boxed here and unboxed by the cast in getEat.
            return value
        }

        // Decrypts pairs of packed ints with 16 rounds whose round steps are resolved reflectively
        private fun decodeBlocks(blocks: IntArray, length: Int, out: Array<Any?>) {
            // state carries the current block halves and read position between this function and
            // the reflectively invoked steps, which all receive it as an argument.
            val state = BlockCipherState()
            // Holds one 64-bit block as four 16-bit chars, high half first.
            val pair = CharArray(4)
            // Each int yields two chars, so the output buffer is twice the int count; the final
            // String keeps only its first length chars.
            val decoded = CharArray(blocks.size * 2)
            var keys = keySchedule
            // Both key loops share this cache key, so whichever runs first resolves the method and
            // the other reuses it.
            val cacheKey: Int = 1923097960
            if (keys != null) {
                // Stepped once per call, before any key is transformed.
                cipherPhase = (cipherStep + 1) % 128
                val count = keys.size
                val transformed = IntArray(count)
                var index = 0
                while (index < count) {
                    val raw = keys[index]
                    // Each key goes through a static method found by reflection; invoke returns a
                    // boxed Integer that the cast unboxes.
                    val value = try {
                        // The Method is looked up once and then cached in ReflectCache.methods
                        // under this integer key, so later calls skip class loading and getMethod.
                        var method = ReflectCache.methods.get(cacheKey)
                        if (method == null) {
                            method = (ReflectCache.loadClass(
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 36526).toChar(),
                                    View.getDefaultSize(0, 0) + 100,
                                    34 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectCache.methods.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, raw) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException; rethrowing its cause gives callers the
                        // target's own exception, and the fallback rethrows errors that have no
                        // cause.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                    cipherStep = (cipherPhase + 3) % 128
                }
                keys = transformed
            }
            val count = keys!!.size
            val roundKeys = IntArray(count)
            var source = keySchedule
            if (source != null) {
                val sourceLength = source.size
                val transformed = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val raw = source[index]
                    val value = try {
                        var method = ReflectCache.methods.get(cacheKey)
                        if (method == null) {
                            method = (ReflectCache.loadClass(
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 36527).toChar(),
                                    100 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    33 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectCache.methods.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, raw) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                source = transformed
            }
            // roundKeys receives count transformed keys. The rounds read indices 0..15 and the
            // final whitening reads 16 and 17, so the schedule must hold at least 18 keys.
            System.arraycopy(source, 0, roundKeys, 0, count)
            // state.index counts ints consumed from blocks, and decoded positions are state.index
            // * 2, so the block starting at int 2 lands at chars 4..7.
            state.index = 0
            cipherStep = (cipherPhase + 123) % 128
            // Nothing in this loop body changes state.index except possibly the reflective call at
            // its end, which receives state, so that call must advance it for the loop to finish.
            while (state.index < blocks.size) {
                // Each pair of ints is split into four 16-bit chars and rejoined into two 32-bit
                // halves. blocks[state.index + 1] is also read, so state.index must stop before
                // the last element when blocks has odd length.
                pair[0] = (blocks[state.index] shr 16).toChar()
                pair[1] = blocks[state.index].toChar()
                pair[2] = (blocks[state.index + 1] shr 16).toChar()
                pair[3] = blocks[state.index + 1].toChar()
                state.left = (pair[0].code shl 16) + pair[1].code
                state.right = (pair[2].code shl 16) + pair[3].code
                // reverse runs once before and once after each block's rounds, so when it reverses
                // the array in place roundKeys is back in its original order at the start of every
                // block.
                BlockCipherState.reverse(roundKeys)
                // Each of the sixteen rounds xors the left half with a round key, derives mixed
                // from it, computes a new value reflectively, then moves right into left and the
                // new value into right, so every round replaces one half.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value = try {
                        // A separate cache key from the key-transform step, so the two resolved
                        // methods never overwrite each other in ReflectCache.methods.
                        var method = ReflectCache.methods.get(1053420058)
                        if (method == null) {
                            val owner = ReflectCache.loadClass(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    android.os.Process.getGidForName("") + 772,
                                    52 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                            // first is -1 and second wraps to 0 as a Byte; they become buildName's
                            // offset, base and length factor, and a length factor of 0 yields a
                            // one-byte name.
                            val first = (-1).toByte()
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(first.toShort(), second.toShort(), second, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectCache.methods.put(1053420058, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // After the last round the halves are swapped back, then whitened: right with
                // roundKeys[16] and left with roundKeys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // The first char of each half takes bits 31..16 and the second bits 15..0,
                // mirroring how the halves were assembled from the input.
                pair[0] = (state.left ushr 16).toChar()
                pair[1] = state.left.toChar()
                pair[2] = (state.right ushr 16).toChar()
                pair[3] = state.right.toChar()
                BlockCipherState.reverse(roundKeys)
                // Four chars per block are written at state.index * 2, which lines up only if
                // state.index advances by two ints per block.
                decoded[state.index * 2] = pair[0]
                decoded[state.index * 2 + 1] = pair[1]
                decoded[state.index * 2 + 2] = pair[2]
                decoded[state.index * 2 + 3] = pair[3]
                try {
                    var method = ReflectCache.methods.get(963877930)
                    if (method == null) {
                        method = (ReflectCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                ViewConfiguration.getLongPressTimeout() shr 16,
                                33 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectCache.methods.put(963877930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; length must not exceed decoded's size, or the
            // String constructor throws IndexOutOfBoundsException.
            out[0] = String(decoded, 0, length)
        }

        // Decrypts a char stream, mixing key and seed chars through reflectively resolved steps
        private fun decodeChars(mask: Char, text: String?, offset: Int, keyText: String?, seedText: String?,
                                out: Array<Any?>) {
            // text, keyText and seedText are all dereferenced later with !!, so despite the
            // nullable parameters each must be non-null for the call to complete.
            val seedChars = seedText?.toCharArray()
            val keyChars = keyText?.toCharArray()
            val textChars: CharArray?
            if (text != null) {
                cipherStep = (cipherPhase + 61) % 128
                textChars = text.toCharArray()
            } else {
                textChars = null
            }
            val cursor = CharStreamState()
            val seedLength = seedChars!!.size
            // The loop overwrites entries of mixChars and keyCopy, so it works on these copies
            // rather than on the arrays from the parameters.
            val mixChars = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seedChars, 0, mixChars, 0, seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            // mask alters only seed char 0 and offset only key char 2, so seedText needs at least
            // one char and keyText at least three. toChar keeps the low 16 bits of offset, so an
            // offset of 65537 adds 1.
            mixChars[0] = (mixChars[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
            val textLength = textChars!!.size
            // The output has exactly one char per input char.
            val result = CharArray(textLength)
            cursor.position = 0
            // At each position two reflective calls pick keyIndex and mixIndex from cursor, a
            // third receives cursor with the scaled seed char and the key char, a fourth derives
            // the char stored back into keyCopy, and cursor.carry becomes the new mix char.
            while (cursor.position < textLength) {
                cipherPhase = (cipherStep + 55) % 128
                val keyIndex = try {
                    var method = ReflectCache.methods.get(428235435)
                    if (method == null) {
                        val owner = ReflectCache.loadClass((MotionEvent.axisFromString("") + 1).toChar(),
                                2247 - TextUtils.getOffsetBefore("", 0), Color.blue(0) + 50) as Class<*>
                        // The first table byte is the base passed to buildName, so nameBytes must
                        // hold at least one entry before this lookup.
                        val nameSeed = nameBytes!![0]
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName((-1).toShort(), nameSeed.toShort(), 0.toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectCache.methods.put(428235435, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixIndex = try {
                    var method = ReflectCache.methods.get(-1711647489)
                    if (method == null) {
                        val marker = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 43197).toChar()
                        val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectCache.loadClass(marker,
                                (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 309,
                                32 - View.MeasureSpec.getMode(0)) as Class<*>).getMethod("", Any::class.java)
                        ReflectCache.methods.put(-1711647489, method)
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 cycles through seed indices 0..3, so once text has four or more
                // chars seedText needs at least four; at position 6 the index is 2.
                val current = mixChars[cursor.position % 4]
                val keyChar = keyCopy[keyIndex]
                // The third call returns nothing used here; its only effect this loop can observe
                // is through cursor, whose carry is read after the fourth call.
                try {
                    var method = ReflectCache.methods.get(-990976189)
                    if (method == null) {
                        val marker = (TextUtils.indexOf("", "", 0, 0) + 46516).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = ReflectCache.loadClass(marker,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 2441,
                                38 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                        val nameSeed = (-1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(nameSeed.toShort(), (nameSeed.toInt() and 0x31).toByte().toShort(), 0.toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectCache.methods.put(-990976189, method)
                    }
                    (method as Method).invoke(null, cursor, current.code * 32718, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixChar = mixChars[mixIndex]
                val nextKeyChar = keyCopy[keyIndex]
                val replaced = try {
                    var method = ReflectCache.methods.get(-472419909)
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val uptime = SystemClock.uptimeMillis()
                        val owner = ReflectCache.loadClass(
                                (39440 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).toChar(),
                                2036 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                KeyEvent.keyCodeFromString("") + 35) as Class<*>
                        val nameSeed = (-1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(nameSeed.toShort(), (nameSeed.toInt() and 0x33).toByte().toShort(), 0.toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        ReflectCache.methods.put(-472419909, method)
                    }
                    (method as Method).invoke(null, mixChar.code * 32718, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyCopy[mixIndex] gets the derived char and mixChars[mixIndex] gets cursor.carry
                // cut to a char; the xor below reads that just-written mix char, so this order
                // matters.
                keyCopy[mixIndex] = replaced
                mixChars[mixIndex] = cursor.carry.toChar()
                // The output char is the input char xored with the fresh mix char and with values
                // derived from the three seeds, then cut to 16 bits by toInt().toChar().
                result[cursor.position] = ((textChars[cursor.position].code xor mixChars[mixIndex].code).toLong() xor
                        (xorSeed xor 0x19c905af6d3e339aL) xor
                        (xorSeedInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong() xor
                        (xorSeedChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                // Advancing position here is what ends the loop; the reflective calls read
                // position through cursor, so they see the value for the current char.
                cursor.position++
            }
            val decoded = String(result)
            // Stepped once after the whole stream; an exception from a reflective step skips it
            // along with the write to out.
            cipherStep = (cipherPhase + 3) % 128
            out[0] = decoded
        }

        // Builds a method name for reflective lookup from the name table
        private fun buildName(offset: Short, base: Short, lengthFactor: Byte, out: Array<Any?>) {
            // index starts at offset + 4 and is incremented before each table read, so with offset
            // -1 the entries read are 4, 5, 6 and onward.
            var index = offset + 4
            val table = nameBytes
            // The name has 1 - 3 * lengthFactor bytes: 0 gives one byte and -2 gives seven; a
            // positive lengthFactor makes the size negative, and ByteArray then throws
            // NegativeArraySizeException.
            val scaled = lengthFactor * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            var current: Int
            // Without a table the first byte comes from index plus the scaled length factor; with
            // one it is base + 65, so base 1 gives 66.
            if (table == null) {
                current = index + -last
            } else {
                current = base + 65
            }
            // Each later byte is the previous one minus the next table entry, truncated to a byte,
            // so a one-byte name never reads the table and a null table fails at !! only when a
            // second byte is needed.
            while (true) {
                position++
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so byte
                    // -1 becomes char 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current += -table!![index]
            }
        }
    }
}
