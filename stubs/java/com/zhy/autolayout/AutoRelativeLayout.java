package com.zhy.autolayout;

/*
 * Stand-in for com.zhy.autolayout's AutoRelativeLayout (not served by the registries): the app's
 * layouts use it as a view tag and its code casts found views to it. It lays out as a plain
 * RelativeLayout; only the inflation constructors are offered.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The library's version rescales its children's px sizes to the screen; this stub leaves them
 * unscaled.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
