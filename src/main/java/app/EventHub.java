/*
 * Declares the operations callers use to send errors, messages, events, envelopes, check-ins, user
 * feedback and transactions to Sentry, with each capture returning a SentryId. Alongside these are
 * calls that edit scope data (tags, extras, contexts, user, breadcrumbs, level, fingerprint) and
 * calls that manage sessions, transactions, flushing and shutdown. Most capture methods come as
 * overloads that differ only in which of Hint, ScopeCallback, SentryLevel, TraceContext and
 * ProfilingTraceData they accept. continueTrace produces a context to pass to startTransaction.
 */
package app;

import io.sentry.Breadcrumb;
import io.sentry.CheckIn;
import io.sentry.Hint;
import io.sentry.IScope;
import io.sentry.ISpan;
import io.sentry.ITransaction;
import io.sentry.ProfilingTraceData;
import io.sentry.ScopeCallback;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryTraceHeader;
import io.sentry.TraceContext;
import io.sentry.TransactionContext;
import io.sentry.TransactionOptions;
import io.sentry.UserFeedback;
import io.sentry.protocol.User;
import io.sentry.transport.RateLimiter;

import java.util.List;

/** Entry point for capturing events, transactions and scope data. */
public interface EventHub {

  /**
   * This is the widest captureTransaction overload; the shorter ones take subsets of the trace
   * context, hint and profiling data.
   */
  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction,
      TraceContext traceInfo,
      Hint hint,
      ProfilingTraceData profilingTrace);

  io.sentry.protocol.SentryId captureMessage(String message, ScopeCallback scopeUpdater);

  io.sentry.protocol.SentryId captureEnvelope(SentryEnvelope envelope);

  /**
   * captureEvent exists with no extras, with a Hint, with a ScopeCallback, or with both.
   */
  io.sentry.protocol.SentryId captureEvent(
      SentryEvent event, Hint hint, ScopeCallback scopeUpdater);

  void clearBreadcrumbs();

  /**
   * Tags, extras and contexts each come as a set and remove pair keyed by a string.
   */
  void removeTag(String key);

  void setTag(String key, String value);

  void captureUserFeedback(UserFeedback feedback);

  void setLevel(SentryLevel level);

  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction,
      TraceContext traceInfo,
      Hint hint);

  io.sentry.protocol.SentryId captureMessage(String message);

  io.sentry.protocol.SentryId captureException(Throwable throwable);

  io.sentry.protocol.SentryId captureException(Throwable throwable, Hint hint);

  io.sentry.protocol.SentryId captureCheckIn(CheckIn checkIn);

  io.sentry.protocol.SentryId captureEnvelope(SentryEnvelope envelope, Hint hint);

  io.sentry.protocol.SentryId captureEvent(SentryEvent event, Hint hint);

  /**
   * startTransaction is overloaded by name and operation or by a TransactionContext, each with or
   * without TransactionOptions.
   */
  ITransaction startTransaction(TransactionContext context, TransactionOptions options);

  /**
   * startSession and endSession bracket a session.
   */
  void startSession();

  void setSpanContext(Throwable throwable, ISpan span, String name);

  void setFingerprint(List<String> fingerprint);

  /**
   * getSettings and the deprecated getLegacySettings both return SentryOptions.
   */
  SentryOptions getSettings();

  ISpan getSpan();

  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction, TraceContext traceInfo);

  io.sentry.protocol.SentryId captureException(
      Throwable throwable, Hint hint, ScopeCallback scopeUpdater);

  ITransaction startTransaction(String name, String operation, TransactionOptions options);

  /**
   * Returns a new EventHub, typed as this interface.
   */
  EventHub copy();

  void removeExtra(String key);

  void setExtra(String key, String value);

  /**
   * configureScope and withScope both take the same ScopeCallback type used by the capture
   * overloads.
   */
  void configureScope(ScopeCallback scopeUpdater);

  /**
   * isEnabled and isHealthy are separate checks, each with its own boolean.
   */
  boolean isEnabled();

  ITransaction getTransaction();

  io.sentry.protocol.SentryId captureMessage(String message, SentryLevel level);

  io.sentry.protocol.SentryId captureEvent(SentryEvent event);

  ITransaction startTransaction(String name, String operation);

  ITransaction startTransaction(TransactionContext context);

  SentryTraceHeader getTraceHeader();

  /**
   * Builds a TransactionContext from incoming trace and baggage headers, for passing to
   * startTransaction(TransactionContext).
   */
  TransactionContext continueTrace(String traceHeader, List<String> baggageHeaders);

  void flush(long timeoutMillis);

  void setTransactionName(String name);

  void addPlugin(AmplitudePlugin plugin);

  void withScope(ScopeCallback scopeUpdater);

  void addBreadcrumb(Breadcrumb breadcrumb, Hint hint);

  IScope getScope();

  boolean isHealthy();

  void endSession();

  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction, Hint hint);

  io.sentry.protocol.SentryId captureMessage(
      String message, SentryLevel level, ScopeCallback scopeUpdater);

  io.sentry.protocol.SentryId captureException(Throwable throwable, ScopeCallback scopeUpdater);

  io.sentry.protocol.SentryId captureEvent(SentryEvent event, ScopeCallback scopeUpdater);

  void close();

  void setUser(User user);

  void removeContext(String key);

  void setContextValue(String key, String value);

  void addBreadcrumb(Breadcrumb breadcrumb);

  void reportFullyDisplayed();

  /**
   * pushScope has a deprecated counterpart, popScope.
   */
  void pushScope();

  @Deprecated
  void popScope();

  RateLimiter getRateLimiter();

  @Deprecated
  SentryOptions getLegacySettings();

  /**
   * Returns the same SentryId type that the capture methods return.
   */
  io.sentry.protocol.SentryId getLastEventId();

  void clearScope();

  /**
   * The return type is a boxed Boolean, so an implementation may return null as a third answer
   * besides true and false.
   */
  Boolean isCrashedLastRun();
}
