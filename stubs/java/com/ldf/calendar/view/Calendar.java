// Stand-in for SuperCalendar (com.ldf.calendar), not served: one page of the MonthPager, a 7 x 6 grid of day
// cells (copies of the adapter's day renderer) for a month, or a single row for a week.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

import java.util.ArrayList;
import java.util.Map;

public class Calendar extends ViewGroup {

    private final ArrayList<DayView> cells = new ArrayList<>();
    private CalendarDate seedDate, first;

    public Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the grid with copies of renderer; a tapped cell is passed to adapter.select. */
    public void setDayRenderer(IDayRenderer renderer, CalendarViewAdapter adapter) {
        removeAllViews();
        cells.clear();
        for (int i = 0; i < 42; i++) {
            DayView cell = (DayView) renderer.copy();
            cell.setOnClickListener(v -> adapter.select(this, cell.getDay().getDate()));
            cells.add(cell);
            addView(cell);
        }
    }

    /** Shows the month of seed (week: the week that starts at seed), in rows from Monday. */
    public void showDate(CalendarDate seed, boolean week, CalendarDate selected, Map<String, String> marks) {
        seedDate = seed;
        CalendarDate from = week ? seed : new CalendarDate(seed.getYear(), seed.getMonth(), 1);
        int dow = from.getDayOfWeek();
        first = from.modifyDay(-((dow + 5) % 7));
        for (int i = 0; i < cells.size(); i++) {
            CalendarDate d = first.modifyDay(i);
            Day.State state = d.equals(selected) ? Day.State.SELECT
                    : week || d.getMonth() == seed.getMonth() ? Day.State.CURRENT_MONTH : Day.State.OTHER_MONTH;
            cells.get(i).setVisibility(week && i >= 7 ? INVISIBLE : VISIBLE);
            cells.get(i).setDay(new Day(d, state, marks.get(d.toString())));
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public CalendarDate getFirstDateOfRow(int row) {
        return first.modifyDay(row * 7);
    }

    /** The row of the selected day, else the row of the seed day. */
    public int getRowIndex() {
        int seedRow = 0;
        for (int i = 0; i < cells.size(); i++) {
            Day day = cells.get(i).getDay();
            if (day.getState() == Day.State.SELECT) return i / 7;
            if (day.getDate().equals(seedDate)) seedRow = i / 7;
        }
        return seedRow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (DayView cell : cells) {
            cell.measure(MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / 6, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = (r - l) / 7, h = (b - t) / 6;
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).layout(i % 7 * w, i / 7 * h, i % 7 * w + w, i / 7 * h + h);
        }
    }
}
