package app.ui.insets.util;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;

/**
 * Reads the content and visible insets from the private {@code mAttachInfo}
 * of a view by reflection. This is fragile and may break on any platform
 * version; every lookup yields null when it fails.
 */
public class AttachInfoReader {
  /**
   * Above API 28 the attach info is read from the parent of the root view,
   * otherwise from the given view itself.
   */
  public static Object getAttachInfo(View rootView) {
    // Stays null on any reflection failure. Callers must treat null as unavailable.
    Object attachInfo = null;
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      View container = rootView.getRootView();
      if (container != null) {
        ViewParent parent = container.getParent();
        if (parent != null) {
          try {
            // The field is looked up on the parent's runtime class, not on View.
            Field mAttachInfoField = parent.getClass().getDeclaredField("mAttachInfo");
            mAttachInfoField.setAccessible(true);
            attachInfo = mAttachInfoField.get(parent);
          } catch (Throwable t) {
            // Reflection failed; no attach info available.
          }
        }
      }
    } else {
      try {
        // Extract the Field from a View Class
        Field mAttachInfoField = View.class.getDeclaredField("mAttachInfo");
        mAttachInfoField.setAccessible(true);
        attachInfo = mAttachInfoField.get(rootView);
      } catch (Throwable t) {
        // Reflection failed; no attach info available.
      }
    }

    return attachInfo;
  }

  /**
   * Null when the attach info or the field cannot be read, or when the field is not a Rect.
   */
  public static Rect getContentInsets(View rootView) {
    Object attachInfo = AttachInfoReader.getAttachInfo(rootView);
    if (attachInfo == null) return null;

    Object contentInsets;
    try {
      Class<?> mAttachInfoCls = attachInfo.getClass();
      Field mContentInsetsField = mAttachInfoCls.getDeclaredField("mContentInsets");
      mContentInsetsField.setAccessible(true);
      contentInsets = mContentInsetsField.get(attachInfo);
      if (contentInsets instanceof Rect) {
        // The attach info's own Rect is returned without copying, so changing it changes that
        // state.
        return (Rect) contentInsets;
      }
    } catch (Throwable t) {
      return null;
    }

    return null;
  }

  /**
   * Same rules as getContentInsets, but for mVisibleInsets.
   */
  public static Rect getVisibleInsets(View rootView) {
    Object attachInfo = AttachInfoReader.getAttachInfo(rootView);
    if (attachInfo == null) return null;

    Object visibleInsets;
    try {
      Class<?> mAttachInfoCls = attachInfo.getClass();
      Field mVisibleInsetsField = mAttachInfoCls.getDeclaredField("mVisibleInsets");
      mVisibleInsetsField.setAccessible(true);
      visibleInsets = mVisibleInsetsField.get(attachInfo);
      if (visibleInsets instanceof Rect) {
        return (Rect) visibleInsets;
      }
    } catch (Throwable t) {
      return null;
    }

    return null;
  }
}
