// Stand-in for SuperCalendar (com.ldf.calendar), not served: told when a day is tapped.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    /** The tapped day lies offset months away from the page's month (-1 previous, 1 next). */
    void onSelectOtherMonth(int offset);
}
