/*
 * Supplies the two pages of the authentication pager: sign-in at position 0 and registration at
 * position 1. Both fragments are created once in the constructor and handed out by index. Each
 * page title is a translated string with an English fallback.
 */
package com.ixravel.bk.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixravel.bk.auth.views.RegisterFragment;
import com.ixravel.bk.auth.views.SignInFragment;
import com.ixravel.bk.util.CacheUtil;

import java.util.LinkedList;

public class AuthFragmentPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {


    /**
     * Filled only in the constructor; its order sets the page order.
     */
    private LinkedList<Fragment> fragments = new LinkedList<>();

    public AuthFragmentPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page is moved to the resumed state; the others stay
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments.add(SignInFragment.newInstance());
        fragments.add(RegisterFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the list return null instead of throwing.
        if(position < fragments.size()){
            return fragments.get(position);
        }else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                // Looked up by key, with the English text used when no translation is found.
                return CacheUtil.getInstance().getTranslations("sign_in_title",  "Sign In");
            case 1:
                return  CacheUtil.getInstance().getTranslations("sign_up", "Sign Up");
            default:
                return  super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two fragments added in the constructor.
        return 2;
    }

}
