package sdk.download.core.model.info.entity;

/** A download's progress: its id and how many of its bytes are in. */
public class IconInfo {
    public long downloadId;
    public long currentBytes;
    public long totalBytes;
}
