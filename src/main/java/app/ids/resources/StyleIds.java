/*
 * Three style resource ids kept as compile-time int constants.
 */
package app.ids.resources;

public final class StyleIds {
    public static final int firstStyleId = 2131558495;
    public static final int secondStyleId = 2131558496;
    public static final int thirdStyleId = 2131558507;
}
