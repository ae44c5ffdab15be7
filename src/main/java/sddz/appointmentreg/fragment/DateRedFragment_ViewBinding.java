/*
 * Connects DateRedFragment's view fields to the inflated layout and later disconnects them. The
 * constructor looks up six views by id and assigns each to the matching field, and
 * findRequiredViewAsType fails with an exception if a view is missing or of another type. unbind
 * sets those fields and its own target to null, so a second call throws IllegalStateException.
 */
package sddz.appointmentreg.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sddz.appointmentreg.R;
import sddz.appointmentreg.view.CalendarView;
import sddz.appointmentreg.view.MyListView;

public class DateRedFragment_ViewBinding<T extends DateRedFragment> implements Unbinder {
  protected T target;

  /**
   * The field name strings only feed the error message when a lookup fails.
   */
  public DateRedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.doctorLv = Utils.findRequiredViewAsType(source, R.id.doctor_lv, "field 'doctorLv'", MyListView.class);
    target.calendarCenter = Utils.findRequiredViewAsType(source, R.id.calendarCenter, "field 'calendarCenter'", TextView.class);
    target.calendarLeft = Utils.findRequiredViewAsType(source, R.id.calendarLeft, "field 'calendarLeft'", ImageButton.class);
    target.calendarRight = Utils.findRequiredViewAsType(source, R.id.calendarRight, "field 'calendarRight'", ImageButton.class);
    target.layoutCalendar = Utils.findRequiredViewAsType(source, R.id.layout_calendar, "field 'layoutCalendar'", RelativeLayout.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.doctorLv = null;
    target.calendarCenter = null;
    target.calendarLeft = null;
    target.calendarRight = null;
    target.layoutCalendar = null;
    target.calendar = null;

    this.target = null;
  }
}
