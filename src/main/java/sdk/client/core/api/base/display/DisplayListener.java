package sdk.client.core.api.base.display;

/** Hears a shown download. */
public interface DisplayListener {
}
