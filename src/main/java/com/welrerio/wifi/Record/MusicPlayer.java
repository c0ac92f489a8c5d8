package com.welrerio.wifi.Record;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import com.welrerio.wifi.ActivityCMDBase;
import com.welrerio.wifi.Common.LogUtil;
import com.welrerio.wifi.Model.MusicItem;
import com.welrerio.wifi.Model.MusicStyle;
import com.welrerio.wifi.viewmodel.MusicViewModel;

import java.io.IOException;

/**
 * Plays the current music file and, while it plays, turns its sound into colours that the host
 * sends to the devices directly. State: 0 stopped, 1 playing, 2 paused.
 */
public class MusicPlayer {
    public interface Listener {
        void onStateChanged(int state);

        /**
         * The piece played to its end; the player is released by then.
         */
        void onCompletion();
    }

    private final ActivityCMDBase host;
    private final MusicViewModel viewModel;
    private Listener listener;
    private MusicItem music;
    private MediaPlayer mediaPlayer;
    private Visualizer visualizer;
    private int state;

    public MusicPlayer(ActivityCMDBase host, MusicViewModel viewModel) {
        this.host = host;
        this.viewModel = viewModel;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Stops what plays; the new piece (null for none) is opened by the next play.
     */
    public void setMusic(MusicItem music) {
        release();
        this.music = music;
    }

    public void play() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
                visualizer.setCaptureSize(256);
                visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                    }

                    @Override
                    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                        host.sendColor(toColor(fft), true);
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
                mediaPlayer.setOnCompletionListener(player -> {
                    release();
                    listener.onCompletion();
                });
                mediaPlayer.setDataSource(music.path);
                mediaPlayer.prepare();
            }
            mediaPlayer.start();
            visualizer.setEnabled(true);
            setState(1);
        } catch (IOException e) {
            LogUtil.print("MusicPlayer", "cannot play " + music.path + ": " + e);
            release();
        }
    }

    public void pause() {
        mediaPlayer.pause();
        visualizer.setEnabled(false);
        setState(2);
    }

    public void release() {
        if (mediaPlayer != null) {
            visualizer.release();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setState(0);
    }

    public int getState() {
        return state;
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * Before the first play there is nothing to seek in.
     */
    public void seekTo(int millis) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(millis);
        }
    }

    private void setState(int state) {
        this.state = state;
        listener.onStateChanged(state);
    }

    /**
     * Bass drives red, the middle green and the treble blue, each by the loudest FFT bin of its
     * band, scaled by the style: classical soft, normal medium, rock hard.
     */
    private int toColor(byte[] fft) {
        // After the DC and Nyquist bytes come the real and imaginary parts of bins 1 to n/2 - 1.
        int bins = fft.length / 2;
        int[] peaks = new int[3];
        for (int k = 1; k < bins; k++) {
            int band = k < bins / 16 ? 0 : k < bins / 4 ? 1 : 2;
            peaks[band] = Math.max(peaks[band], (int) Math.hypot(fft[2 * k], fft[2 * k + 1]));
        }
        MusicStyle style = viewModel.musicStyle.getValue();
        int gain = style == MusicStyle.CLASSICAL ? 1 : style == MusicStyle.ROCK ? 4 : 2;
        return Color.rgb(Math.min(255, peaks[0] * gain), Math.min(255, peaks[1] * gain), Math.min(255, peaks[2] * gain));
    }
}
