/*
 * Marker interface that adds nothing to DialogOptions.
 */
package sdk.downloader.core.api.download.model;

public interface DialogConfig extends DialogOptions {

}
