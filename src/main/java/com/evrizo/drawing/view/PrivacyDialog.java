/*
 * Shows a first-run consent dialog whose message links to two policy pages, and records agreement
 * under the key first in the LuckyPrivacy shared preferences. showIfFirstRun reads that flag,
 * which defaults to true, and shows the dialog only while it is true. The positive button writes
 * false, so later runs skip the dialog; the negative button writes nothing, so the dialog appears
 * again next time. onCreate sets the layout, builds the linked message and wires the buttons, and
 * show rebuilds the message after each display.
 */
package com.evrizo.drawing.view;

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

import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private View divider;
    private String message;
    /**
     * May stay null; both button handlers check it before calling it.
     */
    public PrivacyListener listener;
    private boolean buttonsHidden = false;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void bindClickListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // apply updates the in-memory preferences at once, so showIfFirstRun already
                // returns false if onAgree calls it.
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);
        divider = findViewById(R.id.column_line);

        SpannableStringBuilder spannableInfo = new SpannableStringBuilder();
        String proInfo1 = "请您先阅读并了解《用户协议》和《隐私政策》" +
                "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，" +
                "可以继续使用我们的产品和服务。";
        spannableInfo.append(proInfo1);
        ClickableSpan clickUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Offsets count chars from the start of the message, and the end offset is exclusive. 9 to
        // 13 covers the four characters inside the first pair of 《》 brackets, and 16 to 20 the
        // four inside the second. Editing the text before either pair shifts them. The first link
        // starts PrivacyActivity with 1 and the second with 0.
        spannableInfo.setSpan(clickUserAgreement, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableInfo.setSpan(clickPrivacy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableInfo);
        // Both links are drawn in the same color.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableInfo.setSpan(blueSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //请注意这个方法，不添加下面这行代码你的点击事件完全无效，一定要记得添加
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableInfo);
    }

    private void setupContent() {
        messageView.setText(message);

        SpannableStringBuilder spannableInfo = new SpannableStringBuilder();
        String proInfo1 = "请您先阅读并了解《用户协议》和《隐私政策》" +
                "我们将严格按照上述协议为您提供服务，保护您的信息安全，" +
                "点击“同意”即表示您已阅读并同意全部条款，" +
                "可以继续使用我们的产品和服务。";
        spannableInfo.append(proInfo1);
        ClickableSpan clickUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        spannableInfo.setSpan(clickUserAgreement, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableInfo.setSpan(clickPrivacy, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableInfo);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableInfo.setSpan(blueSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //请注意这个方法，不添加下面这行代码你的点击事件完全无效，一定要记得添加
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableInfo);

        if (buttonsHidden) {
            divider.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the flag it read, true exactly when the dialog was shown, so a caller can wait for
     * the listener instead of going on.
     */
    public static boolean showIfFirstRun(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first",true);
        if (first){
            PrivacyDialog dialog = new PrivacyDialog(context);
            dialog.setListener(listener);
            dialog.show();
        }
        return first;
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        // Neither a touch outside nor the back key closes the dialog, so it ends only through one
        // of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initViews must run first, because setupContent and bindClickListeners use the views it
        // finds.
        initViews();
        setupContent();
        bindClickListeners();
    }

    @Override
    public void show() {
        // Dialog runs onCreate during the first super.show(), so the views exist before
        // setupContent runs here; on later shows only this call rebuilds the message.
        super.show();

        setupContent();
    }

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }
}
