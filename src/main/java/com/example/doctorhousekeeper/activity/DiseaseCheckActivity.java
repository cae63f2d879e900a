/*
 * Lets the user pick diseases from a tag list supplied by the server and returns the picks.
 * initView reads the diseaseData extra, then getDiseaseList fetches the items with chooseType 7.
 * On a reply with code "0" and at least one item, setAdapter shows the items as tags and marks
 * every item whose name occurs in that extra. Each tag tap flips its item's status between "1" and
 * "0". The confirm button serializes the whole list, not only the chosen items, back to the
 * caller.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.DiseaseCheckBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Disease tags (chooseType 7), preselecting those named in the diseaseData extra (byUserId is not
 * needed: the list is the same for everyone). Returns the whole list with a status per item ("1"
 * chosen) as JSON: bundle "disease" → "diseaseData".
 */
public class DiseaseCheckActivity extends BaseActivity {

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.id_disease_flowlayout)
    TagFlowLayout idDiseaseFlowlayout;
    @BindView(R.id.btn_define)
    Button btnDefine;

    /**
     * Server items in tag order. Positions in the flow layout index this list, and the items'
     * status fields carry the selection that is returned.
     */
    private List<DiseaseCheckBean.DataBean> diseaseBeanData;
    /**
     * Preselection text from the caller. It may be null or empty, in which case nothing is
     * preselected.
     */
    private String diseaseData;

    @Override
    public void initView() {
        setStatusBar();
        diseaseData = getIntent().getStringExtra("diseaseData");
        getDiseaseList();
    }

    private void getDiseaseList() {
        HttpParams params = new HttpParams();
        params.put("chooseType", 7);
        OkGoUtils.normalRequest("https://app.example/api/disease/userLogin/getCompleteInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    DiseaseCheckBean bean = new Gson().fromJson(s.body(), DiseaseCheckBean.class);
                    // A reply that does not parse, or has no code, throws inside the try, and the
                    // catch turns that into the socket-error toast.
                    if (bean.getCode().equals("0")) {
                        diseaseBeanData = bean.getData();
                        // An empty or missing data list leaves the layout without an adapter, so
                        // nothing is shown or preselected.
                        if (diseaseBeanData != null && diseaseBeanData.size() > 0) {
                            setAdapter();
                        }
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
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

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_disease_check;
    }

    @OnClick({R.id.rl_close, R.id.btn_define})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.btn_define:
                // Serializes every item together with its status, so the caller has to read each
                // status to find the picks.
                String s = new Gson().toJson(diseaseBeanData);
                if (!TextUtils.isEmpty(s)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("diseaseData", s);
                    intent.putExtra("disease", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void setAdapter() {
        List<String> diseaseList = new ArrayList<>();
        for (int i = 0; i < diseaseBeanData.size(); i++) {
            // Tag labels are the tradeCategory names, in the same order as diseaseBeanData.
            diseaseList.add(diseaseBeanData.get(i).getTradeCategory());
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        idDiseaseFlowlayout.setAdapter(new TagAdapter<String>(diseaseList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated against the parent but not attached to it, because the flow layout adds
                // the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_test, idDiseaseFlowlayout, false);
                tv.setText(o);
                return tv;
            }
        });
        idDiseaseFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the data status on every tap; any status other than "1", null included,
                // becomes "1".
                if ("1".equals(diseaseBeanData.get(position).getStatus())) {
                    diseaseBeanData.get(position).setStatus("0");
                } else {
                    diseaseBeanData.get(position).setStatus("1");
                }
                return true;
            }
        });
        // Preselection runs after the adapter is set, because setSelectedList is called on
        // getAdapter(), which is null before that.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < diseaseBeanData.size(); i++) {
            // Matching is by substring of the whole extra: for items A, B and C with extra "A;C",
            // positions 0 and 2 get status "1" and are selected.
            if (!TextUtils.isEmpty(diseaseData) && diseaseData.contains(diseaseBeanData.get(i).getTradeCategory())) {
                diseaseBeanData.get(i).setStatus("1");
                set.add(i);
            }
        }
        // This only sets which tags look checked; the status values set above are what the confirm
        // button returns.
        idDiseaseFlowlayout.getAdapter().setSelectedList(set);
    }
}
