package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.await;
import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.certify;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.clickInDialog;
import static com.example.doctorhousekeeper.AppRobot.find;
import static com.example.doctorhousekeeper.AppRobot.idle;
import static com.example.doctorhousekeeper.AppRobot.pickPicture;
import static com.example.doctorhousekeeper.AppRobot.screen;
import static com.example.doctorhousekeeper.AppRobot.settle;
import static com.example.doctorhousekeeper.AppRobot.started;
import static com.example.doctorhousekeeper.AppRobot.text;
import static com.example.doctorhousekeeper.AppRobot.type;
import static com.example.doctorhousekeeper.AppRobot.webView;
import static com.example.doctorhousekeeper.AppRobot.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.doctorhousekeeper.activity.RealNameAuthenticationActivity;
import java.nio.file.Files;
import java.io.File;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.doctorhousekeeper.activity.AboutAPPActivity;
import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.ElectronicSigningInformationActivity;
import com.example.doctorhousekeeper.activity.IndividualSigningCertificationActivity;
import com.example.doctorhousekeeper.activity.PlusImageActivity;
import com.example.doctorhousekeeper.activity.NickNameSettingActivity;
import com.example.doctorhousekeeper.activity.PersonalInformationActivity;
import com.example.doctorhousekeeper.activity.ProfessionalBackgroundActivity;
import com.example.doctorhousekeeper.activity.SettingActivity;
import com.example.doctorhousekeeper.activity.SigningCertificationActivity;
import com.example.doctorhousekeeper.activity.WebViewActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.IOException;

/** The profile and verification jobs (JOBS.md §P), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final AppRobot app = new AppRobot();

    private static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app with the seeded session and opens the "me" tab once its badges have loaded. */
    private Activity meTab(int realNameBadge) {
        Activity main = app.signedIn(R.id.tab_three);
        settle();
        assertEquals(realNameBadge, badge(main, R.id.iv_signing_completed));
        return main;
    }

    private static int badge(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private PersonalInformationActivity personalInformation() {
        Activity main = meTab(R.mipmap.personal_real);
        click(main, R.id.rl_setting);
        Activity settings = app.waitFor(SettingActivity.class);
        await(() -> text(settings, R.id.tv_username).equals("王管家"), "the settings page");
        click(settings, R.id.iv_avatar);
        return app.waitFor(PersonalInformationActivity.class);
    }

    /** The me tab shows the stand-in's verification state; the real-name badge leads to the signing information. */
    @Test
    public void meTabShowsVerificationBadges() {
        Activity main = meTab(R.mipmap.personal_real);
        assertEquals(R.mipmap.individual_account_no_real, badge(main, R.id.iv_self_employed));
        click(main, R.id.iv_signing_completed);
        Activity info = app.waitFor(ElectronicSigningInformationActivity.class);
        await(() -> text(info, R.id.tv_individual_status).equals("未认证"), "the signing information");
        assertEquals("已认证", text(info, R.id.tv_result));
    }

    /** A picture picked on the personal page is uploaded, saved as the avatar and kept for the next screens. */
    @Test
    public void changeAvatar() {
        PersonalInformationActivity personal = personalInformation();
        String before = RxSPTool.getString(context(), "phone_icon");
        shadowOf(context()).grantPermissions(Manifest.permission.CAMERA);
        pickPicture(personal, () -> click(personal, R.id.ll_avatar));
        awaitToast("上传头像成功");
        String url = app.user().get("picimg").getAsString();
        assertNotEquals(before, url);
        await(() -> url.equals(RxSPTool.getString(context(), "phone_icon")), "the new avatar kept");
        assertFalse(personal.isFinishing());
    }

    /** A new nickname is saved at the stand-in and shown by the settings page when opened again. */
    @Test
    public void changeNickname() {
        PersonalInformationActivity personal = personalInformation();
        click(personal, R.id.ll_nickname_new);
        NickNameSettingActivity nick = app.waitFor(NickNameSettingActivity.class);
        assertEquals("王管家", text(nick, R.id.et_nickname));
        type(nick, R.id.et_nickname, "李管家");
        click(nick, R.id.stv_save);
        awaitToast("上传昵称成功");
        await(() -> RxSPTool.getString(context(), "phone_name").equals("李管家"), "the saved nickname");
        assertEquals("李管家", app.user().get("username").getAsString());
        assertFalse(nick.isFinishing());
        click(app.stack.get(0), R.id.rl_setting);
        Activity settings = app.waitFor(SettingActivity.class);
        await(() -> text(settings, R.id.tv_username).equals("李管家"), "the new name on the settings page");
    }

    /** Occupation and education level are picked from their lists and kept on the phone (no request). */
    @Test
    public void chooseOccupationAndEducation() {
        PersonalInformationActivity personal = personalInformation();
        click(personal, R.id.ll_zhiye);
        wheels("学生");
        click(personal, R.id.ll_ducatione_level);
        wheels("本科以上");
        assertEquals("学生", text(personal, R.id.tv_zhiye));
        click(personal, R.id.rl_back);
        click(app.top(), R.id.iv_avatar);
        Activity again = app.waitFor(PersonalInformationActivity.class);
        assertEquals("学生", text(again, R.id.tv_zhiye));
        assertEquals("本科以上", text(again, R.id.tv_ducatione_level));
    }

    /**
     * The health record opens the web screen (type 15) titled 健康档案 on the H5 host's health-record page of the
     * signed-in user. The stand-in's page there shows the user's stored health data, and a changed record when loaded
     * again (the change is made at the stand-in, as the app's profile form would send it).
     */
    @Test
    public void healthRecordOpensWebScreen() throws IOException {
        PersonalInformationActivity personal = personalInformation();
        click(personal, R.id.ll_jkda);
        WebViewActivity web = app.waitFor(WebViewActivity.class);
        String url = shadowOf(webView(web)).getLastLoadedUrl();
        assertEquals("https://html.health-portal.example/jiankangdangan?userId=10001", url);
        assertEquals("健康档案", text(web, R.id.tv_title));
        String page = load(url);
        for (String line : new String[]{"姓名：王芳", "性别：女", "出生日期：1990-5-12", "身高：165.0 cm", "体重：55.0 kg",
                "过敏史：无", "疾病：无", "兴趣：无"})
            assertTrue(page, page.contains("<p>" + line + "</p>"));
        JsonObject profile = app.user().getAsJsonObject("profile");
        profile.addProperty("height", "170.0");
        profile.addProperty("historyofAllergy", "[{\"value\":\"芒果\",\"userAllergensList\":[{\"name\":\"花粉\",\"status\":\"1\"},"
                + "{\"name\":\"尘螨\",\"status\":\"0\"}]},{\"value\":\"芒果\",\"userAllergensList\":[]}]");
        profile.addProperty("hobby", "[{\"id\":\"2\",\"tradeCategory\":\"运动健身\",\"status\":\"1\"}]");
        page = load(url);
        assertTrue(page, page.contains("<p>身高：170.0 cm</p>") && page.contains("<p>过敏史：花粉、芒果</p>")
                && page.contains("<p>兴趣：运动健身</p>"));
    }

    /** The page at an address as a browser gets it (through the JVM's proxy setting, i.e. from the stand-in). */
    private static String load(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** ID-card pictures (the test plays the OCR camera) and the typed name and number verify the user. */
    @Test
    @Config(shadows = FileImageDecoder.class)
    public void realNameVerification() throws IOException {
        ElectronicSigningActivity form = realNameForm();
        Activity main = app.stack.get(0);
        click(form, R.id.btn_head_camera);
        photograph(form);
        awaitToast("身份证识别错误");
        click(form, R.id.btn_national_camera);
        photograph(form);
        type(form, R.id.edt_name, "王芳");
        type(form, R.id.edt_id_code, "310101199005120021");
        click(form, R.id.iv_is_check);
        click(form, R.id.btn_submit);
        Activity result = app.waitFor(SigningCertificationActivity.class);
        assertEquals("实名认证成功", text(result, R.id.tv_result));
        assertEquals("310101199005120021", app.user().getAsJsonObject("realName").get("cardId").getAsString());
        click(result, R.id.btn_submit);
        click(form, R.id.rl_back);
        pullDown(main.findViewById(R.id.srl_load_more));
        await(() -> badge(main, R.id.iv_signing_completed) == R.mipmap.personal_real, "the real-name badge");
    }

    /**
     * The bank-card confirmation (RealNameAuthenticationActivity), which only ElectronicSigningActivity's uncalled
     * goRealName starts: opened with its extras, it sends the details and the ID-card photos and ends on the result.
     */
    @Test
    public void bankCardRealNameConfirmation() throws IOException {
        RxSPTool.putString(context(), "user_id", "10001");
        app.user().remove("realName");
        File front = new File(context().getCacheDir(), "front.png"), back = new File(context().getCacheDir(), "back.png");
        Files.write(front.toPath(), AppRobot.PNG);
        Files.write(back.toPath(), AppRobot.PNG);
        Activity confirm = app.open(new Intent(context(), RealNameAuthenticationActivity.class).putExtra("name", "王芳")
                .putExtra("idCode", "310101199005120021").putExtra("bankName", "招商银行").putExtra("openBank", "上海分行")
                .putExtra("bankCode", "6225880000000000").putExtra("zhengCutPath", front.getPath()).putExtra("fanCutPath", back.getPath()));
        click(confirm, R.id.btn_submit);
        assertEquals("实名认证成功", text(app.waitFor(SigningCertificationActivity.class), R.id.tv_result));
        assertEquals("6225880000000000", app.user().getAsJsonObject("realName").get("bankcardNumber").getAsString());
    }

    /** A new self-employed certification is uploaded and saved; the badge follows and it then waits for review. */
    @Test
    public void selfEmployedCertification() {
        Activity main = meTab(R.mipmap.personal_real);
        IndividualSigningCertificationActivity form = individualForm(main);
        certify(form);
        assertTrue(form.isFinishing());
        await(() -> badge(main, R.id.iv_self_employed) == R.mipmap.individual_account_real, "the self-employed badge");
        JsonObject saved = app.backend.record("individuals", "userId", "10001");
        assertEquals("310115000123456", saved.get("registrationNo").getAsString());
        IndividualSigningCertificationActivity again = individualForm(main);
        await(() -> text(again, R.id.tv_audit_status).equals("等待审核") && again.findViewById(R.id.rl_status).isShown(), "the review state");
        assertEquals("王芳", text(again, R.id.edt_self_name));
        assertFalse(again.findViewById(R.id.edt_self_name).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    /** The professional background shows the occupations (the saved one chosen) and the user's channels; nothing is saved. */
    @Test
    public void professionalBackground() {
        Activity main = meTab(R.mipmap.personal_real);
        click(main, R.id.ll_background);
        ProfessionalBackgroundActivity bg = app.waitFor(ProfessionalBackgroundActivity.class);
        await(() -> screen(bg).contains("通道名称:华东慢病服务通道"), "the channel list");
        assertTrue(screen(bg), screen(bg).contains("医生 | 护士 | 健康管理师 | 市场人员"));
        assertTrue(screen(bg).contains("执行机构:上海健康服务有限公司 | 服务机构:上海市第一人民医院"));
        assertEquals(0xFFDEF5ED, colour(bg, "护士"));
        assertEquals(View.GONE, bg.findViewById(R.id.btn_save).getVisibility());
        click(card(bg, "医生"));
        assertEquals(0xFFDEF5ED, colour(bg, "医生"));
        assertEquals("2", app.user().get("occupationType").getAsString());
    }

    /** The settings page shows the stand-in's name; about shows the version; the privacy policy opens its page. */
    @Test
    public void settingsAboutAndPrivacy() {
        Activity main = meTab(R.mipmap.personal_real);
        click(main, R.id.rl_setting);
        Activity settings = app.waitFor(SettingActivity.class);
        await(() -> text(settings, R.id.tv_username).equals("王管家"), "the user's name");
        assertEquals("王管家", RxSPTool.getString(context(), "phone_name"));
        click(settings, R.id.ll_gywm);
        Activity about = app.waitFor(AboutAPPActivity.class);
        assertTrue(screen(about), text(about, R.id.tv_version).startsWith("版本号 V"));
        click(about, R.id.rl_back);
        click(settings, R.id.ll_yszc);
        WebViewActivity web = app.waitFor(WebViewActivity.class);
        assertEquals("https://html.service.example/appwyzmxieyi1", shadowOf(webView(web)).getLastLoadedUrl());
    }

    /**
     * Rules: without the camera permission the avatar picker comes after the permission explanation; a blank
     * nickname is refused; a WeChat login may change neither avatar nor nickname. Nothing reaches the stand-in.
     */
    @Test
    public void personalPageRules() {
        PersonalInformationActivity personal = personalInformation();
        click(personal, R.id.ll_avatar);
        clickInDialog("确定");
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started().getComponent().getClassName());
        click(personal, R.id.ll_nickname_new);
        NickNameSettingActivity nick = app.waitFor(NickNameSettingActivity.class);
        type(nick, R.id.et_nickname, "");
        assertFalse(nick.findViewById(R.id.stv_save).isEnabled());
        type(nick, R.id.et_nickname, "   ");
        click(nick, R.id.stv_save);
        awaitToast("昵称为空!");
        assertEquals("王管家", app.user().get("username").getAsString());
        click(nick, R.id.rl_back);
        shadowOf(context()).grantPermissions(Manifest.permission.CAMERA);
        RxSPTool.putString(context(), "wx_name", "微信用户");
        RxSPTool.putString(context(), "wx_icon", "https://app.example/files/avatar.png");
        click(personal, R.id.ll_avatar);
        awaitToast("微信登录不可更换头像");
        click(personal, R.id.ll_nickname_new);
        awaitToast("微信登录不可更换昵称");
        assertSame(personal, app.follow());
    }

    /**
     * Rules: the form names what is missing (front, back, name, number, consent) and sends nothing; a number the
     * stand-in refuses ends on the failure page and leaves the user unverified.
     */
    @Test
    @Config(shadows = FileImageDecoder.class)
    public void realNameVerificationRules() throws IOException {
        ElectronicSigningActivity form = realNameForm();
        click(form, R.id.btn_submit);
        awaitToast("还没有证件正面图片");
        click(form, R.id.iv_head_portrait);
        photograph(form);
        click(form, R.id.btn_submit);
        awaitToast("还没有证件反面图片");
        click(form, R.id.iv_national_emblem);
        photograph(form);
        click(form, R.id.btn_submit);
        awaitToast("请输入姓名");
        type(form, R.id.edt_name, "王芳");
        click(form, R.id.btn_submit);
        awaitToast("请输入身份证号");
        type(form, R.id.edt_id_code, "3101011990");
        click(form, R.id.btn_submit);
        awaitToast("还未同意平台服务协议");
        assertSame(form, app.follow());
        click(form, R.id.iv_is_check);
        click(form, R.id.btn_submit);
        Activity result = app.waitFor(SigningCertificationActivity.class);
        assertEquals("实名认证失败，请重新认证", text(result, R.id.tv_result));
        assertFalse(app.user().has("realName"));
    }

    /**
     * Rules: a certification the back office rejected shows the reason and can be corrected; the form names a
     * missing name, number or licence picture and sends nothing; the corrected one is saved and waits for review.
     */
    @Test
    public void rejectedCertificationIsCorrected() {
        Activity main = meTab(R.mipmap.personal_real);
        certify(individualForm(main));
        JsonObject saved = app.backend.record("individuals", "userId", "10001");
        String firstPicture = saved.get("picUrl").getAsString();
        app.backend.review(saved.get("id").getAsString(), "3", "营业执照不清晰");

        IndividualSigningCertificationActivity again = individualForm(main);
        await(() -> text(again, R.id.tv_failure_reason).equals("营业执照不清晰"), "the rejection reason");
        assertEquals("审核失败", text(again, R.id.tv_audit_status));
        assertEquals("修 改", text(again, R.id.btn_submit));
        type(again, R.id.edt_self_name, "");
        click(again, R.id.btn_submit);
        awaitToast("经营者姓名为空");
        type(again, R.id.edt_self_name, "王芳芳");
        type(again, R.id.edt_registration_no, "");
        click(again, R.id.btn_submit);
        awaitToast("注册号为空");
        type(again, R.id.edt_registration_no, "310115000654321");
        click(again, R.id.iv_close);
        click(again, R.id.btn_submit);
        awaitToast("营业执照为空");
        assertEquals("3", saved.get("relationType").getAsString());
        pickPicture(again, () -> click(again, R.id.iv_camera));
        await(() -> again.findViewById(R.id.iv_business_license).isShown(), "the new licence");
        click(again, R.id.iv_business_license); // deleted in the preview, it is gone from the form too
        click(app.waitFor(PlusImageActivity.class), R.id.title_right_img);
        assertSame(again, app.follow());
        assertTrue("the camera is back", again.findViewById(R.id.iv_camera).isShown());
        assertFalse(again.findViewById(R.id.iv_business_license).isShown());
        pickPicture(again, () -> click(again, R.id.iv_camera));
        await(() -> again.findViewById(R.id.iv_business_license).isShown(), "the new licence");
        click(again, R.id.btn_submit);
        await(again::isFinishing, "the corrected certification to be saved");
        assertEquals("2", saved.get("relationType").getAsString());
        assertEquals("310115000654321", saved.get("registrationNo").getAsString());
        assertNotEquals(firstPicture, saved.get("picUrl").getAsString());
    }

    private IndividualSigningCertificationActivity individualForm(Activity main) {
        click(main, R.id.iv_self_employed);
        return app.waitFor(IndividualSigningCertificationActivity.class);
    }

    /** Without a verified real name: the me tab's real-name badge → the real-name form (camera allowed). */
    private ElectronicSigningActivity realNameForm() {
        app.user().remove("realName");
        click(meTab(R.mipmap.personal_no_real), R.id.iv_signing_completed);
        shadowOf(context()).grantPermissions(Manifest.permission.CAMERA);
        return app.waitFor(ElectronicSigningActivity.class);
    }

    /** Plays the OCR camera the screen started: the picture is taken to the file the screen named. */
    private static void photograph(Activity screen) throws IOException {
        Intent request = started();
        try (FileOutputStream out = new FileOutputStream(request.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH))) {
            out.write(AppRobot.PNG);
        }
        Intent result = new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, request.getStringExtra(CameraActivity.KEY_CONTENT_TYPE));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    /** A person's pull down on a pull-to-refresh layout. */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 10 + 2000, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 10 + 2000, 0));
        idle();
    }

    /** The occupation card showing this name. */
    private static CardView card(Activity a, String name) {
        View v = find(a.getWindow().getDecorView(), name);
        while (!(v instanceof CardView)) v = (View) v.getParent();
        return (CardView) v;
    }

    private static int colour(Activity a, String name) {
        return card(a, name).getCardBackgroundColor().getDefaultColor();
    }
}
