/*
 * Holds a single int resource id, set in a static initializer.
 */
package app.resid;

public final class ResourceIds {

  public static final int RESOURCE_ID;

  static {
    RESOURCE_ID = 2131231050;
  }
}
