/*
 * Four drawable resource ids kept as compile-time constants and declared in alphabetical order of
 * name rather than by value.
 */
package app.ids.resources;

public final class DrawableIds {
    public static final int firstDrawableId = 2130837505;
    public static final int fourthDrawableId = 2130837519;
    public static final int secondDrawableId = 2130837506;
    public static final int thirdDrawableId = 2130837518;
}
