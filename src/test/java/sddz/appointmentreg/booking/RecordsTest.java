/*
 * Exercises the registration-record screen against the test server. Bookings are made by posting
 * to the add endpoint. The record list is opened, refreshed with a simulated finger drag, and
 * cancellations go through the confirm dialog. Both tests book the same doctor two days ahead, so
 * the day and doctor are computed once and shared. Results are checked in the server's
 * registrations list and slot counts.
 */
package sddz.appointmentreg.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static sddz.appointmentreg.booking.BookingTest.confirm;
import static sddz.appointmentreg.booking.BookingTest.latestAlert;
import static sddz.appointmentreg.booking.BookingTest.message;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.RegistrationRecordActivity;

public class RecordsTest extends ServerTestCase {
    /**
     * DAY and DOCTOR are computed when the class loads, from the same date two days ahead. This
     * keeps every booking on a day the chosen doctor works.
     */
    private static final String DAY = LocalDate.now().plusDays(2).toString();
    private static final String DOCTOR = BookingTest.doctorOn(LocalDate.now().plusDays(2), "doctorId");

    private static String book(JSONObject patient, String aTime) {
        post("registrationRecord/add", new JSONObject().fluentPut("patientId", patient.getString("patientid"))
                .fluentPut("patientCard", BookingTest.CARD).fluentPut("doctorId", DOCTOR).fluentPut("clinicalTime", DAY)
                .fluentPut("aTime", aTime).fluentPut("patientsName", "张三").toJSONString());
        // The new ID is read from the last entry of server.registrations, so this relies on the
        // add request appending the booking at the end.
        return server.registrations.get(server.registrations.size() - 1).getString("ID");
    }

    private static View records() {
        View root = Robolectric.buildActivity(RegistrationRecordActivity.class).setup().get().findViewById(R.id.rv_record);
        // The 08:00-09:00 row is the sign that the list has loaded, so records() must only be
        // called after a booking in that slot exists.
        idleUntil(() -> findText(root, DAY + " 08:00-09:00") != null);
        return root;
    }

    /** Pulls the refresh layout down with a finger. */
    private static void pullDown(View layout) {
        float x = layout.getWidth() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger moves 40 pixels and then drags on to 600, and is lifted at 600. Event times i
        // * 20 space the four events 0, 20, 40 and 60 ms apart.
        float[] ys = {20, 60, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], x, ys[i], 0));
        }
    }

    @Test
    public void listRefreshAndCancel() {
        JSONObject patient = BookingTest.patientWithCard();
        String id = book(patient, "08:00-09:00");
        View list = records();
        assertNotNull(findText(list, "挂号人：张三"));
        assertNotNull(findText(list, "未确认"));
        assertNotNull(findText(list, "症状：未填写")); // booked with no symptom

        book(patient, "14:00-15:00");
        // The refresh layout is the list's parent. Pulling it is the only way the second booking
        // reaches the list that is already open.
        pullDown((View) list.getParent());
        idleUntil(() -> findText(list, DAY + " 14:00-15:00") != null);

        tapText(list, "取消预约"); // the newest, 14:00
        assertEquals("是否取消预约", message(latestAlert()));
        confirm(latestAlert());
        idleUntil(() -> findText(list, "已取消预约") != null);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the 14:00 booking, now in state "2", and its slot count reads 5. Index 0
        // keeps state "0" and its original ID, showing that only the tapped booking changed.
        assertEquals("2", server.registrations.get(1).getString("REGISTRATION_STATE"));
        assertEquals(5, server.remaining(DOCTOR, DAY, "14:00-15:00"));
        assertEquals("0", server.registrations.get(0).getString("REGISTRATION_STATE"));
        assertEquals(id, server.registrations.get(0).getString("ID"));
    }

    @Test
    public void cancellingTwiceIsRefusedByTheServer() {
        String id = book(BookingTest.patientWithCard(), "08:00-09:00");
        View list = records();
        // The booking is cancelled on the server while the list still offers cancelling it, so the
        // app's own cancel meets an already cancelled booking.
        post("registrationRecord/delete", "{\"registrationId\":\"" + id + "\"}"); // cancelled elsewhere meanwhile
        tapText(list, "取消预约");
        confirm(latestAlert());
        idleUntil(() -> "该预约不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The slot count stays 5 after the refused second cancel, so the slot was not given back
        // twice.
        assertEquals(5, server.remaining(DOCTOR, DAY, "08:00-09:00"));
    }
}
