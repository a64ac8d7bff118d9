/*
 * Mirrors BaseActivity for fragments. The view is inflated, bound and prepared in onCreateView,
 * and a second hook runs from onViewCreated. The context field is captured in onAttach. Loading
 * calls go to the host activity and do nothing when it is not a BaseActivity or the fragment is
 * detached.
 */
package com.evrizo.drawing.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutResId, binds the views and runs initViews; initAfterViewCreated runs once the
 * view is set (getView() works there). Loading dialogs are shown by the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;

    protected abstract int getLayoutResId();

    protected void initViews() {
    }

    protected void initAfterViewCreated() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Runs before the view is returned, so getView() is still null here; work that needs it
        // belongs in initAfterViewCreated.
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAfterViewCreated();
    }

    public void showLoading(String msg) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading(msg);
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }
}
