/*
 * Builds the sign-in Api.Client from Play services client settings.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientFactory
    extends Api.AbstractClientBuilder
{
    SignInClientFactory() {}
    
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // The options object is cast, so passing a different options type fails here with a
        // ClassCastException.
        SignInOptions signInOptions = (SignInOptions) options;
        // The client receives a bundle derived from the same ClientSettings, plus the caller's
        // connection callbacks and failure listener.
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
