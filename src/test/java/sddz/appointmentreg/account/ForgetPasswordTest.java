/*
 * Tests the password-reset screen. A code is requested for the registered phone, read back from
 * `server.code` and typed together with a new password. `login` then posts straight to the login
 * endpoint to show that the new password works and the old one fails. A second test checks that an
 * empty phone is refused on the device and that no code is ever issued.
 */
package sddz.appointmentreg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.ForgetPasswordActivity;

public class ForgetPasswordTest extends ServerTestCase {
    private static final String CARD = "11010519491231002X";
    private static final String PHONE = "13800138000";

    private static String login(String password) {
        // Builds the request body by concatenation and returns the server's "msg"; passwords
        // containing quotes would break the JSON.
        return post("login/patientLogin", "{\"patientCard\":\"" + CARD + "\",\"patientPw\":\"" + password + "\"}").getString("msg");
    }

    @Test
    public void codeSentToThePhoneSetsANewPassword() {
        registeredPatient(CARD, PHONE);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.et_login_name, PHONE);
        activity.findViewById(R.id.image_user2).performClick();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_yanzhengma, server.code(PHONE));
        type(activity, R.id.et_login_pass, "654321");
        activity.findViewById(R.id.tv_login).performClick();
        idleUntil(activity::isFinishing);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("登录成功", login("654321"));
        // "123456" is the password a registered patient logs in with in LoginTest, so it must now
        // be rejected.
        assertEquals("密码错误", login("123456"));
    }

    @Test
    public void emptyPhoneIsRefused() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        activity.findViewById(R.id.image_user2).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Lets any queued work run before checking, so a request sent late would still show up in
        // `server.codes`.
        settle();
        assertTrue(server.codes.isEmpty());
    }
}
