/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra
 * passed to start. The page address comes from the server: on a 200 response the returned page URL
 * is joined to a base domain, and on any other code or an error a bundled HTML asset is loaded
 * instead. After each page finishes loading, two JavaScript calls fill in the company name and app
 * name.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.ChannelIdConfig;
import com.evrizo.drawing.entity.PolicyInfoModel;

import io.reactivex.observers.DefaultObserver;

import h.f.i.r;
import h.f.i.t;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView         webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * 获取隐私政策
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        t request = r.q("api/getPolicyInfo");
        // This identifier asks the server for the privacy policy; loadUserAgreement sends the same
        // value with a .UserRule suffix instead.
        request.t("umengid", "com.szenuo.anuyca.ghad");
        request.t("channelId", ChannelIdConfig.getValue());
        f_2 observable = request.b(PolicyInfoModel.class)
                .as(h_2.c(PrivacyActivity.this));
        observable.c(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // Only code 200 uses the server page; the base comes from the api.domain system
                // property or its built-in default, followed by "m/" and the returned pageUrl.
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(System.getProperty("api.domain", "http://203.0.113.10/") + "m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");

                }

            }

            @Override
            public void onComplete() {
                // On success the spinner is hidden here rather than in onNext, so it stays up
                // until the stream ends.
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                // Errors fall back to the bundled policy page and hide the spinner here, because
                // onComplete does not follow onError.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
            }
        });
    }
    /**
     * 获取用户协议
     */
    private void loadUserAgreement() {
        // Mirrors loadPrivacyPolicy, using the agreement's key and bundled asset.
        showLoading("加载中...");
        t request = r.q("api/getPolicyInfo");
        request.t("umengid", "com.szenuo.anuyca.ghad.UserRule");
        request.t("channelId", ChannelIdConfig.getValue());
        f_2 observable = request.b(PolicyInfoModel.class)
                .as(h_2.c(PrivacyActivity.this));
        observable.c(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(System.getProperty("api.domain", "http://203.0.113.10/") + "m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }

            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Launch helper: type 0 shows the privacy policy, and any other value shows the user
     * agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0 and so shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the evaluateJavascript calls below to run in the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page, server or bundled, gets setCompany and textModify called
                // with the company and app names; the page must define these functions, and their
                // results are ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+getString(org.litepal.R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
    }
}
