/*
 * isUpdate sends one GET to the version endpoint. Its callback parses the reply and compares the
 * server's versionCode with the installed one from getVersionCode. It then either calls
 * showUpdateDialog or shows a toast. The only shared state is the activity, which serves as
 * context for the request, the package lookup, the toast, the dialog and the browser intent.
 */
package sddz.appointmentreg.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * Asks the server for the newest version. A newer one is offered in a dialog whose download
 * button opens its url in the browser; otherwise the user is told the app is up to date.
 * The answer's data holds versionCode, versionName, url and content.
 */
public class UpdateManager {
    /**
     * The activity is held for as long as the manager lives; it is the context for every UI call
     * here.
     */
    private Activity mActivity;

    public UpdateManager(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void isUpdate() {
        HttpUtils.getInstance().GET(mActivity, API.GetVersion, new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // A nonzero code means the server refused; only its msg is logged and the user
                    // sees nothing.
                    if (jsonObject.optInt("code") != 0) {
                        Log.e("UpdateManager", jsonObject.optString("msg"));
                        return;
                    }
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // optInt gives 0 for a missing or non-numeric versionCode, which is never
                    // newer. Example: server 5 and installed 4 opens the dialog; server 4 and
                    // installed 4 shows the toast.
                    if (data.optInt("versionCode") > getVersionCode()) {
                        showUpdateDialog(data.optString("versionName"), data.optString("content"), data.optString("url"));
                    } else {
                        Toast.makeText(mActivity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("UpdateManager", e.toString());
            }
        });
    }

    /**
     * The app's own versionCode, or 0 if it cannot be read.
     */
    private int getVersionCode() {
        try {
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // With 0 as the installed code, any positive server versionCode is offered as an
            // update.
            return 0;
        }
    }

    private void showUpdateDialog(String versionName, String content, final String url) {
        // The answer can arrive after the screen has closed.
        if (mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 V" + versionName)
                .setMessage(content)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The server's url is parsed as given and opened with ACTION_VIEW.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
