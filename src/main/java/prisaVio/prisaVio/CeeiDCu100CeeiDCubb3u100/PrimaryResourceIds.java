/*
 * Holds two fixed int identifiers as compile-time constants that other code reads by name.
 */
package prisaVio.prisaVio.CeeiDCu100CeeiDCubb3u100;

/** Generated resource identifiers. */
public final class PrimaryResourceIds {
  public static final int resourceId01 = 2131231138;

  public static final int resourceId02 = 2131231776;

}
