package app.signin;

/**
 * Marker parameter of SignInOptions' package-private constructor; never instantiated.
 */
final class AccessMarker {
    private AccessMarker() {}
}
