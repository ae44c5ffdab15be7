/*
 * Tests the "我的" tab of MainActivity. On opening, the tab refreshes the patient from the server,
 * shows a masked phone and stores the new name. Each row opens its own screen, while the
 * shortcut-pay row only shows a toast. Exit and account deletion both clear the stored user and
 * lead back to login. A second test holds back the server's reply until the activity is destroyed
 * and checks that the profile is still saved.
 */
package sddz.appointmentreg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.AboutUsActivity;
import sddz.appointmentreg.activity.EditPersonDetailActivity;
import sddz.appointmentreg.activity.FamilyMemberActivity;
import sddz.appointmentreg.activity.ForgetPasswordActivity;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.LogoutActivity;
import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.activity.MyCardActivity;
import sddz.appointmentreg.activity.RegistrationRecordActivity;
import sddz.appointmentreg.utils.SpfUtils;

public class MyTabTest extends ServerTestCase {
    private static final String CARD = "11010519491231002X";

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Taps the button by its label in whatever dialog was shown last, whether or not it is an
     * AlertDialog.
     */
    private static void confirm(String button) {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    @Test
    public void showsTheRefreshedPatientOpensEachRowAndLogsOut() {
        loggedInPatient(CARD, "13800138000");
        // The name is changed on the server after login, so seeing it on the tab proves the tab
        // refreshed from the server.
        server.patient(CARD).put("patientName", "李四");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main.findViewById(R.id.bottom_bar), "我的");
        TextView name = main.findViewById(R.id.tv_person_name);
        idleUntil(() -> "李四".equals(name.getText().toString()));
        // The phone keeps its first three and last four digits: 13800138000 becomes 138****8000.
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.tv_phone_more)).getText().toString());
        assertEquals("李四", SpfUtils.getUserData(main).getPatientName());

        Intent edit = opens(main, R.id.arl_person);
        assertOpens(EditPersonDetailActivity.class, edit);
        assertEquals(CARD, edit.getStringExtra("cardid"));
        assertOpens(ForgetPasswordActivity.class, opens(main, R.id.linear_password_settings));
        assertOpens(RegistrationRecordActivity.class, opens(main, R.id.linear_registration_record));
        assertOpens(MyCardActivity.class, opens(main, R.id.linear_my_card));
        assertOpens(FamilyMemberActivity.class, opens(main, R.id.linear_family_member));
        assertOpens(AboutUsActivity.class, opens(main, R.id.linear_about));
        // `opens` yields null when nothing was started; this row only toasts.
        assertNull(opens(main, R.id.linear_shortcut_pay));
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());

        tap(main, R.id.btn_exit);
        assertTrue("退出登录 ends the app", triesToExit(() -> confirm("确认")));
        // After exit the stored card is an empty string and LoginActivity is the next screen.
        assertEquals("", SpfUtils.getUserData(main).getPatientCard());
        assertOpens(LoginActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Logs in again, because exit cleared the stored user.
        loggedInPatient(CARD, "13800138000");
        tap(main, R.id.linear_logout);
        confirm("去注销");
        idleUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertOpens(LogoutActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Deletion removes the patient on the server as well as on the device.
        assertNull(server.patient(CARD));
        assertEquals("", SpfUtils.getUserData(main).getPatientCard());
        // With no stored user, the card row sends the user to login instead of the card screen.
        assertOpens(LoginActivity.class, opens(main, R.id.linear_my_card));
    }

    @Test
    public void profileThatArrivesAfterTheScreenIsGoneIsStillStored() {
        loggedInPatient(CARD, "13800138000");
        server.patient(CARD).put("patientName", "李四");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the startup requests finish before taking the lock, so only the tab's request is
        // held back.
        settle();
        synchronized (server) { // the stand-in answers login/info only after the screen is gone
            tapText(main.get().findViewById(R.id.bottom_bar), "我的");
            // The full pause-stop-destroy teardown runs before the lock is released.
            main.pause().stop().destroy();
        }
        // SpfUtils still reads stored data through the destroyed activity; this passes only if the
        // late reply was written.
        idleUntil(() -> "李四".equals(SpfUtils.getUserData(main.get()).getPatientName()));
    }
}
