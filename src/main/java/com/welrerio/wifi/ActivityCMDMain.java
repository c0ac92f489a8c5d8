package com.welrerio.wifi;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.illume.wifi.R;

/**
 * The app's start: the camera, music and fish-light pages for the devices it is given
 * (ActivityCMDBase.EXTRA_DEVICES).
 */
public class ActivityCMDMain extends ActivityCMDBase {
    private static final int[] TITLES = {R.string.page_camera, R.string.page_music, R.string.page_fish};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pages keep their views: FragmentCamera is written for one view in its life.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        // The pages rely on setUserVisibleHint to know when they are shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FragmentCamera();
                    case 1:
                        return new FragmentMusic2();
                    default:
                        return new RgbwFishFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
    }
}
