package com.welrerio.wifi.data;

import android.content.Context;

import com.illume.wifi.R;
import com.welrerio.wifi.Model.ListValueItem;

import java.util.ArrayList;

/**
 * The function modes of type 161 strips: ids and names from special_mode_ids and special_mode_names.
 */
public class SpecialModeListProvider {
    public static ArrayList<ListValueItem> getModeList(Context context) {
        return ModeListProvider.readList(context, R.array.special_mode_ids, R.array.special_mode_names);
    }

    public static ListValueItem getModeItem(int mode, Context context) {
        return ModeListProvider.findItem(getModeList(context), mode);
    }
}
