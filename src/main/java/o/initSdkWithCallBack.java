/*
 * Exposes a referrer setup handler and two failure values, one primary and one secondary.
 */
package o;

public interface initSdkWithCallBack extends SdkComponent {
    lambdaonInstallReferrerSetupFinished0comappsflyerinternalAFf1pSDK1 getReferrerSetupHandler();

    onDataFetcherFailed getPrimaryFetchFailure();

    onDataFetcherFailed getSecondaryFetchFailure();
}
