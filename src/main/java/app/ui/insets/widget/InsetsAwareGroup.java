package app.ui.insets.widget;

/** A group that takes the bottom window inset itself instead of as plain padding. */
public interface InsetsAwareGroup {
  void setBottomInset(int bottom);
}
