/*
 * Shows the user's profile screen (avatar, nickname, occupation and education level) and lets the
 * user edit it. On each resume, the nickname and avatar come from stored preferences. The WeChat
 * pair is preferred when wx_name and wx_icon are both non-empty; otherwise the phone pair is used.
 * Occupation and education come from the private "level" preferences file, which the two pickers
 * write to. Changing the avatar runs a chain: camera permission check, image picker with request
 * code 188, onActivityResult, file upload, amend request with the returned URL, then a profile
 * fetch whose picimg is shown and saved back. The nickname row and the ll_jkda row hand off to
 * other activities through bundles.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.GlideUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalInformationActivity extends BaseActivity {

    /**
     * Each view field is filled by ButterKnife.bind in onCreate and is null before that; the ll_*
     * rows and rl_back are also click targets routed to onViewClicked.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nickname_new)
    LinearLayout llNicknameNew;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.ll_zhiye)
    LinearLayout llZhiye;
    @BindView(R.id.tv_ducatione_level)
    TextView tvDucationeLevel;
    @BindView(R.id.ll_ducatione_level)
    LinearLayout llDucationeLevel;
    @BindView(R.id.tv_jkda)
    TextView tvJkda;
    @BindView(R.id.ll_jkda)
    LinearLayout llJkda;

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are re-read on every resume, so values saved while another screen was in front, or
        // by update(), are shown on return.
        String wx_icon = RxSPTool.getString(this, "wx_icon");
        String wx_name = RxSPTool.getString(this, "wx_name");
        // The WeChat pair is used only when both name and icon are non-empty. If either is empty,
        // the phone pair is shown instead, even when those values are empty too.
        if (!TextUtils.isEmpty(wx_name) && !TextUtils.isEmpty(wx_icon)) {
            tvNickname.setText(wx_name);
            GlideUtils.getInstance().loadCircleImage(this, wx_icon, ivAvatar);
        } else {
            String phone_name = RxSPTool.getString(this, "phone_name");
            String phone_icon = RxSPTool.getString(this, "phone_icon");
            tvNickname.setText(phone_name);
            GlideUtils.getInstance().loadCircleImage(this, phone_icon, ivAvatar);
        }
        // Occupation and education are kept in a separate private file named "level" rather than
        // through RxSPTool; missing keys default to an empty string.
        SharedPreferences zhiye = getSharedPreferences("level", Context.MODE_PRIVATE);
        String stringzhiye = zhiye.getString("zhiye", "");
        String stringjiaoyu = zhiye.getString("jiaoyu", "");

        // An empty stored value explicitly clears the label instead of leaving whatever text was
        // there before.
        if (TextUtils.isEmpty(stringzhiye)) {
            tvZhiye.setText("");
        } else {
            tvZhiye.setText(stringzhiye);
        }

        if (TextUtils.isEmpty(stringjiaoyu)) {
            tvDucationeLevel.setText("");
        } else {
            tvDucationeLevel.setText(stringjiaoyu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen here, before any handler or onResume touches the view fields.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all six clickable rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_avatar, R.id.ll_nickname_new, R.id.ll_zhiye, R.id.ll_ducatione_level, R.id.ll_jkda, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_avatar:
                // Only the camera permission is checked. When it is not granted, an explanation
                // dialog appears, and its confirm button goes on to the same WeChat check and
                // picker.
                if (DialogUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                    String wx_icon = RxSPTool.getString(this, "wx_icon");
                    String wx_name = RxSPTool.getString(this, "wx_name");
                    // WeChat accounts may not change the avatar; the same both-non-empty test as
                    // in onResume decides which kind of account this is.
                    if (!TextUtils.isEmpty(wx_name) && !TextUtils.isEmpty(wx_icon)) {
                        RxToast.showToast("微信登录不可更换头像");
                    } else {
                        // Request code 188 must match the check in onActivityResult, or the chosen
                        // image is never uploaded.
                        PictureSelectUtils.openSinglePicture(PersonalInformationActivity.this, true, 0, 0, true, 188);
                    }
                } else {
                    permissionDescriptionDialog();
                }
                break;

            case R.id.ll_nickname_new:
                String wx_icon2 = RxSPTool.getString(this, "wx_icon");
                String wx_name2 = RxSPTool.getString(this, "wx_name");
                if (!TextUtils.isEmpty(wx_name2) && !TextUtils.isEmpty(wx_icon2)) {
                    RxToast.showToast("微信登录不可更换昵称");
                } else {
                    String phone_icon = RxSPTool.getString(this, "phone_icon");
                    Bundle bundle0 = new Bundle();
                    // Passes the nickname currently displayed and the stored phone icon under the
                    // keys tvNickname and picImg.
                    bundle0.putString("tvNickname", tvNickname.getText().toString());
                    bundle0.putString("picImg", phone_icon);
                    RxActivityTool.skipActivity(PersonalInformationActivity.this, NickNameSettingActivity.class, bundle0);
                }
                break;
            case R.id.ll_zhiye:
                onZhiYeSelector(llZhiye);
                break;
            case R.id.ll_ducatione_level:
                onJiaoYuSelector(llDucationeLevel);
                break;
            case R.id.ll_jkda:
                Bundle bundleJKDA = new Bundle();
                Bundle bundle_jkda = new Bundle();
                // Only type 15 and the stored user_id reach WebViewActivity from this row.
                bundle_jkda.putInt("type", 15);
                bundle_jkda.putString("userId", RxSPTool.getString(PersonalInformationActivity.this, "user_id"));
                RxActivityTool.skipActivity(PersonalInformationActivity.this, WebViewActivity.class, bundle_jkda);
                break;
        }
    }

    private void permissionDescriptionDialog() {
        // The second button has empty text and a listener that does nothing, so only the confirm
        // button leads on to the picker.
        DialogUtils.showAlertDialog(PersonalInformationActivity.this, "权限说明", "1.此相机权限用于拍摄照片,设置头像\n2.此存储权限用于获取相册中保存的图片文件", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String wx_icon = RxSPTool.getString(PersonalInformationActivity.this, "wx_icon");
                String wx_name = RxSPTool.getString(PersonalInformationActivity.this, "wx_name");
                if (!TextUtils.isEmpty(wx_name) && !TextUtils.isEmpty(wx_icon)) {
                    RxToast.showToast("微信登录不可更换头像");
                } else {
                    PictureSelectUtils.openSinglePicture(PersonalInformationActivity.this, true, 0, 0, true, 188);
                }
            }
        }, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
    }

    /**
     * 选择职业
     */
    public void onZhiYeSelector(View view) {
        // The chosen item's text itself is stored, not its index, so onResume shows it back as-is
        // and reordering this list does not change stored values.
        List<String> list = new ArrayList<>();
        list.add("宝妈");
        list.add("白领");
        list.add("军人");
        list.add("学生");
        list.add("政府公务员");
        list.add("工人");
        list.add("其他");
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(false);
        // The picker always opens at the first entry, not at the previously saved value.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvZhiye.setText(item);
                SharedPreferences sharedPreferences = getSharedPreferences("level", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("zhiye", item);
                // commit writes synchronously, so the value is stored before onResume next reads
                // the level file.
                editor.commit();
            }
        });
        picker.show();
    }

    /**
     * 选择教育等级
     */
    public void onJiaoYuSelector(View view) {
        List<String> list = new ArrayList<>();
        list.add("小学");
        list.add("初中");
        list.add("高中");
        list.add("专科");
        list.add("本科以上");
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvDucationeLevel.setText(item);
                // This is the same storage as the occupation picker, under the key jiaoyu in the
                // level file.
                getSharedPreferences("level", Context.MODE_PRIVATE).edit().putString("jiaoyu", item).commit();
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // Only the first selected item is used. If it was cropped, the cropped file's path
                // is taken instead of the original path.
                List<LocalMedia> requestList = PictureSelector.obtainSelectorList(data);
                File f = RxFileTool.getFileByPath(requestList.get(0).isCut() ? requestList.get(0).getCutPath() :
                        requestList.get(0).getPath());
                // If the path does not point to a regular file, nothing is uploaded and no message
                // is shown.
                if (f.isFile()) {
                    uploadImage(f);
                }
            }
        }
    }

    private void uploadImage(File imgFile) {
        HttpParams params = new HttpParams();
        // The image is sent under the form field name file.
        params.put("file", imgFile);
        OkGoUtils.progressRequest("https://app.example/api/file/upload/fileUploadJson", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jb = JSONObject.parseObject(response.body());
                String code = jb.getString("code");
                // A code of "0" means success. The data field then holds the uploaded image URL,
                // which is passed on together with the nickname currently displayed.
                if (code.equals("0")) {
                    String json = jb.getString("data");
                    updateAvatar(json, tvNickname.getText().toString().trim());
                } else {
                    // On any other code, the server's msg is toasted and the avatar chain stops
                    // here.
                    String msg = jb.getString("msg");
                    RxToast.showToast(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors show a generic string resource and are not retried.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Sends userId, the new picimg URL and username (trim is the trimmed nickname from the
     * screen). On success it calls update() to reload the profile rather than displaying avatarUrl
     * directly.
     */
    private void updateAvatar(String avatarUrl, String trim) {

        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        params.put("picimg", avatarUrl);
        params.put("username", trim);
        OkGoUtils.progressRequest("https://app.example/api/disease/userDetail/amend", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jb = JSONObject.parseObject(response.body());
                String code = jb.getString("code");
                if (code.equals("0")) {
                    update();
                    Toast.makeText(PersonalInformationActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                } else {
                    String msg = jb.getString("msg");
                    RxToast.showToast(msg);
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
     * Fetches the profile for the stored user_id and displays the server's picimg, so the avatar
     * shown is the value the server stored.
     */
    private void update() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.progressRequest("https://app.example/api/disease/userDetail/find", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jb = JSONObject.parseObject(response.body());
                String code = jb.getString("code");
                if (code.equals("0")) {
                    JSONObject jsonObject = jb.getJSONObject("data");
                    String picimg = jsonObject.getString("picimg");
                    String wx_icon = RxSPTool.getString(PersonalInformationActivity.this, "wx_icon");
                    // Only wx_icon is tested here. The new URL is saved under phone_icon when
                    // wx_icon is empty and under wx_icon otherwise; either way the same image is
                    // loaded.
                    if (TextUtils.isEmpty(wx_icon)) {
                        GlideUtils.getInstance().loadCircleImage(PersonalInformationActivity.this, picimg, ivAvatar);
                        RxSPTool.putString(PersonalInformationActivity.this, "phone_icon", picimg);
                    } else {
                        GlideUtils.getInstance().loadCircleImage(PersonalInformationActivity.this, picimg, ivAvatar);
                        RxSPTool.putString(PersonalInformationActivity.this, "wx_icon", picimg);
                    }
                } else {
                    // A non-zero code leaves the avatar and stored icon unchanged and toasts the
                    // server's msg.
                    String msg = jb.getString("msg");
                    RxToast.showToast(msg);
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
