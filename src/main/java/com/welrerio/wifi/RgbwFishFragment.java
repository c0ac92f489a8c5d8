package com.welrerio.wifi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.common.util.ColorHelper;

import com.illume.wifi.R;
import com.welrerio.wifi.UserControl.PickerPopup;
import com.welrerio.wifi.view.RGBView;

/**
 * The fish-light page: five colour channels, one of them selected, and an RGB view that shows the
 * selected channel's colour; tapping the RGB view picks a new colour for that channel.
 */
public class RgbwFishFragment extends BaseFragment {
    private static final int[] CHANNEL_IDS = {R.id.f_rgbw_layoutfish_cs1, R.id.f_rgbw_layoutfish_cs2,
            R.id.f_rgbw_layoutfish_cs3, R.id.f_rgbw_layoutfish_cs4, R.id.f_rgbw_layoutfish_cs5};

    private final View[] channelLayouts = new View[CHANNEL_IDS.length];
    private RGBView rgbView;
    private int[] channelColors;
    private int selectedChannel = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_rgbw_fish, container, false);
        channelColors = getResources().getIntArray(R.array.fish_channel_colors);
        ChannelClickListener listener = new ChannelClickListener(this);
        for (int i = 0; i < CHANNEL_IDS.length; i++) {
            channelLayouts[i] = view.findViewById(CHANNEL_IDS[i]);
            channelLayouts[i].setOnClickListener(listener);
        }
        rgbView = view.findViewById(R.id.f_rgbw_rGBView1);
        rgbView.setOnClickListener(listener);
        showSelectedChannel();
        return view;
    }

    /**
     * Channels are numbered 1 to 5.
     */
    void selectChannel(int channel) {
        selectedChannel = channel;
        showSelectedChannel();
        getHostActivity().sendColor(channelColors[channel - 1], false);
    }

    private void showSelectedChannel() {
        for (int i = 0; i < channelLayouts.length; i++) {
            channelLayouts[i].setSelected(i == selectedChannel - 1);
        }
        int color = channelColors[selectedChannel - 1];
        rgbView.setRgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The picker works in 0 to 100 per channel, the colour in 0 to 255; rounded to a percent and
     * back up to a channel, a channel left untouched in the picker keeps its value.
     */
    public void onRgbViewClick() {
        int color = channelColors[selectedChannel - 1];
        PickerPopup popup = new PickerPopup(getContext()) {
            @Override
            protected void onPicked(int red, int green, int blue) {
                channelColors[selectedChannel - 1] = Color.rgb(ColorHelper.percentToChannel(red), ColorHelper.percentToChannel(green), ColorHelper.percentToChannel(blue));
                selectChannel(selectedChannel);
            }
        };
        popup.setValues(Math.round(Color.red(color) * 100 / 255f), Math.round(Color.green(color) * 100 / 255f), Math.round(Color.blue(color) * 100 / 255f));
        popup.show(rgbView);
    }
}
