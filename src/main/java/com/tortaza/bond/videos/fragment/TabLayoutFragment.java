/*
 * Hosts two swipeable tabs: new releases at position 0 and categories at position 1. onCreateView
 * attaches a FragmentPagerAdapter that builds the page fragments through the child fragment
 * manager. It then posts a runnable that links the TabLayout to the ViewPager. The tab layout,
 * pager and page count are static, so every instance shares them.
 */
package com.tortaza.bond.videos.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortaza.bond.videos.R;

public class TabLayoutFragment extends Fragment {

    /**
     * Static, so each new view replaces the reference for every instance and any other code that
     * reads it.
     */
    public static TabLayout tabLayout;
    /**
     * Must match the positions handled in getItem and getPageTitle. A higher count yields null
     * pages and titles.
     */
    public static int int_items = 2;
    public static ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tab_layout, container, false);

        tabLayout = v.findViewById(R.id.tabs);
        viewPager = v.findViewById(R.id.viewpager);

        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        // Posted to the tab layout's message queue, so setupWithViewPager runs after onCreateView
        // has returned.
        tabLayout.post(new TabSetupRunnable());

        return v;
    }

    class TabSetupRunnable implements Runnable {

        @Override
        public void run() {
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A new fragment is built only when the manager has none for that position.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new NewReleaseFragment();
                case 1:
                    return new CategoryFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        /**
         * Titles come from string resources tab1 and tab2, in the same order as getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return TabLayoutFragment.this.getResources().getString(R.string.tab1);
                case 1:
                    return TabLayoutFragment.this.getResources().getString(R.string.tab2);
            }
            return null;
        }
    }
}
