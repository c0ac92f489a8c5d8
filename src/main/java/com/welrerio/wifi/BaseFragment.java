/*
 * Fragment base that keeps its host, cast on attach: the host must be a BaseActivity, and
 * getHostActivity also needs an ActivityCMDBase, else ClassCastException.
 */
package com.welrerio.wifi;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    public ActivityCMDBase getHostActivity() {
        return (ActivityCMDBase) activity;
    }
}
