// Stand-in for SuperCalendar (com.ldf.calendar), not served: the MonthPager's pages. Page basePosition shows
// base; each page further on is a month (or in week mode a week) later. Three pages live at a time, in
// getPagers() at position % 3. A tapped day becomes the selected one and goes to OnSelectDateListener.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final Context context;
    private final OnSelectDateListener onSelectDateListener;
    private IDayRenderer dayRenderer;
    private final ArrayList<Calendar> pagers = new ArrayList<>(Arrays.asList(new Calendar[3]));
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    private CalendarDate base = new CalendarDate(), selected = base;
    private int basePosition = MonthPager.CURRENT_DAY_INDEX, currentPosition = basePosition;
    private HashMap<String, String> markData = new HashMap<>();
    private OnCalendarTypeChanged onCalendarTypeChanged;

    /**
     * The weekArrayType argument is ignored: pages in this stub always start their rows on Monday,
     * whereas the library's adapter uses this value to choose the first day of the week.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        this.context = context;
        this.onSelectDateListener = onSelectDateListener;
        this.dayRenderer = dayRenderer;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar page = new Calendar(context, null);
        page.setDayRenderer(dayRenderer, this);
        page.setTag(position);
        pagers.set(position % 3, page);
        show(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Every page is rebuilt on notifyDataSetChanged (e.g. after setCustomDayRenderer). */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    private void show(Calendar page) {
        int offset = (Integer) page.getTag() - basePosition;
        boolean week = calendarType == CalendarAttr.CalendarType.WEEK;
        page.showDate(week ? base.modifyDay(7 * offset) : base.modifyMonth(offset), week, selected, markData);
    }

    private void refresh() {
        for (Calendar page : pagers) {
            if (page != null) show(page);
        }
    }

    /** A day tapped on page. */
    public void select(Calendar page, CalendarDate date) {
        selected = date;
        refresh();
        onSelectDateListener.onSelectDate(date);
        CalendarDate seed = page.getSeedDate();
        int offset = (date.getYear() - seed.getYear()) * 12 + date.getMonth() - seed.getMonth();
        if (calendarType == CalendarAttr.CalendarType.MONTH && offset != 0) {
            onSelectDateListener.onSelectOtherMonth(offset);
        }
    }

    /** Selects date and shows it on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        selected = date;
        base = date;
        basePosition = currentPosition;
        refresh();
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public void switchToMonth() {
        Calendar page = pagers.get(currentPosition % 3);
        switchTo(CalendarAttr.CalendarType.MONTH, page == null ? selected : page.getSeedDate());
    }

    /** Shows, page by page, weeks, starting with row rowIndex of the current month page. */
    public void switchToWeek(int rowIndex) {
        Calendar page = pagers.get(currentPosition % 3);
        switchTo(CalendarAttr.CalendarType.WEEK, page == null ? selected : page.getFirstDateOfRow(rowIndex));
    }

    private void switchTo(CalendarAttr.CalendarType type, CalendarDate date) {
        calendarType = type;
        base = date;
        basePosition = currentPosition;
        refresh();
        if (onCalendarTypeChanged != null) onCalendarTypeChanged.onCalendarTypeChanged(type);
    }

    public void setCustomDayRenderer(IDayRenderer dayRenderer) {
        this.dayRenderer = dayRenderer;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChanged = listener;
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    /** Marks keyed by date in y-M-d form; each cell shows its own. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
        refresh();
    }
}
