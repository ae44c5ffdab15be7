package com.bigkoo.pickerview;

/*
 * Stand-in for com.bigkoo.pickerview's TimePickerView (not served by the registries): a dialog
 * with the platform DatePicker. Confirming hands the chosen day to OnTimeSelectListener.onTimeSelect(Date, View);
 * the view is null, as show() takes none. Offered, as the app calls them:
 *   new TimePickerView.Builder(Context, OnTimeSelectListener)
 *       .setType(boolean[])      - the app asks for year, month and day only, all this shows
 *       .setSubCalSize(int sp)   - text size of the confirm/cancel buttons
 *       .setContentSize(int sp)  - text size of the line showing the chosen day
 *       .build()
 *   void setDate(Calendar)       - the day the picker opens on (default: today)
 *   void show()
 */

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int subCalSize = 17;
        private int contentSize = 18;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        Context context = builder.context;
        final Calendar picked = (Calendar) calendar.clone();
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        final TextView summary = new TextView(context);
        summary.setGravity(Gravity.CENTER);
        summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        summary.setPadding(padding, padding, padding, padding);
        content.addView(summary);
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        summary.setText(format.format(picked.getTime()));

        DatePicker datePicker = new DatePicker(context);
        datePicker.init(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH),
                picked.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        picked.set(year, month, day);
                        summary.setText(format.format(picked.getTime()));
                    }
                });
        content.addView(datePicker);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(scrollView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.setTimeInMillis(picked.getTimeInMillis());
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(picked.getTime(), null);
                        }
                    }
                })
                .create();
        dialog.show();
        setButtonSize(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        setButtonSize(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    private void setButtonSize(Button button) {
        if (button != null) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
    }
}
