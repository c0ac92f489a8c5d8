/*
 * Finds the audio files in the public music folder by extension and shows them sorted in a
 * multi-choice dialog. OK calls the callback once per ticked file with its path.
 */
package com.welrerio.wifi.UserControl;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.illume.wifi.R;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the audio files in the device's music folder (none while the folder is missing); OK hands
 * back each file ticked at that moment, once.
 */
public class MusicFileDialog {
    public interface PathCallback {
        void onPath(String path);
    }

    private final Context context;
    private final PathCallback callback;

    public MusicFileDialog(Context context, PathCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        // The match ignores case and needs at least one character before the dot, so "song.MP3" is
        // kept and ".mp3" alone is not.
        File[] found = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .listFiles(file -> file.getName().matches("(?i).+\\.(mp3|m4a|aac|wav|ogg|flac)"));
        // listFiles returns null when the folder is missing or cannot be read; an empty array then
        // gives an empty dialog.
        File[] files = found == null ? new File[0] : found;
        // File compares by path, so within one folder this orders by file name.
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        // The dialog shows and updates this array, and the OK handler reads it.
        boolean[] ticked = new boolean[files.length];
        new AlertDialog.Builder(context).setTitle(R.string.music_pick)
                .setMultiChoiceItems(names, ticked, (dialog, which, checked) -> ticked[which] = checked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Paths arrive in list order; with nothing ticked the callback never runs.
                    for (int i = 0; i < files.length; i++) {
                        if (ticked[i]) {
                            callback.onPath(files[i].getPath());
                        }
                    }
                })
                .show();
    }
}
