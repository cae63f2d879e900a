/*
 * Shows a contract document inside a WebView by passing the document's address to the Office
 * Online viewer. From there the user can go back, open the service agreement screen, or go on to
 * signing. initView reads the intent extras and picks the document. A pending contract shows only
 * the sign button; otherwise the project contract is shown with the bottom bar. initData can
 * switch back to the bottom-bar layout for one employType. onViewClicked puts the stored ids and
 * urls into a Bundle for the next screen.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.tamsiree.rxkit.RxActivityTool;

/**
 * 合同预览内页
 */
public class WebViewDocxActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_turn_page)
    TextView tvTurnPage;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    /**
     * The address that webView loads. It is built once in initView from one of the extras below.
     */
    private String url;
    private String contractUrl;//待签合同的 url
    private String projectContract;//项目合同的 url
    private String projectAgreement;//服务协议的 url
    /**
     * A new Bundle is created on each turn-page or sign tap, so no extras carry over from an
     * earlier tap.
     */
    private Bundle bundle;
    private String employType;
    private String contractId;

    @Override
    public int setContentViewID() {
        return R.layout.activity_web_view_docx;

    }

    @Override
    public void initView() {
        setStatusBar();
        // Any of these extras may be absent, in which case getStringExtra returns null.
        projectContract = getIntent().getStringExtra("projectContract");
        projectAgreement = getIntent().getStringExtra("projectAgreement");
        employType = getIntent().getStringExtra("employType");
        contractUrl = getIntent().getStringExtra("contractUrl");
        contractId = getIntent().getStringExtra("contractId");

        // A non-empty contractUrl means there is a contract to sign, so the viewer opens it and
        // only the sign button shows. When contractUrl is null or empty, the project contract is
        // shown with the bottom bar instead.
        if(!TextUtils.isEmpty(contractUrl)){
            tvGoSign.setVisibility(View.VISIBLE);
            rlBottomLayout.setVisibility(View.GONE);
            // The document URL is encoded before it is appended as the viewer's src parameter.
            url = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(contractUrl);
        }else {
            tvGoSign.setVisibility(View.GONE);
            rlBottomLayout.setVisibility(View.VISIBLE);
            url = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(projectContract);
        }

        WebSettings settings = webView.getSettings();
        //设置与 JS 交互的权限
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //设置缩放
        settings.setSupportZoom(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Turns off the HTML5 application cache for pages loaded in this view.
        settings.setAppCacheEnabled(false);
        //设置 Dom 存储权限
        settings.setDomStorageEnabled(true);
        //设置布局方式，优先使用单列方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);

        webView.loadUrl(url);
        Log.e("TAG", "url===" + url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 页面开始加载时调用
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成时调用
            }

            // The link is loaded in the same view and true is returned, so every navigation stays
            // inside this WebView and is not handed to the system's default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //  链接跳转都会走这个方法
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void initData() {
        // For employType "0" the sign button is hidden and the bottom bar shown. This is the
        // opposite of what initView sets when contractUrl is non-empty.
        if ("0".equals(employType)) {
            tvGoSign.setVisibility(View.GONE);
            rlBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // WebViewDocxActivity_ViewBinding. The view fields stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_turn_page, R.id.tv_go_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_turn_page:
                // The agreement screen receives the agreement url together with employType and
                // contractId.
                bundle = new Bundle();
                bundle.putString("projectAgreement", projectAgreement);
                bundle.putString("employType", employType);
                bundle.putString("contractId", contractId);
                RxActivityTool.skipActivity(WebViewDocxActivity.this, WebViewChildActivity.class, bundle);
                break;
            case R.id.tv_go_sign:
                // Signing needs only contractId. This screen then finishes, so pressing back on
                // the signing screen does not return to this preview.
                bundle = new Bundle();
                bundle.putString("contractId", contractId);
                RxActivityTool.skipActivity(WebViewDocxActivity.this, SignDrawActivity.class, bundle);
                finish();
                break;
        }
    }
}
