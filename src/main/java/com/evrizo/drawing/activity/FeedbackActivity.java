/*
 * Collects feedback text and sends it as the "content" field of a request built by r. The request
 * is turned into a PolicyInfoModel observable and subscribed with an observer that hides the
 * loading dialog on every answer or error. The screen closes only when the answer's code is 200;
 * any other code or an error leaves it open with a failure toast.
 */
package com.evrizo.drawing.activity;

import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.PolicyInfoModel;

import h.f.i.r;
import h.f.i.t;

import io.reactivex.observers.DefaultObserver;

/**
 * 意见反馈: sends the text to api/feedback and closes on success.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(view -> submit());
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty, so nothing is sent for it.
        String text = content.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请输入反馈内容");
            return;
        }
        showLoading("提交中...");
        t request = r.q("api/feedback");
        request.t("content", text);
        f_2 observable = request.b(PolicyInfoModel.class).as(h_2.c(this));
        // Both onNext and onError hide the loading dialog before anything else, so it goes away
        // however the request ends.
        observable.c(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel model) {
                hideLoading();
                // Only code 200 counts as success; any other code keeps the text on screen so it
                // can be sent again.
                if (model.getCode() == 200) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast("提交失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                showToast("提交失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
