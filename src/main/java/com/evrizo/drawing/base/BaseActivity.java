/*
 * Subclasses supply a layout id and override the two hooks. onCreate fixes the order so that views
 * are bound before either hook runs. The class also holds at most one loading dialog at a time,
 * which BaseFragment reuses through its host.
 */
package com.evrizo.drawing.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views, then runs setupViews and initData; also offers a loading dialog
 * and toasts.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both point at this activity and are set in onCreate before the hooks run.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    /**
     * The dialog now shown, or null; showLoading and hideLoading keep at most one alive.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void setupViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife binds, because binding looks up views in it.
        setContentView(getLayoutId());
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        setupViews();
        initData();
    }

    /**
     * Replaces any loading dialog already shown.
     */
    public void showLoading(String msg) {
        // Dismisses any earlier dialog first, so two calls in a row do not leave one stranded on
        // screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
