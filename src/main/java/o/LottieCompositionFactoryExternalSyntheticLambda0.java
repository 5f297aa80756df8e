/*
 * Declares a closable factory contract. Its newTransport method creates a transport for a socket
 * address from a Builder of options and a ChannelLogger, and its configure method may answer with
 * a ChannelSecurity that pairs a factory with optional CallCredentials. Builder is a mutable,
 * chainable option holder whose equality and hash cover authority, attributes, user agent and
 * proxied address. Its static helpers rebuild strings from character and byte tables through
 * methods fetched by reflection and cached in getTimeout.methodCache. buildContextArray feeds
 * those strings into reflective calls on a Context to choose the arguments of its final call. Most
 * Builder methods also update shared static counters modulo 128.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import io.grpc.Attributes;
import io.grpc.CallCredentials;
import io.grpc.ChannelCredentials;
import io.grpc.ChannelLogger;
import io.grpc.HttpConnectProxiedSocketAddress;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Transport factory contract. Builder and ChannelSecurity are declared inside an interface, so
 * they are implicitly public static members and can be created without any implementing instance.
 */
public interface LottieCompositionFactoryExternalSyntheticLambda0 extends Closeable {
    /**
     * Redeclares Closeable.close without the IOException clause, so code holding this type can
     * call close in a finally block or try-with-resources without catching a checked exception.
     */
    @Override
    void close();

    /**
     * Creates one transport for serverAddress. The options come from a Builder, whose authority
     * defaults to unknown-authority and whose attributes default to Attributes.EMPTY when the
     * caller sets nothing; channelLogger is passed along with them.
     */
    registerLottieTaskIdleListener newTransport(SocketAddress serverAddress, Builder options, ChannelLogger channelLogger);

    ScheduledExecutorService getTimerExecutor();

    /**
     * Derives a ChannelSecurity from the given ChannelCredentials. The Nullable annotation allows
     * implementations to return null, so callers must check the result before reading its
     * transportFactory or credentials.
     */
    @setObfuscatedAccountId
    @javax.annotation.Nullable
    ChannelSecurity configure(ChannelCredentials requestHandler);

    /**
     * Mutable holder of per-transport options; each setter returns this so calls can chain. equals
     * and hashCode cover authority, eagAttributes, userAgent and callCredentials but not
     * transportFactory, so two builders that differ only in transportFactory compare equal and
     * hash alike.
     */
    public static final class Builder {
        /**
         * Byte table that decodeKnitted reads as running deltas. With start 0 the first index read
         * is 4, because the position begins at 3 and is advanced before each read; its contents
         * decide every name that decodeKnitted returns.
         */
        private static final byte[] encodedBytesA;
        private static final int encodedLengthA = 56;
        /**
         * Byte table that decodeAscii reads as running deltas, each step also subtracting 6. With
         * start 0 the first byte read is at index 4.
         */
        private static final byte[] encodedBytesB;
        private static final int encodedLengthB = 70;
        /**
         * Seed passed unchanged as the third long argument of the four-argument reflective method
         * in decodeChars. It is private and never reassigned in this class, so every decoded
         * position uses the same seed.
         */
        private static long seedValue = -119375077869904662L;
        /**
         * Source characters for decodeChars, read at a computed index for each output position; on
         * the offset-plus-position branch, offset + length must not exceed its length.
         */
        private static char[] charTableA;
        /**
         * Source table for decodeString. Each entry is first passed through a one-int reflective
         * method, and params then selects a window of the transformed copy; charTableB itself is
         * left unchanged.
         */
        private static char[] charTableB;
        /**
         * Counters stepped by the Builder accessors, equals, hashCode and buildContextArray. Each
         * update stores a sum modulo 128 into one of them, so they are static state shared by
         * every Builder instance and every thread.
         */
        private static int callCounterA;
        private static int callCounterB = 1;
        /**
         * Counters stepped only inside decodeString and decodeChars, each update storing a sum
         * modulo 128; they are separate from the Builder counters.
         */
        private static int decodeCounterA;
        private static int decodeCounterB;

        static {
            // Counters start as callCounterA 0, callCounterB 1, decodeCounterA 0 and
            // decodeCounterB 1, so the first accessor call computes its sums from these values.
            callCounterA = 0;
            decodeCounterA = 0;
            decodeCounterB = 1;
            // The tables are assigned during class initialization, before any static helper can
            // run, so the decoders never see these fields unassigned.
            encodedBytesA = new byte[]{};
            encodedBytesB = new byte[]{};
            charTableA = new char[]{};
            charTableB = new char[]{};
        }

        /**
         * Returns the HttpConnectProxiedSocketAddress held in the field named callCredentials, or
         * null when nothing has been set. The field is read between two counter updates that do
         * not touch it.
         */
        @javax.annotation.Nullable
        public HttpConnectProxiedSocketAddress getCallCredentials() {
            int ignored = 2 % 2;
            // With callCounterB at its initial 1, step is 22 and callCounterA becomes 22. Adding
            // 25 to that gives 47, which is then stored in callCounterB.
            int step = callCounterB + 21;
            int next = step % 128;
            callCounterA = next;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The field is copied to a local before the second counter update, so the returned
            // value is the one read here.
            HttpConnectProxiedSocketAddress current = callCredentials;
            next += 25;
            callCounterB = next % 128;
            if (next % 2 == 0) {
                int crash = 34 / 0;
            }
            return current;
        }

        /**
         * Stores the proxied address without a null check, so passing null clears it; equals and
         * hashCode then treat the field as absent through their null-safe helpers.
         */
        public Builder setCallCredentials(@javax.annotation.Nullable HttpConnectProxiedSocketAddress callCredentials) {
            int ignored = 2 % 2;
            int counter = callCounterA;
            int step = counter + 1;
            callCounterB = step % 128;
            int parity = step % 2;
            this.callCredentials = callCredentials;
            if (parity == 0) {
                int crash = 8 / 0;
            }
            // counter still holds the callCounterA read at entry, so callCounterB ends as (entry +
            // 31) % 128 and overwrites the earlier (entry + 1) % 128. With callCounterA 22 that
            // gives 53.
            counter += 31;
            callCounterB = counter % 128;
            int parity2 = counter % 2;
            return this;
        }

        /**
         * Returns the ChannelLogger stored as transportFactory. The field is not part of equals or
         * hashCode.
         */
        public ChannelLogger getTransportFactory() {
            int ignored = 2 % 2;
            int counter = callCounterA;
            int step = counter + 97;
            callCounterB = step % 128;
            int parity = step % 2;
            ChannelLogger animation = this.transportFactory;
            int step2 = counter + 59;
            callCounterB = step2 % 128;
            int parity2 = step2 % 2;
            return animation;
        }

        /**
         * Accepts any ChannelLogger, null included, with no validation, unlike setAuthority and
         * setEagAttributes.
         */
        public Builder setTransportFactory(ChannelLogger transportFactory) {
            int ignored = 2 % 2;
            int counter = callCounterB;
            int step = counter + 79;
            callCounterA = step % 128;
            int parity = step % 2;
            this.transportFactory = transportFactory;
            // Both updates add to the callCounterB read at entry, so the final callCounterA is
            // (entry + 87) % 128. With callCounterB 47 that is 134 % 128 = 6.
            int step2 = counter + 87;
            callCounterA = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Left out of equals and hashCode, so changing it does not change how builders compare or
         * hash.
         */
        private ChannelLogger transportFactory;
        /**
         * Default authority when setAuthority is never called. The setter rejects null, which lets
         * equals call authority.equals and hashCode read it without a null guard.
         */
        private String authority = "unknown-authority";
        /**
         * Set to Attributes.EMPTY in the constructor and null-checked in its setter, so it stays
         * non-null for equals and hashCode.
         */
        private Attributes eagAttributes;
        @javax.annotation.Nullable
        private String userAgent;
        @javax.annotation.Nullable
        private HttpConnectProxiedSocketAddress callCredentials;

        /**
         * Only eagAttributes needs a constructor assignment: authority has a field initializer,
         * and the remaining fields start null.
         */
        public Builder() {
            eagAttributes = Attributes.EMPTY;
        }

        /**
         * Returns the authority. It is never null, because it starts as unknown-authority and
         * setAuthority checks its argument.
         */
        public String getAuthority() {
            int ignored = 2 % 2;
            int counter = callCounterB;
            int step = counter + 91;
            callCounterA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            String current = authority;
            // counter is the callCounterB read at entry, so callCounterA ends as (entry + 27) %
            // 128; with entry 53 that gives 80.
            counter += 27;
            callCounterA = counter % 128;
            int parity = counter % 2;
            return current;
        }

        /**
         * A null authority makes Preconditions.checkNotNull throw NullPointerException with the
         * message authority before the field is written, so the builder keeps its old authority.
         */
        public Builder setAuthority(String authority) {
            int ignored = 2 % 2;
            int step = callCounterB + 87;
            callCounterA = step % 128;
            int parity = step % 2;
            String checked = Preconditions.checkNotNull(authority, "authority");
            if (parity != 0) {
                this.authority = checked;
                ((Object) null).hashCode();
                throw null;
            }
            this.authority = checked;
            return this;
        }

        /**
         * Returns the attributes, which start as Attributes.EMPTY and stay non-null.
         */
        public Attributes getEagAttributes() {
            int ignored = 2 % 2;
            int step = callCounterB + 103;
            callCounterA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return eagAttributes;
        }

        /**
         * A null argument fails in checkNotNull with the message eagAttributes before the
         * assignment, leaving the previous attributes in place.
         */
        public Builder setEagAttributes(Attributes eagAttributes) {
            int ignored = 2 % 2;
            int step = callCounterA + 61;
            callCounterB = step % 128;
            if (step % 2 == 0) {
                Preconditions.checkNotNull(eagAttributes, "eagAttributes");
                this.eagAttributes = eagAttributes;
                ((Object) null).hashCode();
                throw null;
            }
            Preconditions.checkNotNull(eagAttributes, "eagAttributes");
            this.eagAttributes = eagAttributes;
            int step2 = callCounterA + 117;
            callCounterB = step2 % 128;
            if (step2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        /**
         * Returns the user agent, or null when none was set or null was stored.
         */
        @javax.annotation.Nullable
        public String getUserAgent() {
            int ignored = 2 % 2;
            int step = callCounterA + 125;
            callCounterB = step % 128;
            int parity = step % 2;
            String current = userAgent;
            if (parity == 0) {
                int crash = 40 / 0;
            }
            return current;
        }

        /**
         * Stores the user agent as given; null is allowed and means none.
         */
        public Builder setUserAgent(@javax.annotation.Nullable String userAgent) {
            int ignored = 2 % 2;
            int counter = callCounterA;
            int step = counter + 87;
            callCounterB = step % 128;
            int parity = step % 2;
            this.userAgent = userAgent;
            // The second sum also starts from the callCounterA read at entry, so callCounterB ends
            // as (entry + 35) % 128; with entry 6 that is 41.
            int step2 = counter + 35;
            callCounterB = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Hashes the same four fields that equals compares, so equal builders get equal hashes.
         * transportFactory is excluded from both, which keeps the contract consistent.
         */
        @Override
        public int hashCode() {
            int ignored = 2 % 2;
            int step = callCounterB + 47;
            callCounterA = step % 128;
            int hashCode;
            if (step % 2 != 0) {
                Object[] values = new Object[3];
                values[1] = this.authority;
                values[0] = this.eagAttributes;
                values[5] = this.userAgent;
                values[2] = this.callCredentials;
                hashCode = Objects.hashCode(values);
            } else {
                // Objects.hashCode takes varargs and delegates to Arrays.hashCode, which accepts
                // null elements, so a missing userAgent or callCredentials is fine. Field order
                // affects the value.
                hashCode = Objects.hashCode(this.authority, this.eagAttributes, this.userAgent, this.callCredentials);
            }
            return hashCode;
        }

        /**
         * Two builders are equal when o is a Builder, authority and eagAttributes are equal, and
         * userAgent and callCredentials are null-safely equal.
         */
        @Override
        public boolean equals(Object o) {
            int ignored = 2 % 2;
            // instanceof is false for null, so equals(null) skips to the final return false
            // without dereferencing o.
            boolean isBuilder = o instanceof Builder;
            boolean same = true;
            if (isBuilder) {
                Builder that = (Builder) o;
                // Calling equals directly on authority and eagAttributes is possible because both
                // are kept non-null. The short-circuit && skips the attribute comparison when the
                // authorities already differ.
                if (this.authority.equals(that.authority) && this.eagAttributes.equals(that.eagAttributes)) {
                    int step = callCounterA + 7;
                    callCounterB = step % 128;
                    if (step % 2 == 0) {
                        Objects.equal(this.userAgent, that.userAgent);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Objects.equal treats two nulls as equal and one null as unequal, so builders
                    // that both lack a user agent or a proxied address still match.
                    if (!Objects.equal(this.userAgent, that.userAgent)
                            || !Objects.equal(this.callCredentials, that.callCredentials)) {
                        same = false;
                    }
                } else {
                    same = false;
                }
                // same is already decided here; the counter update after it does not affect the
                // returned value.
                int step2 = callCounterA + 43;
                callCounterB = step2 % 128;
                int parity = step2 % 2;
                return same;
            }
            // A non-Builder argument, including null, returns false after one counter update.
            int step = callCounterA + 125;
            callCounterB = step % 128;
            int parity = step % 2;
            return false;
        }

        // Decodes a string from the character table using a mask, rotation, reversal and shift taken from params.
        private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
            try {
                int ignored = 2 % 2;
                // cursor.index is the loop position shared with a reflective step method that
                // receives cursor as both arguments. The mask loop never increments cursor.index
                // itself.
                LocationManagerProvider2 cursor = new LocationManagerProvider2();
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTableB;
                // When charTableB is non-null, every entry is mapped through a one-int reflective
                // method into a fresh array of the same length. Later steps read that copy, and
                // the static table is not modified.
                if (table != null) {
                    int tableLength = table.length;
                    char[] chars = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        char entry = table[position];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            // Methods are cached in getTimeout.methodCache under a fixed integer
                            // key, so the class load and getMethod lookup run only while the key
                            // is absent; later calls, from this or any other decoder, reuse the
                            // cached Method.
                            Object method = getTimeout.methodCache.get(850535791);
                            if (method == null) {
                                // On a cache miss, the three values passed to getTimeout.loadClass
                                // are computed from platform calls and the method name comes from
                                // decodeKnitted. The method is static, so invoke gets a null
                                // receiver.
                                char typeKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int term6 = KeyEvent.keyCodeFromString("") + 17;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) getTimeout.loadClass(typeKey, term6,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 413);
                                byte base = (byte) 0;
                                byte base1 = (byte) base;
                                method = type.getMethod(decodeKnitted(base, base1, (byte) base1), int.class);
                                getTimeout.methodCache.put(850535791, method);
                            }
                            // invoke boxes the int argument and returns a boxed Character, which
                            // is unboxed here; a null return would throw NullPointerException on
                            // unboxing.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. The cause is rethrown when present so
                            // callers see the target's own exception; otherwise the reflective
                            // failure itself is rethrown.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        chars[position] = decoded;
                        position++;
                        int term6 = decodeCounterB + 103;
                        decodeCounterA = term6 % 128;
                        int term7 = term6 % 2;
                    }
                    table = chars;
                }
                // Copies length chars starting at params[0]. A negative length throws
                // NegativeArraySizeException during allocation, and a start + length beyond the
                // table throws IndexOutOfBoundsException in arraycopy.
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // A null mask skips the chained pass. Otherwise mask needs at least length
                // entries: a 1 selects one two-int reflective method, any other byte selects a
                // second, and each receives the current char and the previously decoded char.
                if (mask != null) {
                    char[] decodedChars = new char[length];
                    cursor.index = 0;
                    // previous starts as the zero char, so the first position is decoded with 0 as
                    // its second argument.
                    char previous = '\0';
                    while (cursor.index < length) {
                        Throwable failure;
                        // The labeled block records a reflective failure in failure and breaks
                        // out, bypassing the continue, so the unwrap after the block runs only on
                        // error.
                        failed: {
                            if (mask[cursor.index] == 1) {
                                int slot = cursor.index;
                                char current = chars[cursor.index];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = getTimeout.methodCache.get(1304311396);
                                    if (method == null) {
                                        float distance = PointF.length(0.0F, 0.0F);
                                        Class type = (Class) getTimeout.loadClass((char) (58433
                                                - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                                                37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                873 - TextUtils.lastIndexOf("", '0', 0));
                                        byte base = (byte) 0;
                                        byte base1 = (byte) (base + 2);
                                        method = type.getMethod(decodeKnitted(base, base1, (byte) (base1 - 2)), int.class, int.class);
                                        getTimeout.methodCache.put(1304311396, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                decodedChars[slot] = decoded;
                            } else {
                                int slot = cursor.index;
                                char current = chars[cursor.index];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = getTimeout.methodCache.get(857718512);
                                    if (method == null) {
                                        Class type = (Class) getTimeout.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                                + 1), 15 - TextUtils.indexOf("", '0'),
                                                ExpandableListView.getPackedPositionGroup(0L) + 1449);
                                        byte base = (byte) 0;
                                        byte base1 = (byte) (base + 1);
                                        method = type.getMethod(decodeKnitted(base, base1, (byte) (base1 - 1)), int.class, int.class);
                                        getTimeout.methodCache.put(857718512, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                decodedChars[slot] = decoded;
                            }
                            // previous takes the decoded output, not the input char, so each
                            // position depends on every decoded char before it; changing one mask
                            // byte can alter all later outputs.
                            previous = decodedChars[cursor.index];
                            try {
                                // The step method is called with cursor twice and its result is
                                // ignored; it is the only call inside the loop that can move
                                // cursor.index forward.
                                Object[] args = {cursor, cursor};
                                Object method = getTimeout.methodCache.get(-158434887);
                                if (method == null) {
                                    Class type = (Class) getTimeout.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                            >> 16), Color.rgb(0, 0, 0) + 16777268, 1627 - TextUtils.indexOf("", ""));
                                    byte base = (byte) 0;
                                    byte base1 = (byte) (base + 3);
                                    method = type.getMethod(decodeKnitted(base, base1, (byte) (base1 - 3)), Object.class, Object.class);
                                    getTimeout.methodCache.put(-158434887, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            int term5 = decodeCounterB + 55;
                            decodeCounterA = term5 % 128;
                            int term6 = term5 % 2;
                            continue;
                        }
                        // The target's own exception is rethrown when the failure is an invocation
                        // wrapper; otherwise the failure itself is thrown.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    chars = decodedChars;
                }
                // Rotates left by rotation: copy[0..rotation) moves to the end and
                // copy[rotation..length) to the front. For length 5 and rotation 2, abcde becomes
                // cdeab. A rotation larger than length makes split negative, and arraycopy then
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Writes chars in reverse into a new array, so cdeab becomes baedc. The loop sets
                // cursor.index directly, so afterwards it equals length.
                if (reverse) {
                    int term5 = decodeCounterB + 61;
                    decodeCounterA = term5 % 128;
                    char[] reversed;
                    int position;
                    if (term5 % 2 != 0) {
                        reversed = new char[length];
                        position = 0;
                    } else {
                        position = 0;
                        reversed = new char[length];
                    }
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        position = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, wrapping modulo 65536 through the char
                // cast; with shift 3, d becomes a. Zero or negative shifts skip this pass.
                if (shift > 0) {
                    int term5 = decodeCounterB + 85;
                    decodeCounterA = term5 % 128;
                    int term6 = term5 % 2;
                    int position = 0;
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= length) {
                            break;
                        }
                        int term8 = decodeCounterA + 71;
                        decodeCounterB = term8 % 128;
                        int term9 = term8 % 2;
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        position = cursor.index + 1;
                    }
                }
                String text = new String(chars);
                int term5 = decodeCounterA + 79;
                decodeCounterB = term5 % 128;
                int term6 = term5 % 2;
                out[0] = text;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Returns four slots: the input value, a derived value, null and a code computed by a reflective helper.
        public static Object[] buildContextArray(Context context, int value, int code) {
            try {
                int ignored = 2 % 2;
                Object[] result;
                built: {
                    Throwable failure;
                    failed: {
                        // A null context takes the short path. No reflective calls on context are
                        // made, and the middle argument of the final call is 0 or 1 depending on
                        // the parity of a shared counter sum.
                        if (context == null) {
                            result = new Object[4];
                            int[] slot0 = new int[1];
                            result[0] = slot0;
                            int[] slot1 = (int[]) (result[1] = new int[1]);
                            int term3 = callCounterB;
                            // ((x | 0x1f) << 1) - (x ^ 0x1f) equals x + 0x1f, because x | k is x +
                            // k minus x & k and x ^ k is x | k minus x & k. With callCounterB 1
                            // this gives 62 - 30 = 32.
                            int term4 = ((term3 | 0x1f) << 1) - (term3 ^ 0x1f);
                            callCounterA = term4 % 128;
                            int term5;
                            // The parity of that sum picks term5: 1 when odd, 0 when even. term5
                            // becomes the second argument of the three-int call.
                            if (term4 % 2 != 0) {
                                result[3] = new int[1];
                                term5 = 1;
                            } else {
                                result[3] = new int[1];
                                term5 = 0;
                            }
                            term3 += 63;
                            int term6 = callCounterA = term3 % 128;
                            int term7 = term3 % 2;
                            // slot0 always receives value. slot1 receives it only when the next
                            // counter sum is odd; otherwise slot0 is written again and slot1 keeps
                            // its initial 0.
                            slot0[0] = value;
                            int term8 = term6 + 51;
                            callCounterB = term8 % 128;
                            if (term8 % 2 == 0) {
                                slot0[0] = value;
                            } else {
                                slot1[0] = value;
                            }
                            result[2] = null;
                            int term9 = ~value;
                            // term10 is a fixed bitwise and multiplicative mix of value with
                            // constants. It depends on nothing else, so equal inputs give equal
                            // third arguments on this path.
                            int term10 = -1252706098 + (0x21bfc69b | term9) * -757 + ~(0xbdbfcfdb | value) * 1514
                                    + (~(value | 0x63fff6bf) | (~(term9 | 0xbd8e0d42) | 0x31c299)) * 757;
                            int checked;
                            try {
                                // Arguments are placed as code, term5 and term10 to match the int,
                                // int, int parameter list. The same cache key and method shape
                                // serve the other two paths, so whichever path runs first fills
                                // the cache for the others.
                                Object[] args = new Object[3];
                                args[2] = term10;
                                args[1] = term5;
                                args[0] = code;
                                Object method = getTimeout.methodCache.get(-987456903);
                                if (method == null) {
                                    char keyChar = (char) KeyEvent.normalizeMetaState(0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) getTimeout.loadClass(keyChar,
                                            20
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            Color.blue(0) + 1596);
                                    byte base = (byte) 0;
                                    byte base1 = (byte) base;
                                    Object[] name = new Object[1];
                                    // Here the method name comes from decodeAscii rather than
                                    // decodeKnitted, and the Method is cached under the shared key
                                    // once found.
                                    decodeAscii(base, base1, (byte) base1, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                    getTimeout.methodCache.put(-987456903, method);
                                }
                                checked = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            ((int[]) result[3])[0] = checked;
                            break built;
                        }
                        // For a non-null context the checks run inside checkFailed. An exception
                        // caught here is stored in error and ends the block. Both that exit and
                        // the no-match exit reach the fallback result built after these blocks, so
                        // caught lookup failures do not propagate from this section.
                        fallback: {
                            checkFailed: {
                                char keyChar;
                                long currentThreadTimeMillis;
                                Throwable error;
                                try {
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    // (k ^ 0xf6cb) + ((k & 0xf6cb) << 1) is k + 0xf6cb written as
                                    // XOR plus carry, and the char cast keeps the low 16 bits.
                                    keyChar = (char) ((keyCodeFromString ^ 0xf6cb) + ((keyCodeFromString & 0xf6cb) << 1));
                                    currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                } catch (Throwable error3) {
                                    error = error3;
                                    break checkFailed;
                                }
                                // term3 is the sign of currentThreadTimeMillis compared with -1,
                                // giving -1, 0 or 1; it feeds the length computed for the next
                                // decodeChars call.
                                int term3 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                                int term4 = callCounterB;
                                int term5 = ((term4 | 0x69) << 1) - (term4 ^ 0x69);
                                int term6 = callCounterA = term5 % 128;
                                int term7 = term5 % 2;
                                int term8 = 860 * term3;
                                int term9 = (term8 & ~0x7c01) + (term8 | 0xffff83fe);
                                int term10 = -(-((term3 | value) * -859));
                                // (a ^ b) + ((a & b) << 1) is the plain sum a + b. This identity,
                                // together with (a & b) + (a | b) and ((a | b) << 1) - (a ^ b), is
                                // used throughout this method to add terms.
                                int term11 = (term9 ^ term10) + ((term10 & term9) << 1);
                                int term12 = term6 + 85;
                                callCounterB = term12 % 128;
                                int term13 = term12 % 2;
                                int notValue;
                                Object[] expected;
                                try {
                                    if (term13 == 0) {
                                        throw null;
                                    }
                                    int term15 = ~(~value | term3);
                                    int term16 = ~term3 | 0xffffffda;
                                    int term17 = ~(term16 ^ value | term16 & value);
                                    // x ^ y | x & y equals x | y, so this multiplies the OR of the
                                    // two masked terms by 859.
                                    int term18 = 859 * (term15 ^ term17 | term15 & term17);
                                    int term19 = (term11 ^ term18) + ((term11 & term18) << 1);
                                    notValue = ~value;
                                    int term20 = ~(0xffffffda | notValue);
                                    int term21 = ~(0xffffffda ^ term3 | term3 & ~0x25);
                                    int term22 = -(-((term21 & term20 | term20 ^ term21) * 859));
                                    int term23 = ViewConfiguration.getLongPressTimeout() >> 16;
                                    Object[] args2 = new Object[1];
                                    decodeChars(keyChar, (term19 ^ term22) + ((term22 & term19) << 1), term23, args2);
                                    // expected is a two-element array whose component type is the
                                    // class named by the decoded string. Both elements are filled
                                    // below, and each parsed entry is later compared against them.
                                    expected = (Object[]) Array.newInstance(Class.forName((String) args2[0]), 2);
                                } catch (Throwable error3) {
                                    error = error3;
                                    break checkFailed;
                                }
                                int counter3 = callCounterA;
                                int term15 = (counter3 & 0x49) + (counter3 | 0x49);
                                callCounterB = term15 % 128;
                                int term16 = term15 % 2;
                                int notValue2;
                                char keyChar1;
                                int term18;
                                int windowTouchSlop;
                                try {
                                    byte[] mask = {};
                                    int[] params = {};
                                    Object[] args2 = new Object[1];
                                    decodeString(mask, false, params, args2);
                                    String firstText = (String) args2[0];
                                    Object constructed;
                                    try {
                                        Object[] args3 = {firstText};
                                        int term19 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                        int term20 = term19 * 471;
                                        int term21 = (term20 & 0x1c60f7d) + (term20 | 0x1c60f7d) - ~-(-((term19 | 0xf6cb) * -470))
                                                - 1;
                                        int term22 = ~(~term19 | 0xffff0934);
                                        int term23 = ~(0xffff0934 ^ value | ~0xf6cb & value);
                                        int term24 = term22 ^ term23 | term23 & term22;
                                        notValue2 = ~value;
                                        int term25 = notValue2 ^ term19 | notValue2 & term19;
                                        int term26 = ~(term25 ^ 0xf6cb | term25 & 0xf6cb);
                                        int term27 = (term24 ^ term26 | term24 & term26) * -470;
                                        int term28 = (term21 ^ term27) + ((term21 & term27) << 1);
                                        int term29 = 0xffff0934 ^ term19 | term19 & ~0xf6cb;
                                        int term30 = ~(term29 ^ value | term29 & value);
                                        int term31 = -(-((term30 ^ term26 | term30 & term26) * 470));
                                        char keyChar2 = (char) ((term28 ^ term31) + ((term28 & term31) << 1));
                                        int term32 = -(android.os.Process.myPid() >> 22);
                                        int term33 = ~term32;
                                        int term34 = term32 * -183 + 7030 - ~-(-((term33 ^ 0x26 | term33 & 0x26) * -368)) - 1;
                                        int term35 = term32 | 0xffffffd9;
                                        int term36 = -(-((term35 ^ notValue | term35 & notValue) * 184));
                                        int term37 = (term34 & term36) + (term36 | term34);
                                        int term38 = ~term32;
                                        int term39 = ~(term38 & ~0x26 | term38 ^ 0xffffffd9) | ~(notValue2 | term32);
                                        int term40 = ~(term32 ^ 0x26 | term32 & 0x26);
                                        int term41 = -(-((term39 & term40 | term39 ^ term40) * 184));
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int term42 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                                        Object[] args4 = new Object[1];
                                        decodeChars(keyChar2, ((term37 | term41) << 1) - (term37 ^ term41), term42, args4);
                                        // The class named by one decoded string is instantiated
                                        // through its String constructor, using the other decoded
                                        // string, and the object becomes expected[0]. The inner
                                        // catch unwraps invocation wrappers before the outer
                                        // handler records the error and leaves the check.
                                        constructed = Class.forName((String) args4[0]).getDeclaredConstructor(String.class)
                                                .newInstance(args3);
                                    } catch (Throwable error4) {
                                        Throwable cause = error4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error4;
                                    }
                                    expected[0] = constructed;
                                    keyChar1 = (char) Color.green(0);
                                    int term19 = -KeyEvent.normalizeMetaState(0);
                                    int term20 = term19 * 367;
                                    int term21 = (term20 & 0x2c71) + (term20 | 0x2c71);
                                    int term22 = -(-((term19 ^ 0x1f | term19 & 0x1f) * -366));
                                    int term23 = ((term21 | term22) << 1) - (term22 ^ term21);
                                    int term24 = ~(~0x1f & value | 0xffffffe0 ^ value);
                                    int term25 = (term24 & term19 | term19 ^ term24) * -366;
                                    int term26 = (term23 & term25) + (term25 | term23);
                                    int term27 = ~(~term19 | 0x1f);
                                    int term28 = ~(0xffffffe0 ^ term19 | term19 & ~0x1f | value);
                                    int term29 = -(-((term28 & term27 | term27 ^ term28) * 366));
                                    term18 = (term26 ^ term29) + ((term29 & term26) << 1);
                                    // The window touch slop, shifted right by 8, becomes term19
                                    // and enters the offset computed for the next decodeChars
                                    // call.
                                    windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                                } catch (Throwable error4) {
                                    error = error4;
                                    break checkFailed;
                                }
                                int term19 = -(windowTouchSlop >> 8);
                                int term20 = term19 * -1529 - 29032;
                                int term21 = ~term19;
                                int term22 = term21 ^ 0xffffffd9 | term21 & ~0x26;
                                int term23 = ~term19;
                                int term24 = term23 | 0x26;
                                int term25 = ~(term22 ^ notValue2 | term22 & notValue2) | ~(term24 ^ value | term24 & value);
                                int term26 = 0xffffffd9 ^ term19 | ~0x26 & term19;
                                int term27 = ~(term26 ^ value | term26 & value);
                                int term28 = (term25 ^ term27 | term25 & term27) * 765;
                                int term29 = ((term20 | term28) << 1) - (term28 ^ term20);
                                int term30 = callCounterB;
                                int term31 = ((term30 | 0x75) << 1) - (term30 ^ 0x75);
                                callCounterA = term31 % 128;
                                int term32 = term31 % 2;
                                String secondText;
                                try {
                                    int term33 = 1530 * (~(term21 | 0xffffffd9) | ~(term23 & notValue | term23 ^ notValue));
                                    int term34 = (term29 ^ term33) + ((term33 & term29) << 1);
                                    int term35 = ~(term21 ^ value | term21 & value);
                                    int term36 = ~0x26 & notValue | 0xffffffd9 ^ notValue;
                                    int term37 = ~(term36 & term19 | term36 ^ term19);
                                    int term38 = (term35 & term37 | term35 ^ term37) * 765;
                                    Object[] args2 = new Object[1];
                                    // The decoded string stored in secondText becomes the
                                    // constructor argument of expected[1].
                                    decodeChars(keyChar1, term18, ((term34 | term38) << 1) - (term34 ^ term38), args2);
                                    secondText = (String) args2[0];
                                } catch (Throwable error4) {
                                    error = error4;
                                    break checkFailed;
                                }
                                int term33 = callCounterB + 85;
                                callCounterA = term33 % 128;
                                int term34 = term33 % 2;
                                Throwable error4;
                                secondFailed: {
                                    Object[] args2;
                                    int edgeSlop;
                                    try {
                                        args2 = new Object[]{secondText};
                                        edgeSlop = ViewConfiguration.getEdgeSlop();
                                    } catch (Throwable error5) {
                                        error4 = error5;
                                        break secondFailed;
                                    }
                                    int term35 = edgeSlop >> 16;
                                    int term36 = callCounterB + 93;
                                    int term37 = term36 % 128;
                                    callCounterA = term37;
                                    int term38 = term36 % 2;
                                    int term39 = term35 * -813;
                                    int term40 = ~(~0xf6cb & term35 | 0xffff0934 ^ term35);
                                    int term41 = term35 ^ value | term35 & value;
                                    int term42 = ~term41;
                                    int term43 = (term39 & 0x1895388) + (term39 | 0x1895388)
                                            - ~-(-((term40 & term42 | term40 ^ term42) * -814)) - 1;
                                    // Adds 9 to the counter value using the OR-shift-minus-XOR
                                    // identity and stores the sum modulo 128 in callCounterB; with
                                    // term37 40 that is 49.
                                    int term44 = ((term37 | 9) << 1) - (term37 ^ 9);
                                    callCounterB = term44 % 128;
                                    int term45 = term44 % 2;
                                    char keyChar2;
                                    int scrollDefaultDelay;
                                    try {
                                        if (term45 == 0) {
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        int term46 = ~(~0xf6cb & notValue | 0xffff0934 ^ notValue);
                                        int term47 = ~term35;
                                        int term48 = ~(term47 & 0xf6cb | term47 ^ 0xf6cb);
                                        int term49 = term46 & term48 | term46 ^ term48;
                                        int term50 = ~term41;
                                        int term51 = 407 * (term49 & term50 | term49 ^ term50);
                                        int term52 = ((term43 | term51) << 1) - (term51 ^ term43);
                                        int term53 = ~term35;
                                        int term54 = ~(term53 & 0xf6cb | term53 ^ 0xf6cb);
                                        int term55 = ~term35;
                                        int term56 = ~(term55 & value | term55 ^ value);
                                        int term57 = term56 & term54 | term54 ^ term56;
                                        int term58 = ~(value | 0xf6cb);
                                        int term59 = -(-((term57 & term58 | term57 ^ term58) * 407));
                                        keyChar2 = (char) ((term52 ^ term59) + ((term59 & term52) << 1));
                                        scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                                    } catch (Throwable error5) {
                                        error4 = error5;
                                        break secondFailed;
                                    }
                                    int term46 = scrollDefaultDelay >> 16;
                                    int term47 = callCounterA + 35;
                                    callCounterB = term47 % 128;
                                    int term48 = term47 % 2;
                                    Object constructed;
                                    try {
                                        int term49 = -term46;
                                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                                        Object[] args3 = new Object[1];
                                        decodeChars(keyChar2, ((0x26 | term49) << 1) - (term49 ^ 0x26), indexOf, args3);
                                        // Builds the second expected object the same way as the
                                        // first, through the String constructor of a class named
                                        // by a decoded string.
                                        constructed = Class.forName((String) args3[0]).getDeclaredConstructor(String.class)
                                                .newInstance(args2);
                                    } catch (Throwable error5) {
                                        error4 = error5;
                                        break secondFailed;
                                    }
                                    try {
                                        // Both expected slots are now set. expected has length 2,
                                        // which matches the comparison loop that stops at index 2.
                                        expected[1] = constructed;
                                    } catch (Throwable error5) {
                                        error = error5;
                                        break checkFailed;
                                    }
                                    int term49 = callCounterA + 101;
                                    callCounterB = term49 % 128;
                                    int term50 = term49 % 2;
                                    Throwable error5;
                                    lookupFailed: {
                                        char keyChar3;
                                        long elapsedRealtime;
                                        try {
                                            keyChar3 = (char) TextUtils.indexOf("", "");
                                            elapsedRealtime = SystemClock.elapsedRealtime();
                                        } catch (Throwable error6) {
                                            error5 = error6;
                                            break lookupFailed;
                                        }
                                        int term51 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                                        int term52 = callCounterB + 67;
                                        callCounterA = term52 % 128;
                                        int term53 = term52 % 2;
                                        int term54 = ~(0xffffffe9 ^ term51 | ~0x16 & term51);
                                        int term55 = ~(notValue ^ term51 | notValue & term51);
                                        int term56 = term51 * -711 + 15686 + -712 * (term54 & term55 | term54 ^ term55);
                                        int term57 = 0xffffffe9 ^ notValue2 | ~0x16 & notValue2;
                                        int term58 = ~(term57 & term51 | term57 ^ term51);
                                        int term59 = term51 | 0x16;
                                        int term60 = ~(term59 & value | term59 ^ value);
                                        int term61 = -(-((term58 & term60 | term58 ^ term60) * -712));
                                        int term62 = ~(term51 | notValue2);
                                        int term63 = (term56 ^ term61) + ((term56 & term61) << 1)
                                                + (term62 & ~0x16 | 0xffffffe9 ^ term62) * 712;
                                        Object firstResult;
                                        try {
                                            // A class and a no-argument method named by decoded
                                            // strings are looked up, and the method is invoked on
                                            // context. Its return value is the receiver of the
                                            // two-argument lookup below.
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            int term64 = -(-(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                            Object[] args3 = new Object[1];
                                            decodeChars(keyChar3, term63, (term64 ^ 0x44) + ((term64 & 0x44) << 1), args3);
                                            Class<?> type4 = Class.forName((String) args3[0]);
                                            char keyChar5 = (char) KeyEvent.normalizeMetaState(0);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            int term65 = 16 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1);
                                            int term66 = -(-ExpandableListView.getPackedPositionChild(0L));
                                            Object[] args4 = new Object[1];
                                            decodeChars(keyChar5, term65, (term66 & 0x5d) + (term66 | 0x5d), args4);
                                            firstResult = type4.getMethod((String) args4[0], null).invoke(context, null);
                                        } catch (Throwable error6) {
                                            error5 = error6;
                                            break lookupFailed;
                                        }
                                        int term64 = callCounterA + 47;
                                        callCounterB = term64 % 128;
                                        int term65 = term64 % 2;
                                        Object secondResult;
                                        try {
                                            // A second no-argument method is invoked on context
                                            // the same way. Its result becomes the first argument
                                            // of the lookup below, with 64 as the second.
                                            char keyChar4 = (char) (0 - ~MotionEvent.axisFromString(""));
                                            int term66 = -TextUtils.indexOf("", '0', 0);
                                            int term67 = 68 - ~-(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                            Object[] args3 = new Object[1];
                                            decodeChars(keyChar4, (term66 ^ 0x16) + ((term66 & 0x16) << 1), term67, args3);
                                            Class<?> type5 = Class.forName((String) args3[0]);
                                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                            int term68 = makeMeasureSpec * 784;
                                            int term69 = ((term68 | 0xfdc7b266) << 1) - (term68 ^ 0xfdc7b266);
                                            int term70 = ((term69 | 0x2390ab4) << 1) - (0x2390ab4 ^ term69);
                                            int term71 = ~makeMeasureSpec;
                                            int term72 = term71 ^ notValue | term71 & notValue;
                                            int term73 = -(-(~(term72 & 0xba0b | term72 ^ 0xba0b) * -783));
                                            int term74 = ((term70 | term73) << 1) - (term73 ^ term70);
                                            int term75 = ~(notValue2 ^ 0xba0b | notValue2 & 0xba0b);
                                            int term76 = (term71 & term75 | term71 ^ term75) * 783;
                                            char keyChar6 = (char) ((term74 ^ term76) + ((term76 & term74) << 1));
                                            int term77 = -View.MeasureSpec.getSize(0);
                                            int term78 = term77 * 50;
                                            int term79 = (term78 & ~0x54d) + (term78 | 0xfffffab2);
                                            int term80 = ~(~0xe & notValue | 0xfffffff1 ^ notValue);
                                            int term81 = ~(0xfffffff1 ^ term77 | ~0xe & term77);
                                            int term82 = (term80 & term81 | term80 ^ term81) * 98;
                                            int term83 = (term79 & term82) + (term82 | term79);
                                            int term84 = ~term77;
                                            int term85 = ~(term84 & notValue | term84 ^ notValue);
                                            int term86 = (term85 & ~0xe | 0xfffffff1 ^ term85 | ~(term77 ^ value | term77 & value)) * -49;
                                            int term87 = ~(~0xe & value | 0xfffffff1 ^ value);
                                            int term88 = ~(term77 & 0xe | term77 ^ 0xe);
                                            int term89 = ((term83 | term86) << 1) - (term86 ^ term83) - ~((term88 & term87 | term87 ^ term88) * 49)
                                                    - 1;
                                            int indexOf = TextUtils.indexOf("", "", 0);
                                            int term90 = indexOf * 253 + 27577;
                                            int term91 = ~indexOf;
                                            int term92 = ~(term91 & ~0x6d | term91 ^ 0xffffff92) | ~(0xffffff92 | notValue);
                                            int term93 = indexOf ^ 0x6d | indexOf & 0x6d;
                                            int term94 = term93 ^ value | term93 & value;
                                            int term95 = ~term94;
                                            int term96 = (term92 ^ term95 | term92 & term95) * -252;
                                            int term97 = (term90 & term96) + (term90 | term96);
                                            int term98 = (indexOf | 0x6d) * -252;
                                            int term99 = (term97 ^ term98) + ((term98 & term97) << 1);
                                            int term100 = ~0x6d & notValue | 0xffffff92 ^ notValue;
                                            int term101 = ~(term100 & indexOf | term100 ^ indexOf);
                                            int term102 = ~term94;
                                            int term103 = (term101 & term102 | term101 ^ term102) * 252;
                                            Object[] args4 = new Object[1];
                                            decodeChars(keyChar6, term89, (term99 & term103) + (term103 | term99), args4);
                                            secondResult = type5.getMethod((String) args4[0], null).invoke(context, null);
                                        } catch (Throwable error6) {
                                            try {
                                                Throwable cause = error6.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error6;
                                            } catch (Throwable error7) {
                                                error = error7;
                                                break checkFailed;
                                            }
                                        }
                                        Object lookupResult;
                                        try {
                                            // The lookup method is resolved with parameter types
                                            // String and int and invoked on firstResult, so
                                            // secondResult must be a String. A mismatch makes
                                            // invoke throw IllegalArgumentException, which ends
                                            // the check through checkFailed.
                                            Object[] args3 = new Object[2];
                                            args3[1] = 64;
                                            args3[0] = secondResult;
                                            int term66 = -ExpandableListView.getPackedPositionType(0L);
                                            int term67 = term66 * 70 - 973692;
                                            int term68 = ~term66;
                                            int term69 = ~(term68 & ~0x37ef | term68 ^ 0xffffc810 | value);
                                            int term70 = term66 | 0x37ef;
                                            int term71 = ~(term70 & value | term70 ^ value);
                                            int term72 = (term69 & term71 | term69 ^ term71) * 69;
                                            int term73 = ((term67 | term72) << 1) - (term67 ^ term72);
                                            int term74 = ~term66;
                                            int term75 = ~(term74 ^ 0x37ef | term74 & 0x37ef);
                                            int term76 = ~(term74 & value | term74 ^ value);
                                            int term77 = term76 & term75 | term75 ^ term76;
                                            int term78 = ~(value | 0x37ef);
                                            int term79 = (term77 & term78 | term77 ^ term78) * -69;
                                            int term80 = TextUtils.indexOf("", "") + 33;
                                            int term81 = -(ViewConfiguration.getFadingEdgeLength() >> 16);
                                            int term82 = term81 * -159;
                                            int term83 = (term82 ^ 0xffffb39b) + ((term82 & ~0x4c64) << 1);
                                            int term84 = ~term81;
                                            int term85 = -(-((term84 & 0x7b | term84 ^ 0x7b) * 160));
                                            int term86 = ~(notValue ^ term81 | notValue & term81);
                                            int term87 = ~(term81 | 0x7b);
                                            int term88 = ((term83 | term85) << 1) - (term85 ^ term83)
                                                    - ~((term86 & term87 | term86 ^ term87) * -160) - 1;
                                            int term89 = -(-((term81 | ~(~0x7b & notValue | 0xffffff84 ^ notValue)) * 160));
                                            Object[] args4 = new Object[1];
                                            decodeChars((char) ((term73 ^ term79) + ((term79 & term73) << 1)
                                                    + ~(term66 & ~0x37ef | 0xffffc810 ^ term66) * 69), term80,
                                                    (term88 ^ term89) + ((term89 & term88) << 1), args4);
                                            Class<?> type4 = Class.forName((String) args4[0]);
                                            // decodeString supplies the lookup method's name,
                                            // while decodeChars supplied its class name.
                                            byte[] mask = {};
                                            int[] params = {};
                                            Object[] args5 = new Object[1];
                                            decodeString(mask, false, params, args5);
                                            lookupResult = type4.getMethod((String) args5[0], String.class, int.class).invoke(firstResult, args3);
                                        } catch (Throwable error6) {
                                            try {
                                                Throwable cause = error6.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error6;
                                            } catch (Throwable error7) {
                                                error = error7;
                                                break checkFailed;
                                            }
                                        }
                                        Object[] entries;
                                        int entryIndex;
                                        int entryCount;
                                        try {
                                            byte[] mask = {};
                                            int[] params = {};
                                            Object[] args4 = new Object[1];
                                            decodeString(mask, true, params, args4);
                                            Class<?> type4 = Class.forName((String) args4[0]);
                                            char keyChar5 = (char) (TextUtils.lastIndexOf("", '0') + 55218);
                                            int term67 = -ImageFormat.getBitsPerPixel(0);
                                            int term68 = ((term67 | 9) << 1) - (term67 ^ 9);
                                            int term69 = -(KeyEvent.getMaxKeyCode() >> 16);
                                            int term70 = term69 * -751;
                                            int term71 = ((term70 | 0xfffe365c) << 1) - (term70 ^ 0xfffe365c);
                                            int term72 = ~term69;
                                            int term73 = ~(term72 | 0xffffff63);
                                            int term74 = ~term69;
                                            int term75 = ~(term74 ^ value | term74 & value);
                                            int term76 = (term73 ^ term75 | term75 & term73) * 1504;
                                            int term77 = term74 ^ 0x9c | term74 & 0x9c;
                                            int term78 = ~(term72 | 0x9c);
                                            int term79 = ~(term69 & ~0x9c | 0xffffff63 ^ term69);
                                            Object[] args5 = new Object[1];
                                            decodeChars(keyChar5, term68,
                                                    (term71 & term76) + (term76 | term71) - ~(~(term77 & value | term77 ^ value) * -1504) - 1
                                                    + (term79 & term78 | term78 ^ term79) * 752, args5);
                                            // A public field named by a decoded string is read
                                            // from lookupResult and cast to Object[]. A null field
                                            // value makes entries.length throw
                                            // NullPointerException, which ends the check.
                                            entries = (Object[]) type4.getField((String) args5[0]).get(lookupResult);
                                            entryCount = entries.length;
                                            entryIndex = 0;
                                        } catch (Throwable error6) {
                                            error = error6;
                                            break checkFailed;
                                        }
                                        // Each entry is parsed and its value compared with both
                                        // expected objects. An entry that matches neither advances
                                        // entryIndex, and running past the last entry leads to the
                                        // counter step that breaks to the fallback.
                                        nextEntry: while (entryIndex < entryCount) {
                                            int term67 = callCounterB + 121;
                                            callCounterA = term67 % 128;
                                            int term68 = term67 % 2;
                                            Object entry;
                                            String factoryArg;
                                            try {
                                                entry = entries[entryIndex];
                                                int term69 = -(ViewConfiguration.getWindowTouchSlop() >> 8);
                                                int term70 = term69 * 989;
                                                int term71 = (term70 & 0xfea46ba3) + (term70 | 0xfea46ba3);
                                                int term72 = 0xffffa5d8 | notValue;
                                                int term73 = ~(term72 & term69 | term72 ^ term69);
                                                int term74 = term69 | 0x5a27;
                                                int term75 = ~(term74 & value | term74 ^ value);
                                                int term76 = -(-((term73 & term75 | term73 ^ term75) * 988));
                                                int term77 = (term71 & term76) + (term76 | term71);
                                                int term78 = -(-((term69 | 0xffffa5d8) * -988));
                                                int term79 = ((term77 | term78) << 1) - (term78 ^ term77);
                                                int term80 = ~(~term69 | 0xffffa5d8);
                                                int term81 = ~(~0x5a27 & value | 0xffffa5d8 ^ value);
                                                int term82 = term80 & term81 | term80 ^ term81;
                                                int term83 = term69 & notValue2 | notValue2 ^ term69;
                                                int term84 = ~(term83 & 0x5a27 | term83 ^ 0x5a27);
                                                int term85 = (term84 & term82 | term82 ^ term84) * 988;
                                                int term86 = -(-TextUtils.lastIndexOf("", '0', 0));
                                                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                                int term87 = elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1;
                                                int term88 = term87 * 217;
                                                int term89 = (term88 ^ 0xffff756d) + ((term88 & ~0x8a92) << 1);
                                                int term90 = -(-(~(term87 ^ value | term87 & value) * 216));
                                                int term91 = ~(term87 & notValue | notValue ^ term87);
                                                Object[] args4 = new Object[1];
                                                // A decoded string is computed for each entry and
                                                // passed to the static factory method below. Its
                                                // inputs are value, notValue2 and platform calls, so
                                                // it is the same for every entry.
                                                decodeChars((char) ((term79 ^ term85) + ((term85 & term79) << 1)), (term86 & 6) + (term86 | 6),
                                                        (term89 & term90) + (term90 | term89)
                                                        + (term87 ^ 0xffffff5a | term87 & ~0xa5 | notValue2) * -216
                                                        + (term91 & 0xa5 | term91 ^ 0xa5) * 216, args4);
                                                factoryArg = (String) args4[0];
                                            } catch (Throwable error6) {
                                                error = error6;
                                                break checkFailed;
                                            }
                                            int term69 = callCounterB;
                                            int term70 = ((term69 | 5) << 1) - (term69 ^ 5);
                                            callCounterA = term70 % 128;
                                            int term71 = term70 % 2;
                                            Throwable error6;
                                            factoryFailed: {
                                                Object[] args4;
                                                Class type4;
                                                String factoryMethod;
                                                Class[] types;
                                                try {
                                                    args4 = new Object[]{factoryArg};
                                                    // The mask chooses which of decodeString's two
                                                    // per-char methods applies at each position, so it
                                                    // must have at least as many entries as the decoded
                                                    // window; it has 37.
                                                    byte[] mask = {0, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0,
                                                            0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1};
                                                    int[] params = {};
                                                    Object[] args5 = new Object[1];
                                                    decodeString(mask, false, params, args5);
                                                    type4 = Class.forName((String) args5[0]);
                                                    float distance = PointF.length(0.0F, 0.0F);
                                                    char keyChar5 = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                                    int term72 = Drawable.resolveOpacity(0, 0) + 11;
                                                    int term73 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                                    Object[] args6 = new Object[1];
                                                    decodeChars(keyChar5, term72, ((term73 | 0xab) << 1) - (term73 ^ 0xab), args6);
                                                    factoryMethod = (String) args6[0];
                                                    types = new Class[1];
                                                } catch (Throwable error7) {
                                                    error6 = error7;
                                                    break factoryFailed;
                                                }
                                                int term72 = callCounterA + 53;
                                                callCounterB = term72 % 128;
                                                int term73 = term72 % 2;
                                                Object factory;
                                                try {
                                                    types[0] = String.class;
                                                    // The static method, found by a decoded name with
                                                    // one String parameter, is invoked with factoryArg
                                                    // and returns the factory object used to parse this
                                                    // entry's bytes.
                                                    factory = type4.getMethod(factoryMethod, types).invoke(null, args4);
                                                } catch (Throwable error7) {
                                                    error6 = error7;
                                                    break factoryFailed;
                                                }
                                                Throwable error7;
                                                parseFailed: {
                                                    Object[] args5;
                                                    byte[] mask;
                                                    try {
                                                        byte[] entryBytes;
                                                        try {
                                                            byte[] mask2 = {};
                                                            int[] params = {};
                                                            Object[] args6 = new Object[1];
                                                            decodeString(mask2, true, params, args6);
                                                            Class<?> type5 = Class.forName((String) args6[0]);
                                                            byte[] mask3 = {};
                                                            int[] params1 = {};
                                                            Object[] args7 = new Object[1];
                                                            decodeString(mask3, true, params1, args7);
                                                            // A no-argument method named by a decoded string is
                                                            // invoked on the entry and must return byte[]. Those
                                                            // bytes are wrapped in a ByteArrayInputStream for
                                                            // the factory to parse.
                                                            entryBytes = (byte[]) type5.getMethod((String) args7[0], null)
                                                                    .invoke(entry, null);
                                                        } catch (Throwable error8) {
                                                            Throwable cause = error8.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw error8;
                                                        }
                                                        ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                                                        try {
                                                            args5 = new Object[]{stream};
                                                            mask = new byte[]{0, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1,
                                                                    0, 1, 0, 0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1,
                                                                    0, 1, 1, 1, 1};
                                                        } catch (Throwable error8) {
                                                            error7 = error8;
                                                            break parseFailed;
                                                        }
                                                    } catch (Throwable error8) {
                                                        error = error8;
                                                        break checkFailed;
                                                    }
                                                    // Counter step whose parity only picks between two
                                                    // branches that do the same lookup.
                                                    int term74 = callCounterB + 13;
                                                    callCounterA = term74 % 128;
                                                    int term75 = term74 % 2;
                                                    Object parsed;
                                                    int expectedIndex;
                                                    try {
                                                        try {
                                                            Class type5;
                                                            byte[] mask1;
                                                            // Both branches decode the same class name and
                                                            // allocate the same 19-entry mask; only the counter
                                                            // parity differs between them.
                                                            if (term75 != 0) {
                                                                int[] params = {};
                                                                Object[] args6 = new Object[1];
                                                                decodeString(mask, false, params, args6);
                                                                type5 = Class.forName((String) args6[0]);
                                                                mask1 = new byte[19];
                                                            } else {
                                                                int[] params = {};
                                                                Object[] args6 = new Object[1];
                                                                decodeString(mask, false, params, args6);
                                                                type5 = Class.forName((String) args6[0]);
                                                                mask1 = new byte[19];
                                                            }
                                                            mask1[0] = 0;
                                                            mask1[1] = 0;
                                                            mask1[2] = 1;
                                                            mask1[3] = 1;
                                                            mask1[4] = 1;
                                                            mask1[5] = 1;
                                                            mask1[6] = 1;
                                                            mask1[7] = 1;
                                                            mask1[8] = 0;
                                                            mask1[9] = 0;
                                                            mask1[10] = 1;
                                                            mask1[11] = 0;
                                                            mask1[12] = 1;
                                                            mask1[13] = 1;
                                                            mask1[14] = 1;
                                                            mask1[15] = 0;
                                                            mask1[16] = 0;
                                                            mask1[17] = 1;
                                                            mask1[18] = 1;
                                                            int[] params = {};
                                                            Object[] args6 = new Object[1];
                                                            decodeString(mask1, false, params, args6);
                                                            // The factory's method taking one InputStream parses
                                                            // the entry's bytes. parsed is the object whose
                                                            // value is compared with the expected objects.
                                                            parsed = type5.getMethod((String) args6[0], InputStream.class)
                                                                    .invoke(factory, args5);
                                                        } catch (Throwable error8) {
                                                            error7 = error8;
                                                            break parseFailed;
                                                        }
                                                        int expectedLength = expected.length;
                                                        expectedIndex = 0;
                                                    } catch (Throwable error8) {
                                                        error = error8;
                                                        break checkFailed;
                                                    }
                                                    while (true) {
                                                        Throwable error8;
                                                        compareFailed: {
                                                            Object expectedItem;
                                                            Class type5;
                                                            try {
                                                                // Only indices 0 and 1 are compared, matching the
                                                                // two-element expected array; reaching 2 moves on to
                                                                // the next entry.
                                                                if (expectedIndex >= 2) {
                                                                    entryIndex++;
                                                                    continue nextEntry;
                                                                }
                                                                expectedItem = expected[expectedIndex];
                                                                try {
                                                                    byte[] mask1 = {0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1,
                                                                            1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0,
                                                                            0, 1, 1, 1, 1, 1};
                                                                    int[] params = {};
                                                                    Object[] args6 = new Object[1];
                                                                    decodeString(mask1, true, params, args6);
                                                                    type5 = Class.forName((String) args6[0]);
                                                                } catch (Throwable error9) {
                                                                    error8 = error9;
                                                                    break compareFailed;
                                                                }
                                                            } catch (Throwable error9) {
                                                                error = error9;
                                                                break;
                                                            }
                                                            int counter9 = callCounterA;
                                                            int term77 = (counter9 ^ 0x57) + ((counter9 & 0x57) << 1);
                                                            callCounterB = term77 % 128;
                                                            int term78 = term77 % 2;
                                                            Object parsedValue;
                                                            try {
                                                                Object methodName;
                                                                if (term78 == 0) {
                                                                    byte[] mask1 = {};
                                                                    int[] params = {};
                                                                    Object[] args6 = new Object[1];
                                                                    decodeString(mask1, true, params, args6);
                                                                    methodName = args6[0];
                                                                } else {
                                                                    byte[] mask1 = {};
                                                                    int[] params = {};
                                                                    Object[] args6 = new Object[1];
                                                                    decodeString(mask1, false, params, args6);
                                                                    methodName = args6[0];
                                                                }
                                                                // The compared value comes from a no-argument method
                                                                // on parsed, whose name is decoded with or without
                                                                // reversal depending on counter parity.
                                                                parsedValue = type5.getMethod((String) methodName, null).invoke(parsed, null);
                                                            } catch (Throwable error10) {
                                                                error8 = error10;
                                                                break compareFailed;
                                                            }
                                                            try {
                                                                // expectedItem.equals decides the match, so the
                                                                // comparison follows the expected object's equals. A
                                                                // mismatch tries the next expected index, and the
                                                                // first match ends the whole search.
                                                                if (!expectedItem.equals(parsedValue)) {
                                                                    expectedIndex++;
                                                                    continue;
                                                                }
                                                            } catch (Throwable error10) {
                                                                error = error10;
                                                                break;
                                                            }
                                                            int counter10 = callCounterA;
                                                            int term79 = ((counter10 | 0x37) << 1) - (counter10 ^ 0x37);
                                                            int term80 = term79 % 128;
                                                            callCounterB = term80;
                                                            int term81 = term79 % 2;
                                                            int term82;
                                                            int[] slot0;
                                                            int[] slot1;
                                                            try {
                                                                if (term81 == 0) {
                                                                    result = new Object[4];
                                                                    term82 = value;
                                                                } else {
                                                                    result = new Object[4];
                                                                    // value & ~1 | ~value & 1 keeps every bit of value
                                                                    // except the lowest, which is flipped, the same as
                                                                    // value ^ 1: 6 becomes 7 and 7 becomes 6. Counter
                                                                    // parity decides whether slot1 gets value or this
                                                                    // variant.
                                                                    term82 = value & ~1 | notValue & 1;
                                                                }
                                                                slot0 = (int[]) (result[0] = new int[1]);
                                                                slot1 = (int[]) (result[1] = new int[1]);
                                                            } catch (Throwable error11) {
                                                                error = error11;
                                                                break;
                                                            }
                                                            term80 += 79;
                                                            callCounterA = term80 % 128;
                                                            int term83 = term80 % 2;
                                                            int checked;
                                                            try {
                                                                result[3] = new int[1];
                                                                // On a match, slot0 holds value, slot1 holds value
                                                                // or value ^ 1, slot 2 is null and slot 3 receives
                                                                // the reflective result.
                                                                slot0[0] = value;
                                                                slot1[0] = term82;
                                                                result[2] = null;
                                                                int term84 = ~(0xe122cc93 | value);
                                                                // term85 mixes value and notValue with constants,
                                                                // so, like term10, it depends on value alone.
                                                                int term85 = 1525717848 + (0x1a893200 | term84) * -280
                                                                        + (term84 | ~(0xbaab7a13 | value)) * 140
                                                                        + (~(0xfbabfe93 | value) | ~(0xe576cdff | notValue)
                                                                        | ~(0xbeff7b7f | notValue)) * 140;
                                                                try {
                                                                    // The three-int method is the same one the other
                                                                    // paths call, but on this matched path its middle
                                                                    // argument is 16, against 0 in the fallback.
                                                                    Object[] args6 = new Object[3];
                                                                    args6[2] = term85;
                                                                    args6[1] = 16;
                                                                    args6[0] = code;
                                                                    Object method = getTimeout.methodCache.get(-987456903);
                                                                    if (method == null) {
                                                                        Class type6 = (Class) getTimeout.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                                                                >> 16),
                                                                                20
                                                                                - ExpandableListView.getPackedPositionChild(0L),
                                                                                View.MeasureSpec.makeMeasureSpec(0, 0)
                                                                                + 1596);
                                                                        byte base = (byte) 0;
                                                                        byte base1 = (byte) base;
                                                                        Object[] args7 = new Object[1];
                                                                        decodeAscii(base, base1, (byte) base1, args7);
                                                                        method = type6.getMethod((String) args7[0], int.class,
                                                                                int.class, int.class);
                                                                        getTimeout.methodCache.put(-987456903, method);
                                                                    }
                                                                    checked = (Integer) ((Method) method)
                                                                            .invoke(null, args6);
                                                                } catch (Throwable error11) {
                                                                    Throwable cause = error11.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw error11;
                                                                }
                                                            } catch (Throwable error11) {
                                                                error = error11;
                                                                break;
                                                            }
                                                            int term84 = callCounterB;
                                                            int term85 = (term84 & 0x3b) + (term84 | 0x3b);
                                                            callCounterA = term85 % 128;
                                                            int term86 = term85 % 2;
                                                            try {
                                                                if (term86 != 0) {
                                                                    ((int[]) result[5])[0] = checked;
                                                                } else {
                                                                    ((int[]) result[3])[0] = checked;
                                                                }
                                                                // Breaking out of built skips the fallback and
                                                                // returns this result.
                                                                break built;
                                                            } catch (Throwable error11) {
                                                                error = error11;
                                                                break;
                                                            }
                                                        }
                                                        // Reflective failures in the comparison are
                                                        // unwrapped, caught again and stored in error, which
                                                        // ends the check and leads to the fallback.
                                                        try {
                                                            Throwable cause = error8.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw error8;
                                                        } catch (Throwable error9) {
                                                            error = error9;
                                                            break;
                                                        }
                                                    }
                                                    // Leaving the comparison loop by break means a step
                                                    // failed; the remaining entries are abandoned and
                                                    // control reaches the fallback.
                                                    break checkFailed;
                                                }
                                                try {
                                                    Throwable cause = error7.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw error7;
                                                } catch (Throwable error8) {
                                                    error = error8;
                                                    break checkFailed;
                                                }
                                            }
                                            try {
                                                Throwable cause = error6.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw error6;
                                            } catch (Throwable error7) {
                                                error = error7;
                                                break checkFailed;
                                            }
                                        }
                                        int term67 = callCounterA + 3;
                                        callCounterB = term67 % 128;
                                        int term68 = term67 % 2;
                                        // Every entry was examined without a match; breaking
                                        // fallback leads to the same fallback result as a failure
                                        // does.
                                        break fallback;
                                    }
                                    try {
                                        Throwable cause = error5.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error5;
                                    } catch (Throwable error6) {
                                        error = error6;
                                        break checkFailed;
                                    }
                                }
                                try {
                                    Throwable cause = error4.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error4;
                                } catch (Throwable error5) {
                                    error = error5;
                                }
                            }
                        }
                        // Fallback result, reached when the entry search finds no match or a step
                        // of the check throws. Its middle argument to the three-int method is 0.
                        result = new Object[4];
                        int[] slot0 = new int[1];
                        result[0] = slot0;
                        int[] slot1 = (int[]) (result[1] = new int[1]);
                        result[3] = new int[1];
                        slot0[0] = value;
                        int term3 = callCounterB + 91;
                        callCounterA = term3 % 128;
                        int term4;
                        if (term3 % 2 != 0) {
                            slot0[1] = value;
                            term4 = 3;
                        } else {
                            slot1[0] = value;
                            term4 = 2;
                        }
                        result[term4] = null;
                        // term5 again depends only on value and gives the third argument for the
                        // fallback call.
                        int term5 = 1861336146 + (~(~value | 0x202e7188) | 0x9bd08827) * 529
                                + (~(value | 0x202e7188) | 0xbbfcb82f) * 529;
                        int checked;
                        try {
                            Object[] args = new Object[3];
                            args[2] = term5;
                            args[1] = 0;
                            args[0] = code;
                            Object method = getTimeout.methodCache.get(-987456903);
                            if (method == null) {
                                char keyChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int term6 = 20 - TextUtils.lastIndexOf("", '0', 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) getTimeout.loadClass(keyChar, term6,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1596);
                                byte base = (byte) 0;
                                byte base1 = (byte) base;
                                Object[] name = new Object[1];
                                decodeAscii(base, base1, (byte) base1, name);
                                method = type.getMethod((String) name[0], int.class, int.class, int.class);
                                getTimeout.methodCache.put(-987456903, method);
                            }
                            checked = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        ((int[]) result[3])[0] = checked;
                        break built;
                    }
                    // A failure of the final reflective call on the null-context or fallback path
                    // is not absorbed. Its cause, when present, is rethrown, and rethrow lets
                    // checked exceptions leave the method.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // One more counter update runs before the return on each successful path.
                int term3 = callCounterB + 21;
                callCounterA = term3 % 128;
                if (term3 % 2 != 0) {
                    throw null;
                }
                return result;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Throws thrown as T. T is erased, so the cast is unchecked and Java's checked-exception
         * rules let any Throwable escape a method that does not declare it. The RuntimeException
         * return type lets callers write throw rethrow(x) so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builds count * 4 + 15 bytes. The first is base * 4 + 90, and each next one is the
         * previous value plus encodedBytesB[position] minus 6, with position starting at 3 - start
         * * 2 and advanced before each read. The deprecated String constructor with high byte 0
         * maps each byte to a char in 0..255, and the result goes to out[0]. With count 0 and
         * start 0 the string has 15 chars, read from table indices 4 through 17.
         */
        private static void decodeAscii(short start, short count, byte base, Object[] out) {
            int position = 3 - start * 2;
            int value = base * 4 + 90;
            int scaled = count * 4;
            byte[] data = encodedBytesB;
            byte[] bytes = new byte[scaled + 15];
            int last = scaled + 14;
            int index;
            if (data == null) {
                index = 0;
                value = position + last - 6;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                position++;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                index++;
                value = value + data[position] - 6;
            }
        }

        // Decodes a string from the seeded character table through reflective helpers.
        private static void decodeChars(char key, int length, int offset, Object[] out) {
            try {
                int ignored = 2 % 2;
                onLocationChanged cursor = new onLocationChanged();
                // values holds the intermediate longs; a negative length throws
                // NegativeArraySizeException here, before any table access.
                long[] values = new long[length];
                cursor.index = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (cursor.index >= length) {
                            char[] chars = new char[length];
                            cursor.index = 0;
                            while (cursor.index < length) {
                                int term3 = decodeCounterB + 69;
                                decodeCounterA = term3 % 128;
                                int term4 = term3 % 2;
                                // Casting through int keeps only the low 16 bits of each stored
                                // long.
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = getTimeout.methodCache.get(1842808504);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class type = (Class) getTimeout.loadClass((char) (1
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                (android.os.Process.myTid() >> 22) + 15,
                                                1282 - ExpandableListView.getPackedPositionChild(0L));
                                        // decodeKnitted receives count = table length - 4, so the
                                        // length of the method name it returns, 1 - 2 * count,
                                        // depends on the size of encodedBytesA.
                                        byte size = (byte) encodedBytesA.length;
                                        method = type.getMethod(decodeKnitted((byte) 0, size, (byte) (size - 4)), Object.class, Object.class);
                                        getTimeout.methodCache.put(1842808504, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                int term5 = decodeCounterA + 37;
                                decodeCounterB = term5 % 128;
                                int term6 = term5 % 2;
                            }
                            out[0] = new String(chars);
                            return;
                        }
                        int term3 = decodeCounterB + 7;
                        decodeCounterA = term3 % 128;
                        if (term3 % 2 != 0) {
                            int slot = cursor.index;
                            char source = charTableA[offset >>> cursor.index];
                            long mixed;
                            try {
                                Object[] args = {(int) source};
                                Object method = getTimeout.methodCache.get(-640210180);
                                if (method == null) {
                                    Class type = (Class) getTimeout.loadClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 58433), TextUtils.indexOf("", "") + 37,
                                            View.MeasureSpec.getMode(0) + 874);
                                    byte base = (byte) 0;
                                    method = type.getMethod(decodeKnitted(base, (byte) (base | 7), base), int.class);
                                    getTimeout.methodCache.put(-640210180, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long position = cursor.index;
                            long seed = seedValue;
                            long decoded;
                            try {
                                Object[] args = new Object[4];
                                // Arguments are passed as the mapped long, the position, the seed
                                // and the key, in that order, to match the long, long, long, int
                                // parameter list.
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = getTimeout.methodCache.get(375909574);
                                if (method == null) {
                                    char typeKey = (char) Color.alpha(0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) getTimeout.loadClass(typeKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17,
                                            (android.os.Process.myTid() >> 22) + 548);
                                    byte base = (byte) 0;
                                    method = type.getMethod(decodeKnitted(base, (byte) (base | 6), base), long.class, long.class, long.class,
                                            int.class);
                                    getTimeout.methodCache.put(375909574, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            values[slot] = decoded;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = getTimeout.methodCache.get(1842808504);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) getTimeout.loadClass((char) (complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1), TextUtils.indexOf("", '0', 0) + 16,
                                            1283 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte size = (byte) encodedBytesA.length;
                                    method = type.getMethod(decodeKnitted((byte) 0, size, (byte) (size - 4)), Object.class, Object.class);
                                    getTimeout.methodCache.put(1842808504, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int slot = cursor.index;
                        // offset + index is the source position, so offset + length must not
                        // exceed charTableA.length; otherwise the read throws
                        // ArrayIndexOutOfBoundsException, which leaves through rethrow.
                        char source = charTableA[offset + cursor.index];
                        long mixed;
                        try {
                            Object[] args = {(int) source};
                            Object method = getTimeout.methodCache.get(-640210180);
                            if (method == null) {
                                Class type = (Class) getTimeout.loadClass((char) (58432
                                        - TextUtils.indexOf("", '0', 0)),
                                        37 - ExpandableListView.getPackedPositionGroup(0L),
                                        TextUtils.getTrimmedLength("") + 874);
                                byte base = (byte) 0;
                                method = type.getMethod(decodeKnitted(base, (byte) (base | 7), base), int.class);
                                getTimeout.methodCache.put(-640210180, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        long position = cursor.index;
                        long seed = seedValue;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = getTimeout.methodCache.get(375909574);
                            if (method == null) {
                                Class type = (Class) getTimeout.loadClass((char) View.MeasureSpec.getSize(0),
                                        17 - (ViewConfiguration.getTapTimeout() >> 16), Color.argb(0, 0, 0, 0) + 548);
                                byte base = (byte) 0;
                                method = type.getMethod(decodeKnitted(base, (byte) (base | 6), base), long.class, long.class, long.class,
                                        int.class);
                                getTimeout.methodCache.put(375909574, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        values[slot] = decoded;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = getTimeout.methodCache.get(1842808504);
                            if (method == null) {
                                Class type = (Class) getTimeout.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                        15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        TextUtils.indexOf("", "") + 1283);
                                byte size = (byte) encodedBytesA.length;
                                method = type.getMethod(decodeKnitted((byte) 0, size, (byte) (size - 4)), Object.class, Object.class);
                                getTimeout.methodCache.put(1842808504, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Failures recorded in the labeled block are unwrapped from invocation
                    // wrappers and rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Builds 1 - 2 * count bytes, so a positive count makes the array size negative and
         * throws. The first byte is base + 98, and each next one adds encodedBytesA[position] to
         * the running value, with position starting at 3 - start * 4 and advanced before each
         * read. index starts at -1 and is incremented before each write, so with count 0 one byte
         * is written and the method returns without reading the table.
         */
        private static String decodeKnitted(byte start, byte base, byte count) {
            int value = base + 98;
            byte[] data = encodedBytesA;
            int position = 3 - start * 4;
            int doubled = count * 2;
            byte[] bytes = new byte[1 - doubled];
            int last = 0 - doubled;
            int index = -1;
            if (data == null) {
                index = -1;
                value = position + value;
            }
            while (true) {
                index++;
                bytes[index] = (byte) value;
                position++;
                if (index == last) {
                    return new String(bytes, 0);
                }
                value = data[position] + value;
            }
        }
    }

    /**
     * Pairs a non-null transport factory with optional CallCredentials; configure returns this
     * type, or null.
     */
    public final class ChannelSecurity {
        final LottieCompositionFactoryExternalSyntheticLambda0 transportFactory;
        @javax.annotation.Nullable
        final CallCredentials credentials;

        public ChannelSecurity(LottieCompositionFactoryExternalSyntheticLambda0 transportFactory, @javax.annotation.Nullable CallCredentials credentials) {
            // checkNotNull throws NullPointerException with the message transportFactory before
            // the object can be used, so a constructed ChannelSecurity always has a factory.
            this.transportFactory = Preconditions.checkNotNull(transportFactory, "transportFactory");
            // Stored as given; null means no call credentials.
            this.credentials = credentials;
        }
    }
}
