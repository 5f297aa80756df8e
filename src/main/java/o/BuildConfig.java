package o;

public final class BuildConfig {
  public static final String APPLICATION_ID = "io.qonversion.sandwich";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
