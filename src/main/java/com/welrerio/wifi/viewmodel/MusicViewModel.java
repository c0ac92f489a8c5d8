/*
 * Keeps the music page's playlist, current piece, style and play mode as LiveData. loadMusic
 * rebuilds the list from the stored text and selects the first piece. addMusic appends a piece and
 * rewrites the whole stored text. setCurrentMusic flags the chosen item and republishes the list,
 * and playNext and playPrevious pick the next piece through step. musicList and displayList hold
 * the same list object, so a change to it shows in both.
 */
package com.welrerio.wifi.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.illume.wifi.R;
import com.welrerio.wifi.Model.MusicItem;
import com.welrerio.wifi.Model.MusicStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The music page's state, shared by the page and its list sheet. The added files are kept in the
 * app's preferences, one path a line. playMode: 1 list cycle, 2 random, 3 single cycle.
 */
public class MusicViewModel extends AndroidViewModel {
    public final MutableLiveData<List<MusicItem>> displayList = new MutableLiveData<>();
    public final MutableLiveData<List<MusicItem>> musicList = new MutableLiveData<>();
    public final MutableLiveData<MusicItem> currentMusic = new MutableLiveData<>();
    public final MutableLiveData<MusicStyle> musicStyle = new MutableLiveData<>(MusicStyle.DEFAULT);
    public final MutableLiveData<Integer> playMode = new MutableLiveData<>(1);
    public final MutableLiveData<String> instruction;
    /**
     * Set by whoever changes the current piece to have it played at once.
     */
    public boolean autoPlay;
    private final SharedPreferences preferences;
    private final Random random = new Random();
    private List<MusicItem> list = new ArrayList<>();

    public MusicViewModel(Application application) {
        super(application);
        preferences = application.getSharedPreferences("music", Context.MODE_PRIVATE);
        instruction = new MutableLiveData<>(application.getString(R.string.music_instruction));
    }

    public void loadMusic() {
        list = new ArrayList<>();
        // An empty store splits to one empty string, which is skipped below; the trailing newline
        // that addMusic writes produces no extra entry.
        for (String path : preferences.getString("paths", "").split("\n")) {
            if (!path.isEmpty()) {
                list.add(new MusicItem(path));
            }
        }
        musicList.setValue(list);
        setCurrentMusic(list.isEmpty() ? null : list.get(0));
    }

    public void addMusic(String path) {
        list.add(new MusicItem(path));
        // Each path ends with a newline, so two pieces are stored as "a\nb\n".
        StringBuilder paths = new StringBuilder();
        for (MusicItem item : list) {
            paths.append(item.path).append('\n');
        }
        preferences.edit().putString("paths", paths.toString()).apply();
        musicList.setValue(list);
        // The first piece added to an empty playlist becomes current, and that call also publishes
        // displayList.
        if (currentMusic.getValue() == null) {
            setCurrentMusic(list.get(0));
        } else {
            displayList.setValue(list);
        }
    }

    public void setCurrentMusic(MusicItem music) {
        for (MusicItem item : list) {
            // Selection compares by identity, so only the passed instance is flagged; passing null
            // clears every flag.
            item.selected = item == music;
        }
        currentMusic.setValue(music);
        displayList.setValue(list);
    }

    public void setMusicStyle(MusicStyle style) {
        musicStyle.setValue(style);
    }

    public void switchPlayMode() {
        // Cycles 1 to 2, 2 to 3, and 3 back to 1.
        playMode.setValue(playMode.getValue() % 3 + 1);
    }

    public void playNext() {
        step(1);
    }

    public void playPrevious() {
        step(-1);
    }

    /**
     * In random mode any piece; otherwise the neighbour in the list, wrapping around.
     */
    private void step(int direction) {
        // The list must not be empty, because nextInt(0) and modulo zero both throw. Adding the
        // size keeps the index non-negative: with four pieces and the first current, previous
        // gives (0 - 1 + 4) % 4 = 3, the last; with no current piece, next gives index 0.
        int index = playMode.getValue() == 2 ? random.nextInt(list.size())
                : (list.indexOf(currentMusic.getValue()) + direction + list.size()) % list.size();
        setCurrentMusic(list.get(index));
    }
}
