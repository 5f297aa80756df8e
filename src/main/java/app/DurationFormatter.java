/*
 * Turns a signed millisecond count into compact text such as "+1h2m3s4ms", built in one shared
 * static char array and copied out under LOCK by appendDuration and printDuration. formatDuration
 * splits the value into days, hours, minutes, seconds and milliseconds, and appendUnit writes each
 * unit. When a minimum width is asked for, unitWidth first predicts the same length so leading
 * spaces can be written, which means the two must stay in step.
 */
package app;

import java.io.PrintWriter;

public final class DurationFormatter {
  private static final int SECONDS_PER_MINUTE = 60;
  private static final int SECONDS_PER_HOUR = 60 * 60;
  private static final int SECONDS_PER_DAY = 24 * 60 * 60;

  public static final int PAD_WIDTH = 19;
  private static final Object LOCK = new Object();


  /**
   * Grown by formatDuration when a minimum exceeds its length; it must only be written and read
   * while LOCK is held.
   */
  private static char[] buffer = new char[24];

  /**
   * Predicts the length appendUnit writes: the digits plus unitLen, where dropoff forces at least
   * that many digits when zfill is set; zero without zfill takes no space.
   */
  private static int unitWidth(int value, int unitLen,
      boolean zfill, int dropoff) {
    if (value > 99 || (zfill && dropoff >= 3)) {
      return unitLen + 3;
    }
    if (value > 9 || (zfill && dropoff >= 2)) {
      return unitLen + 2;
    }
    if (zfill || value > 0) {
      return unitLen + 1;
    }
    return 0;
  }

  private static int appendUnit(char[] buffer, int value, char unit,
      int start, boolean zfill, int dropoff) {
    if (zfill || value > 0) {
      int pos = start;
      if (zfill && dropoff >= 3 || value > 99) {
        int dig = value / 100;
        buffer[pos] = (char) (dig + '0');
        pos++;
        value -= dig * 100;
      }
      // once a hundreds digit was written, the tens digit is always written
      if ((zfill && dropoff >= 2) || value > 9 || start != pos) {
        int dig = value / 10;
        buffer[pos] = (char) (dig + '0');
        pos++;
        value -= dig * 10;
      }
      buffer[pos] = (char) (value + '0');
      buffer[pos + 1] = unit;
      start = pos + 2;
    }
    return start;
  }

  private static int formatDuration(long ms, int minimum) {
    if (buffer.length < minimum) {
      buffer = new char[minimum];
    }
    // Read after the possible reallocation above, so the local refers to the array that is
    // actually filled.
    char[] buffer = DurationFormatter.buffer;


    // Zero is printed as a bare "0" with no sign or unit, right-aligned in minimum.
    if (ms == 0) {
      int pos = 0;
      while (pos < minimum - 1) {
        buffer[pos] = ' ';
        pos++;
      }
      buffer[pos] = '0';
      return pos + 1;
    }

    int sign;


    if (ms > 0) {
      sign = '+';
    } else {
      sign = '-';
      ms = -ms;
    }

    int milliseconds = (int) (ms % 1000);
    int seconds = (int) Math.floor(ms / 1000);
    int days = 0, hours = 0, minutes = 0;
    if (seconds >= SECONDS_PER_DAY) {
      days = seconds / SECONDS_PER_DAY;
      seconds -= days * SECONDS_PER_DAY;
    }
    if (seconds >= SECONDS_PER_HOUR) {
      hours = seconds / SECONDS_PER_HOUR;
      seconds -= hours * SECONDS_PER_HOUR;
    }
    if (seconds >= SECONDS_PER_MINUTE) {
      minutes = seconds / SECONDS_PER_MINUTE;
      seconds -= minutes * SECONDS_PER_MINUTE;
    }
    int pos = 0;

    // For example, 3723004 ms with minimum 19 gives widths 2 for "1h", 3 each for "02m" and "03s",
    // and 6 for the sign plus "004ms", for a total of 14, so five spaces are written.
    if (minimum != 0) {
      int width = 0;
      width += unitWidth(days, 1, false, 0);
      width += unitWidth(hours, 1, width > 0, 2);
      width += unitWidth(minutes, 1, width > 0, 2);
      width += unitWidth(seconds, 1, width > 0, 2);
      width += 1 + unitWidth(milliseconds, 2, true, width > 0 ? 3 : 0);

      while (width < minimum) {
        buffer[pos] = ' ';
        width++;
        pos++;
      }
    }
    buffer[pos] = (char) sign;
    pos++;
    final boolean zfill = minimum != 0;
    final int start = pos;
    pos = appendUnit(buffer, days, 'd', pos, false, 0);
    // Units after the first one written are zero-filled only when padding is on, so padded output
    // lines up in columns.
    pos = appendUnit(buffer, hours, 'h', pos, pos != start, zfill ? 2 : 0);
    pos = appendUnit(buffer, minutes, 'm', pos, pos != start, zfill ? 2 : 0);
    pos = appendUnit(buffer, seconds, 's', pos, pos != start, zfill ? 2 : 0);
    pos = appendUnit(buffer, milliseconds, 'm', pos, true,
        zfill && pos != start ? 3 : 0);
    // The milliseconds unit wrote 'm'; this adds the trailing 's'.
    buffer[pos] = 's';

    return pos + 1;
  }

  public static void appendDuration(long ms, StringBuilder builder) {
    synchronized (LOCK) {
      int len = formatDuration(ms, 0);
      builder.append(buffer, 0, len);
    }
  }

  public static void printDuration(long ms, PrintWriter pw, int minimum) {
    synchronized (LOCK) {
      int len = formatDuration(ms, minimum);
      pw.print(new String(buffer, 0, len));
    }
  }

  public static void printDuration(long ms, PrintWriter pw) {
    printDuration(ms, pw, 0);
  }

  public static void printElapsed(long startTime, long realtimeNow,
      PrintWriter pw) {
    // A start time of zero is shown as "--" instead of a duration.
    if (startTime == 0) {
      pw.print("--");
      return;
    }
    long elapsedTime = realtimeNow - startTime;
    printDuration(elapsedTime, pw, 0);
  }

  private DurationFormatter() {}
}
