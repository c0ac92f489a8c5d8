/*
 * Turns a tapped style entry into a MusicStyle and sets it on the fragment's view model.
 */
package com.welrerio.wifi;

import android.content.Context;

import com.welrerio.wifi.Model.ListValueItem;
import com.welrerio.wifi.Model.MusicStyle;
import com.welrerio.wifi.UserControl.ListPopup;

/**
 * The style list; an item's value is the MusicStyle's position.
 */
class MusicStylePopup extends ListPopup {
    final FragmentMusic2 fragment;

    MusicStylePopup(FragmentMusic2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onItemSelected(ListValueItem item) {
        // The item id indexes MusicStyle.values(), so ids must follow the enum's declaration
        // order; one outside that range throws.
        fragment.viewModel.setMusicStyle(MusicStyle.values()[item.id]);
    }
}
