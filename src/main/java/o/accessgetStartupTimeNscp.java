package o;

/**
 * Empty base class of CoreFeaturestop2.
 */
public abstract class accessgetStartupTimeNscp {
}
