/*
 * Hosts a web page in an AgentWeb view and connects it to native features. The start URL comes
 * from the intent's "type" and "url" extras. The page's file inputs are answered with gallery
 * picks, camera photos or short videos. Long-pressed images are saved to the DCIM folder. Payment
 * starts when page JavaScript calls the object registered as "JsInterface". The price is fetched
 * and a pay-type dialog shown, then either a WeChat pay request is sent or the payment password is
 * verified and the order is paid from balance; both paths end by calling the page's
 * consumptionTimes function. Fields carry state between asynchronous steps: orderCode, userBalance
 * and isPay for payments, and mUploadCallbackAboveL, fileUri and imageUri for file-chooser round
 * trips. initData uses mAgentWeb, which only initView creates, so initView must run first.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cretin.tools.inputpsw.dialog.PswInputDialog;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.BalancePaymentBean;
import com.example.doctorhousekeeper.bean.HuoQuJineBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.UserBalanceBean;
import com.example.doctorhousekeeper.bean.VerifyPayPasswordBean;
import com.example.doctorhousekeeper.bean.WeiXinZhiFuBean;
import com.example.doctorhousekeeper.bean.WhetherSetPayPasswordBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.Contants;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PhotoUtils;
import com.example.doctorhousekeeper.view.SelectPayTwoTypeDialog;
import com.example.doctorhousekeeper.view.SelectPayTypeDialog;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share_icon)
    ImageView ivShareIcon;

    /**
     * Created in initView; most methods below use it without a null check, so they assume initView
     * has already run.
     */
    private AgentWeb mAgentWeb;
    /**
     * Start URL chosen in initView and later tested for "saveId=0" in onActivityResult. Navigation
     * inside the page does not change it, because shouldOverrideUrlLoading has its own url
     * parameter.
     */
    private String url = "";
    /**
     * Set on each in-page navigation when the new URL contains "video". onShowFileChooser reads it
     * to choose video recording over the photo chooser.
     */
    private boolean videoFlag = false;

    private String taskId;
    private String userId;
    private String orderPrice;
    /**
     * Order number from the last zhifu or threeTypePay call; getWeiXinPay and getBalancePay send
     * it.
     */
    private String orderCode;
    /**
     * Set true only after a WeChat pay request has been sent; payType ignores result events until
     * then.
     */
    private boolean isPay;
    /**
     * Filled asynchronously by getUserBalance, so it is null until that reply arrives;
     * showSelectThreeDialog passes it as is.
     */
    private String userBalance;
    /**
     * Number of digits the payment password dialog collects before reporting input as finished.
     */
    private int pswCount = 6;
    /**
     * The literal 100 is also used as the permission request code in takePhoto; permission results
     * and activity results arrive through separate callbacks, so the two uses never meet.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 120;
    /**
     * Granted permissions in the latest permission result; 2 means camera and storage were both
     * granted.
     */
    private int grantedCount;
    /**
     * Where the camera writes its photo: a FileProvider content URI on API 24 and above, a plain
     * file URI below.
     */
    private Uri imageUri;
    private String paramsUrl;
    /**
     * File behind imageUri, named from SystemClock.currentThreadTimeMillis(), the calling thread's
     * running time in milliseconds, plus ".jpg".
     */
    private File fileUri;
    //回调拍照
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending file-chooser callback from the page. Each path answers it once through
     * onReceiveValue and then clears it; the WebView waits for that answer before it can open
     * another chooser.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    /**
     * Picks the start URL from the "type" extra and loads it. For example, type 3 with taskId "42"
     * loads Contants.researchDetails + "?tastId=42". Types 2, 4, 6 and 7 load the caller's "url"
     * extra unchanged. Any other type, including a missing extra (-1), leaves url as "".
     */
    @Override
    public void initView() {
        setStatusBar();
        userId = getIntent().getStringExtra("userId");
        taskId = getIntent().getStringExtra("taskId");
        int type = getIntent().getIntExtra("type", -1);
        paramsUrl = getIntent().getStringExtra("url");
        // Only types 1, 5 and 15 set a fixed title; for the others, the title comes from the page
        // through onReceivedTitle.
        switch (type) {
            case 1:
                tvTitle.setText("完善信息");
                url = "https://html.health-portal.example/wanshan?userId=" + userId;
                break;
            case 2:
                url = paramsUrl;
                Log.e("TAG", "url==" + url);
                break;
            case 3:
                url = Contants.researchDetails + "?tastId=" + taskId;
                Log.e("TAG", "url==" + url);
                break;
            case 4:
                url = paramsUrl;
                break;
            case 5:
                tvTitle.setText("服务协议");
                url = "https://app.health-portal.example/api/page/rechargeOfService";
                Log.e("TAG", "服务协议的url==" + url);
                break;
            case 6:
                url = paramsUrl;
                break;
            case 7:
                url = paramsUrl;
                break;
            case 15:
                tvTitle.setText("健康档案");
                url = "https://html.health-portal.example/jiankangdangan?userId=" + userId;
                break;

        }
        // Fills llWeb with a match-parent view (-1, -1), installs both clients and starts loading
        // url at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new MyWebViewClient())
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);

        // These settings are applied to the same WebView after go(url) has already started the
        // first load.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowContentAccess(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
        // The suffix is appended with no separator, so the page sees the stock user agent ending
        // in "WzAndroid".
        String ua = mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(ua + "WzAndroid");

        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Holds the element under the finger at the time of the long press; its extra is
                // the image source used below.
                final WebView.HitTestResult hitTestResult = mAgentWeb.getWebCreator().getWebView().getHitTestResult();

                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                    // The dialog has one entry, so which is 0 whenever that entry is tapped.
                    builder.setItems(new String[]{"保存图片到本地"}, (dialog, which) -> {
                        //获取图片的路径
                        String saveImgUrl = hitTestResult.getExtra();
                        if(which == 0) {
                            //启动子线程
                            new Thread(() -> {
                                // Runs on a new thread because url2bitmap does network I/O, which
                                // Android refuses on the main thread.
                                saveBitmap(saveImgUrl);
                            }).start();
                        }
                    }).show();
                    // Returning true consumes the long press on images; for anything else, false
                    // lets the WebView handle it normally.
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * Sets the header title from the page and routes the page's file inputs to the camera, gallery
     * or video recorder.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Guards against a title arriving when the bound view is not available.
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            super.onReceivedTitle(view, title);
        }

        // Keeps the callback so onActivityResult or onRequestPermissionsResult can answer it
        // later. Returning true tells the WebView the app will supply the result.
        // fileChooserParams is not read; only videoFlag decides between video and photo.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            if (videoFlag)
                recordVideo();
            else {
                takePhoto();
            }
            return true;
        }
    };

    /**
     * Network addresses go to url2bitmap for download. Sources that URLUtil.isValidUrl rejects,
     * such as data: URLs, go to savePicture to be decoded as base64. Runs on the worker thread
     * started by the long-press dialog.
     */
    public void saveBitmap(String saveImgUrl) {
        if (URLUtil.isValidUrl(saveImgUrl))//网络图片保存地址
        {
            url2bitmap(saveImgUrl);
        } else {
            savePicture(saveImgUrl);
        }
    }

    /**
     * Downloads and decodes the image on the calling worker thread, then hands it to save2Album.
     * Any exception shows a failure toast through runOnUiThread, because toasts need the main
     * thread.
     */
    public void url2bitmap(String urlpath) {

        Bitmap bitmap = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        URL imgurl;
        HttpURLConnection conn = null;
        try {
            imgurl = new URL(urlpath);
            conn = (HttpURLConnection) imgurl
                    .openConnection();
            // getContentLength is -1 when the server sends no length; the buffer is sized to the
            // length only when it is positive, for example 20000 bytes for a 20000-byte image.
            int len = conn.getContentLength();
            conn.connect();
            is = conn.getInputStream();
            bis = len > 0 ? new BufferedInputStream(is, len) : new BufferedInputStream(is);
            // decodeStream returns null when the bytes are not a decodable image; in that case
            // nothing is saved and no toast is shown.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            if (bitmap != null) {
                // Saving happens only on API 24 and above; on older devices the decoded image is
                // dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // File name is "SXS_" plus year through seconds plus ".jpg", so two saves
                    // within the same second get the same name and the later one replaces the
                    // earlier.
                    save2Album(bitmap, new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
                }
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });

            e.printStackTrace();
        } finally {
            // The streams may already be closed on the success path; closing again and ignoring
            // errors makes the cleanup safe to run on every path.
            try {
                if (bis != null) bis.close();
                if (is != null) is.close();
            } catch (Exception ignored) {
            }
            if (conn != null) conn.disconnect();
        }
    }


    /**
     * Removes everything up to and including the first comma. For example,
     * "data:image/png;base64,XYZ" becomes "XYZ". With no comma, indexOf gives -1, so the whole
     * string is decoded.
     */
    private void savePicture(String bitmap) {
        // 去掉 base64 数据前缀（逗号之前的部分）
        String substring = bitmap.substring(bitmap.indexOf(",") + 1, bitmap.length());

        // null when the decoded bytes are not an image, in which case nothing is saved.
        Bitmap bitmap1 = base64ToBitmap(substring);
        if (bitmap1 != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String dataType = new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                save2Album(bitmap1, dataType + ".jpg");
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the public DCIM folder, overwriting a file
     * of the same name. A media-scan broadcast then lets the gallery list it. UI work is posted
     * with runOnUiThread because callers run on a worker thread.
     */
    private void save2Album(Bitmap bitmap, String displayName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), displayName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            runOnUiThread(() -> {
                // The scan broadcast carries a file URI of the new image so the gallery indexes
                // it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            });
        } catch (Exception e) {
            runOnUiThread(() -> {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            });
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Base64.DEFAULT accepts encoded text with line breaks; decodeByteArray returns null if the
     * bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }





    //拍照页面点击上传图片按钮 如果权限没有被允许就先让用户点击允许权限（弹出对话框，需要用户手动点击）
    private void takePhoto() {
        // With both permissions granted, builds a chooser whose main action is a gallery pick,
        // with camera capture offered as an extra option. Otherwise it requests the permissions,
        // and onRequestPermissionsResult calls back here once both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            //获取某个目录的File对象（路径）
            fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
            //封装一个路径，指向拍照图片存储的目录
            imageUri = Uri.fromFile(fileUri);
            //如果Build.VERSION.SDK_INT版本)大于等于24，就需要用内容提供者的方式创建路径来存放图片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //利用uri的封装获取一个实例
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileUri);
            }
            //到时候的意图需要被放到选择器里面
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT, the camera writes the full photo to imageUri and may return a
            // null intent; onActivityResultAboveL and onActivityResultAboveL1 handle that case by
            // reading imageUri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            //创建一个新的Intent
            Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The gallery pick is the chooser's primary intent; EXTRA_INITIAL_INTENTS adds the
            // camera as another entry in the same list.
            Intent chooserIntent = Intent.createChooser(intent1, "Image Chooser");
            //设置附加项
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{intent});
            // The result arrives in onActivityResult under PHOTO_REQUEST.
            startActivityForResult(chooserIntent, PHOTO_REQUEST);
        } else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);

    }

    /**
     * Counts granted permissions and shows a toast for each. For example, camera granted and
     * storage denied gives grantedCount 1, so the pending chooser callback is answered with null
     * and cleared, leaving the page free to open a chooser again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        switch (requestCode) {
            case 100:
                // Reset on each result so counts from an earlier request do not carry over.
                grantedCount = 0;
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            grantedCount++;
                            Toast.makeText(this, "同意权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "拒绝权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "拒绝了权限，软件可能无法正常使用", Toast.LENGTH_SHORT).show();
                }
                // Both camera and storage granted; takePhoto then sees the permissions and opens
                // the chooser.
                if (grantedCount == 2) {
                    //获取某个目录的File对象（路径）
                    fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
                    //封装一个路径，指向拍照图片存储的目录
                    imageUri = Uri.fromFile(fileUri);
                    //如果Build.VERSION.SDK_INT版本)大于等于24，就需要用内容提供者的方式创建路径来存放图片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //利用uri的封装获取一个实例
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileUri);
                    }
                    takePhoto();
                } else if (mUploadCallbackAboveL != null) {
                    // null tells the WebView no file was chosen.
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
                break;
        }

    }

    /**
     * Quality 1 asks the recorder for high quality, and the duration limit is 10 seconds. No
     * permission check is made here.
     */
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    //拍照完成后的操作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {

        // Each branch returns early when no chooser callback is pending, since there is nothing to
        // answer.
        super.onActivityResult(requestCode, resultCode, intent);
        //如果是选择照片的请求
        if (requestCode == PHOTO_REQUEST) {

            if (null == mUploadCallbackAboveL) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            //触发系统图库
            if (mUploadCallbackAboveL != null) {
                // The scan broadcast always targets the camera output file built in takePhoto,
                // even when the user picked from the gallery instead.
                Uri uri = Uri.fromFile(fileUri);
                //广播通知系统图库扫描该文件
                Intent intents = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intents.setData(uri);
                this.sendBroadcast(intents);
                //url含saveId=0时直接返回所选Uri，否则先转存到图库再返回
                if (url.contains("saveId=0"))
                    onActivityResultAboveL(requestCode, resultCode, intent);
                else
                    onActivityResultAboveL1(requestCode, resultCode, intent);
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (null == mUploadCallbackAboveL) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                // A successful recording yields a one-element array with the returned URI; a
                // cancel yields an empty array, which the WebView treats as no file chosen.
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            }
        }


    }

    //直接把选择或拍摄的Uri返回给网页
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // How the answer is chosen. Cancel or failure gives null. OK with a null intent means the
        // camera wrote to imageUri. Otherwise the clip items form the array, but a non-null data
        // string replaces it. For example, a single gallery pick present in both becomes a
        // one-element array from the data string.
        if (requestCode == PHOTO_REQUEST && null != mUploadCallbackAboveL) {

            Uri
                    [] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // Takes priority over any clip items gathered just above.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // The callback is answered once and cleared, so a later chooser starts fresh.
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    //把图片转存到系统图库后再把新的Uri返回给网页
    private void onActivityResultAboveL1(int requestCode, int resultCode, Intent intent) {

        // Same selection rules as onActivityResultAboveL, except that the camera photo or the
        // single picked image is decoded and inserted into MediaStore, and the new content URI is
        // returned. Multi-select results with no data string keep their original URIs.
        if (requestCode == PHOTO_REQUEST && null != mUploadCallbackAboveL) {
            Uri[] results = null;

            if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_REQUEST) {
                //当没有点击选择按钮而直接点击拍照时，会出现intent为空时的情况，所以需要作出一下判断
                if (intent == null) {
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(imageUri, this);
                    // The photo is read back from imageUri, where the camera wrote it because of
                    // EXTRA_OUTPUT.
                    results = new Uri[]{Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null))};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    Bitmap datastr = null;
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null) {
                        datastr = PhotoUtils.getBitmapFromUri(Uri.parse(dataString), this);
                        // insertImage copies the bitmap into the media store with no title or
                        // description and returns the new item's URI as a string.
                        results = new Uri[]{Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), datastr, null, null))};
                    }

                }

            }

            // Answered once and cleared, as in onActivityResultAboveL.
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;

        }
    }


    @Override
    public int setContentViewID() {
        return R.layout.activity_web_view;
    }

    /**
     * Starts the balance request early, so userBalance is likely ready by the time a three-option
     * pay dialog opens. Registers the bridge under the name "JsInterface" on the AgentWeb created
     * in initView.
     */
    @Override
    public void initData() {

        getUserBalance();
        mAgentWeb.getJsInterfaceHolder().addJavaObject("JsInterface", new AndroidInterface(mAgentWeb, this));
    }

    /**
     * The EventBus registration here is paired with the unregister call in onDestroy; payType only
     * receives events in between.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    class AndroidInterface {
        private final AgentWeb agent;
        private final Context context;


        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }


        /**
         * Echoes the received value in a toast, prefixed with "ding".
         */
        @JavascriptInterface
        public void researchDetails(String ding) {
            RxToast.showToast("ding" + ding);


        }

        /**
         * 由js调用，关闭当前页面
         *
         * @param perfect
         */
        @JavascriptInterface
        public void perfect(String perfect) {
            // Lets the page close this activity.
            finish();
        }

        /**
         * 与js交互订单和支付
         *
         * @param orderId
         */
        @JavascriptInterface
        public void zhifu(String orderId) {
            // A non-empty order number is stored in the field and in shared preferences under
            // "orderNumber"; getAmountMoney then fetches the price and, with code 2, shows the
            // two-option pay dialog.
            Log.e("TAG", "orderId------" + orderId);
            if (!TextUtils.isEmpty(orderId)) {
                orderCode = orderId;
                RxSPTool.putString(WebViewActivity.this, "orderNumber", orderCode);
                getAmountMoney(orderCode,2);
            } else {
                RxToast.showToast("没有获取到订单号");
            }
        }



        /**
         * 与js交互订单和支付
         *
         * @param orderId
         */
        @JavascriptInterface
        public void threeTypePay(String orderId) {
            // Same as zhifu, except that code 3 leads to the three-option dialog, which includes
            // balance payment.
            Log.e("TAG", "orderId------" + orderId);
            if (!TextUtils.isEmpty(orderId)) {
                orderCode = orderId;
                RxSPTool.putString(WebViewActivity.this, "orderNumber", orderCode);
                getAmountMoney(orderCode,3);
            } else {
                RxToast.showToast("没有获取到订单号");
            }
        }



    }

    /**
     * Keeps every navigation inside this WebView except tel: links and addresses on port 808,
     * which are handed to other apps.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // Updated on every navigation, so the most recently visited URL decides what the
                // next file chooser does.
                videoFlag = url.contains("video");
            }
            if (url.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }//端口号为808的地址交给外部应用打开
            else if (Uri.parse(url).getPort() == 808) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * Defers to the default, so key events still reach the page.
         */
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

            return super.shouldOverrideKeyEvent(view, event);
        }

    }

    /**
     * The back button steps through web history and finishes only when there is none left; the
     * close button always finishes.
     */
    @OnClick({R.id.rl_back, R.id.rl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            case R.id.rl_close:
                finish();
                break;
        }
    }

    /**
     * AgentWeb consumes the back key while it can go back in web history; other keys fall through
     * to the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pauses the WebView's timers and page activity while the screen is hidden; the null check
     * covers calls made before initView has run.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * Resumes what onPause paused.
     */
    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * Clears the web disk cache and all cookies before destroying the WebView, so the next opening
     * starts without stored web sessions. Then it unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {

        if (mAgentWeb != null) {
            AgentWebConfig.clearDiskCache(this);
            AgentWebConfig.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log.i("Info", "onResume():" + value);
                }
            });
            AgentWebConfig.removeSessionCookies();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onBackPressed() {
        // mAgentWeb.back() returns true when it stepped back in web history.
        if (!mAgentWeb.back()) {
            finish();
        }
        super.onBackPressed();
    }


    /**
     * 获取余额
     */
    private void getUserBalance() {
        // Asks the server for the balance of the user stored under "user_id". A reply with code
        // "0" stores the data string in userBalance; other codes show the server message. Parse
        // failures are only logged.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "获取余额params====" + params);
        OkGoUtils.normalGetRequest("https://app.health-portal.example/api/userWallet/tWzaiUserwallet/getUserBalance", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    UserBalanceBean bean = new Gson().fromJson(json, UserBalanceBean.class);
                    if (bean.getCode().equals("0")) {
                        userBalance = bean.getData();
                    } else {
                        RxToast.showToast(bean.getMsg());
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
     * Fetches the order's price, then opens the dialog chosen by code: 2 for two options, 3 for
     * three. Any other code shows no dialog but still stores the order number. A parse failure
     * shows the network error toast.
     */
    private void getAmountMoney(String orderId,int code) {
        HttpParams params = new HttpParams();
        params.put("orderNum", orderId);
        OkGoUtils.normalRequest("https://app.health-portal.example/api/commodity/aiCommodity/oderDetail", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    HuoQuJineBean bean = new Gson().fromJson(json, HuoQuJineBean.class);
                    if (bean.getCode().equals("0")) {
                        orderPrice = bean.getData().getOrderPrice();
                        if(code==2) {
                            showSelectDialog(orderPrice);
                        }else if(code==3){
                            showSelectThreeDialog(orderPrice);
                        }
                        RxSPTool.putString(WebViewActivity.this, "orderNumber", orderId);

                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast("网络异常");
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
     * 显示选择支付的弹框
     */
    private void showSelectDialog(String orderPrice) {
        // Shows SelectPayTwoTypeDialog with the price, docked at the bottom, full screen width and
        // wrap-content height, on a transparent window background.
        SelectPayTwoTypeDialog dialog = new SelectPayTwoTypeDialog(this,orderPrice, new SelectPayTwoTypeDialog.OnPayClickListener() {
            @Override
            public void onPayListener(int type) {
            }
        });
        dialog.show();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使Dialog 宽度充满整个屏幕
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 显示选择支付的弹框2
     */
    private void showSelectThreeDialog(String orderPrice) {
        // Shows SelectPayTypeDialog with the price and userBalance in the same bottom, full-width
        // layout. Type 2 starts WeChat pay and type 3 starts the password check for balance
        // payment; type 1 does nothing here.
        SelectPayTypeDialog dialog = new SelectPayTypeDialog(this, orderPrice,userBalance,new SelectPayTypeDialog.OnPayClickListener() {
            @Override
            public void onPayListener(int type) {
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        getWeiXinPay();
                        break;
                    case 3:
                        whetherSetPayPassword();
                        break;
                }
            }
        });
        dialog.show();
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使Dialog 宽度充满整个屏幕
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * 获取微信支付参数
     */
    private void getWeiXinPay() {
        // Fetches signed payment parameters for orderCode and sends them to the WeChat SDK.
        // Success here is judged by the header's errorcode "200", not by a code "0" as in the
        // other requests. The payment outcome arrives later as a MessageEvent handled by payType.
        HttpParams params = new HttpParams();
        params.put("orderNum", orderCode);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalGetRequest("https://app.health-portal.example/api/weixin/pay2/getPaymentParameters", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                WeiXinZhiFuBean bean = new Gson().fromJson(json, WeiXinZhiFuBean.class);
                if (bean.getHeader().getErrorcode().equals("200")) {
                    String appid = bean.getData().getAppid();
                    String partnerId = bean.getData().getMchId();
                    String prepayId = bean.getData().getPrepayId();
                    String nonceStr = bean.getData().getNonceStr();
                    String timeStamp = bean.getData().getTimeStamp();
                    String sign = bean.getData().getSign();

                    PayReq req = new PayReq();
                    req.appId = appid;
                    req.partnerId = partnerId;
                    req.prepayId = prepayId;
                    // Fixed package value for an app payment request; the other fields come from
                    // the server's signed response.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = nonceStr;
                    req.timeStamp = timeStamp;
                    req.sign = sign;
                    // The final true makes the SDK check the WeChat app's signature before
                    // sending.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(WebViewActivity.this, "YOUR_WECHAT_APP_ID", true);
                    wxapi.sendReq(req);
                    isPay = true;
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }


    /**
     * Delivered on the main thread. Only events of type 90515 are handled, and only after
     * getWeiXinPay has sent a request; then the page's consumptionTimes function is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payType(MessageEvent event) {
        if (event.getType() == 90515) {
            if (isPay) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("consumptionTimes");
            }
        }
    }


    /**
     * 查询是否设置支付密码
     */
    private void whetherSetPayPassword() {
        // Status "0" opens the password dialog with the account phone. Status "1" opens
        // SetPaymentPasswordActivity with paymentType 0, adding the phone only when it is
        // non-empty. Any other status does nothing.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params=验证支付密码参数=========" + params);
        OkGoUtils.normalRequest("https://app.health-portal.example/api/userWallet/tWzaiUserwallet/whetherSetPayPassword", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    WhetherSetPayPasswordBean bean = new Gson().fromJson(json, WhetherSetPayPasswordBean.class);
                    if (bean.getCode().equals("0")) {
                        String payPasswordStatus = bean.getData().getPayPasswordStatus();
                        String phone = bean.getData().getPhone();
                        if (payPasswordStatus.equals("0")) {
                            popWindowPay(phone);

                        } else if (payPasswordStatus.equals("1")) {
                            if (TextUtils.isEmpty(phone)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("paymentType", 0);
                                RxActivityTool.skipActivity(WebViewActivity.this, SetPaymentPasswordActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("paymentType", 0);
                                bundle.putString("phone", phone);
                                RxActivityTool.skipActivity(WebViewActivity.this, SetPaymentPasswordActivity.class, bundle);
                            }

                        }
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


    /**
     * Opens the password dialog for pswCount digits. "Forgot password" opens
     * SetPaymentPasswordActivity with paymentType 1 and the phone. Once input is complete, the
     * digits go to verifyPayPassword.
     */
    private void popWindowPay(String phone) {
        PswInputDialog pswInputDialog = new PswInputDialog(this);
        pswInputDialog.showPswDialog();
        pswInputDialog.setOnForgetPswClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("paymentType", 1);
                bundle.putString("phone", phone);
                RxActivityTool.skipActivity(WebViewActivity.this, SetPaymentPasswordActivity.class, bundle);
            }
        });
        pswInputDialog.setPswCount(pswCount);
        pswInputDialog.setListener(new PswInputDialog.OnPopWindowClickListener() {
            @Override
            public void onPopWindowClickListener(String psw, boolean areadyInputFinished) {
                if (areadyInputFinished) {
                    //输入完成
                    verifyPayPassword(psw);
                }
            }
        });
    }


    /**
     * 验证支付密码
     *
     * @param psw
     */
    private void verifyPayPassword(String psw) {
        // Code "0" goes on to getBalancePay. Code "3" shows the message and opens
        // SetPaymentPasswordActivity with paymentType 0. Code "1" and any other code only show the
        // message.
        HttpParams params = new HttpParams();
        params.put("password", psw);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params=验证支付密码参数=========userId=" + RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.health-portal.example/api/userWallet/tWzaiUserwallet/verifyPayPassword", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    VerifyPayPasswordBean bean = new Gson().fromJson(json, VerifyPayPasswordBean.class);
                    if (bean.getCode().equals("0")) {
                        getBalancePay();
                    } else if (bean.getCode().equals("1")) {
                        RxToast.showToast(bean.getMsg());
                    } else if (bean.getCode().equals("3")) {
                        RxToast.showToast(bean.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putInt("paymentType", 0);
                        RxActivityTool.skipActivity(WebViewActivity.this, SetPaymentPasswordActivity.class, bundle);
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


    /**
     * 余额支付
     */
    private void getBalancePay() {
        // Pays orderCode from the wallet, showing a progress indicator tied to this activity. On
        // code "0" it calls the page's consumptionTimes function, the same completion signal
        // payType sends after a WeChat payment.
        HttpParams params = new HttpParams();
        params.put("orderNum", orderCode);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "余额支付====" + params);
        OkGoUtils.progressRequest("https://app.health-portal.example/api/userWallet/tWzaiUserwallet/balancePayment", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    BalancePaymentBean bean = new Gson().fromJson(json, BalancePaymentBean.class);
                    if (bean.getCode().equals("0")) {
                        mAgentWeb.getJsAccessEntrace().quickCallJs("consumptionTimes");
                    } else {
                        RxToast.showToast(bean.getMsg());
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


}
