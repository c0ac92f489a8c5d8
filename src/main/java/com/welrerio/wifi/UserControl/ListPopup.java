/*
 * Shows the held items' names as an AlertDialog list and hands the tapped item to onItemSelected,
 * which subclasses define.
 */
package com.welrerio.wifi.UserControl;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welrerio.wifi.Model.ListValueItem;

import java.util.ArrayList;

/**
 * A list to choose one entry from, shown as a dialog over the anchor's window.
 */
public abstract class ListPopup {
    protected final Context context;
    private ArrayList<ListValueItem> items = new ArrayList<>();

    public ListPopup(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<ListValueItem> items) {
        // The list is kept, not copied; a tap looks the item up in it at that moment.
        this.items = items;
    }

    public void show(View anchor) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).name;
        }
        // which is the tapped row's index, equal to the item's position because names were built
        // in list order.
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> onItemSelected(items.get(which))).show();
    }

    protected abstract void onItemSelected(ListValueItem item);
}
