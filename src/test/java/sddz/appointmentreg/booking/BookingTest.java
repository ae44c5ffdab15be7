/*
 * Robolectric tests of the booking flow against the hospital data held by the shared `server`. The
 * helpers pick the day's doctor, prepare a logged-in patient with a bound card, take intents off
 * the shared started-activity queue, and tap list rows, calendar cells and dialog buttons. The
 * main test books for a family member through both the by-doctor and by-date paths, through to the
 * confirmation dialog, the server's registration record and the reduced slot count. The other
 * tests refuse a past day, a full slot, and a patient who is not logged in or has no card.
 */
package sddz.appointmentreg.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import hospital.HospitalServer;
import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.AffirmOrderActivity;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.MakeRegActivity;
import sddz.appointmentreg.activity.MyCardActivity;
import sddz.appointmentreg.activity.RegistrationRecordActivity;
import sddz.appointmentreg.activity.YuyueguahaodetailActivity;
import sddz.appointmentreg.mode.KeShiMode;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.SpfUtils;
import sddz.appointmentreg.view.CalendarView;

public class BookingTest extends ServerTestCase {
    static final String CARD = "11010519491231002X";
    /**
     * ISO yyyy-MM-dd, the same form the screens pass as the "time" extra; fixed once when the
     * class loads.
     */
    static final String TODAY = LocalDate.now().toString();

    /** 内科's doctor on a day (the data's first two doctors): one works odd ISO weekdays, the other even ones. */
    static String doctorOn(LocalDate day, String key) {
        // ISO weekdays run from Monday=1 to Sunday=7, so Wednesday (3) and Sunday (7) both pick
        // index 0 and Tuesday (2) picks index 1.
        return server.data.getJSONArray("doctors").getJSONObject(day.getDayOfWeek().getValue() % 2 == 1 ? 0 : 1).getString(key);
    }

    /** A logged-in patient whose first card gave the hospital's patient id. */
    public static JSONObject patientWithCard() {
        loggedInPatient(CARD, "13800138000");
        post("login/cardAdd", "{\"patientCard\":\"" + CARD + "\",\"healthCard\":\"H0001\"}");
        JSONObject p = server.patient(CARD);
        // Copies the server's record, now holding the patient id that cardAdd produced, into the
        // stored user through a JSON round trip, so the app sees the id.
        SpfUtils.setUserData(RuntimeEnvironment.getApplication(), JSON.parseObject(p.toJSONString(), UserStatusBean.DataBean.class));
        return p;
    }

    static Intent next() {
        // Consumes the head of the started-activity queue and returns null when nothing was
        // started, which aFullSlotIsRefused relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarts(Class<? extends Activity> type, Intent intent) {
        assertNotNull("nothing started, " + type.getSimpleName() + " expected", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** Taps the list row that shows this text. */
    static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                // Child indexes count from the first visible row, so the offset turns them into
                // the adapter position used for the click and the item id.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                // Idles so work posted by the click handler, such as starting a screen, is done
                // before callers read `next()`.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the newest dialog is not a support AlertDialog or is no longer showing, so
        // idleUntil can wait for a fresh one.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so whatever the positive button starts has happened before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MakeRegActivity makeReg() {
        KeShiMode office = new KeShiMode();
        office.setID("01");
        office.setOFFICE_NAME("内科");
        return Robolectric.buildActivity(MakeRegActivity.class, new Intent().putExtra("state", -1).putExtra("data", office)).setup().get();
    }

    private static YuyueguahaodetailActivity slots(Intent intent) {
        YuyueguahaodetailActivity activity = Robolectric.buildActivity(YuyueguahaodetailActivity.class, intent).setup().get();
        // The slot screen counts as loaded once its 08:00-09:00 row appears.
        idleUntil(() -> findText(activity.findViewById(R.id.mylist), "08:00-09:00") != null);
        return activity;
    }

    private static Intent todaysSlots() {
        return new Intent().putExtra("doctorid", doctorOn(LocalDate.now(), "doctorId")).putExtra("time", TODAY);
    }

    /** Taps a day on the calendar with a finger, paging to its month first. */
    private static void tapDay(View root, LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        // `m` is the number of months from this month to the target; each pass taps right if m is
        // positive or left if negative, and steps m toward zero. Tomorrow in the next month gives
        // m=1 and one right tap.
        for (long m = ChronoUnit.MONTHS.between(LocalDate.now().withDayOfMonth(1), first); m != 0; m -= Long.signum(m)) {
            root.findViewById(m > 0 ? R.id.calendarRight : R.id.calendarLeft).performClick();
        }
        CalendarView calendar = root.findViewById(R.id.calendar);
        // The weekday % 7 puts Sunday in column 0, so the grid starts on Sunday. For a month that
        // starts on a Wednesday (3), day 10 gives 3+9=12, which is row 1, column 5.
        int cell = first.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        // The height is split into seven rows; adding 1.5 skips one row above the dates and
        // centres the tap. Cell 12 lands at height/7*2.5 and width/7*5.5.
        float y = calendar.getHeight() / 7f * (cell / 7 + 1.5f);
        // A down and an up at the same point, 10 ms apart, make the calendar see a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookForAFamilyMemberByDoctorOrByDate() {
        JSONObject owner = patientWithCard();
        post("family/addFamily", "{\"patientsId\":\"" + owner.getString("patientid") + "\",\"familyName\":\"李四\",\"familyIdNumber\":"
                + "\"370102199001011234\",\"familyPhone\":\"13900139000\",\"familyRelation\":\"父亲\"}"); // no gender given
        LocalDate tomorrow = LocalDate.now().plusDays(1);

        MakeRegActivity reg = makeReg();
        ListView doctors = reg.findViewById(R.id.doctor_lv);
        idleUntil(() -> findText(doctors, doctorOn(LocalDate.now(), "doctorName")) != null);
        tapRow(doctors, doctorOn(LocalDate.now(), "doctorName"));
        Intent byDoctor = next();
        assertStarts(YuyueguahaodetailActivity.class, byDoctor);
        // The by-doctor path always books today.
        assertEquals(TODAY, byDoctor.getStringExtra("time"));

        tapText(reg.getWindow().getDecorView(), "按日期预约");
        View dates = reg.findViewById(R.id.fragment_container);
        idleUntil(() -> findText(dates, doctorOn(LocalDate.now(), "doctorName")) != null);
        tapDay(dates, tomorrow);
        idleUntil(() -> findText(dates, doctorOn(tomorrow, "doctorName")) != null);
        tapRow(dates.findViewById(R.id.doctor_lv), doctorOn(tomorrow, "doctorName"));
        Intent byDate = next();
        assertStarts(YuyueguahaodetailActivity.class, byDate);
        assertEquals(tomorrow.toString(), byDate.getStringExtra("time"));
        assertEquals(doctorOn(tomorrow, "doctorId"), byDate.getStringExtra("doctorid"));

        YuyueguahaodetailActivity slots = slots(byDate);
        View root = slots.getWindow().getDecorView();
        tapText(root, "医生简介");
        assertNotNull(findText(root, doctorOn(tomorrow, "doctorSpecialty")));
        tapText(root, "号源");
        tapRow(slots.findViewById(R.id.mylist), "08:00-09:00");
        Intent order = next();
        assertStarts(AffirmOrderActivity.class, order);

        AffirmOrderActivity affirm = Robolectric.buildActivity(AffirmOrderActivity.class, order).setup().get();
        settle(); // the family list arrives
        affirm.findViewById(R.id.iv_switch).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleUntil(() -> findText(popup, "李四") != null);
        tapText(popup, "李四");
        tapText(popup, "确定");
        assertEquals("就诊人：李四", ((TextView) affirm.findViewById(R.id.tv_jiuzhenren)).getText().toString());
        ((EditText) affirm.findViewById(R.id.et_zhengzhuang)).setText("头痛");
        affirm.findViewById(R.id.tv_register).performClick();
        idleUntil(() -> latestAlert() != null);
        // The dialog text is built from the booked date and slot.
        assertEquals("挂号成功，请在" + tomorrow + "日08:00-09:00前到自助机进行缴费取号", message(latestAlert()));
        JSONObject r = server.registrations.get(0);
        assertEquals("李四", r.getString("PATIENTS_NAME"));
        assertEquals("370102199001011234", r.getString("APP_PATIENT_ID"));
        assertEquals(owner.getString("patientid"), r.getString("PATIENT_ID"));
        assertEquals("头痛", r.getString("TELL"));
        // One booking takes one place from that slot, leaving 4, which the reopened slot list must
        // also show.
        assertEquals(4, server.remaining(doctorOn(tomorrow, "doctorId"), tomorrow.toString(), "08:00-09:00"));
        confirm(latestAlert());
        assertStarts(RegistrationRecordActivity.class, next());

        // A fresh slot screen built from the same intent refetches counts from the server.
        assertNotNull(findText(slots(byDate).findViewById(R.id.mylist), "剩余4"));
    }

    @Test
    public void aPastDayIsRefused() {
        MakeRegActivity reg = makeReg();
        tapText(reg.getWindow().getDecorView(), "按日期预约");
        View dates = reg.findViewById(R.id.fragment_container);
        idleUntil(() -> findText(dates, doctorOn(LocalDate.now(), "doctorName")) != null);
        // If today is the first of the month, tapDay pages back one month first.
        tapDay(dates, LocalDate.now().minusDays(1));
        assertEquals("日期必须大于当前日期", ShadowToast.getTextOfLatestToast());
        settle();
        // After the refusal, today's doctor list is still shown and still books today.
        assertNotNull(findText(dates, doctorOn(LocalDate.now(), "doctorName")));
        tapRow(dates.findViewById(R.id.doctor_lv), doctorOn(LocalDate.now(), "doctorName"));
        assertEquals(TODAY, next().getStringExtra("time"));
    }

    @Test
    public void aFullSlotIsRefused() {
        patientWithCard();
        synchronized (server) {
            // Changed under the server's lock, since the server reads slotCounts while answering
            // requests; today's 16:00-17:00 slot gets 0 places.
            server.slotCounts.put(HospitalServer.slotKey(doctorOn(LocalDate.now(), "doctorId"), TODAY, "16:00-17:00"), 0);
        }
        YuyueguahaodetailActivity slots = slots(todaysSlots());
        assertNotNull(findText(slots.findViewById(R.id.mylist), "剩余0"));
        tapRow(slots.findViewById(R.id.mylist), "16:00-17:00");
        assertEquals("无号源", ShadowToast.getTextOfLatestToast());
        // A full slot starts no screen.
        assertNull(next());
    }

    @Test
    public void aSlotAsksToLogInOrToBindACard() {
        YuyueguahaodetailActivity slots = slots(todaysSlots());
        tapRow(slots.findViewById(R.id.mylist), "08:00-09:00");
        assertEquals("还未登录，请先登录", message(latestAlert()));
        confirm(latestAlert());
        assertStarts(LoginActivity.class, next());

        loggedInPatient(CARD, "13800138000"); // no card yet: no patient id
        slots = slots(todaysSlots());
        tapRow(slots.findViewById(R.id.mylist), "08:00-09:00");
        assertEquals("请到我的卡包页面点击右上角加号，绑定社保卡或者健康卡", message(latestAlert()));
        confirm(latestAlert());
        assertStarts(MyCardActivity.class, next());
        // Neither refused attempt reached the server's registrations.
        assertEquals(0, server.registrations.size());
    }
}
