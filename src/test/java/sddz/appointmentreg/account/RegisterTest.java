/*
 * Tests the registration screen. `fill` types the form, optionally requests an SMS code and ticks
 * the checkbox. The main test starts registration from LoginActivity, submits the code read from
 * `server.code`, checks the stored patient, and passes the result back so the login field gets the
 * ID number. The other tests refuse a wrong code and an ID number that fails the screen's check;
 * the latter is refused before any request is sent.
 */
package sddz.appointmentreg.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.RegisterActivity;

public class RegisterTest extends ServerTestCase {
    private static final String CARD = "11010519491231002X";
    private static final String PHONE = "13800138000";

    /** Fills the form as a user does, asking for the SMS code when askCode is set. */
    private static RegisterActivity fill(Intent intent, String card, boolean askCode) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(activity, R.id.et_register_id, card);
        type(activity, R.id.et_register_email, "王五");
        type(activity, R.id.et_register_phone, PHONE);
        type(activity, R.id.et_login_passs, "abc123");
        if (askCode) {
            activity.findViewById(R.id.image_user2).performClick();
            idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        }
        // performClick toggles the box, so `fill` must run once per fresh screen for it to end up
        // ticked.
        activity.findViewById(R.id.checkbox).performClick();
        return activity;
    }

    @Test
    public void registersWithTheSmsCodeAndHandsTheIdNumberToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_regist).performClick();
        // Taken as started-for-result so that the same intent can route the register result back
        // through receiveResult.
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = fill(started, CARD, true);
        assertEquals("60s后可重发", ((TextView) register.findViewById(R.id.image_user2)).getText().toString());
        type(register, R.id.et_register_code, server.code(PHONE));
        register.findViewById(R.id.tv_register).performClick();
        idleUntil(register::isFinishing);

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JSONObject patient = server.patient(CARD);
        assertEquals("王五", patient.getString("patientName"));
        assertEquals(PHONE, patient.getString("patientTel"));
        assertEquals("abc123", patient.getString("patientPw"));
        // The result intent carries the ID number, which login puts into its name field.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals(CARD, ((EditText) login.findViewById(R.id.et_login_name)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        RegisterActivity register = fill(null, CARD, true);
        String code = server.code(PHONE);
        // Always sends a code that differs from the real one: if the real code is 111111 the test
        // sends 222222, otherwise 111111.
        type(register, R.id.et_register_code, code.equals("111111") ? "222222" : "111111");
        register.findViewById(R.id.tv_register).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.patient(CARD));
    }

    @Test
    public void idNumberThatFailsTheCheckIsRefusedBeforeAnyRequest() {
        // No code is requested (askCode false), so an empty `server.codes` below shows that
        // nothing at all was sent.
        RegisterActivity register = fill(null, "110105194913310021", false);
        type(register, R.id.et_register_code, "123456");
        register.findViewById(R.id.tv_register).performClick();
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        // Lets queued work run first, so a request sent despite the refusal would be caught.
        settle();
        assertTrue(server.patients.isEmpty() && server.codes.isEmpty());
    }
}
