/*
 * Debounced click forwarding: DebouncingOnClickListener drops clicks that come too soon after one
 * another, and each click it lets through goes to the fragment's onClick with the clicked view.
 */
package com.welrerio.wifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks on the add music button to FragmentMusic2.onClick.
 */
class AddMusicClickListener extends DebouncingOnClickListener {
    final FragmentMusic2_ViewBinding binding;
    final FragmentMusic2 target;

    AddMusicClickListener(FragmentMusic2_ViewBinding binding, FragmentMusic2 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
