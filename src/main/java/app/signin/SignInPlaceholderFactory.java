/*
 * Api client builder that casts its options to InternalSignInOptions and reads SignInClientImpl.N
 * before it fails, so a wrong options type fails first with a ClassCastException; the final throw
 * null surfaces as a NullPointerException.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInPlaceholderFactory
    extends Api.AbstractClientBuilder
{
    SignInPlaceholderFactory() {}
    
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
      InternalSignInOptions signInOptions = (InternalSignInOptions) options;
      int ignored = SignInClientImpl.N;
      // This builder has no client to build and always fails.
      throw null;
    }
}
