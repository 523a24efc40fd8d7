/*
 * Two layout resource ids kept as compile-time int constants.
 */
package app.ids.resources;

public final class LayoutIds {
    public static final int firstLayoutId = 2131231070;
    public static final int secondLayoutId = 2131231503;
}
