package com.caldetec.vendor.askPermission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldetec.vendor.R;

/**
 * Asks the user to let the app draw over other apps (its pop-up windows): "Open settings", or a
 * tap on either picture of the setting, opens the caller's settings screen (the system's
 * draw-over-apps screen for this app) through the caller's launcher, which hears the outcome;
 * "Later" closes the prompt.
 */
public class WindowPopUpFragment extends DialogFragment {

    @BindView(R.id.iv_img_per1)
    ImageView iv_img_per1;
    @BindView(R.id.iv_img_per2)
    ImageView iv_img_per2;

    private final Intent settings;
    private final ActivityResultLauncher<Intent> launcher;
    private Unbinder unbinder;

    public WindowPopUpFragment(Intent settings, ActivityResultLauncher<Intent> launcher) {
        this.settings = settings;
        this.launcher = launcher;
    }

    /** The system rebuilds a shown dialog through this constructor; onCreate then closes it. */
    public WindowPopUpFragment() {
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_window_pop_up, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.iv_img_per1)
    void iv_img_per1() {
        tvOpenSetting();
    }

    @OnClick(R.id.iv_img_per2)
    void iv_img_per2() {
        tvOpenSetting();
    }

    @OnClick(R.id.tvOpenSetting)
    void tvOpenSetting() {
        launcher.launch(settings);
        dismiss();
    }

    @OnClick(R.id.tvLater)
    void tvLater() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
