/*
 * Shows a paged, searchable list of products for one project and hands the chosen product, along
 * with the project context from the starting intent, to ProjectClockActivity. initView reads the
 * intent extras and wires up the pull-to-refresh layout, the search box and the touch handlers.
 * initData loads the first page when a project id is present. Every load goes through
 * getProjectProduct, which sends pageNum, pageSize and the current productName filter, then
 * replaces or extends productList depending on pageNum. setProductList builds a new adapter for
 * that list and attaches the click handler that opens the next screen.
 */
package com.example.doctorhousekeeper.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ProductListAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.ProjectProductBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.MyFooter;
import com.example.doctorhousekeeper.utils.MyHeader;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class MarketFlowProductListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edt_search_content)
    EditText edtSearchContent;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout srlLoadMore;
    @BindView(R.id.ll_full_layout)
    LinearLayout llFullLayout;
    /**
     * Sent as projectId with every request; initData skips the first load when it is empty.
     */
    private String projectId;
    private String projectName;
    /**
     * Holds every record shown so far: a first-page response replaces it and later pages are
     * appended, and the item click handler reads from it by position.
     */
    private List<ProjectProductBean.DataBean.RecordsBean> productList;
    private ProductListAdapter productListAdapter;
    /**
     * One-based page requested next. Refresh and text changes reset it to 1, load-more raises it
     * before the request, and onError lowers it again above 1. For example, at page 2 load-more
     * asks for 3, and a failed request puts it back to 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Search filter sent as productName; it stays null until the search box fires an edit or a
     * search action, and after that holds the trimmed box text.
     */
    private String productName;
    /**
     * From taskId to projectType, these fields and projectName are read only when the Bundle for
     * ProjectClockActivity is built.
     */
    private String taskId;
    private String projectNameType;
    private String projectTitle;
    private String projectStartTime;
    private String projectEndTime;
    private String projectType;

    @Override
    public int setContentViewID() {
        return R.layout.activity_market_flow_product_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Each extra is read as a string, so a key missing from the intent leaves its field null.
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        taskId = getIntent().getStringExtra("taskId");
        projectNameType = getIntent().getStringExtra("projectNameType");
        projectTitle = getIntent().getStringExtra("projectTitle");
        projectStartTime = getIntent().getStringExtra("projectStartTime");
        projectEndTime = getIntent().getStringExtra("projectEndTime");
        projectType = getIntent().getStringExtra("projectType");
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(RecyclerView.VERTICAL);
        rvProductList.setLayoutManager(llManager);
        //刷新加载控件
        srlLoadMore.setRefreshHeader(new MyHeader(this));
        srlLoadMore.setRefreshFooter(new MyFooter(this));
        srlLoadMore.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        srlLoadMore.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        //下拉刷新
        srlLoadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success branch replace productList instead of
                // appending to it.
                pageNum = 1;
                getProjectProduct(projectId);
            }
        });
        //上拉加载
        srlLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the success branch sees pageNum > 1 and appends the
                // new records.
                pageNum++;
                getProjectProduct(projectId);
            }
        });
        edtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a request; returning false leaves the
                // editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    productName = edtSearchContent.getText().toString().trim();
                    getProjectProduct(projectId);
                }
                return false;

            }
        });
        llFullLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Taking focus onto the outer layout and hiding the keyboard dismisses the search
                // input when the user touches outside it; returning false lets the touch go on to
                // other handlers.
                llFullLayout.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) edtSearchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edtSearchContent.getWindowToken(), 0);
                return false;
            }
        });
        edtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each typed or deleted character sends its own request,
                // always for page 1 so the result replaces the list.
                productName = edtSearchContent.getText().toString().trim();
                pageNum = 1;
                getProjectProduct(projectId);
            }
        });
        edtSearchContent.setCursorVisible(false);//设置输入框中的光标不可见
        edtSearchContent.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    edtSearchContent.setCursorVisible(true);//设置输入框中的光标可见
                }

                // Returning false lets the EditText handle the touch itself, so it still takes
                // focus and opens the keyboard.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(projectId)){
            getProjectProduct(projectId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, which fills the @BindView fields.
        ButterKnife.bind(this);
    }

    /**
     * The parameter shadows the field of the same name, and callers pass that field. Only a
     * response code of "0" is treated as success. Any other code, or any exception while parsing
     * or reading the body, shows a toast and stops both the refresh and load-more indicators.
     */
    private void getProjectProduct(String projectId){
        HttpParams params = new HttpParams();
        params.put("projectId",projectId);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        // On the first load productName is still null, so the filter value is null.
        params.put("productName",productName);
        Log.e("TAG","获取产品列表params==="+params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getProjectProduct", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectProductBean productBean = new Gson().fromJson(response.body(), ProjectProductBean.class);
                    if (productBean.getCode().equals("0")){
                        // pageNum above 1 means a load-more: the new records are added to the
                        // existing list, so a second page of 10 after a first page of 10 leaves 20
                        // items.
                        if (pageNum > 1) {
                            List<ProjectProductBean.DataBean.RecordsBean> records = productBean.getData().getRecords();
                            productList.addAll(records);
                            setProductList(productList);
                            // Arguments are a 500 ms delay, success, and no flag that all data has
                            // been loaded, so load-more stays available.
                            srlLoadMore.finishLoadMore(500, true, false);
                        }else{
                            // A first page takes the server's list object itself as productList,
                            // which later pages then extend.
                            productList = productBean.getData().getRecords();
                            setProductList(productList);
                            srlLoadMore.finishRefresh(500,true);
                        }
                    }else {
                        RxToast.showToast(productBean.getMsg());
                        srlLoadMore.finishLoadMore(500, true, false);
                        srlLoadMore.finishRefresh(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
                    srlLoadMore.finishRefresh(false);
                    srlLoadMore.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
                // Undoes the increment made by load-more so the next pull asks for the same page
                // again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                srlLoadMore.finishRefresh(false);
                srlLoadMore.finishLoadMore(false);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each call creates a new adapter for the given list and sets it on the RecyclerView; a null
     * list leaves the current adapter in place. The click handler captures this list, so a
     * position maps to the same record the adapter shows.
     */
    private void setProductList(List<ProjectProductBean.DataBean.RecordsBean> productList) {
        if (productList != null){
            productListAdapter = new ProductListAdapter(this,productList);
            rvProductList.setAdapter(productListAdapter);
            productListAdapter.notifyDataSetChanged();
            productListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The product's own projectId is forwarded rather than the field, while the
                    // other context values come from the intent extras.
                    String projectId = productList.get(position).getProjectId();
                    String productId = productList.get(position).getId();
                    String productName = productList.get(position).getProductName();
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId",projectId);
                    bundle.putString("projectName",projectName);
                    bundle.putString("projectNameType",projectNameType);
                    bundle.putString("productName",productName);
                    bundle.putString("projectType",projectType);
                    bundle.putString("taskId",taskId);
                    bundle.putString("productId",productId);
                    bundle.putString("projectTitle",projectTitle);
                    bundle.putString("projectStartTime",projectStartTime);
                    bundle.putString("projectEndTime",projectEndTime);
                    RxActivityTool.skipActivity(MarketFlowProductListActivity.this,ProjectClockActivity.class,bundle);
                }
            });
        }
    }
}
