/*
 * Supplies process-wide popup defaults and a fluent builder that fills a PopupConfig and attaches
 * it to a BasePopupView. The defaults are public mutable statics, so any assignment changes what
 * the getters return for every later caller. Each builder setter writes one config field and
 * returns the same builder for chaining. applyTo comes last, since it hands the finished config to
 * the popup as its popupInfo.
 */
package app.popup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

import app.popup.core.config.PopupConfig;

/**
 * 弹窗默认配置与构建器。
 */
public class PopupDefaults {
    /**
     * Only backgroundColor, animationDuration, shadowColor, gravity and overlayColor have getters;
     * anchorId, statusBarColor and touchPoint are reachable only as fields.
     */
    public static int backgroundColor = Color.parseColor("#121212");
    public static int animationDuration = 300;
    public static int shadowColor = Color.parseColor("#55000000");
    public static int gravity = Gravity.NO_GRAVITY;
    public static int overlayColor = Color.parseColor("#7F000000");
    public static int anchorId = 0;
    public static int statusBarColor = 0;
    public static PointF touchPoint = null;

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static int getShadowColor() {
        return shadowColor;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getOverlayColor() {
        return overlayColor;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        /**
         * Created once per builder, and every setter mutates this same instance.
         */
        public final PopupConfig config;

        public Builder(Context context) {
            this.config = new PopupConfig();
        }

        public Builder setAnchorView(View anchorView) {
            this.config.anchorView = anchorView;
            return this;
        }

        public Builder setDirection(boolean up) {
            // true maps to 1 and false to -1, so this setter never stores zero.
            this.config.direction = up ? 1 : -1;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.config.animationStyle = animationStyle;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.config.focusable = focusable;
            return this;
        }

        /**
         * The parameter is a boxed Boolean, so null is stored as given.
         */
        public Builder setDismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.config.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setMaxWidth(int max) {
            // The value goes into config.width, since no separate maximum field is written.
            this.config.width = max;
            return this;
        }

        public Builder setMaxHeightRatio(float ratio) {
            this.config.maxHeightRatio = ratio;
            return this;
        }

        public Builder setOffset(int offsetPx) {
            this.config.offset = offsetPx;
            return this;
        }

        public BasePopupView applyTo(BasePopupView popup) {
            // Stores this builder's config object itself, so applying one builder to two popups
            // leaves them sharing one config, and later setter calls affect both.
            popup.popupInfo = this.config;
            return popup;
        }
    }
}
