/*
 * Gathers error spans in arrival order and hands them out sorted. getSortedErrors sorts a copy,
 * leaving the stored order untouched, and drainTo feeds that copy to another sink without clearing
 * this one.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects {@link ErrorSpan} entries and drains them, sorted, into another
 *  {@link ErrorSink}. */
public class ErrorCollector implements ErrorSink {
  private final List<ErrorSpan> errors = new ArrayList<>();

  public boolean isEmpty() {
    return errors.isEmpty();
  }

  public List<ErrorSpan> getSortedErrors() {
    ArrayList<ErrorSpan> es = new ArrayList<>(errors);
    Collections.sort(es);
    return es;
  }

  /**
   * With no errors the summary is an empty span at 0 to 0; otherwise it runs from the smallest
   * start to the largest end.
   */
  public ErrorSpan summarize(String name) {
    if (errors.isEmpty()) {
      return new ErrorSpan(name, 0, 0);
    }
    long minStart = Long.MAX_VALUE;
    long maxEnd = Long.MIN_VALUE;
    for (ErrorSpan error : errors) {
      minStart = Math.min(minStart, error.getStart());
      maxEnd = Math.max(maxEnd, error.getEnd());
    }
    return new ErrorSpan(name, minStart, maxEnd);
  }

  public void drainTo(ErrorSink downstream) {
    for (ErrorSpan error : getSortedErrors()) {
      downstream.add(error);
    }
  }

  @Override
  public void add(ErrorSpan error) {
    errors.add(error);
  }
}
