// Stand-in for the reCAPTCHA Enterprise RecaptchaAction: the name of the action being protected.
package com.google.android.recaptcha;

public class RecaptchaAction {
    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
