/*
 * Gathers a user's health details (allergens, diseases and interests) and submits them with
 * profile values from shared preferences. initData asks the server for default lists and keeps
 * each one as JSON for use when a category is left empty. Each category text view opens a picker
 * activity for a result; onActivityResult keeps the returned JSON and shows the entries with
 * status "1" as comma-joined text. The define button is shown active when any of the three texts
 * is non-empty. Tapping it runs saveHealthInfoData, which checks every required value and posts
 * the form. On success it moves to MainActivity.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.MainActivity;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.DiseaseCheckBean;
import com.example.doctorhousekeeper.bean.DiseaseEchoBean;
import com.example.doctorhousekeeper.bean.GuopinBean;
import com.example.doctorhousekeeper.bean.HistoryGmyDataBean;
import com.example.doctorhousekeeper.bean.ImproveInforationDataBean;
import com.example.doctorhousekeeper.bean.InterestPointCheckBean;
import com.example.doctorhousekeeper.bean.PointInterestBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.just.agentweb.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HealthInformationActivity extends BaseActivity {


    @BindView(R.id.tv_check_gmy)
    TextView tvCheckGmy;
    @BindView(R.id.tv_add_disease)
    TextView tvAddDisease;
    @BindView(R.id.tv_add_interest)
    TextView tvAddInterest;
    @BindView(R.id.btn_define)
    Button btnDefine;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_jump)
    RelativeLayout rlJump;

    /**
     * Raw allergen JSON returned by the picker for request 515; it is sent as historyofAllergy
     * only when tvCheckGmy shows text.
     */
    private String historyofAllergy;
    private Bundle bundle;
    private ArrayList<GuopinBean> list;
    private ArrayList<DiseaseEchoBean.DataBean> deList;
    private ArrayList<InterestPointCheckBean.DataBean> inList;
    /**
     * Raw JSON from the disease (516) and interest (517) pickers, sent in place of the server
     * defaults when their text views are non-empty.
     */
    private String diseaseData;
    private String interestData;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    /**
     * Comes from the launching intent and may be null; pickers receive "0" in that case.
     */
    private String byUserId;
    /**
     * Server defaults filled by the initData callbacks; they stay null until a response with code
     * "0" arrives.
     */
    private List<HistoryGmyDataBean.DataBean.AllergensListBean> sourceAllergensList;
    private String sourceGmyData;
    private String sourceDiseaseData;
    private String sourceInterestData;
    private List<DiseaseCheckBean.DataBean> diseaseDataList;
    private List<PointInterestBean.DataBean> interestDataList;


    @Override
    public void initView() {
        setStatusBar();
        byUserId = getIntent().getStringExtra("byUserId");
        // Each watcher restyles btnDefine. afterTextChanged looks only at its own view, so after
        // an edit the style follows the last changed field; onResume recomputes it from all three.
        tvCheckGmy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login_new);
                }
            }
        });
        tvAddInterest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login_new);
                }
            }
        });
        tvAddDisease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    btnDefine.setBackgroundResource(R.drawable.shape_bg_login_new);
                }

            }
        });
    }

    @Override
    public void initData() {
        // The three requests write to separate fields, so the order in which their responses
        // arrive does not matter.
        getInitGmyData();
        getDiseaseList();
        getInterestList();
    }

    private void getInterestList() {
        HttpParams params = new HttpParams();
        // chooseType 8 asks for the interest list; getDiseaseList sends 7 to the same endpoint.
        params.put("chooseType", 8);
        OkGoUtils.normalRequest("https://app.health-backend.example/api/disease/userLogin/getCompleteInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    PointInterestBean pointInterestBean = new Gson().fromJson(response.body(), PointInterestBean.class);
                    // Code "0" means success; any other code shows the server message. A parse
                    // failure or a null code falls into the catch and leaves the fields unchanged.
                    if (pointInterestBean.getCode().equals("0")) {
                        interestDataList = pointInterestBean.getData();
                        // Stored as JSON text because saveHealthInfoData puts it straight into the
                        // "hobby" parameter when no interest was picked.
                        sourceInterestData = new Gson().toJson(interestDataList);
                    } else {
                        RxToast.showToast(pointInterestBean.getMsg());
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

    private void getDiseaseList() {
        HttpParams params = new HttpParams();
        params.put("chooseType", 7);
        OkGoUtils.normalRequest("https://app.health-backend.example/api/disease/userLogin/getCompleteInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    DiseaseCheckBean diseaseCheckBean = new Gson().fromJson(response.body(), DiseaseCheckBean.class);
                    if (diseaseCheckBean.getCode().equals("0")) {
                        diseaseDataList = diseaseCheckBean.getData();
                        // Becomes the "disease" parameter whenever tvAddDisease is empty.
                        sourceDiseaseData = new Gson().toJson(diseaseDataList);
                    } else {
                        RxToast.showToast(diseaseCheckBean.getMsg());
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

    private void getInitGmyData() {
        OkGoUtils.normalRequest("https://app.health-backend.example/api/intelligentEquipment/userAndEquipment/getAllergensList", new HttpParams(), new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HistoryGmyDataBean historyGmyDataBean = new Gson().fromJson(response.body(), HistoryGmyDataBean.class);
                    // Unlike the other two loaders, a non-zero code here shows no message and
                    // leaves sourceGmyData null.
                    if (historyGmyDataBean.getCode().equals("0")) {
                        sourceAllergensList = historyGmyDataBean.getData().getAllergensList();
                        sourceGmyData = new Gson().toJson(sourceAllergensList);
                        Log.e("TAG", "sourceGmyData==" + sourceGmyData);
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
    protected void onResume() {
        super.onResume();
        // Inactive style only when all three texts are empty; for example, one disease picked
        // keeps it active.
        if (TextUtils.isEmpty(tvAddDisease.getText().toString()) && TextUtils.isEmpty(tvAddInterest.getText().toString()) && TextUtils.isEmpty(tvCheckGmy.getText().toString())) {
            btnDefine.setBackgroundResource(R.drawable.shape_bg_login_new);

        } else {
            btnDefine.setBackgroundResource(R.drawable.shape_bg_login);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes clicks on the listed ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_health_information;
    }


    /**
     * Each picker is started with its own request code (515, 516, 517), and onActivityResult uses
     * that code to find the matching branch.
     */
    @OnClick({R.id.rl_close, R.id.tv_check_gmy, R.id.tv_add_disease, R.id.tv_add_interest, R.id.btn_define, R.id.rl_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.rl_jump:
                RxActivityTool.skipActivity(this, MainActivity.class);
                break;
            case R.id.tv_check_gmy:
                bundle = new Bundle();
                // A null or empty byUserId becomes "0" before it is passed to the picker.
                if (TextUtils.isEmpty(byUserId)) {
                    bundle.putString("byUserId", "0");
                } else {
                    bundle.putString("byUserId", byUserId);
                }
                RxActivityTool.skipActivityForResult(this, AllergensActivity.class, bundle, 515);
                break;
            case R.id.tv_add_disease:
                bundle = new Bundle();
                if (TextUtils.isEmpty(byUserId)) {
                    bundle.putString("byUserId", "0");
                } else {
                    bundle.putString("byUserId", byUserId);
                }
                // Passes the comma-joined text on screen, not the raw JSON kept in diseaseData.
                bundle.putString("diseaseData", tvAddDisease.getText().toString());
                RxActivityTool.skipActivityForResult(this, DiseaseCheckActivity.class, bundle, 516);
                break;
            case R.id.tv_add_interest:
                bundle = new Bundle();
                if (TextUtils.isEmpty(byUserId)) {
                    bundle.putString("byUserId", "0");
                } else {
                    bundle.putString("byUserId", byUserId);
                }
                bundle.putString("interestData", tvAddInterest.getText().toString());
                RxActivityTool.skipActivityForResult(this, PointsInterestActivity.class, bundle, 517);
                break;
            case R.id.btn_define://完成
                if (TextUtils.isEmpty(tvAddDisease.getText().toString()) && TextUtils.isEmpty(tvAddInterest.getText().toString()) && TextUtils.isEmpty(tvCheckGmy.getText().toString())) {
                    RxToast.showToast("健康信息为空,请选择");
                    return;
                }
                // After the early return, at least one text is non-empty, so this test always
                // passes.
                if (!TextUtils.isEmpty(tvAddDisease.getText().toString()) || !TextUtils.isEmpty(tvAddInterest.getText().toString()) || !TextUtils.isEmpty(tvCheckGmy.getText().toString())) {
                    saveHealthInfoData();

                }
                break;
            default:
                break;
        }
    }
    /**
     * 上传健康信息
     */
    private void saveHealthInfoData() {
        // RxSPTool.getInt yields -1 for a missing key, which the gravida and sex checks below
        // treat as unset.
        String birthDate = RxSPTool.getString(this, "birthDate");
        int isGravida = RxSPTool.getInt(this, "isGravida");
        String heightValue = RxSPTool.getString(this, "heightValue");
        String weightValue = RxSPTool.getString(this, "weightValue");
        String user_name = RxSPTool.getString(this, "user_name");
        String headPhotoUrl = RxSPTool.getString(this, "headPhotoUrl");
        int user_sex = RxSPTool.getInt(this, "user_sex");
        String gmyData = historyofAllergy;
        String diseaseData1 = diseaseData;


        HttpParams params = new HttpParams();
        // Required values are checked in order. The first missing one shows its message and
        // returns, so nothing is sent and the partly filled params are dropped.
        if (TextUtils.isEmpty(birthDate)) {
            RxToast.showToast("出生年月为空");
            return;
        }
        params.put("dateofbirth", birthDate);
        // An empty view means no pick was made, so the server default list is sent; it may still
        // be null if getDiseaseList has not succeeded. Otherwise the raw picker JSON is sent.
        if (TextUtils.isEmpty(tvAddDisease.getText().toString())) {
            params.put("disease", sourceDiseaseData);
        } else {
            params.put("disease", diseaseData1);
        }
        if (TextUtils.isEmpty(tvAddInterest.getText().toString())) {
            params.put("hobby", sourceInterestData);
        } else {
            params.put("hobby", interestData);
        }

        if (isGravida == -1) {
            RxToast.showToast("是否为孕妇为空");
            return;
        }
        params.put("gravida", isGravida);
        if (TextUtils.isEmpty(heightValue)) {
            RxToast.showToast("身高为空");
            return;
        }
        params.put("height", heightValue);
        // Same rule for allergens: sourceGmyData when nothing is shown, else the JSON from request
        // 515.
        if (TextUtils.isEmpty(tvCheckGmy.getText().toString())) {
            params.put("historyofAllergy", sourceGmyData);

        } else {
            params.put("historyofAllergy", gmyData);
        }
        if (TextUtils.isEmpty(headPhotoUrl)) {
            RxToast.showToast("头像为空");
            return;
        }
        params.put("userImg", headPhotoUrl);
        if (TextUtils.isEmpty(user_name)) {
            RxToast.showToast("用户名为空");
            return;
        }
        params.put("name", user_name);
        if (user_sex == -1) {
            RxToast.showToast("性别为空");
            return;
        }
        params.put("sex", user_sex);
        // user_id is read from preferences twice, once to check it and once to send it.
        if (TextUtils.isEmpty(RxSPTool.getString(this, "user_id"))) {
            RxToast.showToast("用户id为空");
            return;
        }
        params.put("userId", RxSPTool.getString(this, "user_id"));
        if (TextUtils.isEmpty(weightValue)) {
            RxToast.showToast("体重为空");
            return;
        }
        params.put("weight", weightValue);
        OkGoUtils.normalRequest("https://app.health-backend.example/api/disease/userLogin/perfectUserInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ImproveInforationDataBean improveInforationDataBean = new Gson().fromJson(response.body(), ImproveInforationDataBean.class);
                    // On code "0" the server's data string is shown as a toast and the app moves
                    // to MainActivity; any other code shows only the message.
                    if (improveInforationDataBean.getCode().equals("0")) {
                        RxToast.showToast(improveInforationDataBean.getData());
                        RxActivityTool.skipActivity(HealthInformationActivity.this, MainActivity.class);
                    } else {
                        RxToast.showToast(improveInforationDataBean.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent leaves every field as it was.
        if (data == null) {
            return;
        }
        // Shared accumulator for whichever branch runs: entries are appended as "name," and the
        // trailing comma is cut at the end.
        String gmyString = "";
        if (requestCode == 515 && resultCode == RESULT_OK) {
            // The allergen picker returns its JSON in the "gmyData" entry of the "gmy" bundle
            // extra.
            Bundle bundle = data.getBundleExtra("gmy");
            historyofAllergy = bundle.getString("gmyData");
            LogUtils.e("TAG", "gmyString=11====" + historyofAllergy);
            JSONArray arr;
            try {
                // An empty result changes neither the list nor the text, but historyofAllergy is
                // still overwritten with it.
                if (!TextUtils.isEmpty(historyofAllergy)) {
                    list = new ArrayList<>();
                    arr = new JSONArray(historyofAllergy);
                    for (int i = 0; i < arr.length(); i++) {
                        String s = arr.getJSONObject(i).toString();
                        GuopinBean guopinBean = new Gson().fromJson(s, GuopinBean.class);
                        list.add(guopinBean);
                    }
                    // For each group, names with status "1" are added. Only the last group's value
                    // is appended. Example: groups [A:1, B:0] and [C:1] with value "D" give
                    // "A,C,D," and then "A,C,D".
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getUserAllergensList().size(); j++) {
                            if (list.get(i).getUserAllergensList().get(j).getStatus().equals("1")) {
                                gmyString += list.get(i).getUserAllergensList().get(j).getName() + ",";
                            }
                        }
                        if (i == list.size() - 1) {
                            if (!TextUtils.isEmpty(list.get(i).getValue())) {
                                gmyString += list.get(i).getValue() + ",";
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(gmyString)) {
                        // Cuts the single trailing comma; an empty string is left as it is.
                        gmyString = gmyString.substring(0, gmyString.length() - 1);
                        Log.e("TAG", "xrjoint====" + gmyString);
                    }
                    // Setting the text fires the tvCheckGmy watcher, which restyles btnDefine.
                    tvCheckGmy.setText(gmyString);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 516 && resultCode == RESULT_OK) {
            Bundle bundle1 = data.getBundleExtra("disease");
            // diseaseData is replaced even when empty. In that case the view keeps its old text,
            // so saveHealthInfoData would send an empty value as "disease".
            diseaseData = bundle1.getString("diseaseData");
            JSONArray arr;
            try {
                if (!TextUtils.isEmpty(diseaseData)) {
                    deList = new ArrayList<>();

                    arr = new JSONArray(diseaseData);
                    for (int i = 0; i < arr.length(); i++) {
                        // Each element is turned back into JSON text so Gson can map it onto
                        // DiseaseEchoBean.DataBean.
                        String s = arr.get(i).toString();
                        DiseaseEchoBean.DataBean dataBean = new Gson().fromJson(s, DiseaseEchoBean.DataBean.class);
                        deList.add(dataBean);
                    }
                    for (int i = 0; i < deList.size(); i++) {
                        // Only entries with status "1" are shown, by their tradeCategory. Example:
                        // [X:1, Y:0, Z:1] becomes "X,Z".
                        if (deList.get(i).getStatus().equals("1")) {
                            gmyString += deList.get(i).getTradeCategory() + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(gmyString)) {
                        gmyString = gmyString.substring(0, gmyString.length() - 1);
                        Log.e("TAG", "xrjoint====" + gmyString);
                    }
                    // Setting the text also fires the tvAddDisease watcher, which updates the
                    // button style.
                    tvAddDisease.setText(gmyString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 517 && resultCode == RESULT_OK) {
            Bundle bundle1 = data.getBundleExtra("interest");
            // The interest result works the same way as the disease branch, using the "interest"
            // bundle and the "interestData" key.
            interestData = bundle1.getString("interestData");
            JSONArray arr;
            try {
                if (!TextUtils.isEmpty(interestData)) {
                    inList = new ArrayList<>();
                    arr = new JSONArray(interestData);
                    for (int i = 0; i < arr.length(); i++) {
                        String s = arr.get(i).toString();
                        InterestPointCheckBean.DataBean dataBean = new Gson().fromJson(s, InterestPointCheckBean.DataBean.class);
                        inList.add(dataBean);
                    }
                    for (int i = 0; i < inList.size(); i++) {
                        // As with diseases, only status "1" entries are shown. If none are
                        // selected, an empty string is set and the watcher switches the button to
                        // inactive unless other text exists.
                        if (inList.get(i).getStatus().equals("1")) {
                            gmyString += inList.get(i).getTradeCategory() + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(gmyString)) {
                        gmyString = gmyString.substring(0, gmyString.length() - 1);
                        Log.e("TAG", "xrjoint====" + gmyString);
                    }
                    // The shown text decides in saveHealthInfoData whether interestData or the
                    // server default is sent as "hobby".
                    tvAddInterest.setText(gmyString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
