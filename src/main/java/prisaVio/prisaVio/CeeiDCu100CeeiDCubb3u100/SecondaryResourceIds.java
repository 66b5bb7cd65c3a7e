/*
 * Holds six int identifier constants read by name; their values are not in declaration order, so
 * ordering by name differs from ordering by value.
 */
package prisaVio.prisaVio.CeeiDCu100CeeiDCubb3u100;

/** Generated resource identifiers. */
public final class SecondaryResourceIds {
  public static final int resourceId01 = 2131427477;

  public static final int resourceId02 = 2131427481;

  public static final int resourceId03 = 2131427478;

  public static final int resourceId04 = 2131427480;

  public static final int resourceId05 = 2131427482;

  public static final int resourceId06 = 2131427479;

}
