/*
 * Reads values from the current theme or from a style resource and turns them into pixel sizes,
 * ints, floats, colors and drawables, and copies a text-appearance style onto a TextView. The
 * theme-based resolve methods write into one shared static TypedValue, so each call overwrites
 * what the previous one left there. The color, drawable and int resolvers recurse when a theme
 * value is itself a reference to another attribute. applyTextAppearance works on a style resource
 * instead, walking only the attributes that style defines and applying each one to the view.
 */
package app.ui.insets.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class TextAppearanceHelper {
    /**
     * Scratch holder created lazily by whichever resolve method runs first and then reused by the
     * others; its contents hold only until the next resolve call, and because it is public any
     * caller can read or replace it.
     */
    public static TypedValue tempValue;

    /**
     * Resolves a dimension attribute to a pixel size.
     */
    public static int resolveDimensionPixelSize(Context context, int dimensionId) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        // resolveAttribute is asked to follow references, so the value reaching
        // complexToDimensionPixelSize is the final dimension; an attribute missing from the theme
        // gives 0 instead of throwing.
        if (!context.getTheme().resolveAttribute(dimensionId, tempValue, true)) {
            return 0;
        }

        // The packed dimension is converted with the display metrics, so for example 8dp on a
        // density of 2.0 gives 16 pixels, rounded to an integer.
        return TypedValue.complexToDimensionPixelSize(tempValue.data, QMUIDisplayHelper.getDisplayMetrics(context));
    }

    /**
     * Delegates to resolveIntAttribute with the context's theme, so a missing attribute gives 0
     * and chained attribute references are followed.
     */
    public static int resolveIntFromContext(Context context,
                                                    int attrKey) {
        return resolveIntAttribute(context.getTheme(), attrKey);
    }

    public static ColorStateList resolveColorStateList(final Context context,
                                                                                       final Resources.Theme theme,
                                                                                       final int attrKey) {
        // Attribute ID 0 means no attribute, so null is returned before the shared TypedValue is
        // touched.
        if (attrKey == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attrKey, tempValue, true)) {
            return null;
        }
        TypedValue value = tempValue;
        // A literal color in the theme is wrapped as a state list that uses that one color for
        // every state.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(value.data);
        } else if (value.type == TypedValue.TYPE_ATTRIBUTE) {
            // When the theme entry points at another attribute, resolution restarts with that
            // attribute's ID; the result is returned directly, so the inner call overwriting the
            // shared holder does no harm here.
            return resolveColorStateList(context, theme, value.data);
        } else {
            // Any other value must name a resource such as a color selector; without a resource ID
            // there is nothing to load.
            if (value.resourceId == 0) {
                return null;
            }
            return ContextCompat.getColorStateList(context,
                    tempValue.resourceId);
        }

    }

    /**
     * Resolves an attribute ID to a float value.
     *
     * @param attrKey The attribute ID
     * @return the float value
     */
    public static float resolveFloat(Resources.Theme theme,
                                                   int attrKey) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        // A missing attribute gives 0; otherwise the raw data is read as a float, so the attribute
        // is expected to hold a float value.
        if (!theme.resolveAttribute(attrKey, tempValue, true)) {
            return 0;
        }
        return tempValue.getFloat();

    }

    public static float resolveFloatFromContext(Context context,
                                                           int attrKey) {
        return resolveFloat(context.getTheme(), attrKey);
    }

    /**
     * Resolves an attribute ID to a drawable.
     *
     * @param attrKey The attribute ID
     * @return the drawable
     */
    public static Drawable resolveDrawableFromContext(Context context,
                                                               int attrKey) {
        // The context serves both to load resources and as the source of the theme.
        return resolveDrawable(context, context.getTheme(), attrKey);
    }

    public static int resolveIntAttribute(Resources.Theme theme, int attr) {
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attr, tempValue, true)) {
            return 0;
        }
        // An attribute that refers to another attribute is followed recursively until a concrete
        // value is reached, and that value's raw data word is returned; for a color this is the
        // ARGB int.
        if (tempValue.type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveIntAttribute(theme, tempValue.data);
        }
        return tempValue.data;

    }

    /**
     * Resolves an attribute to a Drawable.
     */
    public static Drawable resolveDrawable(
                                                          Context context,
                                                          final Resources.Theme theme,
                                                          final int attrKey) {
        if (attrKey == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        if (!theme.resolveAttribute(attrKey, tempValue, true)) {
            return null;
        }
        TypedValue value = tempValue;
        // Color values become a ColorDrawable of that color, attribute references are followed
        // recursively, and any other value is loaded by resource ID; a value with neither a color
        // nor a resource ID gives null.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(tempValue.data);
        } else if (value.type == TypedValue.TYPE_ATTRIBUTE) {

            return resolveDrawable(context, theme, value.data);
        } else if (value.resourceId != 0) {
            return ContextCompat.getDrawable(context, tempValue.resourceId);

        }

        return null;
    }

    public static Drawable resolveDrawableAttr(Context ctx,
                                                TypedArray a, int resId) {
        // peekValue returns null when the array has no value at that index. A value that is still
        // an unresolved theme attribute reference is not followed and gives null, as does an
        // inline color with no resource ID.
        TypedValue value = a.peekValue(resId);
        if (value != null && value.type != TypedValue.TYPE_ATTRIBUTE) {
            final int resourceId = value.resourceId;
            if (resourceId != 0) {
                return ContextCompat.getDrawable(ctx, resourceId);
            }
        }
        return null;
    }

    public static void applyTextAppearance(TextView mView,
                                           int mTextAppearanceResId) {
        Context ctx = mView.getContext();
        // With no attribute set and the style passed as the default style resource, the array
        // holds only what that style and its parents define for the listed attributes.
        final TypedArray a = ctx.obtainStyledAttributes(null,
                lib.widget.res.AttrIds2.TextAppearance, 0, mTextAppearanceResId);
        // Iterating by getIndexCount visits only the attributes actually present, so anything the
        // style leaves out keeps the view's current setting.
        final int N = a.getIndexCount();
        // Padding starts from the view's current values and is written once after the loop, so a
        // style that sets only paddingLeft leaves the other three sides unchanged.
        int paddingLeft = mView.getPaddingLeft();
        int paddingRight = mView.getPaddingRight();
        int paddingTop = mView.getPaddingTop();
        int paddingBottom = mView.getPaddingBottom();
        for (int i = 0; i < N; i++) {
            int key = a.getIndex(i);
            if (key == lib.widget.res.AttrIds2.TextAppearance_gravity) {
                mView.setGravity(a.getInt(key, -1));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_textColor)
                mView.setTextColor(a.getColorStateList(key));
            else if (key == lib.widget.res.AttrIds2.TextAppearance_textSize) {
                // The size is read already converted to pixels, so it is applied in pixel units to
                // avoid scaling it a second time.
                mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a
                        .getDimensionPixelSize(key, 0));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_paddingLeft) {
                paddingLeft = a.getDimensionPixelSize(key, 0);
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_paddingRight) {
                paddingRight = a.getDimensionPixelSize(key, 0);
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_paddingTop) {
                paddingTop = a.getDimensionPixelSize(key, 0);
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_paddingBottom) {
                paddingBottom = a.getDimensionPixelSize(key, 0);
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_singleLine) {
                mView.setSingleLine(a.getBoolean(key, false));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_ellipsize) {
                // The enum value picks the truncation mode; values outside 1 to 4 leave the
                // current ellipsize setting untouched.
                switch (a.getInt(key, 3)) {
                    case 1:// start
                        mView.setEllipsize(TextUtils.TruncateAt.START);
                        break;
                    case 2:
                        mView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        break;
                    case 3://END
                        mView.setEllipsize(TextUtils.TruncateAt.END);
                        break;
                    case 4://marquee
                        mView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        break;
                    default:
                        break;
                }
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_maxLines) {
                mView.setMaxLines(a.getInt(key, -1));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_background) {
                QMUIViewHelper.setBackground(mView,
                        a.getDrawable(key));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_lineSpacingExtra) {
                // Adds the dimension as extra spacing in pixels while keeping the line-height
                // multiplier at 1.
                mView.setLineSpacing(
                        a.getDimensionPixelSize(key, 0), 1.0f);
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_drawablePadding) {
                mView.setCompoundDrawablePadding(a
                        .getDimensionPixelSize(key, 0));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_textColorHint) {
                // getColor yields a single color, so a selector given here is applied only through
                // its default color.
                mView.setHintTextColor(a.getColor(key, 0));
            } else if (key == lib.widget.res.AttrIds2.TextAppearance_textStyle) {
                // With a null typeface, TextView picks the default typeface for the given style
                // flags, such as bold or italic.
                mView.setTypeface(null, a.getInt(key, -1));
            }


        }
        mView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The array is recycled only after every value has been read, since it must not be used
        // once recycled.
        a.recycle();

    }
}
