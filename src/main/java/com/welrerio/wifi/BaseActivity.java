/*
 * Activity base with three helpers: a two-button confirm dialog, one modal progress dialog at a
 * time, and opening a URI in another app.
 */
package com.welrerio.wifi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null whenever no progress dialog is showing.
     */
    private ProgressDialog progressDialog;

    public interface ConfirmCallback {
        void onConfirm(boolean ok);
    }

    /**
     * OK answers true, Cancel false.
     */
    public void showConfirmDialog(String title, String text, ConfirmCallback callback) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onConfirm(false))
                .show();
    }

    public void showProgress(String text) {
        // Dismisses any dialog still up first, so repeated calls never stack dialogs or lose the
        // reference to one.
        hideProgress();
        // Indeterminate and not cancelable: back does not close it, only hideProgress.
        progressDialog = ProgressDialog.show(this, null, text, true, false);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void openWebPage(String url) {
        // The system picks the app for the URI; startActivity throws ActivityNotFoundException
        // when none can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
