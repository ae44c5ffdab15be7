/*
 * Call setContainer, the colour setter and one addItem per tab, then build. addItem fills four
 * lists kept at the same length, so index i of each describes tab i. build creates the views from
 * those lists and a fragment array of the same size. select then tracks the current index and
 * creates or shows fragments through one transaction per tap.
 */
package sddz.appointmentreg.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: each tab is an icon over its title. Tapping a tab shows its fragment in the
 * container and hides the one shown before; each fragment is created once, through its public
 * no-arg constructor, on its first showing. build() lays the tabs out and selects the first.
 */
public class BottomBar extends LinearLayout {
    /**
     * The id of the view fragments are added to; it must be set before build, because build
     * selects tab 0 at once.
     */
    private int containerId;
    /**
     * Both title colours stay 0, which is transparent, until setTitleBeforeAndAfterColor is
     * called.
     */
    private int titleBeforeColor;
    private int titleAfterColor;
    /**
     * These four lists are parallel: addItem appends to each, so their indexes always match.
     */
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> beforeIcons = new ArrayList<>();
    private final List<Integer> afterIcons = new ArrayList<>();
    /**
     * Filled by build in tab order, so select can restyle tab i through index i.
     */
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    /**
     * A null slot means that tab's fragment has not been created yet; build replaces the whole
     * array.
     */
    private Fragment[] fragments;
    /**
     * -1 means no tab is selected, so the equality check in select never skips the first
     * selection.
     */
    private int current = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    /**
     * Colours as "#rrggbb": the title of an unselected tab, then of the selected one.
     */
    public BottomBar setTitleBeforeAndAfterColor(String beforeColor, String afterColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        this.titleBeforeColor = Color.parseColor(beforeColor);
        this.titleAfterColor = Color.parseColor(afterColor);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int beforeIconRes, int afterIconRes) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        beforeIcons.add(beforeIconRes);
        afterIcons.add(afterIconRes);
        return this;
    }

    public void build() {
        removeAllViews();
        iconViews.clear();
        titleViews.clear();
        fragments = new Fragment[fragmentClasses.size()];
        // 24 dp in pixels: at density 2 this is 48 px, and the padding above and below the tab
        // becomes 48 / 6 = 8 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < fragmentClasses.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, iconSize / 6, 0, iconSize / 6);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            };
            // The title and icon answer too, so a click on either of them switches the tab.
            tab.setOnClickListener(listener);
            icon.setOnClickListener(listener);
            title.setOnClickListener(listener);
            // A width of 0 with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            titleViews.add(title);
        }
        // Resetting first makes select(0) act even if tab 0 was selected before the rebuild.
        current = -1;
        select(0);
    }

    private void select(int index) {
        // Tapping the selected tab does nothing and commits no transaction.
        if (index == current) {
            return;
        }
        // The bar's context must be a FragmentActivity; any other context makes this cast throw.
        FragmentTransaction transaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the old fragment's view and state for when its tab is
        // shown again.
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            try {
                // newInstance needs a public no-arg constructor; failure is rethrown unchecked,
                // naming the class.
                fragments[index] = fragmentClasses.get(index).newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + fragmentClasses.get(index).getName(), e);
            }
            transaction.add(containerId, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commit schedules the transaction on the main thread rather than running it here.
        transaction.commit();
        current = index;
        // Every tab is restyled, so exactly one shows its after icon and colour.
        for (int i = 0; i < iconViews.size(); i++) {
            iconViews.get(i).setImageResource(i == index ? afterIcons.get(i) : beforeIcons.get(i));
            titleViews.get(i).setTextColor(i == index ? titleAfterColor : titleBeforeColor);
        }
    }
}
