/*
 * Edits the current user's nickname. initView prefills the nickname and keeps the save button
 * disabled until the text is changed to something non-empty. Save sends the trimmed nickname
 * together with the avatar value passed in by the caller. On success, update fetches the user
 * details again and stores the returned username in shared preferences. The screen stays open
 * after saving.
 */
package com.example.doctorhousekeeper.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

public class NickNameSettingActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.stv_save)
    TextView tvSave;
    /**
     * Avatar value from the launching intent. It is sent back unchanged with the nickname, and
     * saving is refused while it is empty.
     */
    private String picImg;

    @Override
    public int setContentViewID() {
        return R.layout.activity_nick_name_setting;
    }

    @Override
    public void initView() {
        setStatusBar();
        // The prefill below runs before the watcher is attached, so an inherited nickname leaves
        // save disabled until the user edits the text.
        tvSave.setEnabled(false);
        tvSave.setBackgroundResource(R.drawable.shape_bg_click_false);
        String tvNickname = getIntent().getStringExtra("tvNickname");
        String picImg = getIntent().getStringExtra("picImg");
        this.picImg = picImg;
        if (!TextUtils.isEmpty(tvNickname)) {
            etNickname.setText(tvNickname);
        }

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables save for any non-empty text, including text that is only whitespace. Such
            // text trims to empty on click and is rejected there with a toast.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSave.setEnabled(false);
                    tvSave.setBackgroundResource(R.drawable.shape_bg_click_false);
                } else {
                    tvSave.setEnabled(true);
                    tvSave.setBackgroundResource(R.drawable.shape_bg_click_true);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.stv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.stv_save:
                // Trimmed so that "  ab " is sent as "ab" and a blank entry is caught by the next
                // check.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    RxToast.showToast("昵称为空!");
                    return;
                }
                if (TextUtils.isEmpty(picImg)) {
                    RxToast.showToast("头像为空!");
                    return;
                }
                //修改昵称
                changeNickName(nickname, picImg);
                break;
        }
    }

    /**
     * Posts the new name and avatar for the stored user id. On code "0", update() starts the
     * refresh request and the success toast shows without waiting for that request to finish.
     */
    private void changeNickName(String nickname, String picImage) {
        HttpParams params = new HttpParams();
        params.put("username", nickname);
        params.put("picimg", picImage);
        params.put("userId", RxSPTool.getString(NickNameSettingActivity.this, "user_id"));
        OkGoUtils.progressRequest("https://app.example/api/disease/userDetail/amend", NickNameSettingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed with fastjson. A code other than "0" shows the server's msg instead.
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    update();
                    Toast.makeText(NickNameSettingActivity.this, "上传昵称成功", Toast.LENGTH_SHORT).show();
                } else {
                    RxToast.showToast(jsonObject.getString("msg"));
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
     * Reloads the user details so the locally stored name matches what the server now holds, not
     * what was typed.
     */
    private void update() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(NickNameSettingActivity.this, "user_id"));
        OkGoUtils.progressRequest("https://app.example/api/disease/userDetail/find", NickNameSettingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    String username = jsonObject.getJSONObject("data").getString("username");
                    // When is_phone_and_wechat equals "1", the name is stored under wx_name. Any
                    // other value, including none, stores it under phone_name.
                    if ("1".equals(RxSPTool.getString(NickNameSettingActivity.this, "is_phone_and_wechat"))) {
                        RxSPTool.putString(NickNameSettingActivity.this, "wx_name", username);
                    } else {
                        RxSPTool.putString(NickNameSettingActivity.this, "phone_name", username);
                    }
                } else {
                    RxToast.showToast(jsonObject.getString("msg"));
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
}
