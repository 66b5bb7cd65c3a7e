/*
 * Holds two named int constants, assigned once in the static initializer.
 */
package lib.widget.res;

@SuppressWarnings("all")
public final class StyleIds
{
  static {
    emptySettings = 2131100473;
    appContext = 2131100474;
  }
  
  public static final int appContext;
  
  public static final int emptySettings;
}
