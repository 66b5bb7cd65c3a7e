/*
 * Groups two nested interfaces that only declare accessors. Neither holds behavior or shared
 * state, so what each value means is left to implementations.
 */
package sdk.client.core.api.base;

import org.json.JSONObject;

/** The contracts of the client's download models. */
public interface DownloadInfo {
    /** How a download is shown. */
    interface DisplayOptionsContract {
        JSONObject getConfig();
        boolean isClickable();
        boolean isAnimated();
        Object getAnchor();
        boolean isScrollable();
        boolean isSelected();
        boolean isSkippable();
        boolean isCached();
        boolean isDismissible();
        boolean isVisible();
        int getOffset();
        Object getContent();
        int getIndex();
        int getLimit();
        /**
         * Only skippable, offset, scrollable and limit can be changed through this contract. Every
         * other display value is read-only here.
         */
        void setSkippable(boolean skippable);
        void setOffset(int offset);
        void setScrollable(boolean scrollable);
        void setLimit(int limit);
        boolean isLoading();
        int getVersion();
    }

    /** What a download event carries. */
    interface ContentInfo {
        /**
         * The payload is an untyped Object, so callers must cast it themselves.
         */
        Object getPayload();
        String getSource();
        JSONObject getExtras();
        String getRegion();
        int getRank();
        JSONObject getMetadata();
        String getSubtitle();
        boolean isEnabled();
        boolean isPinned();
        String getChannel();
        String getTitle();
        String getThumbnail();
        String getCode();
        String getDescription();
        String getUrl();
        /**
         * Rank and description are the only writable fields of ContentInfo; the other getters have
         * no setters.
         */
        void setRank(int rank);
        void setDescription(String description);
    }
}
