/*
 * Displays a document in a WebView through an online document viewer and leads on to the signature
 * page. initView takes contractId from the intent, enables scripts, zoom and DOM storage, and
 * loads the viewer with the projectAgreement address as its src parameter. Back closes the page;
 * tv_go_sign starts SignDrawActivity with the same contractId and closes this one.
 */
package com.example.doctorhousekeeper.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.tamsiree.rxkit.RxActivityTool;

/**
 * 服务协议内页: the page after the contract preview (WebViewDocxActivity). Shows the service
 * agreement "projectAgreement" in the same viewer; tv_go_sign goes on to signing "contractId".
 */
public class WebViewChildActivity extends BaseActivity {
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_turn_page)
    TextView tvTurnPage;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;
    /**
     * Read once in initView and only passed on to the signing page.
     */
    private String contractId;

    @Override
    public int setContentViewID() {
        return R.layout.activity_web_view_child;
    }

    @Override
    public void initView() {
        setStatusBar();
        contractId = getIntent().getStringExtra("contractId");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode loads the page zoomed out to the screen width; zoom
        // lets the user enlarge it.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
        // The address is encoded so its own characters stay inside the src value: "a b?x=1"
        // becomes "a%20b%3Fx%3D1".
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(getIntent().getStringExtra("projectAgreement")));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.rl_back, R.id.tv_go_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_go_sign:
                Bundle bundle = new Bundle();
                bundle.putString("contractId", contractId);
                RxActivityTool.skipActivity(this, SignDrawActivity.class, bundle);
                // Closing here means back from the signing page does not return to the agreement.
                finish();
                break;
        }
    }
}
