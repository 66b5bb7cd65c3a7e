/*
 * Builds shared easing curves once, at class initialization, for callers to reuse through public
 * static fields instead of allocating their own. Field initializers and static blocks run in the
 * order written, so every instance exists before the first field read from outside returns.
 */
package lib.widget.res;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
  public static final Interpolator linearInterpolator = new LinearInterpolator();
  
  static {
    // created without being kept
    new FastOutLinearInInterpolator();
  }
  
  public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
  
  public static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
  
  public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
  
  static {
    // created without being kept
    new AccelerateInterpolator();
    new AccelerateDecelerateInterpolator();
  }
  
  public static final Interpolator easeOutQuintInterpolator = new Interpolator() {
      @Override
      public float getInterpolation(float input) {
        // Quintic ease-out: with t = input - 1 the result is t^5 + 1, so 0 maps to 0, 1 maps to 1,
        // and 0.5 gives -0.03125 + 1 = 0.96875, fast at the start and flat at the end.
        input -= 1.0F;
        return input * input * input * input * input + 1.0F;
      }
    };
}
