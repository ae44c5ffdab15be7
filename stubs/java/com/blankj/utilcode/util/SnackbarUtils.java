package com.blankj.utilcode.util;

/*
 * Stand-in for com.blankj.utilcode's SnackbarUtils (not served by the registries): a fluent
 * builder over the support library's Snackbar, with the calls the app makes:
 *   static SnackbarUtils with(View)
 *   SnackbarUtils setMessage(CharSequence)
 *   SnackbarUtils setAction(CharSequence, View.OnClickListener)
 *   SnackbarUtils setDuration(int)   - Snackbar's LENGTH_* values (-2 stays until dismissed)
 *   void show()
 *   static void dismiss()            - hides the last snackbar shown
 */

import android.support.design.widget.Snackbar;
import android.view.View;

import java.lang.ref.WeakReference;

public final class SnackbarUtils {

    private static WeakReference<Snackbar> sLastSnackbar;

    private final View view;
    private CharSequence message = "";
    private CharSequence actionText;
    private View.OnClickListener actionListener;
    private int duration = Snackbar.LENGTH_SHORT;

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, View.OnClickListener listener) {
        this.actionText = text;
        this.actionListener = listener;
        return this;
    }

    public SnackbarUtils setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (actionText != null && actionText.length() > 0) {
            snackbar.setAction(actionText, actionListener);
        }
        snackbar.show();
        sLastSnackbar = new WeakReference<>(snackbar);
    }

    public static void dismiss() {
        Snackbar snackbar = sLastSnackbar == null ? null : sLastSnackbar.get();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        sLastSnackbar = null;
    }
}
