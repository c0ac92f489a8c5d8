/*
 * The view model comes from the activity's ViewModelProvider, so any screen that gets
 * MusicViewModel from the same activity shares it and sees the current piece this sheet sets.
 */
package com.welrerio.wifi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.illume.wifi.R;
import com.welrerio.wifi.adapter.MusicAdapter;
import com.welrerio.wifi.viewmodel.MusicViewModel;

/**
 * The music list as a bottom sheet, on the activity's MusicViewModel; a tap makes that piece the
 * current one and closes the sheet.
 */
public class MusicListBottomSheetFragment extends BottomSheetDialogFragment {
    public static MusicListBottomSheetFragment newInstance() {
        return new MusicListBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is cast straight to RecyclerView, so it must be one.
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.music_list_sheet, container, false);
        MusicViewModel viewModel = new ViewModelProvider(requireActivity()).get(MusicViewModel.class);
        MusicAdapter adapter = new MusicAdapter();
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(item -> {
            viewModel.setCurrentMusic(item);
            dismiss();
        });
        // Tied to the view's lifecycle, so the adapter stops receiving list updates once the
        // sheet's view is destroyed.
        viewModel.displayList.observe(getViewLifecycleOwner(), adapter::setData);
        return view;
    }
}
