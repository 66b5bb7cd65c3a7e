package app.ui.insets.widget;

import android.graphics.Rect;

/** A layout that hands window insets to its children through an InsetsAdjuster. */
public interface InsetsHostView {
  /** Whether the host takes these insets (WindowInsets or WindowInsetsCompat). */
  boolean shouldApplyInsets(Object insets);

  boolean dispatchRectInsets(Rect insets);
}
