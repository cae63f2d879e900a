/*
 * Shows a calendar with the signed-in user's project tasks for one day, and opens the matching
 * follow-up screen when a task or the add button is tapped. Every list load first requests the
 * user's background information to store the department id. It then asks the projectTasks endpoint
 * for the selected date and fills one of two lists: rvInfoList with InformationTaskAdapter when
 * projectNameType is "17", otherwise list with ExampleAdapter. Tapping a day rebuilds selectDate
 * in zero-padded form and repeats that chain, while paging months only moves currentDate and the
 * headers. The projectType field starts from the intent and is replaced by each task response; it
 * decides where item taps and the add button lead.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ExampleAdapter;
import com.example.doctorhousekeeper.adapter.InformationTaskAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.ClockTaskDetailsBean;
import com.example.doctorhousekeeper.bean.ProfessionalBackgroudBean;
import com.example.doctorhousekeeper.bean.ProjectTaskListBean;
import com.example.doctorhousekeeper.bean.VerifyUserSignAllContractBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DateFormatUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.view.CustomDayView;
import com.example.doctorhousekeeper.view.ThemeDayView;
import com.google.gson.Gson;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskListActivity extends BaseActivity {

    @BindView(R.id.tv_no_data_message)
    TextView tvNoDataMessage;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.rv_info_list)
    RecyclerView rvInfoList;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_add_schedule)
    ImageView ivAddSchedule;
    private String startTime;
    private String dateTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.show_year_view)
    TextView showYearView;
    @BindView(R.id.show_month_view)
    TextView showMonthView;
    @BindView(R.id.last_month)
    TextView lastMonth;
    @BindView(R.id.rl_last_month)
    RelativeLayout rlLastMonth;
    @BindView(R.id.next_month)
    TextView nextMonth;
    @BindView(R.id.rl_next_month)
    RelativeLayout rlNextMonth;
    @BindView(R.id.back_today_button)
    TextView backTodayButton;
    @BindView(R.id.choose_date_view)
    RelativeLayout chooseDateView;
    @BindView(R.id.theme_switch)
    TextView themeSwitch;
    @BindView(R.id.scroll_switch)
    TextView scrollSwitch;
    @BindView(R.id.calendar_view)
    MonthPager calendarView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Date behind the year and month headers. initCurrentDate sets it to today, a page change sets
     * it to that page's seed date, and a tapped day sets it to that day; only the tapped-day path
     * turns it into a request.
     */
    private CalendarDate currentDate;
    /**
     * Lets onWindowFocusChanged reset the pager to today only on the first focus gain, not each
     * time the window regains focus.
     */
    private boolean initiated = false;
    /**
     * Replaced by the adapter's pager list on each page change; pages are looked up by position
     * modulo its size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    /**
     * Assigned by initListener and passed to the CalendarViewAdapter constructor, so it has to
     * exist before the adapter is built.
     */
    private OnSelectDateListener onSelectDateListener;

    /**
     * Sent as projectId. getProjectTasks substitutes a fallback when it is empty, while
     * getInformationList sends it as it is.
     */
    private String projectId;
    /**
     * Starts as the intent extra, then each successful task-list response overwrites it. Item taps
     * and the add button compare it with "28" and "29" at the moment of the click.
     */
    private String projectType;
    private String departId;
    /**
     * Compared only with "3": that value picks the fallback project id "5" in getProjectTasks and
     * sends the add button straight to ClockFunctionActivity.
     */
    private String isFirst;
    /**
     * Sent as the projectType request parameter of both task requests, or 0 when it is empty.
     */
    private String projectIdentification;
    private String projectName;
    private InformationTaskAdapter informationTaskAdapter;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Date string sent as the date parameter. It starts as today in initView and onResume, and
     * refreshClickDate rewrites it for a tapped day.
     */
    private String selectDate;
    /**
     * Set by the add button and never cleared in this class, so every resume after that rebuilds
     * the calendar and reloads today.
     */
    private boolean isRefresh = false;
    private String projectNameType;
    private String projectTitle;

    @Override
    public void initView() {
        setStatusBar();
        projectName = getIntent().getStringExtra("projectName");
        projectNameType = getIntent().getStringExtra("projectNameType");
        projectTitle = getIntent().getStringExtra("projectTitle");
        projectType = getIntent().getStringExtra("projectType");
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvInfoList.setLayoutManager(manager);
        // With no projectName the screen is titled as a clock-in record. The same emptiness test
        // later picks the empty-list message in setProjectTaskList.
        if (TextUtils.isEmpty(projectName)){
            tvTitle.setText("打卡记录");
        }else {
            tvTitle.setText(projectName);
        }
        // The first load always uses today's date until the user taps a day.
        selectDate = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        isFirst = getIntent().getStringExtra("isFirst");
        projectIdentification = getIntent().getStringExtra("projectIdentification");
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        projectId = getIntent().getStringExtra("projectId");
        // Gives the month pager a fixed height of 270 dp converted to pixels. The scroll toggle
        // later uses this height to scroll by a full month.
        calendarView.setViewHeight(Utils.dpi2px(this, 270));
        // Header text needs currentDate, and initCalendarView creates calendarAdapter, which the
        // toolbar handlers read when they are clicked.
        initCurrentDate();
        initCalendarView();
        initToolbarClickListener();
    }

    @Override
    public void initData() {
        // Starts the load chain for the date initView stored, going through the department lookup
        // first.
        getProfessionalBackgroundInformation(selectDate);
    }

    //获取用户的部门id
    private void getProfessionalBackgroundInformation(final String selectDate) {
        // The department id is fetched again on every call, so each date change refreshes departId
        // before the list request uses it. The selected date is only passed through to the next
        // request.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getProfessionalBackgroundInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    // A parse failure, or a missing code or data field, throws inside the try. It
                    // is only printed, so the screen keeps its previous list and shows no toast.
                    ProfessionalBackgroudBean bean = (new Gson()).fromJson(response.body(), ProfessionalBackgroudBean.class);
                    if (bean.getCode().equals("0")) {
                        departId = bean.getData().getSignDept();
                        //如果是项目类型的话就走信息收集列表
                        if (!TextUtils.isEmpty(projectNameType)){
                            // Only "17" takes the information-list path and also swaps the title
                            // to projectTitle. Any other value, or no value, loads project tasks
                            // with the department id just stored.
                            if ("17".equals(projectNameType)){
                                getInformationList(selectDate);
                                tvTitle.setText(projectTitle);
                            }else {
                                getProjectTasks(selectDate, departId);
                            }
                        }else {
                            getProjectTasks(selectDate, departId);
                        }
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }


    private void getInformationList(String date){

        // Without a date no request is sent; the user gets a toast asking them to choose one.
        if (TextUtils.isEmpty(date)) {
            RxToast.showToast("请选择项目时间");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("date", date);
        params.put("projectId", projectId);
        if (TextUtils.isEmpty(projectIdentification)) {
            params.put("projectType", 0);
        } else {
            params.put("projectType", projectIdentification);
        }
        // Uses the department id stored by the background lookup that triggered this call.
        params.put("deptId", departId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "信息收集列表params==" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectTasks", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    ProjectTaskListBean bean = new Gson().fromJson(response.body(), ProjectTaskListBean.class);

                    if (bean.getCode().equals("0")) {

                        // The server's projectType replaces the intent value. This changes which
                        // screen a later item tap or add-button press opens.
                        projectType = bean.getData().getProjectType();
                        List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> informationList = bean.getData().getProjectTasksVoList();
                        setInformationList(informationList);
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {

                RxToast.showToast(getString(R.string.scoket_error));

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }


    private void setInformationList(final List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> informationList) {
        // A null or empty list shows the llTwo empty block and hides both lists.
        if (informationList == null || informationList.size() <= 0) {
            llTwo.setVisibility(View.VISIBLE);
            rvInfoList.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            return;
        }
        // Only rvInfoList stays visible, so the scroll toggle acts on this list alone.
        llTwo.setVisibility(View.GONE);
        rvInfoList.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        // A new adapter is built on each load instead of updating the old one. The click listener
        // below is attached to this new adapter.
        informationTaskAdapter = new InformationTaskAdapter(this, informationList);
        rvInfoList.setAdapter(informationTaskAdapter);
        informationTaskAdapter.notifyDataSetChanged();

        informationTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built from, captured as final, so
                // the task id matches the tapped row.
                String taskId = informationList.get(position).getTaskId();
                //不良反应项目
                if ("28".equals(projectType)){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isJumpList", true);
                    bundle.putString("taskId", taskId);
                    bundle.putString("projectId", projectId);
                    RxActivityTool.skipActivity(TaskListActivity.this,AdverseReactionsActivity.class,bundle);

                }else if ("29".equals(projectType)){ //信息收集项目
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isJumpList", true);
                    bundle.putString("taskId", taskId);
                    bundle.putString("projectId", projectId);
                    RxActivityTool.skipActivity(TaskListActivity.this, InformationAcquisitionActivity.class,bundle);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the add button, a return to this screen resets the headers and calendar to today
        // and reloads tasks for today. The second initCurrentDate rewrites headers the new pager
        // may have changed while setting up.
        if (isRefresh) {
            initCurrentDate();
            initCalendarView();
            initCurrentDate();//新日历翻页时标题已变，重新显示今天
            selectDate = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
            getProfessionalBackgroundInformation(selectDate);
        }

    }

    /**
     * 项目任务列表
     *
     * @param date 项目时间 格式：YYYY-MM-DD
     */
    private void getProjectTasks(String date, String deptId) {

        // Same empty-date guard as getInformationList: a toast and no request.
        if (TextUtils.isEmpty(date)) {
            RxToast.showToast("请选择项目时间");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("date", date);
        // With no projectId from the intent, the request falls back to "5" when isFirst is "3" and
        // to "0" otherwise.
        if (TextUtils.isEmpty(projectId)) {
            if ("3".equals(isFirst)) {
                params.put("projectId", "5");
            } else {
                params.put("projectId", "0");
            }

        } else {
            params.put("projectId", projectId);
        }
        if (TextUtils.isEmpty(projectIdentification)) {
            params.put("projectType", "0");
        } else {
            params.put("projectType", projectIdentification);
        }

        params.put("deptId", deptId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params+任务列表参数+=====" + params);

        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectTasks", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    ProjectTaskListBean bean = new Gson().fromJson(response.body(), ProjectTaskListBean.class);

                    if (bean.getCode().equals("0")) {
                        // As in getInformationList, the response's projectType overwrites the
                        // field that later routes taps and the add button.
                        projectType = bean.getData().getProjectType();
                        List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> projectTaskList = bean.getData().getProjectTasksVoList();
                        setProjectTaskList(projectTaskList);
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }

    private void setProjectTaskList(List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> projectTaskList) {
        // A non-empty list shows list and hides the other views. The adapter is rebuilt on each
        // load with a fresh child-click listener.
        if (projectTaskList != null && projectTaskList.size() > 0) {
            llTwo.setVisibility(View.GONE);
            rvInfoList.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            ExampleAdapter adapter = new ExampleAdapter(this, projectTaskList);
            list.setAdapter(adapter);
            adapter.setItemChildClickListener(new ExampleAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(ProjectTaskListBean.DataBean.ProjectTasksVoListBean projectTasksVoListBean, int childPosition) {

                    String taskSubmitType = projectTasksVoListBean.getTaskSubmitType();
                    // taskSubmitType "0" and "1" both open TaskExecutionDetailsActivity and pass
                    // the type along so that screen can tell them apart. "3" fetches details
                    // first, and any other value is ignored.
                    if ("0".equals(taskSubmitType)) {
                        //跳转到任务执行详情
                        String taskId = projectTasksVoListBean.getTaskId();
                        Bundle bundle = new Bundle();
                        bundle.putString("taskId", taskId);
                        bundle.putString("taskSubmitType",taskSubmitType);
                        RxActivityTool.skipActivity(TaskListActivity.this, TaskExecutionDetailsActivity.class,bundle);

                    } else if ("3".equals(taskSubmitType)) {
                        //查看详情
                        String taskId = projectTasksVoListBean.getTaskId();
                        getTaskDetails(taskId);

                    } else if ("1".equals(taskSubmitType)) {
                        //跳转到任务执行详情
                        String taskId = projectTasksVoListBean.getTaskId();
                        Bundle bundle = new Bundle();
                        bundle.putString("taskId", taskId);
                        bundle.putString("taskSubmitType",taskSubmitType);
                        RxActivityTool.skipActivity(TaskListActivity.this, TaskExecutionDetailsActivity.class,bundle);
                    }

                }
            });
        } else {
            // The empty message follows the same projectName test as the title: clock-in wording
            // without a project name, task wording with one.
            if (TextUtils.isEmpty(projectName)){
                tvNoDataMessage.setText("还没有打卡信息,快去添加吧");
            }else {
                tvNoDataMessage.setText("还没有相关任务,快去添加吧");
            }

            llTwo.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);

        }

    }


    /**
     * 查看
     *
     * @param taskId
     */
    private void getTaskDetails(String taskId) {
        HttpParams params = new HttpParams();
        params.put("taskId", taskId);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/ClockTasksDetails", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ClockTaskDetailsBean detailsBean = new Gson().fromJson(response.body(), ClockTaskDetailsBean.class);
                    if (detailsBean.getCode().equals("0")) {
                        ClockTaskDetailsBean.DataBean data = detailsBean.getData();
                        // A successful response without data opens nothing and shows no toast.
                        if (data != null) {
                            // The isFeedBack flag is stored as "1" before ClockFunctionActivity
                            // opens with the serialized details. The add button's clock path
                            // clears the same key to an empty string.
                            RxSPTool.putString(TaskListActivity.this, "isFeedBack", "1");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data);
                            RxActivityTool.skipActivity(TaskListActivity.this, ClockFunctionActivity.class, bundle);
                        }

                    } else {
                        RxToast.showToast(detailsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }

    //初始化顶部的YearView、MonthPager、WeekPager点击事件
    private void initToolbarClickListener() {
        backTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBackToDayBtn();
            }
        });
        scrollSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each block only acts on the list that is currently visible, so with the empty
                // block showing the toggle does nothing. Going to month view scrolls by the full
                // pager height; going to week view scrolls by one cell height and keeps the row
                // from getRowIndex.
                if (rvInfoList.getVisibility() == View.VISIBLE) {
                    if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                        Utils.scrollTo(content, rvInfoList, calendarView.getViewHeight(), 200);
                        calendarAdapter.switchToMonth();
                    } else {
                        Utils.scrollTo(content, rvInfoList, calendarView.getCellHeight(), 200);
                        calendarAdapter.switchToWeek(calendarView.getRowIndex());
                    }

                }
                if (list.getVisibility() == View.VISIBLE) {
                    if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                        Utils.scrollTo(content, list, calendarView.getViewHeight(), 200);
                        calendarAdapter.switchToMonth();
                    } else {
                        Utils.scrollTo(content, list, calendarView.getCellHeight(), 200);
                        calendarAdapter.switchToWeek(calendarView.getRowIndex());
                    }

                }
            }
        });
        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSelectBackground();
            }
        });
        rlLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging by one step triggers onPageSelected, which updates currentDate and the
                // headers but loads no tasks.
                calendarView.setCurrentItem(calendarView.getCurrentPosition() - 1);
            }
        });
        rlNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.setCurrentItem(calendarView.getCurrentPosition() + 1);
            }
        });
    }


    public void onClickBackToDayBtn() {
        refreshMonthPager();
    }


    /**
     * notifyDataChanged with a new CalendarDate moves the calendar back to today and the headers
     * follow. The task list still shows whatever date was loaded last.
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        showYearView.setText(today.getYear() + "年");
        showMonthView.setText("" + today.getMonth());

    }


    private void refreshSelectBackground() {
        // Replaces the day renderer with the focus layout. notifyDataSetChanged redraws the pages
        // with it, and notifyDataChanged moves the selection back to today.
        ThemeDayView themeDayView = new ThemeDayView(this, R.layout.custom_day_focus);
        calendarAdapter.setCustomDayRenderer(themeDayView);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }


    private void initCurrentDate() {

        // A new CalendarDate is today; the headers show its year with a year suffix and the bare
        // month number.
        currentDate = new CalendarDate();
        showYearView.setText(currentDate.getYear() + "年");
        showMonthView.setText(currentDate.getMonth() + "");
    }

    private void initCalendarView() {
        // initListener must run first, because the adapter constructor receives
        // onSelectDateListener as it is at that moment; otherwise day taps would not reach
        // refreshClickDate.
        initListener();

        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        // Switching between week and month scrolls list to its first row; rvInfoList is not
        // scrolled here.
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {

            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                list.scrollToPosition(0);
            }
        });
        // Mark data needs the adapter that was just built. initMonthPager then attaches that
        // adapter to the pager.
        initMarkData();
        initMonthPager();


    }

    private void initMonthPager() {
        // The adapter has to be set before setCurrentItem, or there would be no pages to select.
        calendarView.setAdapter(calendarAdapter);

        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);//初始化时，显示当前月
        calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Fades pages with distance from the center: position 0 gives alpha 1, position
                // 0.5 gives sqrt(0.5) ≈ 0.71, and ±1 gives 0.
                final float alpha = 1 - Math.abs(position);
                page.setAlpha((float) Math.sqrt(alpha));
            }
        });

        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager positions are mapped onto the adapter's short pager list by modulo.
                // For example, with 3 pagers, position 1000 uses pager 1000 % 3 = 1. A null pager
                // leaves the headers unchanged.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    showYearView.setText(date.getYear() + "年");
                    showMonthView.setText(date.getMonth() + "");
                }
            }
        });

    }


    private void initListener() {
        // Day taps go to refreshClickDate. Taps on a day of the neighbouring month let the pager
        // move by the given offset.
        this.onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //滚动到上一月 or 下一月
                calendarView.selectOtherMonth(offset);
            }
        };
    }

    //点击日期，更新title
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        showYearView.setText(date.getYear() + "年");
        showMonthView.setText(date.getMonth() + "");

        // Pads month and day to two digits, which the request's date parameter needs. For example,
        // a month part of 3 becomes "03" and a day part of 5 becomes "05", while 11 stays
        // unchanged. Then the whole load chain runs for that day.
        String dateText = String.valueOf(currentDate);
        String[] split = dateText.split("-");
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        if (month <= 9) {
            split[1] = "0" + split[1];
        }
        if (day <= 9) {
            split[2] = "0" + split[2];
        }
        //拼接成2021-11-30格式的
        selectDate = split[0] + "-" + split[1] + "-" + split[2];
        getProfessionalBackgroundInformation(selectDate);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs refreshMonthPager only on the first focus gain, once the views are laid out. Later
        // focus changes are ignored through initiated.
        if (hasFocus && !initiated) {
            refreshMonthPager();//刷新界面
            initiated = true;
        }
    }


    private void initMarkData() {
        // Fixed map from date keys to "0" or "1" handed to the adapter. It is rebuilt the same way
        // each time initCalendarView runs, including on resume after the add button.
        HashMap<String, String> markData = new HashMap<>();
        markData.put("2017-8-9", "1");
        markData.put("2017-7-9", "0");
        markData.put("2017-6-9", "1");
        markData.put("2017-6-10", "0");
        calendarAdapter.setMarkData(markData);
    }

    @Override
    public int setContentViewID() {
        // Layout id that BaseActivity inflates for this screen.
        return R.layout.activity_task_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.iv_add_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_add_schedule:
                // isRefresh is set before any branch, so even a path that ends in a toast reloads
                // today on the next resume.
                isRefresh = true;
                //不良反应项目
                if ("28".equals(projectType)){
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId",projectId);
                    bundle.putString("projectNameType",projectNameType);
                    bundle.putString("projectType",projectType);
                    RxActivityTool.skipActivity(TaskListActivity.this,AdverseReactionsActivity.class,bundle);
                }else if ("29".equals(projectType)){//信息收集项目
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId",projectId);
                    bundle.putString("projectNameType",projectNameType);
                    bundle.putString("projectType",projectType);
                    RxActivityTool.skipActivity(TaskListActivity.this, InformationAcquisitionActivity.class,bundle);

                }else {
                    // Overwrites these stored keys with empty strings before both the clock path
                    // and the contract check.
                    RxSPTool.putString(this, "customerId", "");
                    RxSPTool.putString(this, "customerName", "");
                    RxSPTool.putString(this, "hospital", "");
                    RxSPTool.putString(this, "hospitalLevel", "");
                    RxSPTool.putString(this, "newLatitude", "");
                    RxSPTool.putString(this, "newLongitude", "");
                    RxSPTool.putString(this, "latLon", "");
                    RxSPTool.putString(this, "deliver_information", "");
                    RxSPTool.putString(this, "feedBack", "");
                    RxSPTool.putString(this, "isFeedBack", "");
                    // isFirst "3" also clears inputLocation and opens ClockFunctionActivity
                    // directly. Any other value first checks for signed contracts.
                    if ("3".equals(isFirst)) {
                        RxSPTool.putString(this, "inputLocation", "");
                        RxActivityTool.skipActivity(this, ClockFunctionActivity.class);

                    } else {
                        getVerifyUserSigningContractProject();
                    }
                }


                break;
        }
    }


    //判断当前人员是否有签约完成的项目信息
    private void getVerifyUserSigningContractProject() {
        HttpParams params = new HttpParams();
        // chooseType is sent only when projectType has a value; otherwise only userId goes out.
        if (!TextUtils.isEmpty(projectType)) {
            params.put("chooseType", projectType);
        }
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params===" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserSigningContractProject", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    VerifyUserSignAllContractBean allContractBean = new Gson().fromJson(response.body(), VerifyUserSignAllContractBean.class);
                    if (allContractBean.getCode().equals("0")) {
                        List<VerifyUserSignAllContractBean.DataBean> data = allContractBean.getData();
                        // An empty or null contract list stops the flow with a toast asking the
                        // user to sign first.
                        if (data != null && data.size() > 0) {
                            //有项目信息
                            Bundle bundle = new Bundle();
                            bundle.putString("isFirst", isFirst);
                            bundle.putString("projectId", projectId);
                            Log.e("TAG", "有没有id===" + projectId);
                            // departId is added only when a background lookup has already filled
                            // it.
                            if (!TextUtils.isEmpty(departId)) {
                                bundle.putString("departId", departId);
                            }
                            // The cast works because Gson fills a List field with an ArrayList,
                            // which is Serializable.
                            bundle.putSerializable("userSigningContractProject", (Serializable) data);
                            RxActivityTool.skipActivity(TaskListActivity.this, NewCallPlanActivity.class, bundle);

                        } else {
                            RxToast.showToast("没有签约完成的项目，请先签约");
                        }

                    } else {
                        RxToast.showToast(allContractBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }
}
