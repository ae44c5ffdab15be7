package sddz.appointmentreg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.fragment.HomeFragment;
import sddz.appointmentreg.fragment.MyFragment;
import sddz.appointmentreg.fragment.RegisteredFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        // A closed loopback port: the app's requests fail fast and never leave this machine.
        System.setProperty("api.baseurl", "http://127.0.0.1:9/");
        System.setProperty("api.baseurlimage", "http://127.0.0.1:9/");
    }

    @Test
    public void tabsShowTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = activity.findViewById(R.id.bottom_bar);
        tap(bar, "首页");
        assertShown(activity, HomeFragment.class);
        tap(bar, "预约");
        assertShown(activity, RegisteredFragment.class);
        tap(bar, "我的");
        assertShown(activity, MyFragment.class);
        tap(bar, "首页");
        assertShown(activity, HomeFragment.class);
    }

    private static void tap(View bar, String title) {
        TextView label = findText(bar, title);
        assertNotNull("no tab " + title, label);
        ((View) label.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) {
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                shown = fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null;
            } else if (fragment.getId() == R.id.fl_container) {
                assertFalse(type.getSimpleName() + " shown beside " + fragment, !fragment.isHidden());
            }
        }
        assertTrue(type.getSimpleName() + " not shown", shown);
    }
}
