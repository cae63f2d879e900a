/*
 * Lets the user choose a location and hands the choice back to other screens. It posts a
 * MessageEvent carrying a LocationInfoBean on EventBus, writes the same data into preferences
 * through RxSPTool, and then finishes. onCreate registers on EventBus, builds the views and reads
 * the map key. With a key, initLocation sets up the AMap map, checks GPS and starts a repeating
 * AMapLocationClient in initLoc; without one, the map waits until refreshLocation receives a
 * String key. Each successful fix in onLocationChanged updates the shared latitude and longitude
 * fields. The first fix also centers the map and fills the input box, and typing there is
 * debounced into input-tip searches whose results fill the list.
 */
package com.example.doctorhousekeeper.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.LocationAdapter;
import com.example.doctorhousekeeper.adapter.VagueAdapter;
import com.example.doctorhousekeeper.bean.LocationInfoBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.utils.ApiKeyManager;
import com.example.doctorhousekeeper.utils.PermissionsUtil;
import com.example.doctorhousekeeper.view.LoadingProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The map calls activate on this LocationSource and passes it a listener, the location client
 * delivers fixes through AMapLocationListener, and the tip and POI search services answer
 * asynchronously through the other two interfaces.
 */
public class LocationActivity extends Activity implements LocationSource, AMapLocationListener, Inputtips.InputtipsListener, PoiSearchV2.OnPoiSearchListener {
    private RelativeLayout rlLocationLayout;
    private EditText edtInputLocation;
    private Button btnSubmitLocation;
    private Button btn_get_location;
    private TwinklingRefreshLayout tlRefresh;
    private RecyclerView rvLocationList;
    private LocationAdapter adapter;
    private RelativeLayout rlBack;
    private RelativeLayout rl_input_location;
    private MapView mapView;
    private AMap aMap;
    /**
     * Rebuilt on every initLoc call, which first stops and destroys the previous client so only
     * one keeps sending fixes; onDestroy stops the last one.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Set by activate and cleared by deactivate; the first-fix branch of onLocationChanged passes
     * the fix through it so the map's own location dot moves to the device.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * While true, the next successful fix recenters the map, adds a marker and fills the input
     * box. openGPSSettings sets it true again, and it turns false only after a fix whose city,
     * district and POI text is non-empty.
     */
    private boolean isFirstLoc = true;
    /**
     * Limits the failure toast and the dialog dismissal to the first failed fix during this
     * activity's life.
     */
    private boolean isShowFailedInfo = true;
    /**
     * Overwritten by every successful fix and read by the submit button and by doSearchQuery2;
     * before any fix they hold 0.0.
     */
    private float latitude;
    private float longitude;
    private PoiResultV2 poiResult; //say 结果
    private List<PoiItemV2> poiItems; //say items
    private LoadingProgressDialog loadingDialog;
    private TextView tvLocationName;
    private AlertDialog dialog;
    private AlertDialog dialogss;
    private PoiSearchV2.Query query;
    private PoiSearchV2 poiSearch;
    /**
     * The trimmed keyword most recently sent by doSearchQuery.
     */
    private String deepType; //say 输入的内容
    /**
     * POI page index: load-more increments it, and doSearchQuery2 resets it to 0 before using it
     * as the page number.
     */
    int currentPage = 0;
    private String apiKey;

    /**
     * Category filter passed as the type argument of the nearby POI query in doSearchQuery2, with
     * categories separated by "|".
     */
    private String POI_SEARCH_TYPE = "汽车服务|汽车销售|//汽车维修|摩托车服务|" +
            "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|//住宿服务|" +
            "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|//" +
            "金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    /**
     * The pending debounced search; each edit replaces it after the previous one has been removed
     * from the handler.
     */
    private Runnable searchRunnable;
    /**
     * Created while the activity is built on the main thread, so posted searches run on the UI
     * thread and may touch the EditText directly.
     */
    private Handler handler = new Handler();
    /**
     * For example, typing one letter and a second 300 ms later cancels the first search, and a
     * single search runs 800 ms after the second letter.
     */
    private static final long DELAY = 800; // 防抖延迟时间，单位为毫秒

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_location);
        //say 注册EventBus
        EventBus.getDefault().register(this);
        initView();
        //say 加载进程框
        loadingDialog = new LoadingProgressDialog(this);


        //say 更新并同意隐私协议
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // Both privacy calls run before initLoc constructs any AMapLocationClient.
        AMapLocationClient.updatePrivacyAgree(this, true);

        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mapView = (MapView) findViewById(R.id.map);
        // The map view gets the saved state here and is driven by the lifecycle forwards in
        // onResume, onPause, onDestroy and onSaveInstanceState.
        mapView.onCreate(paramBundle);// 此方法必须重写 -- onCreate(Bundle savedInstanceState)

        //say 第一次获取高德apiKey
        apiKey = ApiKeyManager.getGaoDeApiKey(LocationActivity.this);
        // Logs only whether a key exists, never the key itself.
        Log.e("TAG", "apiKey present:== " + (apiKey != null && !apiKey.isEmpty()));

        // A stored key starts the map now. Otherwise fetchApiKey is called and the map stays
        // uninitialized until refreshLocation gets a String MessageEvent, which is why EventBus
        // registration happens earlier in this method.
        if (apiKey !=null && !apiKey.isEmpty()){
            initLocation();
        }else {
            //say 当本地获取为null时，重新获取
            ApiKeyManager.fetchApiKey(this);
        }

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //say 给apiKey重新赋值定位
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLocation(MessageEvent messageEvent) {
        // Every MessageEvent on the bus reaches this subscriber, including the ones this activity
        // posts with a LocationInfoBean. The instanceof check skips those, and each String content
        // is taken as a new key, which restarts the map setup and the location client.
        if (!(messageEvent.getContent() instanceof String)) {
            return;
        }
        apiKey = (String) messageEvent.getContent();
        initLocation();
    }

    //say 初始化地图定位
    private void initLocation() {
        try {
            // The key is set before initialize and before getMap, so the map is created with it.
            // setLocationSource(this) leads the map to call activate once the location layer is
            // enabled.
            MapsInitializer.setApiKey(apiKey);
            MapsInitializer.initialize(LocationActivity.this);
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);
            uiSettings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            PermissionsUtil.verifyStoragePermissions(this);
            // When GPS is on, openGPSSettings already calls initLoc, so the initLoc call below
            // builds a second client and destroys the first. When GPS is off, the dialog appears
            // and locating still starts through the next line.
            openGPSSettings();
            initLoc();
        } catch (Exception e) {
            // Any failure during map setup is rethrown unchecked on the main thread.
            throw new RuntimeException(e);
        }
    }

    private void initView() {
        rlLocationLayout = (RelativeLayout) findViewById(R.id.rl_location_layout);
        edtInputLocation = (EditText) findViewById(R.id.edt_input_location);
        btnSubmitLocation = (Button) findViewById(R.id.btn_submit_location);
        btn_get_location = (Button) findViewById(R.id.btn_get_location);
        tlRefresh = (TwinklingRefreshLayout) findViewById(R.id.tl_refresh);
        rvLocationList = (RecyclerView) findViewById(R.id.rv_location_list);
        // Vertical list; its adapter is replaced wholesale by each search callback rather than
        // updated in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLocationList.setLayoutManager(linearLayoutManager);

        rlLocationLayout.setVisibility(View.VISIBLE);

        //say 添加监听事件
        edtInputLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 移除之前的任务
                handler.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 创建新的搜索任务
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 在这里执行搜索操作
                        if (!TextUtils.isEmpty(s.toString())){
                            // Keeps the cursor at the end of the text while searching.
                            edtInputLocation.setSelection(s.length());
                            doSearchQuery();
                        }
                    }
                };

                // 延时执行搜索任务
                handler.postDelayed(searchRunnable, DELAY);
            }
        });
        //say 上下拉刷新监听
        tlRefresh.setHeaderView(new SinaRefreshView(this));
        tlRefresh.setBottomView(new LoadingView(this));
        tlRefresh.setEnableLoadmore(true);
        tlRefresh.setEnableRefresh(true);
        tlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down reruns the tip search for the current text.
                doSearchQuery();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page counter goes up before the search is reissued.
                currentPage++;
                doSearchQuery();
            }
        });
        //say 列表点击监听
        rvLocationList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The items are Tip objects when the list was filled by onGetInputtips with a
                    // VagueAdapter. A cast failure, or a Tip whose getPoint() returns null, ends
                    // in the catch below, which shows a toast asking for a more specific location.
                    Tip tip = (Tip) adapter.getData().get(position);
                    String district = tip.getDistrict(); //say 区域
                    String address = tip.getAddress(); //say 详细地址
                    String name = tip.getName(); //say 地址名称
                    LatLonPoint latLonPoint = tip.getPoint();
                    double newLatitude = latLonPoint.getLatitude(); //say 纬度
                    double newLongitude = latLonPoint.getLongitude(); //say 经度

                    // For example, name "Park", district "East" and address "No.5" give
                    // "Park【EastNo.5】".
                    String addressItem = name + "【" + district + address + "】";
                    if (!TextUtils.isEmpty(addressItem)) {
                        LocationInfoBean locationInfoBean = new LocationInfoBean();
                        locationInfoBean.setLat(String.valueOf(newLatitude));
                        locationInfoBean.setLon(String.valueOf(newLongitude));
                        locationInfoBean.setAddress(addressItem);
                        // "1" marks a pick from the list; the typed path at 302 uses "0", and the
                        // same value is cached under localOrList.
                        locationInfoBean.setLocalOrList("1");

                        MessageEvent messageEvent = new MessageEvent();
                        // Same event type as the manual-submit path, so one receiver handles both;
                        // the two differ by localOrList and by where the coordinates came from.
                        messageEvent.setType(666651);
                        messageEvent.setContent(locationInfoBean);
                        EventBus.getDefault().post(messageEvent);

                        // The list path caches its coordinates under listLatitude and
                        // listLongitude, while the typed path uses newLatitude and newLongitude.
                        // Both set isFeedBack to "0" and isCustomerManageBack to "1".
                        RxSPTool.putString(LocationActivity.this, "isFeedBack", "0");
                        RxSPTool.putString(LocationActivity.this, "inputLocation", addressItem); //say 缓存 选中的地址
                        RxSPTool.putString(LocationActivity.this, "localOrList", "1"); //say 缓存地址来源：列表
                        RxSPTool.putString(LocationActivity.this, "listLatitude", String.valueOf(newLatitude)); //say 缓存纬度
                        RxSPTool.putString(LocationActivity.this, "listLongitude", String.valueOf(newLongitude));//say 缓存经度
                        RxSPTool.putString(LocationActivity.this, "isCustomerManageBack", "1");
                        finish();
                    } else {
                        RxToast.error("定位信息为空");
                    }

                } catch (Exception e) {
                    e.getMessage();
                    RxToast.showToast("请填写具体位置信息!");
                }
            }
        });

        //    say 上传  可以直接通过输入 自己的地址
        btnSubmitLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text is accepted as an address as it stands; it is paired with the device
                // coordinates from the latest fix, not with coordinates for that text.
                String inputLocation = edtInputLocation.getText().toString().trim();
                if (!TextUtils.isEmpty(inputLocation)) {
                    LocationInfoBean locationInfoBean = new LocationInfoBean();
                    // String.valueOf of a float is never empty (0f gives "0.0"), so lat and lon
                    // are set in every case. Before any fix they are "0.0".
                    if (!TextUtils.isEmpty(String.valueOf(latitude))){
                        locationInfoBean.setLat(String.valueOf(latitude));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(longitude))){
                        locationInfoBean.setLon(String.valueOf(longitude));
                    }
                    locationInfoBean.setAddress(inputLocation);
                    // "0" marks an address typed by hand.
                    locationInfoBean.setLocalOrList("0");

                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType(666651);
                    messageEvent.setContent(locationInfoBean);
                    EventBus.getDefault().post(messageEvent);

                    RxSPTool.putString(LocationActivity.this, "isFeedBack", "0");
                    RxSPTool.putString(LocationActivity.this, "inputLocation", inputLocation); //say 缓存 单独定位的地址
                    RxSPTool.putString(LocationActivity.this, "localOrList", "0"); //say 缓存地址来源：手动输入
                    RxSPTool.putString(LocationActivity.this, "newLatitude", String.valueOf(latitude)); //say 缓存纬度
                    RxSPTool.putString(LocationActivity.this, "newLongitude", String.valueOf(longitude));//say 缓存经度
                    RxSPTool.putString(LocationActivity.this, "isCustomerManageBack", "1");
                    finish();
                } else {
                    RxToast.error("定位信息为空");
                }
            }
        });

        //say 获取GPS定位
        btn_get_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With GPS on, this resets isFirstLoc and restarts the client, so the next fix
                // recenters the map, adds a marker and refills the input box.
                openGPSSettings();
            }
        });
    }

    //say 根据关键字获取输入提示列表
    protected void doSearchQuery() {
        Log.e("TAG", "doSearchQuery: 11111111111111111111");

        deepType = edtInputLocation.getText().toString().trim();
        // A non-empty keyword starts an asynchronous tip request whose result arrives in
        // onGetInputtips. An empty keyword sends nothing and stops the refresh and load-more
        // indicators at once so they do not keep spinning.
        if (!"".equals(deepType)) {
            // The empty city argument and setCityLimit(false) leave the tips unrestricted by city.
            InputtipsQuery query = new InputtipsQuery(deepType, "");
            query.setCityLimit(false);
            Log.e("hehe", "doSearchQuery: ");
            Inputtips inputTips = new Inputtips(this, query);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();

        } else if (null != tlRefresh) {
            tlRefresh.finishRefreshing();
            tlRefresh.finishLoadmore();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only the first result is checked. A denial, or an
        // empty result array from a cancelled request, closes the activity.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "获取定位权限成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "获取定位权限失败", Toast.LENGTH_LONG).show();
                this.finish();
            }
        }
    }

    //say 检查GPS是否打开
    private void openGPSSettings() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; when it is off the user is asked to open the system
        // location settings instead of locating.
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.e("TAG", "定位服务已开启");
            isFirstLoc = true;
            initLoc();
        } else {
            isOpenGpsDialog();
        }
    }

    private void isOpenGpsDialog() {
        // Cancelable prompt. Its start button opens the system location settings, and coming back
        // from them passes through onResume, which restarts the client when a key is set.
        AlertDialog.Builder builders = new AlertDialog.Builder(LocationActivity.this, R.style.newDialogStyle);
        View view2 = View.inflate(LocationActivity.this, R.layout.dialog_location, null);
        builders.setCancelable(true);
        dialogss = builders.create();
        dialogss.setView(view2);
        Window window = dialogss.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogss.show();
        // The dialog's views are looked up through its window after show, once the content has
        // been installed.
        Button btnStart = (Button) window.findViewById(R.id.btn_start);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(locationIntent, 0);
                dialogss.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogss.dismiss();
            }
        });
    }

    /**
     * Non-cancelable dialog whose submit button stores the shown text under latLon and closes the
     * activity; an empty text keeps it open with a toast. onLocationChanged dismisses it on the
     * first failed fix.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LocationActivity.this, R.style.newDialogStyle);
        View view2 = View.inflate(LocationActivity.this, R.layout.dialog_location_information, null);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.setView(view2);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button btnSubmit = (Button) window.findViewById(R.id.btn_submit);
        tvLocationName = (TextView) window.findViewById(R.id.tv_location_name);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String latLon = tvLocationName.getText().toString();
                if (TextUtils.isEmpty(latLon)) {
                    RxToast.showToast("定位信息为空，请重新定位");
                    return;
                }

                RxSPTool.putString(LocationActivity.this, "latLon", latLon);
                RxSPTool.putString(LocationActivity.this, "isFeedBack", "0");
                RxSPTool.putString(LocationActivity.this, "isCustomerManageBack", "1");
                dialog.dismiss();
                finish();
            }
        });
    }

    private void initLoc() {
        try {
            // Tearing down the old client first lets this run again from openGPSSettings, onResume
            // and refreshLocation without leaving several clients delivering fixes.
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
            // The loading dialog appears only while a first fix is still awaited, and the
            // first-fix branch of onLocationChanged dismisses it.
            if (isFirstLoc) {
                loadingDialog.show();
            }
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
            //设置是否主动扫描WiFi
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //定位间隔 单位是毫秒
            mLocationOption.setInterval(2000);
            // Continuous high-accuracy locating with addresses and a 2000 ms interval, so roughly
            // 30 fixes a minute reach onLocationChanged until the client is stopped.
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is success; every other code goes to the failure branch.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析aMapLocation获取相应内容。
                @SuppressLint("MissingPermission") int locationType = aMapLocation.getLocationType();
                // Stored as float. Near 100 degrees a float step is about 7.6e-6 degrees, under
                // one meter of latitude, so the narrowing loses little.
                latitude = (float) aMapLocation.getLatitude();//获取纬度
                longitude = (float) aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getAddress(); //详细地址
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getPoiName();//地址周边POI信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                // Runs on the first successful fix only. If the built text is empty, isFirstLoc
                // stays true and the next fix repeats this block, adding another marker.
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //点击定位按钮 能够将地图的中心移动到定位点
                    mListener.onLocationChanged(aMapLocation);
                    //添加图钉
                    aMap.addMarker(getMarkerOptions(aMapLocation));
                    StringBuffer buffer = new StringBuffer();
                    // For example, city "Alpha", district "Beta" and POI "Gamma" give
                    // "AlphaBetaGamma". Writing it into the EditText also schedules a tip search
                    // through the text watcher.
                    buffer.append(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getPoiName());
                    edtInputLocation.setText(buffer.toString());
                    if (!buffer.toString().isEmpty()) {
                        loadingDialog.dismiss();
                        isFirstLoc = false;
                    }
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // A failed fix still hides the loading dialog, so the user is not left waiting on
                // it.
                loadingDialog.dismiss();
                if (isShowFailedInfo) {
                    Toast.makeText(getApplicationContext(),"定位失败", Toast.LENGTH_LONG).show();
                    isShowFailedInfo = false;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }


    //say 周边POI查询
    protected void doSearchQuery2() {
        // Nearby POI search around the last fix. It always starts at page 0 with 10 items per
        // page, and results come back in onPoiSearched.
        LatLonPoint lp = new LatLonPoint(latitude, longitude);
        String edt = edtInputLocation.getText().toString().trim();
        currentPage = 0;
        // The query object is kept in a field so onPoiSearched can ignore answers to older
        // queries.
        query = new PoiSearchV2.Query(edt, POI_SEARCH_TYPE, "");
        query.setPageSize(10); //say 每页显示多少条
        query.setPageNum(currentPage);//say 当前页面

        try {
            //say 构造 PoiSearch 对象，并设置监听
            poiSearch = new PoiSearchV2(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Restricts results to a 3000 m radius around the last fix and sorts them by distance.
            poiSearch.setBound(new PoiSearchV2.SearchBound(lp, 3000, true));//设置周边搜索的中心点以及半径
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.getMessage();
        }

    }

    private MarkerOptions getMarkerOptions(AMapLocation amapLocation) {
        //设置图钉选项
        MarkerOptions options = new MarkerOptions();
        //图标
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_location));
        //位置
        options.position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        // The marker title chains country, province, city, district, street and number with no
        // separators.
        StringBuffer buffer = new StringBuffer();
        buffer.append(amapLocation.getCountry() //国
                + amapLocation.getProvince() //省信息
                + amapLocation.getCity() //城市信息
                + amapLocation.getDistrict() //城区信息
                + amapLocation.getStreet() //街道信息
                + amapLocation.getStreetNum());//街道门牌号信息
        options.title(buffer.toString());
        options.snippet("这里好火");
        //设置多少帧刷新一次图片资源
        options.period(60); //动图
        return options;
    }

    //激活定位
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores only the map's listener; the location client itself is started by initLoc.
        mListener = onLocationChangedListener;
    }

    //say 停止定位
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // When a key has been set, the map is reattached and the client restarted on every resume,
        // including the first resume right after onCreate.
        if (apiKey != null){
            if (aMap == null) {
                aMap = mapView.getMap();
            }
            aMap.setLocationSource(this);// 设置定位监听
            UiSettings uiSettings = aMap.getUiSettings();
            //设置定位的坐标
            aMap.setLocationSource(this);
            uiSettings.setMyLocationButtonEnabled(true); //设置默认定位按钮是否显示，非必需设置。
            aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            // 设置定位监听
            initLoc();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the map view pauses here; the location client keeps running until initLoc replaces
        // it or onDestroy stops it.
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the client and unregistering from EventBus ends both the fix callbacks and key
        // events for this instance.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);//此方法必须重写
    }

    //say 模糊查询的回调
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        try {
            // On success the indicators stop, and a non-empty list replaces the adapter with a new
            // VagueAdapter, whose Tip items the item-click handler expects. An empty list leaves
            // the previous results on screen.
            if (rCode == AMapException.CODE_AMAP_SUCCESS && list != null) {
                if (null != tlRefresh) {
                    tlRefresh.finishRefreshing();
                    tlRefresh.finishLoadmore();
                }
                if (list != null && list.size() > 0) {
                    VagueAdapter vagueAdapter = new VagueAdapter(LocationActivity.this, list);
                    rvLocationList.setAdapter(vagueAdapter); // 绑定 Adapter
                    vagueAdapter.notifyDataSetChanged();
                }
            } else {
                // On failure the indicators are stopped as well, so pull-down and load-more can be
                // used again.
                if (null != tlRefresh) {
                    tlRefresh.finishRefreshing();
                    tlRefresh.finishLoadmore();
                }
                Log.i("info123", "无结果"); // 打印日志
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResult, int rCode) {
        // 渲染poi搜索列表
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) { // 搜索回调

                Log.e("TAG", "搜索的code为====" + rCode + ", result数量==" + poiResult.getPois().size());

                // doSearchQuery2 replaces query on each call, so only the answer to the latest
                // query is shown and late answers to earlier ones are dropped.
                if (poiResult.getQuery().equals(query)) {
                    this.poiResult = poiResult;
                    Log.e("TAG", "搜索的code为====" + rCode + ", result数量==" + this.poiResult.getPois().size());
                    ////在回调中得到了poiResult对象，用于获取搜索结果
                    poiItems = poiResult.getPois();

                    if (null != tlRefresh) {
                        tlRefresh.finishRefreshing();
                        tlRefresh.finishLoadmore();
                    }
                    if (poiItems != null && poiItems.size() > 0) {
                        // Replaces the list with POI items from the nearby search.
                        adapter = new LocationAdapter(LocationActivity.this, poiItems);
                        rvLocationList.setAdapter(adapter); // 绑定 Adapter
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // A success code with no result or no query only shows a toast.
                RxToast.showToast("没有搜索到结果");
            }
        } else {
            // On an error code, both indicators are stopped before the toast.
            if (null != tlRefresh) {
                tlRefresh.finishRefreshing();
                tlRefresh.finishLoadmore();
            }
            RxToast.showToast("搜索出险错误");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

    }
}
