package app.core.tabs.widget;

public class TabSelector {

    /**
     * Always throws; this implementation has no tab selection logic.
     * @param position Position of tab
     */
    public void select(int position) {
        // Throwing null raises a NullPointerException at every call.
        throw null;
    }
}
