package com.lcodecore.tkrefreshlayout.header.progresslayout;

/*
 * Stand-in for com.lcodecore.tkrefreshlayout's ProgressLayout header (not served by the
 * registries): a spinning progress indicator that TwinklingRefreshLayout shows above its content
 * while it is pulled or refreshing.
 *   ProgressLayout(Context), ProgressLayout(Context, AttributeSet)
 *   void setColorSchemeResources(int... colorResIds) - the spinner takes the first colour
 */

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * The library's ProgressLayout passes every given colour to its material spinner, which cycles
     * through them; this stub tints its plain ProgressBar with the first colour only.
     */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds == null || colorResIds.length == 0) return;
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(getContext(), colorResIds[0]),
                    PorterDuff.Mode.SRC_IN);
            progressBar.setIndeterminateDrawable(drawable);
        }
    }
}
