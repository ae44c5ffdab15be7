package com.zhy.autolayout;

/*
 * Stand-in for com.zhy.autolayout's AutoLinearLayout (not served by the registries): the app's
 * layouts use it as a view tag and its code casts found views to it. It lays out as a plain
 * LinearLayout; only the inflation constructors are offered.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The library's version rescales its children's px sizes to the screen; this stub leaves them
 * unscaled.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
