package com.welrerio.wifi;

import com.welrerio.wifi.Record.MusicPlayer;
import com.welrerio.wifi.viewmodel.MusicViewModel;

/**
 * The play button is selected while the player plays. At the end of a piece the next one plays as
 * playMode says: 1 the next in the list, 2 any piece, 3 the same again.
 */
class MusicPlayerCallback implements MusicPlayer.Listener {
    final FragmentMusic2 fragment;

    MusicPlayerCallback(FragmentMusic2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int state) {
        fragment.playStateButton.setSelected(state == 1);
    }

    @Override
    public void onCompletion() {
        MusicViewModel viewModel = fragment.viewModel;
        viewModel.autoPlay = true;
        // playNext itself picks any piece in random mode.
        if (viewModel.playMode.getValue() == 3) {
            viewModel.setCurrentMusic(viewModel.currentMusic.getValue());
        } else {
            viewModel.playNext();
        }
    }
}
