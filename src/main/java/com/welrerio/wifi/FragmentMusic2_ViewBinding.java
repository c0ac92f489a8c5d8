/*
 * ButterKnife binding for FragmentMusic2. The constructor finds each layout view by id and stores
 * it on the fragment. It also gives each of the six views tied to onClick (play state, play mode,
 * add, next, previous, list) a click listener built from this binding and the fragment. Those six
 * views are also kept in this binding's own fields, so unbind can detach their listeners after
 * clearing the fragment's fields. A missing id or wrong view type makes the constructor throw, and
 * unbind may be called only once.
 */
package com.welrerio.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.illume.wifi.R;

public class FragmentMusic2_ViewBinding implements Unbinder {
    private FragmentMusic2 target;
    /**
     * Kept only so unbind can remove listeners; next, previous and list have no fragment field at
     * all.
     */
    private View playStateView;
    private View playModelView;
    private View addMusicView;
    private View nextView;
    private View previousView;
    private View musicListView;

    public FragmentMusic2_ViewBinding(FragmentMusic2 target, View view) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.musicNameTextView = Utils.findRequiredViewAsType(view, R.id.music_name, "field 'musicNameTextView'", TextView.class);
        target.musicInstructionTextView = Utils.findRequiredViewAsType(view, R.id.tv_music_instruction, "field 'musicInstructionTextView'", TextView.class);
        // Found and cast in two steps because the same view is both a fragment field and a click
        // source.
        View playState = Utils.findRequiredView(view, R.id.btn_music_state, "field 'playStateButton' and method 'onClick'");
        target.playStateButton = Utils.castView(playState, R.id.btn_music_state, "field 'playStateButton'", ImageView.class);
        this.playStateView = playState;
        playState.setOnClickListener(new MusicStateClickListener(this, target));
        View playModel = Utils.findRequiredView(view, R.id.btn_music_play_model, "field 'playModelImageView' and method 'onClick'");
        target.playModelImageView = Utils.castView(playModel, R.id.btn_music_play_model, "field 'playModelImageView'", ImageView.class);
        this.playModelView = playModel;
        playModel.setOnClickListener(new MusicPlayModelClickListener(this, target));
        target.mSeekBar = Utils.findRequiredViewAsType(view, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
        target.maxTimeTextView = Utils.findRequiredViewAsType(view, R.id.maxTime, "field 'maxTimeTextView'", TextView.class);
        target.currentTimeTextView = Utils.findRequiredViewAsType(view, R.id.currentTime, "field 'currentTimeTextView'", TextView.class);
        target.musicStyleButton = Utils.findRequiredViewAsType(view, R.id.button, "field 'musicStyleButton'", Button.class);
        // Stored as a plain View, so no cast is made.
        target.controlRootView = Utils.findRequiredView(view, R.id.music_control_parent, "field 'controlRootView'");
        View addMusic = Utils.findRequiredView(view, R.id.btn_add_music, "field 'addMusicButton' and method 'onClick'");
        target.addMusicButton = Utils.castView(addMusic, R.id.btn_add_music, "field 'addMusicButton'", Button.class);
        this.addMusicView = addMusic;
        addMusic.setOnClickListener(new AddMusicClickListener(this, target));
        target.tvUnable = Utils.findRequiredViewAsType(view, R.id.tv_unable, "field 'tvUnable'", TextView.class);
        target.llUnable = Utils.findRequiredViewAsType(view, R.id.ll_unable, "field 'llUnable'", LinearLayout.class);
        // These three views are looked up only for their listeners and are never assigned to the
        // fragment.
        this.nextView = Utils.findRequiredView(view, R.id.btn_music_next, "method 'onClick'");
        this.nextView.setOnClickListener(new MusicNextClickListener(this, target));
        this.previousView = Utils.findRequiredView(view, R.id.btn_music_previous, "method 'onClick'");
        this.previousView.setOnClickListener(new MusicPreviousClickListener(this, target));
        this.musicListView = Utils.findRequiredView(view, R.id.btn_music_list, "method 'onClick'");
        this.musicListView.setOnClickListener(new MusicListClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentMusic2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeat call throw above; the listener removals below then
        // stop clicks from reaching a fragment whose view fields are now null.
        this.target = null;
        target.mRecyclerView = null;
        target.musicNameTextView = null;
        target.musicInstructionTextView = null;
        target.playStateButton = null;
        target.playModelImageView = null;
        target.mSeekBar = null;
        target.maxTimeTextView = null;
        target.currentTimeTextView = null;
        target.musicStyleButton = null;
        target.controlRootView = null;
        target.addMusicButton = null;
        target.tvUnable = null;
        target.llUnable = null;
        this.playStateView.setOnClickListener(null);
        this.playStateView = null;
        this.playModelView.setOnClickListener(null);
        this.playModelView = null;
        this.addMusicView.setOnClickListener(null);
        this.addMusicView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.previousView.setOnClickListener(null);
        this.previousView = null;
        this.musicListView.setOnClickListener(null);
        this.musicListView = null;
    }
}
