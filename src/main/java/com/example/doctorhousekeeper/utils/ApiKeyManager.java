/*
 * Fetches the map API key with a GET request and keeps it both in a static field and in RxSPTool
 * storage. When the server returns code "0", the key is also posted as a MessageEvent on the
 * default EventBus; any other code shows the server message in a toast. getGaoDeApiKey reads only
 * the stored copy.
 */
package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.util.Log;

import com.example.doctorhousekeeper.bean.GaoDeKeyBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

/*
获取高德地图的key
* */
public class ApiKeyManager {
    /**
     * Set only after a successful fetch, and getGaoDeApiKey never reads it.
     */
    private static String gaoDeApiKey; // 存储获取到的 API Key

    // 方法：通过 API 请求获取 API Key
    public static void fetchApiKey(Context context) {
        HttpParams params = new HttpParams();
        String type="GDWYZMAZ";
        params.put("type",type);
        Log.e("TAG", "params========="+params);
        OkGoUtils.normalGetRequest("https://app.example/api/wygj/medicalHousekeeper/getGaoDeKeyde", params, new onNormalRequestListener() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                           // An empty body gives a null bean, and a null code also throws; both
                           // cases end in the catch block below.
                           GaoDeKeyBean bean = gson.fromJson(response.body(), GaoDeKeyBean.class);
                            if (bean.getCode().equals("0")) {
                                gaoDeApiKey = bean.getData();
                                Log.e("TAG", "获取到的高德key");
                                // Saved so that getGaoDeApiKey can return the key after this
                                // callback has finished.
                                RxSPTool.putString(context,"gaoDeApiKey",gaoDeApiKey);
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setContent(gaoDeApiKey);
                                // Subscribers get the key as the event content, and by then it has
                                // already been stored.
                                EventBus.getDefault().post(messageEvent);
                            } else {
                                RxToast.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "获取高德key失败", e);
                            RxToast.showToast("获取高德key失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onUploadProgress(Progress progress) {

                    }
                }
        );
    }

    // 从本地缓存读取 API Key
    public static String getGaoDeApiKey(Context context) {
        // Reads the stored value, not the static field; before any successful fetch it returns
        // whatever RxSPTool gives for a missing key.
        return RxSPTool.getString(context,"gaoDeApiKey");
    }
}
