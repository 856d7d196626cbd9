package com.ixravel.bk.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.ViewUtil;

import java.util.Locale;

/**
 * Base dialog fragment: applies the saved locale and the app fonts like BaseFragment, and shows
 * its loading and alert dialogs through the host BaseActivity, so one loading dialog is shared
 * between the screen and its dialogs.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleUtil.getInstance().setLocale(getActivity());

        // Same fallback as BaseFragment: a language other than English or Arabic means French.
        Locale myLocale;
        if (LocaleUtil.getInstance().isEnglish()) {
            myLocale = new Locale("en");
        } else if (LocaleUtil.getInstance().isArabic()) {
            myLocale = new Locale("ar");
        } else {
            myLocale = new Locale("fr");
        }
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        requireActivity().getResources().updateConfiguration(config, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtil.overrideFonts(view);
    }

    /**
     * Shows the host's loading dialog. Does nothing when detached or hosted outside a
     * BaseActivity.
     */
    public void loadDialog() {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.showLoadingDialog();
        }
    }

    /**
     * Closes the host's loading and alert dialogs.
     */
    public void dismissDialogs() {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.dismissDialogs();
        }
    }

    public void showAlertDialog(String title, String message) {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.showAlertDialog(title, message);
        }
    }

    @Nullable
    private BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }
}
