/*
 * Shows the housekeeper project screen: a tab strip of project statuses over a pager, plus
 * start-date, end-date and project-type filters. initData starts two independent requests. The
 * status-list response builds one ProjectExecutionStatusFragment page per status, each configured
 * by a dash-joined string. The project-type response fills three parallel name/id/checked lists
 * that feed the type picker. Filter choices are not applied to the list here; they are posted on
 * EventBus with type codes 666661, 666662 and 666668. An incoming event of type 7 clears the dates
 * and reselects the project type by name.
 */
package com.example.doctorhousekeeper.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.MyProjectActivity;
import com.example.doctorhousekeeper.activity.MyProjectListActivity;
import com.example.doctorhousekeeper.activity.ProfessionalBackgroundActivity;
import com.example.doctorhousekeeper.activity.ProjectDetailsActivity;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.bean.CanUndertakeProjectListBean;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.MedicalHousekeeperNewListBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.UserHasOrganizationBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医护管家项目
 * 全部项目-我的项目
 */
public class HouseKeepeProjectFragment extends BaseFragment {

    /**
     * These views are injected by ButterKnife.bind in onCreateView and are only valid until
     * unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_project_type)
    RelativeLayout rlProjectType;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_my_project)
    TextView tvMyProject;

    /**
     * Set by exit() on the first press and cleared by a timer after 2000 ms; a second press while
     * it is true finishes the host activity.
     */
    private boolean isExit = false;
    /**
     * pageNum and pageSize are not changed anywhere in this class, so the status-list request
     * always asks for page 1 with size 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent as the request's type parameter and also appended as the last part of every page's init
     * string.
     */
    private String type = "2";
    /**
     * startTime and endTime hold yyyy-MM-dd text from the pickers; an event of type 7 resets both
     * to an empty string.
     */
    private String startTime;
    private String endTime;
    /**
     * Never assigned in this class, so it is still null when the list request is built.
     */
    private String projectStatus;
    /**
     * Selected project-type id, set by the picker, by a name match in setProjectTypeList, or by
     * the checked entry when the picker opens; it is copied into each page's init string when that
     * page is created.
     */
    private String ptId;
    Unbinder unbinder;
    private ArrayList<Fragment> frags;
    /**
     * Project name received with an event of type 7; when non-empty, setProjectTypeList selects
     * the type by this name instead of by the checked flag.
     */
    private String contentProjectName;
    /**
     * One entry per tab. The adapter's count and titles and getFragment all read it at call time,
     * so it must be set before the adapter is attached.
     */
    private List<CanUndertakeProjectListBean.DataBean.StatusListBean> statusList;

    @Override
    public int setContentViewID() {
        return R.layout.fragment_project_house_keepe;
    }

    @Override
    public void initView(View view) {
        setStatusBar();
    }

    @Override
    public void initData() {
        // Both requests are asynchronous, so their callbacks may arrive in either order. A page
        // built before ptId is set gets whatever ptId holds at that moment.
        getCanUndertakeProjectList();
        getProjectType();
    }

    /**
     * Builds the query from the current filter fields plus the user id stored in shared
     * preferences under "user_id".
     */
    private void getCanUndertakeProjectList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("endDate", endTime);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        httpParams.put("projectStatus", projectStatus);
        httpParams.put("projectType", ptId);
        httpParams.put("type", type);
        httpParams.put("startDate", startTime);
        httpParams.put("userId", RxSPTool.getString(getContext(), "user_id"));
        Log.e("TAG", "params---项目列表--------" + httpParams);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getCanUndertakeProjectList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Only code "0" builds the tabs; any other code toasts the server message. A
                    // parse or null failure is printed and swallowed, leaving the tabs unchanged.
                    CanUndertakeProjectListBean projectListBean = new Gson().fromJson(response.body(), CanUndertakeProjectListBean.class);
                    if (projectListBean.getCode().equals("0")) {
                        statusList = projectListBean.getData().getStatusList();
                        initAddFragments(statusList);

                    } else {
                        RxToast.showToast(projectListBean.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

        });
    }



    /**
     * Returns early on a null or empty list, so the pager then keeps no adapter and no tabs
     * appear.
     */
    private void initAddFragments(List<CanUndertakeProjectListBean.DataBean.StatusListBean> statusList) {
        // note that we are passing childFragmentManager, not FragmentManager
        if (statusList == null || statusList.size() <= 0) {
            return;
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Linking the tabs before setAdapter lets TabLayout rebuild its tabs from the adapter's
        // page titles once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        frags = new ArrayList<>();
        frags.add(new ProjectExecutionStatusFragment());

        MyAdapter myAdapter = new MyAdapter(getChildFragmentManager());
        viewPager.setAdapter(myAdapter);
        // The limit equals the page count, so every page stays alive once created. With 4
        // statuses, none of the 4 is ever destroyed while swiping.
        viewPager.setOffscreenPageLimit(statusList.size());
        // Every callback is empty; switching tabs is handled entirely by the ViewPager link.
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

    /**
     * Pages indexed by tab position. The array is reallocated whenever its length no longer
     * matches statusList, which drops all earlier pages.
     */
    private Fragment[] fragmentCache;

    /**
     * Uses the child fragment manager, so the pages belong to this fragment rather than to the
     * host activity.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return getFragment(i);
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
     * Creates each page lazily and caches it by position. Position 1 with status "2", ptId "7" and
     * type "2" produces the init string "1-2-7-2". Later calls for the same position return the
     * cached page even if ptId has changed since.
     */
    public Fragment getFragment(int position) {
        if (fragmentCache == null || fragmentCache.length != statusList.size()) {
            fragmentCache = new Fragment[statusList.size()];
        }
        Fragment fragment = fragmentCache[position];
        if (fragment == null) {
            fragment = ProjectExecutionStatusFragment.getInitIndex(position + "-" + statusList.get(position).getProjectStatus() + "-" + ptId + "-" + type);
            fragmentCache[position] = fragment;
        }
        return fragment;
    }


    //项目类型
    private void getProjectType() {
        // Sends no parameters. On code "0" it stores the type list and rebuilds the picker lists;
        // other codes toast the message, and parse failures are printed and ignored.
        HttpParams httpParams = new HttpParams();
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getMedicalHousekeeperNewList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MedicalHousekeeperNewListBean projectListBean = new Gson().fromJson(response.body(), MedicalHousekeeperNewListBean.class);
                    if (projectListBean.getCode().equals("0")) {
                        projectList = projectListBean.getData();
                        setProjectTypeList(projectList);

                    } else {
                        RxToast.showToast(projectListBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

        });
    }

    //项目名称id
    private List<String> projectTypeIdList;
    //项目名称
    private List<String> projectTypeNameList;
    //是否选中
    private List<String> projectTypeCheckedList;
    /**
     * Raw type entries from the last successful response; the three string lists above are rebuilt
     * from it in the same order.
     */
    private List<MedicalHousekeeperNewListBean.DataBean> projectList;

    /**
     * Runs on the main thread. Only events of type 7 are handled, and their content must be a
     * String or the cast throws. The dates are cleared locally without posting 666661 or 666662.
     * The type list is fetched again only when a name was supplied, so the name-match branch of
     * setProjectTypeList applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProjectType(MessageEvent messageEvent) {
        if (messageEvent.getType() == 7) {
            startTime = "";
            endTime = "";
            contentProjectName = (String) messageEvent.getContent();
            if (!TextUtils.isEmpty(contentProjectName)) {
                getProjectType();
            }

        }

    }

    /**
     * Rebuilds three parallel lists so that index i in each refers to the same entry; the picker's
     * index and its id lookup depend on this alignment.
     */
    private void setProjectTypeList(List<MedicalHousekeeperNewListBean.DataBean> projectList) {
        //项目名称
        projectTypeNameList = new ArrayList<>();
        //项目id
        projectTypeIdList = new ArrayList<>();
        //是否选中
        projectTypeCheckedList = new ArrayList<>();
        // With no requested name, the label follows entries whose checked value is "1"; if several
        // are checked, the last one wins. ptId is not changed in this branch.
        if (TextUtils.isEmpty(contentProjectName)) {
            if (projectList != null && projectList.size() > 0) {
                for (int i = 0; i < projectList.size(); i++) {
                    String projectName = projectList.get(i).getProjectName();
                    String projectIdentification = (String) projectList.get(i).getProjectIdentification();
                    String checked = projectList.get(i).getChecked();
                    projectTypeNameList.add(projectName);
                    projectTypeIdList.add(projectIdentification);
                    projectTypeCheckedList.add(checked);
                    // A null checked value throws here. The catch in getProjectType absorbs it,
                    // and the lists keep only the entries added before the failure.
                    if (projectList.get(i).getChecked().equals("1")) {
                        String projectName1 = projectList.get(i).getProjectName();
                        tvProjectType.setText(projectName1);
                    }

                }
            }
        } else {
            if (projectList != null && projectList.size() > 0) {

                for (int i = 0; i < projectList.size(); i++) {
                    // On a name match the label and ptId are updated and 666668 is posted with
                    // that id. If names repeat, one event is posted per match and the last match's
                    // id remains in ptId.
                    if (contentProjectName.equals(projectList.get(i).getProjectName())) {
                        tvProjectType.setText(contentProjectName);
                        ptId = (String) projectList.get(i).getProjectIdentification();
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666668);
                        messageEvent.setContent(ptId);
                        EventBus.getDefault().post(messageEvent);
                    }
                    String projectName = projectList.get(i).getProjectName();
                    String projectIdentification = (String) projectList.get(i).getProjectIdentification();
                    String checked = projectList.get(i).getChecked();
                    projectTypeNameList.add(projectName);
                    projectTypeIdList.add(projectIdentification);
                    projectTypeCheckedList.add(checked);

                }
            }
        }
    }

    /**
     * Binding and EventBus registration happen here and are reversed in onDestroyView, so each
     * created view registers exactly once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, viewRoot);
        // 注册EventBus
        EventBus.getDefault().register(this);
        return viewRoot;
    }

    /**
     * Unregistering here keeps events from reaching a fragment whose bound views are already
     * released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);

    }


    /**
     * The my-project button opens MyProjectListActivity directly, without a real-name or
     * organization check.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_my_project, R.id.rl_project_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                DateStartPickView();
                break;
            case R.id.tv_end_time:
                DateEndPickView();
                break;
            case R.id.rl_project_type:
                selectProjectType();
                break;
            case R.id.tv_my_project:

                RxActivityTool.skipActivity(getActivity(),MyProjectListActivity.class);
                break;
            default:
                break;
        }
    }

    //项目类型
    private void selectProjectType() {
        // Does nothing until a type response has filled the lists.
        if (projectTypeNameList == null) {
            return;
        }

        SinglePicker<String> picker = new SinglePicker<>(this.getActivity(), projectTypeNameList);
        picker.setCanceledOnTouchOutside(false);
        // Index 0 is only the default. The loop below moves the selection to the last entry whose
        // checked value is "1".
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio((float) 0);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);//Pop动画
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {

                // Every pass of the loop assigns the same element, so ptId ends as the id at the
                // picked index. The parallel lists keep that id aligned with the picked name.
                tvProjectType.setText(item);
                for (int i = 0; i < projectTypeIdList.size(); i++) {
                    ptId = projectTypeIdList.get(index);

                }
                // The new type id is only broadcast; this fragment does not reload its own list
                // here.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(666668);
                messageEvent.setContent(ptId);
                EventBus.getDefault().post(messageEvent);

            }
        });

        // Opening the picker alone sets ptId to the checked entry's id, even if the user then
        // cancels.
        for (int i = 0; i < projectTypeCheckedList.size(); i++) {

            if ("1".equals(projectTypeCheckedList.get(i))) {
                picker.setSelectedIndex(i);
                ptId = projectTypeIdList.get(i);
            }

        }
        picker.show();
    }

    //开始的时间
    private void DateStartPickView() {
        // Today's year, month and day come from formatting with a trailing space and parsing as a
        // double, which ignores surrounding whitespace; for example, month text "03 " parses to 3.
        Date curDate = new Date(System.currentTimeMillis());
        int curYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(curDate));
        int curMonth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(curDate));
        int curDay = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(curDate));
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        // The selectable range runs from 1 January 1900 up to the same day ten years ahead.
        // Calendar months are zero-based, hence curMonth - 1.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        endDate.set(curYear + 10, curMonth - 1, curDay);


        // 时间选择器 ，自动适配后面字段
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is shown as yyyy-MM-dd, copied into startTime and posted as
                // 666661 for other subscribers; the list is not refetched here.
                tvStartTime.setText(getTime(date));

                startTime = tvStartTime.getText().toString().trim();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(666661);
                messageEvent.setContent(startTime);
                EventBus.getDefault().post(messageEvent);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // 弹出时重新设为当前时间
        pvTime.setDate(Calendar.getInstance());
        // setDate was called just before this, so the wheels open on today rather than on the last
        // chosen date.
        pvTime.show();
    }

    //结束的时间
    private void DateEndPickView() {
        // Same range and setup as the start picker; only the target view, the field and the posted
        // code differ.
        Date curDate = new Date(System.currentTimeMillis());
        int curYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(curDate));
        int curMonth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(curDate));
        int curDay = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(curDate));
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        endDate.set(curYear + 10, curMonth - 1, curDay);


        // 时间选择器 ，自动适配后面字段
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The end date is copied into endTime and posted as 666662; nothing checks it
                // against startTime.
                tvEndTime.setText(getTime(date));
                endTime = tvEndTime.getText().toString().trim();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(666662);
                messageEvent.setContent(endTime);
                EventBus.getDefault().post(messageEvent);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // 弹出时重新设为当前时间
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Both pickers share this format, so the start and end fields always hold yyyy-MM-dd text.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //判断是否实名认证
    private void getVerifyUserRealName2() {
        // Code "0" opens MyProjectListActivity. Any other code sends the user to
        // ElectronicSigningActivity, and failures are printed or toasted.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/verifyUserRealNameAuthentication", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsRealNameBean isRealNameBean = new Gson().fromJson(response.body(), IsRealNameBean.class);
                    if (isRealNameBean.getCode().equals("0")) {
                        RxActivityTool.skipActivity(getActivity(), MyProjectListActivity.class);
                    } else {
                        RxActivityTool.skipActivity(getContext(), ElectronicSigningActivity.class);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

        });
    }
    //判断是否有所属机构
    private void verifyUserHasOrganization2() {
        // Code "0" opens MyProjectActivity; any other code opens ProfessionalBackgroundActivity.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserHasOrganizationBean userHasOrganizationBean = new Gson().fromJson(response.body(), UserHasOrganizationBean.class);
                    if (userHasOrganizationBean.getCode().equals("0")) {
                        RxActivityTool.skipActivity(getActivity(), MyProjectActivity.class);

                    } else {
                        RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

        });
    }


    /**
     * Double-press exit: the first call warns and arms the flag, and a second call within 2000 ms
     * finishes the activity. The reset runs on the Timer's own thread, not on the main thread.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getActivity(), "再按一次退出程序", Toast.LENGTH_LONG).show();
            // 利用Timer延迟重置退出状态
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            getActivity().finish();
        }
    }


    //判断是否有所属机构
    private void verifyUserHasOrganization(String id) {
        // On code "0" the project id is passed to ProjectDetailsActivity under the key
        // "projectId". Otherwise the user is told to pick an organization and is sent to
        // ProfessionalBackgroundActivity.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserHasOrganizationBean userHasOrganizationBean = new Gson().fromJson(response.body(), UserHasOrganizationBean.class);
                    if (userHasOrganizationBean.getCode().equals("0")) {

                        Bundle bundle = new Bundle();
                        bundle.putString("projectId", id);
                        RxActivityTool.skipActivity(getActivity(), ProjectDetailsActivity.class, bundle);

                    } else {
                        RxToast.showToast("没有所属机构,请先选择机构");
                        RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

        });
    }
}
