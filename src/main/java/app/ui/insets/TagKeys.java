package app.ui.insets;

import com.djipws.ldown.R;

/** View tag keys of the insets helpers. */
public class TagKeys {
  /** Holds InsetsAdjuster.appliedTag while a group keeps the bottom inset as its own padding. */
  public static final int INSET_STATE = R.id.inset_state;
}
