// Stand-in for SuperCalendar (com.ldf.calendar), not served: the calendar's display options.
package com.ldf.calendar.component;

public class CalendarAttr {

    /** A whole month per page, or one week per page. */
    public enum CalendarType {
        WEEK, MONTH
    }

    /** The day each week row starts with (the app starts weeks on Monday). */
    public enum WeekArrayType {
        Monday
    }
}
