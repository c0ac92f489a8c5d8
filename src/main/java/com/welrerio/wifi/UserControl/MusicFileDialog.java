package com.welrerio.wifi.UserControl;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.illume.wifi.R;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the audio files in the device's music folder; each file ticked is handed back at once, and
 * the list stays open for more until OK.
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
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                .listFiles(file -> file.getName().matches("(?i).+\\.(mp3|m4a|aac|wav|ogg|flac)"));
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        new AlertDialog.Builder(context).setTitle(R.string.music_pick)
                .setMultiChoiceItems(names, null, (dialog, which, checked) -> {
                    if (checked) {
                        callback.onPath(files[which].getPath());
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
