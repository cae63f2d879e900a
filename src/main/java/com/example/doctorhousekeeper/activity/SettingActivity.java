/*
 * Settings screen that shows the user's name and avatar and leads to account pages, logout and
 * account cancellation. Name and avatar come from shared preferences. The WeChat keys "wx_name"
 * and "wx_icon" take priority; otherwise the phone keys "phone_name" and "phone_icon" are used.
 * setAvatar shows these cached values at once, and getAvatarAndNick refreshes them from the server
 * and rewrites the phone keys. Logout and cancellation each start from a confirmation dialog. Both
 * then post a MessageEvent of type 10011 on the default EventBus, open
 * PhoneRegistrationLoginActivity and finish. Logout also clears the login preferences and reports
 * a push disconnect.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.CancellationBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.MessagePushBean;
import com.example.doctorhousekeeper.bean.MyHomePageBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.GlideUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_account_setting)
    LinearLayout llAccountSetting;
    @BindView(R.id.ll_account_cancellation)
    LinearLayout llAccountCancellation;
    @BindView(R.id.ll_gywm)
    LinearLayout llGywm;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.ll_yszc)
    LinearLayout llYszc;
    /**
     * Hold the latest userImage and userName from the home-page response, as stored by
     * setHomePageData.
     */
    private String userImage;
    private String userName;
    @Override
    public void initView() {
        //状态栏颜色
        setStatusBar();
        setAvatar();
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // initData fetches the home page once; onResume fetches it again each time the screen
        // comes to the front.
        getMyHomePageData();
    }

    //获取信息数据
    private void getMyHomePageData() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.service.example/api/commodity/aiCommodity/myHomePage", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MyHomePageBean myHomePageBean = new Gson().fromJson(response.body(), MyHomePageBean.class);
                    // Any code other than the string "0" gets a generic network toast. A parse
                    // failure is only printed, with no toast.
                    if (myHomePageBean.getCode().equals("0")) {
                        setHomePageData(myHomePageBean);
                    } else {
                        RxToast.showToast("网络异常");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast("网络异常");
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
    private void setHomePageData(MyHomePageBean myHomePageBean) {

        // Only the bean itself is null-checked; a null data object throws here, and onSuccess's
        // catch only prints it.
        if(myHomePageBean!=null){
            userImage = myHomePageBean.getData().getUserImage();
            userName = myHomePageBean.getData().getUserName();
        }
    }

    /**
     * Shows the cached name and avatar straight away, then asks the server for fresh ones.
     * Returning from PersonalInformationActivity therefore repaints the header first from the
     * cache, then from the reply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setAvatar();
        getAvatarAndNick();
        setAvatar();
        getMyHomePageData();
    }

    private void getAvatarAndNick() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.service.example/api/disease/userDetail/find", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    // A missing "code" makes getString return null and throw. The empty catch
                    // below swallows that, so nothing is shown.
                    if (jsonObject.getString("code").equals("0")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String userPic = dataObject.getString("picimg");
                        String userName = dataObject.getString("username");
                        Log.e("TAG", "userName=11==" + userName);
                        // Unlike setAvatar, which tests only wx_name, this shows the server's name
                        // and picture only when both WeChat keys are empty; if either key is set,
                        // the cached WeChat values win and the server values are dropped.
                        if (TextUtils.isEmpty(RxSPTool.getString(SettingActivity.this, "wx_name")) && TextUtils.isEmpty(RxSPTool.getString(SettingActivity.this, "wx_icon"))) {
                            tvUsername.setText(userName);
                            GlideUtils.getInstance().loadCircleImage(SettingActivity.this, userPic, ivAvatar);

                            // Caches the server values under the phone keys so the next setAvatar
                            // call can show them without waiting for the network.
                            RxSPTool.putString(SettingActivity.this, "phone_icon", userPic);
                            RxSPTool.putString(SettingActivity.this, "phone_name", userName);
                        } else {
                            tvUsername.setText(RxSPTool.getString(SettingActivity.this, "wx_name"));
                            GlideUtils.getInstance().loadCircleImage(SettingActivity.this, RxSPTool.getString(SettingActivity.this, "wx_icon"), ivAvatar);

                            // Writes back the values just read, leaving both WeChat keys
                            // unchanged.
                            RxSPTool.putString(SettingActivity.this, "wx_icon", RxSPTool.getString(SettingActivity.this, "wx_icon"));
                            RxSPTool.putString(SettingActivity.this, "wx_name", RxSPTool.getString(SettingActivity.this, "wx_name"));
                        }
                    } else {
                        RxToast.showToast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.getMessage();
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
     * Picks the WeChat pair when wx_name is non-empty, else the phone pair. The icon loads only
     * when its key is non-empty, so an empty key keeps whatever image is already shown.
     */
    public void setAvatar() {
        String wx_name = RxSPTool.getString(this, "wx_name");
        String wx_icon = RxSPTool.getString(this, "wx_icon");

        if (TextUtils.isEmpty(wx_name)) {
            String phone_name = RxSPTool.getString(this, "phone_name");
            String phone_icon = RxSPTool.getString(this, "phone_icon");
            // The name is set even when empty, which blanks the label.
            tvUsername.setText(phone_name);
            if(!TextUtils.isEmpty(phone_icon))
            GlideUtils.getInstance().loadCircleImage(this, phone_icon, ivAvatar);
        } else {
            tvUsername.setText(wx_name);
            if(!TextUtils.isEmpty(wx_icon))
            GlideUtils.getInstance().loadCircleImage(this, wx_icon, ivAvatar);
        }


    }

    @OnClick({R.id.rl_back, R.id.ll_account_setting, R.id.ll_account_cancellation, R.id.ll_gywm, R.id.btn_exit,R.id.iv_avatar,R.id.ll_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_account_setting:
                RxActivityTool.skipActivity(this, AccountSettingActivity.class);
                break;
            case R.id.ll_account_cancellation:
                accountCancellationDialog();
                break;
            case R.id.ll_gywm:
                RxActivityTool.skipActivity(this, AboutAPPActivity.class);
                break;
            case R.id.btn_exit:
                exitAPPDialog();
                break;
            case R.id.ll_yszc:
                // Opens WebViewActivity with type 6 and a fixed page address.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                bundle.putString("url", "https://html.service.example/appwyzmxieyi1");
                RxActivityTool.skipActivity(this, WebViewActivity.class, bundle);
                break;
            case R.id.iv_avatar:
                RxActivityTool.skipActivity(this, PersonalInformationActivity.class);
                break;
        }
    }
    private void accountCancellationDialog() {
        // The dialog gets two button labels and a warning text; the listener passed here is what
        // runs cancellation().
        DialogUtils.remindDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancellation();
            }
        }, "考虑一下", "确定", "您确定要注销此账号吗？(账号注销后,用户信息将无法找回,请谨慎操作!)");
    }

    private void cancellation() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(SettingActivity.this, "user_id"));
        // Uses progressRequest with this activity as context, unlike the normalRequest calls
        // elsewhere in the class.
        OkGoUtils.progressRequest("https://app.service.example/api/disease/userLogin/cancellation", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CancellationBean cancellationBean = new Gson().fromJson(response.body(), CancellationBean.class);
                    // On code "0" the server's data string is shown as the toast. Unlike logout,
                    // this path writes no preferences before moving to the login screen.
                    if (cancellationBean.getCode().equals("0")) {
                        RxToast.showToast(cancellationBean.getData());
                        // Same event type 10011 that the logout path posts, so subscribers get one
                        // signal for both exits.
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(10011);
                        EventBus.getDefault().post(messageEvent);//用户已退出，使用eventbus传递
                        RxActivityTool.skipActivity(SettingActivity.this, PhoneRegistrationLoginActivity.class);
                        finish();
                    } else {
                        RxToast.showToast(cancellationBean.getMsg());
                    }


                } catch (Exception e) {
                    e.getMessage();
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

    private void exitAPPDialog() {
        // On confirm the steps run in order: the push-disconnect request, which clears the login
        // preferences at once, then WeChat deauthorization, the event, the login screen and
        // finish. Nothing waits for the two asynchronous calls.
        DialogUtils.remindDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录之前先断开推送
                getMessagePush();
                // 取消授权
                UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    // All four deauthorization callbacks are empty, so its result never affects
                    // the logout flow.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }

                });
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(10011);
                EventBus.getDefault().post(messageEvent);//用户已退出，使用eventbus传递
                RxActivityTool.skipActivity(SettingActivity.this, PhoneRegistrationLoginActivity.class);
                finish();
            }
        }, "考虑一下", "确定", "您确定要退出程序吗？");
    }

    /**
     * The params are filled before the preferences are cleared, so the request still carries the
     * old user_id and registrationId. The clearing happens whatever the server answers.
     */
    private void getMessagePush() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        params.put("alias", RxSPTool.getString(this, "user_id"));
        params.put("accountStatus", "1");
        params.put("registrationId", RxSPTool.getString(this, "registrationId"));
        Log.e("TAG", "推送params====" + params);
        // After these writes "is_login" is false and "user_id" and both WeChat keys are empty;
        // "phone_name" and "phone_icon" are left as they were.
        RxSPTool.putBoolean(SettingActivity.this, "is_login", false);
        RxSPTool.putString(SettingActivity.this, "user_id", "");
        RxSPTool.putString(SettingActivity.this, "wx_icon", "");
        RxSPTool.putString(SettingActivity.this, "wx_name", "");
        OkGoUtils.normalRequest("https://app.service.example/api/userPush/tWzaiUserPush/wygjMessagePush", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MessagePushBean messagePushBean = new Gson().fromJson(response.body(), MessagePushBean.class);
                    // Here the code is compared as the int 0, while the other responses in this
                    // class compare it as the string "0".
                    if (messagePushBean.getCode() == 0) {
                        Log.e("TAG", "推送已断开");
                    } else {
                        RxToast.showToast(messagePushBean.getMsg());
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
