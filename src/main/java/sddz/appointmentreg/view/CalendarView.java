/*
 * Keeps the shown month as its first day at midnight. dayDate clones that value for each day, so
 * every date it builds is a midnight. onDraw and dateAt share one grid of 7 columns and 7 rows and
 * the same offset(), so a touched cell maps back to the day drawn there. A touch records the day
 * under DOWN and MOVE; on UP over a day it selects that day, redraws and reports all three dates.
 */
package sddz.appointmentreg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month grid: a row of weekday names (Sunday first) over six week rows. Days before today are
 * grey, today is blue, and the chosen day is a blue disc. Dates handed out are at midnight.
 */
public class CalendarView extends View {
    /**
     * Column labels, with index 0 as Sunday to match offset().
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * One header row plus six week rows; six are enough, since a 31-day month starting on Saturday
     * fills cells 6 to 36.
     */
    private static final int ROWS = 7;

    /**
     * First day of the month shown, at midnight.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Formats the month as a four-digit year, a dash and a two-digit month.
     */
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * selected is drawn as the disc; downDate and moveDate are the days under the current
     * gesture's DOWN and latest MOVE.
     */
    private Date selected;
    private Date downDate;
    private Date moveDate;
    private OnItemClickListener onItemClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        toFirstDay(new Date());
    }

    /**
     * A tap picks one day; picking a range is not offered, as the app always passes false.
     */
    public void setSelectMore(boolean selectMore) {
    }

    /**
     * Shows the month of date and marks date as chosen.
     */
    public void setCalendarData(Date date) {
        toFirstDay(date);
        selected = date;
        invalidate();
    }

    /**
     * The month shown, as "yyyy-MM".
     */
    public String getYearAndmonth() {
        return monthFormat.format(month.getTime());
    }

    public String clickLeftMonth() {
        // Because month always holds day 1, adding months never clamps to a shorter month's end,
        // and January minus one moves to December of the year before.
        month.add(Calendar.MONTH, -1);
        invalidate();
        return getYearAndmonth();
    }

    public String clickRightMonth() {
        month.add(Calendar.MONTH, 1);
        invalidate();
        return getYearAndmonth();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void toFirstDay(Date date) {
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        toMidnight(month);
    }

    private Date dayDate(int day) {
        Calendar c = (Calendar) month.clone();
        // Working on a clone leaves month unchanged.
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }

    /**
     * Column of day 1: 0 for Sunday.
     */
    private int offset() {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a month starting on Wednesday (4)
        // gives 3.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height is 6/7 of the width, limited by the parent's spec: 700 px wide gives 600 px tall,
        // so cells are 100 px wide and about 85.7 px high.
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        paint.setTextSize(cellH * 0.4f);
        // ascent is negative and descent positive, so this shift puts the middle of the glyphs on
        // the cell centre instead of the baseline.
        float textDy = -(paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.parseColor("#999999"));
        for (int col = 0; col < 7; col++) {
            canvas.drawText(WEEK[col], cellW * (col + 0.5f), cellH * 0.5f + textDy, paint);
        }
        Calendar now = Calendar.getInstance();
        toMidnight(now);
        // Today's midnight in milliseconds, compared with each day's midnight to pick its colour.
        long today = now.getTimeInMillis();
        int offset = offset();
        int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= maxDay; day++) {
            // Cell number counted from the first week row. With offset 3, day 10 is index 12:
            // column 5, week row 1, centred at 2.5 cell heights, since the header row's centre is
            // at 0.5.
            int index = offset + day - 1;
            float cx = cellW * (index % 7 + 0.5f);
            float cy = cellH * (index / 7 + 1.5f);
            Date date = dayDate(day);
            // The selected day's colour wins over today and past days; its number is drawn white
            // on the disc.
            if (date.equals(selected)) {
                paint.setColor(Color.parseColor("#2C8CF0"));
                // 0.42 of the cell's smaller side keeps the disc inside its cell.
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.42f, paint);
                paint.setColor(Color.WHITE);
            } else if (date.getTime() == today) {
                paint.setColor(Color.parseColor("#2C8CF0"));
            } else if (date.getTime() < today) {
                paint.setColor(Color.parseColor("#BBBBBB"));
            } else {
                paint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy + textDy, paint);
        }
    }

    private static void toMidnight(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The day under a point, or null over the weekday row or an empty cell.
     */
    private Date dateAt(float x, float y) {
        // Before layout the cell size is 0, and the divisions below would give no usable cell.
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int col = (int) (x / (getWidth() / 7f));
        // Subtracting 1 skips the header row, so a point in the header gives -1.
        int row = (int) (y / (getHeight() / (float) ROWS)) - 1;
        // The sign checks are needed because the int cast turns -0.5 into 0, which would be taken
        // as the first column or row.
        if (x < 0 || y < 0 || col > 6 || row < 0 || row > 5) {
            return null;
        }
        // The inverse of onDraw's index: day = index - offset + 1, so cells before day 1 or past
        // the month's end fall outside the range.
        int day = row * 7 + col - offset() + 1;
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        return dayDate(day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Date date = dateAt(event.getX(), event.getY());
        switch (event.getAction()) {
            // Returning true on DOWN keeps this view receiving the rest of the gesture, even when
            // DOWN lands off any day.
            case MotionEvent.ACTION_DOWN:
                downDate = date;
                moveDate = date;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (date != null && downDate != null) {
                    // Only moves over a day cell count, so moveDate holds the last day the finger
                    // crossed.
                    moveDate = date;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Both DOWN and UP must be over days; the day under UP, not the one under DOWN,
                // becomes the selected day.
                if (date != null && downDate != null) {
                    selected = date;
                    invalidate();
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(downDate, moveDate, date);
                    }
                }
                // Clearing downDate ends the gesture, so an UP with no DOWN before it reports
                // nothing.
                downDate = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture selects nothing.
                downDate = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemClickListener {
        void OnItemClick(Date downDate, Date moveDate, Date upDate);
    }
}
