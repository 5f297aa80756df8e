// Stand-in for Play services' tapandpay IsTokenizedRequest: asks whether a card is in the wallet.
package com.google.android.gms.tapandpay.issuer;

public class IsTokenizedRequest {
    String identifier;
    int network;
    int tokenServiceProvider;

    public String getIdentifier() { return identifier; }
    public int getNetwork() { return network; }
    public int getTokenServiceProvider() { return tokenServiceProvider; }

    public static class Builder {
        private final IsTokenizedRequest request = new IsTokenizedRequest();

        public Builder setIdentifier(String value) { request.identifier = value; return this; }
        public Builder setNetwork(int value) { request.network = value; return this; }
        public Builder setTokenServiceProvider(int value) { request.tokenServiceProvider = value; return this; }

        public IsTokenizedRequest build() {
            return request;
        }
    }
}
