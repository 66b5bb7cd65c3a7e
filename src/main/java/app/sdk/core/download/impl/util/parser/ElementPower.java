/*
 * Exposes an element's code, key and size through three getters.
 */
package app.sdk.core.download.impl.util.parser;

public interface ElementPower {
    int getCode();

    String getKey();

    int getSize();
}
