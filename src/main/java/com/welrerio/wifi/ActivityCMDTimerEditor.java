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

/**
 * Edits one timer inside the full timer list passed in by intent. On confirm it sends the whole
 * updated list to two device groups.
 */
public class ActivityCMDTimerEditor extends ActivityCMDBase implements View.OnClickListener {

    TimerDetailItem currentItem;
    private boolean isNewItem = false;
    private TextView timeText;
    private TextView actionText;
    private TextView detailsText;
    private BorderTextView rgbView;
    private CheckBox repeatCheckBox;
    private WeekPickView weekPickView;
    private View rootLayout;

    ArrayList<TimerDetailItem> timerItems = new ArrayList<>();

    private void initViews() {
        this.rootLayout = findViewById(R.id.root_layout);
        this.timeText = (TextView) findViewById(R.id.a_timer_editor_tvTime);
        this.detailsText = (TextView) findViewById(R.id.a_timer_editor_tvDetails);
        this.rgbView = (BorderTextView) findViewById(R.id.a_timer_editor_viewRGB);
        this.actionText = (TextView) findViewById(R.id.a_timer_editor_tvAction);
        this.repeatCheckBox = (CheckBox) findViewById(R.id.a_timer_editor_checkBoxRepeated);
        this.weekPickView = (WeekPickView) findViewById(R.id.a_timer_editor_viewWeek);
        findViewById(R.id.a_timer_editor_Cancel).setOnClickListener(this);
        findViewById(R.id.a_timer_editor_Confirm).setOnClickListener(this);
        findViewById(R.id.a_timer_editor_layoutAction).setOnClickListener(this);
        this.timeText.setOnClickListener(this);
        this.repeatCheckBox.setOnClickListener(this);
        // Week selection changes go through WeekSelectListener rather than this onClick.
        this.weekPickView.setOnWeekSelectListener(new WeekSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timer_editor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.timer_EditTitle);
        initViews();
        loadTimerItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty menu. The home button is
        // handled in onOptionsItemSelected.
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
     * Reads the "TimerItems" list and the "EditUniID" key from the intent. A missing list leaves
     * timerItems empty, so a new item is created.
     */
    private void loadTimerItem() {
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("TimerItems");
        String stringExtra = getIntent().getStringExtra("EditUniID");
        if (parcelableArrayListExtra != null) {
            this.timerItems.addAll(parcelableArrayListExtra);
        }
        // First match wins. A null or unknown id gives null, which falls through to creating a new
        // item.
        this.currentItem = findItemByUniId(this.timerItems, stringExtra);
        if (this.currentItem == null) {
            // Items built here are flagged so that saveTimers appends them. Items found in the
            // list are edited in place.
            this.currentItem = TimerDetailItem.create(2);
            this.isNewItem = true;
        }
        // The item is marked selected both when it was found and when it was created.
        this.currentItem.selected = true;
        applyItemToView(this.currentItem);
    }

    private void saveTimers() {
        // A new item is appended only on confirm. Cancelling leaves timerItems as it came in.
        if (this.isNewItem) {
            this.timerItems.add(this.currentItem);
            // Once only: a confirm again after a failed save must not add it twice.
            this.isNewItem = false;
        }
        // Both sync tasks receive the same snapshot of the full list, including the item being
        // edited.
        ArrayList arrayList = new ArrayList<>(this.timerItems);
        ArrayList<BaseDeviceInfo> allTypedDevice = getAllTypedDevices();
        ArrayList<BaseDeviceInfo> rgbcwwTypedDevice = getRgbcwwTypedDevices();
        // The same list goes to all typed devices and to RGBCWW typed devices. SaveCallback
        // receives the outcome of both tasks.
        TimerSyncTask allDevicesTask = new TimerSyncTask(allTypedDevice, arrayList);
        TimerSyncTask rgbcwwDevicesTask = new TimerSyncTask(rgbcwwTypedDevice, arrayList);
        // The progress dialog is shown before sending so the user cannot confirm twice while the
        // save runs.
        showProgress(getString(R.string.str_Saving));
        sendCommands(allDevicesTask, rgbcwwDevicesTask, new SaveCallback(this));
    }

    private void showTimePicker() {
        TimePickerPopup popup = new TimeEditPopup(this, this);
        popup.setTime(this.currentItem.hour, this.currentItem.minute);
        popup.show(this.rootLayout);
    }

    private void showActionList() {
        ArrayList<ListValueItem> list = buildActionList();
        ListPopup popup = new ActionListPopup(this, this.context);
        popup.setItems(list);
        popup.show(this.rootLayout);
    }

    private void onRepeatClick() {
        if (this.repeatCheckBox.isChecked()) {
            this.weekPickView.setVisibility(View.VISIBLE);
            TimerDetailItem item = this.currentItem;
            // Takes whatever days the week view currently shows, and keeps the hour and minute.
            item.setTime(item.hour, this.currentItem.minute, this.weekPickView.getWeekSelect());
        } else {
            this.weekPickView.setVisibility(View.GONE);
            TimerDetailItem item2 = this.currentItem;
            // Seven false flags, one per weekday, mean no repeat. The week view keeps its own
            // selection, so checking the box again restores it from the view.
            item2.setTime(item2.hour, this.currentItem.minute, new boolean[]{false, false, false, false, false, false, false});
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

    final void showColorPickPopup() {
        boolean isCeiling = false;
        // Short-circuit evaluation means getDeviceIds().get(0) only runs for type 226. For that
        // type the id list must not be empty.
        if (getDeviceType() == 226 && ProductHelper.getInstance().isCeilingProduct((String) getDeviceIds().get(0))) {
            isCeiling = true;
        }

        // isCeiling can only be true for type 226, so this test reduces to "type is not 226". The
        // ceiling product gets picker mode 1, and other 226 devices get mode 2.
        if (getDeviceType() != 226 && !isCeiling) {
            new BrightnessPopup(this, this.context).show(this.rootLayout);
        } else {
            PickerPopup popup = new ColorPickPopup(this, this.context, !isCeiling ? 2 : 1);
            TimerDetailItem item = this.currentItem;
            // Scales the 0-255 channels to 0-100 with integer division, so red 128 becomes
            // 128*100/255 = 50. The & 255 reads a stored byte as unsigned, so -1 becomes 255 and
            // then 100.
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

    final void showModeListPopup() {
        ArrayList<ListValueItem> modeList;
        // Type 161 uses the special list, 162 a generated numeric list, and every other type the
        // default list.
        if (getDeviceType() == 161) {
            modeList = SpecialModeListProvider.getModeList(this.context);
        } else if (getDeviceType() == 162) {
            modeList = new ArrayList<>();
            // Type 162 has no provider list. It gets modes 1 to 100, with the number appended to
            // the label.
            for (int i = 1; i <= 100; i++) {
                modeList.add(new ListValueItem(i, getString(R.string.str_mode) + i));
            }
        } else {
            modeList = ModeListProvider.getModeList(this.context);
        }
        // The last flag is true only for type 162.
        new ModeListPopup(this, this.context, modeList, (getDeviceType() != 162 ? false : true)).show(this.rootLayout);
    }

    final void showFunctionPopup() {
        new FunctionPopup(this, this.context).show(this.rootLayout);
    }

    private TimerDetailItem findItemByUniId(ArrayList<TimerDetailItem> list, String str) {
        if (str == null) {
            return null;
        }
        for (TimerDetailItem item : list) {
            // Each item in the list must have a non-null uniId. Matching ignores case.
            if (item.uniId.equalsIgnoreCase(str)) {
                return item;
            }
        }
        return null;
    }

    // Action ids: 1101 off, 1102 on, 1103 RGB, 1104 warm, 1105 CCT, 1106 function, 1107 brightness
    private ArrayList<ListValueItem> buildActionList() {
        // The list order is the order the popup shows. A device type not matched below gets an
        // empty list.
        ArrayList<ListValueItem> arrayList = new ArrayList<>();
        if (getDeviceType() == 68 || getDeviceType() == 84 || getDeviceType() == 6) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            arrayList.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
            arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 4) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            arrayList.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
            arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 37) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            // Sub types 5, 7 and any unlisted value all offer RGB, CCT and Function.
            switch (getSubType()) {
                case 1:
                    arrayList.add(new ListValueItem(1107, getString(R.string.TIMER_Edit_Action_brightness)));
                    break;
                case 2:
                    arrayList.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
                    break;
                case 3:
                    arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                case 4:
                    arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    arrayList.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
                    arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                case 5:
                case 7:
                    arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    arrayList.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
                    arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                case 6:
                    arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    arrayList.add(new ListValueItem(1104, getString(R.string.TIMER_Edit_Action_Warm)));
                    arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
                default:
                    arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
                    arrayList.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
                    arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
                    break;
            }
        } else if (getDeviceType() == 51 || getDeviceType() == 8) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (BaseDeviceInfo.isRgbCctType(getDeviceType())) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            arrayList.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
            arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 82 || getDeviceType() == 98) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
        } else if (getDeviceType() == 33 || getDeviceType() == 65) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1107, getString(R.string.TIMER_Edit_Action_brightness)));
        } else if (getDeviceType() == 161 || getDeviceType() == 162) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1103, getString(R.string.TIMER_Edit_Action_RGB)));
            arrayList.add(new ListValueItem(1106, getString(R.string.TIMER_Edit_Action_Function)));
        } else if (getDeviceType() == 226 || getDeviceType() == 225 || getDeviceType() == 9) {
            arrayList.add(new ListValueItem(1101, getString(R.string.TIMER_Edit_Action_Off)));
            arrayList.add(new ListValueItem(1102, getString(R.string.TIMER_Edit_Action_On)));
            arrayList.add(new ListValueItem(1105, getString(R.string.TIMER_Edit_Action_CCT)));
        }
        return arrayList;
    }

    /**
     * Fills the time, the repeat state and the action summary from the item. The repeat controls
     * are set before the power check, so they update even for an "Off" timer.
     */
    void applyItemToView(TimerDetailItem item) {
        String timeString = TimeFormatUtils.formatTime(this.context, item.hour, item.minute);
        this.timeText.setText(timeString);
        boolean[] weekRepeat = item.getWeekRepeat();
        // When no weekday is set, the week view is hidden and the repeat box is unchecked.
        if (TimerDetailItem.isNotRepeated(weekRepeat)) {
            this.weekPickView.setVisibility(View.GONE);
            this.repeatCheckBox.setChecked(false);
        } else {
            this.weekPickView.setVisibility(View.VISIBLE);
            this.weekPickView.setWeekSelect(weekRepeat);
            this.repeatCheckBox.setChecked(true);
        }
        // When power is off, "Off" is shown whatever the mode and colour fields hold.
        if (!item.powerOn) {
            showOnOffText(false);
            return;
        }

        int mode = item.mode;
        // Mode 0 means plain "On". Modes 97 and 65 hold a static colour or white value. Any other
        // mode is a function id, which is shown through a mode list provider.
        if (mode == 0) {
            showOnOffText(true);
        } else if (mode == 97 || mode == 65) {
            if (getDeviceType() == 33 || getDeviceType() == 65) {
                // These types store brightness in red alone.
                showBrightnessText(item.red & 255);
            } else if (getDeviceType() == 82 || getDeviceType() == 98) {
                showCctRatio(item.red & 255, item.green & 255);
            } else if (BaseDeviceInfo.isRgbCctType(getDeviceType())) {
                int i = item.red & 255;
                int i2 = item.green & 255;
                int i3 = item.blue & 255;
                int i4 = item.warmWhite & 255;
                int i5 = item.coldWhite & 255;
                // Any non-zero RGB channel makes this an RGB action. Only all-zero RGB falls back
                // to the warm/cold pair.
                if (i > 0 || i2 > 0 || i3 > 0) {
                    showRgbText(i, i2, i3);
                } else {
                    showCctRatio(i4, i5);
                }
            } else if (getDeviceType() == 51 || getDeviceType() == 8) {
                showRgbText(item.red & 255, item.green & 255, item.blue & 255);
            } else if (getDeviceType() == 37) {
                int i6 = item.red & 255;
                int i7 = item.green & 255;
                int i8 = item.blue & 255;
                int i9 = item.warmWhite & 255;
                int i10 = item.coldWhite & 255;
                // Sub types 1 to 4 each read a fixed set of fields. Any other sub type picks RGB
                // or CCT by whether any RGB channel is non-zero.
                if (getSubType() == 1) {
                    showBrightnessText(i6);
                } else if (getSubType() == 2) {
                    showCctRatio(i9, i10);
                } else if (getSubType() == 3) {
                    showRgbText(i6, i7, i8);
                } else if (getSubType() == 4) {
                    showRgbWhiteText(i6, i7, i8, i9);
                } else {
                    if (i6 > 0 || i7 > 0 || i8 > 0) {
                        showRgbText(i6, i7, i8);
                    } else {
                        showCctRatio(i9, i10);
                    }
                }
            } else if (getDeviceType() == 4) {
                int i11 = item.red & 255;
                int i12 = item.green & 255;
                int i13 = item.blue & 255;
                int i14 = item.warmWhite & 255;
                if (i11 > 0 || i12 > 0 || i13 > 0) {
                    showRgbText(i11, i12, i13);
                } else {
                    // Warm white 255 becomes 1.0, which shows as 100%.
                    showWarmPercent(((float) i14) / 255.0f);
                }
            } else if (getDeviceType() == 9) {
                // green holds the warm/cold split in percent, blue the brightness on a 0-255 scale
                float f = (float) item.green;
                // Worked example: green 30 and blue 255 give f2 = 255 and ratio 0.3, so the call
                // below receives (178, 76), shown as 70% and 30%. The split is warm = (1 - ratio) *
                // f2 and cold = ratio * f2, with both truncated to int.
                float f2 = (float) (item.blue & 255);
                float ratio = f / 100.0f;
                showCctRatio((int) ((1.0f - ratio) * f2), (int) (f2 * ratio));
            } else {
                int i15 = item.red & 255;
                int i16 = item.green & 255;
                int i17 = item.blue & 255;
                int i18 = item.warmWhite & 255;
                if (i15 > 0 || i16 > 0 || i17 > 0) {
                    showRgbText(i15, i16, i17);
                } else {
                    showWarmPercent(((float) i18) / 255.0f);
                }
            }
        } else if (getDeviceType() == 161) {
            showFunctionText(SpecialModeListProvider.getModeItem(item.mode, this.context));
        } else if (getDeviceType() == 162) {
            // The shown number comes from green, while the list id is item.mode.
            showFunctionText(new ListValueItem(item.mode, getString(R.string.str_mode) + (int) item.green));
        } else {
            showFunctionText(ModeListProvider.getModeItem(item.mode, this.context));
        }
    }

    private void showOnOffText(boolean z) {
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.GONE);
        this.actionText.setText(getString(z ? R.string.TIMER_Edit_Action_On : R.string.TIMER_Edit_Action_Off));
    }

    final void showBrightnessText(int i) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_brightness));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        // Rounds rather than truncates, so 128 shows as round(50.196) = 50%.
        this.detailsText.setText(Math.round(((float) i) * 100.0f / 255.0f) + "%");
    }

    private void showWarmPercent(float f) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_Warm));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        // Truncates, so 0.999 shows as 99%.
        this.detailsText.setText((int) (f * 100.0f) + "%");
    }

    private void showCctRatio(int i, int i2) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_CCT));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        // Each channel is a 0-255 value turned into a rounded percent, so 128 shows as 50%. The
        // template must contain {WW} and {CW}.
        this.detailsText.setText(this.context.getString(R.string.TIMER_modeRunMode_CCT).replace("{WW}", Math.round((((float) i) / 255.0f) * 100.0f) + "%").replace("{CW}", Math.round((((float) i2) / 255.0f) * 100.0f) + "%"));
    }

    void showCctText(float f, float f2, float f3) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_CCT));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        // Unlike showColorPickPopup, this reads getDeviceIds().get(0) before checking the type, so
        // an empty id list throws for every device type. The ceiling template also fills {AW}.
        int ceilingMode = ProductHelper.getInstance().isCeilingProduct((String) getDeviceIds().get(0)) && getDeviceType() == 226 ? 1 : 0;
        String text = App.getResString(ceilingMode != 0 ? R.string.TIMER_modeRunMode_CEILING : R.string.TIMER_modeRunMode_CCT).replace("{WW}", Math.round(f * 100.0f) + "%").replace("{CW}", Math.round(f2 * 100.0f) + "%");
        if (ceilingMode != 0) {
            text = text.replace("{AW}", Math.round(f3 * 100.0f) + "%");
        }
        this.detailsText.setText(text);
    }

    private void showRgbText(int i, int i2, int i3) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_RGB));
        this.rgbView.setVisibility(View.VISIBLE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.rgbView.setBackgroundColor(ColorHelper.rgbToColor(i, i2, i3));
        // The brightness fraction is truncated to a whole percent.
        this.detailsText.setText(((int) (ColorHelper.getBrightness(i, i2, i3) * 100.0f)) + "%");
    }

    private void showRgbWhiteText(int i, int i2, int i3, int i4) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_RGB));
        this.rgbView.setVisibility(View.VISIBLE);
        this.detailsText.setVisibility(View.VISIBLE);
        this.rgbView.setBackgroundColor(ColorHelper.rgbToColor(i, i2, i3));
        this.detailsText.setText(((int) (ColorHelper.getBrightness(i, i2, i3) * 100.0f)) + "%, W: " + Math.round((((float) i4) / 255.0f) * 100.0f) + "%");
    }

    private void showFunctionText(ListValueItem item) {
        this.actionText.setText(getString(R.string.TIMER_Edit_Action_Function));
        this.rgbView.setVisibility(View.GONE);
        this.detailsText.setVisibility(View.VISIBLE);
        // With a null name, the details text keeps whatever it showed before.
        if (item.name != null) {
            this.detailsText.setText(item.name);
        }
    }
}
