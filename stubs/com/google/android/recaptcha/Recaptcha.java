// Stand-in for the reCAPTCHA Enterprise entry point. This app is not a verified client of the service
// here, so making a client fails, as it does for an app whose site key is not registered for it.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;

public class Recaptcha {
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Task.forException(new IllegalStateException(
                "site key " + siteKey + " is not registered for " + application.getPackageName()));
    }
}
