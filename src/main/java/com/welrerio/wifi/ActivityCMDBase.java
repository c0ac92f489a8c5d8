package com.welrerio.wifi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.welrerio.wifi.COMM.command.TimerSyncTask;
import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.WebService.Models.SODataCommandItem;
import com.welrerio.wifi.cloud.ApiResult;
import com.welrerio.wifi.cloud.CloudApi;

import common.utils.hex.HexUtils;

import java.util.ArrayList;

/**
 * Base of the screens that command devices. The devices come in the Intent extra EXTRA_DEVICES, an
 * ArrayList of BaseDeviceInfo; type and sub type are those of the first one.
 * <p>
 * A colour command is 5 bytes: 0x31, red, green, blue, then 0x0F for a direct colour (shown at
 * once only) or 0xF0 for a colour the device keeps as its current one.
 */
public class ActivityCMDBase extends BaseActivity {
    public static final String EXTRA_DEVICES = "Devices";

    protected Context context;
    private ArrayList<BaseDeviceInfo> devices = new ArrayList<>();
    private int currentColor;

    public interface CommandCallback {
        void onComplete(ApiResult<String> first, ApiResult<String> second);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        ArrayList<BaseDeviceInfo> given = (ArrayList<BaseDeviceInfo>) getIntent().getSerializableExtra(EXTRA_DEVICES);
        if (given != null) {
            this.devices = given;
        }
    }

    public ArrayList<BaseDeviceInfo> getDevices() {
        return devices;
    }

    public ArrayList<String> getDeviceIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (BaseDeviceInfo device : devices) {
            ids.add(device.getMacAddress());
        }
        return ids;
    }

    public int getDeviceType() {
        return devices.isEmpty() ? 0 : devices.get(0).getDeviceType();
    }

    public int getSubType() {
        return devices.isEmpty() ? 0 : devices.get(0).getSubType();
    }

    /**
     * The devices that are not RGBCWW; getRgbcwwTypedDevices gives the others.
     */
    public ArrayList<BaseDeviceInfo> getAllTypedDevices() {
        return devicesOfRgbCct(false);
    }

    public ArrayList<BaseDeviceInfo> getRgbcwwTypedDevices() {
        return devicesOfRgbCct(true);
    }

    private ArrayList<BaseDeviceInfo> devicesOfRgbCct(boolean rgbCct) {
        ArrayList<BaseDeviceInfo> list = new ArrayList<>();
        for (BaseDeviceInfo device : devices) {
            if (BaseDeviceInfo.isRgbCctType(device.getDeviceType()) == rgbCct) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * Sends both tasks' commands one after the other on a background thread; the callback gets
     * both outcomes on the main thread.
     */
    public void sendCommands(TimerSyncTask first, TimerSyncTask second, CommandCallback callback) {
        new Thread(() -> {
            ApiResult<String> firstResult = CloudApi.sendCommandBatchBlocking(first.getCommands());
            ApiResult<String> secondResult = CloudApi.sendCommandBatchBlocking(second.getCommands());
            runOnUiThread(() -> callback.onComplete(firstResult, secondResult));
        }).start();
    }

    /**
     * Strip controllers (types 161 and 162) take each colour directly.
     */
    public boolean isDirectColorMode() {
        return getDeviceType() == 161 || getDeviceType() == 162;
    }

    public void sendColor(int color, boolean direct) {
        byte[] command = {0x31, (byte) Color.red(color), (byte) Color.green(color), (byte) Color.blue(color), (byte) (direct ? 0x0F : 0xF0)};
        ArrayList<SODataCommandItem> items = new ArrayList<>();
        for (String mac : getDeviceIds()) {
            items.add(new SODataCommandItem(mac, HexUtils.toHex(command)));
        }
        CloudApi.sendCommandBatch(items).subscribe(ok -> {
        }, Throwable::printStackTrace);
    }

    public void setColor(int color) {
        this.currentColor = color;
        sendColor(color, false);
    }

    public void setBusy(boolean busy) {
        if (busy) {
            showProgress("");
        } else {
            hideProgress();
        }
    }
}
