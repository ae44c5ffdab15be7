/*
 * Tests screens that are only reached by intents built here: the expert order screen, the common
 * order day list and the pay screen. The expert screen lists doctors for the office in the "data"
 * extra. Without a "state" extra, a doctor tap opens a schedule fragment. With it, a time window
 * opens directly. Every order path ends by starting GuaHaoPayActivity with an RbhRegistration
 * extra, which paidRegistration reads back to check doctor, office, patient and time. The pay
 * tests first add a family member on the server so the picker has a second person to choose.
 */
package sddz.appointmentreg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.CommonOrderActivity;
import sddz.appointmentreg.activity.ExpertOrderActivity;
import sddz.appointmentreg.activity.GuaHaoPayActivity;
import sddz.appointmentreg.booking.BookingTest;
import sddz.appointmentreg.mode.KeShiMode;
import sddz.appointmentreg.mode.RbhRegistration;
import sddz.appointmentreg.utils.DateUtils;

/** Screens no other screen starts: the host starts them with the extras they read. */
public class HostStartedTest extends ServerTestCase {
    /**
     * Shared application, used for building intents and for reading started activities and popups
     * from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the row of a list showing this text, as the list's item click. */
    private static void tapRow(ListView list, String text) {
        View row = findText(list, text);
        assertNotNull("no row shows " + text, row);
        int position = list.getPositionForView(row);
        // getChildAt counts only on-screen rows, so the first visible position is subtracted. For
        // example, position 3 with first visible 1 gives child 2. The position itself is passed as
        // the item id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        // Runs the work the click posted to the main looper, so the next screen or popup exists
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the 预约 button of a day row and picks a half-day in the time window; returns the row's date. */
    private String pickDay(View screen, int day, String halfDay) {
        ListView days = (ListView) screen.findViewById(R.id.common_order_list);
        // The day list must hold exactly 7 rows. day is a child index, so it must be a row that is
        // currently laid out.
        assertEquals(7, days.getAdapter().getCount());
        View row = days.getChildAt(day);
        tap(row.findViewById(R.id.item_button));
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        assertNotNull(findText(window.getContentView(), "选择时间"));
        // The half-day is picked before 确定, and 确定 closes the window. The row's date is returned
        // so callers can expect "date  half-day" with two spaces.
        tapText(window.getContentView(), halfDay);
        tapText(window.getContentView(), "确定");
        assertFalse(window.isShowing());
        return ((TextView) row.findViewById(R.id.item_date)).getText().toString();
    }

    private RbhRegistration paidRegistration() {
        // Consumes the next started activity and requires it to be the pay screen, so each order
        // test can read only one completed order.
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(GuaHaoPayActivity.class.getName(), pay.getComponent().getClassName());
        return (RbhRegistration) pay.getSerializableExtra("registration");
    }

    private static Intent expert(String officeId, Integer state) {
        KeShiMode office = new KeShiMode();
        office.setID(officeId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertOrderActivity.class).putExtra("data", office);
        // A null state leaves the "state" extra out entirely, which leads to the schedule path.
        // With state 1, the test expects the time window path.
        return state == null ? intent : intent.putExtra("state", state);
    }

    /**
     * A registration with doctor, office and patient names already set, used where a screen
     * receives it instead of building it.
     */
    private static RbhRegistration registration() {
        RbhRegistration registration = new RbhRegistration();
        registration.setDOCTOR_NAME("刘洋");
        registration.setOFFICE_NAME("外科");
        registration.setPATIENTS_NAME("张三");
        return registration;
    }

    @Test
    public void expertOrderBooksADoctorsDayAndHalfDayForPayment() {
        loggedInPatient("11010519491231002X", "13800138000");
        ExpertOrderActivity activity = Robolectric.buildActivity(ExpertOrderActivity.class, expert("02", null)).setup().get();
        ListView doctors = (ListView) activity.findViewById(R.id.common_order_list);
        // Office "02" lists two doctors once the server answers.
        idleUntil(() -> doctors.getAdapter().getCount() == 2);
        // Doctor entry 3 of the server data is the one tapped, so its name must be one of the two
        // rows.
        JSONObject second = server.data.getJSONArray("doctors").getJSONObject(3);
        assertNotNull(findText(doctors, "张伟"));
        tapRow(doctors, second.getString("doctorName"));

        View schedule = activity.findViewById(R.id.title_text).getRootView();
        assertNotNull(findText(schedule, "医生排班表"));
        // The schedule is the first fragment the activity added. Day row 1 is booked for the
        // afternoon.
        String day = pickDay(activity.getSupportFragmentManager().getFragments().get(0).getView(), 1, "下午");
        RbhRegistration registration = paidRegistration();
        assertEquals("刘洋", registration.getDOCTOR_NAME());
        assertEquals("外科", registration.getOFFICE_NAME());
        assertEquals("张三", registration.getPATIENTS_NAME());
        // CLINICAL_TIME is the row's date, two spaces, then the half-day.
        assertEquals(day + "  下午", registration.getCLINICAL_TIME());
    }

    @Test
    public void expertOrderWithStateOffersTheTimeWindow() {
        ExpertOrderActivity activity = Robolectric.buildActivity(ExpertOrderActivity.class, expert("01", 1)).setup().get();
        ListView doctors = (ListView) activity.findViewById(R.id.common_order_list);
        idleUntil(() -> doctors.getAdapter().getCount() == 2);
        tapRow(doctors, "李秀英");
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        assertTrue(window.isShowing());
        for (String item : new String[]{"选择时间", "上午", "下午", "全天"}) {
            assertNotNull(item, findText(window.getContentView(), item));
        }
        // With a state, a doctor tap shows the time window and adds no schedule fragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        tapText(window.getContentView(), "全天");
        tapText(window.getContentView(), "确定");
        RbhRegistration registration = paidRegistration();
        assertEquals("李秀英", registration.getDOCTOR_NAME());
        // This path books today and stores "date  全天" in REGISTRATION_TIME rather than
        // CLINICAL_TIME.
        assertEquals(DateUtils.formatDateYYYY_MM_DD(new Date()) + "  全天", registration.getREGISTRATION_TIME());
    }

    @Test
    public void commonOrderPicksDayAndTimeForPayment() {
        // The screen reads its registration from the "registration" extra, so the doctor name on
        // the pay screen comes from registration().
        Intent intent = new Intent(app, CommonOrderActivity.class).putExtra("registration", registration());
        CommonOrderActivity activity = Robolectric.buildActivity(CommonOrderActivity.class, intent).setup().get();
        assertEquals("选择预约时间", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // Day row 2 is booked for the whole day.
        String day = pickDay(activity.findViewById(R.id.common_order_list).getRootView(), 2, "全天");
        RbhRegistration registration = paidRegistration();
        assertEquals("刘洋", registration.getDOCTOR_NAME());
        assertEquals(day + "  全天", registration.getREGISTRATION_TIME());
    }

    /** The pay screen of a patient with a card and one family member, 李四, on the server. */
    private GuaHaoPayActivity pay() {
        // A fresh patient with a card gets one family member on the server before the pay screen
        // loads its family list.
        post("family/addFamily", "{\"patientsId\":\"" + BookingTest.patientWithCard().getString("patientid")
                + "\",\"familyName\":\"李四\",\"familyIdNumber\":\"370102199001011234\",\"familyRelation\":\"父亲\"}");
        Intent intent = new Intent(app, GuaHaoPayActivity.class).putExtra("registration", registration());
        return Robolectric.buildActivity(GuaHaoPayActivity.class, intent).setup().get();
    }

    private static void assertPaying() {
        // The cast fails unless the latest dialog is the ProgressDialog shown while the booking is
        // sent.
        ProgressDialog paying = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(paying.isShowing());
        assertNotNull(findText(paying.getWindow().getDecorView(), "挂号中..."));
    }

    @Test
    public void payScreenShowsPatientFamilyPickAndRefusesUnopenedMethods() {
        GuaHaoPayActivity activity = pay();
        assertEquals("支付挂号费", ((TextView) activity.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        settle(); // the family list arrives
        tap(activity.findViewById(R.id.choose_person));
        PopupWindow family = shadowOf(app).getLatestPopupWindow();
        assertTrue(family.isShowing());
        assertNotNull(findText(family.getContentView(), "选择家人"));
        // The picker lists the patient alongside the family member, so switching back to the
        // patient stays possible.
        assertNotNull(findText(family.getContentView(), "张三"));
        tapText(family.getContentView(), "李四");
        tapText(family.getContentView(), "确定");
        assertFalse(family.isShowing());
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // Social-insurance card payment is refused by toast alone.
        tap(activity.findViewById(R.id.rb_shebaoka));
        tap(activity.findViewById(R.id.bt_pay));
        assertEquals("暂无开通此支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAsksForThePasswordThenPays() {
        GuaHaoPayActivity activity = pay();
        tap(activity.findViewById(R.id.rb_alipay));
        tap(activity.findViewById(R.id.bt_pay));
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        tapText(confirm.getContentView(), "立即付款");
        assertFalse(confirm.isShowing());

        PopupWindow password = shadowOf(app).getLatestPopupWindow();
        assertTrue(password.isShowing());
        ((EditText) password.getContentView().findViewById(R.id.tv_password)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(password.isShowing());
        assertPaying();
    }

    @Test
    public void weixinTakesThePasswordInItsDialogThenPays() {
        GuaHaoPayActivity activity = pay();
        tap(activity.findViewById(R.id.rb_weixinpay));
        tap(activity.findViewById(R.id.bt_pay));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input_password)).setText("654321");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertPaying();
    }
}
