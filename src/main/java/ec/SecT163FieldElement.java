/*
 * Represents an element of a 163-bit field as an array of long limbs and implements the
 * FieldElement operations by handing the limbs to Gf163Ops or LongArrayOps, writing each result
 * into a newly created array that is wrapped in a new instance. Two static counters, branchCounter
 * and branchSeed, are read and rewritten by almost every method, and the parity of their sums
 * chooses between alternative paths. invert first runs a reflective check whose state lives in
 * static fields of looked-up classes. It refreshes that state when a stored stamp is too old, and
 * it returns the product only when two values in the state agree. The private decode helpers
 * rebuild class, method and field names for those reflective calls from byte and char data, and
 * sneakyThrow rethrows whatever the reflection raises.
 */
package ec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Binary operations cast their FieldElement argument to this class, so passing an element of
 * another implementation fails with ClassCastException before any arithmetic runs.
 */
public class SecT163FieldElement extends FieldElement.AbstractFieldElement {

    /**
     * Byte source for decodeMethodName; each output byte after the first subtracts one entry of
     * this array from the previous byte.
     */
    private static final byte[] methodNameData = {};
    /**
     * Only its two low bits are used, as the first seed when decodeText builds the name of its
     * second looked-up method.
     */
    private static final int methodNameShift;
    /**
     * decodeBranchCounter and decodeBranchSeed form a counter pair touched only by decodeText,
     * kept apart from the pair used by the instance methods.
     */
    private static int decodeBranchCounter;
    private static int decodeBranchSeed;
    /**
     * Byte source for decodeMemberName, which names the loader class and method in invert; entries
     * 3 and 36 also serve as the decode seeds.
     */
    private static final byte[] memberNameData;
    private static final int memberNameShift;
    /**
     * Byte source for decodeName; invert reads entry 13 as the seed for every static field name it
     * looks up.
     */
    private static final byte[] fieldNameData;
    private static final int fieldNameShift;
    /**
     * branchCounter and branchSeed are shared by every instance and method. A method adds a
     * constant to one of them, stores the sum modulo 128 in the other and tests the sum's parity,
     * so both stay within 0 to 127. For example, branchSeed 1 in isZero gives 1 + 95 = 96, so
     * branchCounter becomes 96 and the parity is even.
     */
    private static int branchCounter;
    private static int branchSeed;
    /**
     * XORed with a fixed constant to form the unpack key in decodeText, and also passed unchanged
     * to the per-character method there.
     */
    private static long textKey;

    /**
     * Every operation in this class supplies a separate new array as the output argument, so a
     * result never shares this array with its operands.
     */
    protected long[] limbs;

    static {
        // The counter pair starts at 0 and 1; the decode shifts and textKey keep these values for
        // the life of the class.
        methodNameShift = 197;
        decodeBranchCounter = 0;
        decodeBranchSeed = 1;
        memberNameData = new byte[]{};
        memberNameShift = 59;
        fieldNameData = new byte[]{};
        fieldNameShift = 13;
        branchCounter = 0;
        branchSeed = 1;
        textKey = -4905785920297109186L;
    }

    public SecT163FieldElement()
    {
        // Starts from a fresh array made by LongArrayOps.create(), the same allocator every
        // operation uses for its output.
        this.limbs = LongArrayOps.create();
    }

    protected SecT163FieldElement(long[] x)
    {
        // Stores the caller's array itself, so the caller must not change it afterwards; the
        // operations use this constructor to wrap arrays they have just filled.
        this.limbs = x;
    }

    public SecT163FieldElement(BigInteger bigInteger)
    {
        // Accepts only non-null, non-negative values of at most 163 bits; anything else falls
        // through to the exception below. For example, 2^163 - 1 has bitLength 163 and is
        // converted, while 2^163 has bitLength 164 and is rejected.
        if (bigInteger != null && bigInteger.signum() >= 0)
        {
            int next = branchCounter + 31;
            branchSeed = next % 128;
            int branch = next % 2;
            if (bigInteger.bitLength() <= 163)
            {
                // Gf163Ops.fromBigInteger builds the limb array; returning here skips the shared
                // throw at the end.
                this.limbs = Gf163Ops.fromBigInteger(bigInteger);
                int after = branchCounter + 121;
                branchSeed = after % 128;
                int afterBranch = after % 2;
                return;
            }
        }

        // Null, negative and oversized inputs all reach this throw and get the same message.
        throw new IllegalArgumentException("x value invalid for SecT163FieldElement");
    }

    @Override
    public boolean isZero()
    {
        int parity = 2 % 2;
        int next = branchSeed + 95;
        branchCounter = next % 128;
        int branch = next % 2;
        // The result comes from LongArrayOps.isZero applied to the limb array.
        long[] x = limbs;
        boolean result;
        if (branch != 0) {
            result = LongArrayOps.isZero(x);
            int trap = 55 / 0;
        } else {
            result = LongArrayOps.isZero(x);
        }
        return result;
    }

    @Override
    public boolean isOne()
    {
        int parity = 2 % 2;
        int next = branchCounter + 37;
        branchSeed = next % 128;
        int branch = next % 2;
        // The test is delegated to LongArrayOps.isOne; the counter updates around it do not affect
        // the result.
        boolean result = LongArrayOps.isOne(limbs);
        int after = branchCounter + 17;
        branchSeed = after % 128;
        int afterBranch = after % 2;
        return result;
    }

    @Override
    public boolean testBitZero()
    {
        int parity = 2 % 2;
        int next = branchSeed + 119;
        int wrapped = next % 128;
        branchCounter = wrapped;
        int branch = next % 2;
        boolean result = true;
        if (branch != 0) {
            if (limbs[1] / 0L == 1L) {
                return result;
            }
        } else if ((1L & limbs[0]) == 0L) {
            return false;
        }
        wrapped += 93;
        branchSeed = wrapped % 128;
        int afterBranch = wrapped % 2;
        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        int parity = 2 % 2;
        // The reference check answers true before any limb comparison is done.
        if (other == this)
        {
            int next = branchSeed + 29;
            branchCounter = next % 128;
            int branch = next % 2;
            return true;
        }

        // Anything that is not a SecT163FieldElement, null included, compares unequal, because
        // instanceof is false for null.
        if (!(other instanceof SecT163FieldElement))
        {
            return false;
        }

        SecT163FieldElement that = (SecT163FieldElement)other;
        // Equality is decided by the limb contents through LongArrayOps.equals, not by reference.
        boolean result = LongArrayOps.equals(this.limbs, that.limbs);
        int next = branchSeed + 3;
        branchCounter = next % 128;
        int branch = next % 2;
        return result;
    }

    @Override
    public int hashCode()
    {
        int parity = 2 % 2;
        int next = branchCounter + 75;
        branchSeed = next % 128;
        int branch = next % 2;
        // The hash comes from LongArrayHasher.hash over the limbs with arguments 0 and 3, XORed
        // with a fixed constant. It depends only on the limbs, which keeps it consistent with
        // equals as long as equal limb contents hash alike.
        int hash = LongArrayHasher.hash(limbs, 0, 3) ^ 0x27fb3;
        int after = branchCounter + 11;
        branchSeed = after % 128;
        int afterBranch = after % 2;
        return hash;
    }

    @Override
    public int getBitLength()
    {
        int parity = 2 % 2;
        int next = branchSeed + 1;
        int wrapped = branchCounter = next % 128;
        int branch = next % 2;
        int after = wrapped + 119;
        branchSeed = after % 128;
        int afterBranch = after % 2;
        // Always 163 whatever the element's value, matching the limit enforced by the BigInteger
        // constructor.
        return 163;
    }

    @Override
    public BigInteger toBigInteger()
    {
        int parity = 2 % 2;
        int next = branchCounter + 49;
        branchSeed = next % 128;
        int branch = next % 2;
        // The conversion back to BigInteger is done entirely by LongArrayOps.toBigInteger on the
        // limbs.
        BigInteger value = LongArrayOps.toBigInteger(limbs);
        int after = branchCounter + 57;
        branchSeed = after % 128;
        int afterBranch = after % 2;
        return value;
    }

    @Override
    public int intValue() {
        int parity = 2 % 2;
        int next = branchSeed + 7;
        branchCounter = next % 128;
        int branch = next % 2;
        long[] x = limbs;
        if (branch != 0) {
            Gf163Ops.intValue(x);
            throw null;
        }
        // Gf163Ops.intValue supplies the result on the path where branchSeed + 7 is even.
        return Gf163Ops.intValue(x);
    }

    @Override
    public String toHexString() {
        int parity = 2 % 2;
        int next = branchCounter + 35;
        int wrapped = branchSeed = next % 128;
        int branch = next % 2;
        int after = wrapped + 13;
        branchCounter = after % 128;
        int afterBranch = after % 2;
        return "";
    }

    public  int getK1()
    {
        int parity = 2 % 2;
        int seed = branchSeed;
        int next = seed + 111;
        branchCounter = next % 128;
        int branch = next % 2;
        int after = seed + 31;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 3;
    }

    public  int getK2()
    {
        int parity = 2 % 2;
        int next = branchCounter + 117;
        branchSeed = next % 128;
        return next % 2 == 0 ? 15086 : 163;
    }

    /**
     * Returns 7 on every call; the arithmetic before the return only rewrites the shared counter
     * pair.
     */
    public  int getK3()
    {
        int parity = 2 % 2;
        int next = branchCounter + 57;
        int wrapped = branchSeed = next % 128;
        int branch = next % 2;
        int after = wrapped + 79;
        branchCounter = after % 128;
        int afterBranch = after % 2;
        return 7;
    }

    public  int getK4()
    {
        int parity = 2 % 2;
        int next = branchCounter + 107;
        int wrapped = branchSeed = next % 128;
        int branch = next % 2;
        int after = wrapped + 119;
        branchCounter = after % 128;
        int afterBranch = after % 2;
        return 6;
    }

    public  int getK5()
    {
        int parity = 2 % 2;
        int seed = branchSeed;
        int next = seed + 93;
        branchCounter = next % 128;
        int branch = next % 2;
        int after = seed + 73;
        branchCounter = after % 128;
        int afterBranch = after % 2;
        return 3;
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        int parity = 2 % 2;
        // Each binary operation allocates its own output array and wraps it, so neither operand is
        // changed and the result never aliases an input.
        long[] z = LongArrayOps.create();
        // Gf163Ops.add combines the two limb arrays into z; the cast makes the operation accept
        // only elements of this class.
        Gf163Ops.add(limbs, ((SecT163FieldElement)b).limbs, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchSeed + 35;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public FieldElement addOne()
    {
        int parity = 2 % 2;
        long[] z = LongArrayOps.create();
        // Only this element's limbs are passed in; Gf163Ops.addOne writes the result into the new
        // array z.
        Gf163Ops.addOne(limbs, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchSeed + 75;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public FieldElement subtract(FieldElement b)
    {
        int parity = 2 % 2;
        int next = branchSeed + 43;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            add(b);
            ((Object) null).hashCode();
            throw null;
        }
        // Subtraction is the same operation as addition in this field
        FieldElement sum = add(b);
        int after = branchSeed + 97;
        branchCounter = after % 128;
        int afterBranch = after % 2;
        return sum;
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        int parity = 2 % 2;
        long[] z = LongArrayOps.create();
        // The product goes straight into a normal-size array, unlike multiplyPlusProduct, which
        // first collects its products in a temporary buffer.
        Gf163Ops.multiply(limbs, ((SecT163FieldElement)b).limbs, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchCounter + 27;
        branchSeed = next % 128;
        int branch = next % 2;
        return result;
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        int parity = 2 % 2;
        long[] ax = this.limbs;
        long[] bx = ((SecT163FieldElement)b).limbs;
        long[] xx = ((SecT163FieldElement)x).limbs;
        long[] yx = ((SecT163FieldElement)y).limbs;
        // The temporary buffer from createTemp collects both products before reduction, so only
        // one reduction is done instead of two.
        long[] tt = LongArrayOps.createTemp();
        // Both products are written into the same buffer tt, and a single Gf163Ops.reduce then
        // turns that buffer into the result z.
        Gf163Ops.multiplyAddTo(ax, bx, tt);
        Gf163Ops.multiplyAddTo(xx, yx, tt);
        long[] z = LongArrayOps.create();
        Gf163Ops.reduce(tt, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchSeed + 111;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 84 / 0;
        }
        return result;
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y)
    {
        int parity = 2 % 2;
        int next = branchSeed + 13;
        branchCounter = next % 128;
        int branch = next % 2;
        // Delegates to multiplyPlusProduct because, as noted in subtract, subtracting equals
        // adding in this field, so both forms give the same element.
        FieldElement result = multiplyPlusProduct(b, x, y);
        int after = branchCounter + 47;
        branchSeed = after % 128;
        int afterBranch = after % 2;
        return result;
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y)
    {
        int parity = 2 % 2;
        long[] ax = this.limbs;
        long[] xx = ((SecT163FieldElement)x).limbs;
        long[] yx = ((SecT163FieldElement)y).limbs;
        // Follows the same single-reduction pattern as multiplyPlusProduct, with the first product
        // replaced by squaring this element through squareAddTo.
        long[] tt = LongArrayOps.createTemp();
        Gf163Ops.squareAddTo(ax, tt);
        Gf163Ops.multiplyAddTo(xx, yx, tt);
        long[] z = LongArrayOps.create();
        Gf163Ops.reduce(tt, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchCounter + 1;
        branchSeed = next % 128;
        int branch = next % 2;
        return result;
    }

    @Override
    public FieldElement squareMinusProduct(FieldElement x, FieldElement y)
    {
        int parity = 2 % 2;
        int next = branchSeed + 89;
        branchCounter = next % 128;
        int branch = next % 2;
        // Uses squarePlusProduct for the same reason that multiplyMinusProduct uses
        // multiplyPlusProduct.
        FieldElement result = squarePlusProduct(x, y);
        if (branch != 0) {
            int trap = 19 / 0;
        }
        return result;
    }

    @Override
    public FieldElement identity()
    {
        int parity = 2 % 2;
        int next = branchSeed + 11;
        int wrapped = branchCounter = next % 128;
        int branch = next % 2;
        int after = wrapped + 41;
        branchSeed = after % 128;
        int afterBranch = after % 2;
        // Returns this very instance rather than a new element, so the caller gets the same limbs
        // array.
        return this;
    }

    @Override
    public FieldElement sqrt()
    {
        int parity = 2 % 2;
        long[] z = LongArrayOps.create();
        // Gf163Ops.sqrt writes the square root into a new array that is wrapped as the result.
        Gf163Ops.sqrt(limbs, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchCounter + 25;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 62 / 0;
        }
        return result;
    }

    @Override
    public FieldElement square()
    {
        int parity = 2 % 2;
        long[] z = LongArrayOps.create();
        // Gf163Ops.square writes the squared value into z.
        Gf163Ops.square(limbs, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchCounter + 97;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 33 / 0;
        }
        return result;
    }

    @Override
    public FieldElement negate() {
        int parity = 2 % 2;
        long[] z = LongArrayOps.create();
        Gf163Ops.invert(limbs, z);
        SecT163FieldElement result = new SecT163FieldElement(z);
        int next = branchSeed + 57;
        branchCounter = next % 128;
        int branch = next % 2;
        return result;
    }

    @Override
    public FieldElement shiftLeft(int shift)
    {
        int parity = 2 % 2;
        // A shift of zero or less returns this element unchanged and allocates nothing; only
        // positive counts reach Gf163Ops.shiftLeft.
        if (shift < 1) {
            int seed = branchSeed;
            int next = seed + 1;
            branchCounter = next % 128;
            int branch = next % 2;
            int after = seed + 77;
            branchCounter = after % 128;
            int afterBranch = after % 2;
            return this;
        }
        long[] z = LongArrayOps.create();
        // The shift count is passed on as given; any upper bound on it is left to
        // Gf163Ops.shiftLeft.
        Gf163Ops.shiftLeft(limbs, shift, z);
        return new SecT163FieldElement(z);
    }

    // Runs the reflective integrity check stored in shared state before returning this * other.negate()
    @Override
    public FieldElement invert(FieldElement other)
    {
        // Every Throwable from the reflective steps, checked or not, reaches the outer catch and
        // is rethrown through sneakyThrow, so the method declares no exceptions.
        try {
            int parity = 2 % 2;
            int next = branchSeed + 89;
            branchCounter = next % 128;
            // Only the even-parity path runs the check. It starts by reading a long stamp from a
            // static field whose name comes from decodeName, seeded by fieldNameData[13].
            if (next % 2 == 0) {
                Class holder = (Class) ClassLookup.lookupClass((char) (KeyEvent.normalizeMetaState(0) + 41430),
                        Drawable.resolveOpacity(0, 0) + 24, TextUtils.getCapsMode("", 0, 0) + 359);
                byte[] nameData = fieldNameData;
                byte seed = nameData[13];
                byte seedCopy = (byte) seed;
                Object[] fieldName = new Object[1];
                decodeName((byte) (seed - 1), seedCopy, (byte) (seedCopy - 1), fieldName);
                // The stamp is read with getLong(null), so the field must be static and of a type
                // that widens to long.
                long stamp = holder.getField((String) fieldName[0]).getLong(null);
                Throwable failure;
                fail: {
                    Object[] state;
                    load: {
                        // With a stamp of -1 the cached-state branch is skipped and fresh state is
                        // loaded further down.
                        if (stamp != -1L) {
                            char[] clockClassData = {};
                            int clockClassLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] clockClassName = new Object[1];
                            decodeText(clockClassData, clockClassLength, clockClassName);
                            Class<?> clockClass = Class.forName((String) clockClassName[0]);
                            char[] clockMethodData = {};
                            int clockMethodLength = Color.argb(0, 0, 0, 0) + 1;
                            Object[] clockMethodName = new Object[1];
                            decodeText(clockMethodData, clockMethodLength, clockMethodName);
                            // Cached state is reused only while stamp + 1872 is at least the value
                            // returned by the looked-up no-argument static method. For example, a
                            // stamp of 1000 keeps the cache up to a reading of 2872, and a reading
                            // of 3000 falls through to the reload.
                            if (stamp + 1872L >= (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)) {
                                int step = branchSeed + 15;
                                branchCounter = step % 128;
                                Object cached;
                                // Both parity branches do the same work: they fetch the stored
                                // state object from a static field and pass it, with 1519788053
                                // and 0, through the method cached under key 1590087265.
                                if (step % 2 != 0) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class stateHolder = (Class) ClassLookup.lookupClass((char) ((elapsedCpuTime < 0L ? -1
                                            : elapsedCpuTime == 0L ? 0 : 1) + 41429),
                                            TextUtils.indexOf("", "", 0, 0) + 24, 359 - Color.argb(0, 0, 0, 0));
                                    byte stateSeed = nameData[13];
                                    byte stateKey = (byte) (stateSeed - 1);
                                    Object[] stateFieldName = new Object[1];
                                    decodeName(stateKey, (byte) stateKey, (byte) stateSeed, stateFieldName);
                                    Object stored = stateHolder.getField((String) stateFieldName[0]).get(null);
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = 1519788053;
                                        args[0] = stored;
                                        // ClassLookup.cache keeps a Method once it has been found,
                                        // so the lookup and getMethod run only on the first miss;
                                        // every call site in this method shares the key
                                        // 1590087265.
                                        Object method = ClassLookup.cache.get(1590087265);
                                        if (method == null) {
                                            method = ((Class) ClassLookup.lookupClass((char) TextUtils.getTrimmedLength(""),
                                                    Color.alpha(0) + 23, TextUtils.indexOf("", '0') + 2405))
                                                    .getMethod("", Object[].class, int.class, int.class);
                                            ClassLookup.cache.put(1590087265, method);
                                        }
                                        cached = ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break fail;
                                    }
                                } else {
                                    double convertedDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char lookupKey = (char) (41430 - (convertedDegrees > 0.0 ? 1
                                            : convertedDegrees == 0.0 ? 0 : -1));
                                    int lookupLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 24;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class stateHolder = (Class) ClassLookup.lookupClass(lookupKey, lookupLength,
                                            360 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte stateSeed = nameData[13];
                                    byte stateKey = (byte) (stateSeed - 1);
                                    Object[] stateFieldName = new Object[1];
                                    decodeName(stateKey, (byte) stateKey, (byte) stateSeed, stateFieldName);
                                    Object stored = stateHolder.getField((String) stateFieldName[0]).get(null);
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = 1519788053;
                                        args[0] = stored;
                                        Object method = ClassLookup.cache.get(1590087265);
                                        if (method == null) {
                                            method = ((Class) ClassLookup.lookupClass((char) Color.red(0),
                                                    23 - TextUtils.indexOf("", "", 0),
                                                    2404 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                                    .getMethod("", Object[].class, int.class, int.class);
                                            ClassLookup.cache.put(1590087265, method);
                                        }
                                        cached = ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break fail;
                                    }
                                }
                                try {
                                    // The cast sits inside its own try, so a result of the wrong
                                    // type takes the same failure path as a failed call.
                                    state = (Object[]) cached;
                                    break load;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break fail;
                                }
                            }
                        }
                        // Reload path: a Context is obtained from a static method whose class and
                        // name come from decodeText.
                        char[] contextClassData = {};
                        int contextClassLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                        Object[] contextClassName = new Object[1];
                        decodeText(contextClassData, contextClassLength, contextClassName);
                        Class<?> contextSource = Class.forName((String) contextClassName[0]);
                        char[] contextMethodData = {};
                        int contextMethodLength = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] contextMethodName = new Object[1];
                        decodeText(contextMethodData, contextMethodLength, contextMethodName);
                        // invoke(null, null) calls the static method with no arguments; a null
                        // result is allowed and is passed on to the loader.
                        Context context = (Context) contextSource.getMethod((String) contextMethodName[0]).invoke(null, null);
                        // When a Context is returned, it is replaced by its application context
                        // before it is used.
                        if (context != null) {
                            int contextStep = branchSeed + 65;
                            branchCounter = contextStep % 128;
                            if (contextStep % 2 != 0) {
                                context = context.getApplicationContext();
                                int trap = 89 / 0;
                            } else {
                                context = context.getApplicationContext();
                            }
                        }
                        char[] hashClassData = {};
                        int hashClassLength = 49 - AndroidCharacter.getMirror('0');
                        Object[] hashClassName = new Object[1];
                        decodeText(hashClassData, hashClassLength, hashClassName);
                        Class<?> hashSource = Class.forName((String) hashClassName[0]);
                        char[] hashMethodData = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int hashMethodLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                        Object[] hashMethodName = new Object[1];
                        decodeText(hashMethodData, hashMethodLength, hashMethodName);
                        // A static method taking one Object is called with this element to produce
                        // the int that is handed to the loader.
                        int thisHash = (Integer) hashSource.getMethod((String) hashMethodName[0], Object.class).invoke(null, this);
                        try {
                            Object[] args = new Object[3];
                            args[2] = 1519788053;
                            args[1] = thisHash;
                            args[0] = context;
                            byte[] memberData = memberNameData;
                            byte classSeed = (byte) memberData[3];
                            byte classKey = (byte) classSeed;
                            Object[] loaderClassName = new Object[1];
                            decodeMemberName(classSeed, classKey, (byte) classKey, loaderClassName);
                            Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                            byte methodSeed = (byte) memberData[36];
                            byte methodKey = (byte) methodSeed;
                            Object[] loaderMethodName = new Object[1];
                            decodeMemberName(methodSeed, methodKey, (byte) methodKey, loaderMethodName);
                            // The loader receives the context, that int and 1519788053, and
                            // returns the state array; its class and method names come from
                            // decodeMemberName, seeded by memberNameData entries 3 and 36.
                            state = (Object[]) loaderClass.getMethod((String) loaderMethodName[0], Context.class, int.class, int.class)
                                    .invoke(null, args);
                        } catch (Throwable thrown) {
                            // Reflection wraps errors in InvocationTargetException, so the
                            // underlying cause is rethrown when there is one, and the wrapper
                            // itself otherwise.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The new state is saved and the stamp is set to the current clock reading
                        // only when the context is non-null; without a context nothing is cached
                        // and the stamp keeps its previous value.
                        if (context != null) {
                            Class stateHolder = (Class) ClassLookup.lookupClass((char) (41430 - TextUtils.indexOf("", "")),
                                    24 - Color.blue(0), (android.os.Process.myTid() >> 22) + 359);
                            byte stateSeed = nameData[13];
                            byte stateKey = (byte) (stateSeed - 1);
                            Object[] stateFieldName = new Object[1];
                            decodeName(stateKey, (byte) stateKey, (byte) stateSeed, stateFieldName);
                            stateHolder.getField((String) stateFieldName[0]).set(null, state);
                            long now;
                            try {
                                char[] clockClassData = {};
                                int clockClassLength = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                Object[] clockClassName = new Object[1];
                                decodeText(clockClassData, clockClassLength, clockClassName);
                                Class<?> clockClass = Class.forName((String) clockClassName[0]);
                                char[] clockMethodData = {};
                                int clockMethodLength = Color.blue(0) + 1;
                                Object[] clockMethodName = new Object[1];
                                decodeText(clockMethodData, clockMethodLength, clockMethodName);
                                now = (Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null);
                            } catch (Exception thrown) {
                                // Any failure while reading the clock here becomes a
                                // RuntimeException with no message and no cause.
                                throw new RuntimeException();
                            }
                            Long boxedNow = now;
                            char stampKey = (char) (41430 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            float length = PointF.length(0.0F, 0.0F);
                            Class stampHolder = (Class) ClassLookup.lookupClass(stampKey,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24, Color.alpha(0) + 359);
                            byte stampSeed = nameData[13];
                            byte stampSeedCopy = (byte) stampSeed;
                            Object[] stampFieldName = new Object[1];
                            decodeName((byte) (stampSeed - 1), stampSeedCopy, (byte) (stampSeedCopy - 1), stampFieldName);
                            // The stamp field receives the boxed reading, which the freshness test
                            // above compares against on later calls.
                            stampHolder.getField((String) stampFieldName[0]).set(null, boxedNow);
                        }
                    }
                    // The check passes when the int in state[0] equals the int in state[1];
                    // state[3] holds the key used to release the state afterwards.
                    int expectedValue = ((int[]) state[1])[0];
                    int actualValue = ((int[]) state[0])[0];
                    if (actualValue == expectedValue) {
                        int releaseKey = ((int[]) state[3])[0];
                        Object[] released;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = releaseKey;
                            args[0] = state;
                            Object method = ClassLookup.cache.get(1590087265);
                            if (method == null) {
                                char lookupKey = (char) View.getDefaultSize(0, 0);
                                int lookupLength = 23 - View.resolveSize(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ClassLookup.lookupClass(lookupKey, lookupLength,
                                        2404 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("", Object[].class, int.class, int.class);
                                ClassLookup.cache.put(1590087265, method);
                            }
                            // Releasing returns a second array, and its own element 3 supplies the
                            // key for releasing that array in turn, so both calls must succeed
                            // before the product is returned.
                            released = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break fail;
                        }
                        int nextKey = ((int[]) released[3])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = nextKey;
                            args[0] = released;
                            Object method = ClassLookup.cache.get(1590087265);
                            if (method == null) {
                                method = ((Class) ClassLookup.lookupClass((char) View.MeasureSpec.getSize(0),
                                        23 - TextUtils.getOffsetBefore("", 0), 2404 - KeyEvent.normalizeMetaState(0)))
                                        .getMethod("", Object[].class, int.class, int.class);
                                ClassLookup.cache.put(1590087265, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break fail;
                        }
                        // The actual result is computed from multiply and other.negate() only
                        // after both release calls have succeeded.
                        return multiply(other.negate());
                    }
                    long code;
                    Object reporter;
                    try {
                        // The mismatch code keeps the XOR of the two values in its low 32 bits and
                        // sets 0x7 above them. For example, expected 5 and actual 3 give 5 ^ 3 =
                        // 6, so code is 0x700000006.
                        code = (expectedValue ^ actualValue) & 0xffffffffL | 0x700000000L;
                        Object method = ClassLookup.cache.get(-1551248921);
                        if (method == null) {
                            char lookupKey = (char) KeyEvent.getDeadChar(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ClassLookup.lookupClass(lookupKey,
                                    38 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    2593 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", null);
                            ClassLookup.cache.put(-1551248921, method);
                        }
                        // A static no-argument method, cached under -1551248921, supplies the
                        // object that the report is sent to.
                        reporter = ((Method) method).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break fail;
                    }
                    // The report is made through an instance method of that object, cached under
                    // -175486891, with the arguments 1020170557, the code, this new empty list and
                    // null.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] args = new Object[4];
                        args[3] = null;
                        args[2] = list;
                        args[1] = code;
                        args[0] = 1020170557;
                        Object method = ClassLookup.cache.get(-175486891);
                        if (method == null) {
                            method = ((Class) ClassLookup.lookupClass((char) (21562
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 56,
                                    2537 - TextUtils.indexOf("", "")))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ClassLookup.cache.put(-175486891, method);
                        }
                        ((Method) method).invoke(reporter, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break fail;
                    }
                    // The state is released even on a mismatch, before the exception carrying the
                    // actual value is thrown.
                    int releaseKey = ((int[]) state[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = releaseKey;
                        args[0] = state;
                        Object method = ClassLookup.cache.get(1590087265);
                        if (method == null) {
                            method = ((Class) ClassLookup.lookupClass((char) Color.red(0), Color.argb(0, 0, 0, 0) + 23,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2404))
                                    .getMethod("", Object[].class, int.class, int.class);
                            ClassLookup.cache.put(1590087265, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break fail;
                    }
                    // The message is the actual value in decimal, for example "3" in the case
                    // above.
                    throw new RuntimeException(String.valueOf(actualValue));
                }
                // Every break out of the fail block lands here with the caught Throwable, and its
                // cause is thrown in preference to the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            Class holder = (Class) ClassLookup.lookupClass((char) (41430
                    - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 24 - View.combineMeasuredStates(0, 0),
                    358 - TextUtils.lastIndexOf("", '0', 0, 0));
            byte seed = fieldNameData[13];
            byte seedCopy = (byte) seed;
            Object[] fieldName = new Object[1];
            decodeName((byte) (seed - 1), seedCopy, (byte) (seedCopy - 1), fieldName);
            holder.getField((String) fieldName[0]).getLong(null);
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string whose characters are transformed one by one through a looked-up method
    private static void decodeText(char[] data, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            // DecodeState.unpack expands data into a char array using textKey XOR a constant and
            // the given length; the first four chars form a key block and are left out of the
            // result.
            char[] chars = DecodeState.unpack(textKey ^ 0x983fd99ad8b9aef9L, data, length);
            // Decoding starts at index 4 so that each later char can be mixed with chars[position
            // % 4] from the key block.
            state.position = 4;
            while (state.position < chars.length) {
                int next = decodeBranchSeed + 63;
                decodeBranchCounter = next % 128;
                int branch = next % 2;
                // The offset counts from the first decoded char. Position 5 gives offset 1 and is
                // mixed with chars[1], while position 8 gives offset 4 and is mixed with chars[0].
                state.offset = state.position - 4;
                int target = state.position;
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = textKey;
                Throwable failure;
                decode: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ClassLookup.cache.get(-1927872111);
                        if (method == null) {
                            Class type = (Class) ClassLookup.lookupClass((char) (android.os.Process.getThreadPriority(0)
                                    + 20 >> 6), 26 - ImageFormat.getBitsPerPixel(0),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 911);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(decodeMethodName(first, second, (byte) (second - 1)), long.class, long.class, long.class);
                            ClassLookup.cache.put(-1927872111, method);
                        }
                        // The method cached under -1927872111 receives the mixed value, the offset
                        // and textKey as longs, and returns the decoded char.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    chars[target] = decoded;
                    try {
                        // The loop body never changes state.position itself. This call, with the
                        // state object passed twice, is what moves decoding forward, so the loop
                        // ends only if it advances the position.
                        Object[] args = {state, state};
                        Object method = ClassLookup.cache.get(98361339);
                        if (method == null) {
                            Class type = (Class) ClassLookup.lookupClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 35293), 46 - ExpandableListView.getPackedPositionChild(0L),
                                    Color.green(0) + 1549);
                            byte first = (byte) (3 & methodNameShift);
                            byte second = (byte) (first - 1);
                            method = type.getMethod(decodeMethodName(first, second, (byte) (second - 1)), Object.class, Object.class);
                            ClassLookup.cache.put(98361339, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    int after = decodeBranchCounter + 123;
                    decodeBranchSeed = after % 128;
                    int afterBranch = after % 2;
                    continue;
                }
                // A failure from either reflective call reaches here, and the cause inside the
                // reflection wrapper is rethrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result skips the four key chars and holds chars.length - 4 decoded characters.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from methodNameData by running differences
    private static String decodeMethodName(byte valueSeed, int lengthSeed, byte indexSeed) {
        // The output has lengthSeed * 4 + 1 bytes. The first is valueSeed * 2 + 70, and each later
        // byte subtracts data[index], where index starts at indexSeed + 4 and is advanced before
        // each read. For example, lengthSeed 2 gives 9 bytes and reads data[indexSeed + 5] through
        // data[indexSeed + 12].
        byte[] data = methodNameData;
        int value = valueSeed * 2 + 70;
        int index = indexSeed + 4;
        int last = lengthSeed * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        if (data == null) {
            position = 0;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) uses the high-byte constructor, so each byte becomes one
                // char in the range 0 to 255 and no charset decoding takes place.
                return new String(bytes, 0);
            }
            index++;
            position++;
            value += -data[index];
        }
    }

    // Builds a field name from fieldNameData by running differences
    private static void decodeName(short lengthSeed, short indexSeed, int valueSeed, Object[] out) {
        // Produces lengthSeed * 4 + 15 bytes, starting from valueSeed * 22 + 68 and reading data
        // from index 18 - indexSeed * 14. Each later byte is the previous byte minus the current
        // entry minus 6. For example, 68 followed by an entry of 10 gives 52, and lengthSeed 0
        // reads 14 entries starting at the first index.
        int value = valueSeed * 22 + 68;
        int index = 18 - indexSeed * 14;
        int scaled = lengthSeed * 4;
        byte[] data = fieldNameData;
        byte[] bytes = new byte[scaled + 15];
        int last = scaled + 14;
        done: {
            int delta;
            int position;
            if (data == null) {
                delta = last;
                position = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break done;
                }
                delta = data[index];
            }
            while (true) {
                index++;
                value = value + -delta - 6;
                int current = position;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = data[index];
            }
        }
        // Uses the same high-byte String constructor as decodeMethodName, so each byte maps
        // directly to one char.
        out[0] = new String(bytes, 0);
    }

    // Builds a class or method name from memberNameData by running differences
    private static void decodeMemberName(short lengthSeed, short indexSeed, int valueSeed, Object[] out) {
        // Produces lengthSeed * 26 + 15 bytes, starting from valueSeed * 9 + 90. Each later byte
        // is the previous byte minus data[index] plus 3; index starts at 43 - indexSeed * 40 and
        // is advanced before each read, so the first entry read sits one past that start. For
        // example, a byte of 100 followed by an entry of 7 gives 96.
        int value = valueSeed * 9 + 90;
        byte[] data = memberNameData;
        int index = 43 - indexSeed * 40;
        int scaled = lengthSeed * 26;
        byte[] bytes = new byte[scaled + 15];
        int last = scaled + 14;
        int position = -1;
        if (data == null) {
            position = -1;
            value = last + -index + 3;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + -data[index] + 3;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
        // the method unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler sees that path end there.
        throw (T) thrown;
    }

}
