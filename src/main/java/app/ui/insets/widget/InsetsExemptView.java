package app.ui.insets.widget;

/** A view whose subtree InsetsAdjuster leaves alone when it resets children. */
public interface InsetsExemptView {
  boolean isInsetsExempt();
}
