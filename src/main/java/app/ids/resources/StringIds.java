/*
 * A single string resource id kept as a compile-time constant.
 */
package app.ids.resources;

public final class StringIds {
    public static final int stringId = 2131427331;
}
