/*
 * A horizontal row for one line of a manual cast: a label, a LiuYaoLineView drawing the line, and
 * a text naming its type. setValue keeps the stored value, the drawn line and the type name in
 * step. The constructor calls it once, so a new row already shows 少阳.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.djipws.ldown.R;

import tai.mengzhu.circle.entity.LiuYaoYaoType;

/**
 * One line of a manual cast: its position label, the drawn line and the line type's name. The value is a line value
 * (6, 7, 8 or 9) and starts as 7 (少阳); callers open the type picker on click.
 */
public class LiuYaoLineSelectView extends LinearLayout {

    private final TextView labelView;
    private final LiuYaoLineView lineView;
    private final TextView typeView;
    private int value = LiuYaoYaoType.LESS_YANG.getValue();
    private String lineLabel = "";

    public LiuYaoLineSelectView(Context context) {
        this(context, null);
    }

    public LiuYaoLineSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // Converts 8 dp to pixels for this screen; the line area's height is three times this, 24
        // dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        labelView = new TextView(context);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.ink_1F2329));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lineView = new LiuYaoLineView(context);
        // Width 0 with weight 1 lets the line take all the width that the label and the type text
        // leave.
        addView(lineView, new LayoutParams(0, padding * 3, 1f));
        typeView = new TextView(context);
        typeView.setTextColor(ContextCompat.getColor(context, R.color.gray_95));
        addView(typeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        lineView.setValue(value);
        // The type name is looked up from the value on each set, so it stays in step with the
        // drawn line.
        typeView.setText(LiuYaoYaoType.Companion.fromValue(value).getTitle());
    }

    public String getLineLabel() {
        return lineLabel;
    }

    public void setLineLabel(String lineLabel) {
        this.lineLabel = lineLabel;
        labelView.setText(lineLabel);
    }
}
