/*
 * Google API client that can start sign-in and report results through callbacks.
 */
package app.signin;

import app.signincallbacks.SignInCallbacks;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client
{
  void startSignIn();
  void setResultCallback(SignInCallbacks callbacks);
}
