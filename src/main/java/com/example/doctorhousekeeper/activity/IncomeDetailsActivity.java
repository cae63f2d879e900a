/*
 * Shows a user's income for a chosen project type and date range. Loading first fetches the
 * project list. It then flattens the list's type entries into parallel name and id lists, adds a
 * "全部项目" entry whose id is "0", selects that entry and queries income. Each later change of type,
 * start date or end date reruns the same income query. The query reads its dates and type label
 * back from three text views and its project id from typeId, so those views and that field are the
 * state the pickers and the request share.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.IncomeDetailsAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.HouseKeepeHomePageBean;
import com.example.doctorhousekeeper.bean.IncomeDetailBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DateFormatUtils;
import com.example.doctorhousekeeper.utils.DpTwoPxUtil;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.DatePicker;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IncomeDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Names shown by the type picker. Index i here matches index i in projectNameOrTypeListId, so
     * a picked index maps straight to its id. Stays null until the project list request succeeds.
     */
    private List<String> projectNameOrTypeList;
    private List<String> projectNameOrTypeListId;
    /**
     * Rows of the most recent income response, handed to the adapter.
     */
    private List<IncomeDetailBean.DataBean.IncomeDetailsListBean> incomeDetailsList;
    /**
     * Id sent as projectType in the income query. It is set to "0" when the "全部项目" entry is
     * selected after loading, and replaced by the type picker's choice.
     */
    private String typeId;
    @Override
    public void initView() {
        setStatusBar();
        // Vertical and not reversed, so rows read top to bottom in the order the response lists
        // them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);

        // Both ends of the range start as the same current date, so the first query covers a
        // single day until the user picks other dates.
        String s = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        String s1 = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        tvStartTime.setText(s);
        tvEndTime.setText(s1);
    }

    @Override
    public void initData() {
        // Only the project list is fetched here. The income query waits for it because it needs
        // typeId and the type label that setDataNameList sets.
        getListData();
    }

    private void getListData() {
        String getMessageUrl = "https://app.example/api/wygj/medicalHousekeeper/getMedicalHousekeeperList";
        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest(getMessageUrl, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A malformed body or a missing code throws here; the catch shows a toast and
                    // no income query follows.
                    HouseKeepeHomePageBean dataBean = new Gson().fromJson(response.body(), HouseKeepeHomePageBean.class);
                    String code = dataBean.getCode();
                    // Only "0" counts as success. Any other code shows the server message and
                    // leaves the type lists unbuilt.
                    if (code.equals("0")) {
                        List<HouseKeepeHomePageBean.DataBean> dataList = dataBean.getData();
                        setDataNameList(dataList);
                    } else {
                        RxToast.showToast(dataBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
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
    /**
     * Flattens every group's type entries into the two parallel lists in response order, then
     * appends the "全部项目" entry. Example: groups [A "1"] and [B "2", C "3"] give names A, B, C,
     * 全部项目 and ids "1", "2", "3", "0". This runs inside the caller's try, so a null type list or a
     * non-String identification throws into its error toast.
     */
    private void setDataNameList(List<HouseKeepeHomePageBean.DataBean> dataList) {

        // Fresh lists on each call, so a reload never duplicates entries.
        projectNameOrTypeList = new ArrayList<>();
        projectNameOrTypeListId = new ArrayList<>();
        // With a null or empty response the lists stay empty and no "全部项目" entry is added. The
        // loop below then selects nothing, and the label and typeId keep their previous values.
        if (dataList != null && dataList.size() > 0) {
            for (int j = 0; j < dataList.size(); j++) {
                List<HouseKeepeHomePageBean.DataBean.TwygjProjecttypeDOBean> twygjProjecttypeDO = dataList.get(j).getTwygjProjecttypeDO();
                for (int i = 0; i < twygjProjecttypeDO.size(); i++) {
                    String projectName = twygjProjecttypeDO.get(i).getProjectName();
                    String projectIdentification = (String) twygjProjecttypeDO.get(i).getProjectIdentification();
                    projectNameOrTypeList.add(projectName);
                    projectNameOrTypeListId.add(projectIdentification);
                }
            }
            projectNameOrTypeList.add("全部项目");
            projectNameOrTypeListId.add("0");
        }
        // The loop has no break, so the last match wins. Since the appended entry is last, it is
        // chosen even if the response also holds a project named "全部项目".
        for (int i = 0; i < projectNameOrTypeList.size(); i++) {
            if ("全部项目".equals(projectNameOrTypeList.get(i))) {
                tvSelectType.setText(projectNameOrTypeList.get(i));
                typeId = projectNameOrTypeListId.get(i);
            }
        }
        // Runs even when nothing was selected. In that case the label check in getIncomeDetails
        // decides whether a request goes out.
        getIncomeDetails();
    }

    /**
     * Reads the current dates and type label from the screen and stops with a prompt toast at the
     * first empty one. Otherwise it posts the dates with typeId and the stored user id. It is
     * called after the type list loads and after every pick.
     */
    private void getIncomeDetails() {
        String start_time = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        String projectType = tvSelectType.getText().toString();

        if (TextUtils.isEmpty(start_time)) {
            RxToast.showToast("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            RxToast.showToast("请选择结束日期");
            return;
        }
        if (TextUtils.isEmpty(projectType)) {
            RxToast.showToast("请选择项目类型");
            return;
        }
        String getMessageUrl = "https://app.example/api/wygj/medicalHousekeeper/incomeDetails";
        HttpParams params = new HttpParams();
        params.put("endTime", endTime, new boolean[0]);
        // The id is sent, not the visible label; the label is only checked for emptiness above.
        params.put("projectType", typeId, new boolean[0]);
        params.put("startTime", start_time, new boolean[0]);
        // Read from shared preferences under the key "user_id".
        params.put("userId", RxSPTool.getString(this, "user_id"), new boolean[0]);
        Log.e("TAG", "params===" + params);
        OkGoUtils.normalRequest(getMessageUrl, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IncomeDetailBean dataBean = new Gson().fromJson(response.body(), IncomeDetailBean.class);
                    String code = dataBean.getCode();
                    // As in getListData, a body Gson can't parse or a null code falls into the
                    // catch and shows the error toast. The list on screen keeps its previous
                    // adapter.
                    if (code.equals("0")) {
                        IncomeDetailBean.DataBean data = dataBean.getData();
                        setDataList(data);
                    } else {
                        RxToast.showToast(dataBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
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

    /**
     * A null data object leaves the total and the list as they were.
     */
    private void setDataList(IncomeDetailBean.DataBean data) {
        if (data != null) {
            String priceCount = data.getPriceCount();
            tvTotalRevenue.setText("¥" + priceCount);
            incomeDetailsList = data.getIncomeDetailsList();
            // A new adapter is built for each response, so the list is replaced rather than
            // appended to.
            IncomeDetailsAdapter incomeDetailsAdapter = new IncomeDetailsAdapter(IncomeDetailsActivity.this, incomeDetailsList);
            rvList.setAdapter(incomeDetailsAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // IncomeDetailsActivity_ViewBinding. Until this runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_income_details;
    }


    /**
     * Clicks on the type row, the back button and both date labels all arrive here through the
     * binding's listeners.
     */
    @OnClick({R.id.ll_down, R.id.rl_back, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_down:
                pickView();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_end_time:
                pickEndTime();
                break;
            case R.id.tv_start_time:
                pickTime();
                break;
        }
    }
    /*
    项目类型选择
     */
    private void pickView() {
        // The picker shows projectNameOrTypeList, and the picked index is used on
        // projectNameOrTypeListId. Both lists must therefore keep the same length and order.
        SinglePicker<String> picker = new SinglePicker<>(this, projectNameOrTypeList);
        picker.setCanceledOnTouchOutside(false);
        // Opens on the first entry every time, not on the current selection.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvSelectType.setText(item);
                typeId = projectNameOrTypeListId.get(index);
                Log.e("TAG", "typeId====" + typeId);
                // Each pick reruns the income query with the new id.
                getIncomeDetails();
            }

        });
        picker.show();
    }
    //region 弹出时间选择器
    private void pickEndTime() {
        // Opens a date picker for the end label, preselecting the date already shown there or else
        // today. Picking a date writes it back and reruns the query.
        Calendar calendar = Calendar.getInstance();
        // 获取当前年
        int year = calendar.get(Calendar.YEAR);
        // 获取当前月
        int month = calendar.get(Calendar.MONTH) + 1;
        // 获取当前月第几天
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The month above is shifted from Calendar's 0-based value to 1..12, the form this
        // picker's range and selection use.
        int selectYear = 0, selectMonth = 0, selectDay = 0;
        String end_time = tvEndTime.getText().toString();
        // Falls back to today when the label is empty or shows the end-date prompt text.
        if (TextUtils.isEmpty(end_time) || end_time.equals("请选择结束日期")) {
            selectYear = year;
            selectMonth = month;
            selectDay = day;
        } else {

            if (end_time.length() > 0) {
                // Expects year, month and day joined by "-", the form onDatePicked writes, so such
                // a label splits into three numbers. Text in another form makes parseInt or the
                // array index throw.
                String[] split = end_time.split("-");
                selectYear = Integer.parseInt(split[0]);
                selectMonth = Integer.parseInt(split[1]);
                selectDay = Integer.parseInt(split[2]);
            }
        }
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(DpTwoPxUtil.dp2px(this, 10));
        // The range ends today, so no future date can be chosen. For a current year Y, it starts
        // at 1 January of Y−120.
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(year - 120, 1, 1);
        picker.setSelectedItem(selectYear, selectMonth, selectDay);
        picker.setResetWhileWheel(false);
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Writes the same "-" joined form that the parse above reads back, so reopening
                // the picker preselects this date.
                tvEndTime.setText(year + "-" + month + "-" + day);
                getIncomeDetails();
            }
        });
        // Keeps the title showing the date as the wheels turn. It combines the value of the wheel
        // just turned with the picker's current values for the other two.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {

                picker.setTitleText(year + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {

                picker.setTitleText(picker.getSelectedYear() + "-"
                        + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {

                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }
    /**
     * Mirrors pickEndTime for the start label, with the same range, preselection and title
     * updates.
     */
    private void pickTime() {
        Calendar calendar = Calendar.getInstance();
        // 获取当前年
        int year = calendar.get(Calendar.YEAR);
        // 获取当前月
        int month = calendar.get(Calendar.MONTH) + 1;
        // 获取当前月第几天
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int selectYear = 0, selectMonth = 0, selectDay = 0;
        String start_time = tvStartTime.getText().toString();
        // Falls back to today when the label is empty or shows the start-date prompt text.
        if (TextUtils.isEmpty(start_time) || start_time.equals("请选择开始日期")) {
            selectYear = year;
            selectMonth = month;
            selectDay = day;
        } else {

            if (start_time.length() > 0) {
                String[] split = start_time.split("-");
                selectYear = Integer.parseInt(split[0]);
                selectMonth = Integer.parseInt(split[1]);
                selectDay = Integer.parseInt(split[2]);
            }
        }
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(DpTwoPxUtil.dp2px(this, 10));
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(year - 120, 1, 1);
        picker.setSelectedItem(selectYear, selectMonth, selectDay);
        picker.setResetWhileWheel(false);
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Same "-" joined form as the parse above, so the next open preselects this date.
                tvStartTime.setText(year + "-" + month + "-" + day);
                getIncomeDetails();
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {

                picker.setTitleText(year + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {

                picker.setTitleText(picker.getSelectedYear() + "-"
                        + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {

                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }
}
