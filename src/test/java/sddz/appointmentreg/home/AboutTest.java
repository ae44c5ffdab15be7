/*
 * Drives the about screen. It covers the cache size label and clearing the cache, the phone-number
 * popup with the call permission granted or refused, and the update check that opens the server's
 * download link. Permission state is set on the application shadow before each AboutUsActivity is
 * built, because the tap reads it at that point. The refused case plays the permission library's
 * own request screen by hand and answers it with a denial.
 */
package sddz.appointmentreg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.AboutUsActivity;

public class AboutTest extends ServerTestCase {
    /**
     * Shared by all tests for the cache directory and for application-level shadow queries such as
     * started activities and popups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static AboutUsActivity about() {
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @Test
    public void showsVersionAndCacheSizeAndClearsTheCache() throws IOException {
        // Writes a 2048-byte file into the cache directory. 2048 / 1024 gives the "2.0KB" the size
        // label and toast must show.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        AboutUsActivity activity = about();
        assertEquals("关于我们", text(activity, R.id.title_text));
        assertEquals("V1.0", text(activity, R.id.about_us_version));
        assertEquals("2.0KB", text(activity, R.id.tv_kb));

        tap(activity, R.id.relative_clear_cache);
        assertEquals("已经清除2.0KB缓存", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads "0.0Byte" and the cache directory holds no files.
        assertEquals("0.0Byte", text(activity, R.id.tv_kb));
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void offersTheNumberToDialWithThePermission() {
        // With the permission granted, tapping the number goes straight to the call popup without
        // the permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity activity = about();
        tap(activity, R.id.about_phone);
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        assertEquals(text(activity, R.id.about_phone),
                ((TextView) window.getContentView().findViewById(R.id.call_layout_phone_number)).getText().toString());

        tapText(window.getContentView(), "呼叫");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The popup's call button starts ACTION_DIAL with "tel:" followed by the number the screen
        // shows.
        assertEquals("tel:" + text(activity, R.id.about_phone), dial.getDataString());
    }

    @Test
    public void refusedPermissionShowsTheSnackbar() {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity activity = about();
        tap(activity, R.id.about_phone);
        // The library's screen starts twice: first it asks whether to explain, then it requests.
        PermissionActivity request = null;
        // Both starts are consumed in order and each is built. The second one holds the permission
        // request that is answered below.
        for (int i = 0; i < 2; i++) {
            Intent ask = shadowOf(app).getNextStartedActivity();
            assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
            request = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        }
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        // Answers with a denial, using the same request code and permission list the library asked
        // for.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the main looper so the denial reaches the about screen and its snackbar is shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(findText(activity.getWindow().getDecorView(), "您拒绝了拨打电话权限，无法正常拨打电话"));
        // After a denial, either no popup was ever created or the latest one is hidden.
        assertTrue(shadowOf(app).getLatestPopupWindow() == null || !shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void checkForUpdatesOffersTheServersNewerVersion() {
        AboutUsActivity activity = about();
        tap(activity, R.id.relative_check_update);
        // The version check answers asynchronously, so the test waits until the latest dialog is
        // an AlertDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(),
                "发现新版本 V" + server.data.getJSONObject("version").getString("versionName")));
        assertNotNull(findText(dialog.getWindow().getDecorView(), server.data.getJSONObject("version").getString("content")));

        // The positive button starts ACTION_VIEW on the server's version url. The looper is idled
        // first so that the start is recorded.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.data.getJSONObject("version").getString("url"), download.getDataString());
    }
}
