package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.doctorhousekeeper.activity.PhoneRegistrationLoginActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Backend;

/** The account and session jobs (JOBS.md §A), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final AppRobot app = new AppRobot();

    /** A1: a stored session that the backend still knows is resumed on the main tabs. */
    @Test
    public void startResumesStoredSession() {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "user_id", "10001");
        Activity main = app.launch();
        awaitToast("个人信息已完善");
        assertTrue(main instanceof MainActivity);
        assertSame(main, app.follow());
    }

    /** A1: with no session (or one the backend no longer knows) the app lands on the SMS login screen. */
    @Test
    public void startWithoutSessionOpensLogin() {
        app.launch();
        app.waitFor(PhoneRegistrationLoginActivity.class);
        awaitToast("用户不存在，请重新登录");
    }

    /** A2: phone + SMS code (the one the stand-in issued) logs in and lands on the main tabs. */
    @Test
    public void smsLoginLandsOnMainTabs() {
        app.launch();
        Activity login = app.waitFor(PhoneRegistrationLoginActivity.class);
        type(login, R.id.edt_phone_number, "13800000000");
        click(login, R.id.tv_get_verification_code);
        AppRobot.await(() -> Backend.lastSmsCode("13800000000") != null, "an SMS code");
        type(login, R.id.edt_verification_code, Backend.lastSmsCode("13800000000"));

        click(login, R.id.btn_login);
        awaitToast("请先勾选用户协议");

        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
        assertTrue(app.waitFor(MainActivity.class) != null);
        assertEquals("10001", RxSPTool.getString(login, "user_id"));
        awaitToast("个人信息已完善");
    }

    /** A2: a wrong code is refused with the backend's message and no session is stored. */
    @Test
    public void smsLoginWithWrongCodeIsRefused() {
        app.launch();
        Activity login = app.waitFor(PhoneRegistrationLoginActivity.class);
        type(login, R.id.edt_phone_number, "13800000000");
        click(login, R.id.tv_get_verification_code);
        AppRobot.await(() -> Backend.lastSmsCode("13800000000") != null, "an SMS code");
        String wrong = Backend.lastSmsCode("13800000000").equals("0000") ? "1111" : "0000";
        type(login, R.id.edt_verification_code, wrong);
        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
        awaitToast("验证码错误");
        assertSame(login, app.follow());
        assertEquals("", RxSPTool.getString(login, "user_id"));
    }
}
