/*
 * Shows each MusicItem's name in a TextView row and marks the row activated when the item is
 * selected. A tap on a row reports that item to the listener. setData swaps in a new list and
 * rebinds every row.
 */
package com.welrerio.wifi.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.illume.wifi.R;
import com.welrerio.wifi.Model.MusicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the music list; the current piece is shown activated.
 */
public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(MusicItem item);
    }

    private List<MusicItem> data = new ArrayList<>();
    private OnItemClickListener listener;

    public void setData(List<MusicItem> data) {
        // The list is kept as passed, not copied; after changing it, call setData again so the
        // rows are redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicItem item = data.get(position);
        // The row layout's root must be a TextView, or this cast throws ClassCastException.
        TextView name = (TextView) holder.itemView;
        name.setText(item.getName());
        name.setActivated(item.selected);
        // Set a listener before rows can be tapped, since a null listener makes a tap throw.
        name.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
