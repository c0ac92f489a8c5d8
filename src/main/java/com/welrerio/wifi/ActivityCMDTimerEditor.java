/*
 * Provides an activity that edits one timer from a list passed in the intent, shows its time,
 * repeat days and action, and on confirm sends the whole list to two device groups. onCreate sets
 * the layout, initViews binds the views and routes clicks to this activity, and loadTimerItem
 * picks or creates the edited item before applyItemToView renders it. Clicks go through onClick to
 * the time picker, the action list, the repeat toggle or saveTimers. The fields currentItem and
 * timerItems are shared by all of these paths. The show-popup methods, applyItemToView and
 * showCctText are not private, so other classes in the package can call them to open further
 * popups or redraw the summary.
 */
package com.welrerio.wifi;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.common.util.ColorHelper;
import base.common.util.TimeFormatUtils;

import com.illume.wifi.R;
import com.welrerio.wifi.COMM.command.TimerSyncTask;
import com.welrerio.wifi.Common.App;
import com.welrerio.wifi.Common.ProductHelper;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Model.ListValueItem;
import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.UserControl.ListPopup;
import com.welrerio.wifi.UserControl.PickerPopup;
import com.welrerio.wifi.UserControl.TimePickerPopup;
import com.welrerio.wifi.data.ModeListProvider;
import com.welrerio.wifi.data.SpecialModeListProvider;
import com.welrerio.wifi.view.BorderTextView;
import com.welrerio.wifi.view.WeekPickView;

import java.util.ArrayList;

public class ActivityCMDTimerEditor extends ActivityCMDBase implements View.OnClickListener {

    /**
     * The item being edited: when an id matches, this is the very element held in timerItems, so
     * edits land directly in the list that saveTimers sends. A new item joins the list only on
     * save.
     */
    TimerDetailItem currentItem;
    /**
     * Set only by loadTimerItem when no element matches the requested id; saveTimers reads it to
     * decide whether currentItem must be appended.
     */
    private boolean isNewItem = false;
    private TextView timeText;
    private TextView actionText;
    private TextView detailsText;
    private BorderTextView rgbView;
    private CheckBox repeatCheckBox;
    private WeekPickView weekPickView;
    private View rootLayout;

    /**
     * Holds every timer received from the intent; saving sends this whole list, not just the
     * edited entry.
     */
    ArrayList<TimerDetailItem> timerItems = new ArrayList<>();

    /**
     * Must run after setContentView, because findViewById looks in the inflated layout and would
     * return null before it. Cancel, Confirm, the action row, the time text and the repeat box all
     * share this activity as their one click listener.
     */
    private void initViews() {
        this.rootLayout = findViewById(R.id.root_layout);
        this.timeText = findViewById(R.id.a_timer_editor_tvTime);
        this.detailsText = findViewById(R.id.a_timer_editor_tvDetails);
        this.rgbView = findViewById(R.id.a_timer_editor_viewRGB);
        this.actionText = findViewById(R.id.a_timer_editor_tvAction);
        this.repeatCheckBox = findViewById(R.id.a_timer_editor_checkBoxRepeated);
        this.weekPickView = findViewById(R.id.a_timer_editor_viewWeek);
        findViewById(R.id.a_timer_editor_Cancel).setOnClickListener(this);
        findViewById(R.id.a_timer_editor_Confirm).setOnClickListener(this);
        findViewById(R.id.a_timer_editor_layoutAction).setOnClickListener(this);
        this.timeText.setOnClickListener(this);
        this.repeatCheckBox.setOnClickListener(this);
        this.weekPickView.setOnWeekSelectListener(new WeekSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timer_editor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.timer_EditTitle);
        initViews();
        loadTimerItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A missing "TimerItems" extra leaves timerItems empty. A missing or unmatched "EditUniID"
     * makes a fresh item through TimerDetailItem.create(2) and marks it new. Either way the item
     * is flagged selected before it is drawn.
     */
    private void loadTimerItem() {
        ArrayList<TimerDetailItem> items = getIntent().getParcelableArrayListExtra("TimerItems");
        String editUniId = getIntent().getStringExtra("EditUniID");
        if (items != null) {
            this.timerItems.addAll(items);
        }
        this.currentItem = findItemByUniId(this.timerItems, editUniId);
        if (this.currentItem == null) {
            this.currentItem = TimerDetailItem.create(2);
            this.isNewItem = true;
        }
        this.currentItem.selected = true;
        applyItemToView(this.currentItem);
    }

    /**
     * The tasks receive a shallow copy of the list, so later adds to timerItems do not change what
     * they send, though the item objects themselves are shared. Both tasks get the same snapshot,
     * one for all typed devices and one for the RGBCWW group. The progress dialog is shown before
     * sendCommands, and SaveCallback receives the outcome.
     */
    private void saveTimers() {
        if (this.isNewItem) {
            this.timerItems.add(this.currentItem);
            // Once only: a confirm again after a failed save must not add it twice.
            this.isNewItem = false;
        }
        ArrayList<TimerDetailItem> snapshot = new ArrayList<>(this.timerItems);
        ArrayList<BaseDeviceInfo> allTypedDevice = getAllTypedDevices();
        ArrayList<BaseDeviceInfo> rgbcwwTypedDevice = getRgbcwwTypedDevices();
        TimerSyncTask allDevicesTask = new TimerSyncTask(allTypedDevice, snapshot);
        TimerSyncTask rgbcwwDevicesTask = new TimerSyncTask(rgbcwwTypedDevice, snapshot);
        showProgress(getString(R.string.str_Saving));
        sendCommands(allDevicesTask, rgbcwwDevicesTask, new SaveCallback(this));
    }

    /**
     * The picker opens on the item's current hour and minute and is anchored to the root layout.
     */
    private void showTimePicker() {
        TimePickerPopup popup = new TimeEditPopup(this, this);
        popup.setTime(this.currentItem.hour, this.currentItem.minute);
        popup.show(this.rootLayout);
    }

    /**
     * The entries come from buildActionList, so what the user can pick depends on the device type
     * and, for type 37, the subtype.
     */
    private void showActionList() {
        ArrayList<ListValueItem> list = buildActionList();
        ListPopup popup = new ActionListPopup(this, this.context);
        popup.setItems(list);
        popup.show(this.rootLayout);
    }

    /**
     * A CheckBox toggles its state before its click listener runs, so isChecked here is already
     * the new state. Checking copies the week view's current selection into the item. Unchecking
     * hides the view and clears all seven days, keeping the hour and minute unchanged.
     */
    private void onRepeatClick() {
        if (this.repeatCheckBox.isChecked()) {
            this.weekPickView.setVisibility(View.VISIBLE);
            this.currentItem.setTime(this.currentItem.hour, this.currentItem.minute, this.weekPickView.getWeekSelect());
        } else {
            this.weekPickView.setVisibility(View.GONE);
            this.currentItem.setTime(this.currentItem.hour, this.currentItem.minute, new boolean[]{false, false, false, false, false, false, false});
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a_timer_editor_Cancel:
                finish();
                return;
            case R.id.a_timer_editor_Confirm:
                saveTimers();
                return;
            case R.id.a_timer_editor_checkBoxRepeated:
                onRepeatClick();
                return;
            case R.id.a_timer_editor_layoutAction:
                showActionList();
                return;
            case R.id.a_timer_editor_tvTime:
                showTimePicker();
                return;
            default:
                return;
        }
    }

    /**
     * The & 255 mask keeps the low eight bits, so a channel stored as a signed byte reads as 0 to
     * 255. Because isCeiling can only be true for type 226, any other type opens BrightnessPopup.
     * Type 226 opens ColorPickPopup with argument 1 for a ceiling product and 2 otherwise.
     * getDeviceIds().get(0) runs only for type 226 and needs at least one id.
     */
    final void showColorPickPopup() {
        boolean isCeiling = false;
        if (getDeviceType() == 226 && ProductHelper.getInstance().isCeilingProduct(getDeviceIds().get(0))) {
            isCeiling = true;
        }

        if (getDeviceType() != 226 && !isCeiling) {
            new BrightnessPopup(this, this.context).show(this.rootLayout);
        } else {
            PickerPopup popup = new ColorPickPopup(this, this.context, !isCeiling ? 2 : 1);
            TimerDetailItem item = this.currentItem;
            // Each channel is scaled from 0–255 to 0–100 with integer division, for example red
            // 128 gives 12800 / 255 = 50.
            popup.setValues(((item.red & 255) * 100) / 255, ((item.green & 255) * 100) / 255, ((item.blue & 255) * 100) / 255);
            popup.show(this.rootLayout);
        }
    }

    final void showCctPopup() {
        new CctPopup(this, this.context).show(this.rootLayout);
    }

    final void showRgbPopup() {
        new RgbPopup(this, this.context).show(this.rootLayout);
    }

    final void showRunModePopup() {
        new RunModePopup(this, this).show(this.rootLayout);
    }

    /**
     * Type 161 uses the special provider. Type 162 builds 100 numbered entries, for example value
     * 7 labelled with the mode string followed by "7". Every other type uses the default provider.
     * The final flag passed to the popup is true only for type 162.
     */
    final void showModeListPopup() {
        ArrayList<ListValueItem> modeList;
        if (getDeviceType() == 161) {
            modeList = SpecialModeListProvider.getModeList(this.context);
        } else if (getDeviceType() == 162) {
            modeList = new ArrayList<>();
            for (int i = 1; i <= 100; i++) {
                modeList.add(new ListValueItem(i, getString(R.string.str_mode) + i));
            }
        } else {
            modeList = ModeListProvider.getModeList(this.context);
        }
        new ModeListPopup(this, this.context, modeList, getDeviceType() == 162).show(this.rootLayout);
    }

    final void showFunctionPopup() {
        new FunctionPopup(this, this.context).show(this.rootLayout);
    }

    /**
     * A null id returns null without scanning. Matching ignores case and the first match wins if
     * ids repeat. Each element's uniId must be non-null, since equalsIgnoreCase is called on it.
     */
    private TimerDetailItem findItemByUniId(ArrayList<TimerDetailItem> list, String uniId) {
        if (uniId == null) {
            return null;
        }
        for (TimerDetailItem item : list) {
            if (item.uniId.equalsIgnoreCase(uniId)) {
                return item;
            }
        }
        return null;
    }

    // Action ids: 1101 off, 1102 on, 1103 RGB, 1104 warm, 1105 CCT, 1106 function, 1107 brightness
    private ArrayList<ListValueItem> buildActionList() {
        // Branch order matters: types 68, 84, 6, 4, 37, 51 and 8 are tested before isRgbCctType,
        // so they keep their own lists even if that check would accept them. A type that matches
        // no branch returns an empty list. Types 68/84/6 and 4 yield identical lists.
        ArrayList<ListValueItem> actions = new ArrayList<>();
        if (getDeviceType() == 68 || getDeviceType() == 84 || getDeviceType() == 6) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            actions.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
            actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 4) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            actions.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
            actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 37) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            // The subtype selects the channels: 1 gives brightness only, 2 gives CCT only, and 3
            // gives RGB plus function. Subtypes 4 and 6 give RGB, warm and function. Subtypes 5, 7
            // and any unlisted value give RGB, CCT and function.
            switch (getSubType()) {
                case 1:
                    actions.add(new ListValueItem(1107, getString(R.string.TIMER_Edit_Action_brightness)));
                    break;
                case 2:
                    actions.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
                    break;
                case 3:
                    actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                case 4:
                    actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    actions.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
                    actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                case 5:
                case 7:
                    actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    actions.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
                    actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                case 6:
                    actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    actions.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
                    actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                default:
                    actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    actions.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
                    actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
            }
        } else if (getDeviceType() == 51 || getDeviceType() == 8) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (BaseDeviceInfo.isRgbCctType(getDeviceType())) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            actions.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
            actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 82 || getDeviceType() == 98) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
        } else if (getDeviceType() == 33 || getDeviceType() == 65) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1107, getString(R.string.TIMER_Edit_Action_brightness)));
        } else if (getDeviceType() == 161 || getDeviceType() == 162) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            actions.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 226 || getDeviceType() == 225 || getDeviceType() == 9) {
            actions.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            actions.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            actions.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
        }
        return actions;
    }

    /**
     * Draws the time, then the repeat state, then the action summary. An item that is powered off
     * shows Off and stops there. Mode 0 shows On. Modes 97 and 65 show a static colour whose form
     * depends on the device type. Any other mode is shown as a named function.
     */
    void applyItemToView(TimerDetailItem item) {
        String timeString = TimeFormatUtils.formatTime(this.context, item.hour, item.minute);
        this.timeText.setText(timeString);
        boolean[] weekRepeat = item.getWeekRepeat();
        // A hidden week view keeps its earlier selection, so checking repeat later copies that
        // selection back into the item through onRepeatClick.
        if (TimerDetailItem.isNotRepeated(weekRepeat)) {
            this.weekPickView.setVisibility(View.GONE);
            this.repeatCheckBox.setChecked(false);
        } else {
            this.weekPickView.setVisibility(View.VISIBLE);
            this.weekPickView.setWeekSelect(weekRepeat);
            this.repeatCheckBox.setChecked(true);
        }
        if (!item.powerOn) {
            showOnOffText(false);
            return;
        }

        int mode = item.mode;
        if (mode == 0) {
            showOnOffText(true);
        } else if (mode == 97 || mode == 65) {
            if (getDeviceType() == 33 || getDeviceType() == 65) {
                showBrightnessText(item.red & 255);
            } else if (getDeviceType() == 82 || getDeviceType() == 98) {
                showCctRatio(item.red & 255, item.green & 255);
            } else if (BaseDeviceInfo.isRgbCctType(getDeviceType())) {
                int red = item.red & 255;
                int green = item.green & 255;
                int blue = item.blue & 255;
                int warmWhite = item.warmWhite & 255;
                int coldWhite = item.coldWhite & 255;
                // Any non-zero RGB channel means a colour timer. Only when all three are zero are
                // the white channels shown as a CCT split.
                if (red > 0 || green > 0 || blue > 0) {
                    showRgbText(red, green, blue);
                } else {
                    showCctRatio(warmWhite, coldWhite);
                }
            } else if (getDeviceType() == 51 || getDeviceType() == 8) {
                showRgbText(item.red & 255, item.green & 255, item.blue & 255);
            } else if (getDeviceType() == 37) {
                int red = item.red & 255;
                int green = item.green & 255;
                int blue = item.blue & 255;
                int warmWhite = item.warmWhite & 255;
                int coldWhite = item.coldWhite & 255;
                // Subtype 1 reads brightness from the red channel, and subtype 4 adds the warm
                // channel as a white level next to the colour.
                if (getSubType() == 1) {
                    showBrightnessText(red);
                } else if (getSubType() == 2) {
                    showCctRatio(warmWhite, coldWhite);
                } else if (getSubType() == 3) {
                    showRgbText(red, green, blue);
                } else if (getSubType() == 4) {
                    showRgbWhiteText(red, green, blue, warmWhite);
                } else {
                    if (red > 0 || green > 0 || blue > 0) {
                        showRgbText(red, green, blue);
                    } else {
                        showCctRatio(warmWhite, coldWhite);
                    }
                }
            } else if (getDeviceType() == 4) {
                int red = item.red & 255;
                int green = item.green & 255;
                int blue = item.blue & 255;
                int warmWhite = item.warmWhite & 255;
                if (red > 0 || green > 0 || blue > 0) {
                    showRgbText(red, green, blue);
                } else {
                    // The warm channel becomes a 0–1 fraction that showWarmPercent truncates, for
                    // example 128 / 255 = 0.502, shown as 50%.
                    showWarmPercent(warmWhite / 255.0f);
                }
            } else if (getDeviceType() == 9) {
                // green holds the warm/cold split in percent, blue the brightness on a 0-255 scale
                float coldShare = item.green;
                // Worked example: green 30 and blue 255 give brightness 255 and ratio 0.3, so the
                // call below receives (178, 76), shown as 70% and 30%. The split is warm = (1 -
                // ratio) * brightness and cold = ratio * brightness, with both truncated to int.
                float brightness = item.blue & 255;
                float ratio = coldShare / 100.0f;
                showCctRatio((int) ((1.0f - ratio) * brightness), (int) (brightness * ratio));
            } else {
                int red = item.red & 255;
                int green = item.green & 255;
                int blue = item.blue & 255;
                int warmWhite = item.warmWhite & 255;
                if (red > 0 || green > 0 || blue > 0) {
                    showRgbText(red, green, blue);
                } else {
                    showWarmPercent(warmWhite / 255.0f);
                }
            }
        } else if (getDeviceType() == 161) {
            showFunctionText(SpecialModeListProvider.getModeItem(item.mode, this.context));
        } else if (getDeviceType() == 162) {
            // The label number is taken from the green field, while the list value is the mode.
            showFunctionText(new ListValueItem(item.mode, getString(R.string.str_mode) + item.green));
        } else {
            showFunctionText(ModeListProvider.getModeItem(item.mode, this.context));
        }
    }

    /**
     * Hides both the swatch and the detail line, so only the On or Off label remains.
     */
    private void showOnOffText(boolean on) {
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.GONE);
        this.actionText.setText(getString(on ? R.string.TIMER_Edit_Action_On : R.string.TIMER_Edit_Action_Off));
    }

    /**
     * Rounds a 0–255 level to a percent, for example 128 × 100 / 255 = 50.2, shown as 50%, and 255
     * shows as 100%.
     */
    final void showBrightnessText(int brightness) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_brightness));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.detailsText.setText(Math.round(brightness * 100.0f / 255.0f) + "%");
    }

    /**
     * Expects a fraction from 0 to 1 and truncates rather than rounds, so 0.999 shows as 99%.
     */
    private void showWarmPercent(float warm) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_Warm));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.detailsText.setText((int) (warm * 100.0f) + "%");
    }

    /**
     * Takes two 0–255 levels and puts their rounded percentages into the {WW} and {CW}
     * placeholders of the CCT template. For example, warm 255 and cold 0 give 100% and 0%.
     */
    private void showCctRatio(int warm, int cold) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_CCT));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.detailsText.setText(this.context.getString(R.string.TIMER_modeRunMode_CCT).replace("{WW}", Math.round(warm / 255.0f * 100.0f) + "%").replace("{CW}", Math.round(cold / 255.0f * 100.0f) + "%"));
    }

    /**
     * Unlike showCctRatio, this takes fractions from 0 to 1, for example 0.25 shows as 25%.
     * getDeviceIds().get(0) is evaluated before the type check, so at least one device id is
     * required whatever the type. Only a type 226 ceiling product uses the ceiling template and
     * fills its {AW} placeholder from the ambient value.
     */
    void showCctText(float warm, float cold, float ambient) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_CCT));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        boolean isCeiling = ProductHelper.getInstance().isCeilingProduct(getDeviceIds().get(0)) && getDeviceType() == 226;
        String text = App.getResString(isCeiling ? R.string.TIMER_modeRunMode_CEILING : R.string.TIMER_modeRunMode_CCT).replace("{WW}", Math.round(warm * 100.0f) + "%").replace("{CW}", Math.round(cold * 100.0f) + "%");
        if (isCeiling) {
            text = text.replace("{AW}", Math.round(ambient * 100.0f) + "%");
        }
        this.detailsText.setText(text);
    }

    /**
     * The swatch shows the exact colour. The detail line is ColorHelper's brightness for that
     * colour times 100, truncated to an int.
     */
    private void showRgbText(int red, int green, int blue) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_RGB));
        this.rgbView.setVisibility(View.VISIBLE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.rgbView.setBackgroundColor(ColorHelper.rgbToColor(red, green, blue));
        this.detailsText.setText(((int) (ColorHelper.getBrightness(red, green, blue) * 100.0f)) + "%");
    }

    /**
     * Same colour and brightness as showRgbText, followed by the white level rounded to a percent,
     * for example 64 gives 25%.
     */
    private void showRgbWhiteText(int red, int green, int blue, int white) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_RGB));
        this.rgbView.setVisibility(View.VISIBLE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.rgbView.setBackgroundColor(ColorHelper.rgbToColor(red, green, blue));
        this.detailsText.setText(((int) (ColorHelper.getBrightness(red, green, blue) * 100.0f)) + "%, W: " + Math.round(white / 255.0f * 100.0f) + "%");
    }

    /**
     * A null name leaves the detail line with whatever text it held before, while it is still made
     * visible.
     */
    private void showFunctionText(ListValueItem item) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_Function));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        if (item.name != null) {
            this.detailsText.setText(item.name);
        }
    }
}
