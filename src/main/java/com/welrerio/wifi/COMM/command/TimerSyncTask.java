package com.welrerio.wifi.COMM.command;

import com.welrerio.wifi.Device.BaseDeviceInfo;
import com.welrerio.wifi.Model.TimerDetailItem;
import com.welrerio.wifi.WebService.Models.SODataCommandItem;

import common.utils.hex.HexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a whole timer list into one command for each device. The command is 0x22, the number of
 * timers, then 11 bytes a timer: type, hour, minute, weekdays (bit 0 Monday to bit 6 Sunday),
 * power (0xF0 on, 0x0F off), mode, red, green, blue, warm white, cold white.
 */
public class TimerSyncTask {
    private final List<BaseDeviceInfo> devices;
    private final List<TimerDetailItem> items;

    public TimerSyncTask(List<BaseDeviceInfo> devices, List<TimerDetailItem> items) {
        this.devices = devices;
        this.items = items;
    }

    public ArrayList<SODataCommandItem> getCommands() {
        byte[] command = new byte[2 + 11 * items.size()];
        command[0] = 0x22;
        command[1] = (byte) items.size();
        int i = 2;
        for (TimerDetailItem item : items) {
            boolean[] week = item.getWeekRepeat();
            int days = 0;
            for (int d = 0; d < 7; d++) {
                days |= week[d] ? 1 << d : 0;
            }
            byte[] record = {(byte) item.type, (byte) item.hour, (byte) item.minute, (byte) days,
                    (byte) (item.powerOn ? 0xF0 : 0x0F), (byte) item.mode, item.red, item.green, item.blue,
                    item.warmWhite, item.coldWhite};
            System.arraycopy(record, 0, command, i, record.length);
            i += record.length;
        }
        ArrayList<SODataCommandItem> commands = new ArrayList<>();
        for (BaseDeviceInfo device : devices) {
            commands.add(new SODataCommandItem(device.getMacAddress(), HexUtils.toHex(command)));
        }
        return commands;
    }
}
