/*
 * Shows the user's customers in a swipeable list and lets the user pick one, delete one by
 * swiping, or start adding a new one, then hands the chosen customer back and closes. The list is
 * fetched from the server in initData and again on every onRestart. Each response rebuilds the
 * adapter and reselects the customer whose id is held in customerId, which starts from the value
 * saved in preferences. Selection state is kept in customerId, customerName, hospital,
 * hospitalLevel, customerType and indexPosition, which item taps update. Confirming checks that
 * state, posts it through EventBus, saves it to preferences and finishes.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ModifyCustomerAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.CustomerInfoBean;
import com.example.doctorhousekeeper.bean.CustomerListBean;
import com.example.doctorhousekeeper.bean.DeleteCustomerBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestNewCustomerManageActivity extends BaseActivity {
    /**
     * Ensures the swipe menu creator and menu-click listener are attached to rvCustomer only on
     * the first non-empty load, even though the adapter and layout manager are rebuilt on every
     * load.
     */
    private boolean firstSetup = true;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_customer)
    SwipeRecyclerView rvCustomer;
    @BindView(R.id.btn_new_customer)
    Button btnNewCustomer;
    @BindView(R.id.btn_confirm_selection)
    Button btnConfirmSelection;
    private String customerId;
    private String customerName;
    private String hospital;
    /**
     * Row of the current selection. It starts at 0, so the first row is chosen when no id is
     * remembered.
     */
    private int indexPosition = 0;
    private int customerType;
    /**
     * Latest list from the server. The swipe-menu listener indexes it by adapter position, so it
     * must hold the same rows as the adapter.
     */
    private List<CustomerListBean.DataBean> dataList;
    private String hospitalLevel;
    private List<String> list;

    @Override
    public int setContentViewID() {
        // 设置页面引入的xml布局
        return R.layout.activity_test_new_customer_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化黄油刀
        super.onCreate(savedInstanceState);
        // Binding looks up every @BindView id under the window's decor view and fails if one is
        // missing, so the layout from setContentViewID must be in place by now.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // 初始化view操作在这执行
        customerId = (String) RxSPTool.getString(TestNewCustomerManageActivity.this, "customerId");
        setStatusBar();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustomer.setLayoutManager(manager);

    }

    @Override
    public void initData() {
        // 初始化数据
        getCustomerList();
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list whenever the activity comes back to the foreground, so changes made in
        // another screen show up.
        getCustomerList();
    }

    /**
     * Requests the customer list for the id saved under "user_id". A code of "0" stores the data
     * and rebuilds the list; other codes show the server's message. Any exception, including one
     * thrown while rebuilding the list, shows the network error string.
     */
    private void getCustomerList() {
        HttpParams params = new HttpParams();
        params.put("userId", (String) RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getCustomerInformationList", params, new onNormalRequestListener() {


            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CustomerListBean bean = new Gson().fromJson(response.body(), CustomerListBean.class);
                    if (bean.getCode().equals("0")) {
                        dataList = bean.getData();
                        setCustomerList(dataList);

                    } else {
                        RxToast.showToast(bean.getMsg());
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

    private void setCustomerList(List<CustomerListBean.DataBean> dataList) {
        // A null or empty list returns without doing anything, so the previous adapter and
        // selection stay as they were.
        if (dataList != null && dataList.size() > 0) {
            //默认选中第一个
            if (TextUtils.isEmpty(customerId)) {
                customerId = dataList.get(indexPosition).getId();
                customerName = dataList.get(indexPosition).getCustomerName();
                hospital = dataList.get(indexPosition).getHospital();
                hospitalLevel = dataList.get(indexPosition).getHospitalLevel();
                // getCustomerType must be a decimal integer string, or parseInt throws, and the
                // caller's catch shows the error toast.
                customerType = Integer.parseInt(dataList.get(indexPosition).getCustomerType());
            } else {
                // A linear scan for the remembered id; the last matching row wins. If no row
                // matches, indexPosition keeps its previous value, and the lines below then
                // replace customerId with that row's id.
                for (int i = 0; i < dataList.size(); i++) {
                    if (customerId.equals(dataList.get(i).getId())) {
                        indexPosition = i;
                    }
                }
                customerId = dataList.get(indexPosition).getId();
                customerName = dataList.get(indexPosition).getCustomerName();
                hospital = dataList.get(indexPosition).getHospital();
                hospitalLevel = dataList.get(indexPosition).getHospitalLevel();
                customerType = Integer.parseInt(dataList.get(indexPosition).getCustomerType());


            }
            if (firstSetup) {
                rvCustomer.setSwipeMenuCreator(swipeMenuCreator);
                rvCustomer.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {

                        // Menu position 0 is the single delete item that swipeMenuCreator adds.
                        // Any other position opens NewCustomerActivity with the row's name,
                        // hospital, title, id and type, and also writes the row's hospital into
                        // the hospital field.
                        if (menuBridge.getPosition() == 0) {
                            //删除
                            String deleteId = TestNewCustomerManageActivity.this.dataList.get(adapterPosition).getId();
                            deleteCustomer(deleteId, adapterPosition, menuBridge);

                        } else {
                            //反馈信息
                            String cusName = TestNewCustomerManageActivity.this.dataList.get(adapterPosition).getCustomerName();
                            hospital = TestNewCustomerManageActivity.this.dataList.get(adapterPosition).getHospital();
                            String cusTitle = TestNewCustomerManageActivity.this.dataList.get(adapterPosition).getTitle();
                            String cusId = TestNewCustomerManageActivity.this.dataList.get(adapterPosition).getId();
                            String cusType = TestNewCustomerManageActivity.this.dataList.get(adapterPosition).getCustomerType();
                            Bundle bundle = new Bundle();
                            bundle.putString("customerName", cusName);
                            bundle.putString("hospital", hospital);
                            bundle.putString("title", cusTitle);
                            bundle.putString("customerId", cusId);
                            bundle.putInt("customerType", Integer.parseInt(cusType));
                            RxActivityTool.skipActivity(TestNewCustomerManageActivity.this, NewCustomerActivity.class, bundle);


                        }
                    }
                });
                firstSetup = false;

            }
            // A fresh layout manager and adapter are installed on every load, replacing the layout
            // manager set in initView.
            mLayoutManager = createLayoutManager();
            mItemDecoration = createItemDecoration();
            rvCustomer.setLayoutManager(mLayoutManager);

            mAdapter = new ModifyCustomerAdapter(TestNewCustomerManageActivity.this, dataList);
            rvCustomer.setAdapter(mAdapter);
            // Passes the restored row to the adapter as the current item before redrawing.
            mAdapter.setCurrentItem(indexPosition);
            mAdapter.notifyDataSetChanged();

            // Tapping a child view in a row makes that row the selection and updates every
            // selection field. It also saves the hospital under "yyName" right away, before any
            // confirm. parseInt here throws on a non-numeric type, and nothing in this listener
            // catches it.
            mAdapter.setItemChildClickListener(new ModifyCustomerAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(CustomerListBean.DataBean onBindDataBean, int i) {
                    mAdapter.setCurrentItem(i);
                    indexPosition = i;
                    customerId = onBindDataBean.getId();
                    customerName = onBindDataBean.getCustomerName();
                    hospital = onBindDataBean.getHospital();
                    RxSPTool.putString(TestNewCustomerManageActivity.this, "yyName", hospital);
                    hospitalLevel = onBindDataBean.getHospitalLevel();
                    customerType = Integer.parseInt(onBindDataBean.getCustomerType());
                    mAdapter.notifyDataSetChanged();

                }
            });

        }
    }

    protected ModifyCustomerAdapter mAdapter;

    /**
     * 删除用户
     */
    private void deleteCustomer(String deleteId, int position, SwipeMenuBridge menuBridge) {
        // Sends the row's id to the delete endpoint. On code "0" the row is removed locally, the
        // selection is reset, the list is reloaded from the server and the swipe menu is closed.
        // Other codes show the server's message, and parse exceptions are only printed.
        HttpParams params = new HttpParams();
        params.put("id", deleteId);
        Log.e("TAG", "params删除用户====" + params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/deleteCustomer", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    DeleteCustomerBean bean = new Gson().fromJson(response.body(), DeleteCustomerBean.class);
                    if (bean.getCode().equals("0")) {
                        RxToast.showToast("删除成功");
                        // position is the adapter position captured when the menu was tapped, so
                        // dataList must not have been replaced since then.
                        dataList.remove(position);
                        indexPosition = 0;
                        // Clearing customerId makes the reload select row 0 instead of searching
                        // for the deleted id.
                        customerId = "";
                        getCustomerList();
                        mAdapter.notifyDataSetChanged();
                        menuBridge.closeMenu();//关闭菜单

                    } else {

                        RxToast.showToast(bean.getMsg());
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

    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Protected so a subclass can supply a different layout manager. It is called on every
     * non-empty list load.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {

        // Divider drawn between rows in divider_color. The result is stored in mItemDecoration
        // each load.
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));
    }

    /**
     * Every row gets the same menu whatever its position: one right-side item with the red
     * selector background, width from R.dimen.dp_70 and full row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(TestNewCustomerManageActivity.this).
                    setBackground(R.drawable.selector_red).
                    setText("删除").
                    setTextColor(Color.WHITE).
                    setWidth(width).
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        /**
         * Item的Menu被点击的时候。
         *
         * @param menuBridge 菜单。
         * @param position        Item的Position。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before anything else. For direction values other than -1 and 1,
            // closing it is all that happens.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == -1) {
                // 右侧菜单
                Toast.makeText(TestNewCustomerManageActivity.this, "list第" + position + "; 右侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            } else if (direction == 1) {
                // 左侧菜单
                Toast.makeText(TestNewCustomerManageActivity.this, "list第" + position + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }

        }
    };

    @OnClick({R.id.rl_back, R.id.btn_new_customer, R.id.btn_confirm_selection})
    public void onViewClicked(View view) {
        // One handler serves all three ids bound by the annotation, chosen by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_new_customer:
                pickCustomerType();
                break;
            case R.id.btn_confirm_selection:
                //确认选择
                if (TextUtils.isEmpty(customerId)) {
                    RxToast.showToast("用户Id为空");
                    return;
                }
                if (TextUtils.isEmpty(customerName)) {
                    RxToast.showToast("用户名为空");
                    return;
                }
                if (TextUtils.isEmpty(hospital)) {
                    RxToast.showToast("所选机构为空");
                    return;
                }

                CustomerInfoBean bean = new CustomerInfoBean();
                bean.setCustomerId(customerId);
                bean.setCustomerName(customerName);
                bean.setHospitalName(hospital);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(666654);
                messageEvent.setContent(bean);
                // The event carries id, name and hospital. It is posted before finish so
                // subscribers get the selection while this screen is still open.
                EventBus.getDefault().post(messageEvent);

                // Saving customerId here lets initView restore the same selection the next time
                // this screen opens.
                RxSPTool.putString(this, "customerId", customerId);
                RxSPTool.putString(this, "customerName", customerName);
                RxSPTool.putString(this, "hospital", hospital);
                RxSPTool.putString(this, "yyName", hospital);
                RxSPTool.putString(this, "customerType", String.valueOf(customerType));
                RxSPTool.putString(this, "isFeedBack", "0");
                finish();
                break;
        }
    }

    private void pickCustomerType() {
        // The list is rebuilt on each call and holds one option, so the picker always offers a
        // single choice.
        list = new ArrayList<>();
        list.add("拜访单位");
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(false);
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
                // Whatever index is picked, the type sent to NewCustomerActivity is 3.
                customerType = 3;
                Bundle bundle = new Bundle();
                bundle.putInt("customerType", customerType);
                RxActivityTool.skipActivity(TestNewCustomerManageActivity.this, NewCustomerActivity.class, bundle);

            }
        });
        picker.show();
    }
}
