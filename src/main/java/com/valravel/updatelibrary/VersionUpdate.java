/*
 * Compares the installed app's version code with the one in a server response and, when the
 * server's is higher, shows an update dialog. The normal dialog can be closed and hands the
 * download to a background download manager. The forced dialog blocks Back, downloads the APK
 * itself, shows progress on its button and installs the file when done. The response, the dialog's
 * views, the downloaded file and the isDownloading flag are shared by the click handlers, download
 * callbacks and permission callbacks. Permission results arrive through the listener registered in
 * the constructor and resume the matching download path by request code.
 */
package com.valravel.updatelibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valravel.updatelibrary.activity.PermissionActivity;
import com.valravel.updatelibrary.download.DownloadThreadImpl;
import com.valravel.updatelibrary.download.FileDownloadBuilder;
import com.valravel.updatelibrary.download.ServiceDownloadManager;
import com.valravel.updatelibrary.entity.VersionCodeBean;
import com.valravel.updatelibrary.nozzle.Callback;
import com.valravel.updatelibrary.update.BaseDialog;
import com.valravel.updatelibrary.util.InstallUtil;

import java.io.File;

public class VersionUpdate extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionActivity.OnPermissionsResultListener {
    public static int mUpdateType = -1;           //更新类型
    /**
     * Besides naming the two update kinds, these values are the request codes that
     * grantPermissions and denyPermissions switch on.
     */
    public static final int NORMAL_UPDATE = 1;  //普通版本更新
    public static final int FORCE_UPDATE = 2;   //强制版本更新
    private Context mContext;
    private VersionCodeBean mResultEntity;
    /**
     * Null until a forced download completes; once set, tapping the confirm button installs this
     * file again instead of downloading.
     */
    private File apkFile;


    /**
     * Fails fast with a RuntimeException when the constructor was given a null context.
     */
    public Context getContext() {
        if (mContext == null) {
            throw new RuntimeException("should call UpdateConfig.install first");
        }
        return mContext;
    }

    /**
     * Registers this instance through PermissionActivity's static setter so that its
     * grantPermissions and denyPermissions receive the permission outcome.
     */
    public VersionUpdate(Context mContext) {
        this.mContext = mContext;
        PermissionActivity.setOnPermissionsResultListener(this);

    }

    /*
     * 更新
     * */
    public void update(VersionCodeBean resultEntity) {
        // Kept because the permission callbacks receive only a request code and need this response
        // to resume the download.
        mResultEntity = resultEntity;
        PackageManager manager = mContext.getPackageManager();
        // If the package lookup fails, mVersionCode keeps its previous value (0 before any
        // successful lookup, being a static int), so any positive server version counts as newer.
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            mVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric version code; nothing in
        // this method catches it, so it reaches the caller.
        final int newVersionCode = Integer.parseInt(resultEntity.getData().getAiVersionDO().getVersionCode());
        // Only a strictly higher server code shows a dialog: installed 12 with server "13" opens
        // one, while server "12" shows the already-latest toast.
        if (mVersionCode < newVersionCode) {
            // Exactly "1" selects the forced dialog; any other value, including null, gets the
            // normal one, since "1".equals(null) is false.
            if ("1".equals(resultEntity.getData().getAiVersionDO().getIsconstraint())) {
                forceUpdateDialog(resultEntity);
            } else {
                normalUpdateDialog(resultEntity);
            }
        } else {
            Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    private BaseDialog baseDialog;
    private TextView tvUpdateContent;
    private TextView tvUpdateConfirm;
    private ImageView ivUpdateClose;
    private TextView tvUpdateTitle;
    /**
     * Guards against double taps: set before a download starts, cleared on completion, on error or
     * when starting throws.
     */
    public boolean isDownloading;  //是不是正在下载

    /*
     * 判断是否获取读写权限 true 有
     * */
    private boolean hasPermission() {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 普通更新的弹出框
     * */
    private void normalUpdateDialog(final VersionCodeBean resultEntity) {
        try {
            //防止下载包为null
            if (resultEntity.getData().getAiVersionDO().getDownloadurl() == null) {
                Toast.makeText(mContext, "请到应用宝检查更新", Toast.LENGTH_SHORT).show();
            } else {
                baseDialog = new BaseDialog(mContext, R.style.BaseDialog, R.layout.update_dialog);
                tvUpdateContent = baseDialog.findViewById(R.id.update_dialog_tv_content);
                tvUpdateConfirm = baseDialog.findViewById(R.id.update_dialog_btn_update);
                ivUpdateClose = baseDialog.findViewById(R.id.update_dialog_iv_close);
                tvUpdateTitle = baseDialog.findViewById(R.id.update_dialog_tv_title);
                // The close icon is made visible only in the normal dialog; the forced dialog
                // leaves it as the layout defines it.
                ivUpdateClose.setVisibility(View.VISIBLE);
                tvUpdateTitle.setText("发现新版本 " + resultEntity.getData().getAiVersionDO().getVersion());
                // Outside taps do not dismiss; the close icon dismisses without downloading.
                baseDialog.setCanceledOnTouchOutside(false);
                tvUpdateContent.setText(resultEntity.getData().getAiVersionDO().getDes());
                ivUpdateClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.dismiss();
                    }
                });
                tvUpdateConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps while a download is already running.
                        if (!isDownloading) {
                            isDownloading = true;
                            normalDownload(resultEntity);
                        }
                    }
                });
                baseDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the URL and version to ServiceDownloadManager and dismisses the dialog at once, so no
     * progress is shown here. If starting throws, the flag is reset and the store page is opened
     * through installOrDownloadFailed.
     */
    private void normalDownload(VersionCodeBean resultEntity) {
        try {
            Toast.makeText(mContext, "正在下载请稍后...", Toast.LENGTH_SHORT).show();
            new ServiceDownloadManager(mContext).autoDownloadFile(resultEntity.getData().getAiVersionDO().getDownloadurl(), resultEntity.getData().getAiVersionDO().getVersion());
            baseDialog.dismiss();
        } catch (Exception e) {
            isDownloading = false;
            Toast.makeText(mContext, "下载失败，请到应用市场下载安装", Toast.LENGTH_LONG).show();
            installOrDownloadFailed(mContext);
        }
    }

    /**
     * Downloads the APK on its own thread and reports progress on the confirm button. When the
     * download completes it stores the file and starts the install, and on error it relabels the
     * button so the next tap retries. If a file was already downloaded, it reinstalls that file
     * instead.
     */
    private void forceDownload(final VersionCodeBean resultEntity) {
        try {
            // A null apkFile means no download has completed yet, so a new one is built and
            // started.
            if (apkFile == null) {
                Log.e("TAG", "resultEntity.getData().getAiVersionDO().getDownloadurl()222===" + resultEntity.getData().getAiVersionDO().getDownloadurl());
                DownloadThreadImpl downloadThread = new FileDownloadBuilder(FileDownloadBuilder.File_Type.APK, mContext)
                        .setUrl(resultEntity.getData().getAiVersionDO().getDownloadurl())
                        .setDownloadCallback(new Callback() {
                            @Override
                            public void updataDownload(DownloadThreadImpl myInterface, float percent, boolean isComplete) {
                                isDownloading = true;
                                // The percent is rounded for display: 42.6 shows as "已下载(43%)";
                                // exactly 100 switches the label to the install prompt.
                                tvUpdateConfirm.setText("已下载(" + Math.round(percent) + "%)");
                                if (percent == 100) {
                                    tvUpdateConfirm.setText("立即安装");
                                    isDownloading = false;
                                }
                            }

                            @Override
                            public void beforeDownload(DownloadThreadImpl myInterface) {

                            }

                            @Override
                            public void afterDownload(DownloadThreadImpl myInterface, File file) {
                                isDownloading = false;
                                // Stored before installing so that a later tap on the confirm
                                // button reinstalls this file without downloading again.
                                apkFile = file;
                                InstallUtil.installApk(mContext, apkFile);
                            }

                            @Override
                            public void errorDownload(DownloadThreadImpl myInterface) {
                                // Clearing the flag while apkFile stays null lets the relabelled
                                // button start a fresh download.
                                isDownloading = false;
                                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                                tvUpdateConfirm.setText("重新下载");
                            }
                        })
                        .create();
                downloadThread.start();
            } else {
                // Reinstalls the stored file; the flag was set by the click handler and is cleared
                // because nothing is downloading.
                isDownloading = false;
                InstallUtil.installApk(mContext, apkFile);
            }
        } catch (Exception e) {
            // An exception while setting up the download clears the flag so the button can be
            // tapped again.
            isDownloading = false;
            Toast.makeText(mContext, "下载失败，请到应用市场下载安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a fixed store web page for this app with ACTION_VIEW, so the user can update there
     * when the in-app download cannot start.
     */
    private static void installOrDownloadFailed(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.example.doctorhousekeeper");
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Static, so it is shared by all instances and keeps its value between update calls.
     */
    private static int mVersionCode;

    /**
     * Holds the most recent permission-denied dialog.
     */
    private MaterialDialog dialog;

    /*
     * 强制更新的弹出框
     * */
    private void forceUpdateDialog(final VersionCodeBean resultEntity) {
        try {
            baseDialog = new BaseDialog(mContext, R.style.BaseDialog, R.layout.update_dialog);
            tvUpdateContent = baseDialog.findViewById(R.id.update_dialog_tv_content);
            tvUpdateConfirm = baseDialog.findViewById(R.id.update_dialog_btn_update);
            ivUpdateClose = baseDialog.findViewById(R.id.update_dialog_iv_close);
            tvUpdateTitle = baseDialog.findViewById(R.id.update_dialog_tv_title);
            baseDialog.setCanceledOnTouchOutside(false);
            tvUpdateTitle.setText("发现新版本 " + resultEntity.getData().getAiVersionDO().getVersion());
            baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    // Returning true consumes Back; every other key returns false and is handled
                    // normally.
                    return keyCode == KeyEvent.KEYCODE_BACK;// 拦截Back键
                }
            });
            tvUpdateContent.setText(resultEntity.getData().getAiVersionDO().getDes());
            baseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            tvUpdateConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same double-tap guard as the normal dialog, here leading to the in-app
                    // download.
                    if (!isDownloading) {
                        isDownloading = true;
                        forceDownload(resultEntity);
                    }
                }
            });
            baseDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void grantPermissions(int requestCode) {
        switch (requestCode) {
            case NORMAL_UPDATE:
                normalDownload(mResultEntity);
                break;
            case FORCE_UPDATE:
                forceDownload(mResultEntity);
                break;
        }
    }

    @Override
    public void denyPermissions(int requestCode) {
        switch (requestCode) {
            case NORMAL_UPDATE:
                dialog = new MaterialDialog.Builder(mContext).title("提示")
                        .titleColor(Color.parseColor("#333333"))
                        .content("您拒绝授予软件版本更新功能所需权限，软件版本更新功能不可用，若需更新，需要您手动更新或进行权限授予后进行。")
                        .contentColor(Color.parseColor("#777777"))
                        .backgroundColor(Color.parseColor("#ffffff"))
                        .positiveText("重新授予权限")
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText("我已了解")
                        .negativeColor(Color.parseColor("#cccccc"))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mContext.startActivity(new Intent(mContext, PermissionActivity.class));
                            }
                        }).cancelable(false).build();
                dialog.show();
                break;
            case FORCE_UPDATE:
                dialog = new MaterialDialog.Builder(mContext).title("提示")
                        .titleColor(Color.parseColor("#333333"))
                        .content("您拒绝授予软件版本更新功能所需权限，软件版本更新功能不可用，若需更新，需要您手动更新或进行权限授予后进行。")
                        .contentColor(Color.parseColor("#777777"))
                        .backgroundColor(Color.parseColor("#ffffff"))
                        .positiveText("重新授予权限")
                        .positiveColorRes(R.color.colorAccent)
                        .negativeText("退出应用")
                        .negativeColor(Color.parseColor("#cccccc"))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Terminates the whole process with exit status -1.
                                System.exit(-1);
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mContext.startActivity(new Intent(mContext, PermissionActivity.class));
                            }
                        }).cancelable(false).build();
                dialog.show();
                break;
        }
    }
}
