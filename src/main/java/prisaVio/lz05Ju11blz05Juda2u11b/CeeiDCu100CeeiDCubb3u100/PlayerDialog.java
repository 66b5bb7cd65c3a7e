/*
 * Defines a Dialog subclass whose protected constructor passes null as its context.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

import android.app.Dialog;

public class PlayerDialog extends Dialog  {
    protected PlayerDialog() {
        super(null);
    }

}
