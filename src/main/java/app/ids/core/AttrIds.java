/*
 * Holds one attribute resource id as a compile-time int constant.
 */
package app.ids.core;

public final class AttrIds {
    public static final int attrId = 2130969334;
}
