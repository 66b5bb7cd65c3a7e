/*
 * Holds four named int constants set once in the static initializer, read at run time rather than
 * inlined into callers because they are blank finals.
 */
package lib.widget.res;

@SuppressWarnings("all")
public final class StringIds
{
  static {
    emptySettings = 2131755336;
    appContext = 2131755337;
    extraString = 2131755364;
    networkListener = 2131755341;
  }
  
  public static final int appContext;
  
  public static final int emptySettings;
  
  public static final int extraString;
  
  public static final int networkListener;
}
