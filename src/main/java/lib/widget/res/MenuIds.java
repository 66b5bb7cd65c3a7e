/*
 * Holds three named int constants assigned once in the static initializer; the names match those
 * in StringIds, but the numbers differ.
 */
package lib.widget.res;

@SuppressWarnings("all")
public final class MenuIds
{
  static {
    emptySettings = 2131427553;
    appContext = 2131427554;
    networkListener = 2131427555;
  }
  
  public static final int appContext;
  
  public static final int emptySettings;
  
  public static final int networkListener;
}
