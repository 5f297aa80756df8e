/*
 * Holds a response-like record (status code, success flag, header map, optional CertificateResult,
 * body text) and provides static helpers that turn throwing suppliers, functions and bi-functions
 * into ones that return Result values. Each lift helper builds a lambda that runs the wrapped
 * call. A normal return becomes Result.success. An exception whose class is assignable to the
 * given exceptionClass becomes Result.failure. Any other exception propagates, with checked ones
 * wrapped in RuntimeException. Instances come from create, and equals and hashCode combine all
 * five fields, while most methods also read and rewrite the two shared static integers, whose
 * parity selects between branches.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.util.CertificateResult;

import java.util.List;
import java.util.Map;

public final class ProtectionResult {

    // Opaque branch state, rewritten on nearly every call.
    private static int branchState = 1;
    /**
     * Paired with branchState: most methods read one and write the other, always reduced with %
     * 128, so both stay between -127 and 127 because Java's remainder keeps the sign of the
     * dividend; being static, they are shared by every instance and every call.
     */
    private static int branchCounter = 0;
    public int statusCode;
    public boolean success;
    /**
     * equals and hashCode call methods on headers, exception and body directly, so these three
     * must be non-null before either is used.
     */
    public Map<String, List<String>> headers;
    /**
     * Holds an Optional rather than a nullable reference; it is compared and hashed through
     * Optional's own equals and hashCode.
     */
    public Optional<CertificateResult> exception;
    public String body;

    // Like liftSupplier, but an ExceptionInInitializerError whose cause matches is turned into a failure too.
    public static <T, E extends Exception> Supplier<Result<T, E>> liftSupplierUnwrapping(final ThrowingSupplier<T, E> supplier,
            Class<E> exceptionClass) {
        // Since -2 - ~x equals x - 1, i is branchCounter + 113; its parity chooses which branch
        // builds the lambda.
        int i = -2 - ~(branchCounter + 114);
        branchState = i % 128;
        Supplier<Result<T, E>> wrapped;
        if (i % 2 == 0) {
            // The supplier is not invoked here; it runs only when the returned Supplier's get is
            // called, once per call.
            wrapped = () -> {
                int i2 = branchCounter;
                int i3 = i2 & 0x75;
                int i4 = (i2 | 0x75) & ~i3;
                int i5 = -(-(i3 << 1));
                branchState = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                Result<T, E> result;
                try {
                    result = Result.success(supplier.get());
                } catch (RuntimeException e) {
                    // isAssignableFrom(e.getClass()) holds when e is an instance of E, e.g.
                    // exceptionClass IllegalArgumentException and a NumberFormatException thrown;
                    // anything else is rethrown unchanged.
                    if (!exceptionClass.isAssignableFrom(e.getClass())) {
                        throw e;
                    }
                    Result<T, E> failure = Result.failure((E) e);
                    int i6 = branchCounter;
                    int i7 = i6 & 0x6d;
                    int i8 = (i6 | 0x6d) & ~i7;
                    int i9 = -(-(i7 << 1));
                    int i10 = (i8 & i9) + (i8 | i9);
                    branchState = i10 % 128;
                    if (i10 % 2 == 0) {
                        ((ProtectionResult) null).superHashCode();
                        throw null;
                    }
                    return failure;
                } catch (Exception e) {
                    // Only checked exceptions reach this catch; a matching one, e.g.
                    // FileNotFoundException with exceptionClass IOException, becomes a failure,
                    // others are wrapped because Supplier.get declares no checked exceptions.
                    if (!exceptionClass.isAssignableFrom(e.getClass())) {
                        throw new RuntimeException(e);
                    }
                    Result<T, E> failure = Result.failure((E) e);
                    int i6 = branchCounter;
                    int i7 = i6 & 0x1b;
                    int i8 = i6 ^ 0x1b | i7;
                    int i9 = (i7 & i8) + (i8 | i7);
                    branchState = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 62 / 0;
                    }
                    return failure;
                } catch (ExceptionInInitializerError e) {
                    Throwable cause = e.getCause();
                    // Without a cause there is nothing to unwrap, so the original error propagates
                    // as thrown.
                    if (cause == null) {
                        throw e;
                    }
                    if (!exceptionClass.isAssignableFrom(cause.getClass())) {
                        throw new RuntimeException(cause);
                    }
                    int i6 = branchCounter;
                    int i7 = i6 & 0x63;
                    int i8 = i6 ^ 0x63 | i7;
                    branchState = (((i7 | i8) << 1) - (i8 ^ i7)) % 128;
                    // The failure carries the unwrapped cause, not the ExceptionInInitializerError
                    // itself.
                    Result<T, E> failure = Result.failure((E) cause);
                    int i9 = branchState;
                    branchCounter = ((i9 & 0x5a) + (i9 | 0x5a) - 1) % 128;
                    return failure;
                }
                int i6 = branchCounter;
                int i7 = (i6 | 0x7b) << 1;
                int i8 = -(i6 & ~0x7b | ~i6 & 0x7b);
                branchState = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
                return result;
            };
            int i1 = 33 / 0;
        } else {
            // Same body as the lambda in the other branch; a change to one must be made in both so
            // behaviour does not depend on branch parity.
            wrapped = () -> {
                int i2 = branchCounter;
                int i3 = i2 & 0x75;
                int i4 = (i2 | 0x75) & ~i3;
                int i5 = -(-(i3 << 1));
                branchState = (((i4 | i5) << 1) - (i4 ^ i5)) % 128;
                Result<T, E> result;
                try {
                    result = Result.success(supplier.get());
                } catch (RuntimeException e) {
                    if (!exceptionClass.isAssignableFrom(e.getClass())) {
                        throw e;
                    }
                    Result<T, E> failure = Result.failure((E) e);
                    int i6 = branchCounter;
                    int i7 = i6 & 0x6d;
                    int i8 = (i6 | 0x6d) & ~i7;
                    int i9 = -(-(i7 << 1));
                    int i10 = (i8 & i9) + (i8 | i9);
                    branchState = i10 % 128;
                    if (i10 % 2 == 0) {
                        ((ProtectionResult) null).superHashCode();
                        throw null;
                    }
                    return failure;
                } catch (Exception e) {
                    if (!exceptionClass.isAssignableFrom(e.getClass())) {
                        throw new RuntimeException(e);
                    }
                    Result<T, E> failure = Result.failure((E) e);
                    int i6 = branchCounter;
                    int i7 = i6 & 0x1b;
                    int i8 = i6 ^ 0x1b | i7;
                    int i9 = (i7 & i8) + (i8 | i7);
                    branchState = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 62 / 0;
                    }
                    return failure;
                } catch (ExceptionInInitializerError e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    if (!exceptionClass.isAssignableFrom(cause.getClass())) {
                        throw new RuntimeException(cause);
                    }
                    int i6 = branchCounter;
                    int i7 = i6 & 0x63;
                    int i8 = i6 ^ 0x63 | i7;
                    branchState = (((i7 | i8) << 1) - (i8 ^ i7)) % 128;
                    Result<T, E> failure = Result.failure((E) cause);
                    int i9 = branchState;
                    branchCounter = ((i9 & 0x5a) + (i9 | 0x5a) - 1) % 128;
                    return failure;
                }
                int i6 = branchCounter;
                int i7 = (i6 | 0x7b) << 1;
                int i8 = -(i6 & ~0x7b | ~i6 & 0x7b);
                branchState = ((i7 ^ i8) + ((i8 & i7) << 1)) % 128;
                return result;
            };
        }
        return wrapped;
    }

    /**
     * Same lifting as liftSupplierUnwrapping without the ExceptionInInitializerError case, so any
     * Error from the supplier passes through uncaught.
     */
    public static <T, E extends Exception> Supplier<Result<T, E>> liftSupplier(final ThrowingSupplier<T, E> supplier,
            Class<E> exceptionClass) {
        int i = branchState;
        int i1 = i ^ 0x4b;
        int i2 = -(-((i & 0x4b) << 1));
        branchCounter = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        Supplier<Result<T, E>> wrapped = () -> {
            int i6 = branchCounter;
            int i7 = i6 & 0x11;
            branchState = (i7 + (i6 ^ 0x11 | i7)) % 128;
            Result<T, E> result;
            try {
                // The (E) casts below are unchecked at runtime; the isAssignableFrom test before
                // each is what makes the failure hold an E.
                result = Result.success(supplier.get());
            } catch (RuntimeException e) {
                if (!exceptionClass.isAssignableFrom(e.getClass())) {
                    throw e;
                }
                Result<T, E> failure = Result.failure((E) e);
                int i8 = branchCounter + 66;
                int i9 = ~i8 + (i8 << 1);
                branchState = i9 % 128;
                if (i9 % 2 == 0) {
                    ((ProtectionResult) null).superHashCode();
                    throw null;
                }
                return failure;
            } catch (Exception e) {
                // Non-matching checked exceptions keep the original as cause, so callers can still
                // inspect it through getCause.
                if (!exceptionClass.isAssignableFrom(e.getClass())) {
                    throw new RuntimeException(e);
                }
                Result<T, E> failure = Result.failure((E) e);
                int i8 = branchCounter;
                int i9 = ((i8 | 0x2b) << 1) - (i8 ^ 0x2b);
                branchState = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 0 / 0;
                }
                return failure;
            }
            int i8 = branchState;
            // (a & b) + (a | b) equals a + b, so this sets branchCounter to branchState + 119,
            // reduced mod 128.
            branchCounter = ((i8 & 0x77) + (i8 | 0x77)) % 128;
            return result;
        };
        int i3 = branchCounter;
        int i4 = i3 & 0x3b;
        int i5 = i4 - ~(i3 ^ 0x3b | i4) - 1;
        branchState = i5 % 128;
        if (i5 % 2 == 0) {
            ((ProtectionResult) null).superHashCode();
            throw null;
        }
        return wrapped;
    }

    /**
     * Per-input counterpart of liftSupplier: each apply call on the returned Function runs
     * function.apply(input) once and classifies its outcome by the same rules.
     */
    public static <F, T, E extends Exception> Function<F, Result<T, E>> liftFunction(final ThrowingFunction<F, T, E> function,
            final Class<E> exceptionClass) {
        int i = branchCounter;
        int i1 = (i ^ 0x4e) + ((i & 0x4e) << 1);
        branchState = (~i1 + (i1 << 1)) % 128;
        Function<F, Result<T, E>> lifted = input -> {
            branchState = (branchCounter + 109) % 128;
            Result<T, E> result;
            try {
                result = Result.success(function.apply(input));
            } catch (RuntimeException e) {
                if (!exceptionClass.isAssignableFrom(e.getClass())) {
                    throw e;
                }
                Result<T, E> failure = Result.failure((E) e);
                int i2 = branchState;
                int i3 = (i2 ^ 4) + ((i2 & 4) << 1) - 1;
                branchCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    ((ProtectionResult) null).superHashCode();
                    throw null;
                }
                return failure;
            } catch (Exception e) {
                if (!exceptionClass.isAssignableFrom(e.getClass())) {
                    throw new RuntimeException(e);
                }
                Result<T, E> failure = Result.failure((E) e);
                // A matched checked exception returns its failure directly, with no parity test on
                // this path.
                branchCounter = (branchState + 55) % 128;
                return failure;
            }
            int i2 = branchCounter;
            int i3 = i2 | 0x7b;
            // With j = i2 | 0x7b, (j << 1) - (~(i2 & 0x7b) & j) works out to i2 + 0x7b.
            branchState = ((i3 << 1) - (~(i2 & 0x7b) & i3)) % 128;
            return result;
        };
        // Runs once when the Function is built, not on each apply.
        branchState = (branchCounter + 41) % 128;
        return lifted;
    }

    /**
     * Both lambdas delegate to applyLifted, which carries the success, failure and rethrow rules
     * for the two-argument case.
     */
    public static <A, B, T, E extends Exception> BiFunction<A, B, Result<T, E>> liftBiFunction(final ThrowingBiFunction<A, B, T, E> function,
            final Class<E> exceptionClass) {
        int i = branchCounter;
        // i1 is i XOR 0x6b and i2 is the carry bits, so i3 reduces to i + 0x6b before the parity
        // test.
        int i1 = i & ~0x6b | ~i & 0x6b;
        int i2 = (i & 0x6b) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            BiFunction<A, B, Result<T, E>> discarded = (first, second) -> applyLifted(function, exceptionClass, first, second);
            throw null;
        }
        BiFunction<A, B, Result<T, E>> lifted = (first, second) -> applyLifted(function, exceptionClass, first, second);
        int i4 = branchCounter;
        int i5 = i4 & 0x23;
        int i6 = i4 ^ 0x23 | i5;
        int i7 = (i5 & i6) + (i6 | i5);
        branchState = i7 % 128;
        if (i7 % 2 == 0) {
            ((ProtectionResult) null).superHashCode();
            throw null;
        }
        return lifted;
    }

    /**
     * Works on raw types, so the generic parameters of liftBiFunction are not checked here;
     * Result.failure receives the exception without a cast.
     */
    private static Result applyLifted(ThrowingBiFunction function, Class exceptionClass, Object first, Object second) {
        int i = branchState;
        int i1 = i & 0x6d;
        branchCounter = (((i ^ 0x6d | i1) << 1) - ((i | 0x6d) & ~i1)) % 128;
        Result result;
        try {
            result = Result.success(function.apply(first, second));
        } catch (RuntimeException e) {
            // A RuntimeException outside exceptionClass escapes unchanged; only instances of the
            // given class are captured as failures.
            if (!exceptionClass.isAssignableFrom(e.getClass())) {
                throw e;
            }
            Result failure = Result.failure(e);
            int i2 = branchCounter;
            int i3 = ((i2 ^ 0x75 | i2 & 0x75) << 1) - ~-(i2 & ~0x75 | ~i2 & 0x75) - 1;
            branchState = i3 % 128;
            if (i3 % 2 == 0) {
                ((ProtectionResult) null).superHashCode();
                throw null;
            }
            return failure;
        } catch (Exception e) {
            if (!exceptionClass.isAssignableFrom(e.getClass())) {
                // Checked exceptions that do not match are wrapped so BiFunction.apply, which
                // declares none, can throw them.
                throw new RuntimeException(e);
            }
            Result failure = Result.failure(e);
            int i2 = branchState;
            int i3 = ((i2 | 0x77) << 1) - (i2 ^ 0x77);
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((ProtectionResult) null).superHashCode();
                throw null;
            }
            return failure;
        }
        int i2 = branchState;
        int i3 = i2 & 0x57;
        int i4 = ((i2 | 0x57) & ~i3) + (i3 << 1);
        branchCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((ProtectionResult) null).superHashCode();
            throw null;
        }
        return result;
    }

    /**
     * Leaves statusCode 0, success false and every reference field null; such an instance throws
     * NullPointerException from equals or hashCode until headers, exception and body are assigned.
     */
    public ProtectionResult() {
    }

    // Applies the function; checked exceptions are rethrown wrapped in a RuntimeException.
    public static <F, T, E extends Exception> T applyUnchecked(ThrowingFunction<? super F, T, E> function, F input) {
        int i = branchState;
        int i1 = (i ^ 0x1d | i & 0x1d) << 1;
        int i2 = -(i & ~0x1d | ~i & 0x1d);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        // This is i + 0x1d written as a sum of shifted OR and negated XOR terms; its parity
        // decides whether the applied value is returned.
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        try {
            if (i4 == 0) {
                return function.apply(input);
            }
            function.apply(input);
        } catch (RuntimeException e) {
            // Unchecked exceptions pass through as thrown, so callers see the original type.
            throw e;
        } catch (Exception e) {
            // Checked exceptions are wrapped with the original as cause, letting the method be
            // used where no checked exceptions may escape.
            throw new RuntimeException(e);
        }
        throw null;
    }

    /**
     * Public factory for the private all-fields constructor; it builds the instance first and then
     * updates branchCounter.
     */
    public static ProtectionResult create(int statusCode, boolean success, Map<String, List<String>> headers,
            Optional<CertificateResult> exception, String body) {
        ProtectionResult protectionResult = new ProtectionResult(statusCode, success, headers, exception, body);
        int i1 = branchState;
        int i2 = i1 & 0x1b;
        int i3 = (i1 | 0x1b) & ~i2;
        int i4 = i2 << 1;
        branchCounter = ((i3 & i4) + (i3 | i4)) % 128;
        return protectionResult;
    }

    private ProtectionResult(int statusCode, boolean success, Map<String, List<String>> headers,
            Optional<CertificateResult> exception, String body) {
        // References are stored as passed, so a headers map changed later by its owner is seen
        // through this object and changes its equals and hashCode results.
        this.statusCode = statusCode;
        this.success = success;
        this.headers = headers;
        this.exception = exception;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        // i1 becomes the new branchState; the parity of the unreduced sum i selects the path.
        int i = branchCounter + 27;
        int i1 = i % 128;
        branchState = i1;
        if (i % 2 == 0) {
            ((ProtectionResult) null).superHashCode();
            throw null;
        }
        // Identity short-circuits before any field access, so an instance equals itself even when
        // its fields are null.
        if (this == obj) {
            i1 += 61;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 88 / 0;
            }
            return true;
        }
        different: {
            // A null argument skips the labelled block and falls through to the final return
            // false.
            if (obj != null) {
                i1 += 85;
                branchCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    Class ownClass = getClass();
                    Class otherClass = obj.getClass();
                    int i2 = 74 / 0;
                    if (ownClass != otherClass) {
                        break different;
                    }
                } else if (getClass() != obj.getClass()) {
                    break different;
                }
                ProtectionResult other = (ProtectionResult) obj;
                // Fields are compared cheapest first: status code, success flag, headers,
                // exception, and finally body.
                if (statusCode != other.statusCode) {
                    int i2 = branchCounter;
                    int i3 = i2 & 0x1b;
                    int i4 = (i2 ^ 0x1b | i3) << 1;
                    int i5 = -(~i3 & (i2 | 0x1b));
                    branchState = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
                    int i6 = (i2 ^ 0x41 | i2 & 0x41) << 1;
                    int i7 = -(i2 & ~0x41 | ~i2 & 0x41);
                    branchState = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
                    return false;
                }
                if (success != other.success) {
                    // Assigns branchState inside the expression and then derives branchCounter
                    // from it plus 60.
                    int i2 = (branchState = (branchCounter + 7) % 128) + 60;
                    branchCounter = (~i2 + (i2 << 1)) % 128;
                    return false;
                }
                if (!headers.equals(other.headers)) {
                    int i2 = branchCounter;
                    int i3 = i2 & ~0x57 | ~i2 & 0x57;
                    int i4 = -(-((i2 & 0x57) << 1));
                    int i5 = ((i3 & i4) + (i4 | i3)) % 128;
                    branchState = i5;
                    branchCounter = ((i5 & 0x64) + (i5 | 0x64) - 1) % 128;
                    return false;
                }
                // Only when exception also matches does body decide the result, so body's equals
                // is the last test.
                if (exception.equals(other.exception)) {
                    boolean equals = body.equals(other.body);
                    int i2 = branchCounter;
                    int i3 = i2 & 0x49;
                    int i4 = i2 ^ 0x49 | i3;
                    branchState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
                    return equals;
                }
                int i2 = branchState;
                branchCounter = ((i2 ^ 0x36) + ((i2 & 0x36) << 1) - 1) % 128;
                int i3 = i2 & 0x31;
                int i4 = i2 ^ 0x31 | i3;
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                branchCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    ((ProtectionResult) null).superHashCode();
                    throw null;
                }
                return false;
            }
        }
        // Reached for a null argument or a class mismatch.
        int i2 = branchCounter;
        int i3 = (i2 | 0x6f) << 1;
        int i4 = -(i2 & ~0x6f | ~i2 & 0x6f);
        branchState = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = branchState;
        branchCounter = (-2 - ~((i ^ 0x26) + ((i & 0x26) << 1))) % 128;
        int i1 = statusCode;
        // i2 only serves the comparison with 16 below, so i3 ends as 1 when success is true and 0
        // when false.
        int i2 = success ? 16 : 28;
        int i3 = 0;
        if (i2 != 16) {
            int i4 = i ^ 0x47;
            int i5 = (i & 0x47 | i4) << 1;
            int i6 = -i4;
            branchCounter = (((i5 | i6) << 1) - (i5 ^ i6)) % 128;
        } else {
            int i4 = ((i | 0x7a) << 1) - (i ^ 0x7a) - 1;
            branchCounter = i4 % 128;
            i3 = 1;
            branchCounter = ((i & 0x6b) + (i | 0x6b)) % 128;
        }
        // -~x - 1 equals x, so i4 is (statusCode * 31 + i3) * 31.
        int i4 = (i1 * 31 - ~i3 - 1) * 31;
        // -~h is h + 1; the trailing - 1 in the next line cancels it.
        int i5 = -~headers.hashCode();
        // The OR/XOR pair sums i4 and i5, and - ~h - 1 adds exception.hashCode(), giving
        // (((statusCode*31 + s)*31 + headers)*31 + exception)*31.
        int i6 = ((((i4 | i5) << 1) - (i5 ^ i4) - 1) * 31 - ~exception.hashCode() - 1) * 31;
        int hashCode = body.hashCode();
        int i7 = branchState;
        int i8 = i7 & 0x5d;
        int i9 = (i7 | 0x5d) & ~i8;
        int i10 = i8 << 1;
        int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
        branchCounter = i11 % 128;
        if (i11 % 2 != 0) {
            ((ProtectionResult) null).superHashCode();
            throw null;
        }
        // (a ^ b) + ((a & b) << 1) is a + b, so the result is i6 + body.hashCode(); e.g. status
        // 200, success true, other hashes 0 gives 6201 * 29791 = 184733991.
        return (i6 ^ hashCode) + ((hashCode & i6) << 1);
    }

    /**
     * Returns Object's identity-based hash, bypassing the field-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
