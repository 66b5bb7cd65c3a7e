/*
 * Both methods are abstract, so each implementation supplies its own dialog creation and toast
 * display.
 */
package sdk.downloader.core.api.download.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.library.dialog.ui.model.data.DialogConfig;
import sdk.downloader.core.api.download.model.DialogParams;

/** Makes the dialogs and toasts that downloads show. */
public interface DownloadUiFactory {
    Dialog createDialog(DialogConfig config);

    /**
     * A toast carries both text and a drawable; what code and filter mean is left to
     * implementations.
     */
    void showToast(int code, Context context, DialogParams params, String text, Drawable drawable, int filter);
}
