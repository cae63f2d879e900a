/*
 * Hosts the app's three-tab main screen and runs start-up checks against the server. initView
 * links a ViewPager of three fragments to a bottom navigation bar and keeps the checked menu item
 * in step with the visible page. It can open on the second tab when the launching intent carries
 * managerJump "1". initData first checks that the stored user id still exists, then whether the
 * profile is complete, and separately compares the installed version code with the server's
 * record. That record decides which base URLs are saved to preferences and whether an update
 * starts. EventBus messages can close the screen or switch tabs, and the back key needs two
 * presses within two seconds to exit.
 */
package com.example.doctorhousekeeper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.ImproveInformationActivity;
import com.example.doctorhousekeeper.activity.PhoneRegistrationLoginActivity;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.UserIsExistsBean;
import com.example.doctorhousekeeper.bean.UserPerfectInformationBean;
import com.example.doctorhousekeeper.fragment.HouseKeepeFragment;
import com.example.doctorhousekeeper.fragment.HouseKeepeProjectFragment;
import com.example.doctorhousekeeper.fragment.HousekeepeHomePageFragment;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.AndroidWorkaround;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.FragmentAdapter;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.valravel.updatelibrary.VersionUpdate;
import com.valravel.updatelibrary.entity.VersionCodeBean;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bottom bar is kept in step with the pages by the listener added in initFragment, not by the
 * page-change methods this class itself implements.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static boolean isForeground;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bottom_view)
    BottomNavigationView bottomView;
    /**
     * The bottom-bar item currently shown as checked. It stays null until a page is selected or
     * managerJump picks a tab; while it is null, onPageSelected unchecks item 0 instead.
     */
    private MenuItem menuItem;
    /**
     * True for two seconds after the first back press; a second press while it is set finishes the
     * activity.
     */
    private boolean isExit = false;

    /**
     * Copies of the server version record, filled by setVersionCode and setVersionCode2; of these,
     * project, name and the extend fields decide which URLs are saved to preferences.
     */
    private String downloadurl;
    private String version;
    private VersionCodeBean versionCodeBean;
    private String name;
    private String type1;
    private String des;
    private String isconstraint;
    private String isnewest;
    private int Version_no = 2;
    private long downloadId = -1;
    /**
     * Installed version name and code, read by appVersionUpdate before the server request; the
     * name is sent as versionType and the code is compared with the server's versionCode.
     */
    private static String mVersionName;
    private static int mVersionCode;
    private String info;
    private String Version_name;
    private int Forced;
    private String managerJump;
    private String project;
    private String versionCode;
    private String status;
    private String extend1;
    private String extend2;
    private String extend3;
    private String beatTestDistinguish;
    private String beatTestParticiple;
    private String beatOnlineDistinguish;
    private String beatOnlineParticiple;


    @Override
    public int setContentViewID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

        // 设置手机状态栏
        setStatusBar();
        //判断手机是否带有虚拟按键
        boolean hasNavigationBar = AndroidWorkaround.checkDeviceHasNavigationBar(this);
        //如果有虚拟按键就执行此方法
        if (hasNavigationBar) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // Read before initFragment, which uses it to choose the starting tab. Any value other than
        // "0" or "1", including a missing extra, leaves the first page showing with nothing
        // recorded in menuItem.
        managerJump = getIntent().getStringExtra("managerJump");
        initFragment();

    }


    private void initFragment() {
        // List position is the page index that the tab ids below and the managerJump values refer
        // to, from 0 to 2.
        List<Fragment> list = new ArrayList<>();
        list.add(new HousekeepeHomePageFragment());
        list.add(new HouseKeepeProjectFragment());
        list.add(new HouseKeepeFragment());
        FragmentAdapter adapter = new FragmentAdapter(list, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // Passing null removes the default tint, so the menu icons keep their own colours.
        bottomView.setItemIconTintList(null);
        // Example: managerJump "1" shows page 1, checks menu item 1 and stores it in menuItem, so
        // the next page change unchecks that item rather than item 0.
        if ("0".equals(managerJump)) {
            viewpager.setCurrentItem(0);
            menuItem = bottomView.getMenu().getItem(0);
            menuItem.setChecked(true);
        } else if ("1".equals(managerJump)) {
            viewpager.setCurrentItem(1);
            menuItem = bottomView.getMenu().getItem(1);
            menuItem.setChecked(true);
        }

        bottomView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.tab_one:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.tab_two:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.tab_three:
                        viewpager.setCurrentItem(2);
                        break;

                }
                // Returning false means the navigation view does not mark the tapped item itself;
                // the item is checked by onPageSelected once setCurrentItem actually changes the
                // page.
                return false;
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the previously recorded item; when none was recorded yet, item 0 is the
                // one treated as checked, which matches the initial page 0.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottomView.getMenu().getItem(0).setChecked(false);
                }
                // position indexes both the pages and the menu items, so the menu needs at least
                // as many items as the adapter has pages.
                menuItem = bottomView.getMenu().getItem(position);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The user-existence chain and the version chain are started one after the other, and
        // neither one's callbacks start or wait for the other.
        verifyThatTheUserExists();
        appVersionUpdate();
    }

    private void getPermissions() {
        // Asks for location, camera, microphone, phone-state and media-read permissions in one
        // request; the granted callback takes no action, so the result is not acted on here.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.CAMERA")//照相
                .permission("android.permission.RECORD_AUDIO")//录音
                .permission("android.permission.READ_PHONE_STATE")//读取电话
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_AUDIO")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }
                });
    }

    private void appVersionUpdate() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionName = packageInfo.versionName;
            mVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs from finally, after the installed version name and code have been read into the
            // static fields it uses.
            getVersionCodeValue();
        }
    }

    // 获取到版本号的数据
    private void getVersionCodeValue() {
        // Asks the server for its current record of this update type, sending the installed
        // version name as versionType.
        HttpParams params = new HttpParams();
        //服务器端版本升级类型
        params.put("type", "wyzmAndroid");
        params.put("versionType", mVersionName);  //设备端获取到的版本名称
        Log.e("TAG", "params=========" + params);
        OkGoUtils.normalGetRequest("https://aibracelet.vendor.example/api/version/aiVersion/version", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    VersionCodeBean versionCodeBean = new Gson().fromJson(response.body(), VersionCodeBean.class);
                    // A code other than "0" shows the server msg. A null body, missing data or a
                    // non-numeric versionCode throws inside the try and is only logged.
                    if (versionCodeBean.getCode().equals("0")) {
                        // versionCode arrives as a string and is parsed with Integer.parseInt for
                        // each comparison below.
                        String versionCode = versionCodeBean.getData().getAiVersionDO().getVersionCode();
                        Log.e("TAG", "versionCode----pp---" + versionCode);
                        String version_name = versionCodeBean.getData().getAiVersionDO().getVersion();
                        // 服务器版本较新时获取新版本信息并升级，否则只保存配置
                        if (mVersionCode < Integer.parseInt(versionCode)) {
                            // Example: installed code 5 and server versionCode "7" take this
                            // branch and look up the server's version name; "5" or "3" fall to
                            // setVersionCode, which stores settings without starting an update.
                            getVersionCodeValue2(version_name);
                        } else if (mVersionCode == Integer.parseInt(versionCode)
                                || mVersionCode > Integer.parseInt(versionCode)) {
                            setVersionCode(versionCodeBean);
                        }
                    } else {
                        RxToast.showToast(versionCodeBean.getMsg());
                    }
                } catch (Exception e) {
                    Log.e("TAG", "version response error", e);
                }
            }

            // Network failures in the version check show nothing, unlike the user checks below,
            // which show the network error string.
            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });

    }

    private void getVersionCodeValue2(String version_name) {
        // Repeats the version request, this time with the server's version name as versionType, so
        // the lookup is for that version rather than the installed one.
        HttpParams params = new HttpParams();
        //服务器端版本升级类型
        params.put("type", "wyzmAndroid");
        params.put("versionType", version_name);   //传递     服务器端version
        Log.e("TAG", "params====555=====" + params);
        OkGoUtils.normalGetRequest("https://aibracelet.vendor.example/api/version/aiVersion/version", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    VersionCodeBean versionCodeBean = new Gson().fromJson(response.body(), VersionCodeBean.class);
                    if (versionCodeBean.getCode().equals("0")) {
                        // Only a code of "0" passes the record on; field copying and the update
                        // start both happen in setVersionCode2.
                        setVersionCode2(versionCodeBean);
                    } else {
                        RxToast.showToast(versionCodeBean.getMsg());
                    }

                } catch (Exception e) {
                    Log.e("TAG", "version update error", e);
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
     * Same field copying and URL storing as setVersionCode, then hands the whole record to
     * VersionUpdate; in this activity only this path starts an update.
     */
    private void setVersionCode2(VersionCodeBean versionCodeBean) {

        // Each getter chain needs non-null data and aiVersionDO; otherwise the
        // NullPointerException is caught by the caller's try block and logged.
        downloadurl = versionCodeBean.getData().getAiVersionDO().getDownloadurl();
        version = versionCodeBean.getData().getAiVersionDO().getVersion();
        name = versionCodeBean.getData().getAiVersionDO().getName();
        type1 = versionCodeBean.getData().getAiVersionDO().getType();
        des = versionCodeBean.getData().getAiVersionDO().getDes();
        isconstraint = versionCodeBean.getData().getAiVersionDO().getIsconstraint();
        isnewest = versionCodeBean.getData().getAiVersionDO().getIsnewest();
        project = versionCodeBean.getData().getAiVersionDO().getProject();
        Log.e("TAG", "project===" + project);
        versionCode = versionCodeBean.getData().getAiVersionDO().getVersionCode();
        Log.e("TAG", "服务端versioncode===" + versionCode);
        status = versionCodeBean.getData().getAiVersionDO().getStatus();
        extend1 = versionCodeBean.getData().getAiVersionDO().getExtend1();
        extend2 = versionCodeBean.getData().getAiVersionDO().getExtend2();
        extend3 = versionCodeBean.getData().getAiVersionDO().getExtend3();

        beatTestDistinguish = versionCodeBean.getData().getAiVersionDO().getBeatTestDistinguish();
        beatTestParticiple = versionCodeBean.getData().getAiVersionDO().getBeatTestParticiple();
        beatOnlineDistinguish = versionCodeBean.getData().getAiVersionDO().getBeatOnlineDistinguish();
        beatOnlineParticiple = versionCodeBean.getData().getAiVersionDO().getBeatOnlineParticiple();

        // Example: project "1" saves extend1 as base_new_url and extend3 as base_h5_url; project
        // "0" saves extend2 and name; any other value, or null, leaves both preferences as they
        // were.
        if ("0".equals(project)) {
            RxSPTool.putString(this, "base_new_url", extend2);
            RxSPTool.putString(this, "base_h5_url", name);
        } else if ("1".equals(project)) {
            RxSPTool.putString(this, "base_new_url", extend1);
            RxSPTool.putString(this, "base_h5_url", extend3);
        }
        //应用专属的外部存储目录
        Log.e("TAG", "externalFilesDir===" + getExternalFilesDir(null).toString());

        new VersionUpdate(this).update(versionCodeBean);
    }


    /**
     * Used when the installed code is equal to or newer than the server's: copies the record into
     * fields and stores the base URLs by project, without starting an update.
     */
    private void setVersionCode(VersionCodeBean versionCodeBean) {

        downloadurl = versionCodeBean.getData().getAiVersionDO().getDownloadurl();
        version = versionCodeBean.getData().getAiVersionDO().getVersion();
        name = versionCodeBean.getData().getAiVersionDO().getName();
        type1 = versionCodeBean.getData().getAiVersionDO().getType();
        des = versionCodeBean.getData().getAiVersionDO().getDes();
        isconstraint = versionCodeBean.getData().getAiVersionDO().getIsconstraint();
        isnewest = versionCodeBean.getData().getAiVersionDO().getIsnewest();
        project = versionCodeBean.getData().getAiVersionDO().getProject();
        Log.e("TAG", "project===" + project);
        versionCode = versionCodeBean.getData().getAiVersionDO().getVersionCode();
        Log.e("TAG", "服务端versioncode===" + versionCode);
        status = versionCodeBean.getData().getAiVersionDO().getStatus();
        extend1 = versionCodeBean.getData().getAiVersionDO().getExtend1();
        extend2 = versionCodeBean.getData().getAiVersionDO().getExtend2();
        extend3 = versionCodeBean.getData().getAiVersionDO().getExtend3();

        beatTestDistinguish = versionCodeBean.getData().getAiVersionDO().getBeatTestDistinguish();
        beatTestParticiple = versionCodeBean.getData().getAiVersionDO().getBeatTestParticiple();
        beatOnlineDistinguish = versionCodeBean.getData().getAiVersionDO().getBeatOnlineDistinguish();
        beatOnlineParticiple = versionCodeBean.getData().getAiVersionDO().getBeatOnlineParticiple();

        if ("0".equals(project)) {
            RxSPTool.putString(this, "base_new_url", extend2);
            RxSPTool.putString(this, "base_h5_url", name);
        } else if ("1".equals(project)) {
            RxSPTool.putString(this, "base_new_url", extend1);
            RxSPTool.putString(this, "base_h5_url", extend3);
        }
    }


    private void getVerifyUserRealNameAuthentication() {
        // Checks real-name verification for the stored user_id. Code "0" only shows a toast, any
        // other code passes the server msg to isSelfRealName, and parse errors are printed and
        // otherwise ignored.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.progressRequest("https://app.vendor.example/api/wygj/medicalHousekeeper/verifyUserRealNameAuthentication", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsRealNameBean isRealNameBean = new Gson().fromJson(response.body(), IsRealNameBean.class);
                    if (isRealNameBean.getCode().equals("0")) {
                        RxToast.showToast("用户已实名认证");
                    } else {
                        String msg = isRealNameBean.getMsg();
                        isSelfRealName(msg);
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

    private void isSelfRealName(String msg) {
        // Shows a dialog with the server message and cancel and go-verify labels; the listener
        // passed in opens ElectronicSigningActivity.
        DialogUtils.isRealNameDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(MainActivity.this, ElectronicSigningActivity.class);
            }
        }, "取消", "去认证", msg);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the view fields, then registers for EventBus. Registration lasts until onDestroy
        // unregisters, so events still arrive while the activity is in the background.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this); //注册订阅者
    }


    /**
     * Runs on the main thread because it moves the ViewPager. Type 10011 closes the activity; type
     * 7 switches to page 1, which moves the bottom-bar check through onPageSelected; other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(MessageEvent messageEvent) {
        if (messageEvent.getType() == 10011) {
            // This is the no-argument Activity.finish, not a recursive call to this overload.
            finish();
        } else if (messageEvent.getType() == 7) {
            // Recorded so managerJump matches the tab now shown.
            managerJump = "1";
            viewpager.setCurrentItem(1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //注销订阅者
    }

    //双击退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //  判断用户是否点击了“返回键”
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit(); //调用双击退出函数
        }

        // Every key, including back, is reported as not consumed by this method.
        return false;
    }

    private void exit() {
        // Example: a first back press sets isExit and shows the prompt; a second press within 2000
        // ms finishes the activity, while a press after the timer fires starts the cycle over.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; //取消退出
                    // The timer runs its task on its own thread and cancels itself once the flag
                    // is cleared, so each first press creates and ends one Timer.
                    tExit.cancel();
                }
            }, 2000); // 2秒后重置退出状态
        } else {
            finish();
        }
    }

    //验证用户是否存在
    private void verifyThatTheUserExists() {
        // Sends the user_id saved in preferences. Code "0" continues to
        // queryUserPerfectInformation; any other code shows the server msg and goes to the login
        // screen.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params----" + params);
        Log.e("TAG", "Contants.verifyThatTheUserExists----http://app.vendor.example/api/disease/userLogin/verifyThatTheUserExists");
        OkGoUtils.normalRequest("https://app.vendor.example/api/disease/userLogin/verifyThatTheUserExists", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Parse failures are printed only, so neither the profile check nor the login
                    // screen follows them.
                    UserIsExistsBean userIsExistsBean = new Gson().fromJson(response.body(), UserIsExistsBean.class);
                    if (userIsExistsBean.getCode().equals("0")) {
                        queryUserPerfectInformation();
                    } else {
                        RxToast.showToast(userIsExistsBean.getMsg());
                        //身份信息验证失败  跳转到登陆界面
                        RxActivityTool.skipActivity(MainActivity.this, PhoneRegistrationLoginActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows the network error string and stops the chain, so the
                // profile check does not run.
                RxToast.showToast(getString(R.string.scoket_error));

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }


    //验证用户完善个人信息
    private void queryUserPerfectInformation() {
        // Code "0" only confirms with a toast; code "1" opens ImproveInformationActivity with the
        // same user_id in a bundle under userId; any other code does nothing.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.vendor.example/api/disease/userLogin/queryUserPerfectInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserPerfectInformationBean userPerfectInformationBean = new Gson().fromJson(response.body(), UserPerfectInformationBean.class);
                    if (userPerfectInformationBean.getCode().equals("0")) {
                        String msg = userPerfectInformationBean.getMsg();
                        RxToast.showToast("个人信息已完善");
                    } else if (userPerfectInformationBean.getCode().equals("1")) {
                        Toast.makeText(MainActivity.this, "请先完善用户信息", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", RxSPTool.getString(MainActivity.this, "user_id"));
                        RxActivityTool.skipActivity(MainActivity.this, ImproveInformationActivity.class, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures here show the same error string as the other user checks.
                RxToast.showToast(getString(R.string.scoket_error));

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
