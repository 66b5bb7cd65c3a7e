/*
 * Shows a consent prompt that cannot be cancelled. Its message text holds two tappable blue
 * ranges, each opening PrivacyActivity with a different number, plus agree and refuse buttons.
 * onCreate inflates the layout, binds the views and builds the text. show repeats updateContent
 * after super.show so later shows pick up button-layout changes. Agreeing stores false under
 * "first" in the "LuckyPrivacy" preferences, which showIfFirstRun reads to decide whether to show
 * the dialog at all; refusing stores nothing, so the prompt comes back on the next check. Callers
 * learn the outcome through OnPrivacyListener.
 */
package app.common.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.djipws.ldown.R;

import tai.mengzhu.circle.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    public View dividerView;
    /**
     * When true, updateContent hides the refuse button and the divider; the change takes effect on
     * the next show or updateContent call.
     */
    public boolean singleButton = false;
    public String message;

    public TextView messageView;
    public Button negativeButton;
    public Button positiveButton;

    public interface OnPrivacyListener {

        void onAgree();

        void onRefuse();
    }

    /**
     * Optional: both button handlers check it for null and call it only after the dialog is
     * already dismissed.
     */
    public OnPrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context,R.style.CustomDialog);
    }

    public PrivacyDialog setListener(OnPrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        // Neither outside touches nor the back key close the dialog, so the user has to pick a
        // button for a listener callback to fire.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
       initViews();
       updateContent();
       setClickListeners();
    }

    /*拓展隐私提示展示之后可以查看隐私政策和用户协议*/
    public final void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        TextView title = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        dividerView = findViewById(R.id.column_line);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("请您先阅读并了解《用户协议》和《隐私政策》" +
                "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        // 设置文本点击事件
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.start(getContext(),1);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View v) {

                PrivacyActivity.start(getContext(),0);
            }
        };
        // Offsets count characters from zero and the end is exclusive: eight characters come
        // before the first 《 at index 8, so 9..13 covers the four characters inside the first 《》
        // pair and 16..20 the four inside the second; editing the text means recomputing both
        // ranges here and in updateContent.
        builder.setSpan(span1, 9, 13 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);

        // 设置颜色
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan userColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(userColor, 9,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span3,16,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // ranges would be coloured but not tappable.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);


    }


    public final void setClickListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written only on agreement, after dismissing, and apply saves it
                // asynchronously.
                dismiss();
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first",false).apply();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onRefuse();
                }
            }
        });
    }


    /**
     * Rebuilds the same linked text as initViews and applies singleButton; it dereferences the
     * bound views, so it must run after onCreate has called initViews.
     */
    public final void updateContent() {
        messageView.setText(message);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(),1);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(getContext(),0);
            }
        };
        builder.setSpan(span1, 9, 13 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);

        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan userColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(userColor, 9,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span3,16,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(builder);


        if (singleButton) {
            dividerView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // On the first call super.show creates the dialog and runs onCreate, so the views exist
        // before updateContent touches them; on that first show the content is built twice.
        super.show();
        updateContent();
    }

    // Shows the dialog until the user has agreed once; returns whether it was shown.
    public static boolean showIfFirstRun(Context context, OnPrivacyListener onPrivacyListener) {
        // Defaults to true, so a fresh install shows the dialog; only the agree button sets it to
        // false.
        boolean firstShowDialog = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first",true);
       if (firstShowDialog){
           PrivacyDialog privacyDialog = new PrivacyDialog(context);
           privacyDialog.setListener(onPrivacyListener);
           privacyDialog.show();
       }
       return firstShowDialog;
    }

}
