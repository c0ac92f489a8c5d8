package com.welrerio.wifi;

import android.view.View;

import com.illume.wifi.R;

/**
 * Routes clicks from the five channel layouts to selectChannel with numbers 1 to 5. The RGB view
 * goes to onRgbViewClick, and any other id is ignored.
 */
class ChannelClickListener implements View.OnClickListener {
    final RgbwFishFragment fragment;

    ChannelClickListener(RgbwFishFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.f_rgbw_layoutfish_cs1) {
            this.fragment.selectChannel(1);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs2) {
            this.fragment.selectChannel(2);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs3) {
            this.fragment.selectChannel(3);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs4) {
            this.fragment.selectChannel(4);
        } else if (v.getId() == R.id.f_rgbw_layoutfish_cs5) {
            this.fragment.selectChannel(5);
        } else if (v.getId() == R.id.f_rgbw_rGBView1) {
            this.fragment.onRgbViewClick();
        }
    }
}
