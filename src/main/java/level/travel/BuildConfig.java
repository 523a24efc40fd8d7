/**
 * Build settings, as the Android build would generate them.
 */
package level.travel;

public final class BuildConfig {
  // Events go to the analytics trackers and the hit storage only when this is set.
  public static final boolean ANALYTICS_ENABLED = true;
}
