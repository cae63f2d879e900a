package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.await;
import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.clickInDialog;
import static com.example.doctorhousekeeper.AppRobot.idle;
import static com.example.doctorhousekeeper.AppRobot.pickPicture;
import static com.example.doctorhousekeeper.AppRobot.settle;
import static com.example.doctorhousekeeper.AppRobot.tapRow;
import static com.example.doctorhousekeeper.AppRobot.text;
import static com.example.doctorhousekeeper.AppRobot.type;
import static com.example.doctorhousekeeper.AppRobot.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.doctorhousekeeper.activity.AccountLoginActivity;
import com.example.doctorhousekeeper.activity.AccountSettingActivity;
import com.example.doctorhousekeeper.activity.AllergensActivity;
import com.example.doctorhousekeeper.activity.BasicInformationActivity;
import com.example.doctorhousekeeper.activity.DiseaseCheckActivity;
import com.example.doctorhousekeeper.activity.ForgetPasswordActivity;
import com.example.doctorhousekeeper.activity.GengGaiPhoneActivity;
import com.example.doctorhousekeeper.activity.HealthInformationActivity;
import com.example.doctorhousekeeper.activity.HeightAndWeightInformationActivity;
import com.example.doctorhousekeeper.activity.ImproveInformationActivity;
import com.example.doctorhousekeeper.activity.MiMaSettingActivity;
import com.example.doctorhousekeeper.activity.PhoneRegistrationLoginActivity;
import com.example.doctorhousekeeper.activity.PointsInterestActivity;
import com.example.doctorhousekeeper.activity.SettingActivity;
import com.example.doctorhousekeeper.activity.UserAgreementActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Backend;

/** The account and session jobs (JOBS.md §A), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final AppRobot app = new AppRobot();

    /** A stored session that the backend still knows is resumed on the main tabs (with the check's toast). */
    @Test
    public void startResumesStoredSession() {
        Activity main = app.signedIn(0);
        assertTrue(main instanceof MainActivity);
        assertSame(main, app.follow());
    }

    /** With no session (or one the backend no longer knows) the app lands on the SMS login screen. */
    @Test
    public void startWithoutSessionOpensLogin() {
        app.launch();
        app.waitFor(PhoneRegistrationLoginActivity.class);
        awaitToast("用户不存在，请重新登录");
    }

    /** Phone + SMS code (the one the stand-in issued) logs in and lands on the main tabs. */
    @Test
    public void smsLoginLandsOnMainTabs() {
        Activity login = smsLogin(PHONE, true);
        click(login, R.id.btn_login);
        awaitToast("请先勾选用户协议");

        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
        assertTrue(app.waitFor(MainActivity.class) != null);
        assertEquals("10001", RxSPTool.getString(login, "user_id"));
        awaitToast("个人信息已完善");
    }

    /** A wrong code is refused with the backend's message and no session is stored. */
    @Test
    public void smsLoginWithWrongCodeIsRefused() {
        Activity login = smsLogin(PHONE, false);
        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
        awaitToast("验证码错误");
        assertSame(login, app.follow());
        assertEquals("", RxSPTool.getString(login, "user_id"));
    }

    /** From the SMS login screen the person switches to password login and logs in onto the main tabs. */
    @Test
    public void passwordLoginLandsOnMainTabs() {
        Activity login = passwordLoginScreen();
        logIn(login, "123456");
        app.waitFor(MainActivity.class);
        awaitToast("个人信息已完善");
        assertEquals("10001", RxSPTool.getString(login, "user_id"));
        assertEquals("王管家", RxSPTool.getString(login, "phone_name"));
    }

    /** Rules: a missing phone, password or agreement tick and a wrong password are refused; nothing is stored. */
    @Test
    public void passwordLoginRefusesMistakes() {
        Activity login = passwordLoginScreen();
        click(login, R.id.btn_login);
        awaitToast("请输入手机号");
        type(login, R.id.edt_account_number, PHONE);
        click(login, R.id.btn_login);
        awaitToast("请输入密码");
        type(login, R.id.edt_password_code, "000000");
        click(login, R.id.btn_login);
        awaitToast("请先勾选用户协议");
        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
        awaitToast("手机号或密码错误");
        assertSame(login, app.follow());
        assertEquals("", RxSPTool.getString(login, "user_id"));
        // the other way back to SMS login
        click(login, R.id.tv_message_login);
        app.waitFor(PhoneRegistrationLoginActivity.class);
    }

    /** The agreement link on the login screen shows the backend's user agreement. */
    @Test
    public void userAgreementIsShown() {
        Activity login = smsLoginScreen();
        TextView link = login.findViewById(R.id.tv_user_agreement);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Activity agreement = app.waitFor(UserAgreementActivity.class);
        await(() -> text(agreement, R.id.tv_yhxy).startsWith("医管家用户服务协议\n一、"), "the agreement text");
        click(agreement, R.id.rl_back);
        assertSame(login, app.follow());
    }

    /** A new number logs in, fills in every onboarding screen, skips the health page and lands on the main tabs. */
    @Test
    public void firstLoginCompletesProfile() {
        Activity health = onboard(false);
        JsonObject user = app.backend.record("users", "phone", NEW_PHONE), profile = user.getAsJsonObject("profile");
        assertEquals("李护士", profile.get("name").getAsString());
        assertEquals("李护士", user.get("username").getAsString());
        String uploaded = RxSPTool.getString(health, "headPhotoUrl"); // the upload's reply
        assertTrue(uploaded.matches(".*/files/\\d+\\.png"));
        assertEquals(uploaded, user.get("picimg").getAsString());
        assertEquals(uploaded, profile.get("userImg").getAsString());
        assertEquals(birthDate(), profile.get("dateofbirth").getAsString());
        assertEquals("2", profile.get("sex").getAsString());
        assertEquals("3", profile.get("gravida").getAsString()); // 怀孕期
        assertEquals("170.0", profile.get("height").getAsString());
        assertEquals("60.0", profile.get("weight").getAsString());
        click(health, R.id.rl_jump);
        app.waitFor(MainActivity.class);
        awaitToast("个人信息已完善");
    }

    /** Rules: each onboarding screen refuses to go on while a choice is missing, and says which. */
    @Test
    public void onboardingRefusesMissingChoices() {
        Activity health = onboard(true);
        click(health, R.id.btn_define);
        awaitToast("健康信息为空,请选择");
        assertSame(health, app.follow());
    }

    /** On the health page the person picks allergies, a disease and an interest and saves them. */
    @Test
    public void healthInformationIsSaved() {
        Activity health = onboard(false);
        click(health, R.id.tv_check_gmy);
        Activity allergens = app.waitFor(AllergensActivity.class);
        tapRow(allergens, "花粉", 0);
        tapRow(allergens, "青霉素", 0);
        type(allergens, R.id.et_other, "芒果");
        click(allergens, R.id.tv_ok);
        assertSame(health, app.waitFor(HealthInformationActivity.class));
        assertEquals("花粉,青霉素,芒果", text(health, R.id.tv_check_gmy));

        choose(health, R.id.tv_add_disease, DiseaseCheckActivity.class, "高血压");
        choose(health, R.id.tv_add_interest, PointsInterestActivity.class, "运动健身");

        click(health, R.id.btn_define);
        awaitToast("个人信息提交成功");
        app.waitFor(MainActivity.class);
        JsonObject profile = app.backend.record("users", "phone", NEW_PHONE).getAsJsonObject("profile");
        assertEquals(List.of("花粉", "青霉素"), chosen(profile.get("historyofAllergy"), "name"));
        assertTrue(profile.get("historyofAllergy").getAsString().contains("\"value\":\"芒果\""));
        assertEquals(List.of("高血压"), chosen(profile.get("disease"), "tradeCategory"));
        assertEquals(List.of("运动健身"), chosen(profile.get("hobby"), "tradeCategory"));
    }

    /** Settings → account → change password with the old one; the backend then holds the new one. */
    @Test
    public void passwordIsChanged() {
        Activity account = accountSettings();
        await(() -> text(account, R.id.tv_mm).equals("修改密码"), "修改密码");
        assertEquals("1380****000", text(account, R.id.tv_phone));
        click(account, R.id.ll_mima);
        Activity mima = app.waitFor(MiMaSettingActivity.class);
        assertTrue(mima.findViewById(R.id.rl_old_password).isShown());
        keyIn(mima, R.id.edt_old_password, "123456");
        keyIn(mima, R.id.edt_new_password, "654321");
        keyIn(mima, R.id.edt_confirm_password, "654321");
        click(mima, R.id.btn_save);
        awaitToast("密码修改成功");
        assertSame(account, app.waitFor(AccountSettingActivity.class));
        assertEquals("654321", app.user().get("password").getAsString());
    }

    /** Rules: missing or unmatched entries and a wrong old password change nothing; with no password yet it is set. */
    @Test
    public void passwordRulesAndFirstSetting() {
        Activity account = accountSettings();
        click(account, R.id.ll_mima);
        Activity mima = app.waitFor(MiMaSettingActivity.class);
        click(mima, R.id.btn_save);
        awaitToast("请输入旧的密码");
        keyIn(mima, R.id.edt_old_password, "111111");
        click(mima, R.id.btn_save);
        awaitToast("请输入新的密码");
        keyIn(mima, R.id.edt_new_password, "654321");
        click(mima, R.id.btn_save);
        awaitToast("请确认密码");
        keyIn(mima, R.id.edt_confirm_password, "654322");
        click(mima, R.id.btn_save);
        awaitToast("两次输入的密码不一致");
        keyIn(mima, R.id.edt_confirm_password, "654321");
        click(mima, R.id.btn_save);
        awaitToast("原密码错误");
        assertSame(mima, app.follow());
        JsonObject user = app.user();
        assertEquals("123456", user.get("password").getAsString());

        // an account with no password yet (made by SMS login): "设置密码", no old password asked
        user.addProperty("password", "");
        click(mima, R.id.rl_back);
        click(account, R.id.rl_back);
        SettingActivity settings = app.waitFor(SettingActivity.class);
        click(settings, R.id.ll_account_setting);
        Activity again = app.waitFor(AccountSettingActivity.class);
        await(() -> text(again, R.id.tv_mm).equals("设置密码"), "设置密码");
        click(again, R.id.ll_mima);
        Activity set = app.waitFor(MiMaSettingActivity.class);
        assertFalse(set.findViewById(R.id.rl_old_password).isShown());
        keyIn(set, R.id.edt_new_password, "246810");
        keyIn(set, R.id.edt_confirm_password, "246810");
        click(set, R.id.btn_save);
        awaitToast("密码修改成功");
        assertEquals("246810", user.get("password").getAsString());
    }

    /**
     * Settings → account → phone number: the current number is proved with its SMS code, then the new number with
     * its own; the account page shows the new number, which logs in while the old one no longer does.
     */
    @Test
    public void phoneNumberIsChanged() {
        Activity account = accountSettings();
        Activity change = verifiedPhoneChange(account, false);
        type(change, R.id.et_new_phone, CHANGED_PHONE);
        type(change, R.id.et_code, smsCode(change, R.id.tv_getCode, CHANGED_PHONE));
        click(change, R.id.ll_next);
        awaitToast("手机号更换成功");
        assertSame(account, app.waitFor(AccountSettingActivity.class));
        await(() -> text(account, R.id.tv_phone).equals("1391****002"), "the new phone number");

        click(account, R.id.rl_back);
        click(app.waitFor(SettingActivity.class), R.id.btn_exit);
        clickInDialog("确定");
        click(app.waitFor(PhoneRegistrationLoginActivity.class), R.id.tv_password_login);
        Activity login = app.waitFor(AccountLoginActivity.class);
        logIn(login, "123456");
        awaitToast("手机号或密码错误");
        type(login, R.id.edt_account_number, CHANGED_PHONE);
        click(login, R.id.btn_login);
        app.waitFor(MainActivity.class);
        assertEquals("10001", RxSPTool.getString(login, "user_id"));
    }

    /**
     * Rules: the current number's code must be given and right; the new number must be given, well formed, held by no
     * other account and proved by its own code. The account keeps its number.
     */
    @Test
    public void phoneChangeRefusesMistakes() {
        Activity change = verifiedPhoneChange(accountSettings(), true);
        click(change, R.id.tv_getCode);
        awaitToast("请输入手机号");
        type(change, R.id.et_new_phone, OTHER_PHONE);
        String code = smsCode(change, R.id.tv_getCode, OTHER_PHONE);
        type(change, R.id.et_code, wrong(code));
        click(change, R.id.ll_next);
        awaitToast("验证码错误");
        type(change, R.id.et_code, code);
        click(change, R.id.ll_next);
        awaitToast("该手机号已绑定其他账号");
        type(change, R.id.et_new_phone, "1390000");
        click(change, R.id.ll_next);
        awaitToast("请输入正确的手机号");
        assertSame(change, app.follow());
        assertEquals(PHONE, app.user().get("phone").getAsString());
    }

    /** "forgot password" on the password login: SMS code + new password, then the new password logs in. */
    @Test
    public void forgottenPasswordIsReset() {
        Activity forget = forgottenPassword(PHONE);
        awaitToast("密码修改成功");
        Activity login = app.waitFor(AccountLoginActivity.class);
        assertTrue(forget.isFinishing());
        logIn(login, "135790");
        app.waitFor(MainActivity.class);
        assertEquals("10001", RxSPTool.getString(login, "user_id"));
    }

    /** Rule: "forgot password" for a number with no account creates none and says it is not registered. */
    @Test
    public void forgottenPasswordOfUnknownNumberCreatesNoAccount() {
        Activity forget = forgottenPassword(NEW_PHONE);
        awaitToast("该手机号未注册");
        assertSame(forget, app.follow());
        assertNull(app.backend.record("users", "phone", NEW_PHONE));
    }

    /** Rules: forgot password refuses a missing phone, unmatched passwords and a wrong code; the password stays. */
    @Test
    public void forgottenPasswordRefusesMistakes() {
        Activity login = passwordLoginScreen();
        click(login, R.id.tv_forget_password);
        Activity forget = app.waitFor(ForgetPasswordActivity.class);
        click(forget, R.id.tv_get_verification_code);
        awaitToast("请输入手机号");
        type(forget, R.id.edt_phone_number, PHONE);
        type(forget, R.id.edt_verification_code, wrong(smsCode(forget, R.id.tv_get_verification_code, PHONE)));
        type(forget, R.id.edt_new_password, "135790");
        click(forget, R.id.btn_save);
        awaitToast("请确认密码");
        type(forget, R.id.edt_confirm_password, "135791");
        click(forget, R.id.btn_save);
        awaitToast("两次输入的密码不一致");
        type(forget, R.id.edt_confirm_password, "135790");
        click(forget, R.id.btn_save);
        awaitToast("验证码错误");
        assertSame(forget, app.follow());
        assertEquals("123456", app.user().get("password").getAsString());
    }

    /** Settings → log out → confirm: the main tabs close, the session is cleared and the SMS login shows. */
    @Test
    public void logoutReturnsToLogin() {
        Activity settings = settings();
        Activity main = app.stack.get(0);
        click(settings, R.id.btn_exit);
        clickInDialog("确定");
        app.waitFor(PhoneRegistrationLoginActivity.class);
        assertTrue(main.isFinishing() || main.isDestroyed());
        await(() -> RxSPTool.getString(settings, "user_id").isEmpty(), "the session cleared");
    }

    /** Rules: declining the log-out or cancellation dialog keeps the account, session and screen. */
    @Test
    public void declinedDialogsChangeNothing() {
        Activity settings = settings();
        click(settings, R.id.btn_exit);
        clickInDialog("考虑一下");
        click(settings, R.id.ll_account_cancellation);
        clickInDialog("考虑一下");
        settle();
        assertSame(settings, app.follow());
        assertEquals("10001", RxSPTool.getString(settings, "user_id"));
        assertNotNull(app.user());
    }

    /** Settings → cancel account → confirm: the account is gone and its phone and password no longer log in. */
    @Test
    public void cancelledAccountCannotLogIn() {
        Activity settings = settings();
        Activity main = app.stack.get(0);
        click(settings, R.id.ll_account_cancellation);
        clickInDialog("确定");
        awaitToast("账号已注销");
        Activity login = app.waitFor(PhoneRegistrationLoginActivity.class);
        assertTrue(main.isFinishing() || main.isDestroyed());
        assertNull(app.user());
        click(login, R.id.tv_password_login);
        Activity password = app.waitFor(AccountLoginActivity.class);
        logIn(password, "123456");
        awaitToast("手机号或密码错误");
        assertSame(password, app.follow());
    }

    /** The push registration id (JPush's broadcast) is bound to the account at login and unbound at logout. */
    @Test
    public void pushIsBoundAtLoginAndUnboundAtLogout() {
        Intent registered = new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42");
        RuntimeEnvironment.getApplication().sendBroadcast(registered.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        logIn(passwordLoginScreen(), "123456");
        Activity main = app.waitFor(MainActivity.class);
        await(() -> app.backend.record("pushes", "userId", "10001") != null, "the push binding");
        JsonObject push = app.backend.record("pushes", "userId", "10001");
        assertEquals("10001 reg-42 0", push.get("alias").getAsString() + " " + push.get("registrationId").getAsString()
                + " " + push.get("accountStatus").getAsString());

        click(main, R.id.tab_three);
        click(main, R.id.rl_setting);
        Activity settings = app.waitFor(SettingActivity.class);
        click(settings, R.id.btn_exit);
        clickInDialog("确定");
        await(() -> app.backend.record("pushes", "userId", "10001").get("accountStatus").getAsString().equals("1"), "the push unbound");
        assertEquals("reg-42", app.backend.record("pushes", "userId", "10001").get("registrationId").getAsString());
    }

    // ---- the screens that lead to the jobs ----

    private static final String PHONE = "13800000000", NEW_PHONE = "13900000001", CHANGED_PHONE = "13910000002",
            OTHER_PHONE = "13700000000";

    /** The SMS login screen that a start without a session reaches. */
    private Activity smsLoginScreen() {
        app.launch();
        return app.waitFor(PhoneRegistrationLoginActivity.class);
    }

    /** The SMS login with the phone typed and the code the stand-in sent it (or, if not right, another one). */
    private Activity smsLogin(String phone, boolean right) {
        Activity login = smsLoginScreen();
        type(login, R.id.edt_phone_number, phone);
        String code = smsCode(login, R.id.tv_get_verification_code, phone);
        type(login, R.id.edt_verification_code, right ? code : wrong(code));
        return login;
    }

    private Activity passwordLoginScreen() {
        Activity sms = smsLoginScreen();
        click(sms, R.id.tv_password_login);
        Activity login = app.waitFor(AccountLoginActivity.class);
        assertTrue(sms.isFinishing());
        return login;
    }

    /**
     * Account → phone number, the current number proved by its code: the step that takes the new number. With mistakes,
     * a missing, a short and a wrong code are tried first.
     */
    private Activity verifiedPhoneChange(Activity account, boolean mistakes) {
        await(() -> text(account, R.id.tv_phone).equals("1380****000"), "the phone number");
        click(account, R.id.ll_phone_number);
        Activity change = app.waitFor(GengGaiPhoneActivity.class);
        assertEquals("验证码将发送至 1380****000", text(change, R.id.tv_yanzhengma));
        if (mistakes) {
            click(change, R.id.ll_next);
            awaitToast("请输入验证码");
            type(change, R.id.et_code, "123");
            click(change, R.id.ll_next);
            awaitToast("请输入正确的验证码");
        }
        String code = smsCode(change, R.id.tv_getCode, PHONE);
        if (mistakes) {
            type(change, R.id.et_code, wrong(code));
            click(change, R.id.ll_next);
            awaitToast("验证码错误");
            assertFalse(change.findViewById(R.id.et_new_phone).isShown());
        }
        type(change, R.id.et_code, code);
        click(change, R.id.ll_next);
        awaitToast("验证成功");
        assertTrue(AppRobot.screen(change), AppRobot.screen(change)
                .endsWith("请输入新手机号，验证码将发送至新手机号 | [请输入新手机号] | [请输入验证码] | 获取验证码 | 确定"));
        return change;
    }

    /** Password login → 忘记密码, this phone, the code sent to it, a new password twice, 确定. */
    private Activity forgottenPassword(String phone) {
        click(passwordLoginScreen(), R.id.tv_forget_password);
        Activity forget = app.waitFor(ForgetPasswordActivity.class);
        type(forget, R.id.edt_phone_number, phone);
        type(forget, R.id.edt_verification_code, smsCode(forget, R.id.tv_get_verification_code, phone));
        type(forget, R.id.edt_new_password, "135790");
        type(forget, R.id.edt_confirm_password, "135790");
        click(forget, R.id.btn_save);
        return forget;
    }

    /** The seeded housekeeper's phone and this password, agreement ticked, 登录. */
    private static void logIn(Activity login, String password) {
        type(login, R.id.edt_account_number, PHONE);
        type(login, R.id.edt_password_code, password);
        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
    }

    /** The stored session on the main tabs → the "me" tab → settings. */
    private SettingActivity settings() {
        click(app.signedIn(R.id.tab_three), R.id.rl_setting);
        return app.waitFor(SettingActivity.class);
    }

    private Activity accountSettings() {
        click(settings(), R.id.ll_account_setting);
        Activity account = app.waitFor(AccountSettingActivity.class);
        settle();
        return account;
    }

    /** Types into a field as the keyboard does, editing its text in place (a new text would re-run the masking). */
    private static void keyIn(Activity a, int id, String text) {
        Editable field = ((EditText) a.findViewById(id)).getText();
        field.replace(0, field.length(), text);
        idle();
    }

    /** Taps "get code" and answers the code the stand-in sent to the phone. */
    private static String smsCode(Activity a, int button, String phone) {
        click(a, button);
        await(() -> Backend.lastSmsCode(phone) != null, "an SMS code");
        return Backend.lastSmsCode(phone);
    }

    private static String wrong(String code) {
        return code.equals("0000") ? "1111" : "0000";
    }

    /** From the launcher up to the health page; with mistakes, each screen is first tried with a choice missing. */
    private Activity onboard(boolean mistakes) {
        Activity login = smsLogin(NEW_PHONE, true);
        click(login, R.id.iv_select_point);
        click(login, R.id.btn_login);
        Activity improve = app.waitFor(ImproveInformationActivity.class);
        awaitToast("请先完善用户信息");
        if (mistakes) {
            click(improve, R.id.btn_next);
            awaitToast("年龄不满18,请重新选择出生年月");
        }
        pickPicture(improve, () -> click(improve, R.id.iv_camera));
        await(() -> !RxSPTool.getString(improve, "headPhotoUrl").isEmpty(), "the avatar uploaded");
        click(improve, R.id.tv_date_birth);
        wheels(90); // the year wheel runs from 120 years ago: 30 years ago
        assertEquals(birthDate(), text(improve, R.id.tv_date_birth));
        if (mistakes) {
            click(improve, R.id.btn_next);
            awaitToast("姓名不能为空");
        }
        type(improve, R.id.edt_name, "李护士");
        click(improve, R.id.btn_next);

        Activity basic = app.waitFor(BasicInformationActivity.class);
        settle();
        if (mistakes) {
            click(basic, R.id.btn_next);
            awaitToast("请选择性别");
            click(basic, R.id.rl_check_woman);
            click(basic, R.id.btn_next);
            awaitToast("是否怀孕为空,请选择");
        }
        click(basic, R.id.rl_check_woman);
        click(basic, R.id.tv_check_pregnant);
        wheels(1);
        assertEquals("怀孕期", text(basic, R.id.tv_check_pregnant));
        click(basic, R.id.btn_next);

        Activity body = app.waitFor(HeightAndWeightInformationActivity.class);
        settle();
        if (mistakes) {
            click(body, R.id.btn_next);
            awaitToast("请滑动选择身高和体重");
        }
        drag(body.findViewById(R.id.ruler_height), -5); // 165 → 170 cm
        drag(body.findViewById(R.id.ruler_weight), 40); // 100 → 60 kg
        assertEquals("170.0", text(body, R.id.tv_check_height));
        click(body, R.id.btn_next);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_define));
        Activity health = app.waitFor(HealthInformationActivity.class);
        settle();
        return health;
    }

    /** Drags a ruler by this many scale steps (negative: to the left, to higher values). */
    private static void drag(View ruler, int steps) {
        float gap = 8 * ruler.getResources().getDisplayMetrics().density, x = 200;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + steps * gap, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + steps * gap, 10, 0));
        idle();
    }

    /** A health field's screen of tags: this one tapped and confirmed; the health page shows it. */
    private void choose(Activity health, int field, Class<? extends Activity> screen, String tag) {
        click(health, field);
        Activity tags = app.waitFor(screen);
        tapRow(tags, tag, 0);
        click(tags, R.id.btn_define);
        assertSame(health, app.waitFor(HealthInformationActivity.class));
        assertEquals(tag, text(health, field));
    }

    /** The date the onboarding picks: today 30 years ago, as the picker writes it. */
    private static String birthDate() {
        Calendar c = Calendar.getInstance();
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR) - 30, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The names marked chosen (status "1") in a list the app sent as JSON text (allergen groups hold theirs inside). */
    private static List<String> chosen(JsonElement json, String name) {
        List<String> out = new ArrayList<>();
        chosen(JsonParser.parseString(json.getAsString()).getAsJsonArray(), name, out);
        return out;
    }

    private static void chosen(JsonArray list, String name, List<String> out) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("userAllergensList")) chosen(o.getAsJsonArray("userAllergensList"), name, out);
            else if ("1".equals(o.get("status").getAsString())) out.add(o.get(name).getAsString());
        }
    }
}
