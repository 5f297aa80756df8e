// Stand-in for the reCAPTCHA Enterprise RecaptchaTasksClient: runs an action's check and yields its token.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
