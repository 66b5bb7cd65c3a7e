/*
 * Carries the descriptive fields of one content item behind the ContentInfo interface: text,
 * links, rank, two JSON blocks and an opaque payload. The fields are public and mutable, so
 * callers can reach them directly, through accessors, or through the nested Builder. The Builder
 * fills a single instance created in its constructor, and build returns that same instance without
 * copying. No input is checked or copied, so nulls and any rank value are stored as given.
 */
package sdk.client.core.model.base.info;

import org.json.JSONObject;

import sdk.client.core.api.base.DownloadInfo.ContentInfo;

public class MessageInfo implements ContentInfo {

    /**
     * channel, source, code, region, thumbnail and url have no setters, so only the Builder or a
     * direct field write can set them.
     */
    public String channel;

    public String source;

    public String code;

    public String region;

    public String title;

    public String subtitle;

    public String description;

    /**
     * Defaults to 0. setRank and withRank accept any int with no range check.
     */
    public int rank;

    public String thumbnail;

    public String url;

    /**
     * metadata and extras are both held by reference, so callers that still hold a passed-in
     * JSONObject can change what the getters later return.
     */
    public JSONObject metadata;

    public JSONObject extras;

    /**
     * The transient modifier makes Java serialization skip this field.
     */
    public transient Object payload;

    /**
     * enabled starts as true and pinned as false, so a fresh message is enabled and unpinned.
     */
    public boolean enabled = true;

    public boolean pinned = false;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public JSONObject getMetadata() {
        return metadata;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public static final class Builder {

        /**
         * Public, so the message under construction can be reached before build.
         */
        public MessageInfo message;

        public Builder() {
            message = new MessageInfo();
        }

        public Builder withExtras(JSONObject extras) {
            message.extras = extras;
            return this;
        }

        public Builder withCode(String code) {
            message.code = code;
            return this;
        }

        public Builder withDescription(String description) {
            message.description = description;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            message.enabled = enabled;
            return this;
        }

        public Builder withMetadata(JSONObject metadata) {
            message.metadata = metadata;
            return this;
        }

        public Builder withPinned(boolean pinned) {
            message.pinned = pinned;
            return this;
        }

        /**
         * @deprecated This operation doesn't do anything.
         * Please don't use it and remove it from your code.
         */
        @Deprecated
        public Builder withLegacyFlag(boolean notUsed) {
            return this;
        }

        /**
         * @deprecated This operation doesn't do anything.
         * Please don't use it and remove it from your code.
         */
        @Deprecated
        public Builder withLegacyName(String notUsed) {
            return this;
        }

        public Builder withUrl(String url) {
            message.url = url;
            return this;
        }

        public Builder withTitle(String title) {
            message.title = title;
            return this;
        }

        public Builder withChannel(String channel) {
            message.channel = channel;
            return this;
        }

        public Builder withRegion(String region) {
            message.region = region;
            return this;
        }

        public Builder withRank(int rank) {
            message.rank = rank;
            return this;
        }

        public Builder withPayload(Object payload) {
            message.payload = payload;
            return this;
        }

        public Builder withSource(String source) {
            message.source = source;
            return this;
        }

        public Builder withThumbnail(String thumbnail) {
            message.thumbnail = thumbnail;
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            message.subtitle = subtitle;
            return this;
        }

        /**
         * Returns the same instance the builder filled. A second build returns that object again,
         * and with calls made afterwards still modify it.
         */
        public MessageInfo build() {
            return message;
        }
    }
}
