/*
 * Extends onInstallReferrerSetupFinished and returns a getGooglePlayInstantParam chosen by a
 * boolean flag.
 */
package o;

public interface getInstallVersion extends onInstallReferrerSetupFinished
{
    getGooglePlayInstantParam instantParam(boolean shown);
}
