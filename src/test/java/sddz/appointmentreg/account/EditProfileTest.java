/*
 * Robolectric tests that drive the profile-edit screen against the shared `server`. `open()`
 * starts the screen with the ID number as the "cardid" extra and returns only once the loaded
 * profile is on screen. `popup()` and `datePicker` reach into the newest popup and date dialog
 * that a tap has shown. The first test changes sex, ethnicity, birth date, mailing address and
 * avatar, saves, and then opens a fresh screen to prove the server kept each change. The other
 * tests cover a blank phone and the permission path taken before the camera starts.
 */
package sddz.appointmentreg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.EditPersonDetailActivity;
import sddz.appointmentreg.activity.MailingAddressActivity;

public class EditProfileTest extends ServerTestCase {
    private static final String CARD = "11010519491231002X";

    private static EditPersonDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPersonDetailActivity.class).putExtra("cardid", CARD);
        EditPersonDetailActivity activity = Robolectric.buildActivity(EditPersonDetailActivity.class, intent).setup().get();
        // Waits until tv_user_email shows the ID number, the sign that the loaded data has reached
        // the form; reading or tapping views before that would see an empty form.
        idleUntil(() -> CARD.equals(text(activity, R.id.tv_user_email)));
        return activity;
    }

    private static View popup() {
        // Re-read on every call, so after a tap that shows a new popup this returns that popup's
        // content, not an earlier one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first search of the view tree that returns the first DatePicker found, or null when
     * the tree has none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // A view that is not a ViewGroup fails the loop condition at once, so leaves end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void changesSexNationBirthAddressAndAvatarAndSavesThem() throws IOException {
        loggedInPatient(CARD, "13800138000");
        EditPersonDetailActivity activity = open();
        // The sex starts as 女, so picking 男 below is a real change that later shows on the server
        // as patientSex "1".
        assertEquals("女", text(activity, R.id.tv_user_address));

        tap(activity, R.id.rl_user_address);
        tapText(popup(), "男");
        tapText(popup(), "确定");
        tap(activity, R.id.rl_user_minzu);
        ListView nations = popup().findViewById(R.id.nation_list);
        assertEquals(56, nations.getCount());
        // Position 2 is the third entry of the 56-item list, which the reopened screen reads back
        // as 回族.
        nations.performItemClick(null, 2, 2);
        tap(activity, R.id.tv_user_real);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // updateDate takes a zero-based month, so 4 is May and the saved date reads back as
        // 1990-05-20.
        datePicker(picker.getWindow().getDecorView()).updateDate(1990, 4, 20);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The address screen is built from the intent the profile screen started, filled in, and
        // its result intent is handed back through that same intent, as if it had returned.
        Intent toAddress = opens(activity, R.id.rl_address);
        MailingAddressActivity address = Robolectric.buildActivity(MailingAddressActivity.class, toAddress).setup().get();
        Intent toChoose = opens(address, R.id.et_consignee);
        shadowOf(address).receiveResult(toChoose, Activity.RESULT_OK, new Intent().putExtra("address", "山东省济南市历下区"));
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("文化路3号");
        tap(address, R.id.address_submit);
        shadowOf(activity).receiveResult(toAddress, Activity.RESULT_OK, shadowOf(address).getResultIntent());

        // Storage read is granted up front, so the album choice starts PhotoPickerActivity
        // directly, as the next assertion expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(activity, R.id.civ_user_icon);
        tapText(popup(), "相册");
        Intent toPicker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), toPicker.getComponent().getClassName());
        // Writes a real 8x8 JPEG into the cache dir so the picked path names a file that can be
        // uploaded.
        File image = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "select_result", new ArrayList<>(Collections.singletonList(image.getPath()))));

        tap(activity, R.id.tv_register);
        // Saving is complete once the screen finishes itself.
        idleUntil(activity::isFinishing);
        assertEquals("个人信息完善成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = server.patient(CARD);
        assertEquals("1", saved.getString("patientSex"));
        assertTrue(saved.getString("patientImage").startsWith("http://"));
        // Exactly one upload means the avatar was sent once and only once.
        assertEquals(1, server.images.size());

        // A fresh screen reloads from the server, so these values come from what was saved, not
        // from leftover view state.
        EditPersonDetailActivity again = open();
        assertEquals("男", text(again, R.id.tv_user_address));
        assertEquals("回族", text(again, R.id.tv_user_minzu));
        assertEquals("1990-05-20", text(again, R.id.tv_user_real));
        assertEquals("山东省济南市历下区文化路3号", text(again, R.id.tv_address));
    }

    @Test
    public void placeholderPhoneIsAskedForNotSent() {
        loggedInPatient(CARD, "13800138000");
        // With a blank phone the screen shows a placeholder; saving must refuse with a toast
        // rather than send the placeholder text.
        server.patient(CARD).put("patientTel", "");
        EditPersonDetailActivity activity = open();
        assertEquals("未填写", text(activity, R.id.tv_user_phone));
        tap(activity, R.id.tv_register);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksForTheStoragePermissionItChecksThenOpens() {
        loggedInPatient(CARD, "13800138000");
        // Only the camera permission is granted, so the storage permission is the one the library
        // ends up requesting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditPersonDetailActivity activity = open();
        tap(activity, R.id.civ_user_icon);
        tapText(popup(), "拍照");
        PermissionActivity request = null;
        for (int i = 0; i < 2; i++) { // the library's screen asks whether to explain, then requests
            // Each pass builds the next PermissionActivity the previous one started; after two
            // passes `request` is the instance that issued the request.
            request = Robolectric.buildActivity(PermissionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        }
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // `new int[n]` is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // asked permission is reported as granted.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        // Idling lets the permission callback run and start the capture intent before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
