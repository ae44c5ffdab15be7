/*
 * Home tab tests. They cover the banner and news counts, news and tip rows opening
 * NewsDetailActivity, the guide popup storing the hospital's name and level, and tiles that start
 * login or the feature screens depending on the login state. openRow turns a visible text into an
 * item click on the ListView holding it. Started screens are read back from the application shadow
 * and built from their intents.
 */
package sddz.appointmentreg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sddz.appointmentreg.R;
import sddz.appointmentreg.ServerTestCase;
import sddz.appointmentreg.activity.LoginActivity;
import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.activity.MyCardActivity;
import sddz.appointmentreg.activity.NewsDetailActivity;
import sddz.appointmentreg.activity.RegistrationRecordActivity;
import sddz.appointmentreg.utils.SpfUtils;

public class HomeTest extends ServerTestCase {

    /**
     * Builds MainActivity through create, start and resume, and returns it.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the list row showing this text and opens the detail screen it starts. */
    private static NewsDetailActivity openRow(View root, String text) {
        TextView row = findText(root, text);
        assertNotNull("no row shows " + text, row);
        View parent = row;
        // Climbs from the TextView to the direct child of the ListView, because performItemClick
        // needs the row view. The text must sit inside a ListView row.
        while (!(parent.getParent() instanceof ListView)) {
            parent = (View) parent.getParent();
        }
        ListView list = (ListView) parent.getParent();
        // getPositionForView accepts any descendant of a row and returns its adapter position.
        int position = list.getPositionForView(row);
        list.performItemClick(parent, position, list.getItemIdAtPosition(position));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
    }

    /** Taps a bound view; ButterKnife takes one tap per looper pass. */
    private static String nextStarted() {
        // Consumes the next recorded activity start and returns its class name, or null when
        // nothing was started since the last read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void bannerNewsAndTipsShowAndOpenTheirDetail() {
        MainActivity activity = home();
        // The banner's first child is taken as its ViewPager. Its adapter count is the number of
        // banner pages.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        ListView news = (ListView) activity.findViewById(R.id.news_listView);
        // Waits until both the banner and the news list hold three items, which means both
        // requests have been answered.
        idleUntil(() -> banner.getAdapter().getCount() == 3 && news.getAdapter().getCount() == 3);

        NewsDetailActivity detail = openRow(news, "儿科门诊周末照常开诊");
        assertEquals("儿科门诊周末照常开诊", ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
        // The tapped title belongs to news entry 1 of the server data, and the detail must show
        // that entry's content word for word.
        assertEquals(server.data.getJSONArray("news").getJSONObject(1).getString("content"),
                ((TextView) detail.findViewById(R.id.news_detail_content)).getText().toString());

        View tips = activity.findViewById(R.id.viewpager);
        assertNotNull(findText(activity.findViewById(R.id.card_list_tab), "健康小贴士"));
        detail = openRow(tips, "【挑准时间吃水果】");
        assertEquals("【挑准时间吃水果】", ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
    }

    @Test
    public void guideTileShowsTheGuideAndStoresTheHospital() {
        MainActivity activity = home();
        tapText(activity.findViewById(R.id.rl_yyzn), "预约指南");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        // Opening the guide also stores the hospital's name and level in SpfUtils.
        assertEquals("康宁市人民医院", SpfUtils.getGonggao(activity).getHospitalName());
        assertEquals("三级甲等", SpfUtils.getGonggao(activity).getHospitalLevel());
        WebView page = (WebView) guide.getContentView().findViewById(R.id.wb_pop);
        assertEquals(server.data.getJSONObject("hospital").getString("appGuide"),
                shadowOf(page).getLastLoadDataWithBaseURL().data);

        guide.getContentView().findViewById(R.id.tv_register).performClick();
        assertFalse(guide.isShowing());
        // Closing the guide must put the window alpha back to exactly 1.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void tilesOpenRecordsAndCardsOrAskToLogIn() {
        MainActivity activity = home();
        tap(activity.findViewById(R.id.rl_ghjl));
        // Before login, the records tile starts the login screen. The recharge tile only shows its
        // toast.
        assertEquals(LoginActivity.class.getName(), nextStarted());
        tap(activity.findViewById(R.id.rl_czjf));
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());

        // The same activity instance routes differently after login, so the login state is read at
        // tap time, not when the screen is built.
        loggedInPatient("11010519491231002X", "13800138000");
        tap(activity.findViewById(R.id.rl_ghjl));
        assertEquals(RegistrationRecordActivity.class.getName(), nextStarted());
        tap(activity.findViewById(R.id.rl_kgl));
        assertEquals(MyCardActivity.class.getName(), nextStarted());
    }
}
