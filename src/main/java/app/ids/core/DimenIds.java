/*
 * Three dimension resource ids, which compile-time inlining copies into every class that
 * references them.
 */
package app.ids.core;

public final class DimenIds {
    public static final int largeDimenId = 2131165404;
    public static final int mediumDimenId = 2131165403;
    public static final int smallDimenId = 2131165402;
}
