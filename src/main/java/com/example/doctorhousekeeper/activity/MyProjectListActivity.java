/*
 * Lets the user narrow a project list by project type and by start and end date, and shows the
 * list as tabs with one page per project status. initData fires two independent requests: one
 * returns the status list from which the tabs and their ProjectExecutionStatusFragment pages are
 * built, and the other returns the project types that fill the type picker. Choosing a type or a
 * date updates the label and the matching field, then posts a MessageEvent on the default EventBus
 * carrying a numeric type code and the new value. No tabs appear until the status request
 * succeeds, and the type picker does nothing until the type request has returned.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.CanUndertakeProjectListBean;
import com.example.doctorhousekeeper.bean.MedicalHousekeeperNewListBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.fragment.ProjectExecutionStatusFragment;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyProjectListActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.rl_project_type)
    RelativeLayout rlProjectType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> frags;
    /**
     * Holds fragments by tab position and is sized to statusList.
     */
    private Fragment[] fragmentArray;
    /**
     * Paging values sent with the status request, staying 1 and 10 here.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Hold the picked dates as yyyy-MM-dd strings; both are null until a date is picked and are
     * sent as startDate and endDate.
     */
    private String startTime, endTime;
    private List<MedicalHousekeeperNewListBean.DataBean> projectList;
    /**
     * These three lists run in parallel, so the same index gives one project type's name, id and
     * checked flag; setProjectTypeList rebuilds all three together.
     */
    private List<String> projectTypeNameList;
    private List<String> projectTypeIdList;
    private List<String> projectTypeCheckedList;
    /**
     * type stays "1" here and goes both into the request and into each page's argument string.
     * ptId is the current project type id, set by the picker or by a name match. A non-empty
     * contentProjectName makes setProjectTypeList preselect the type with that name.
     */
    private String type = "1", ptId, contentProjectName, projectStatus;
    /**
     * One tab per entry. MyAdapter reads it directly, so it must be set before an adapter is
     * attached.
     */
    private List<CanUndertakeProjectListBean.DataBean.StatusListBean> statusList;

    @Override
    public int setContentViewID() {
        return R.layout.activity_my_project_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and sends clicks on the four ids in the @OnClick list to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void initData() {
        // Both requests start together and nothing orders their replies. Here ptId, the dates and
        // projectStatus are still unset, so the status request carries no filter values for them.
        getCanUndertakeProjectList();
        getProjectType();
    }

    @OnClick({R.id.rl_back, R.id.tv_start_time, R.id.tv_end_time, R.id.rl_project_type})
    public void onViewClicked(View view) {
        // Only the four bound ids reach this switch; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_project_type://项目类型选择
                selectProjectType();
                break;
            case R.id.tv_end_time:
                DateEndPickView();
                break;
            case R.id.tv_start_time:
                DateStartPickView();
                break;
        }
    }

    //选择项目类型
    private void selectProjectType() {
        // Returns silently until the type request has filled the lists, so an early tap shows no
        // picker. A null server list still leaves empty lists, and then an empty picker opens.
        if (projectTypeNameList == null) {
            return;
        }
        SinglePicker picker = new SinglePicker(this, projectTypeNameList);
        picker.setCanceledOnTouchOutside(false);
        // Index 0 is only a default; the checked-flag loop below may replace it.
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
                tvProjectType.setText(item);
                // Every pass assigns the id at the picked index, so ptId ends up as that id. An
                // empty id list leaves ptId as it was.
                for (int i = 0; i < projectTypeIdList.size(); i++) {
                    ptId = projectTypeIdList.get(index);
                }
                MessageEvent messageEvent = new MessageEvent();
                // Event code 666668 carries the chosen type id to EventBus subscribers.
                messageEvent.setType(666668);
                messageEvent.setContent(ptId);
                EventBus.getDefault().post(messageEvent);
            }
        });

        // Selects the last entry whose flag is "1" and sets ptId to its id before the picker
        // opens, so ptId changes even if the user cancels. For example, flags ["0","1","1"] select
        // index 2.
        for (int i = 0; i < projectTypeCheckedList.size(); i++) {
            if ("1".equals(projectTypeCheckedList.get(i))) {
                picker.setSelectedIndex(i);
                ptId = projectTypeIdList.get(i);
            }
        }
        picker.show();
    }

    //获取可承接项目类型
    private void getCanUndertakeProjectList() {
        // Collects the current filter fields. userId is read from shared preferences under
        // "user_id" through RxSPTool.
        HttpParams httpParams = new HttpParams();
        httpParams.put("endDate", endTime);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        httpParams.put("projectStatus", projectStatus);
        httpParams.put("projectType", ptId);
        httpParams.put("type", type);
        httpParams.put("startDate", startTime);
        httpParams.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params---小明--------" + httpParams);
        OkGoUtils.normalRequest("https://api.clinicapp.example/api/wygj/medicalHousekeeper/getCanUndertakeProjectList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    CanUndertakeProjectListBean codeBean = gson.fromJson(response.body(), CanUndertakeProjectListBean.class);
                    // A code of "0" counts as success, and any other code shows the server's
                    // message. A missing code or malformed JSON throws inside the try and is only
                    // printed, so the screen stays without tabs.
                    if (codeBean.getCode().equals("0")) {
                        // Stored in the field before the tabs are built because MyAdapter and
                        // getFragment read statusList and not the local value.
                        statusList = codeBean.getData().getStatusList();
                        //设置Tabitem的内容
                        initAddFragments(statusList);
                    } else {
                        RxToast.showToast(codeBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows only a fixed string resource.
                RxToast.showToast(MyProjectListActivity.this.getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    //动态设置Tab的内容  fragment
    private void initAddFragments(List<CanUndertakeProjectListBean.DataBean.StatusListBean> statusList) {
        // A null or empty status list leaves the tab layout and pager untouched.
        if (null != statusList && statusList.size() > 0) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//设置tablayout tab充满布局
            tabLayout.setTabMode(TabLayout.MODE_FIXED); //设置不可滑动
            // The tab layout is linked to the pager before the adapter is set; it takes its tab
            // titles from the adapter's getPageTitle once the adapter is attached.
            tabLayout.setupWithViewPager(viewPager);
            frags = new ArrayList<Fragment>();

            for (int i = 0; i < 1; i++) {
                ProjectExecutionStatusFragment projectExecutionStatusFragment = new ProjectExecutionStatusFragment();
                frags.add(projectExecutionStatusFragment);
            }
            MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // A limit equal to the status count keeps all pages alive; for example, with 4
            // statuses every page stays built while the user switches tabs.
            viewPager.setOffscreenPageLimit(statusList.size());
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    /**
     * Page count and titles come straight from statusList, and each page is produced by
     * getFragment.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return statusList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return statusList.get(position).getName();
        }
    }


    /**
     * Builds a page from a dash-joined argument of position, status, ptId and type. For example,
     * position 0, status "2", ptId "7" and type "1" give "0-2-7-1", and a null ptId gives
     * "0-2-null-1". FragmentPagerAdapter asks for a page only when its fragment manager holds none
     * for that position, so later ptId changes do not reach pages that already exist through this
     * method.
     */
    public Fragment getFragment(int index) {
        fragmentArray = new Fragment[statusList.size()];
        Fragment fragment = fragmentArray[index];
        if (fragment == null) {
            fragment = ProjectExecutionStatusFragment.getInitIndex(index + "-" + statusList.get(index).getProjectStatus() + "-" + ptId + "-" + type);
            fragmentArray[index] = fragment;
        }
        return fragment;
    }

    /**
     * Sends no parameters; the reply lists every project type with a name, an id and a checked
     * flag.
     */
    private void getProjectType() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.normalRequest("https://api.clinicapp.example/api/wygj/medicalHousekeeper/getMedicalHousekeeperNewList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    MedicalHousekeeperNewListBean codeBean = gson.fromJson(response.body(), MedicalHousekeeperNewListBean.class);
                    if (codeBean.getCode().equals("0")) {
                        // Kept in projectList and turned into the three parallel picker lists.
                        projectList = codeBean.getData();
                        setProjectTypeList(projectList);
                    } else {
                        RxToast.showToast(codeBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(MyProjectListActivity.this.getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Recreating all three lists on each call keeps them aligned and drops entries from any
     * earlier reply.
     */
    private void setProjectTypeList(List<MedicalHousekeeperNewListBean.DataBean> dataBeans) {
        projectTypeNameList = new ArrayList<>();
        projectTypeIdList = new ArrayList<>();
        projectTypeCheckedList = new ArrayList<>();
        //如果选择了某个项目名，设置tvProjectType
        if (TextUtils.isEmpty(contentProjectName)) {
            if (dataBeans != null && dataBeans.size() > 0) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    String projectName = dataBeans.get(i).getProjectName();
                    // The cast assumes the id arrives as a String; any other type throws
                    // ClassCastException, which the caller's catch only prints, leaving the lists
                    // partly filled.
                    String projectIdentification = (String) dataBeans.get(i).getProjectIdentification();
                    String checked = dataBeans.get(i).getChecked();
                    projectTypeNameList.add(projectName);
                    projectTypeIdList.add(projectIdentification);
                    projectTypeCheckedList.add(checked);
                    if ("1".equals(dataBeans.get(i).getChecked())) {
                        String projectNameStr = dataBeans.get(i).getProjectName();
                        tvProjectType.setText(projectNameStr);
                    }
                }
            }
        } else {
            if (dataBeans != null && dataBeans.size() > 0) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    // Each entry whose name matches sets the label and ptId and posts its own
                    // 666668 event, so duplicate names post more than once and the last match
                    // wins.
                    if (contentProjectName.equals(dataBeans.get(i).getProjectName())) {
                        tvProjectType.setText(contentProjectName);
                        ptId = (String) dataBeans.get(i).getProjectIdentification();
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666668);
                        messageEvent.setContent(ptId);
                        EventBus.getDefault().post(messageEvent);
                    }
                    String projectName = dataBeans.get(i).getProjectName();
                    String projectIdentification = (String) dataBeans.get(i).getProjectIdentification();
                    String checked = dataBeans.get(i).getChecked();
                    projectTypeNameList.add(projectName);
                    projectTypeIdList.add(projectIdentification);
                    projectTypeCheckedList.add(checked);
                }
            }
        }
    }

    private void DateStartPickView() {
        Date date = null;
        //当前时间
        date = new Date(System.currentTimeMillis());
        // The pattern ends in a space, and Double.parseDouble trims surrounding whitespace, so the
        // year, month and day strings still parse to plain numbers.
        Double parseDoubleYear = Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        Double parseDoubleMonth = Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        Double parseDoubleDay = Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        int nowYear = parseDoubleYear.intValue();
        int nowMonth = parseDoubleMonth.intValue();
        int nowDay = parseDoubleDay.intValue();
        Calendar selectedDate = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        // The picker range runs from a fixed 1900 lower bound up to the same day ten years ahead
        // of today.
        calendarStart.set(1900, 0, 1);
        // Calendar months are zero-based, so a formatted month of 3 is stored as index 2.
        calendarEnd.set(nowYear + 10, nowMonth - 1, nowDay);

        // Confirming a date writes it in yyyy-MM-dd form to the label and startTime, then posts it
        // with event code 666661.
        TimePickerView tpv = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(getTime(date));
                startTime = tvStartTime.getText().toString().trim();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(666661);
                messageEvent.setContent(startTime);
                EventBus.getDefault().post(messageEvent);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//默认全部显示
                .setLabel("年", "月", "日", "", "", "")//默认""
                .isCenterLabel(false)//是否只显示中间的文字
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(calendarStart, calendarEnd)
                .setDecorView(null)
                .build();
        // The picker opens on the current date whatever startTime already holds.
        tpv.setDate(Calendar.getInstance());
        tpv.show();

    }

    /**
     * Works the same way as DateStartPickView but writes tvEndTime and endTime and posts event
     * code 666662.
     */
    private void DateEndPickView() {
        Date date = null;
        //当前时间
        date = new Date(System.currentTimeMillis());
        Double parseDoubleYear = Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        Double parseDoubleMonth = Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        Double parseDoubleDay = Double.parseDouble(new SimpleDateFormat("dd ").format(date));
        int nowYear = parseDoubleYear.intValue();
        int nowMonth = parseDoubleMonth.intValue();
        int nowDay = parseDoubleDay.intValue();
        Calendar selectedDate = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        calendarStart.set(1900, 0, 1);
        calendarEnd.set(nowYear + 10, nowMonth - 1, nowDay);

        TimePickerView tpv = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(getTime(date));
                endTime = tvEndTime.getText().toString().trim();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(666662);
                messageEvent.setContent(endTime);
                EventBus.getDefault().post(messageEvent);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//默认全部显示
                .setLabel("年", "月", "日", "", "", "")//默认""
                .isCenterLabel(false)//是否只显示中间的文字
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(calendarStart, calendarEnd)
                .setDecorView(null)
                .build();
        tpv.setDate(Calendar.getInstance());
        tpv.show();

    }

    /**
     * Both pickers use this, so startTime and endTime share one zero-padded year-month-day format
     * joined by dashes.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }
}
