// Stands in for Play services' com.google.android.gms.safetynet.SafetyNetClient. There is no reCAPTCHA
// service here, so every check passes with a fresh one-time token.
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class SafetyNetClient {
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        TaskCompletionSource<SafetyNetApi.RecaptchaTokenResponse> source = new TaskCompletionSource<>();
        source.setResult(new SafetyNetApi.RecaptchaTokenResponse(UUID.randomUUID().toString()));
        return source.getTask();
    }
}
