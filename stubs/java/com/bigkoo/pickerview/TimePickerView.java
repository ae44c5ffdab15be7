package com.bigkoo.pickerview;

/*
 * Stand-in for com.bigkoo.pickerview's TimePickerView (not served by the registries): a dialog
 * with the platform DatePicker (and a TimePicker when hours or minutes are asked for; seconds are
 * always 0). Confirming hands the chosen moment to OnTimeSelectListener.onTimeSelect(Date, View);
 * the view is null, as show() takes none. Offered, as the app calls them:
 *   new TimePickerView.Builder(Context, OnTimeSelectListener)
 *       .setType(boolean[] {year, month, day, hours, minutes, seconds})
 *       .setSubCalSize(int sp)   - text size of the confirm/cancel buttons
 *       .setContentSize(int sp)  - text size of the line showing the chosen moment
 *       .build()
 *   void setDate(Calendar)       - the moment the picker opens on (default: now)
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
import android.widget.TimePicker;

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
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private int subCalSize = 17;
        private int contentSize = 18;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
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
    private final boolean showDate;
    private final boolean showTime;
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        boolean[] type = builder.type;
        showDate = type[0] || type[1] || type[2];
        showTime = type[3] || type[4];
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
        final SimpleDateFormat format = new SimpleDateFormat(summaryPattern(), Locale.getDefault());
        summary.setText(format.format(picked.getTime()));

        if (showDate) {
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
        }
        if (showTime) {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(picked.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(picked.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hour, int minute) {
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                    picked.set(Calendar.MINUTE, minute);
                    summary.setText(format.format(picked.getTime()));
                }
            });
            content.addView(timePicker);
        }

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

    private String summaryPattern() {
        StringBuilder pattern = new StringBuilder();
        if (showDate) pattern.append("yyyy-MM-dd");
        if (showTime) pattern.append(pattern.length() > 0 ? " " : "").append("HH:mm");
        return pattern.length() > 0 ? pattern.toString() : "yyyy-MM-dd";
    }

    private void setButtonSize(Button button) {
        if (button != null) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
    }
}
