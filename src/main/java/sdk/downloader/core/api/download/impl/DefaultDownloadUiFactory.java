/*
 * Builds, shows and returns a platform AlertDialog from a DialogConfig, and shows plain short
 * toasts, for the DownloadUiFactory interface. buildDialog puts the config's text, icon and cancel
 * flag on the dialog and sends button and cancel events to the config's listener; createDialog
 * only delegates to it.
 */
package sdk.downloader.core.api.download.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import sdk.downloader.core.api.download.config.DownloadUiFactory;
import app.library.dialog.ui.model.data.DialogConfig;
import sdk.downloader.core.api.download.model.DialogParams;

public class DefaultDownloadUiFactory implements DownloadUiFactory {
    public static Dialog buildDialog(final DialogConfig params) {
      // A null config gives null and shows nothing, and createDialog passes that null on to its
      // caller.
      if (params == null) {
          return null;
      }
      // The builder calls show() itself, so the dialog is already on screen before the
      // outside-touch, cancel-listener and icon settings below are applied.
      final AlertDialog dialog = new AlertDialog.Builder(params.context)
            .setTitle(params.title)
            .setMessage(params.message)
            .setPositiveButton(params.positiveText
                  , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (params.listener != null) {
                        params.listener.onShow(dialog);
                    }
                }
            })
            .setNegativeButton(params.subtitle
                  , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (params.listener != null) {
                        params.listener.onDismiss(dialog);
                    }
                }
            })
            .show();

      dialog.setCanceledOnTouchOutside(params.cancelable);
      // Runs on back press or an allowed outside touch; button clicks dismiss rather than cancel,
      // so they never reach it.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
              if (params.listener != null) {
                  params.listener.onCancel(dialog);
              }
          }
      });
      if (params.icon != null) {
          dialog.setIcon(params.icon);
      }
      return dialog;
    }

    @Override
    public Dialog createDialog(DialogConfig params) {
        return buildDialog(params);
    }

    @Override
    public void showToast(int code, Context context, DialogParams dialogParams, String data, Drawable buttonDrawable, int dialogFilter) {
        // Only the context and the text are used; the code, params, drawable and filter arguments
        // are ignored.
        Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
    }
}
