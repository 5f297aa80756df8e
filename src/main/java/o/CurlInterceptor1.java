package o;

/**
 * Marker that CoreFeaturestop2 implements.
 */
public interface CurlInterceptor1 {
}
