/*
 * Mutable timer record passed between screens as a Parcelable. create gives a new timer a random
 * UUID and its type. setTime and getWeekRepeat copy the weekday array, so callers never share it
 * with the timer. CREATOR reads the fields back in exactly the order writeToParcel writes them, so
 * the two must change together.
 */
package com.welrerio.wifi.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * One timer of a device: when it fires (hour, minute and the weekdays it repeats on, Monday
 * first) and what it does (power, then mode 0 for plain on, 97 or 65 for a static colour in the
 * channels, or a function id).
 */
public class TimerDetailItem implements Parcelable {
    public String uniId;
    /** The kind of timer, sent as the first byte of its record. */
    public int type;
    public boolean selected;
    public int hour;
    public int minute;
    /**
     * Seven flags, index 0 Monday; the parcel reader fills this array in place, so it must stay at
     * length 7.
     */
    private boolean[] weekRepeat = new boolean[7];
    /**
     * New timers start as on.
     */
    public boolean powerOn = true;
    public int mode;
    public byte red;
    public byte green;
    public byte blue;
    public byte warmWhite;
    public byte coldWhite;

    public static TimerDetailItem create(int type) {
        TimerDetailItem item = new TimerDetailItem();
        item.uniId = UUID.randomUUID().toString();
        item.type = type;
        return item;
    }

    public void setTime(int hour, int minute, boolean[] week) {
        this.hour = hour;
        this.minute = minute;
        this.weekRepeat = week.clone();
    }

    public boolean[] getWeekRepeat() {
        return weekRepeat.clone();
    }

    public static boolean isNotRepeated(boolean[] week) {
        for (boolean day : week) {
            if (day) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uniId);
        out.writeInt(type);
        // Booleans travel as ints, 1 or 0, and read back as nonzero.
        out.writeInt(selected ? 1 : 0);
        out.writeInt(hour);
        out.writeInt(minute);
        out.writeBooleanArray(weekRepeat);
        out.writeInt(powerOn ? 1 : 0);
        out.writeInt(mode);
        // The five channels go as one byte array in red, green, blue, warm, cold order, matching
        // the 5-byte array createFromParcel reads.
        out.writeByteArray(new byte[]{red, green, blue, warmWhite, coldWhite});
    }

    public static final Creator<TimerDetailItem> CREATOR = new Creator<TimerDetailItem>() {
        @Override
        public TimerDetailItem createFromParcel(Parcel in) {
            TimerDetailItem item = new TimerDetailItem();
            item.uniId = in.readString();
            item.type = in.readInt();
            item.selected = in.readInt() != 0;
            item.hour = in.readInt();
            item.minute = in.readInt();
            // readBooleanArray needs the written array's length to match this default 7-element
            // array.
            in.readBooleanArray(item.weekRepeat);
            item.powerOn = in.readInt() != 0;
            item.mode = in.readInt();
            byte[] channels = new byte[5];
            in.readByteArray(channels);
            item.red = channels[0];
            item.green = channels[1];
            item.blue = channels[2];
            item.warmWhite = channels[3];
            item.coldWhite = channels[4];
            return item;
        }

        @Override
        public TimerDetailItem[] newArray(int size) {
            return new TimerDetailItem[size];
        }
    };
}
