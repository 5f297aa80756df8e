/*
 * Abstract type that joins accessgetStartupTimeNscp with the CurlInterceptor1 contract and adds no
 * members.
 */
package o;

public abstract class CoreFeaturestop2 extends accessgetStartupTimeNscp implements CurlInterceptor1
{
}
