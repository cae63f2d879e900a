/*
 * Shows the signed-in user's wallet: when its data hook runs, it posts the stored user_id to the
 * wallet endpoint and writes the returned balance and bank card details into bound text views.
 * ButterKnife fills the views in onCreate, and each network reply arrives in an anonymous listener
 * that parses the JSON with Gson and treats code "0" as success. Two check requests, real-name and
 * organization, follow the same pattern: on "0" they load the wallet, otherwise they open a dialog
 * whose button leads to the signing or background screen. Both buttons of each dialog, and the
 * back row, finish this activity.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.UserHasOrganizationBean;
import com.example.doctorhousekeeper.bean.WalletBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 医管家钱包
 */
public class HousekeeperWalletActivity extends BaseActivity {
    /**
     * Back row; a click routes through onViewClicked and finishes the activity.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Clickable text that opens IncomeDetailsActivity through onViewClicked.
     */
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    @BindView(R.id.tv_estimated_revenue)
    TextView tvEstimatedRevenue;
    /**
     * Receives the balance, prefixed with a yuan sign, after a successful wallet request.
     */
    @BindView(R.id.tv_money_number)
    TextView tvMoneyNumber;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;

    @Override
    public int setContentViewID() {
        return R.layout.activity_housekeeper_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through the generated binding; they
        // stay null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void initData() {
        //直接获取钱包详情
        getWalletDetails();
    }

    /**
     * 验证是否实名
     */
    private void getVerifyUserRealName() {
        HttpParams httpParams = new HttpParams();
        // The same stored user_id is the only parameter of all three requests in this activity.
        httpParams.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.clinic-service.example/api/wygj/verifyUserRealNameAuthentication", httpParams, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    IsRealNameBean isRealNameBean = gson.fromJson(response.body(), IsRealNameBean.class);
                    // Only code "0" counts as verified and goes on to load the wallet; any other
                    // code opens the signing dialog. A null code throws inside equals and is
                    // caught below.
                    if (isRealNameBean.getCode().equals("0")) {
                        getWalletDetails();
                    } else {
                        goToSignDialog();
                    }
                } catch (Exception e) {
                    // Bad JSON or a missing field ends here with only a stack trace, and no dialog
                    // or wallet request follows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any transport failure shows one generic network-error toast; no retry is made.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 跳转到实名认证界面
     */
    private void goToSignDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.newDialogStyle);
        final View inflaterView = View.inflate(this, R.layout.dialog_go_sign, null);
        // Cancelable, so Back or an outside tap closes the dialog without finishing the activity,
        // unlike its two buttons.
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setView(inflaterView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The views are looked up through the window after show(), since the dialog's content is
        // installed in its window only when it is shown.
        dialog.show();
        Button btnGoSign = window.findViewById(R.id.btn_go_sign);
        ImageView ivCloseDialog = window.findViewById(R.id.iv_close);
        btnGoSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the activity finishes so the dialog window is not left attached
                // to a finished activity.
                dialog.dismiss();
                RxActivityTool.skipActivity(HousekeeperWalletActivity.this, ElectronicSigningActivity.class);
                finish();
            }
        });
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 医管家钱包查询
     */
    private void getWalletDetails() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.clinic-service.example/api/wygj/medicalHousekeeper/housekeeperWallet", httpParams, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    WalletBean walletBean = gson.fromJson(response.body(), WalletBean.class);
                    // On code "0" the four fields come from data; for example a price of "12.50"
                    // shows as "¥12.50". A null data object throws here and is caught, leaving the
                    // layout's own text in place.
                    if (walletBean.getCode().equals("0")) {
                        String price = walletBean.getData().getPrice();
                        String bankcardNumber = walletBean.getData().getBankcardNumber();
                        String openingBank = walletBean.getData().getOpeningBank();
                        String bankName = walletBean.getData().getBankName();
                        tvMoneyNumber.setText("¥" + price);
                        tvBankName.setText(bankName);
                        tvOpenBank.setText(openingBank);
                        tvBankCode.setText(bankcardNumber);
                    } else {
                        // Non-zero codes surface the server's msg text as a toast and leave the
                        // views unchanged.
                        RxToast.showToast(walletBean.getMsg());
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

    @OnClick({R.id.rl_back, R.id.tv_income_details})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_income_details:
                RxActivityTool.skipActivity(this, IncomeDetailsActivity.class);
                break;
        }
    }

    /**
     * 查询当前用户是否关联机构
     */
    private void verifyUserHasOrganization() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.clinic-service.example/api/wygj/medicalHousekeeper/verifyUserHasOrganization", httpParams, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    UserHasOrganizationBean userHasOrganizationBean = gson.fromJson(response.body(), UserHasOrganizationBean.class);
                    // Code "0" means the user has an organization and the wallet is loaded; any
                    // other code asks the user to pick a background.
                    if (userHasOrganizationBean.getCode().equals("0")) {
                        //请求钱包接口
                        getWalletDetails();
                    } else {
                        //弹窗选择
                        dialogBackgroud();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, so neither the wallet nor the dialog appears.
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
     * Builds the same centered, full-width dialog as goToSignDialog but from dialog_go_select; its
     * button opens ProfessionalBackgroundActivity and both controls finish this activity.
     */
    private void dialogBackgroud() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.newDialogStyle);
        final View inflaterView = View.inflate(this, R.layout.dialog_go_select, null);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setView(inflaterView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button btnGoSign = window.findViewById(R.id.btn_go_select);
        ImageView ivCloseDialog = window.findViewById(R.id.iv_close);
        btnGoSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RxActivityTool.skipActivity(HousekeeperWalletActivity.this, ProfessionalBackgroundActivity.class);
                finish();
            }
        });
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }
}
