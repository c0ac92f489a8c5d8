/*
 * Drives the music page at pager position 1 of ActivityCMDMain under Robolectric. Each test
 * launches the activity with two devices, adds the audio files written to the public music folder,
 * and taps the page's buttons and dialogs. Posted work runs only when the helpers idle the main
 * looper, and permission requests are answered by hand through answer(). Playback runs on
 * ShadowMediaPlayer, whose newest shadow is kept in player. The colour commands are read back from
 * CloudStub after a made-up FFT capture is fed to the page's Visualizer.
 */
package com.welrerio.wifi;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.os.*;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cloudstub.CloudStub;

import com.illume.wifi.R;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Device.BaseDeviceInfo.ConnectionStatus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class FragmentMusic2Test {
    /**
     * Device addresses in the launch intent; CloudStub's command lists are looked up by them.
     */
    private static final String MAC1 = "AC0000000001", MAC2 = "AC0000000002";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * assertPlaying builds its expected data source from this same folder.
     */
    private final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    private ActivityCMDMain activity;
    private FragmentMusic2 page;
    /**
     * Shadow of the most recently created MediaPlayer, set by the create listener in setup; the
     * assertions read state and data source from it.
     */
    private ShadowMediaPlayer player;

    @Before
    public void makeMusicFiles() throws IOException {
        // The factory keeps the Application of an earlier test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Creates the folder if absent; createNewFile below throws an IOException when the parent
        // folder is missing.
        dir.mkdirs();
        // Two audio files and one text file; pickBoth asserts that the picker offers two entries,
        // so notes.txt is left out of it.
        for (String name : new String[]{"a.mp3", "b.wav", "notes.txt"}) {
            File file = new File(dir, name);
            file.createNewFile();
            // Registers each path with the shadow player as 90000 ms long and prepared with no
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(90000, 0));
        }
        // Each new MediaPlayer replaces player, so after next or previous the assertions see the
        // newest one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    /**
     * Launches with two devices, the first always local and the second in the given status, then
     * shows the music page and keeps its fragment. Calling it again in one test builds a fresh
     * activity, which shows what survives a restart.
     */
    private void start(ConnectionStatus secondStatus) {
        Intent intent = new Intent(app, ActivityCMDMain.class).putExtra(ActivityCMDBase.EXTRA_DEVICES, new ArrayList<>(List.of(
                new BaseDeviceInfo(MAC1, "one", 161, 0, ConnectionStatus.OnLineLocal),
                new BaseDeviceInfo(MAC2, "two", 161, 0, secondStatus))));
        activity = Robolectric.buildActivity(ActivityCMDMain.class, intent).setup().get();
        showPage(1);
        // Takes index 1 of the fragment manager's list as the music page, the same position as the
        // pager page just shown.
        page = (FragmentMusic2) activity.getSupportFragmentManager().getFragments().get(1);
    }

    private void showPage(int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        // Runs what the page change posted; idle(0) advances no time.
        idle(0);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs everything that falls due,
        // which is how playback time passes in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        page.getView().findViewById(id).performClick();
        // Lets the work the click posted run before the test looks at the result.
        idle(0);
    }

    private void grant() {
        // Marks both permissions granted in the shadow, so later checks pass; it sends no answer
        // to a request already made.
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private void startWithTwo() {
        grant();
        start(ConnectionStatus.OnLineLocal);
        click(R.id.btn_add_music);
        pickBoth();
    }

    private void pickBoth() {
        ListView files = dialog().getListView();
        assertEquals(2, files.getCount());
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        ok();
    }

    /** Answers the last permission request; gives what it asked for. */
    private String[] answer(int... grants) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Robolectric records the request but never answers it, so the result is delivered by
        // hand; 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED, one per requested permission in
        // order.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        idle(0);
        return request.requestedPermissions;
    }

    private void assertPlaying(String file) {
        assertEquals(file, name());
        assertEquals(DataSource.toDataSource(new File(dir, file).getPath()), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        // The play button is selected while playing; pausing clears it.
        assertTrue(page.playStateButton.isSelected());
    }

    private String name() {
        return page.musicNameTextView.getText().toString();
    }

    /** The commands each device gets for a sound with bins of 40 (bass), 30 and 20 (treble). */
    private List<List<String>> playAndHear() throws Exception {
        // reset drops whatever was sent while the page was set up, so only this capture's commands
        // are returned.
        CloudStub cloud = CloudStub.start();
        cloud.reset();
        click(R.id.btn_music_state);
        // The Visualizer is a private field of the page's player, so it is read by reflection
        // after the play click.
        Visualizer visualizer = ReflectionHelpers.getField(page.musicPlayer, "visualizer");
        shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
            // Android's FFT layout puts the real part of bin k at index 2k and the imaginary part
            // at 2k+1, so these fill bins 1 and 10 (real) and bin 40 (imaginary); the expected
            // colours treat -20 as a size of 20.
            public int getFft(byte[] fft) {
                fft[2] = 40;
                fft[20] = 30;
                fft[81] = -20;
                return 0;
            }
        });
        // Hands the made-up FFT to the page's capture listener.
        shadowOf(visualizer).triggerDataCapture();
        // Commands reach CloudStub asynchronously, so this polls up to 100 x 50 ms, about 5 s,
        // until the second device has one; the first device's list is read at that same moment.
        for (int i = 0; i < 100 && cloud.commandsFor(MAC2).isEmpty(); i++) {
            Thread.sleep(50);
        }
        return List.of(cloud.commandsFor(MAC1), cloud.commandsFor(MAC2));
    }

    @Test
    public void emptyListShowsOnlyTheAddButton() {
        start(ConnectionStatus.OnLineLocal);
        assertEquals(View.VISIBLE, page.addMusicButton.getVisibility());
        // With no music the controls are hidden and the name line shows the placeholder text.
        assertEquals(View.GONE, page.controlRootView.getVisibility());
        assertEquals(app.getString(R.string.str_no_add_music), name());
    }

    @Test
    public void addAsksForStorageAndKeepsThePickedFiles() {
        start(ConnectionStatus.OnLineLocal);
        // Clicked before grant(), so the page asks for storage; the grant below lets the answer
        // pass the page's checks.
        click(R.id.btn_add_music);
        grant();
        // Adding asks for storage only; answer(0) grants it and the file picker opens.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, answer(0));
        // Ticked twice or unticked on the way: what is ticked at OK is added, once.
        for (int position : new int[]{0, 1, 1, 1}) {
            // Position 0 is toggled once and position 1 three times, which leaves both ticked.
            dialog().getListView().performItemClick(null, position, position);
        }
        ok();
        assertEquals(View.VISIBLE, page.controlRootView.getVisibility());
        // The first added file becomes current.
        assertEquals("a.mp3", name());

        // A new activity reads the saved list: the current piece and both entries are still there.
        start(ConnectionStatus.OnLineLocal);
        assertEquals("a.mp3", name());
        assertEquals(2, page.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void playAsksForPermissionsPlaysAndPauses() {
        startWithTwo();
        // Storage stays granted from startWithTwo while audio recording is refused, so the play
        // click has to ask.
        shadowOf(app).denyPermissions(RECORD_AUDIO);
        click(R.id.btn_music_state);
        // Both permissions are requested together, audio first; the answer refuses audio and
        // grants storage.
        assertArrayEquals(new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE}, answer(-1, 0));
        // No rationale left: the confirm dialog leads to settings.
        shadowOf(activity).clearNextStartedActivities();
        // Activities started earlier were cleared just before, so the one read next is the one OK
        // opens.
        ok();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // With both granted, the same click now starts playback.
        grant();
        click(R.id.btn_music_state);
        assertPlaying("a.mp3");
        // 3500 ms of looper time pass, so the clock label leaves 00:00 and the progress bar passes
        // 2000.
        idle(3500);
        assertNotEquals("00:00", page.currentTimeTextView.getText().toString());
        int progress = page.mSeekBar.getProgress();
        assertTrue(progress > 2000);

        // A second click on the same button pauses.
        click(R.id.btn_music_state);
        assertEquals(State.PAUSED, player.getState());
        assertFalse(page.playStateButton.isSelected());
        // Two more seconds while paused leave the progress unchanged.
        idle(2000);
        assertEquals(progress, page.mSeekBar.getProgress());
    }

    @Test
    public void nextPreviousAndPlayModes() {
        startWithTwo();
        // Next and previous each start the new piece straight away.
        click(R.id.btn_music_next);
        assertPlaying("b.wav");
        click(R.id.btn_music_previous);
        assertPlaying("a.mp3");

        // Three taps step through random, single cycle and list cycle, checked by the drawable
        // each tap sets; the third leaves list cycle on.
        for (int icon : new int[]{R.drawable.music_list_random, R.drawable.music_sing_cycle, R.drawable.music_list_cycle}) {
            click(R.id.btn_music_play_model);
            assertEquals(icon, shadowOf(page.playModelImageView.getDrawable()).getCreatedFromResId());
        }
        // List cycle: at the end the next piece plays.
        player.invokeCompletionListener();
        // The completion runs on the looper, so it is idled before the check.
        idle(0);
        assertPlaying("b.wav");
    }

    @Test
    public void styleShowsAndShapesTheColours() throws Exception {
        startWithTwo();
        // The style picker has three entries; position 2 is Rock.
        page.musicStyleButton.performClick();
        ListView styles = dialog().getListView();
        assertEquals(3, styles.getCount());
        styles.performItemClick(null, 2, 2);
        idle(0);
        // With Rock the bins 40, 30, 20 become 160, 120, 80, which are A0, 78, 50 in the command
        // checked below.
        assertEquals("Rock", page.musicStyleButton.getText().toString());
        // Rock: 4 x (40, 30, 20); normal: 2 x.
        assertEquals(List.of("31A078500F"), playAndHear().get(0));
    }

    @Test
    public void listSheetTapMakesThePieceCurrent() {
        startWithTwo();
        // Opens the list sheet; the root view of its child fragment is the RecyclerView.
        click(R.id.btn_music_list);
        RecyclerView list = (RecyclerView) page.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the second row makes b.wav current.
        list.getChildAt(1).performClick();
        idle(0);
        assertEquals("b.wav", name());
    }

    @Test
    public void eachDeviceGetsTheSoundAsColours() throws Exception {
        startWithTwo();
        // Normal style doubles the bins to 80, 60, 40, which are 50, 3C, 28; each device gets this
        // one command.
        List<String> colour = List.of("31503C280F");
        assertEquals(List.of(colour, colour), playAndHear());
    }

    @Test
    public void remoteOnlyDeviceShowsTheUnableBanner() {
        // Only the second device is remote-only; the first stays local.
        start(ConnectionStatus.OnLineRemoteOnly);
        assertEquals(View.VISIBLE, page.llUnable.getVisibility());
        page.tvUnable.performClick();
        // The banner's link opens a page whose address contains faqLocalOffline.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("faqLocalOffline"));
    }

    @Test
    public void belowApi23AddAndPlayAskForNothing() {
        int sdk = Build.VERSION.SDK_INT;
        // Runs as API 22, where runtime permissions do not exist; grant() is never called in this
        // test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            start(ConnectionStatus.OnLineLocal);
            click(R.id.btn_add_music);
            pickBoth();
            click(R.id.btn_music_state);
        } finally {
            // Restored in finally, so a failure above cannot leave the SDK level changed.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertPlaying("a.mp3");
        // No permission was requested at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aNewViewObservesOnce() {
        startWithTwo();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detach then attach destroys and rebuilds the page's view while the fragment and its view
        // model stay.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        // LiveData keeps its observers in the private mObservers map; a size of 1 shows that the
        // rebuilt view did not add a second observer.
        Object observers = ReflectionHelpers.getField(page.viewModel.currentMusic, "mObservers");
        assertEquals(1, (int) ReflectionHelpers.callInstanceMethod(observers, "size"));
        assertEquals("a.mp3", name());
    }

    @Test
    public void leavingPausesAndStopsTheRefresh() {
        startWithTwo();
        click(R.id.btn_music_state);
        // The page's private handler, read by reflection, holds the messages with code 4 that are
        // checked below.
        Handler handler = ReflectionHelpers.getField(page, "handler");
        // Leaving for page 0 pauses playback and clears those messages; coming back posts them
        // again.
        showPage(0);
        assertEquals(State.PAUSED, player.getState());
        assertFalse(handler.hasMessages(4));
        showPage(1);
        assertTrue(handler.hasMessages(4));
    }
}
