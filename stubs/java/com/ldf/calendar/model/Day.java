// Stand-in for SuperCalendar (com.ldf.calendar), not served: what one cell shows.
package com.ldf.calendar.model;

public class Day {

    public enum State {
        CURRENT_MONTH, OTHER_MONTH, SELECT
    }

    private final CalendarDate date;
    private final State state;
    private final String mark;

    public Day(CalendarDate date, State state, String mark) {
        this.date = date;
        this.state = state;
        this.mark = mark;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    /** The value setMarkData gave this date, or null. */
    public String getMark() {
        return mark;
    }
}
