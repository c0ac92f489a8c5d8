package base.common.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Locale;

public class TimeFormatUtils {
    /**
     * "07:05" on a 24-hour clock, "7:05 AM" on a 12-hour one, as the system setting says.
     */
    public static String formatTime(Context context, int hour, int minute) {
        if (DateFormat.is24HourFormat(context)) {
            return String.format(Locale.US, "%02d:%02d", hour, minute);
        }
        return String.format(Locale.US, "%d:%02d %s", (hour + 11) % 12 + 1, minute, hour < 12 ? "AM" : "PM");
    }
}
