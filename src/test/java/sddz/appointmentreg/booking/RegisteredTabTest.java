/*
 * Checks the appointment tab of the main screen: the hospital name, level and count header, the
 * department list, the introduction web page, and how the tabs drive the pager. A department tap
 * must start the booking screen with that department. A second test destroys the activity while
 * the tab's requests are held unanswered, then lets the answers arrive.
 */
package sddz.appointmentreg.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.activity.MakeRegActivity;
import sddz.appointmentreg.mode.KeShiMode;
import sddz.appointmentreg.utils.SpfUtils;

public class RegisteredTabTest extends ServerTestCase {
    @Test
    public void tabShowsHospitalCountDepartmentsAndIntroduction() {
        // One registration in state "0" is added while holding the server's lock. The count header
        // is then expected to read 1.
        synchronized (server) {
            server.registrations.add(new com.alibaba.fastjson.JSONObject().fluentPut("REGISTRATION_STATE", "0"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Nothing tapped on 首页: loading it stores the hospital's name and level.
        idleUntil(() -> "康宁市人民医院".equals(SpfUtils.getGonggao(activity).getHospitalName()));
        tapText(activity.findViewById(R.id.bottom_bar), "预约");
        idleUntil(() -> findText(root, "内科") != null
                && "1".equals(((TextView) root.findViewById(R.id.hospital_detail_count)).getText().toString()));
        assertEquals("康宁市人民医院", ((TextView) root.findViewById(R.id.hospital_detail_name)).getText().toString());
        assertEquals("三级甲等", ((TextView) root.findViewById(R.id.hospital_detail_level)).getText().toString());

        View tabs = root.findViewById(R.id.hospital_detail_tab);
        ViewPager pager = root.findViewById(R.id.hospital_detail_viewPager);
        tapText(tabs, "医院简介");
        // The 医院简介 tab selects pager page 1, and 预约挂号 selects page 0.
        assertEquals(1, pager.getCurrentItem());
        WebView intro = root.findViewById(R.id.tv_hospital_content);
        idleUntil(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("始建于1952年"));

        tapText(tabs, "预约挂号");
        assertEquals(0, pager.getCurrentItem());
        BookingTest.tapRow(root.findViewById(R.id.main_listView), "外科");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeRegActivity.class.getName(), next.getComponent().getClassName());
        // The 外科 row hands MakeRegActivity a KeShiMode under the "data" extra, and its ID must be
        // "02".
        assertEquals("02", ((KeShiMode) next.getSerializableExtra("data")).getID());
    }

    @Test
    public void leavingBeforeTheTabsAnswersArrive() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> "康宁市人民医院".equals(SpfUtils.getGonggao(main.get()).getHospitalName()));
        settle();
        ListView departments;
        // Holding the server's lock keeps the count, department and introduction requests
        // unanswered until the activity has been destroyed. The answers only arrive after this
        // block exits.
        synchronized (server) { // the count, departments and introduction are asked for, not yet answered
            tapText(main.get().findViewById(R.id.bottom_bar), "预约");
            settle();
            departments = main.get().findViewById(R.id.main_listView);
            main.pause().stop().destroy();
        }
        // Passes if the late answers still fill the adapter of the destroyed screen without
        // throwing. settle then runs any remaining callbacks.
        idleUntil(() -> departments.getAdapter().getCount() > 0);
        settle();
    }
}
