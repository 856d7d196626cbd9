/*
 * Serves as the common base for the app's fragments. It applies the saved language when the
 * fragment is created, fades fragments in and out on transitions, and applies the app fonts to
 * each created view. It also provides helpers that show or hide the soft keyboard. update is an
 * empty hook that subclasses can override.
 */
package com.ixravel.bk.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.ViewUtil;

import java.util.Locale;
import java.util.Objects;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LocaleUtil first applies its locale to the activity. The lines below then also force the
        // JVM default Locale and the activity's resources to one of three languages.
        LocaleUtil.getInstance().setLocale(getActivity());

        Locale myLocale;
        // English gives "en" and Arabic gives "ar"; anything else falls back to "fr", the same
        // fallback BaseApplication uses for the Solo language.
        if(LocaleUtil.getInstance().isEnglish()) {
            myLocale = new Locale("en");
        }else if(LocaleUtil.getInstance().isArabic()) {
            myLocale = new Locale("ar");
        }else {
            myLocale = new Locale("fr");
        }
        Locale.setDefault(myLocale);
        // A new Configuration with only the locale set is pushed into the activity's resources, so
        // resources loaded after this point use that language.
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getResources().updateConfiguration(config, null);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation fadeAnimation;
        AnimationSet animationSet = new AnimationSet(true);

        if(enter)
            fadeAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        else
            fadeAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);

        animationSet.addAnimation(fadeAnimation);
        return animationSet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view hierarchy exists, so the font override sees every child view of the
        // root.
        ViewUtil.overrideFonts(view);
    }

    protected void showKeyboard(AppCompatEditText view) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        // requireNonNull throws if the input service is unavailable.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    protected void closeKeyboard(AppCompatEditText view) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token, so the field must still be attached to a window.
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing by default; subclasses override it to refresh their content.
     */
    public void update() {

    }
}
