package app.core.tabs.api;

/**
 * Title and icons shown for a tab.
 */
public interface TabItem {
    
    /**
     * Get the tab title
     * @return Tab title
     */
    String getTabTitle();
    
    /**
     * Get selected icon resource ID
     * @return Icon resource ID
     */
    int getTabSelectedIcon();
    
    /**
     * Get unselected icon resource ID
     * @return Icon resource ID
     */
    int getTabUnselectedIcon();
}
