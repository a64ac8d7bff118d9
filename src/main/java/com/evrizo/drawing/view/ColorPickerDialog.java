/*
 * Shows a color wheel in a DialogFragment, with a saturation/value bar and an optional opacity
 * bar, and reports the chosen color when the confirm button is pressed. Callers set the title,
 * opacity visibility, starting color and listener through the constructors and chained setters
 * before showing. onCreateView finds the views, attaches the bars, sets the starting color and
 * then installs the listeners. Each picker change overwrites color, so the callback gets the last
 * value shown; only the confirm button calls it.
 */
package com.evrizo.drawing.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.szenuo.anuyca.ghad.R;

/**
 * 颜色选择对话框，使用的是ColorPicker
 *
 */
public class ColorPickerDialog extends DialogFragment {

    private final String title;
    private final boolean showOpacity;
    /**
     * Opaque blue in ARGB (alpha 0xff, blue 0xff) until setColor or a picker change replaces it.
     */
    private int color = 0xff0000ff;
    private OnColorSelectedListener callback;

    /**
     * Uses the default title and shows the opacity bar.
     */
    public ColorPickerDialog() {
        this("颜色选择");
    }

    public ColorPickerDialog(String title) {
        this(title, true);
    }

    public ColorPickerDialog(String title, boolean showOpacity) {
        this.title = title;
        this.showOpacity = showOpacity;
    }

    private TextView titleView;
    private QMUIAlphaImageButton sureButton;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;

    private void findViews(View view) {
        titleView = view.findViewById(R.id.dialog_color_picker_title);
        sureButton = view.findViewById(R.id.dialog_color_picker_sure);
        colorPicker = view.findViewById(R.id.dialog_color_picker_colorPicker);
        svBar = view.findViewById(R.id.dialog_color_picker_svbar);
        opacityBar = view.findViewById(R.id.dialog_color_picker_opacity);

        if (!showOpacity) {
            view.findViewById(R.id.dialog_color_picker_tv_opacity).setVisibility(View.GONE);
            opacityBar.setVisibility(View.GONE);
        }
    }

    private void bindPickers() {
        titleView.setText(title);

        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        // Runs after both bars are attached, so the bars also start from the given color.
        colorPicker.setColor(color);
    }

    private void bindListeners() {
        colorPicker.setOnColorChangedListener(this::setSelectedColor);
        sureButton.setOnClickListener(this::onSureClicked);
    }

    private void setSelectedColor(int selected) {
        color = selected;
    }

    private void onSureClicked(View view) {
        callback.onColorSelected(color);

        dismiss();
    }

    /**
     * Read when the view is created, so a call after showing does not move the picker. It returns
     * this so calls chain, as in new
     * ColorPickerDialog().setColor(c).setOnColorSelectedListener(l).
     */
    public ColorPickerDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_color_picker, container, false);
        findViews(view);
        bindPickers();
        bindListeners();

        return view;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int selected);
    }

}
