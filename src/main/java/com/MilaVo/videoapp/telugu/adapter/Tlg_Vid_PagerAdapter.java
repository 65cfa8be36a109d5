/*
 * Maps each tab position to a new fragment instance. The pager calls getItem only when it needs to
 * build a page, and getCount fixes the number of pages at four.
 */
package com.MilaVo.videoapp.telugu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.MilaVo.videoapp.telugu.fragment.Tlg_Vid_AartiFragment;
import com.MilaVo.videoapp.telugu.fragment.Tlg_Vid_GarbaFragment;
import com.MilaVo.videoapp.telugu.fragment.Tlg_Vid_HotFragment;
import com.MilaVo.videoapp.telugu.fragment.Tlg_Vid_LatestFragment;

/**
 * The main screen's four pages, in the order of its tabs: latest, bollywood (hot), Aarti, garba.
 */
public class Tlg_Vid_PagerAdapter extends FragmentPagerAdapter {

    public Tlg_Vid_PagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen moves to resumed; the pages kept beside it stay at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Tlg_Vid_LatestFragment();
            case 1:
                return new Tlg_Vid_HotFragment();
            case 2:
                return new Tlg_Vid_AartiFragment();
            // Position 3, and any position past it, gives the garba page.
            default:
                return new Tlg_Vid_GarbaFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
