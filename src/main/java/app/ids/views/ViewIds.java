/*
 * A single view id kept as a compile-time int constant.
 */
package app.ids.views;

public final class ViewIds {
    public static final int viewId = 2131362061;
}
