/*
 * Carries one public text field, which stays null until set.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

public class PlayerData {

    public String text = null;
}
