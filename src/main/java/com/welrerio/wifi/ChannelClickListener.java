package com.welrerio.wifi;

import android.view.View;

import com.illume.wifi.R;

/**
 * Routes clicks from the five channel layouts to access$3800 with numbers 1 to 5. The RGB view
 * goes to onRgbViewClick, and any other id is ignored.
 */
class ChannelClickListener implements View.OnClickListener {
    final RgbwFishFragment fragment;

    ChannelClickListener(RgbwFishFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.f_rgbw_layoutfish_cs1) {
            RgbwFishFragment.access$3800(this.fragment, 1);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs2) {
            RgbwFishFragment.access$3800(this.fragment, 2);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs3) {
            RgbwFishFragment.access$3800(this.fragment, 3);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs4) {
            RgbwFishFragment.access$3800(this.fragment, 4);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs5) {
            RgbwFishFragment.access$3800(this.fragment, 5);
        } else if (v.getId() == R.id.f_rgbw_rGBView1) {
            this.fragment.onRgbViewClick();
        }
    }
}
