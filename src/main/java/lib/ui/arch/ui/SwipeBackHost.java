/*
 * Declares what a swipe-back host supplies: its container id and view, the fragment manager, and
 * the back helper.
 */
package lib.ui.arch.ui;

import app.swipeback.SwipeBackHelper;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

public interface SwipeBackHost {

    int getContainerId();

    FragmentManager getFragmentManager();

    FragmentContainerView getContainerView();

    SwipeBackHelper getBackHelper();
}
