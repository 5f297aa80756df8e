/*
 * Wraps a Protection client for JavaScript. initialization builds the client from the application
 * context and a URL, then keeps it in a field. getToken asks that client for a token on the
 * AsyncTask thread pool and settles the promise from its success or failure receiver.
 * initialization must run before getToken, because the field starts as null.
 */
package com.caldabex.modules.impervarequest;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.welrorel.protection.android.Protection;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.model.NetworkFailureException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.net.MalformedURLException;
import java.net.URL;

public class ImpervaRequestManager extends ReactContextBaseJavaModule {


  ReactApplicationContext mContext;
  private Protection protection;
  public ImpervaRequestManager(@NonNull ReactApplicationContext reactContext) {
    super(reactContext);
    this.mContext = reactContext;
  }

  @ReactMethod
  public void initialization(String url) {
    try {
      // A malformed URL is rethrown as an unchecked exception before the assignment, so the field
      // keeps whatever value it had before.
      protection = Protection.protection(mContext, new URL(url));
    } catch (MalformedURLException e) {
      throw new RuntimeException(e);
    }
  }

  @ReactMethod()
  public void getToken(Promise promise) {
    Receiver<String> receiver = response -> {
      promise.resolve(response);
    };

    Receiver<NetworkFailureException> error = networkFailureException -> {
      Object e = networkFailureException.getCause();
      // Only the exception's cause goes into the rejection message, so a missing cause reads as
      // "Imperva error: null".
      promise.reject(new Throwable("Imperva error: "+e));
    };

    protection.getToken(receiver, error, AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private static <T> T checkNotNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }

  @NonNull
  @Override
  public String getName() {
    return "ImpervaRequestManager";
  }
}
