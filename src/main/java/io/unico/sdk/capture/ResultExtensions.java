/*
 * Each public helper delegates to a private one. That helper tests the outcome with instanceof for
 * Success or Failure and unwraps it. A null outcome matches neither case.
 */
package io.unico.sdk.capture;

import kotlin.jvm.functions.Function1;

public final class ResultExtensions {
    public static final ErrorInfo exceptionOrNull(Outcome outcome) {
        // Never returns null; anything not a Failure, null included, gets a fresh ErrorInfo.
        return exceptionOrDefault(outcome);
    }

    public static final Object getOrNull(Outcome outcome) {
        return valueOrNull(outcome);
    }

    public static final Outcome onFailure(Outcome outcome, Function1 action) {
        return ifFailure(outcome, action);
    }

    /**
     * Runs the action only for a Success and returns the same outcome for chaining; onFailure
     * mirrors this for Failure.
     */
    public static final Outcome onSuccess(Outcome outcome, Function1 action) {
        return ifSuccess(outcome, action);
    }

    private static final Object valueOrNull(Outcome outcome) {
        Object value;
        value = outcome;
        if (value instanceof Outcome.Success) {
            return ((Outcome.Success) value).getValue();
        }
        return null;
    }

    private static final ErrorInfo exceptionOrDefault(Outcome outcome) {
        Object obj = outcome;
        if (obj instanceof Outcome.Failure) {
            return ((Outcome.Failure) obj).getError();
        }
        return new ErrorInfo("", "");
    }

    private static final Outcome ifFailure(Outcome outcome, Function1 action) {
        Object obj = outcome;
        if (obj instanceof Outcome.Failure) {
            action.invoke(((Outcome.Failure) obj).getError());
        }
        return outcome;
    }

    private static final Outcome ifSuccess(Outcome outcome, Function1 action) {
        Object obj = outcome;
        if (obj instanceof Outcome.Success) {
            action.invoke(((Outcome.Success) obj).getValue());
        }
        return outcome;
    }
}
