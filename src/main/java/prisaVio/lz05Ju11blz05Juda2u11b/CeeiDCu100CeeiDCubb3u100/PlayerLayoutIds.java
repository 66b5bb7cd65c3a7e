/*
 * Holds a single fixed layout identifier as a compile-time constant.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

public final class PlayerLayoutIds {
    public static final int playerLayout = 0x7f0b0100;
}
