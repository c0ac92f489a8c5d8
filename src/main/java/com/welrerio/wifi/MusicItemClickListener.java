package com.welrerio.wifi;

import com.welrerio.wifi.Model.MusicItem;
import com.welrerio.wifi.adapter.MusicAdapter;

/**
 * A tap on the page's list makes that piece the current one.
 */
class MusicItemClickListener implements MusicAdapter.OnItemClickListener {
    final FragmentMusic2 fragment;

    MusicItemClickListener(FragmentMusic2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(MusicItem item) {
        fragment.viewModel.setCurrentMusic(item);
    }
}
