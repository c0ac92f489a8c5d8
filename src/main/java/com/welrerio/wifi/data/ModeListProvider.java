/*
 * Turns two parallel resource arrays, ids and names, into a list of mode items and finds one item
 * by id. readList pairs the arrays by position and findItem scans the list in order; both are
 * package-level, so the special-mode provider reuses them with its own arrays.
 */
package com.welrerio.wifi.data;

import android.content.Context;
import android.content.res.Resources;

import com.illume.wifi.R;
import com.welrerio.wifi.Model.ListValueItem;

import java.util.ArrayList;

/**
 * The built-in function modes: ids and names from the resources mode_ids and mode_names.
 */
public class ModeListProvider {
    public static ArrayList<ListValueItem> getModeList(Context context) {
        return readList(context, R.array.mode_ids, R.array.mode_names);
    }

    public static ListValueItem getModeItem(int mode, Context context) {
        return findItem(getModeList(context), mode);
    }

    static ArrayList<ListValueItem> readList(Context context, int idsId, int namesId) {
        Resources resources = context.getResources();
        int[] ids = resources.getIntArray(idsId);
        String[] names = resources.getStringArray(namesId);
        ArrayList<ListValueItem> list = new ArrayList<>();
        // The ids array sets the length: extra names are ignored, and fewer names than ids throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            list.add(new ListValueItem(ids[i], names[i]));
        }
        return list;
    }

    /**
     * An unknown id gives an item with a null name.
     */
    static ListValueItem findItem(ArrayList<ListValueItem> list, int mode) {
        for (ListValueItem item : list) {
            // With duplicate ids the first match wins.
            if (item.id == mode) {
                return item;
            }
        }
        return new ListValueItem(mode, null);
    }
}
