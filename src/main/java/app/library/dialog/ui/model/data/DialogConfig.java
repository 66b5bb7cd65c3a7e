/*
 * Holds the settings for showing a dialog, gathered through a fluent builder. Callers create
 * DialogConfigBuilder with a Context, chain setters that each store one value and return the same
 * builder, then call create, whose constructor copies the builder's values into this object's
 * public fields. The nested DialogCallbacks interface declares show, dismiss and cancel handlers,
 * each given the DialogInterface concerned.
 */
package app.library.dialog.ui.model.data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogConfig {
    public String title;
    public String message;
    public String positiveText;
    /**
     * The initializer true is always replaced by the constructor, which takes the builder's
     * cancelable; that stays false unless setCancelable(true) was called.
     */
    public boolean cancelable = true;
    public DialogConfig.DialogCallbacks listener;
    public Context context;
    public String subtitle;
    public Drawable icon;
    /**
     * Taken from the builder, so it is 0 when setTheme was never called.
     */
    public int theme;

    /**
     * Values are copied once here, so setter calls made on the builder afterwards do not change
     * this config, and anything never set on the builder arrives as null. The static getters are
     * reached through the builder instance and just return its fields.
     */
    public DialogConfig(DialogConfigBuilder builder) {
        context = builder.getContext(builder);

        title = builder.getTitle(builder);

        message = builder.getMessage(builder);

        subtitle = builder.getSubtitle(builder);

        positiveText = builder.getPositiveText(builder);

        cancelable = builder.isCancelable(builder);

        icon = builder.getIcon(builder);

        listener = builder.getListener(builder);

        theme = builder.theme;
    }


    /**
     * Setters may be called in any order and more than once; the last value stored wins.
     */
    public static final class DialogConfigBuilder {

        public String title;
        public String message;
        public String positiveText;
        public boolean cancelable;
        public Drawable icon;
        public DialogCallbacks listener;
        public Context context;
        public String subtitle;
        public int theme;
        public View view;

        /**
         * The context is the only value required up front; every other field keeps its default
         * until its setter runs.
         */
        public DialogConfigBuilder(Context context) {
            this.context = context;
        }

        public DialogConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogConfigBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


        public DialogConfigBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public DialogConfigBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogConfigBuilder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public DialogConfigBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public DialogConfigBuilder setListener(DialogCallbacks listener) {
            this.listener = listener;
            return this;
        }

        public DialogConfigBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Each call builds a new DialogConfig from the current values, so one builder can produce
         * several configs.
         */
        public DialogConfig create() {
            return new DialogConfig(this);
        }

        /**
         * These static accessors read the builder passed as the argument rather than this.
         */
        public static String getMessage(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.message;
        }

        public static Drawable getIcon(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.icon;
        }

        public static String getTitle(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.title;
        }

        public static DialogCallbacks getListener(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.listener;
        }

        public static String getSubtitle(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.subtitle;
        }

        public static String getPositiveText(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.positiveText;
        }

        public static boolean isCancelable(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.cancelable;
        }

        public static Context getContext(DialogConfigBuilder mDialogConfigBuilder) {
            return mDialogConfigBuilder.context;
        }


    }


    public interface DialogCallbacks {
        public void onShow(DialogInterface dialog);

        public void onDismiss(DialogInterface dialog);

        public void onCancel(DialogInterface dialog);
    }
}
