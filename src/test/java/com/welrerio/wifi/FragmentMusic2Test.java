package com.welrerio.wifi;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.illume.wifi.R;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Device.BaseDeviceInfo.ConnectionStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentMusic2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityCMDMain activity;
    private FragmentMusic2 page;
    private final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    private ShadowMediaPlayer player;

    @Before
    public void makeMusicFiles() throws IOException {
        // The factory keeps the first Application it was given, which is an earlier test's.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        dir.mkdirs();
        for (String name : new String[]{"a.mp3", "b.wav", "notes.txt"}) {
            File file = new File(dir, name);
            file.createNewFile();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new MediaInfo(90000, 0));
        }
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    private void start(ConnectionStatus secondStatus) {
        ArrayList<BaseDeviceInfo> devices = new ArrayList<>(Arrays.asList(
                new BaseDeviceInfo("AC0000000001", "one", 161, 0, ConnectionStatus.OnLineLocal),
                new BaseDeviceInfo("AC0000000002", "two", 161, 0, secondStatus)));
        Intent intent = new Intent(app, ActivityCMDMain.class).putExtra(ActivityCMDBase.EXTRA_DEVICES, devices);
        activity = Robolectric.buildActivity(ActivityCMDMain.class, intent).setup().get();
        showPage(1);
        page = (FragmentMusic2) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMusic2).findFirst().get();
    }

    private void showPage(int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        page.getView().findViewById(id).performClick();
        idle();
    }

    private void grant() {
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
    }

    /** Both files picked in the page's own file dialog; afterwards the first is current. */
    private void startWithTwo() {
        grant();
        start(ConnectionStatus.OnLineLocal);
        click(R.id.btn_add_music);
        pickBoth();
    }

    private void pickBoth() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertPlaying(String file) {
        assertEquals(file, name());
        assertEquals(DataSource.toDataSource(new File(dir, file).getPath()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    private String name() {
        return page.musicNameTextView.getText().toString();
    }

    @Test
    public void emptyListShowsOnlyTheAddButton() {
        start(ConnectionStatus.OnLineLocal);
        assertEquals(View.VISIBLE, page.addMusicButton.getVisibility());
        assertEquals(View.GONE, page.controlRootView.getVisibility());
        assertEquals(app.getString(R.string.str_no_add_music), name());
        assertEquals(View.GONE, page.llUnable.getVisibility());
    }

    @Test
    public void addAsksForStorageThenAddsPickedFilesThatSurviveARestart() {
        start(ConnectionStatus.OnLineLocal);
        click(R.id.btn_add_music);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        grant();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        pickBoth();
        assertEquals(View.GONE, page.addMusicButton.getVisibility());
        assertEquals(View.VISIBLE, page.controlRootView.getVisibility());
        assertEquals("a.mp3", name());

        start(ConnectionStatus.OnLineLocal);
        assertEquals("a.mp3", name());
        assertEquals(2, page.mRecyclerView.getAdapter().getItemCount());
        assertTrue(page.mRecyclerView.getChildAt(0).isActivated());
        assertFalse(page.mRecyclerView.getChildAt(1).isActivated());
    }

    @Test
    public void playAsksForPermissionsThenPlaysAndPauses() {
        startWithTwo();
        shadowOf(app).denyPermissions(RECORD_AUDIO);
        click(R.id.btn_music_state);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, 0});
        idle();
        // No rationale left: the confirm dialog leads to the app's settings.
        shadowOf(activity).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        grant();
        click(R.id.btn_music_state);
        assertPlaying("a.mp3");
        assertTrue(page.playStateButton.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNotEquals("00:00", page.currentTimeTextView.getText().toString());
        assertEquals("01:30", page.maxTimeTextView.getText().toString());
        int progress = page.mSeekBar.getProgress();
        assertTrue(progress >= 2000);

        click(R.id.btn_music_state);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertFalse(page.playStateButton.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(progress, page.mSeekBar.getProgress());
    }

    @Test
    public void nextAndPreviousPlayAtOnceAndTheModeButtonSteps() {
        startWithTwo();
        click(R.id.btn_music_next);
        assertPlaying("b.wav");
        click(R.id.btn_music_previous);
        assertPlaying("a.mp3");

        int[] icons = {R.drawable.music_list_random, R.drawable.music_sing_cycle, R.drawable.music_list_cycle};
        for (int icon : icons) {
            click(R.id.btn_music_play_model);
            assertEquals(icon, shadowOf(page.playModelImageView.getDrawable()).getCreatedFromResId());
        }
        // List cycle: the end of a piece plays the next one.
        player.invokeCompletionListener();
        idle();
        assertPlaying("b.wav");
    }

    @Test
    public void theListSheetShowsTheListAndATapMakesThatPieceCurrent() {
        startWithTwo();
        click(R.id.btn_music_list);
        MusicListBottomSheetFragment sheet = (MusicListBottomSheetFragment) page.getChildFragmentManager()
                .findFragmentByTag("MusicListBottomSheetFragment");
        RecyclerView list = (RecyclerView) sheet.getView();
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        idle();
        assertEquals("b.wav", name());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aRemoteOnlyDeviceShowsTheUnableBannerLinkingToTheFaq() {
        start(ConnectionStatus.OnLineRemoteOnly);
        assertEquals(View.VISIBLE, page.llUnable.getVisibility());
        page.tvUnable.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("faqLocalOffline"));
    }

    @Test
    public void leavingThePagePausesAndStopsTheRefreshComingBackResumesIt() {
        startWithTwo();
        click(R.id.btn_music_state);
        Handler handler = ReflectionHelpers.getField(page, "handler");
        showPage(0);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertFalse(handler.hasMessages(4));
        showPage(1);
        assertTrue(handler.hasMessages(4));
    }
}
