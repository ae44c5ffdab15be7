package sddz.appointmentreg;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import sddz.appointmentreg.activity.MainActivity;
import sddz.appointmentreg.fragment.HomeFragment;
import sddz.appointmentreg.fragment.MyFragment;
import sddz.appointmentreg.fragment.RegisteredFragment;

public class MainActivityTest extends ServerTestCase {
    @Test
    public void tabsShowTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = activity.findViewById(R.id.bottom_bar);
        tapText(bar, "首页");
        assertShown(activity, HomeFragment.class);
        tapText(bar, "预约");
        assertShown(activity, RegisteredFragment.class);
        tapText(bar, "我的");
        assertShown(activity, MyFragment.class);
        tapText(bar, "首页");
        assertShown(activity, HomeFragment.class);
    }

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
