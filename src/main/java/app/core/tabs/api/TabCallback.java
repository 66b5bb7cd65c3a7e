package app.core.tabs.api;

/**
 * Callback for tab selection changes.
 */
public interface TabCallback {
    
    /**
     * Called when a tab is selected
     * @param position Position of selected tab
     */
    void onTabSelected(int position);
    
    /**
     * Called when a tab is unselected
     * @param position Position of unselected tab
     */
    void onTabUnselected(int position);
}
