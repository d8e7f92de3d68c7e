/*
 * Static helpers: a connectivity check, a Snackbar posted to the view, and one shared progress
 * dialog that showLoadingDialog replaces and dismissLoadingDialog closes.
 */
package utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

public class Utills {

    public static final String TAG = "VideoApp";
    private static ProgressDialog loadingDialog;

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which counts as no connection.
        return info != null && info.isConnected();
    }

    // Shown once the view is attached: callers may still be in onCreateView
    public static void snackBarLong(final View view, final String message) {
        view.post(new Runnable() {
            @Override
            public void run() {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public static void showLoadingDialog(Context context) {
        // Dismissing first means two show calls in a row leave one visible dialog, not an
        // untracked one still on screen.
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Loading...");
        // Not cancelable, so the back key won't close it; only dismissLoadingDialog does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // The field is cleared even when the dialog was not showing, so the next show starts
        // fresh.
        loadingDialog = null;
    }
}
