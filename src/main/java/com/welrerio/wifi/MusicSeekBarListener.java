package com.welrerio.wifi;

import android.widget.SeekBar;

/**
 * Moving the seek bar by hand seeks the player (the bar counts milliseconds).
 */
class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FragmentMusic2 fragment;

    MusicSeekBarListener(FragmentMusic2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            fragment.musicPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
