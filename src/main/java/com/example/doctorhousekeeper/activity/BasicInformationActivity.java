/*
 * Lets the user pick a sex and, for women, a pregnancy status, stores the choice in shared
 * preferences and opens HeightAndWeightInformationActivity. initData loads the pregnancy options
 * from the server into pregnantList. onPregnant turns that list into a single-item picker that
 * fills tvCheckPregnant. The sex taps swap the images, show or hide the pregnancy row and save the
 * choice under manOrWoman. nextView reads that saved value back, writes user_sex and isGravida,
 * maps a woman's picked label back to an option id, and forwards the byUserId intent extra only on
 * the woman path.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.PregnantListBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择性别、怀孕状态
 */
public class BasicInformationActivity extends BaseActivity {
    /**
     * Null until getPregnantTypeList succeeds. onPregnant refetches while it is null, and
     * nextView's id lookup only runs after a label has been picked from it.
     */
    private List<PregnantListBean.DataBean> pregnantList;

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_man_check)
    ImageView ivManCheck;
    @BindView(R.id.rl_check_man)
    RelativeLayout rlCheckMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.iv_woman_check)
    ImageView ivWomanCheck;
    @BindView(R.id.rl_check_woman)
    RelativeLayout rlCheckWoman;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_check_pregnant)
    TextView tvCheckPregnant;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    private String byUserId;

    @Override
    public void initView() {
        setStatusBar();
        // byUserId is only carried on to the next screen. The INVISIBLE set below hides the
        // pregnancy row but keeps its space, so the layout does not shift when checkWoman shows
        // it.
        byUserId = getIntent().getStringExtra("byUserId");
        //隐藏是否怀孕状态
        llLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        getPregnantTypeList();
    }

    /**
     * 获取是否怀孕列表
     */
    private void getPregnantTypeList() {
        HttpParams params = new HttpParams();
        // The request carries chooseType 6, and its result is cached without reloading unless
        // onPregnant finds the list missing.
        params.put("chooseType", 6);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/disease/userLogin/getCompleteInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    PregnantListBean pregnantListBean = new Gson().fromJson(response.body(), PregnantListBean.class);
                    String code = pregnantListBean.getCode();
                    if (code.equals("0")) {
                        // A non-zero code leaves any earlier list in place and shows the server's
                        // msg instead.
                        pregnantList = pregnantListBean.getData();
                    } else {
                        RxToast.showToast(pregnantListBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures, including a null code, show the string-resource error toast
                    // instead of staying silent.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_check_man, R.id.rl_check_woman, R.id.btn_next, R.id.tv_check_pregnant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_man:
                //男
                checkMan();
                break;
            case R.id.rl_check_woman:
                //女
                checkWoman();
                break;
            case R.id.tv_check_pregnant:
                //选择怀孕
                onPregnant();
                break;
            case R.id.btn_next:
                //下一步
                nextView();
                break;
        }
    }

    /**
     * 下一步
     */
    private void nextView() {
        // The sex comes from shared preferences, not from this screen's state, so a value saved on
        // an earlier visit passes this check even if nothing was tapped this time.
        String manOrWoman = RxSPTool.getString(this, "manOrWoman");
        //性别非空判断
        if (TextUtils.isEmpty(manOrWoman)) {
            RxToast.showToast("请选择性别");
            return;
        } else {
            // If the stored value is neither label, neither branch runs, so nothing is written and
            // no screen opens.
            if ("男".equals(manOrWoman)) {
                RxSPTool.putInt(this, "user_sex", 1);
                //男的时候给定是否怀孕的id为2
                RxSPTool.putInt(this, "isGravida", 2);
                // The man path opens the next screen without extras, so byUserId is not forwarded
                // here.
                RxActivityTool.skipActivity(this, HeightAndWeightInformationActivity.class);
            } else if ("女".equals(manOrWoman)) {
                //是否怀孕非空判断
                String isPregnant = tvCheckPregnant.getText().toString();
                // The label can only be non-empty after a pick in onPregnant, which needs
                // pregnantList loaded, so the loop below sees a non-null list.
                if (TextUtils.isEmpty(isPregnant)) {
                    RxToast.showToast("是否怀孕为空,请选择");
                    return;
                }
                //根据怀孕类型筛选id
                for (int i = 0; i < pregnantList.size(); i++) {
                    // Each option whose tradeCategory equals the picked label writes isGravida; if
                    // none matches, the value stored earlier stays. getId must hold a decimal
                    // integer or parseInt throws NumberFormatException; for example, id "3" stores
                    // 3.
                    if (pregnantList.get(i).getTradeCategory().equals(tvCheckPregnant.getText().toString())) {
                        String id = pregnantList.get(i).getId();
                        Log.e("TAG", "id===" + id);
                        RxSPTool.putInt(this, "isGravida", Integer.parseInt(id));
                    }
                }
                // user_sex is 2 for women and 1 on the man path, which also fixes isGravida at 2.
                RxSPTool.putInt(this, "user_sex", 2);
                Bundle bundle = new Bundle();
                bundle.putString("byUserId", byUserId);
                RxActivityTool.skipActivity(this, HeightAndWeightInformationActivity.class, bundle);
            }
        }
    }

    /**
     * 选择怀孕状态
     */
    private void onPregnant() {
        // With no list yet, the tap shows the error toast and retries the fetch, so the user must
        // tap again once the list arrives.
        if (pregnantList == null) {
            RxToast.showToast(getString(R.string.scoket_error));
            getPregnantTypeList();
            return;
        }
        // Labels are added in server order, so picker index i matches pregnantList index i.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pregnantList.size(); i++) {
            list.add(pregnantList.get(i).getTradeCategory());
        }
        //条件选择器
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(false);
        // Starts on the first option. onItemPicked only sets the text, and nextView later resolves
        // the id by matching that label.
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
                tvCheckPregnant.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 选中女
     */
    private void checkWoman() {
        ivWoman.setImageResource(R.mipmap.woman_select);
        ivMan.setImageResource(R.mipmap.man_unselect);
        ivManCheck.setVisibility(View.GONE);
        ivWomanCheck.setVisibility(View.VISIBLE);
        // Shows the pregnancy row; checkMan hides it again but leaves tvCheckPregnant's text, so a
        // label picked earlier is still there after switching back.
        llLayout.setVisibility(View.VISIBLE);
        btnNext.setBackgroundResource(R.drawable.shape_bg_login);
        // Saved so nextView can read it; it persists in preferences after this activity closes.
        RxSPTool.putString(BasicInformationActivity.this, "manOrWoman", "女");
    }

    /**
     * 选中男
     */
    private void checkMan() {
        ivMan.setImageResource(R.mipmap.man_select);
        ivWoman.setImageResource(R.mipmap.women_unselect);
        ivWomanCheck.setVisibility(View.GONE);
        ivManCheck.setVisibility(View.VISIBLE);
        llLayout.setVisibility(View.INVISIBLE);
        btnNext.setBackgroundResource(R.drawable.shape_bg_login);
        // Overwrites the saved choice, so the man branch in nextView ignores any pregnancy label
        // that was picked.
        RxSPTool.putString(BasicInformationActivity.this, "manOrWoman", "男");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_basic_information;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly. The method returns false for every key and never
        // calls super, so the activity's default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
