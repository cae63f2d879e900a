/*
 * Shows the account-settings screen. getGmyData fetches the user's health-record data to get the
 * bound phone number and password, then masks the phone for display and labels the password row as
 * either set or change. The fetch runs from initData and again from onRestart, and stores phone
 * and password in fields. The click handler later passes those fields to the password screen, or
 * to the phone-change screen after isCanUpdatePhone gets approval from the server. Request
 * failures show a network-error toast, while exceptions inside the success callbacks are only
 * printed.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.IsCanUpdatePhoneBean;
import com.example.doctorhousekeeper.bean.NewGmyDataBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

public class AccountSettingActivity extends BaseActivity {
    private boolean flag = false;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.tv_isbing)
    TextView tvIsbing;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.tv_mima)
    TextView tvMima;
    @BindView(R.id.ll_mima)
    LinearLayout llMima;
    /**
     * This bundle is rebuilt on each navigation and only carries the extras for the screen being
     * opened.
     */
    private Bundle bundle;
    /**
     * password and phone are filled by getGmyData's success callback and stay null until it
     * arrives, so a tap before then forwards null extras.
     */
    private String password;
    private String phone;

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void initData() {
        getGmyData();

    }

    /**
     * 获取家庭名医包,账户设置数据(手机号、密码)
     */
    private void getGmyData() {
        HttpParams params = new HttpParams();
        params.put("byUserId", 0);
        // userId is read from RxSPTool shared preferences under the key user_id.
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/familyManagement/homePage/healthRecords", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A parse failure, a null code or a null data object throws here and lands in
                    // the catch below, which only prints the trace, so the screen keeps its
                    // previous text.
                    NewGmyDataBean newGmyDataBean = new Gson().fromJson(response.body(), NewGmyDataBean.class);
                    String code = newGmyDataBean.getCode();
                    // Only code "0" counts as success; any other code shows the generic
                    // network-error toast rather than the server's message.
                    if (code.equals("0")) {
                        phone = newGmyDataBean.getData().getPhone();
                        password = newGmyDataBean.getData().getPassword();
                        setPhoneOrPassWord(phone, password);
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

    /**
     * 判断设置密码还是修改密码
     */
    private void setPhoneOrPassWord(String phone, String password) {
        //如果密码为空，则显示设置密码
        if (TextUtils.isEmpty(password) || password.length() == 0 || password == null) {
            // TextUtils.isEmpty already returns true for both null and zero length, so the branch
            // rests on it alone: a null or empty password labels the row as set-password, anything
            // else as change-password.
            tvMm.setText("设置密码");
        } else {
            //如果密码不为空，则显示修改密码
            tvMm.setText("修改密码");
        }

        if (TextUtils.isEmpty(phone) || phone.length() == 0 || phone == null) {
            // A null or empty phone clears the field instead of masking.
            tvPhone.setText("");
        } else {
            //对手机号进行****处理
            String s1 = phone.substring(0, 4);
            // Keeps the first four characters and everything from index 8, with four stars in
            // between, so 13812345678 becomes 1381****678. The phone needs at least 8 characters
            // or substring throws; that exception is caught and printed by the calling success
            // callback.
            String s2 = phone.substring(8, phone.length());
            tvPhone.setText(s1 + "****" + s2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // AccountSettingActivity_ViewBinding; the view fields are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only when the activity comes back from being stopped, not on first creation, so the
        // masked phone and password label pick up changes made on those screens.
        getGmyData(); //更换手机号、设置密码后回到此页
    }

    @OnClick({R.id.rl_back, R.id.ll_phone_number, R.id.ll_mima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_phone_number:
                // Opening the phone-change screen waits on the server check in isCanUpdatePhone.
                isCanUpdatePhone();
                break;
            case R.id.ll_mima:
                bundle = new Bundle();
                // Forwards the password fetched earlier; it is null if getGmyData has not yet
                // succeeded.
                bundle.putString("password", password);
                RxActivityTool.skipActivity(AccountSettingActivity.this, MiMaSettingActivity.class, bundle);
                break;
        }
    }

    /**
     * 判断后台是否开通了更换手机号功能
     */


    private void isCanUpdatePhone() {
        HttpParams httpParams = new HttpParams();
        // Sends no parameters; the boolean data in the response decides whether the phone-change
        // screen opens.
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/disease/userLogin/isCanUpdatePhone", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsCanUpdatePhoneBean isCanUpdatePhoneBean = new Gson().fromJson(response.body(), IsCanUpdatePhoneBean.class);
                    String code = isCanUpdatePhoneBean.getCode();
                    if (code.equals("0")) {
                        // Code "0" with data true opens the screen with the unmasked phone, and
                        // data false shows a feature-not-open toast. Any other code shows the
                        // server's own msg.
                        if (isCanUpdatePhoneBean.isData()) {
                            bundle = new Bundle();
                            bundle.putString("phone", phone);
                            RxActivityTool.skipActivity(AccountSettingActivity.this, GengGaiPhoneActivity.class, bundle);
                        } else {
                            RxToast.showToast("暂未开通更换手机号功能");
                        }
                    } else {
                        String msg = isCanUpdatePhoneBean.getMsg();
                        RxToast.showToast(msg);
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

    @Override
    public int setContentViewID() {
        return R.layout.activity_account_setting;
    }
}
