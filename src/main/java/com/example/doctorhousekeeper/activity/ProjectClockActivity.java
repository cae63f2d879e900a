/*
 * Shows one project's clock-in records as date-filtered tabs and offers sharing and an add-record
 * entry. initView reads the project fields from the launching Intent and builds the share board.
 * initData fetches the questionnaire link and the project details. The details response fills the
 * shared fields and then requests the execution list, whose mapList drives the tabs and the pager.
 * Picking a start or end date, or an EventBus event carrying a new project id, fetches again; the
 * add button reads projectStatus and projectNameType to pick the next screen.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.ProjectDetailsListBean;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;
import com.example.doctorhousekeeper.bean.ShareQuestionnaireBean;
import com.example.doctorhousekeeper.fragment.ProjectStatusFragment;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields written by the intent, the network callbacks and the pickers form the state that later
 * requests, the adapter and the click handler read, so their values depend on which response
 * arrived last.
 */
public class ProjectClockActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share_questionnaire)
    TextView tvShareQuestionnaire;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.rl_product_name)
    RelativeLayout rlProductName;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_add_schedule)
    ImageView ivAddSchedule;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.id_viewpager)
    ViewPager idViewpager;
    /**
     * Sent unchanged with every execution-list request; nothing in this class pages further.
     */
    private int pageNum = 1; //当前页
    private int pageSize = 10; //页面条数
    private String projectId; //项目id
    /**
     * Stays null until a date is picked, so the first execution-list request goes out without a
     * date filter.
     */
    private String startTime; //开始时间
    private String endTime;  //结束时间
    /*项目执行详情*/
    private List<ProjectExecutionListBean.DataBean.MapListBean> mapList;
    private String productId; //产品id
    private Fragment[] pageFragments;
    private ArrayList<Fragment> frags;
    /**
     * Filled asynchronously by getQuestionnaireUrl; both share and add check it for emptiness and
     * request it again when it is missing.
     */
    private String url;
    //微信分享
    private ShareAction mShareAction;
    private SHARE_MEDIA cur_share_media = null;
    private UMShareListener mShareListener;
    private String projectNameType; //类型
    /**
     * Built from url plus a wyzmType suffix, 1 when sharing and 0 when adding, and stored under
     * WEB_URL each time.
     */
    private String webUrl; //截取后的Url活动跳转地址
    private String projectName;//项目名称
    private String productName;//产品名称
    private String taskId;//任务id
    private String projectType;//项目类型
    private Bundle bundle;
    /**
     * Null until the project details arrive, which turns the add button into a no-op until then.
     */
    private String projectStatus; //项目状态 0:可新建 1:已结束 2:已过期
    private String projectTitle; //项目标题
    private String projectStartTime; //项目开始时间
    private String projectEndTime; //项目结束时间
    private ProjectExecutionListBean.DataBean.TaskListBean taskList;
    private String isFirst;

    @Override
    public int setContentViewID() {
        return R.layout.activity_project_clock;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Every extra is read as a String, so a missing extra leaves the field null;
        // projectNameType, projectType and projectStartTime/projectEndTime can later be
        // overwritten by the details response.
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        productName = getIntent().getStringExtra("productName");
        productId = getIntent().getStringExtra("productId");
        taskId = getIntent().getStringExtra("taskId");
        projectNameType = getIntent().getStringExtra("projectNameType");
        Log.e("TAG", "projectNameType=======" + projectNameType);
        projectTitle = getIntent().getStringExtra("projectTitle");
        Log.e("TAG", "projectTitle===" + projectTitle);
        projectStartTime = getIntent().getStringExtra("projectStartTime");
        projectEndTime = getIntent().getStringExtra("projectEndTime");
        isFirst = getIntent().getStringExtra("isFirst");
        projectType = getIntent().getStringExtra("projectType");
        // The listener keeps only a weak reference to this activity, so the share SDK holding the
        // listener does not hold the screen.
        mShareListener = new CustomShareListener(this);
        // The board lists one platform; the click callback records the chosen platform and builds
        // the share on demand, because url may not have arrived when the board was built.
        mShareAction = new ShareAction(ProjectClockActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                cur_share_media = share_media;

                // The two copy labels only show a toast; any other board item goes on to share a
                // web link.
                if (snsPlatform.mShowWord.equals("复制文本")) {
                    Toast.makeText(ProjectClockActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                    Toast.makeText(ProjectClockActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                } else {
                    // With no link yet, the user is told to retry and a fresh fetch starts; the
                    // current tap shares nothing, so a second tap is needed after the response.
                    if (TextUtils.isEmpty(url)) {
                        RxToast.showToast("链接获取中,请稍后重试");
                        getQuestionnaireUrl();
                        return;
                    }
                    // Sharing uses wyzmType=1, while the add flow in onViewClicked uses
                    // wyzmType=0, so the same base url opens differently depending on where it
                    // came from.
                    webUrl = url + "&wyzmType=1";
                    //存储webUrl
                    RxSPTool.putString(ProjectClockActivity.this, "WEB_URL", webUrl);
                    String shareUrl = webUrl;
                    UMWeb web = new UMWeb(shareUrl);
                    // An explicit title from the intent wins; otherwise types 38 and 15 get fixed
                    // titles, and any other type leaves the web item without a title.
                    if (TextUtils.isEmpty(projectTitle)) {
                        if (projectNameType.equals("38")) {
                            web.setTitle("数字营销");
                        } else if (projectNameType.equals("15")) {
                            web.setTitle("问卷调查");
                        }
                    } else {
                        web.setTitle(projectTitle);
                    }
                    web.setDescription("请认真填写问卷内容");
                    web.setThumb(new UMImage(ProjectClockActivity.this, R.mipmap.icon));
                    ShareAction action = new ShareAction(ProjectClockActivity.this).withMedia(web)
                            .setPlatform(share_media).setCallback(mShareListener);
                    action.share();
                }
            }
        });
    }


    @Override
    public void initData() {
        //设置问卷调查或者数字营销
        if (!TextUtils.isEmpty(projectNameType)) {
            if (projectNameType.equals("15") || projectNameType.equals("38")) {
                //项目类型为34时不显示分享按钮和添加记录按钮
                if ("34".equals(projectType)) {
                    tvShareQuestionnaire.setVisibility(View.GONE);
                    ivAddSchedule.setVisibility(View.GONE);
                } else {
                    tvShareQuestionnaire.setVisibility(View.VISIBLE);
                    ivAddSchedule.setVisibility(View.VISIBLE);
                }
                getQuestionnaireUrl(); //分享设置
            }
        }

        // The details request runs for every type and starts the chain that ends in building the
        // tabs.
        getProjectDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share API so share flows started from this screen can
        // deliver their callbacks.
        UMShareAPI.get(ProjectClockActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享营销的url
     */
    private void getQuestionnaireUrl() {
        HttpParams params = new HttpParams();
        // A missing project id is sent as an empty string rather than left out.
        if (TextUtils.isEmpty(projectId)) {
            params.put("projectId", "");
        } else {
            params.put("projectId", projectId);
        }

        // The task id is always sent empty under the key tastId.
        params.put("tastId", ""); //任务ID
        params.put("userId", RxSPTool.getString(ProjectClockActivity.this, "user_id"));
        Log.e("TAG", "params=======" + params);
        OkGoUtils.normalRequest("https://app.clinic-api.example/api/wygj/medicalHousekeeper/getQuestionnaireUrl", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                ShareQuestionnaireBean shareQuestionnaireBean = null;
                try {
                    shareQuestionnaireBean = new Gson().fromJson(response.body(), ShareQuestionnaireBean.class);
                    // Only code "0" stores the link; any other code shows the server message and
                    // leaves url unchanged, so a later tap fetches again.
                    if ("0".equals(shareQuestionnaireBean.getCode())) {
                        url = shareQuestionnaireBean.getData().getUrl();
                        Log.e("TAG", "分享的====url===" + url);
                    } else {
                        RxToast.showToast(shareQuestionnaireBean.getMsg());
                    }
                } catch (Exception e) {
                    RxToast.showToast(getString(R.string.scoket_error));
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

    /*
     * @description 项目详情
     */
    private void getProjectDetails() {
        HttpParams params = new HttpParams();
        // projectId goes out as-is, including null when the intent gave none.
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(ProjectClockActivity.this, "user_id"));
        Log.e("TAG", "params------获取项目详情--------" + params);
        OkGoUtils.normalRequest("https://app.clinic-api.example/api/wygj/medicalHousekeeper/getProjectDetail", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectDetailsListBean projectDetailsListBean = new Gson().fromJson(response.body(), ProjectDetailsListBean.class);
                    // Overwrites projectNameType from the server, so the value from the intent
                    // only matters until this response arrives.
                    if (projectDetailsListBean.getCode().equals("0")) {
                        projectNameType = projectDetailsListBean.getData().getProjectNameType();
                        ProjectDetailsListBean.DataBean.TWygjProjectDOBean tWygjProjectDO = projectDetailsListBean.getData().getTWygjProjectDO();
                        // setDetailsData ignores a null project object, which also stops the
                        // execution-list request from being made.
                        setDetailsData(tWygjProjectDO);
                    } else {
                        RxToast.showToast(projectDetailsListBean.getMsg());
                    }
                } catch (Exception e) {
                    RxToast.showToast(getString(R.string.scoket_error));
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

    /*
     * @description 设置数据
     */

    private void setDetailsData(ProjectDetailsListBean.DataBean.TWygjProjectDOBean projectDetailsBean) {
        // Server values replace the intent values read in initView, including taskId, which takes
        // the project's id.
        if (projectDetailsBean != null) {
            projectName = projectDetailsBean.getProjectName(); //项目名称
            taskId = projectDetailsBean.getId(); //任务ID
            projectType = projectDetailsBean.getProjectType();
            projectStatus = projectDetailsBean.getProjectStatus();
            projectStartTime = projectDetailsBean.getProjectStartTime();
            projectEndTime = projectDetailsBean.getProjectEndTime();
            // For type 38 the share button is shown again and relabelled unless the project type
            // is 34, in which case the visibility set in initData stands.
            if ("38".equals(projectNameType)) {
                if (!"34".equals(projectType)) {
                    tvShareQuestionnaire.setVisibility(View.VISIBLE);
                    tvShareQuestionnaire.setText("分享营销");
                }
            }
            // An empty project name falls back to a fixed title string.
            if (TextUtils.isEmpty(projectName)) {
                tvTitle.setText("打卡记录");
            } else {
                tvTitle.setText(projectName);
            }
            //显示产品名称
            if (!TextUtils.isEmpty(projectType) && !TextUtils.isEmpty(productName)) {
                if (projectType.equals("29") || projectType.equals("30") || projectType.equals("31")) {
                    rlProductName.setVisibility(View.VISIBLE);
                    tvProductName.setText(productName);
                }
            }
            /*项目执行详情*/
            getProjectExecutionList();
        }
    }

    /**
     * Runs on the main thread so the request and later view updates happen there; the activity is
     * registered in onCreate and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUpdateProjectStatus(MessageEvent event) {
        // Only event type 666665 is handled; its content is cast to String and replaces projectId
        // before the whole details chain runs again.
        if (event.getType() == 666665) {
            projectId = (String) event.getContent();
            getProjectDetails();
        }
    }

    /*
     * @description 项目执行详情
     */
    private void getProjectExecutionList() {
        HttpParams params = new HttpParams();
        // startTime and endTime are null until the pickers set them; each picker calls this method
        // again after storing its date.
        params.put("endDate", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("productId", productId);
        params.put("projectId", projectId);
        params.put("startDate", startTime);
        params.put("taskExeStatus", "");
        params.put("userId", RxSPTool.getString(ProjectClockActivity.this, "user_id"));
        Log.e("TAG", "params==5555555555==" + params);
        OkGoUtils.normalRequest("https://app.clinic-api.example/api/wygj/medicalHousekeeper/projectExecutionList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectExecutionListBean projectExecutionListBean = new Gson().fromJson(response.body(), ProjectExecutionListBean.class);
                    // On code "0" both lists are replaced before the tabs are rebuilt; other codes
                    // only show the server message.
                    if (projectExecutionListBean.getCode().equals("0")) {
                        mapList = projectExecutionListBean.getData().getMapList();
                        taskList = projectExecutionListBean.getData().getTaskList();
                        // An empty product id becomes "0" after the first successful response, so
                        // later requests and fragment arguments carry "0" instead of an empty
                        // value.
                        if (TextUtils.isEmpty(productId)) {
                            productId = "0";
                        }
                        initAddFragments(mapList);
                    } else {
                        RxToast.showToast(projectExecutionListBean.getMsg());
                    }
                } catch (Exception e) {
                    RxToast.showToast(getString(R.string.scoket_error));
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

    /**
     * @param mapList 项目状态数组
     * @description 添加模块project_name fragment
     */

    private void initAddFragments(List<ProjectExecutionListBean.DataBean.MapListBean> mapList) {
        // Null or empty lists leave the existing tabs and adapter untouched, so a filter that
        // returns nothing keeps the previous pages on screen.
        if (mapList != null && mapList.size() > 0) {
            // 动态添加TAB
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Binding before setting the adapter lets TabLayout follow the adapter that is set two
            // lines later and take its tab titles from getPageTitle.
            tabLayout.setupWithViewPager(idViewpager);
            //TAB 添加fragment
            frags = new ArrayList<>();
            frags.add(new ProjectStatusFragment());
            // A new adapter is created on each successful response, so the pages are rebuilt from
            // the current mapList.
            MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
            idViewpager.setAdapter(mAdapter);
            // Setting the offscreen limit to the page count keeps every status page alive; for
            // example three states keep all three fragments in memory.
            idViewpager.setOffscreenPageLimit(mapList.size());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns, and the activity is registered for
        // EventBus events in the same step.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API and drops the EventBus registration so no events reach a
        // destroyed screen.
        UMShareAPI.get(ProjectClockActivity.this).release();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_share_questionnaire, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_add_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_share_questionnaire: //调研问卷/分享营销
                // Opens the board built in initView; the actual share happens in its click
                // callback.
                mShareAction.open();
                break;
            case R.id.tv_start_time: //开始时间
                DateStartPickView();
                break;
            case R.id.tv_end_time: //结束时间
                DateEndPickView();
                break;
            case R.id.iv_add_schedule: //添加日程
                // With projectStatus still null (details not loaded), the tap does nothing.
                if (projectStatus != null) {
                    // Status "0" allows a new record and projectNameType picks the screen; status
                    // "1" and "2" only show a message, and any other status does nothing.
                    if (projectStatus.equals("0")) {
                        if (projectNameType.equals("16")) {
                            this.bundle = new Bundle();
                            bundle.putString("projectId", projectId);
                            bundle.putBoolean("isListJump", false);
                            bundle.putBoolean("isModify", true);
                            RxActivityTool.skipActivity(ProjectClockActivity.this, AccessTaskExecutionDetailsActivity.class, bundle);// 我要添加
                        } else if (projectNameType.equals("15") || projectNameType.equals("38")) { //类型: 15:调查问卷 38:数字营销
                            // Same retry rule as the share path: no link yet means a toast and a
                            // new fetch, and the break ends this tap.
                            if (TextUtils.isEmpty(url)) {
                                RxToast.showToast("链接获取中,请稍后重试");
                                getQuestionnaireUrl();
                                break;
                            }
                            webUrl = url + "&wyzmType=0";
                            Log.e("TAG", "webUrl=======" + webUrl);
                            //存储webUrl
                            RxSPTool.putString(ProjectClockActivity.this, "WEB_URL", webUrl);
                            this.bundle = new Bundle();
                            bundle.putString("url", webUrl);
                            // The web screen gets type 4 together with the link carrying
                            // wyzmType=0.
                            bundle.putInt("type", 4 );
                            RxActivityTool.skipActivity(ProjectClockActivity.this, WebViewActivity.class, bundle);// 我要添加
                        } else if (projectNameType.equals("17")) {
                            // Within type 17, project type 28 opens the adverse-reactions screen;
                            // any other project type opens the information screen with the product
                            // id and the modify flag.
                            if ("28".equals(projectType)) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isJumpList", false);
                                bundle.putString("projectId", projectId);
                                bundle.putString("projectNameType", projectNameType);
                                bundle.putString("projectType", projectType);
                                RxActivityTool.skipActivity(ProjectClockActivity.this, AdverseReactionsActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("projectId", projectId);
                                bundle.putString("projectNameType", projectNameType);
                                bundle.putString("productId", productId);
                                bundle.putString("projectType", projectType);
                                bundle.putBoolean("isJumpList", false);
                                bundle.putBoolean("isModify", true);
                                RxActivityTool.skipActivity(ProjectClockActivity.this, InformationAcquisitionActivity.class, bundle);
                            }
                        } else {
                            //清除SP值
                            RxSPTool.putString(ProjectClockActivity.this, "customerId", "");
                            RxSPTool.putString(ProjectClockActivity.this, "customerName", "");
                            RxSPTool.putString(ProjectClockActivity.this, "hospital", "");
                            RxSPTool.putString(ProjectClockActivity.this, "hospitalLevel", "");
                            RxSPTool.putString(ProjectClockActivity.this, "newLatitude", "");
                            RxSPTool.putString(ProjectClockActivity.this, "newLongitude", "");
                            RxSPTool.putString(ProjectClockActivity.this, "latLon", "");
                            RxSPTool.putString(ProjectClockActivity.this, "deliver_information", "");
                            RxSPTool.putString(ProjectClockActivity.this, "feedBack", "");
                            RxSPTool.putString(ProjectClockActivity.this, "isFeedBack", "");
                            RxSPTool.putString(ProjectClockActivity.this, "inputLocation", "");

                            Bundle bundle = new Bundle();
                            bundle.putString("projectType", projectType);
                            bundle.putString("projectName", projectName);
                            bundle.putString("taskId", taskId);
                            bundle.putString("projectId", projectId);
                            bundle.putString("projectNameType", projectNameType);
                            // Both project times must be present; if either is empty the user is
                            // told and nothing opens, although the saved values above have already
                            // been cleared.
                            if (TextUtils.isEmpty(projectStartTime)) {
                                RxToast.showToast("项目开始时间为空");
                                return;
                            } else if (TextUtils.isEmpty(projectEndTime)) {
                                RxToast.showToast("项目结束时间为空");
                                return;
                            } else {
                                bundle.putString("projectStartTime", projectStartTime);
                                bundle.putString("projectEndTime", projectEndTime);
                                bundle.putInt("code", 2);
                                RxActivityTool.skipActivity(ProjectClockActivity.this, ClockFunctionActivity.class, bundle);
                            }
                        }
                    } else if (projectStatus.equals("1")) {
                        RxToast.showToast("此项目已结束,不能新建!");
                    } else if (projectStatus.equals("2")) {
                        RxToast.showToast("此项目已过期,不能新建!");
                    }
                }
                break;
        }
    }

    /**
     * Page count and titles come straight from the mapList field, so that field must be non-null
     * before this adapter is attached, which initAddFragments checks.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            /*与前面的Fragment的设置对应*/
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return mapList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each tab title is the name of the matching status entry.
            return mapList.get(position).getName();
        }
    }

    /**
     * 设置fragment
     */
    public Fragment getFragment(int index) {
        pageFragments = new Fragment[mapList.size()];
        Fragment fragment = pageFragments[index];
        if (fragment == null) {
            fragment = ProjectStatusFragment.getInitIndex(index + "," + projectId + "," + projectNameType + "," + projectStartTime + "," + projectEndTime + "," + productId);
            pageFragments[index] = fragment;
        }
        return fragment;
    }

    /*
     * @description 开始时间
     */
    private void DateStartPickView() {
        Date date = new Date(System.currentTimeMillis());
        /*获取年*/
        SimpleDateFormat this_year = new SimpleDateFormat("yyyy ");
        // The pattern leaves a trailing space, which Double.parseDouble ignores, so the year
        // string parses to a plain int.
        int this_year_int = (int) Double.parseDouble(this_year.format(date));
        /*获取月*/
        SimpleDateFormat this_month = new SimpleDateFormat("MM ");
        int this_month_int = (int) Double.parseDouble(this_month.format(date));
        /*获取日*/
        SimpleDateFormat this_day = new SimpleDateFormat("dd ");
        int this_day_int = (int) Double.parseDouble(this_day.format(date));

        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间 动态显示
        Calendar startDate = Calendar.getInstance();   // 起始时间
        // The lower bound is fixed in code, and the upper bound is today's day and month ten years
        // ahead.
        startDate.set(1900, 0, 1);     // 动态设置起始时间  // 起始时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the formatted month is reduced by one; for example
        // "07 " becomes 7 and then 6, which is July.
        endDate.set(this_year_int + 10, (this_month_int - 1), this_day_int); // 结束时间

        TimePickerView pvTime = new TimePickerView.Builder(ProjectClockActivity.this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(getTime(date));
                startTime = tvStartTime.getText().toString().trim();
                //通知各模块所选的时间
                MessageEvent event = new MessageEvent();
                event.setType(666666);
                event.setContent(startTime);
                EventBus.getDefault().post(event);
                getProjectExecutionList();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xff888888)
                .setTextColorCenter(0xff000000)
                .setTextColorOut(0xff888888)
                .setContentSize(21)
                .setDate(selectedDate) //默认选择时间
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        //动态更新时间
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Both pickers use this so the text shown and the value sent to the server have the same
     * yyyy-MM-dd form.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /*
     * @description 结束时间
     */
    private void DateEndPickView() {
        // Computes the same range as the start picker: a fixed lower bound up to today plus ten
        // years.
        Date date = new Date(System.currentTimeMillis());
        /*获取年*/
        SimpleDateFormat this_year = new SimpleDateFormat("yyyy ");
        int this_year_int = (int) Double.parseDouble(this_year.format(date));
        /*获取月*/
        SimpleDateFormat this_month = new SimpleDateFormat("MM ");
        int this_month_int = (int) Double.parseDouble(this_month.format(date));
        /*获取日*/
        SimpleDateFormat this_day = new SimpleDateFormat("dd ");
        int this_day_int = (int) Double.parseDouble(this_day.format(date));

        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间 动态显示
        Calendar startDate = Calendar.getInstance();   // 起始时间
        startDate.set(1900, 0, 1);     // 动态设置起始时间  // 起始时间
        Calendar endDate = Calendar.getInstance();
        // Uses the same zero-based month adjustment as the start picker.
        endDate.set(this_year_int + 10, (this_month_int - 1), this_day_int); // 结束时间
        TimePickerView pvTime = new TimePickerView.Builder(ProjectClockActivity.this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(getTime(date));
                endTime = tvEndTime.getText().toString().trim();
                //通知各模块所选的时间
                MessageEvent event = new MessageEvent();
                event.setType(666667);
                event.setContent(endTime);
                EventBus.getDefault().post(event);
                getProjectExecutionList();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xff888888)
                .setTextColorCenter(0xff000000)
                .setTextColorOut(0xff888888)
                .setContentSize(21)
                .setDate(selectedDate) //默认选择时间
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        //动态更新时间
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes, so it is not left open across a
        // rotation or resize.
        mShareAction.close();
    }

    /**
     * Static with a weak reference so that pending share callbacks do not keep the activity alive;
     * each message reads the activity again at the moment it is shown.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ProjectClockActivity> mActivity;
        private CustomShareListener(ProjectClockActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The favourite target gets its own message and skips the platform checks below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in the exclusion list get no message; of the rest, only the five named
                // below show the success text.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    if (platform == SHARE_MEDIA.QQ) {
                        Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.WEIXIN) {
                        Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.QZONE) {
                        Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    } else if (platform == SHARE_MEDIA.SINA) {
                        Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failures show a message unless the platform is in the same exclusion list used by
            // onResult.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancels show a message for every platform, with no exclusion list.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
