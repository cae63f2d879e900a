/*
 * Lets the user pick interest tags from a list downloaded from the server, with tags preselected
 * from the comma-joined "interestData" string passed in. After the download, setAdapter builds one
 * tag per item. A tap flips that item's status between "0" and "1", and each change of selection
 * saves the chosen labels, joined by commas, under "interestCheck" in shared preferences. The
 * confirm button returns the whole item list, with statuses, as JSON and closes the screen.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.PointInterestBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PointsInterestActivity extends BaseActivity {

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.id_interest_flowlayout)
    TagFlowLayout idInterestFlowlayout;
    @BindView(R.id.btn_define)
    Button btnDefine;


    /**
     * Server items in tag order. Each status is "1" when selected and "0" when not, and the list
     * is serialized as the result.
     */
    private List<PointInterestBean.DataBean> interestBeanData;
    /**
     * Used only for preselection: an item is selected when this string contains its label
     * anywhere.
     */
    private String interestData;
    /**
     * Labels parallel to interestBeanData, so the same index refers to the same item in both
     * lists.
     */
    private ArrayList<String> interestList;
    private List<Boolean> disList = new ArrayList<>();
    /**
     * 用戶的id
     */
    private String byUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar();
        getIntent().getStringExtra("byUserId");
        interestData = getIntent().getStringExtra("interestData");

        getDiseaseList();

    }

    private void getDiseaseList() {
        HttpParams params = new HttpParams();
        params.put("chooseType", 8);
        OkGoUtils.normalRequest("https://app.example/api/disease/userLogin/getCompleteInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    Gson gson = new Gson();
                    PointInterestBean bean = gson.fromJson(s.body(), PointInterestBean.class);
                    // A code of "0" means success. Otherwise the server's message is shown and no
                    // tags are built.
                    if (bean.getCode().equals("0")) {
                        interestBeanData = bean.getData();
                        setPointInterestData(interestBeanData);
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> s) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void setPointInterestData(List<PointInterestBean.DataBean> data) {
        // A null or empty list builds no tags and leaves interestBeanData usable only as an empty
        // result.
        if (data != null && data.size() > 0) {
            setAdapter();
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_points_interest;
    }


    @OnClick({R.id.rl_close, R.id.btn_define})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.btn_define:
                Gson gson = new Gson();
                // Gson turns a null list into the text "null", which is not empty. The null check
                // on interestBeanData is what blocks a result before the download finishes.
                String s = gson.toJson(interestBeanData);
                if (interestBeanData != null && !TextUtils.isEmpty(s)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the JSON under key "interestData" inside the bundle stored
                    // as extra "interest".
                    bundle.putString("interestData", s);
                    intent.putExtra("interest", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    private void setAdapter() {
        // Rebuilt on every call so its indexes match the current interestBeanData.
        interestList = new ArrayList<>();
        for (int i = 0; i < interestBeanData.size(); i++) {
            String tradeCategory = interestBeanData.get(i).getTradeCategory();
            interestList.add(tradeCategory);
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        idInterestFlowlayout.setAdapter(new TagAdapter<String>(interestList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_test, idInterestFlowlayout, false);
                tv.setText(o);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {

                boolean cu = false;
                // Initial selection marks only a tag whose label is exactly "Android".
                if (s.equals("Android")) {
                    cu = true;
                }
                return cu;

            }
        });
        idInterestFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Any status other than "0" flips to "0". Returning true marks the tap as consumed
                // by this listener.
                if (interestBeanData.get(position).getStatus().equals("0")) {
                    interestBeanData.get(position).setStatus("1");
                } else {
                    interestBeanData.get(position).setStatus("0");
                }

                return true;
            }
        });
        idInterestFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Labels follow the set's iteration order. For example, selected {0, 2} over
                // labels A, B, C gives "A,C," before trimming.
                List<String> valueList = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();
                while (it.hasNext()) {
                    int key = it.next();
                    valueList.add(interestList.get(key));
                }

                String str = "";
                for (int i = 0; i < valueList.size(); i++) {
                    str = str + valueList.get(i) + ",";
                }
                // An empty selection stores an empty string, so the previously saved interestCheck
                // value is cleared.
                if (!TextUtils.isEmpty(str)) {
                    // Drops the trailing comma: "A,C," becomes "A,C".
                    String jon = str.substring(0, str.length() - 1);
                    Log.e("TAG", "joint====" + jon);
                    RxSPTool.putString(PointsInterestActivity.this, "interestCheck", jon);
                } else {
                    RxSPTool.putString(PointsInterestActivity.this, "interestCheck", "");
                }
            }
        });
        // Preselection uses substring matching. For example, interestData "Cold,Fever" selects the
        // label "Fever" and sets its status to "1", so an unchanged confirm keeps it selected.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < interestBeanData.size(); i++) {
            if (!TextUtils.isEmpty(interestData) && interestData.contains(interestBeanData.get(i).getTradeCategory())) {
                interestBeanData.get(i).setStatus("1");
                set.add(i);

            }
        }
        // Applies the preselected indexes to the tag view, replacing the initial selection.
        idInterestFlowlayout.getAdapter().setSelectedList(set);

    }

}
