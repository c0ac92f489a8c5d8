/*
 * Drives the timer editor activity under Robolectric. Each test opens the editor on a three-timer
 * list and checks how the time, repeat days and action summary are shown, works the action popups
 * by device type, or uses a cloud stub to check what confirm sends and returns. A timer is
 * described as seven numbers, "on mode red green blue warm cold", which item turns into an object;
 * open wraps the timers in an intent, and summary reads the two action labels.
 */
package com.welrerio.wifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import cloudstub.CloudStub;

import com.illume.wifi.R;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.view.WeekPickView;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityCMDTimerEditorTest {
    /**
     * ON is a powered-on timer with mode 0 and every channel 0; MAC2 is the second device, of type
     * 7, that every editor is opened with.
     */
    static final String MAC = "A1B2C3D4E5F6", MAC2 = "A1B2C3D4E5F7", ON = "1 0 0 0 0 0 0";

    static int[] ints(String s) {
        // An empty string gives an empty array, which pick treats as no input.
        return s.isEmpty() ? new int[0] : Arrays.stream(s.split(" ")).mapToInt(Integer::parseInt).toArray();
    }

    /** "on mode red green blue warm cold" */
    static TimerDetailItem item(String fields) {
        var f = ints(fields);
        var t = TimerDetailItem.create(2);
        t.powerOn = f[0] == 1;
        t.mode = f[1];
        // Channels are stored as bytes, so 255 becomes -1 in the field.
        t.red = (byte) f[2];
        t.green = (byte) f[3];
        t.blue = (byte) f[4];
        t.warmWhite = (byte) f[5];
        t.coldWhite = (byte) f[6];
        return t;
    }

    /** Devices: one of the type, one of type 7; timers t0, t1 (the given one), t2. */
    static ActivityCMDTimerEditor open(int type, int sub, String mac, String edit, TimerDetailItem middle) {
        var items = new ArrayList<TimerDetailItem>();
        for (int i = 0; i < 3; i++) {
            // The given item always sits at index 1 and gets the uniId "t1", replacing any id it
            // had.
            var t = i == 1 ? middle : item(ON);
            t.uniId = "t" + i;
            items.add(t);
        }
        var devices = new ArrayList<>(List.of(new BaseDeviceInfo(mac, "a", type, sub, null),
                new BaseDeviceInfo(MAC2, "b", 7, 0, null)));
        var intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCMDTimerEditor.class)
                .putExtra(ActivityCMDBase.EXTRA_DEVICES, devices).putParcelableArrayListExtra("TimerItems", items)
                .putExtra("EditUniID", edit);
        // Writing the intent to a Parcel and reading it back gives the activity unparcelled copies
        // of the devices and timers, not the test's own objects.
        var parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(ActivityCMDTimerEditor.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    static TimerDetailItem timed(String fields) {
        var t = item(fields);
        // Sets 7:05 with days 0 and 2 repeated, so the repeat box starts checked.
        t.setTime(7, 5, new boolean[]{true, false, true, false, false, false, false});
        return t;
    }

    static ActivityCMDTimerEditor open(int type, int sub, String fields) {
        return open(type, sub, MAC, "t1", item(fields));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String summary(Activity a) {
        // A hidden details line counts as empty, giving "Off|" rather than "Off|<text>".
        boolean details = a.findViewById(R.id.a_timer_editor_tvDetails).getVisibility() == View.VISIBLE;
        return text(a, R.id.a_timer_editor_tvAction) + "|" + (details ? text(a, R.id.a_timer_editor_tvDetails) : "");
    }

    @Test
    public void opensTheTimerNamedInTheIntent() {
        // The edit id is "T1" while the item's id is "t1"; the test expects that item to be opened
        // anyway.
        var a = open(4, 0, MAC, "T1", timed("1 97 255 0 0 0 0"));
        assertEquals("7:05 AM", text(a, R.id.a_timer_editor_tvTime));
        assertTrue(((CheckBox) a.findViewById(R.id.a_timer_editor_checkBoxRepeated)).isChecked());
        WeekPickView week = a.findViewById(R.id.a_timer_editor_viewWeek);
        assertEquals(View.VISIBLE, week.getVisibility());
        assertArrayEquals(timed(ON).getWeekRepeat(), week.getWeekSelect());
        assertEquals("RGB|100%", summary(a));
    }

    @Test
    public void timeTapEditsTheTimeAndKeepsTheDays() {
        var a = open(4, 0, MAC, "t1", timed(ON));
        a.findViewById(R.id.a_timer_editor_tvTime).performClick();
        var dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The shadow reports plain integers, so 7:05 reads "7:5".
        assertEquals("7:5", shadowOf(dialog).getHourOfDay() + ":" + shadowOf(dialog).getMinute());
        dialog.updateTime(21, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("9:30 PM", text(a, R.id.a_timer_editor_tvTime));
        // Editing the time leaves the repeat days the timer started with.
        assertArrayEquals(timed(ON).getWeekRepeat(), a.currentItem.getWeekRepeat());
    }

    @Test
    public void repeatBoxShowsTheWeekAndDaysAreStored() {
        var a = open(4, 0, ON);
        View box = a.findViewById(R.id.a_timer_editor_checkBoxRepeated);
        WeekPickView week = a.findViewById(R.id.a_timer_editor_viewWeek);
        assertEquals(View.GONE, week.getVisibility());
        box.performClick();
        assertEquals(View.VISIBLE, week.getVisibility());
        // Child 1 is the second day box, so index 1 of the stored days turns true.
        week.getChildAt(1).performClick();
        assertTrue(a.currentItem.getWeekRepeat()[1]);
        box.performClick();
        assertEquals(View.GONE, week.getVisibility());
        // Unchecking the repeat box clears every stored day.
        assertTrue(TimerDetailItem.isNotRepeated(a.currentItem.getWeekRepeat()));
    }

    /** In the latest dialog: picks list position "2", or sets the bars to "100 0 0" and confirms. */
    static void pick(String input) {
        var in = ints(input);
        var dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // One number clicks that list position, and three numbers set the picker's bars in order
        // and confirm; any other count, such as "", leaves the dialog untouched.
        if (in.length == 1) {
            dialog.getListView().performItemClick(null, in[0], in[0]);
        } else if (in.length == 3) {
            for (int i = 0; i < 3; i++) {
                ((SeekBar) bars().getChildAt(i)).setProgress(in[i]);
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work that the confirm click posted to the main looper before the summary is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The three bars of the latest picker dialog. */
    static ViewGroup bars() {
        // Child 0 of the dialog's custom view is the container whose children are the three bars.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    // type, first MAC, position in the action list, input to the popup, summary
    static final Object[][] ACTIONS = {
        {4, MAC, "0", "", "Off|"}, {4, MAC, "1", "", "On|"}, {4, MAC, "2", "11 2 0", "RGB|11%"},
        {4, MAC, "3", "4", "Warm white|50%"}, {4, MAC, "4", "1", "Function|Red pulse"},
        {33, MAC, "2", "4", "Brightness|50%"}, {82, MAC, "2", "100 50 0", "CCT|Warm 100%, cold 50%"},
        {7, MAC, "3", "0 100 0", "CCT|Warm 0%, cold 100%"}, {9, MAC, "2", "25 80 0", "CCT|Warm 60%, cold 20%"},
        {226, "CE0000000001", "2", "100 50 20", "CCT|Warm 100%, cold 50%, ambient 20%"},
        {226, MAC, "2", "11 2 0", "CCT|Warm 11%, cold 2%"}, {161, MAC, "3", "0", "Function|Rainbow flow"},
        {162, MAC, "3", "6", "Function|Mode 7"},
    };

    @Test
    public void actionPopupsStoreWhatTheSummaryShows() {
        // Each row opens a fresh editor on "1 97 1 1 1 0 0", picks the action at row[2] in the
        // first popup, answers the second popup with row[3] and checks the summary. The summary is
        // not always the raw input: type 9 turns bars 25 and 80 into warm 60% and cold 20%, and
        // type 226 adds an ambient value only for the address "CE0000000001".
        for (Object[] row : ACTIONS) {
            var a = open((int) row[0], 0, (String) row[1], "t1", item("1 97 1 1 1 0 0"));
            a.findViewById(R.id.a_timer_editor_layoutAction).performClick();
            pick((String) row[2]);
            pick((String) row[3]);
            assertEquals(row[0] + " " + row[2], row[4], summary(a));
        }
        // the CCT picker reopens at the bars picked
        var a = open(226, 0, MAC, "t1", item("1 97 1 1 1 0 0"));
        // The second pass gives "", so the reopened picker stays on screen for bars() to read.
        for (String input : new String[]{"11 2 0", ""}) {
            a.findViewById(R.id.a_timer_editor_layoutAction).performClick();
            pick("2");
            pick(input);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(new int[]{11, 2, 0}[i], ((SeekBar) bars().getChildAt(i)).getProgress());
        }
    }

    // type, sub type: the first two letters of each action offered
    static final Object[][] ACTION_LISTS = {
        {68, 0, "OfOnRGWaFu"}, {4, 0, "OfOnRGWaFu"}, {37, 1, "OfOnBr"}, {37, 2, "OfOnCC"},
        {37, 3, "OfOnRGFu"}, {37, 4, "OfOnRGWaFu"}, {37, 5, "OfOnRGCCFu"}, {37, 6, "OfOnRGWaFu"},
        {37, 0, "OfOnRGCCFu"}, {51, 0, "OfOnRGFu"}, {7, 0, "OfOnRGCCFu"}, {82, 0, "OfOnCC"},
        {33, 0, "OfOnBr"}, {161, 0, "OfOnRGFu"}, {226, 0, "OfOnCC"}, {99, 0, ""},
    };

    @Test
    public void actionListFollowsTheDeviceType() {
        for (Object[] row : ACTION_LISTS) {
            open((int) row[0], (int) row[1], ON).findViewById(R.id.a_timer_editor_layoutAction).performClick();
            var list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            var codes = new StringBuilder();
            for (int i = 0; i < list.getCount(); i++) {
                // Two letters per entry keep each expected row short; type 99 offers no actions at
                // all.
                codes.append(list.getAdapter().getItem(i).toString(), 0, 2);
            }
            assertEquals(row[0] + "/" + row[1], row[2], codes.toString());
        }
    }

    // type, sub type, "on mode red green blue warm cold", summary
    static final Object[][] SUMMARIES = {
        {33, 0, "1 97 128 0 0 0 0", "Brightness|50%"}, {82, 0, "1 97 255 128 0 0 0", "CCT|Warm 100%, cold 50%"},
        {7, 0, "1 65 0 0 255 0 0", "RGB|100%"}, {7, 0, "1 97 0 0 0 255 128", "CCT|Warm 100%, cold 50%"},
        {51, 0, "1 97 128 0 0 0 0", "RGB|50%"}, {37, 1, "1 97 128 0 0 0 0", "Brightness|50%"},
        {37, 2, "1 97 0 0 0 255 0", "CCT|Warm 100%, cold 0%"}, {37, 3, "1 97 0 255 0 0 0", "RGB|100%"},
        {37, 4, "1 97 255 0 0 128 0", "RGB|100%, W: 50%"}, {37, 5, "1 97 0 0 255 0 0", "RGB|100%"},
        {37, 7, "1 97 0 0 0 0 255", "CCT|Warm 0%, cold 100%"}, {4, 0, "1 97 0 128 0 0 0", "RGB|50%"},
        {4, 0, "1 97 0 0 0 255 0", "Warm white|100%"}, {9, 0, "1 97 0 30 255 0 0", "CCT|Warm 70%, cold 30%"},
        {226, 0, "1 97 0 0 0 128 0", "Warm white|50%"}, {4, 0, "1 38 0 0 0 0 0", "Function|Red pulse"},
        {161, 0, "1 2 0 0 0 0 0", "Function|Meteor"}, {162, 0, "1 96 0 7 0 0 0", "Function|Mode 7"},
        {4, 0, "1 99 0 0 0 0 0", "Function|"}, {4, 0, "0 97 255 0 0 0 0", "Off|"}, {4, 0, "1 0 9 0 0 0 0", "On|"},
    };

    @Test
    public void summaryFollowsTypeAndFields() {
        // Each row opens the editor on the given fields and checks the summary as it is first
        // shown. For example, type 33 with red 128 shows "Brightness|50%", and mode 99 on type 4
        // gives a Function summary with no name.
        for (Object[] row : SUMMARIES) {
            assertEquals(row[0] + " " + row[2], row[3], summary(open((int) row[0], (int) row[1], (String) row[2])));
        }
    }

    /** Confirms; runs the main looper until the editor closes or shows an error. */
    static CloudStub save(Activity a) throws InterruptedException {
        // reset clears the commands recorded by earlier saves, so commandsFor sees only this save.
        var cloud = CloudStub.start();
        cloud.reset();
        a.findViewById(R.id.a_timer_editor_Confirm).performClick();
        // A progress dialog must be showing while the save runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Polls at most 500 times with 10 ms sleeps, about 5 s in all, idling the main looper each
        // time so the save's result can be delivered.
        for (int i = 0; i < 500 && !a.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Success and failure must both dismiss the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return cloud;
    }

    static ArrayList<TimerDetailItem> saved(Activity a) {
        // Only an OK result carries the returned timer list.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getParcelableArrayListExtra("TimerItems");
    }

    @Test
    public void confirmSendsTheListToEveryDeviceAndReturnsIt() throws Exception {
        var a = open(4, 0, MAC, "t1", timed("1 97 255 0 0 0 0"));
        var cloud = save(a);
        var off = "02000000F0000000000000";
        // Three fixed-length entries follow the header. The first and last match because t0 and t2
        // are built from the same fields, and only the middle entry, built from the edited timer,
        // differs.
        var hex = "2203" + off + "02070505F061FF00000000" + off;
        assertEquals(List.of(hex), cloud.commandsFor(MAC));
        // The same payload goes to the second device, so the whole list is written to each device,
        // not only the first.
        assertEquals(List.of(hex), cloud.commandsFor(MAC2));
        assertEquals(97, saved(a).get(1).mode);
    }

    @Test
    public void newTimerIsAppendedOnConfirm() throws Exception {
        var a = open(4, 0, MAC, null, item(ON));
        var cloud = save(a);
        // A null edit id makes a new timer, appended as the fourth entry of the returned list; the
        // command's prefix becomes "2204", where the three-timer list gave "2203".
        assertEquals(a.currentItem.uniId, saved(a).get(3).uniId);
        assertTrue(cloud.commandsFor(MAC).get(0).startsWith("2204"));
    }

    @Test
    public void failedSaveShowsTheMessageAndStaysOpen() throws Exception {
        // An empty device address makes the save fail, so the failure's message appears as a toast
        // and the editor stays open.
        var a = open(4, 0, "", "t1", item(ON));
        save(a);
        assertEquals("bad command", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void cancelAndHomeCloseWithoutResult() {
        var a = open(4, 0, ON);
        a.findViewById(R.id.a_timer_editor_Cancel).performClick();
        var b = open(4, 0, ON);
        // The toolbar's home item must behave like the cancel button.
        shadowOf(b).clickMenuItem(android.R.id.home);
        for (Activity x : List.of(a, b)) {
            assertTrue(x.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(x).getResultCode());
        }
    }

    @Test
    public void delayScreenClosesOnItsCloseControl() {
        // Builds the delay screen with no intent extras.
        Activity a = Robolectric.buildActivity(ActivityCMDTimerEditorDelay.class).setup().get();
        a.findViewById(R.id.a_timer_delay_close).performClick();
        assertTrue(a.isFinishing());
    }
}
