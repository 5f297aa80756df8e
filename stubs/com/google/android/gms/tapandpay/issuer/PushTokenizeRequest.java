// Stand-in for Play services' tapandpay PushTokenizeRequest: a card that the issuer asks the wallet to add.
package com.google.android.gms.tapandpay.issuer;

public class PushTokenizeRequest {
    byte[] opaquePaymentCard;
    int network;
    int tokenServiceProvider;
    String displayName;
    String lastDigits;
    UserAddress userAddress;

    public int getNetwork() { return network; }
    public int getTokenServiceProvider() { return tokenServiceProvider; }
    public String getLastDigits() { return lastDigits; }

    public static class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setOpaquePaymentCard(byte[] value) { request.opaquePaymentCard = value; return this; }
        public Builder setNetwork(int value) { request.network = value; return this; }
        public Builder setTokenServiceProvider(int value) { request.tokenServiceProvider = value; return this; }
        public Builder setDisplayName(String value) { request.displayName = value; return this; }
        public Builder setLastDigits(String value) { request.lastDigits = value; return this; }
        public Builder setUserAddress(UserAddress value) { request.userAddress = value; return this; }

        public PushTokenizeRequest build() {
            return request;
        }
    }
}
