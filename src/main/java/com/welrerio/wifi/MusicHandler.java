package com.welrerio.wifi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welrerio.wifi.Record.MusicPlayer;

import java.util.Locale;

/**
 * Message 4 shows the progress of a playing piece on the seek bar and the two times, then asks for
 * the next refresh in a second.
 */
class MusicHandler extends Handler {
    final FragmentMusic2 fragment;

    MusicHandler(FragmentMusic2 fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 4) {
            return;
        }
        MusicPlayer player = fragment.musicPlayer;
        if (player != null && player.getState() == 1) {
            fragment.mSeekBar.setMax(player.getDuration());
            fragment.mSeekBar.setProgress(player.getCurrentPosition());
            fragment.currentTimeTextView.setText(formatTime(player.getCurrentPosition()));
            fragment.maxTimeTextView.setText(formatTime(player.getDuration()));
        }
        fragment.scheduleProgressUpdate(1000);
    }

    private static String formatTime(int millis) {
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }
}
