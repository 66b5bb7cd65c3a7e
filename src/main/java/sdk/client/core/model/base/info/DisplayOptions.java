/*
 * Holds a set of display settings behind the DisplayOptionsContract interface, kept in public
 * mutable fields that callers can read or write directly, through accessors, or through the nested
 * Builder. The Builder creates one DisplayOptions in its constructor, each with method writes
 * straight into that object, and build hands the same object back. Nothing is validated or copied
 * on the way in, so values are stored exactly as given. Two contract methods are not backed by any
 * field and return constants.
 */
package sdk.client.core.model.base.info;

import org.json.JSONObject;

import sdk.client.core.api.base.DownloadInfo.DisplayOptionsContract;
import sdk.client.core.api.base.display.DisplayListener;

public class DisplayOptions implements DisplayOptionsContract {

    /**
     * The four flags skippable, scrollable, clickable and dismissible start as true, so a new
     * instance or an untouched Builder allows all four until a caller turns them off.
     */
    public boolean skippable = true;

    public boolean scrollable = true;

    public boolean clickable = true;

    public boolean dismissible = true;

    /**
     * animated, cached, selected and visible fall back to the Java default of false.
     */
    public boolean animated;

    public boolean cached;

    public boolean selected;

    /**
     * index, offset and limit default to 0, and no code here checks their range or how they relate
     * to each other, so a negative value or an offset past the limit is kept as given.
     */
    public int index;

    public int offset;

    public int limit;

    /**
     * Stored by reference, so getConfig returns the very JSONObject that was passed in, and
     * changes made through either caller show up in the other.
     */
    public JSONObject config;

    /**
     * No setter exists for visible, so only the Builder or a direct field write can change it.
     */
    public boolean visible;

    public boolean enabled = true;

    public Object anchor;

    /**
     * No setter or Builder method writes content, so it stays null unless the field is assigned
     * directly.
     */
    public Object content;

    /**
     * getListener returns null until setListener is called.
     */
    public DisplayListener listener = null;

    public boolean isEnabled() {
        return enabled;
    }

    public void setAnchor(Object anchor) {
        this.anchor = anchor;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setListener(DisplayListener listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject getConfig() {
        return config;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    @Override
    public boolean isAnimated() {
        return animated;
    }

    @Override
    public Object getAnchor() {
        return anchor;
    }

    @Override
    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isSkippable() {
        return skippable;
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public boolean isDismissible() {
        return dismissible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public Object getContent() {
        return content;
    }

    public DisplayListener getListener() {
        return listener;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Always returns false whatever the fields hold.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Returns 1 for every instance.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    public static final class Builder {

        /**
         * Public, so callers can reach the half-built options before build is called.
         */
        public DisplayOptions options;

        public Builder() {
            options = new DisplayOptions();
        }

        public Builder withVisible(boolean visible) {
            options.visible = visible;
            return this;
        }

        public Builder withLimit(int limit) {
            options.limit = limit;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            options.enabled = enabled;
            return this;
        }

        public Builder withCached(boolean cached) {
            options.cached = cached;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy. Calling build twice yields the same
         * object, and any with call made after build still changes that object.
         */
        public DisplayOptions build() {
            return options;
        }

        /**
         * @deprecated This operation doesn't do anything.
         * Please don't use it and remove it from your code.
         */
        @Deprecated
        public Builder withLegacyAnimated(boolean notUsed) {
            return this;
        }

        public Builder withSkippable(boolean skippable) {
            options.skippable = skippable;
            return this;
        }

        public Builder withSelected(boolean selected) {
            options.selected = selected;
            return this;
        }

        public Builder withIndex(int index) {
            options.index = index;
            return this;
        }

        public Builder withDismissible(boolean dismissible) {
            options.dismissible = dismissible;
            return this;
        }

        public Builder withScrollable(boolean scrollable) {
            options.scrollable = scrollable;
            return this;
        }

        public Builder withAnchor(Object anchor) {
            options.anchor = anchor;
            return this;
        }

        public Builder withConfig(JSONObject config) {
            options.config = config;
            return this;
        }

        public Builder withAnimated(boolean animated) {
            options.animated = animated;
            return this;
        }

        public Builder withClickable(boolean clickable) {
            options.clickable = clickable;
            return this;
        }

        public Builder withOffset(int offset) {
            options.offset = offset;
            return this;
        }
    }
}
