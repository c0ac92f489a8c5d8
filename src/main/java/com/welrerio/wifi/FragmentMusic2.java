/*
 * Music playback screen that lists tracks from an activity-scoped MusicViewModel, plays them
 * through a MusicPlayer and shows the model's state in its views. onCreateView binds the views,
 * builds the adapter, listeners and player in setupViews, subscribes to the model's LiveData and
 * then loads the music; the observers update the UI and hand the current track to the player.
 * Playing and adding files go through runtime permission requests whose results call playMusic or
 * pickLocalMusic again. A handler receives message 4 on delays that visibility changes start and
 * stop, and onDestroyView releases the player and unbinds.
 */
package com.welrerio.wifi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.illume.wifi.R;
import com.welrerio.wifi.Common.App;
import com.welrerio.wifi.Common.LogUtil;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Model.ListValueItem;
import com.welrerio.wifi.Model.MusicStyle;
import com.welrerio.wifi.Record.MusicPlayer;
import com.welrerio.wifi.UserControl.ListPopup;
import com.welrerio.wifi.UserControl.MusicFileDialog;
import com.welrerio.wifi.adapter.MusicAdapter;
import com.welrerio.wifi.viewmodel.MusicViewModel;

import java.util.ArrayList;
import java.util.Random;

public class FragmentMusic2 extends BaseFragment {
    Button addMusicButton;
    View controlRootView;
    TextView currentTimeTextView;
    TextView maxTimeTextView;
    TextView musicInstructionTextView;
    TextView musicNameTextView;
    Button musicStyleButton;
    ImageView playModelImageView;
    ImageView playStateButton;
    RecyclerView mRecyclerView;
    SeekBar mSeekBar;
    Random random = new Random();
    MusicViewModel viewModel;
    MusicPlayer musicPlayer;
    TextView tvUnable;
    LinearLayout llUnable;
    /**
     * Built on the looper of the thread that constructs the fragment; every message posted here is
     * 4.
     */
    private Handler handler = new MusicHandler(this, Looper.myLooper());
    private Unbinder unbinder;
    private MusicAdapter musicAdapter;

    /**
     * Drops every pending message and callback before posting, so calling with 500 and then 1000
     * leaves only the 1000 ms message queued.
     */
    void scheduleProgressUpdate(int delayMillis) {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.sendEmptyMessageDelayed(4, delayMillis);
    }

    private void observeViewModel() {
        // musicAdapter::setData reads musicAdapter now, so setupViews must have created the
        // adapter or this throws NullPointerException.
        this.viewModel.displayList.observe(getViewLifecycleOwner(), this.musicAdapter::setData);
        this.viewModel.musicList.observe(getViewLifecycleOwner(), list -> {
            // With an empty list only the add button shows.
            addMusicButton.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            controlRootView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        });
        this.viewModel.currentMusic.observe(getViewLifecycleOwner(), music -> {
            if (music == null) {
                musicNameTextView.setText(R.string.str_no_add_music);
            } else {
                musicNameTextView.setText(music.getName());
            }
            this.musicPlayer.setMusic(music);
            // autoPlay is a one-shot flag set by the previous and next buttons; clearing it after
            // the first track change keeps later updates from starting playback.
            if (this.viewModel.autoPlay) {
                Log.i("FragmentMusic2", "playMusic");
                this.playMusic();
                this.viewModel.autoPlay = false;
            }
        });
        this.viewModel.musicStyle.observe(getViewLifecycleOwner(), style -> {
            // Posts without dropping earlier messages, unlike scheduleProgressUpdate, so a style
            // change can leave a second message 4 pending.
            this.handler.sendEmptyMessageDelayed(4, 1000);
            if (style == MusicStyle.CLASSICAL) {
                musicStyleButton.setText(R.string.music_classical);
            } else if (style == MusicStyle.DEFAULT) {
                musicStyleButton.setText(R.string.music_normal);
            } else if (style == MusicStyle.ROCK) {
                musicStyleButton.setText(R.string.music_rock);
            }
        });
        this.viewModel.playMode.observe(getViewLifecycleOwner(), mode -> {
            int icon;
            // Mode 2 shows the random icon, 3 the single-cycle icon, and every other value the
            // list-cycle icon.
            if (mode == 2) {
                icon = R.drawable.music_list_random;
            } else if (mode == 3) {
                icon = R.drawable.music_sing_cycle;
            } else {
                icon = R.drawable.music_list_cycle;
            }
            this.playModelImageView.setImageResource(icon);
        });
        this.viewModel.instruction.observe(getViewLifecycleOwner(), this.musicInstructionTextView::setText);
    }

    /**
     * Must run after the view model is obtained, since MusicPlayer is built from it, and before
     * observeViewModel, whose observers use the adapter and player.
     */
    private void setupViews() {
        this.musicAdapter = new MusicAdapter();
        this.mRecyclerView.setAdapter(this.musicAdapter);
        this.musicAdapter.setOnItemClickListener(new MusicItemClickListener(this));
        this.mSeekBar.setOnSeekBarChangeListener(new MusicSeekBarListener(this));
        this.musicPlayer = new MusicPlayer(this.getHostActivity(), viewModel);
        this.musicPlayer.setListener(new MusicPlayerCallback(this));
        this.musicStyleButton.setOnClickListener(view -> {
            ListPopup styleListPop = new MusicStylePopup(this, this.activity);
            ArrayList<ListValueItem> items = new ArrayList<>();
            // Values 0, 1 and 2 carry classical, normal and rock in the popup's items.
            items.add(new ListValueItem(0, this.getString(R.string.music_classical)));
            items.add(new ListValueItem(1, this.getString(R.string.music_normal)));
            items.add(new ListValueItem(2, this.getString(R.string.music_rock)));
            styleListPop.setItems(items);
            styleListPop.show(this.mRecyclerView);
        });
        // The first device reachable only remotely reveals the unable panel and ends the method;
        // with no such device the panel keeps its layout visibility.
        for (BaseDeviceInfo device : this.getHostActivity().getDevices()) {
            if (device.getConnectionStatus() == BaseDeviceInfo.ConnectionStatus.OnLineRemoteOnly) {
                this.tvUnable.setOnClickListener(view -> getHostActivity().openWebPage("http://faq.example:8089/wifi/faqLocalOffline?webType=Android&appFrom=YOUR_APP_FROM"));
                // findViewById on a view also matches the view itself, so this is llUnable; the
                // empty listener makes it clickable, so its taps are consumed.
                this.llUnable.findViewById(R.id.ll_unable).setOnClickListener(view -> {
                });
                this.llUnable.findViewById(R.id.ll_unable).setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private void playMusic() {
        // Below API 23 both are granted at install; both are needed, and 110 matches the result
        // handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
            int audioResult = this.activity.checkSelfPermission("android.permission.RECORD_AUDIO");
            int fileResult = this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (audioResult == PackageManager.PERMISSION_GRANTED && fileResult == PackageManager.PERMISSION_GRANTED) {
                this.musicPlayer.play();
            } else {
                // On a grant, onRequestPermissionsResult calls playMusic again, which then plays.
                this.requestPermissions(perms, 110);
            }
        } else {
            this.musicPlayer.play();
        }
    }

    private void pickLocalMusic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            if (this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Request code 1; on a grant onRequestPermissionsResult calls this method again,
                // which then opens the file dialog.
                this.requestPermissions(perms, 1);
            } else {
                // Each chosen path is handed to the view model through addMusic.
                new MusicFileDialog(this.activity, path -> this.viewModel.addMusic(path)).show();
            }
        } else {
            new MusicFileDialog(this.activity, path -> this.viewModel.addMusic(path)).show();
        }
    }

    private void showMusicListSheet() {
        DialogFragment fragment = MusicListBottomSheetFragment.newInstance();
        fragment.show(this.getChildFragmentManager(), fragment.getClass().getSimpleName());
    }

    /**
     * Previous and next set autoPlay before changing track so the currentMusic observer starts the
     * new one; the state button's selected flag picks the action, with unselected playing and
     * selected pausing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_music:
                this.pickLocalMusic();
                return;
            case R.id.btn_music_play_model:
                this.viewModel.switchPlayMode();
                return;
            case R.id.btn_music_previous:
                this.viewModel.autoPlay = true;
                this.viewModel.playPrevious();
                return;
            case R.id.btn_music_next:
                this.viewModel.autoPlay = true;
                this.viewModel.playNext();
                return;
            case R.id.btn_music_state:
                if (!view.isSelected()) {
                    this.playMusic();
                    return;
                } else {
                    this.musicPlayer.pause();
                    return;
                }
            case R.id.btn_music_list:
                this.showMusicListSheet();
            // The list button falls through into this empty default, which does nothing more.
            default:
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.print("FragmentMusic2", "  onCreateView");
        View view = inflater.inflate(R.layout.fragment_music2, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Scoped to the activity, so the view model outlives this fragment's view and is shared
        // with anything else that asks the activity for MusicViewModel.
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this.requireActivity().getApplication());
        this.viewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory).get(MusicViewModel.class);
        this.setupViews();
        this.observeViewModel();
        // Called last so every observer above is attached before the lists change.
        this.viewModel.loadMusic();
        return view;
    }

    public void onDestroyView() {
        LogUtil.print("FragmentMusic2", "  onDestroyView");
        // The player is nulled after release; setUserVisibleHint checks for null before touching
        // it.
        this.handler.removeCallbacksAndMessages(null);
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
        // Unbinding twice throws, so this must run once per bind made in onCreateView.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    public void onResume() {
        super.onResume();
        // Clears the host's busy state on every resume.
        this.getHostActivity().setBusy(false);
    }

    /**
     * Can run before onCreateView, which the null check on musicPlayer covers. Hiding the page
     * drops pending messages and pauses the player only when its state is 1, and showing it posts
     * message 4 after one second.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }
            if (this.musicPlayer != null && this.musicPlayer.getState() == 1) {
                this.musicPlayer.pause();
            }
        } else if (this.handler != null) {
            this.handler.sendEmptyMessageDelayed(4, 1000);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Request 1 needs its single result granted; request 110 needs audio and storage both granted,
     * read at indexes 0 and 1 in the order playMusic asked. For example, audio granted with
     * storage denied leaves granted false, and the settings dialog appears if no RECORD_AUDIO
     * rationale is due.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = false;
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            if (granted) {
                this.pickLocalMusic();
            }
        } else if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
            if (granted) {
                this.playMusic();
            }
        }
        // Runs for every request whose grant did not succeed above.
        // Request 1 asked for storage alone, so its rationale is the one to check.
        String asked = requestCode == 1 ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.RECORD_AUDIO";
        if (!granted && !this.shouldShowRequestPermissionRationale(asked)) {
            String title = getString(R.string.permission_apply);
            String message = getString(R.string.apply_permission_message);
            this.activity.showConfirmDialog(title, message, ok -> {
                if (ok) {
                    Uri uri = Uri.parse("package:" + App.getInstance().packageName);
                    this.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                }
            });
        }
    }
}
