/*
 * Fetches the user agreement text from the server and shows it, and records in preferences once it
 * has been shown. initData sends a single request with type 1. On success the returned lines are
 * joined into one text view, and the back bar closes the screen.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.UserAgreementBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;

    @Override
    public int setContentViewID() {
        // 设置页面引入的xml布局
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化黄油刀
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // 初始化view操作在这执行
        setStatusBar();
    }

    @Override
    public void initData() {
        // 初始化数据
        getdata();
    }

    /**
     * Runs once from initData; nothing retries it after a failure.
     */
    private void getdata() {
        HttpParams params = new HttpParams();
        params.put("type", 1);
        OkGoUtils.normalRequest("https://app.example/api/server/getServiceContract", params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String text="";
                    UserAgreementBean bean = new Gson().fromJson(response.body(), UserAgreementBean.class);
                    // Success is an errorcode of "200" in the response header. Any other code is
                    // shown to the user as the raw code.
                    if (bean.getHeader().getErrorcode().equals("200")) {
                        // Only the first inner list of data is used. An empty outer list throws,
                        // and the catch below handles it.
                        List<String> list = bean.getData().get(0);
                        for (int i = 0; i < list.size(); i++) {
                            // Each line is followed by a newline, so ["A","B"] becomes "A\nB\n"
                            // with a trailing newline. An empty inner list leaves the text empty.
                            text=text+list.get(i)+"\n";
                        }
                        tvYhxy.setText(text);
                        // The flag is set only after the text has been displayed, so failed loads
                        // leave it unchanged.
                        RxSPTool.putBoolean(UserAgreementActivity.this, "is_user_xieyi", true);
                    } else {
                        RxToast.showToast(bean.getHeader().getErrorcode());
                    }

                } catch (Exception e) {
                    // Any exception, such as a null header or data, ends here with a parse-failure
                    // toast.
                    RxToast.showToast("数据解析失败");
                }

            }

            @Override
            public void onError(Response<String> response) {


            }

        });

    }

    /**
     * A handler with no parameter works here because only one id is bound.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
