/*
 * Distributes window insets down a view tree: each call decides whether the group itself takes a
 * tall bottom inset as its own bottom padding, then gives each eligible child a rect with only the
 * sides its layout params let it reach. There are three entry paths. applyPlatformInsets takes
 * WindowInsets on API 28 and above, applyCompatInsets takes WindowInsetsCompat below that, and
 * applyRectInsets works on a plain Rect and either writes padding directly or recurses. Whether a
 * group took the bottom inset is recorded by its INSET_STATE tag. The constructor also installs a
 * listener on the group that consumes the insets once the weakly held host agrees through
 * shouldApplyInsets.
 */
package app.ui.insets.util;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.insets.TagKeys;
import app.ui.insets.widget.InsetsExempt;
import app.ui.insets.widget.InsetsAwareGroup;
import app.ui.insets.widget.InsetsExemptView;
import app.ui.insets.widget.InsetsHostView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class InsetsAdjuster {
  /**
   * Shared marker stored under TagKeys.INSET_STATE while a group holds the bottom inset as
   * padding; the tag is set back to null when it does not.
   */
  public static final Object appliedTag = new Object();
  /**
   * Static, so it is shared by every instance; an instance of any class added here makes
   * shouldHandleInsets return true.
   */
  public static ArrayList<Class<? extends ViewGroup>> skipClasses = new ArrayList<>();
  /**
   * Bottom inset in pixels at or above which a group takes it itself, 100dp converted; at density
   * 3.0 this is 300px, so a 900px keyboard inset is taken while a 126px navigation bar inset is
   * passed on to children.
   */
  public final int threshold;
  /**
   * Held weakly so the listeners do not keep the host alive; once it is collected they return the
   * insets untouched.
   */
  public final WeakReference<InsetsHostView> hostRef;
  /**
   * Count of applyPlatformInsets calls still running on this instance; only the outermost one, at
   * depth 1, walks the tree with resetChildrenInsets.
   */
  public int nestingDepth = 0;

  public InsetsAdjuster(ViewGroup view, InsetsHostView host) {
    hostRef = new WeakReference<>(host);
    threshold = QMUIDisplayHelper.dp2px(view.getContext(), 100);
    // API 28 and above get the platform listener so the display cutout can be consumed too;
    // earlier versions get a compat listener.
    if (Build.VERSION.SDK_INT >= 28) {
      installCutoutListener(view);
    } else {
      ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
        @Override
        public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
          // Below API 21 the insets pass through unchanged.
          if (Build.VERSION.SDK_INT >= 21) {
            if (hostRef.get() != null && hostRef.get().shouldApplyInsets(insets)) {
              if (insets.isConsumed()) {
                return insets;
              }
              // Insets that are already consumed are returned as they are; otherwise system window
              // insets are consumed first, and stable insets only if something is still left.
              WindowInsetsCompat consumedInsets = insets.consumeSystemWindowInsets();
              if (consumedInsets.isConsumed()) {
                return consumedInsets;
              }
              return consumedInsets.consumeStableInsets();
            }
          }
          return insets;
        }
      });
    }
  }

  /**
   * Appends without checking for duplicates, and the registration affects every instance because
   * the list is static.
   */
  public static void addSkipClass(Class<? extends ViewGroup> cls) {
    skipClasses.add(cls);
  }

  /**
   * True for InsetsHostView, CoordinatorLayout, DrawerLayout or any registered class;
   * applyRectInsets forwards insets to these types instead of writing them as padding.
   */
  public static boolean shouldHandleInsets(View view) {
    boolean handle;
    handle = (view instanceof InsetsHostView
            || view instanceof CoordinatorLayout
            || view instanceof DrawerLayout);
    if (handle) {
      return true;
    }

    for (Class<? extends ViewGroup> skipClass : skipClasses) {
      if (skipClass.isInstance(view)) {
        return true;
      }
    }

    return false;
  }

  @TargetApi(19)
  public static boolean needsInsetsDispatch(View view) {
    // Callers skip a child when this is true, so only children that fit system windows or are of a
    // handled type receive insets.
    return !view.getFitsSystemWindows() && !shouldHandleInsets(view);
  }

  @TargetApi(21)
  public boolean applyInsets(ViewGroup view, Object oInsets) {
    // The caller must pass WindowInsets on API 28 and above and WindowInsetsCompat below it, or
    // the cast throws ClassCastException.
    if (Build.VERSION.SDK_INT >= 28) {
      WindowInsets insets = (WindowInsets) oInsets;
      return applyPlatformInsets(view, insets);
    }

    WindowInsetsCompat insets = (WindowInsetsCompat) oInsets;
    return applyCompatInsets(view, insets);
  }

  @SuppressLint("RtlHardcoded")
  public void clearGravitySides(View child, Rect insetsRect, ViewGroup.LayoutParams params) {
    // -1 means no gravity was found; FrameLayout params with unset gravity also hold -1, and both
    // cases fall back to LEFT|TOP.
    int gravity = -1;
    if (params instanceof FrameLayout.LayoutParams) {
      gravity = ((FrameLayout.LayoutParams) params).gravity;
    }

    if (gravity == -1) {
      gravity = Gravity.LEFT | Gravity.TOP;
    }

    // A match_parent width spans both edges and keeps both side insets; otherwise the side away
    // from the anchor is zeroed and centered gravity keeps both, so a wrap_content LEFT child with
    // rect (40,0,40,0) gets (40,0,0,0).
    if (params.width != ViewGroup.LayoutParams.MATCH_PARENT) {
      int gravityHorizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
      switch (gravityHorizontal) {
        case Gravity.LEFT:
          insetsRect.right = 0;
          break;
        case Gravity.RIGHT:
          insetsRect.left = 0;
          break;
      }
    }

    // Same rule vertically: a wrap_content bar with BOTTOM gravity and rect (0,80,0,48) gets
    // (0,0,0,48).
    if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
      int gravityVertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
      switch (gravityVertical) {
        case Gravity.TOP:
          insetsRect.bottom = 0;
          break;
        case Gravity.BOTTOM:
          insetsRect.top = 0;
          break;
      }
    }
  }

  /**
   * Classes annotated with InsetsExempt never take the bottom inset themselves, so their children
   * receive the full bottom value.
   */
  public final boolean lacksExemptAnnotation(ViewGroup view) {
    return view
            .getClass()
            .getAnnotation(InsetsExempt.class)
            == null;
  }

  public void clearConstraintSides(
          View child,
          Rect insetsRect,
          ConstraintLayout.LayoutParams params) {
    // Only wrap_content sizes are trimmed, so fixed and match-constraint sizes keep both sides; if
    // both horizontal edges are tied to the parent, the left check wins and only the left inset
    // stays.
    if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
      if (params.leftToLeft == ConstraintSet.PARENT_ID) {
        insetsRect.right = 0;
      } else if (params.rightToRight == ConstraintSet.PARENT_ID) {
        insetsRect.left = 0;
      }
    }

    if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      if (params.topToTop == ConstraintSet.PARENT_ID) {
        insetsRect.bottom = 0;
      } else if (params.bottomToBottom == ConstraintSet.PARENT_ID) {
        insetsRect.top = 0;
      }
    }
  }

  /**
   * Recurses depth first through every child and returns early at an InsetsExemptView that reports
   * itself exempt, so that view's descendants are not visited.
   */
  public final void resetChildrenInsets(View view) {
    // Ignore Views that are explicitly excluded
    if (view instanceof InsetsExemptView
            && ((InsetsExemptView) view).isInsetsExempt()) {
      return;
    }

    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0, c = group.getChildCount(); i < c; i++) {
        resetChildrenInsets(group.getChildAt(i));
      }
    }
  }

  @TargetApi(21)
  public boolean applyCompatInsets(ViewGroup view, WindowInsetsCompat insets) {
    int bottomThreshold;
    // A bottom inset of at least threshold on a non-exempt group becomes this group's bottom
    // padding or setBottomInset value, and children then get bottom 0 so it is not applied twice;
    // a smaller inset clears that padding and passes through.
    if (insets.getSystemWindowInsetBottom() >= threshold && lacksExemptAnnotation(view)) {
      bottomThreshold = 1;
      if (view instanceof InsetsAwareGroup) {
        ((InsetsAwareGroup) view).setBottomInset(insets.getSystemWindowInsetBottom());
      } else {
        QMUIViewHelper.setPaddingBottom(view, insets.getSystemWindowInsetBottom());
      }
      view.setTag(TagKeys.INSET_STATE, appliedTag);
    } else {
      bottomThreshold = 0;
      if (view instanceof InsetsAwareGroup) {
        ((InsetsAwareGroup) view).setBottomInset(0);
      } else {
        QMUIViewHelper.setPaddingBottom(view, 0);
      }
      view.setTag(TagKeys.INSET_STATE, null);
    }

    // Turns true once any child returns consumed insets and then stays true.
    boolean hasDispatchedToHost = false;
    for (int i = 0; i < view.getChildCount(); i++) {
      View child = view.getChildAt(i);

      if (needsInsetsDispatch(child)) {
        continue;
      }

      int left = insets.getSystemWindowInsetLeft();
      int right = insets.getSystemWindowInsetRight();

      // In landscape on a notched screen each side inset becomes the larger of the system window
      // inset and the notch safe inset, so left 0 with safe left 88 gives 88.
      if (QMUINotchHelper.hasNotch(view)) {
        if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
          left = Math.max(left, QMUINotchHelper.getSafeInsetLeft(view));
          right = Math.max(right, QMUINotchHelper.getSafeInsetRight(view));
        }
      }

      // Bottom is 0 when this group took the inset above.
      Rect insetsRect = new Rect(
              left,
              insets.getSystemWindowInsetTop(),
              right,
              bottomThreshold != 0 ? 0 : insets.getSystemWindowInsetBottom());

      adjustRectForLayout(child, insetsRect);

      // Each child gets a copy of the insets in which only the system window values are replaced
      // by its trimmed rect.
      WindowInsetsCompat childResult = ViewCompat.dispatchApplyWindowInsets(
              child,
              insets.replaceSystemWindowInsets(insetsRect));
      if (hasDispatchedToHost
              || (childResult != null && childResult.isConsumed())) {
        hasDispatchedToHost = true;
      }
    }

    return hasDispatchedToHost;
  }

  @TargetApi(28)
  public final void installCutoutListener(ViewGroup view) {
    view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
      @Override
      public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Consumes system window insets, then the cutout if there is one, then stable insets
        // unless already fully consumed; if the host is gone or declines, the insets are returned
        // unchanged.
        if (hostRef.get() != null && hostRef.get().shouldApplyInsets(insets)) {
          insets = insets.consumeSystemWindowInsets();

          // Consume the DisplayCutout as well.
          DisplayCutout displayCutout = insets.getDisplayCutout();
          if (displayCutout != null) {
            insets = insets.consumeDisplayCutout();
          }

          if (insets.isConsumed()) {
            return insets;
          }

          return insets.consumeStableInsets();
        } else {
          return insets;
        }
      }
    });
  }

  @TargetApi(28)
  public boolean applyPlatformInsets(ViewGroup view, WindowInsets insets) {
    // Incremented on entry and decremented before returning; a call that runs on this same
    // instance from inside a child's dispatch sees a depth above 1 and skips the reset walk.
    nestingDepth += 1;

    int bottomInsetThreshold;
    if (Build.VERSION.SDK_INT >= 28) {
      if (nestingDepth == 1) {
        resetChildrenInsets(view);
      }

      // Consume the DisplayCutout.
      insets = insets.consumeDisplayCutout();
    }

    // Same threshold rule as applyCompatInsets, but the side insets are used as reported, with no
    // notch widening.
    if (insets.getSystemWindowInsetBottom() >= threshold && lacksExemptAnnotation(view)) {
      bottomInsetThreshold = 1;
      if (view instanceof InsetsAwareGroup) {
        ((InsetsAwareGroup) view).setBottomInset(insets.getSystemWindowInsetBottom());
      } else {
        QMUIViewHelper.setPaddingBottom(view, insets.getSystemWindowInsetBottom());
      }
      view.setTag(TagKeys.INSET_STATE, appliedTag);
    } else {
      bottomInsetThreshold = 0;
      if (view instanceof InsetsAwareGroup) {
        ((InsetsAwareGroup) view).setBottomInset(0);
      } else {
        QMUIViewHelper.setPaddingBottom(view, 0);
      }
      view.setTag(TagKeys.INSET_STATE, null);
    }

    boolean hasDispatchedToHost = false;

    // Dispatch the WindowInsets to each child of this ViewGroup.
    for (int i = 0; i < view.getChildCount(); i++) {
      View child = view.getChildAt(i);

      if (needsInsetsDispatch(child)) {
        continue;
      }

      Rect insetsRect = new Rect(
              insets.getSystemWindowInsetLeft(),
              insets.getSystemWindowInsetTop(),
              insets.getSystemWindowInsetRight(),
              bottomInsetThreshold != 0 ? 0 : insets.getSystemWindowInsetBottom());

      adjustRectForLayout(child, insetsRect);

      WindowInsets childInsets = child.dispatchApplyWindowInsets(
              insets.replaceSystemWindowInsets(insetsRect));
      // Any child returning consumed insets makes the result true.
      if (hasDispatchedToHost || childInsets.isConsumed()) {
        hasDispatchedToHost = true;
      }
    }

    nestingDepth -= 1;

    return hasDispatchedToHost;
  }

  // Clears the inset sides that the child's layout params keep it away from.
  public void adjustRectForLayout(View child, Rect insetsRect) {
    // ConstraintLayout params are trimmed by their parent constraints; all other params go through
    // gravity trimming, which treats non-FrameLayout params as LEFT|TOP.
    ViewGroup.LayoutParams params = child.getLayoutParams();
    if (params instanceof ConstraintLayout.LayoutParams) {
      clearConstraintSides(child, insetsRect,
              (ConstraintLayout.LayoutParams) params);
    } else {
      clearGravitySides(child, insetsRect, params);
    }
  }

  @TargetApi(19)
  public boolean applyRectInsets(ViewGroup group, Rect insetsRect) {
    if (insetsRect.bottom >= threshold && lacksExemptAnnotation(group)) {
      if (group instanceof InsetsAwareGroup) {
        ((InsetsAwareGroup) group).setBottomInset(insetsRect.bottom);
      } else {
        QMUIViewHelper.setPaddingBottom(group, insetsRect.bottom);
      }
      group.setTag(TagKeys.INSET_STATE, appliedTag);
      // Unlike the other paths, this writes 0 into the caller's own rect when the group takes the
      // bottom inset, so the caller sees its rect changed.
      insetsRect.bottom = 0;
    } else {
      group.setTag(TagKeys.INSET_STATE, null);
      if (group instanceof InsetsAwareGroup) {
        ((InsetsAwareGroup) group).setBottomInset(0);
      } else {
        QMUIViewHelper.setPaddingBottom(group, 0);
      }
    }

    boolean hasDispatchedToHost = false;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);

      if (needsInsetsDispatch(child)) {
        continue;
      }

      // Each child gets its own copy, so trimming one child's sides leaves its siblings' rects
      // intact.
      Rect childInsets = new Rect(insetsRect);

      // Remove any side that conflicts with the layout params.
      adjustRectForLayout(child, childInsets);

      // A plain child gets the trimmed rect as its whole padding, replacing any padding it had.
      if (!shouldHandleInsets(child)) {
        // Apply the insets as padding.
        child.setPadding(
                childInsets.left,
                childInsets.top,
                childInsets.right,
                childInsets.bottom);
      } else {
        if (child instanceof InsetsHostView) {
          boolean ok = ((InsetsHostView) child).dispatchRectInsets(childInsets);
          if (hasDispatchedToHost || ok) {
            hasDispatchedToHost = true;
          }
        } else {
          // The cast holds because every other type that passes shouldHandleInsets
          // (CoordinatorLayout, DrawerLayout and registered classes) is a ViewGroup; the recursive
          // call repeats the threshold check on the copy, whose bottom is already 0 if this group
          // took it.
          boolean ok = applyRectInsets((ViewGroup) child, childInsets);
          if (hasDispatchedToHost || ok) {
            hasDispatchedToHost = true;
          }
        }
      }
    }
    return hasDispatchedToHost;
  }
}
