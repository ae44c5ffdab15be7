/*
 * Tests the login screen. `typeAndLogin` builds the screen, types the ID number and password, and
 * taps login without waiting; each test then waits for its own outcome. A successful login stores
 * the user through SpfUtils, including the health card bound beforehand and the hospital card the
 * server holds, and starts MainActivity. A wrong password shows the server's message and leaves
 * the stored card empty.
 */
package sddz.appointmentreg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.utils.SpfUtils;

public class LoginTest extends ServerTestCase {
    private static final String CARD = "11010519491231002X";

    private LoginActivity typeAndLogin(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_name)).setText(CARD);
        ((EditText) activity.findViewById(R.id.et_login_passs)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        // Returns straight after the click; the reply arrives later, so callers must wait before
        // asserting.
        return activity;
    }

    @Test
    public void registeredPatientLogsInAndReachesMain() {
        registeredPatient(CARD, "13800138000");
        // The health card is bound before login so that the login reply carries it into the stored
        // user.
        post("login/cardAdd", "{\"patientCard\":\"" + CARD + "\",\"healthCard\":\"H0001\"}");
        LoginActivity activity = typeAndLogin("123456");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CARD, SpfUtils.getUserData(activity).getPatientCard());
        assertEquals("张三", SpfUtils.getUserData(activity).getPatientName());
        assertEquals("H0001", SpfUtils.getUserData(activity).getHealthCard());
        assertEquals(server.patient(CARD).getString("hospitalCard"), SpfUtils.getUserData(activity).getHospitalCard());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        registeredPatient(CARD, "13800138000");
        typeAndLogin("654321");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the stored card as an empty string, not null.
        assertTrue(SpfUtils.getUserData(RuntimeEnvironment.getApplication()).getPatientCard().isEmpty());
    }
}
