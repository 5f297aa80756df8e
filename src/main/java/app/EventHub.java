package app;

import io.sentry.protocol.ag;

import java.util.List;

/** Entry point for capturing events, transactions and scope data. */
public interface EventHub {

  /**
   * Fullest captureTransaction overload; the shorter ones take subsets of these arguments.
   */
  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction,
      TraceInfo traceInfo,
      EventExplorerTouchHandler hint,
      ProfilingTrace profilingTrace);

  io.sentry.protocol.SentryId captureMessage(String message, ScopeUpdater scopeUpdater);

  io.sentry.protocol.SentryId captureEnvelope(EventEnvelope envelope);

  io.sentry.protocol.SentryId captureEvent(
      CapturedEvent event, EventExplorerTouchHandler hint, ScopeUpdater scopeUpdater);

  void clearBreadcrumbs();

  void removeTag(String key);

  void setTag(String key, String value);

  void captureUserFeedback(UserFeedbackEntry feedback);

  void setLevel(EventLevel level);

  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction,
      TraceInfo traceInfo,
      EventExplorerTouchHandler hint);

  io.sentry.protocol.SentryId captureMessage(String message);

  io.sentry.protocol.SentryId captureException(Throwable throwable);

  io.sentry.protocol.SentryId captureException(Throwable throwable, EventExplorerTouchHandler hint);

  io.sentry.protocol.SentryId captureCheckIn(MonitorCheckIn checkIn);

  io.sentry.protocol.SentryId captureEnvelope(EventEnvelope envelope, EventExplorerTouchHandler hint);

  io.sentry.protocol.SentryId captureEvent(CapturedEvent event, EventExplorerTouchHandler hint);

  /**
   * startTransaction is overloaded by name and operation or by a TransactionStart, each with or
   * without BillingConfig.
   */
  TransactionHandle startTransaction(TransactionStart context, BillingConfig options);

  void startSession();

  void setSpanContext(Throwable throwable, SpanHandle span, String name);

  void setFingerprint(List<String> fingerprint);

  SdkSettings getSettings();

  SpanHandle getSpan();

  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction, TraceInfo traceInfo);

  io.sentry.protocol.SentryId captureException(
      Throwable throwable, EventExplorerTouchHandler hint, ScopeUpdater scopeUpdater);

  TransactionHandle startTransaction(String name, String operation, BillingConfig options);

  /**
   * Returns a separate EventHub instance rather than this one.
   */
  EventHub copy();

  void removeExtra(String key);

  void setExtra(String key, String value);

  void configureScope(ScopeUpdater scopeUpdater);

  boolean isEnabled();

  TransactionHandle getTransaction();

  io.sentry.protocol.SentryId captureMessage(String message, EventLevel level);

  io.sentry.protocol.SentryId captureEvent(CapturedEvent event);

  TransactionHandle startTransaction(String name, String operation);

  TransactionHandle startTransaction(TransactionStart context);

  TraceHeaderValue getTraceHeader();

  /**
   * Builds a TransactionStart from incoming trace and baggage headers, for passing to
   * startTransaction(TransactionStart).
   */
  TransactionStart continueTrace(String traceHeader, List<String> baggageHeaders);

  /**
   * The timeout is in milliseconds.
   */
  void flush(long timeoutMillis);

  void setTransactionName(String name);

  void addPlugin(AmplitudePlugin plugin);

  void withScope(ScopeUpdater scopeUpdater);

  void addBreadcrumb(BreadcrumbEntry breadcrumb, EventExplorerTouchHandler hint);

  ScopeView getScope();

  boolean isHealthy();

  void endSession();

  io.sentry.protocol.SentryId captureTransaction(
      io.sentry.protocol.SentryTransaction transaction, EventExplorerTouchHandler hint);

  io.sentry.protocol.SentryId captureMessage(
      String message, EventLevel level, ScopeUpdater scopeUpdater);

  io.sentry.protocol.SentryId captureException(Throwable throwable, ScopeUpdater scopeUpdater);

  io.sentry.protocol.SentryId captureEvent(CapturedEvent event, ScopeUpdater scopeUpdater);

  void close();

  void setUser(ag user);

  void removeContext(String key);

  void setContextValue(String key, String value);

  void addBreadcrumb(BreadcrumbEntry breadcrumb);

  void reportFullyDisplayed();

  /**
   * Paired with popScope, which is deprecated.
   */
  void pushScope();

  @Deprecated
  void popScope();

  io.sentry.transport.ad getRateLimiter();

  /**
   * Deprecated alongside getSettings, which takes no arguments and returns the same type.
   */
  @Deprecated
  SdkSettings getLegacySettings();

  io.sentry.protocol.SentryId getLastEventId();

  void clearScope();

  /**
   * Returns a boxed Boolean, so check for null before unboxing.
   */
  Boolean isCrashedLastRun();
}
