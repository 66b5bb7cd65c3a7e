/*
 * Holds two named int constants, assigned once in the static initializer.
 */
package lib.widget.res;

@SuppressWarnings("all")
public final class ColorIds
{
  static {
    emptySettings = 2131034399;
    appContext = 2131034405;
  }
  
  public static final int appContext;
  
  public static final int emptySettings;
}
