/*
 * Mutable holder for two strings, first and second, with plain getters and setters; the label,
 * extra and timestamp setters store nothing.
 */
package app.library.dialog.ui.model.data;

public class LabelPair {

    public String first;

    public String second;

    public LabelPair(String first, String second, String label) {
        this.first = first;
        this.second = second;

    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * Leaves first and second null until their setters are called.
     */
    public LabelPair() {
    }

    // No-op.
    public void setLabel(String label) {
    }

    // No-op.
    public void setExtra(String extra) {
    }

    // No-op.
    public void setTimestamp(long timestamp) {
    }
}
