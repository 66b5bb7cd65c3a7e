/*
 * Holds one named int constant, assigned in the static initializer.
 */
package lib.widget.res;

@SuppressWarnings("all")
public final class TextIds
{
  static {
    emptySettings = 2131689644;
  }
  
  public static final int emptySettings;
}
