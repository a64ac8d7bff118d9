/*
 * Color tools page: a color wheel whose pick appears as a hex label, plus two three-column grids
 * of preset blue and red hex codes. Tapping a preset opens a confirm dialog whose OK action copies
 * that code to the clipboard through DialogCopyListener. Tapping the hex label records it as
 * clickedView and shows an ad, while the copy of the label text and the toast happen in
 * onLayoutReady. Views are found through findViewCached, which keeps a per-id map that
 * onDestroyView empties.
 */
package com.evrizo.drawing.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.skydoves.multicolorpicker.MultiColorPickerView;
import com.skydoves.multicolorpicker.d.a;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.HomeAdapter3;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;

import kotlin.jvm.internal.Ref;
import kotlin.collections.ArraysKt;

import java.util.HashMap;

public final class HomeSubFragment3 extends AdFragment {
    private HashMap _$_findViewCache;

    /**
     * Set by the hex label's click handler and checked in onLayoutReady. While it is null,
     * onLayoutReady does nothing.
     */
    private View clickedView;

    /**
     * Each array holds nine codes, so with three columns each grid shows three rows.
     */
    private String[] blueColors = {"#8432FF", "#4531E1", "#324FFF", "#5490FF", "#32CCFF", "#33BCD5", "#38ECD0", "#65FF36", "#33B530"};
    private String[] redColors = {"#FF32A1", "#DC0862", "#FF3245", "#CE2B2B", "#FF6147", "#FF8D30", "#B96310", "#FFC936", "#DEFF2A"};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home3;
    }

    @Override
    protected void initAfterViewCreated() {
        super.initAfterViewCreated();
        initColorPicker();
        initBlueList();
        initRedList();
        // findViewCached returns null while the fragment has no view, so this cast and
        // setOnClickListener depend on being called once the view exists.
        QMUIAlphaTextView color = (QMUIAlphaTextView) findViewCached(com.evrizo.drawing.R.id.color);
        color.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        clickedView = it;
                        HomeSubFragment3.onViewClicked(HomeSubFragment3.this);
                    }
                });
    }

    @Override
    protected void onLayoutReady() {
        ((MultiColorPickerView) findViewCached(com.evrizo.drawing.R.id.multi_color_picker)).post(
                new Runnable() {
                    @Override
                    public final void run() {
                        // The toast appears whenever any click was recorded. The copy happens only
                        // when that click came from the hex label, which is checked against the
                        // cached label view.
                        if (clickedView != null) {
                            QMUIAlphaTextView color = (QMUIAlphaTextView) findViewCached(com.evrizo.drawing.R.id.color);
                            if (clickedView.equals(color)) {
                                com.blankj.utilcode.util.ClipboardUtils.copyText(color.getText());
                            }

                            ToastUtils.showShort("已复制到剪贴板");
                        }
                    }
                });
    }

    private  void initColorPicker() {
        MultiColorPickerView multi_color_picker = (MultiColorPickerView) findViewCached(com.evrizo.drawing.R.id.multi_color_picker);
        multi_color_picker.setPaletteDrawable(ResourceUtils.getDrawable(R.mipmap.tab2_color_circle));
        multi_color_picker.i(ResourceUtils.getDrawable(R.mipmap.wheel),
                new a() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void a(final com.skydoves.multicolorpicker.ColorEnvelope envelope) {

                        // A color value of 0 is ignored, so the label keeps the last non-zero
                        // pick.
                        if (envelope.getColor() == 0) {
                            return;
                        }

                        QMUIAlphaTextView color = (QMUIAlphaTextView) findViewCached(com.evrizo.drawing.R.id.color);
                        // The envelope's HTML code gets a '#' prefix, and the text is tinted with
                        // the same color so the label shows the pick.
                        color.setText("#" + envelope.getHtmlCode());
                        color.setTextColor(envelope.getColor());
                    }
                });
    }

    private void initBlueList() {
        // The adapter sits in a Ref holder so the anonymous click listener can reach it.
        final Ref.ObjectRef adapter = new Ref.ObjectRef();
        HomeAdapter3 homeAdapter3 = new HomeAdapter3();
        adapter.element = homeAdapter3;
        homeAdapter3.setList(ArraysKt.toList(blueColors));

        RecyclerView list1 = (RecyclerView) findViewCached(com.evrizo.drawing.R.id.list1);
        list1.setLayoutManager(new GridLayoutManager(context, 3));
        // These spacing values differ from the red grid's (23dp, 5dp). Both grids use three spans
        // to match their layout managers.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 23), QMUIDisplayHelper.dp2px(context, 21)));
        list1.setAdapter((HomeAdapter3) adapter.element);
        ((HomeAdapter3) adapter.element).setOnItemClickListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                        // A fresh holder on each click captures that item's code.
                        // DialogCopyListener reads it when OK is pressed; the cancel action only
                        // dismisses.
                        final Ref.ObjectRef text = new Ref.ObjectRef();
                        text.element = ((HomeAdapter3) adapter.element).getItem(position);

                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                        builder.setTitle("提示：");
                        // The message is the prompt text followed directly by the code, e.g.
                        // 是否复制#8432FF for the first blue item.
                        builder.setMessage("是否复制" + text.element);
                        builder.addAction("取消", DialogCancelListener.INSTANCE);
                        builder.addAction("确定",
                                new DialogCopyListener(text));

                        builder.show();
                    }
                });
    }

    private void initRedList() {
        // Same flow as initBlueList, but over redColors and bound to list2, so any change to the
        // dialog or click handling has to be made in both methods.
        final Ref.ObjectRef adapter = new Ref.ObjectRef();
        HomeAdapter3 homeAdapter3 = new HomeAdapter3();
        adapter.element = homeAdapter3;
        homeAdapter3.setList(ArraysKt.toList(redColors));

        RecyclerView list2 = (RecyclerView) findViewCached(com.evrizo.drawing.R.id.list2);
        list2.setLayoutManager(new GridLayoutManager(context, 3));
        list2.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 23), QMUIDisplayHelper.dp2px(context, 5)));
        list2.setAdapter((HomeAdapter3) adapter.element);
        ((HomeAdapter3) adapter.element).setOnItemClickListener(
                new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public final void onItemClick(
                            BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                        final Ref.ObjectRef text = new Ref.ObjectRef();
                        text.element = ((HomeAdapter3) adapter.element).getItem(position);

                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                        builder.setTitle("提示：");
                        builder.setMessage("是否复制" + text.element);
                        builder.addAction("取消", DialogCancelListener.INSTANCE);
                        builder.addAction("确定",
                                new DialogCopyListener(text));

                        builder.show();
                    }
                });
    }

    /**
     * Static accessors that read and write clickedView on the given fragment instance.
     */
    public static final View getClickedView(HomeSubFragment3 fragment) {
        return fragment.clickedView;
    }

    public static final void setClickedView(HomeSubFragment3 fragment, View view) {
        fragment.clickedView = view;
    }

    /**
     * The hex label's click listener calls this, and it only asks the base class to show an ad.
     */
    public static final void onViewClicked(HomeSubFragment3 fragment) {
        fragment.showAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps a recreated view from being served views of the destroyed
        // hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    /**
     * Returns null without caching when the fragment has no root view. A lookup that finds nothing
     * stores null, which reads as a miss, so that id is searched again on the next call. Ids are
     * boxed to Integer keys.
     */
    public View findViewCached(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
