/*
 * Collects the user's height and weight from two ruler widgets and, after a confirmation dialog,
 * submits them with profile data stored in preferences to a profile-completion endpoint. initData
 * starts three independent requests, and each turns its list into a JSON string held in a field.
 * saveHealthInfoData later sends whatever those fields hold. A submit before a response arrives,
 * or after one fails, therefore sends an empty string for that list. On success the screen stores
 * is_first_open as true and moves to HealthInformationActivity, passing on the byUserId it
 * received.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.MainActivity;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.DiseaseCheckBean;
import com.example.doctorhousekeeper.bean.HistoryGmyDataBean;
import com.example.doctorhousekeeper.bean.ImproveInforationDataBean;
import com.example.doctorhousekeeper.bean.PointInterestBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.LogUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.zkk.view.rulerview.RulerView;

import java.util.List;

/**
 * 确定身高和体重的信息Activity
 */
public class HeightAndWeightInformationActivity extends BaseActivity {

    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_check_height)
    TextView tvCheckHeight;
    @BindView(R.id.ruler_height)
    RulerView rulerHeight;
    @BindView(R.id.tv_check_weight)
    TextView tvCheckWeight;
    @BindView(R.id.ruler_weight)
    RulerView rulerWeight;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Raw disease list from the first lookup; it is kept only so it can be turned into
     * toDiseaseJson.
     */
    private List<DiseaseCheckBean.DataBean> diseaseCheckList;
    /**
     * JSON array sent as the disease parameter; it stays empty until a non-empty list arrives.
     */
    private String toDiseaseJson = "";
    private List<PointInterestBean.DataBean> interestBeanData;
    private String toInterestJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the click handler for btn_next
        // through the matching binding class.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        //设置状态栏
        setStatusBar();
        // byUserId comes from the launching intent and is only passed on to
        // HealthInformationActivity after a successful submit; it is null if the extra is absent.
        byUserId = getIntent().getStringExtra("byUserId");
        //设置监听
        rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {

                tvCheckHeight.setText(value + "");
            }
        });
        rulerHeight.setValue(165, 50, 250, 1);
        rulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {

                tvCheckWeight.setText(value + "");
            }
        });
        rulerWeight.setValue(100, 50, 250, 1);
        // The button gets shape_bg_login_new only when both texts are empty after the rulers are
        // set up; if either holds a value it gets shape_bg_login.
        String trim = tvCheckHeight.getText().toString().trim();
        String trim1 = tvCheckWeight.getText().toString().trim();
        if (TextUtils.isEmpty(trim) && TextUtils.isEmpty(trim1)) {

            btnNext.setBackgroundResource(R.drawable.shape_bg_login_new);
        } else {

            btnNext.setBackgroundResource(R.drawable.shape_bg_login);
        }
    }

    private String byUserId;

    @Override
    public void initData() {

        // The three lookups run independently and may finish in any order; each one fills only its
        // own JSON field.
        getDiseaseList();
        getPointsInterestList();
        //获取过敏原数据
        getInitGmyData();
    }

    @Override
    public int setContentViewID() {

        return R.layout.activity_height_and_weight_information;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen, yet false is returned, so the key event is reported as
        // not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
        }
        return false;
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Because the test uses &&, the prompt appears only when both values are empty;
                // one filled value is enough to open the dialog.
                if (TextUtils.isEmpty(tvCheckHeight.getText().toString())
                        && TextUtils.isEmpty(tvCheckWeight.getText().toString())) {
                    RxToast.showToast("请滑动选择身高和体重");
                    return;
                } else {

                    btnNext.setBackgroundResource(R.drawable.shape_bg_login);
                    //点击完成按钮，弹出对话框
                    submitDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击完成按钮，弹出对话框
     */
    private void submitDialog() {

        //点击完成按钮，弹出对话框
        final AlertDialog.Builder builder = new AlertDialog.Builder
                (HeightAndWeightInformationActivity.this, R.style.newDialogStyle);
        //设置自定义view
        View view = View.inflate(this, R.layout.dialog_submit, null);
        //设置点击对话框之外可退出
        builder.setCancelable(true);
        //创建对话框
        AlertDialog dialog = builder.create();
        //设置对话框中的view
        dialog.setView(view);
        //获取对话框
        Window window = dialog.getWindow();
        //设置对话框的居中显示
        window.setGravity(Gravity.CENTER);
        //设置宽和高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        //获取id
        Button btCancel = window.findViewById(R.id.btn_cancel);
        // The buttons are looked up through the dialog window after show(), once the inflated
        // dialog_submit view has been attached to it.
        Button btnDefine = window.findViewById(R.id.btn_define);
        //两个按钮的点击事件
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        btnDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //将身高和体重存起来
                RxSPTool.putString(HeightAndWeightInformationActivity.this, "heightValue",
                        tvCheckHeight.getText().toString());
                RxSPTool.putString(HeightAndWeightInformationActivity.this, "weightValue",
                        tvCheckWeight.getText().toString());
                dialog.dismiss();
                // The dialog closes before validation, so any missing value is reported by a toast
                // over the main screen.
                saveHealthInfoData();
            }
        });
    }

    //保存健康信息数据
    private void saveHealthInfoData() {

        // diseaseHistory holds the birthDate preference and is sent as dateofbirth.
        String diseaseHistory = RxSPTool.getString(HeightAndWeightInformationActivity.this,
                "birthDate");
        // Below, -1 counts as an unset value for both isGravida and user_sex.
        int isGravid = RxSPTool.getInt(HeightAndWeightInformationActivity.this, "isGravida");
        String heightValue = RxSPTool.getString(HeightAndWeightInformationActivity.this, "heightValue");
        String weightValue = RxSPTool.getString(HeightAndWeightInformationActivity.this, "weightValue");

        //用户名称
        String userName = RxSPTool.getString(HeightAndWeightInformationActivity.this, "user_name");
        //用户头像
        String phone_icon = RxSPTool.getString(HeightAndWeightInformationActivity.this, "phone_icon");
        //用户性别
        int sexInfo = RxSPTool.getInt(HeightAndWeightInformationActivity.this, "user_sex");
        // Checks run in a fixed order: birth date, gravida, height, avatar, name, sex, user id,
        // weight. The first missing value shows a toast and returns without any request; e.g. with
        // both name and weight missing, only the name toast appears.
        HttpParams httpParams = new HttpParams();
        if (TextUtils.isEmpty(diseaseHistory)) {

            RxToast.showToast("出生年月为空");
            return;
        } else {


            httpParams.put("dateofbirth", diseaseHistory);
        }
        //疾病集合
        httpParams.put("disease", toDiseaseJson);
        //兴趣集合
        httpParams.put("hobby", toInterestJson);
        //gmy集合
        httpParams.put("historyofAllergy", toAllergensJson);

        if (isGravid == -1) {
            RxToast.showToast("是否为孕妇为空");
            return;
        } else {

            httpParams.put("gravida", isGravid);
        }
        if (TextUtils.isEmpty(heightValue)) {
            RxToast.showToast("身高为空");
            return;
        } else {

            httpParams.put("height", heightValue);
        }

        // The avatar falls back from phone_icon to wx_icon, and the submit stops only when both
        // are empty.
        if (!TextUtils.isEmpty(phone_icon)) {

            httpParams.put("userImg", phone_icon);
        } else {

            String wx_icon = RxSPTool.getString(HeightAndWeightInformationActivity.this, "wx_icon");
            if (!TextUtils.isEmpty(wx_icon)) {

                httpParams.put("userImg", wx_icon);
            } else {

                RxToast.showToast("头像为空");
                return;
            }
        }
        if (TextUtils.isEmpty(userName)) {

            RxToast.showToast("用户名为空");
            return;
        } else {

            httpParams.put("name", userName);
        }
        if (sexInfo == -1) {

            RxToast.showToast("性别为空");
            return;
        } else {

            httpParams.put("sex", sexInfo);
        }
        // user_id is read from preferences twice, once for the check and once for the value sent.
        if (TextUtils.isEmpty(RxSPTool.getString(HeightAndWeightInformationActivity.this, "user_id"))) {

            RxToast.showToast("用户id为空");
            return;
        } else {

            httpParams.put("userId", RxSPTool.getString(HeightAndWeightInformationActivity.this, "user_id"));
        }
        if (TextUtils.isEmpty(weightValue)) {

            RxToast.showToast("体重为空");
            return;
        } else {

            httpParams.put("weight", weightValue);
        }


        LogUtils.e("TAG", "完善信息的提交信息params==" + httpParams);

        OkGoUtils.normalRequest("https://app.health-service.example/api/disease/userLogin/perfectUserInfo", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    //获取数据
                    String body = response.body();
                    ImproveInforationDataBean improveInforationDataBean = new Gson().fromJson(body, ImproveInforationDataBean.class);
                    // A body that Gson turns into null, or a response with a null code, raises an
                    // exception here that the catch turns into the scoket_error toast.
                    if (improveInforationDataBean.getCode().equals("0")) {

                        improveInforationDataBean.getData();
                        //保存首次打开
                        RxSPTool.putBoolean(getApplicationContext(), "is_first_open", true);
                        //跳转到健康信息页面，跳过或提交后到主页面

                        Bundle bundle = new Bundle();
                        bundle.putString("byUserId", byUserId);
                        // skipActivity starts HealthInformationActivity with byUserId in the
                        // bundle; finish then takes this screen off the back stack.
                        RxActivityTool.skipActivity(HeightAndWeightInformationActivity.this, HealthInformationActivity.class, bundle);

                        finish();
                    } else {

                        String msg = improveInforationDataBean.getMsg();
                        Toast.makeText(HeightAndWeightInformationActivity.this, msg, Toast.LENGTH_SHORT).show();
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

    //获取疾病列表
    private void getDiseaseList() {

        HttpParams httpParams = new HttpParams();
        // The response to chooseType 7 is parsed as DiseaseCheckBean; the interest lookup calls
        // the same endpoint with 8 and parses a PointInterestBean.
        httpParams.put("chooseType", 7);
        OkGoUtils.normalRequest("https://app.health-service.example/api/disease/userLogin/getCompleteInformationList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    String body = response.body();
                    DiseaseCheckBean diseaseCheckBean = new Gson().fromJson(body, DiseaseCheckBean.class);

                    if (diseaseCheckBean.getCode().equals("0")) {

                        diseaseCheckList = diseaseCheckBean.getData();
                        //获取这个数据后，将其转换为json字符串传递给后台

                        setDisraseList(diseaseCheckList);
                    } else {
                        String msg = diseaseCheckBean.getMsg();
                        RxToast.showToast(msg);
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so toDiseaseJson keeps its previous value.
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

    private void setDisraseList(List<DiseaseCheckBean.DataBean> diseaseCheckList) {

        // A null or empty list leaves toDiseaseJson unchanged, so it stays "" if no list ever
        // arrived; a two-entry list becomes a JSON array string holding two objects.
        if (diseaseCheckList == null || diseaseCheckList.size() <= 0)
            return;
        //将获取到的列表转换为json字符串
        Gson gson = new Gson();
        String jsonString = gson.toJson(diseaseCheckList);
        toDiseaseJson = jsonString;
    }

    //获取兴趣列表
    private void getPointsInterestList() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("chooseType", 8);
        OkGoUtils.normalRequest("https://app.health-service.example/api/disease/userLogin/getCompleteInformationList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    String body = response.body();
                    PointInterestBean pointInterestBean = new Gson().fromJson(body, PointInterestBean.class);
                    if (pointInterestBean.getCode().equals("0")) {

                        // A non-zero code toasts the server message and leaves toInterestJson as
                        // it was.
                        interestBeanData = pointInterestBean.getData();
                        //将其转换为json字符串传递个后台
                        setPointInterestData(interestBeanData);


                    } else {
                        String msg = pointInterestBean.getMsg();
                        RxToast.showToast(msg);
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

    private void setPointInterestData(List<PointInterestBean.DataBean> interestBeanData) {

        // Same rule as the disease list: null or empty input keeps the previous toInterestJson,
        // initially "".
        if (interestBeanData == null || interestBeanData.size() <= 0)
            return;

        //将获取到的列表转换为json字符串
        Gson gson = new Gson();
        String jsonString = gson.toJson(interestBeanData);
        toInterestJson = jsonString;
    }


    /**
     * Allergen entries taken from data.allergensList of the third lookup; toAllergensJson holds
     * their JSON form for the historyOfAllergy parameter.
     */
    private List<HistoryGmyDataBean.DataBean.AllergensListBean> allergensList;
    private String toAllergensJson = "";

    //获取过敏原数据初始化数据
    private void getInitGmyData() {

        // No parameters are sent, and the allergen list is read from inside the response's data
        // object.
        HttpParams httpParams = new HttpParams();
        OkGoUtils.normalRequest("https://app.health-service.example/api/intelligentEquipment/userAndEquipment/getAllergensList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    String body = response.body();

                    Gson gson = new Gson();
                    HistoryGmyDataBean historyGmyDataBean = gson.fromJson(body, HistoryGmyDataBean.class);
                    // A code other than "0" is ignored without any toast. A null data object
                    // raises an exception that is only printed, leaving toAllergensJson empty.
                    if (historyGmyDataBean.getCode().equals("0")) {

                        allergensList = historyGmyDataBean.getData().getAllergensList();
                        //将集合转换为json字符串
                        setGmyList(allergensList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // This error path uses a literal message instead of the scoket_error string used
                // by the other requests.
                RxToast.showToast("网络异常");
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void setGmyList(List<HistoryGmyDataBean.DataBean.AllergensListBean> allergensList) {

        // Null or empty input keeps the previous toAllergensJson, so the submit sends "" for
        // allergens in that case.
        if (allergensList == null || allergensList.size() <= 0)
            return;

        //将获取到的列表转换为json字符串
        Gson gson = new Gson();
        String jsonString = gson.toJson(allergensList);
        toAllergensJson = jsonString;
    }

}
