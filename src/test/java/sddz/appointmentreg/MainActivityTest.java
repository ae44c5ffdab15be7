/*
 * Two Robolectric tests drive MainActivity against the local server. The first taps each
 * bottom-bar title and checks that only that tab's fragment is visible in the container. The
 * second waits for the update dialog and checks its text. It then checks the notice popup's link
 * and its two buttons, and finally the double back press that exits. Waiting, finding views by
 * text, tapping and catching System.exit come from ServerTestCase.
 */
package sddz.appointmentreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.activity.WebActivity;
import sddz.appointmentreg.fragment.HomeFragment;
import sddz.appointmentreg.fragment.MyFragment;
import sddz.appointmentreg.fragment.RegisteredFragment;

public class MainActivityTest extends ServerTestCase {
    @Test
    public void tabsShowTheirFragments() {
        // setup runs create, start and resume, so the bar is built and tab 0 is already selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = activity.findViewById(R.id.bottom_bar);
        tapText(bar, "首页");
        assertShown(activity, HomeFragment.class);
        tapText(bar, "预约");
        assertShown(activity, RegisteredFragment.class);
        tapText(bar, "我的");
        assertShown(activity, MyFragment.class);
        // Returning to the first tab exercises showing an already created fragment rather than
        // adding a new one.
        tapText(bar, "首页");
        assertShown(activity, HomeFragment.class);
    }

    @Test
    public void newUserGetsTheNoticeAndTheUpdateAndLeavesByBackTwice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check is an HTTP call, so the test waits until a dialog with the new-version
        // title is showing.
        idleUntil(() -> updateDialog() != null);
        // The dialog's message must be the content text the server returned.
        assertNotNull(findText(updateDialog().getWindow().getDecorView(), "1. 新增挂号记录下拉刷新\n2. 修复已知问题"));
        // Advances the main looper's clock by one second so delayed posts run before the notice is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.anquanxuzhi.isShowing());
        View notice = activity.anquanxuzhi.getContentView();

        TextView text = notice.findViewById(R.id.tv_xieyi);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals(WebActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The blocked exit leaves the notice showing, so 同意 can still be found and tapped next.
        assertTrue("拒绝 ends the app", triesToExit(() -> tapText(notice, "拒绝")));
        tapText(notice, "同意");
        assertFalse(activity.anquanxuzhi.isShowing());
        // After agreeing, the window's alpha must be back to exactly 1.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast; the second one asks to exit.
        assertFalse(triesToExit(() -> activity.dispatchKeyEvent(back)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue("back twice exits", triesToExit(() -> activity.dispatchKeyEvent(back)));
    }

    /**
     * ShadowDialog lists every dialog shown so far, so only one still showing with the version
     * title counts.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "发现新版本 V1.1") != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Passes when a fragment of this type is added, visible and has a view, and every other
     * fragment in fl_container is hidden; fragments with another id are ignored.
     */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                shown = fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null;
            } else if (fragment.getId() == R.id.fl_container) {
                assertTrue(type.getSimpleName() + " shown beside " + fragment, fragment.isHidden());
            }
        }
        assertTrue(type.getSimpleName() + " not shown", shown);
    }
}
