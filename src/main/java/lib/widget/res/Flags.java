/*
 * Holds one public mutable static switch, false until some code sets it.
 */
package lib.widget.res;

public class Flags {
  public static boolean enabled;
}
