/*
 * Feeds a pager with the fragments passed to addFragment, in the order they were added, so the
 * page count is the list size and page n is the nth added fragment.
 */
package com.symerex.raye7fen.ui.feature.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntroPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> titles = new ArrayList<>();

    public IntroPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount(), or List.get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    public void addFragment(Fragment f) {
        fragments.add(f);
    }
}
