/*
 * Drives a profile-style screen inside a Fragment: it binds its views with ButterKnife, asks a
 * server for the user's real-name and individual-business verification state, and swaps two status
 * icons to match. The verification query runs from initData, from every onStart, from
 * pull-to-refresh and from an EventBus event. Its answer is kept in the status field, which the
 * click handler later reads to pick a destination. Clicks on the bound rows open other activities
 * or post an EventBus message. Every request sends the user id read from shared preferences under
 * the key user_id.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.ElectronicSigningInformationActivity;
import com.example.doctorhousekeeper.activity.HousekeeperWalletActivity;
import com.example.doctorhousekeeper.activity.IndividualSigningCertificationActivity;
import com.example.doctorhousekeeper.activity.MyContractListActivity;
import com.example.doctorhousekeeper.activity.ProfessionalBackgroundActivity;
import com.example.doctorhousekeeper.activity.SettingActivity;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.UserHasOrganizationBean;
import com.example.doctorhousekeeper.bean.VerifyUserRealNameAndIndividualBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.MyFooter;
import com.example.doctorhousekeeper.utils.MyHeader;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the default EventBus between onCreateView and onDestroyView so setMyPageStatus
 * can receive events. The request helpers below each parse the reply with Gson and branch on its
 * string code.
 */
public class HouseKeepeFragment extends BaseFragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields below are non-null only between those two calls, because unbind sets them back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_signing_completed)
    ImageView ivSigningCompleted;
    @BindView(R.id.iv_self_employed)
    ImageView ivSelfEmployed;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;
    @BindView(R.id.iv_go_signing)
    ImageView ivGoSigning;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout srlLoadMore;
    /**
     * Written by the type 5 branches of getVerifyUserRealName and verifyUserHasOrganization2,
     * where the local Bundle of the type 3 branch is out of scope.
     */
    private Bundle bundle;
    /**
     * Set by the first exit call and reset on a Timer thread 2000 ms later; a second call while it
     * is true finishes the host activity.
     */
    private boolean isExit = false;

    @Override
    public void initView(View view) {
        setStatusBar();
        srlLoadMore.setRefreshHeader(new MyHeader(getContext()));
        srlLoadMore.setRefreshFooter(new MyFooter(getContext()));
        // Load-more fires only on an explicit pull: it is not triggered automatically near the
        // bottom, and it is disabled while the content does not fill the screen.
        srlLoadMore.setEnableAutoLoadMore(false);
        srlLoadMore.setEnableLoadMoreWhenContentNotFull(false);
        srlLoadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed right after the request is queued, so it does
                // not wait for the reply; the icons change whenever onSuccess arrives.
                verifyUserRealNameAndIndividual();
                refreshlayout.finishRefresh();
            }
        });
        srlLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing is fetched on load-more; the footer is simply dismissed 2000 ms later on
                // the Looper of the thread that created this Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }


    @Override
    public int setContentViewID() {
        return R.layout.fragment_house_keepe;
    }

    @Override
    public void initData() {
        verifyUserRealNameAndIndividual();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Queried again on every onStart, so returning from a verification screen updates the
        // icons and status without a manual pull.
        verifyUserRealNameAndIndividual();
    }

    /**
     * Runs on the main thread because it touches views. Only an event whose type equals 22222255
     * triggers a new query; events of every other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMyPageStatus(MessageEvent messageEvent) {
        if (messageEvent.getType() == 22222255) {
            verifyUserRealNameAndIndividual();
        }
    }


    /**
     * 查询实名认证和个体户认证状态
     */
    private void verifyUserRealNameAndIndividual() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        Log.e("TAG", "params=实名认证和个体户认证状态======" + params);
        // The reply code sets both icons and status. "0" picks personal_real and
        // individual_account_real, "1" picks personal_real and individual_account_no_real, "2" the
        // reverse, and "3" both no_real variants. Any other code leaves the icons and status
        // unchanged.
        OkGoUtils.normalGetRequest("https://api.housekeeper.example/api/wygj/verifyUserRealNameAndIndividual", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    Gson gson = new Gson();
                    // A body that is not valid JSON, an empty body (for which fromJson returns
                    // null) or a null code throws inside the try; the exception is only printed
                    // and the screen stays as it was.
                    VerifyUserRealNameAndIndividualBean verifyUserRealNameAndIndividualBean = gson.fromJson(s.body(), VerifyUserRealNameAndIndividualBean.class);
                    if (verifyUserRealNameAndIndividualBean.getCode().equals("0")) {
                        ivSigningCompleted.setImageResource(R.mipmap.personal_real);
                        ivSelfEmployed.setImageResource(R.mipmap.individual_account_real);
                        // Read by onViewClicked: status 0 or 1 sends the signing icon to
                        // ElectronicSigningInformationActivity, and status 2 or 3 sends it to
                        // ElectronicSigningActivity.
                        status = 0;
                    } else if (verifyUserRealNameAndIndividualBean.getCode().equals("1")) {
                        ivSigningCompleted.setImageResource(R.mipmap.personal_real);
                        ivSelfEmployed.setImageResource(R.mipmap.individual_account_no_real);
                        status = 1;
                    } else if (verifyUserRealNameAndIndividualBean.getCode().equals("2")) {
                        ivSigningCompleted.setImageResource(R.mipmap.personal_no_real);
                        ivSelfEmployed.setImageResource(R.mipmap.individual_account_real);
                        status = 2;
                    } else if (verifyUserRealNameAndIndividualBean.getCode().equals("3")) {
                        ivSigningCompleted.setImageResource(R.mipmap.personal_no_real);
                        ivSelfEmployed.setImageResource(R.mipmap.individual_account_no_real);
                        status = 3;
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
     * 获取实名认证验证
     */
    private void getVerifyUserRealName(int type) {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        // The type argument chooses the reaction to the reply. Type 1 only shows the signing icon
        // and sets its image. Types 2 to 5 navigate. Code "2" opens
        // IndividualSigningCertificationActivity whatever the type, and code "3" does nothing.
        OkGoUtils.normalRequest("https://api.housekeeper.example/api/wygj/verifyUserRealNameAuthentication", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    Gson gson = new Gson();
                    IsRealNameBean isRealNameBean = gson.fromJson(s.body(), IsRealNameBean.class);
                    if (isRealNameBean.getCode().equals("0")) {
                        if (type == 1) {
                            ivSigningCompleted.setVisibility(View.VISIBLE);
                            ivSigningCompleted.setImageResource(R.mipmap.personal_real);
                        } else if (type == 2 || type == 3 || type == 4 || type == 5) {
                            if (type == 2) {
                                RxActivityTool.skipActivity(getContext(), ElectronicSigningInformationActivity.class);
                            } else if (type == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putString("projectId", "0");
                                RxActivityTool.skipActivity(getContext(), MyContractListActivity.class, bundle);
                            } else if (type == 4) {

                                // Type 4 navigates through EventBus rather than by starting an
                                // activity: it posts a MessageEvent of type 7, the same message
                                // the project row posts in onViewClicked.
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setType(7);
                                EventBus.getDefault().post(messageEvent);

                            } else if (type == 5) {
                                // Assigns the bundle field, not a local, so this Bundle stays
                                // referenced by the fragment after the activity is started.
                                bundle = new Bundle();
                                bundle.putString("huixian", "0");
                                RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class, bundle);
                            }
                        }
                    } else if (isRealNameBean.getCode().equals("1")) {
                        if (type == 1) {
                            ivSigningCompleted.setVisibility(View.VISIBLE);
                            ivSigningCompleted.setImageResource(R.mipmap.personal_no_real);
                        } else if (type == 2 || type == 3 || type == 4 || type == 5) {
                            // With code "1", every navigating type goes to
                            // ElectronicSigningActivity instead of its own target. Types 2 to 5
                            // reach their screens only when the code is "0".
                            RxActivityTool.skipActivity(getContext(), ElectronicSigningActivity.class);
                        }
                    } else if (isRealNameBean.getCode().equals("3")) {

                    } else if (isRealNameBean.getCode().equals("2")) {
                        RxActivityTool.skipActivity(getContext(), IndividualSigningCertificationActivity.class);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by super.onCreateView, so the @BindView ids are resolved
        // in the inflated layout. The EventBus registration that follows is undone in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // 注册
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setStatusBar() {
        // Fits content below a white status bar and requests dark status-bar icons. The 0.5f is
        // the darkening ImmersionBar applies where dark icons are not supported.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.5f).statusBarColor(R.color.white).fullScreen(true).init();
    }

    @Override
    public void setStatusBar(int statios_view) {
        // Pads the given placeholder view instead of fitting system windows, and uses light
        // status-bar icons with a white navigation bar.
        ImmersionBar.with(this).statusBarView(statios_view).statusBarDarkFont(false, 0.5f).navigationBarColor(R.color.white).fullScreen(true).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and detaches the click listeners. Unregistering pairs
        // the register call in onCreateView so later events are not delivered to a fragment
        // without views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Last code stored by verifyUserRealNameAndIndividual. Until the first successful reply it
     * keeps Java's default of 0, so an early tap on the signing icon opens
     * ElectronicSigningInformationActivity.
     */
    private int status;

    /**
     * The generated binding wires each listed id to call this method; a view with any other id
     * falls through the switch without effect.
     */
    @OnClick({R.id.rl_setting, R.id.iv_signing_completed, R.id.iv_self_employed, R.id.ll_wallet, R.id.ll_contract, R.id.ll_project, R.id.ll_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting:
                //设置
                RxActivityTool.skipActivity(getContext(), SettingActivity.class);
                break;
            case R.id.iv_signing_completed:
                // Only 0 to 3 are ever assigned to status, and 0 is also its default, so exactly
                // one of these two branches runs.
                if (status == 0 || status == 1) {
                    RxActivityTool.skipActivity(getContext(), ElectronicSigningInformationActivity.class);
                } else if (status == 2 || status == 3) {
                    RxActivityTool.skipActivity(getContext(), ElectronicSigningActivity.class);
                }
                break;
            case R.id.iv_self_employed:
                //个体认证
                RxActivityTool.skipActivity(getContext(), IndividualSigningCertificationActivity.class);
                break;
            case R.id.ll_wallet:
                //钱包
                RxActivityTool.skipActivity(getContext(), HousekeeperWalletActivity.class);
                break;
            case R.id.ll_contract:
                //合同列表
                Bundle bundle = new Bundle();
                bundle.putString("projectId", "0");
                RxActivityTool.skipActivity(getContext(), MyContractListActivity.class, bundle);
                break;
            case R.id.ll_project:
                //项目列表
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(7);
                EventBus.getDefault().post(messageEvent);
                break;
            case R.id.ll_background:
                //专业背景
                bundle = new Bundle();
                bundle.putString("huixian", "0");
                RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class, bundle);
                break;
        }
    }


    /**
     * 双击退出
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getActivity(), "再按一次退出程序", Toast.LENGTH_LONG).show();
            // The Timer runs its task on its own background thread, so isExit is cleared off the
            // main thread 2000 ms after the first press.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            getActivity().finish();
        }
    }


    /**
     * 检测用户是否设置粗机构
     */
    private void verifyUserHasOrganization2(int type) {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        // Uses the same type 2 to 5 routing as getVerifyUserRealName, but gated on the
        // organization check. Code "0" proceeds; any other code shows a toast and opens
        // ProfessionalBackgroundActivity without the huixian extra.
        OkGoUtils.normalRequest("https://api.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    Gson gson = new Gson();
                    UserHasOrganizationBean userHasOrganizationBean = gson.fromJson(s.body(), UserHasOrganizationBean.class);
                    if (userHasOrganizationBean.getCode().equals("0")) {
                        if (type == 2) {
                            RxActivityTool.skipActivity(getContext(), ElectronicSigningInformationActivity.class);
                        } else if (type == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectId", "0");
                            RxActivityTool.skipActivity(getContext(), MyContractListActivity.class, bundle);
                        } else if (type == 4) {
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setType(7);
                            EventBus.getDefault().post(messageEvent);
                        } else if (type == 5) {
                            // Like the type 5 branch of getVerifyUserRealName, this writes the
                            // bundle field.
                            bundle = new Bundle();
                            bundle.putString("huixian", "0");
                            RxActivityTool.skipActivity(getContext(), ProfessionalBackgroundActivity.class, bundle);
                        }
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

    /**
     * 获取实名认证验证
     */
    private void getNewVerifyUserRealName() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        // Two-way version of the real-name check: code "0" opens
        // ElectronicSigningInformationActivity, and any other code, including unknown ones, opens
        // ElectronicSigningActivity.
        OkGoUtils.normalRequest("https://api.housekeeper.example/api/wygj/verifyUserRealNameAuthentication", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {

                    Gson gson = new Gson();
                    IsRealNameBean isRealNameBean = gson.fromJson(s.body(), IsRealNameBean.class);
                    if (isRealNameBean.getCode().equals("0")) {
                        RxActivityTool.skipActivity(getContext(), ElectronicSigningInformationActivity.class);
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

    /**
     * 检测用户是否设置粗机构
     */
    private void verifyUserHasOrganization() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://api.housekeeper.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    Gson gson = new Gson();
                    UserHasOrganizationBean userHasOrganizationBean = gson.fromJson(s.body(), UserHasOrganizationBean.class);
                    // Only a code other than "0" acts, opening ProfessionalBackgroundActivity with
                    // no extras and no toast; code "0" does nothing.
                    if (userHasOrganizationBean.getCode().equals("0")) {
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
}
