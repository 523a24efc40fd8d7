package app.signincallbacks;

/**
 * Receives the result of a sign-in that SignInClient started; set through setResultCallback.
 */
public interface SignInCallbacks {
}
