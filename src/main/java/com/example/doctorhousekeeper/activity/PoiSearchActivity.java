/*
 * Searches nearby points of interest with the AMap SDK and lists their names. On start it records
 * privacy consent, loads the API key, and asks for a single high-accuracy location fix. That fix
 * stores latitude and longitude and runs a first search built from the city, district and POI
 * name. Each later edit of the search box runs a new search inside a 1000-metre bound around the
 * stored point. Only the reply to the newest query updates the list.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.utils.ApiKeyManager;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends AppCompatActivity {
    private EditText searchEditText;
    private ListView resultListView;
    private MapView mapView;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * An error code of 0 counts as a successful fix. Any other code, or a null location, is logged
     * and shown as a failure toast.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null && location.getErrorCode() == 0) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The first search text is city, district and POI name joined with no separator.
                String locationInfo = new StringBuffer()
                        .append(location.getCity() + location.getDistrict() + location.getPoiName()).toString();
                doPoiSearch(locationInfo, latitude, longitude);
            } else {
                if(location != null){
                    Log.e("hehe", "onLocationChanged: "+location.getErrorCode());
                }else{
                    Log.e("hehe", "onLocationChanged: ");
                }
                Toast.makeText(PoiSearchActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * These stay 0.0 until the first fix arrives, so text typed before then is searched around the
     * point (0, 0).
     */
    private double latitude;
    private double longitude;
    private PoiSearchV2 poiSearch;
    /**
     * Always points at the most recent query. Reply listeners compare against it to discard older
     * replies.
     */
    private PoiSearchV2.Query query;
    private AMap aMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search);
        // The consent calls come before any location client or search object is created, because
        // the AMap SDK refuses to work without them.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        searchEditText = findViewById(R.id.search_edittext);
        resultListView = findViewById(R.id.result_listview);

        // 添加编辑框文本变化监听器
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入文本变化时进行搜索
               String searchText = editable.toString();
                // Every keystroke starts a new async search, and only the reply for the latest
                // search fills the list.
                doPoiSearch(searchText, latitude, longitude);
            }
        });


        mapView = findViewById(R.id.map);
        // The map view must get the activity's lifecycle calls, starting with onCreate here and
        // ending with onDestroy below.
        mapView.onCreate(savedInstanceState);

        // 初始化地图
        String apiKey = ApiKeyManager.getGaoDeApiKey(this);
        // With no key, no location client is created, so no fix and no automatic first search
        // happen. mLocationClient then stays null, which onDestroy checks.
        if (apiKey != null) {
            try {
                // 动态设置SDK的ApiKey
                MapsInitializer.setApiKey(apiKey);

                // 初始化SDK
                MapsInitializer.initialize(this);

                // 初始化地图和其他组件
                aMap = mapView.getMap();
                mLocationClient = new AMapLocationClient(getApplicationContext());
                // 设置定位监听
                mLocationClient.setLocationListener(mLocationListener);
                // 设置定位参数
                mLocationOption = new AMapLocationClientOption();
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置只定位一次
                mLocationOption.setOnceLocation(true);
                // 给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                // 启动定位
                mLocationClient.startLocation();
            } catch (Exception e) {
                // Any SDK setup failure is rethrown unchecked and ends the activity's creation.
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Builds a fresh query (first page, 10 results) and a new search object each call. It then
     * starts the search asynchronously and returns at once. Results arrive later on the listener.
     */
    private void doPoiSearch(String searchText, double latitude, double longitude) {
       Log.e("hehe", "doPoiSearch:"+searchText );
        if (query != null) {
            query = null;
        }

        // 创建新的搜索请求
        query = new PoiSearchV2.Query(searchText, "", "");
        query.setPageSize(10); // 设置每页返回的数据条数
        query.setPageNum(0); // 设置查询第几页，从 0 开始
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);

        try {
            poiSearch = new PoiSearchV2(this, query);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }

        // 设置搜索范围和监听器
        poiSearch.setBound(new PoiSearchV2.SearchBound(latLonPoint, 1000));
        // The captured query lets the callback tell whether a newer doPoiSearch call has replaced
        // it.
        final PoiSearchV2.Query thisQuery = query;
        poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResultV2 poiResult, int rCode) {
                if (thisQuery != query) {
                    return;
                }
                // A result code of 1000 with a non-null result is treated as success. Any other
                // code is shown in a toast.
                if (rCode == 1000 && poiResult != null) {
                    // 处理搜索结果
                    List<PoiItemV2> pois = poiResult.getPois();
                    List<String> poiNames = new ArrayList<>();
                    for (PoiItemV2 poi : pois) {
                        poiNames.add(poi.getTitle());
                    }
                    // 将搜索结果展示在ListView中
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(PoiSearchActivity.this, android.R.layout.simple_list_item_1, poiNames);
                    resultListView.setAdapter(adapter);
                } else {
                    // 搜索失败的处理
                    Toast.makeText(PoiSearchActivity.this, "报错"+rCode, Toast.LENGTH_SHORT).show();
                }


            }
            @Override
            public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {

            }

        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Location is stopped before the client is destroyed.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
    }
}
