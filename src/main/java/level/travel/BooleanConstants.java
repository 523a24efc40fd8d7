/*
 * Holds a boxed true and the build-time analytics switch from BuildConfig.
 */
package level.travel;

public final class BooleanConstants {

    public static final Boolean TRUE_VALUE = true;

    public static final boolean ANALYTICS_ENABLED = BuildConfig.ANALYTICS_ENABLED;


}
