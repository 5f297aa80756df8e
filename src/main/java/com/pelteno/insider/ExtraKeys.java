package com.pelteno.insider;

/** Keys of the push payload and of the SDK's intents and preferences. */
final class ExtraKeys {
    static final String INSIDER_PUSH = "insider_push";
    static final String INAPP_PUSH = "inapp_push";
    static final String INAPP_URL = "inapp_url";
    static final String BROWSER_LINK = "browser_link";
    static final String OPEN_URL = "open_url";
    static final String INTERACTIVE_DEEPLINK = "interactive_deeplink";
    static final String inappEventKey = "inapp_event";
    static final String partnerName = "partner_name";
    static final String sessionKey = "push_session";

    private ExtraKeys() {}
}
