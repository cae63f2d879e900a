// Stand-in for SuperCalendar (com.ldf.calendar), not served: draws one day cell. Implemented by view.DayView,
// which the calendar lays out as the cell itself.
package com.ldf.calendar.interf;

public interface IDayRenderer {

    /** Shows the cell's current day (date, state, mark). */
    void refreshContent();

    /** A new renderer of the same kind, one per cell. */
    IDayRenderer copy();
}
