/*
 * Shows a screen where allergens are picked from five tag groups, then returns the edited groups
 * to the calling screen as JSON. initView reads byUserId, and initData uses it to choose a source:
 * "0" loads a template list into allergensList, and any other id loads that user's health record
 * into list. Each source has five builders, one per group index from 0 to 4, and each builder
 * wires one TagFlowLayout. Tag clicks flip the status string on the bean in place, and selection
 * changes rebuild the comma-joined Jonit strings. OK serializes whichever list the current mode
 * filled and passes it back through setResult.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.GuopinBean;
import com.example.doctorhousekeeper.bean.HistoryGmyDataBean;
import com.example.doctorhousekeeper.bean.NewGmyDataBean;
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

import org.json.JSONArray;

/**
 * One screen serves two modes. When byUserId is "0", it uses allergensList with the
 * setAdapterList* builders; any other id uses list with the setAdapter* builders. onViewClicked
 * makes the same "0" test to pick which list to return, so the two tests must stay in step.
 */
public class AllergensActivity extends BaseActivity {

    /**
     * Group index 0 feeds xr, 1 feeds sr, 2 feeds jc, 3 feeds zs and 4 feeds self. Both builder
     * families follow this mapping.
     */
    @BindView(R.id.id_xr_flowlayout)
    TagFlowLayout idXrFlowlayout;
    @BindView(R.id.id_sr_flowlayout)
    TagFlowLayout idSrFlowlayout;
    @BindView(R.id.id_jc_flowlayout)
    TagFlowLayout idJcFlowlayout;
    @BindView(R.id.id_zs_flowlayout)
    TagFlowLayout idZsFlowlayout;
    @BindView(R.id.id_self_flowlayout)
    TagFlowLayout idSelfFlowlayout;
    @BindView(R.id.ll_xr_data)
    LinearLayout llXrData;
    @BindView(R.id.ll_sr_data)
    LinearLayout llSrData;
    @BindView(R.id.ll_zs_data)
    LinearLayout llZsData;
    @BindView(R.id.ll_jc_data)
    LinearLayout llJcData;
    @BindView(R.id.ll_self_data)
    LinearLayout llSelfData;
    /**
     * Read only when OK is pressed. A non-empty entry is written with setValue into each group of
     * the active list before the list is serialized.
     */
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.ll_other_data)
    LinearLayout llOtherData;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;


    /**
     * Groups for record mode, parsed one by one from the JSON array in the health-records
     * response. It is null until a response with code "0" is parsed. Tag clicks change its beans'
     * status in place, so in this mode it is exactly what OK returns.
     */
    private ArrayList<GuopinBean> list;

    /**
     * Tag labels for one group, in the same order as that group's beans. A TagFlowLayout position
     * therefore indexes both the label list and the bean list. Each builder replaces its list with
     * a new one.
     */
    private ArrayList<String> xrList;
    private ArrayList<String> srList;
    private ArrayList<String> zsList;
    private ArrayList<String> jcList;
    private ArrayList<String> selfList;
    private String byUserId;
    /**
     * Groups for template mode, taken from the getAllergensList response. It stays null if that
     * request fails or returns a code other than "0". In that case OK finds nothing to serialize
     * and the screen stays open.
     */
    private List<HistoryGmyDataBean.DataBean.AllergensListBean> allergensList;

    private List<Boolean> bList = new ArrayList<>();
    private List<Boolean> aList = new ArrayList<>();
    private List<Boolean> cList = new ArrayList<>();
    private List<Boolean> dList = new ArrayList<>();
    private List<Boolean> eList = new ArrayList<>();
    /**
     * Comma-joined names of the selected tags across all groups, rebuilt on every selection
     * change. The code here only logs it; OK builds its result from the bean lists instead.
     */
    private String stringJonit = "";
    /**
     * Jonit1 to Jonit5 hold the selection text for groups 0 to 4. Jonit6 is never assigned here,
     * so it stays empty, and appending it through addString leaves the combined string unchanged.
     */
    private String Jonit1 = "";
    private String Jonit2 = "";
    private String Jonit3 = "";
    private String Jonit4 = "";
    private String Jonit5 = "";
    private String Jonit6 = "";

    @Override
    public void initView() {
        setStatusBar();
        // A missing extra gives null. null fails the "0" test in initData and reaches getGmyData,
        // where userId.equals would throw a NullPointerException.
        byUserId = getIntent().getStringExtra("byUserId");

    }

    @Override
    public void initData() {
        // The literal is on the left, so a null id does not throw at this point and falls through
        // to the record path.
        if ("0".equals(byUserId)) {
            getInitGmyData();
        } else {
            getGmyData(byUserId);
        }
    }

    /**
     * Sends empty params. Only a reply with code "0" stores the groups and builds the tags. Any
     * other code shows nothing, unlike getGmyData. Parse, null and index errors all end in the
     * catch, which only prints the stack trace.
     */
    private void getInitGmyData() {
        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest("https://app.healthapp.example/api/intelligentEquipment/userAndEquipment/getAllergensList",
                params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    HistoryGmyDataBean newGmyBean = new Gson().fromJson(response.body(), HistoryGmyDataBean.class);
                    // If the reply has no code, getCode() returns null and this equals call
                    // throws. The catch absorbs it and the tag groups stay empty.
                    if (newGmyBean.getCode().equals("0")) {
                        allergensList = newGmyBean.getData().getAllergensList();
                        setGmyList(allergensList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure only the toast appears. allergensList stays null, so in
                // this mode OK later returns nothing.
                RxToast.showToast("网络异常");
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    /**
     * Each builder reads one fixed index from 0 to 4, so a full build needs at least five groups.
     * Example: with three groups, xr, sr and jc get filled. setAdapterList3 then throws
     * IndexOutOfBoundsException, which reaches the catch in onSuccess, and zs and self stay empty.
     * A null or empty list builds nothing.
     */
    private void setGmyList(List<HistoryGmyDataBean.DataBean.AllergensListBean> data) {
        if (data != null && data.size() > 0) {
            data.get(0).getUserAllergensList();
            setAdapterList();
            setAdapterList1();
            setAdapterList2();
            setAdapterList3();
            setAdapterList4();
        }
    }

    /**
     * Binds template group 4 to the self layout. Labels come from the bean names. A click flips
     * that bean's status, a selection change rebuilds Jonit5 and the combined string, and beans
     * with status "1" are preselected at the end.
     */
    private void setAdapterList4() {
        final List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList = allergensList.get(4).getUserAllergensList();
        selfList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            selfList.add(tna);
        }
        for (int i = 0; i < selfList.size(); i++) {
            eList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // The tag is inflated with the flow layout as parent but attachToRoot false. The TextView
        // gets that parent's layout params, and adding it is left to TagFlowLayout.
        idSelfFlowlayout.setAdapter(new TagAdapter<String>(selfList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idSelfFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                // This label test only matches tags whose text is exactly "Android". The stored
                // picks come from the status-based set passed to setSelectedList at the end of
                // this method.
                return s.equals("Android");
            }
        });
        idSelfFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Status is a string flag: "0" becomes "1", and any other value, "1" included,
                // becomes "0". A null status throws inside this click callback. The read goes
                // through the list captured at setup, and the write goes through a fresh lookup of
                // group 4 via the same getter.
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    allergensList.get(4).getUserAllergensList().get(position).setStatus("1");
                } else {
                    allergensList.get(4).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idSelfFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(selfList.get(it.next()));
                }
                // Joins the selected names in the set's iteration order, then cuts off the
                // trailing comma. Example: "Dust" and "Pollen" become "Dust,Pollen," and then
                // "Dust,Pollen". An empty selection leaves "", so the cut is skipped and substring
                // never sees a negative end.
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // The group's own part is stored before the others are appended. A later change in
                // another group then picks up this group's current text.
                Jonit5 = val;
                // This group's part comes first, followed by the other groups in ascending order.
                // addString drops empty parts, so no doubled commas appear. Example: val "Pollen",
                // Jonit1 "" and Jonit2 "Milk" give "Pollen", then "Pollen,Milk".
                val = addString(val, Jonit1);
                val = addString(val, Jonit2);
                val = addString(val, Jonit3);
                val = addString(val, Jonit4);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=5===" + stringJonit);
            }
        });

        // Collects the indexes whose status is exactly "1" and hands them to the adapter, so the
        // group opens with the saved picks marked as selected. Tags with "0" or any other status
        // start unselected.
        Set<Integer> set = new HashSet<Integer>();
        List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList1 = allergensList.get(4).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idSelfFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Template group 3 on the zs layout, with the same wiring as setAdapterList4. Its selection
     * text goes to Jonit4, and the others are appended in the order 1, 2, 3, 5, 6.
     */
    private void setAdapterList3() {
        final List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList = allergensList.get(3).getUserAllergensList();
        zsList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            zsList.add(tna);
        }
        for (int i = 0; i < zsList.size(); i++) {
            dList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idZsFlowlayout.setAdapter(new TagAdapter<String>(zsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idZsFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idZsFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The status is toggled on the bean at this position within group 3. Because tag
                // positions follow zsList, which was built in bean order, the index matches the
                // right bean.
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    allergensList.get(3).getUserAllergensList().get(position).setStatus("1");
                } else {
                    allergensList.get(3).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idZsFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(zsList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Jonit4 holds group 3's part. Keeping the per-group parts separate means another
                // group's change rebuilds the combined string without losing this group's picks.
                Jonit4 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit2);
                val = addString(val, Jonit3);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=4===" + stringJonit);
            }
        });

        // Preselection comes from the beans' stored status, not from the label test in the
        // adapter.
        Set<Integer> set = new HashSet<Integer>();
        List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList1 = allergensList.get(3).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idZsFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Template group 2 on the jc layout. Its selection text goes to Jonit3, and the combined
     * string appends Jonit1, Jonit2, Jonit4, Jonit5 and Jonit6 after it.
     */
    private void setAdapterList2() {
        final List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList = allergensList.get(2).getUserAllergensList();
        jcList = new ArrayList<String>();

        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            jcList.add(tna);
        }
        for (int i = 0; i < jcList.size(); i++) {
            cList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idJcFlowlayout.setAdapter(new TagAdapter<String>(jcList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idJcFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idJcFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The same string toggle as in the other groups: only an exact "0" turns into "1",
                // and every other value turns into "0".
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    allergensList.get(2).getUserAllergensList().get(position).setStatus("1");
                } else {
                    allergensList.get(2).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idJcFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(jcList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Group 2's own part. Empty when nothing in the jc layout is selected.
                Jonit3 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit2);
                val = addString(val, Jonit4);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=3===" + stringJonit);
            }
        });

        Set<Integer> set = new HashSet<Integer>();
        List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList1 = allergensList.get(2).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idJcFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Template group 1 on the sr layout. Its selection text goes to Jonit2, and the order after it
     * is 1, 3, 4, 5, 6.
     */
    private void setAdapterList1() {
        final List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList = allergensList.get(1).getUserAllergensList();
        srList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            srList.add(tna);
        }
        for (int i = 0; i < srList.size(); i++) {
            aList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idSrFlowlayout.setAdapter(new TagAdapter<String>(srList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idSrFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idSrFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    allergensList.get(1).getUserAllergensList().get(position).setStatus("1");
                } else {
                    allergensList.get(1).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idSrFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(srList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Example: with "Milk" selected here and Jonit1 set to "Pollen", the result is
                // "Milk", then "Milk,Pollen". Own part first, then the rest.
                Jonit2 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit3);
                val = addString(val, Jonit4);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=2===" + stringJonit);
            }
        });

        Set<Integer> set = new HashSet<Integer>();
        List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList1 = allergensList.get(1).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idSrFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Template group 0 on the xr layout, the first group built by setGmyList. Its text goes to
     * Jonit1. The combined string is then the only one in ascending group order.
     */
    private void setAdapterList() {
        final List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList = allergensList.get(0).getUserAllergensList();
        xrList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            xrList.add(tna);
        }
        for (int i = 0; i < xrList.size(); i++) {
            bList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idXrFlowlayout.setAdapter(new TagAdapter<String>(xrList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Same inflation as the other groups. The parent is passed only for layout params,
                // and attachToRoot is false.
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item,
                        idXrFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idXrFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (userAllergensList.get(position).getStatus().equals("0")) {
                    allergensList.get(0).getUserAllergensList().get(position).setStatus("1");
                } else {
                    allergensList.get(0).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idXrFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(xrList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Because Jonit1 leads, this is the only handler whose combined string lists the
                // groups as 0, 1, 2, 3, 4.
                Jonit1 = val;
                val = addString(val, Jonit2);
                val = addString(val, Jonit3);
                val = addString(val, Jonit4);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=1===" + stringJonit);
            }
        });

        // An index is preselected only when its status is exactly "1".
        Set<Integer> set = new HashSet<Integer>();
        List<HistoryGmyDataBean.DataBean.AllergensListBean.UserAllergensListBean> userAllergensList1 = allergensList.get(0).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idXrFlowlayout.getAdapter().setSelectedList(set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fetches health records. userId is always the stored user_id. byUserId is sent as 0 when the
     * requested id is the logged-in user's own id, and otherwise as the id given.
     */
    private void getGmyData(String userId) {
        HttpParams params = new HttpParams();
        // If no user_id is stored the lookup gives null, which never equals a non-null userId, so
        // the id is sent as given.
        if (userId.equals(RxSPTool.getString(this, "user_id"))) {
            params.put("byUserId", 0);
        } else {
            params.put("byUserId", userId);
        }
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.healthapp.example/api/familyManagement/homePage/healthRecords",
                params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    NewGmyDataBean newGmyBean = new Gson().fromJson(response.body(), NewGmyDataBean.class);
                    if (newGmyBean.getCode().equals("0")) {
                        // historyofAllergy carries a JSON array as text. Each element is turned
                        // back into a string and parsed by Gson into a GuopinBean. The array order
                        // decides which group lands in which flow layout.
                        String data = newGmyBean.getData().getHistoryofAllergy();
                        // list is replaced only after the code check. If parsing fails partway
                        // through, list holds the groups parsed so far, none of the builders run,
                        // and OK in this mode serializes that partial list.
                        list = new ArrayList<>();

                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String jsonObject = jsonArray.getJSONObject(i).toString();
                            GuopinBean newGmyDataBean = new Gson().fromJson(jsonObject,
                                    GuopinBean.class);
                            list.add(newGmyDataBean);
                        }

                        // Uses the same fixed 0 to 4 indexing as the template path. With fewer
                        // than five parsed groups, the first missing index throws, and the catch
                        // keeps the groups built before it.
                        setAdapter();
                        setAdapter1();
                        setAdapter2();
                        setAdapter3();
                        setAdapter4();
                    } else {
                        // A reply code other than "0" shows the same toast as a transport error
                        // and leaves list as it was.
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
     * The record-mode twin of setAdapterList4: the same wiring for group 4, the self layout and
     * Jonit5, but over the GuopinBean entries in list.
     */
    private void setAdapter4() {
        List<GuopinBean.UserAllergensListBean> userAllergensList = list.get(4).getUserAllergensList();
        selfList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            selfList.add(tna);
        }
        for (int i = 0; i < selfList.size(); i++) {
            eList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idSelfFlowlayout.setAdapter(new TagAdapter<String>(selfList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idSelfFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idSelfFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the status on group 4's bean in list. OK serializes that object, so this
                // is how a click reaches the caller.
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    list.get(4).getUserAllergensList().get(position).setStatus("1");
                } else {
                    list.get(4).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idSelfFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(selfList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Jonit5 is shared with the template builders. Only one family runs per screen, so
                // the two never both write it.
                Jonit5 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit2);
                val = addString(val, Jonit3);
                val = addString(val, Jonit4);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=5===" + stringJonit);
            }
        });

        // Record-mode preselection: indexes with status "1" in list's group 4 are marked as
        // selected.
        Set<Integer> set = new HashSet<Integer>();
        List<GuopinBean.UserAllergensListBean> userAllergensList1 = list.get(4).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idSelfFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Record-mode group 3 on the zs layout. Its text goes to Jonit4, and the other parts follow in
     * the order 1, 2, 3, 5, 6.
     */
    private void setAdapter3() {
        final List<GuopinBean.UserAllergensListBean> userAllergensList = list.get(3).getUserAllergensList();
        zsList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            zsList.add(tna);
        }
        for (int i = 0; i < zsList.size(); i++) {
            dList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idZsFlowlayout.setAdapter(new TagAdapter<String>(zsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idZsFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idZsFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only an exact "0" becomes "1". A null status throws here, the same as in the
                // template builders.
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    list.get(3).getUserAllergensList().get(position).setStatus("1");
                } else {
                    list.get(3).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idZsFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(zsList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                Jonit4 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit2);
                val = addString(val, Jonit3);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=4===" + stringJonit);
            }
        });

        Set<Integer> set = new HashSet<Integer>();
        List<GuopinBean.UserAllergensListBean> userAllergensList1 = list.get(3).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idZsFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Record-mode group 2 on the jc layout. Its text goes to Jonit3.
     */
    private void setAdapter2() {
        final List<GuopinBean.UserAllergensListBean> userAllergensList = list.get(2).getUserAllergensList();
        jcList = new ArrayList<String>();

        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            jcList.add(tna);
        }
        for (int i = 0; i < jcList.size(); i++) {
            cList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idJcFlowlayout.setAdapter(new TagAdapter<String>(jcList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idJcFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idJcFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    list.get(2).getUserAllergensList().get(position).setStatus("1");
                } else {
                    list.get(2).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idJcFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(jcList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Group 2's part. An empty selection leaves it "", which addString then skips when
                // other groups build their combined string.
                Jonit3 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit2);
                val = addString(val, Jonit4);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=3===" + stringJonit);
            }
        });

        Set<Integer> set = new HashSet<Integer>();
        List<GuopinBean.UserAllergensListBean> userAllergensList1 = list.get(2).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idJcFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Record-mode group 1 on the sr layout. Its text goes to Jonit2.
     */
    private void setAdapter1() {
        final List<GuopinBean.UserAllergensListBean> userAllergensList = list.get(1).getUserAllergensList();
        srList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            srList.add(tna);
        }
        for (int i = 0; i < srList.size(); i++) {
            aList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idSrFlowlayout.setAdapter(new TagAdapter<String>(srList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item, idSrFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idSrFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (userAllergensList.get(position).getStatus().equals("0")) {
                    list.get(1).getUserAllergensList().get(position).setStatus("1");
                } else {
                    list.get(1).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idSrFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(srList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                // Example: selecting "Milk" and then also "Egg" here gives "Milk,Egg" or
                // "Egg,Milk", depending on the set's iteration order. The combined string then
                // appends the other groups' parts.
                Jonit2 = val;
                val = addString(val, Jonit1);
                val = addString(val, Jonit3);
                val = addString(val, Jonit4);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=2===" + stringJonit);
            }
        });

        Set<Integer> set = new HashSet<Integer>();
        List<GuopinBean.UserAllergensListBean> userAllergensList1 = list.get(1).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idSrFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Record-mode group 0 on the xr layout. Its text goes to Jonit1, with the others appended in
     * ascending order.
     */
    private void setAdapter() {
        final List<GuopinBean.UserAllergensListBean> userAllergensList = list.get(0).getUserAllergensList();
        xrList = new ArrayList<String>();
        for (int i = 0; i < userAllergensList.size(); i++) {
            String tna = userAllergensList.get(i).getName();
            xrList.add(tna);
        }
        for (int i = 0; i < xrList.size(); i++) {
            bList.add(false);
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        idXrFlowlayout.setAdapter(new TagAdapter<String>(xrList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.text_view_new_item,
                        idXrFlowlayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                return s.equals("Android");
            }
        });
        idXrFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (userAllergensList.get(position).getStatus().equals("0")) {
                    list.get(0).getUserAllergensList().get(position).setStatus("1");
                } else {
                    list.get(0).getUserAllergensList().get(position).setStatus("0");
                }
                return true;
            }
        });
        idXrFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> mVals = new ArrayList<>();
                Iterator<Integer> it = selectPosSet.iterator();//利用Iterator遍历Set集合
                while (it.hasNext()) {
                    mVals.add(xrList.get(it.next()));
                }
                String val = "";
                for (int j = 0; j < mVals.size(); j++) {
                    val += mVals.get(j) + ",";
                }
                if (!TextUtils.isEmpty(val)) {
                    val = val.substring(0, val.length() - 1);
                }
                Jonit1 = val;
                val = addString(val, Jonit2);
                val = addString(val, Jonit3);
                val = addString(val, Jonit4);
                val = addString(val, Jonit5);
                val = addString(val, Jonit6);
                stringJonit = val;
                Log.e("TAG", "stringJonit=1===" + stringJonit);
            }
        });

        // Indexes with status "1" in group 0 become the initial selection of the xr layout.
        Set<Integer> set = new HashSet<Integer>();
        List<GuopinBean.UserAllergensListBean> userAllergensList1 = list.get(0).getUserAllergensList();
        for (int i = 0; i < userAllergensList1.size(); i++) {
            if (userAllergensList1.get(i).getStatus().equals("1")) {
                set.add(i);
            }
        }
        idXrFlowlayout.getAdapter().setSelectedList(set);
    }

    /**
     * Joins two comma-separated parts and skips empty ones. ("", "A") gives "A", ("A", "") gives
     * "A", ("A", "B") gives "A,B", and ("", "") gives "". TextUtils.isEmpty treats null as empty,
     * but the callers here only pass strings that start as "" and are never set to null.
     */
    public String addString(String target, String brr) {
        if (TextUtils.isEmpty(target)) {
            target += brr;
        } else if (!TextUtils.isEmpty(brr)) {
            target = target + "," + brr;
        }
        return target;
    }

    /**
     * Close finishes without calling setResult, so the caller receives RESULT_CANCELED with no
     * data. OK builds JSON from the active mode's list and returns it only when that JSON is
     * non-empty.
     */
    @OnClick({R.id.rl_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        // dataJson stays "" unless a list is serialized. The check before returning uses that to
        // skip both setResult and finish, which keeps the screen open.
        String dataJson = "";
        switch (view.getId()) {
            case R.id.rl_close:
                finish();
                break;
            case R.id.tv_ok:
                //手动输入
                if (!TextUtils.isEmpty(etOther.getText().toString())) {
                    // The same "0" test as in initData, so the list serialized here is the one the
                    // builders filled.
                    if ("0".equals(byUserId)) {
                        // The typed text is copied into every group's value, not just one. With
                        // text entered before loading finishes, the list is still null and
                        // nothing is returned.
                        for (int i = 0; allergensList != null && i < allergensList.size(); i++) {
                            allergensList.get(i).setValue(etOther.getText().toString());
                        }
                        dataJson = allergensList == null ? "" : new Gson().toJson(allergensList);
                    } else {
                        // In record mode, each GuopinBean in list gets the typed text through
                        // setValue in the same way, before list is serialized.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setValue(etOther.getText().toString());
                        }
                        // The JSON carries each bean's current status, so the tag toggles made on
                        // this screen are what the caller receives.
                        dataJson = new Gson().toJson(list);
                    }
                } else {
                    // With no typed text, each group keeps whatever value it had when it was
                    // loaded.
                    if ("0".equals(byUserId)) {
                        // If loading has not finished the list is null, and dataJson stays empty,
                        // so no result is returned.
                        dataJson = allergensList == null ? "" : new Gson().toJson(allergensList);
                    } else {
                        dataJson = new Gson().toJson(list);
                    }
                }

                // The result is a Bundle stored under the extra "gmy", with the JSON inside it at
                // key "gmyData". Callers must unwrap both levels.
                if (!TextUtils.isEmpty(dataJson)) {
                    Intent intentData = new Intent();
                    Bundle bundleData = new Bundle();
                    bundleData.putString("gmyData", dataJson);
                    intentData.putExtra("gmy", bundleData);
                    // The result is set before finish, so the caller sees RESULT_OK along with
                    // this data.
                    AllergensActivity.this.setResult(RESULT_OK, intentData);
                    finish();
                }
                break;
        }
    }

    /**
     * This override returns the layout to BaseActivity. The layout must contain every id bound
     * above, because ButterKnife.bind throws on a missing required view.
     */
    @Override
    public int setContentViewID() {
        return R.layout.activity_allergens;
    }
}
