package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.await;
import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.clickInDialog;
import static com.example.doctorhousekeeper.AppRobot.idle;
import static com.example.doctorhousekeeper.AppRobot.pullUp;
import static com.example.doctorhousekeeper.AppRobot.later;
import static com.example.doctorhousekeeper.AppRobot.screen;
import static com.example.doctorhousekeeper.AppRobot.settle;
import static com.example.doctorhousekeeper.AppRobot.started;
import static com.example.doctorhousekeeper.AppRobot.text;
import static com.example.doctorhousekeeper.AppRobot.texts;
import static com.example.doctorhousekeeper.AppRobot.type;
import static com.example.doctorhousekeeper.AppRobot.views;
import static com.example.doctorhousekeeper.AppRobot.webView;
import static com.example.doctorhousekeeper.AppRobot.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.doctorhousekeeper.activity.ClockFunctionActivity;
import com.example.doctorhousekeeper.activity.HousekeeperWalletActivity;
import com.example.doctorhousekeeper.activity.LocationActivity;
import com.example.doctorhousekeeper.activity.MyContractListActivity;
import com.example.doctorhousekeeper.activity.ProjectClockActivity;
import com.example.doctorhousekeeper.activity.IncomeDetailsActivity;
import com.example.doctorhousekeeper.activity.ProjectMessageListActivity;
import com.example.doctorhousekeeper.activity.SetPaymentPasswordActivity;
import com.example.doctorhousekeeper.activity.SettingActivity;
import com.example.doctorhousekeeper.activity.WebViewActivity;
import com.example.doctorhousekeeper.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tamsiree.rxkit.RxSPTool;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The wallet, payment, message, push, update and map-key jobs (JOBS.md §W, §M, §N), from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletMessagesTest {
    @Rule
    public final AppRobot app = new AppRobot();

    /** The "me" tab's wallet shows the income total and the bank card the stand-in holds. */
    @Test
    public void walletShowsIncomeAndBankCard() {
        Activity wallet = wallet();
        await(() -> text(wallet, R.id.tv_money_number).equals("¥50.00"), "the wallet total");
        assertEquals("招商银行", text(wallet, R.id.tv_bank_name));
        assertEquals("上海分行陆家嘴支行", text(wallet, R.id.tv_open_bank));
        assertEquals("6225880000001234", text(wallet, R.id.tv_bank_code));
    }

    /** Income details default to today (none), then a month and a project type narrow the list. */
    @Test
    public void incomeDetailsFilterByMonthAndProject() {
        Activity wallet = wallet();
        click(wallet, R.id.tv_income_details);
        IncomeDetailsActivity income = app.waitFor(IncomeDetailsActivity.class);
        settle();
        assertEquals("全部项目", text(income, R.id.tv_select_type));
        assertEquals("¥0.00", text(income, R.id.tv_total_revenue));
        click(income, R.id.tv_start_time);
        wheels("2024年", "05月", "01日");
        click(income, R.id.tv_end_time);
        wheels("2024年", "05月", "31日");
        assertTrue(screen(income), screen(income).endsWith("2024-05-01 | 至 | 2024-05-31 | 总收入 | ¥50.00 | 社区慢病随访拜访 | 2024-05-07 18:00 | ¥50.00"));
        click(income, R.id.ll_down);
        wheels("医院准入");
        assertTrue(screen(income), screen(income).endsWith("医院准入 | 2024-05-01 | 至 | 2024-05-31 | 总收入 | ¥0.00"));
        click(income, R.id.ll_down);
        wheels("拜访打卡");
        assertEquals("¥50.00", text(income, R.id.tv_total_revenue));
    }

    /** A page's threeTypePay(order) shows price and balance; paying from the balance with the payment password pays it. */
    @Test
    public void payOrderFromBalanceWithPaymentPassword() {
        WebViewActivity page = payPage();
        String shown = payBy(page, "DH20240001", "余额支付");
        assertTrue(shown, shown.contains("￥30.00") && shown.contains("(100.00元)"));
        typeInDialog("123456");
        await(() -> "consumptionTimes()".equals(shadowOf(webView(page)).getLastEvaluatedJavascript()), "the page told it is paid");
        assertEquals("1", s(app.backend.record("orders", "orderNum", "DH20240001"), "paid"));
        assertEquals("70.00", s(app.user(), "balance"));
    }

    /** Rules: no order number, an unknown order, a wrong password, too small a balance, an order paid already: each gets its message, nothing is paid. */
    @Test
    public void balancePaymentRefusals() {
        WebViewActivity page = payPage();
        js(page, "threeTypePay", "");
        awaitToast("没有获取到订单号");
        js(page, "threeTypePay", "DH29990000");
        awaitToast("订单不存在");
        payBy(page, "DH20240001", "余额支付");
        typeInDialog("654321");
        awaitToast("支付密码错误");
        payBy(page, "DH20240002", "余额支付");
        typeInDialog("123456");
        awaitToast("余额不足");
        assertEquals("0", s(app.backend.record("orders", "orderNum", "DH20240002"), "paid"));
        assertEquals(null, shadowOf(webView(page)).getLastEvaluatedJavascript());
        payBy(page, "DH20240001", "余额支付");
        typeInDialog("123456");
        await(() -> "consumptionTimes()".equals(shadowOf(webView(page)).getLastEvaluatedJavascript()), "the first payment");
        payBy(page, "DH20240001", "余额支付");
        typeInDialog("123456");
        awaitToast("订单已支付");
        assertEquals("70.00", s(app.user(), "balance"));
    }

    /**
     * Paying by WeChat: the app gets WeChat's pay parameters from the stand-in and hands the request to WeChat (not
     * installed; the test plays it). WeChat's answer "paid" reaches the pay callback screen, whose order query finds
     * the order unpaid at the stand-in: the page is not told it is paid and the order stays unpaid.
     */
    @Test
    public void wechatPaymentStaysUnpaid() {
        WebViewActivity page = payPage();
        payBy(page, "DH20240001", "微信支付");
        JsonObject order = app.backend.record("orders", "orderNum", "DH20240001");
        assertTrue(order.has("prepayId"));
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_OK).isFinishing());
        awaitToast("支付成功");
        awaitToast("订单未支付");
        settle();
        assertEquals(null, shadowOf(webView(page)).getLastEvaluatedJavascript());
        assertEquals("0", s(order, "paid"));
    }

    /**
     * Rules: WeChat's "cancelled" and "failed" answers get their messages and close the callback screen; only when
     * the stand-in holds the order paid (here the test plays WeChat's server telling it so) is the page told.
     */
    @Test
    public void wechatCallbackAnswers() {
        WebViewActivity page = payPage();
        payBy(page, "DH20240001", "微信支付");
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing());
        awaitToast("取消支付");
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_COMM).isFinishing());
        awaitToast("支付失败");
        settle();
        assertEquals(null, shadowOf(webView(page)).getLastEvaluatedJavascript());
        app.backend.record("orders", "orderNum", "DH20240001").addProperty("paid", "1"); // WeChat's server, played by the test
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        await(() -> "consumptionTimes()".equals(shadowOf(webView(page)).getLastEvaluatedJavascript()), "the page told it is paid");
    }

    /** Changing it: "忘记密码" in the password dialog opens the change screen; the new password is what the stand-in then checks. */
    @Test
    public void changePaymentPassword() {
        WebViewActivity page = payPage();
        Activity set = changeScreen(page);
        assertEquals("修改支付密码", text(set, R.id.tv_title));
        setPassword(page, set, "654321");
        assertEquals("654321", s(app.user(), "payPassword"));
    }

    /**
     * Setting it: with no payment password yet (the seeded housekeeper has one, so the test clears it at the stand-in),
     * paying from the balance opens the set screen first; then the balance pays with the new password.
     */
    @Test
    public void setPaymentPasswordBeforeFirstBalancePayment() {
        app.backend.record("users", "userId", "10001").addProperty("payPassword", "");
        WebViewActivity page = payPage();
        payBy(page, "DH20240001", "余额支付");
        Activity set = app.waitFor(SetPaymentPasswordActivity.class);
        assertEquals("设置支付密码", text(set, R.id.tv_title));
        setPassword(page, set, "246810");
        payBy(page, "DH20240001", "余额支付");
        typeInDialog("246810");
        await(() -> "1".equals(s(app.backend.record("orders", "orderNum", "DH20240001"), "paid")), "the balance payment");
    }

    /** Rules: empty, unconfirmed, short or unequal passwords get the screen's messages and change nothing. */
    @Test
    public void paymentPasswordChecks() {
        Activity set = changeScreen(payPage());
        String[][] cases = {{"", "", "请输入密码"}, {"654321", "", "请输入确认密码"}, {"6543", "6543", "密码长度最少6位"},
                {"654321", "654322", "两次密码输入不一致"}, {"abcdef", "abcdef", "支付密码为6位数字"}};
        for (String[] c : cases) {
            type(set, R.id.et_password, c[0]);
            type(set, R.id.et_confirm_password, c[1]);
            click(set, R.id.rl_btn_determine);
            awaitToast(c[2]);
        }
        assertTrue(app.follow() == set);
        assertEquals("123456", s(app.user(), "payPassword"));
    }

    /**
     * The home page's "项目消息" bar opens the messages; tapping one marks it read; with more messages than a page
     * (10), a pull up at the end loads the rest; "全部已读" then shows the first page again, and the rest once more below it,
     * every message once and read, as at the stand-in.
     */
    @Test
    public void readProjectMessages() {
        List<String> all = new ArrayList<>(List.of("记录审核未通过", "新项目上线"));
        for (int i = 1; i <= 8; i++) { // the three seeded messages and eight more: two pages
            JsonObject m = app.backend.record("messages", "id", "9001").deepCopy();
            m.addProperty("id", "910" + i);
            m.addProperty("title", "新项目上线" + i);
            app.backend.add("messages", m);
            all.add("新项目上线" + i);
        }
        all.add("合同已签署");
        RecyclerView rv = messages();
        Activity list = app.top();
        assertTrue(titles(rv), titles(rv).startsWith("记录审核未通过 新项目上线 新项目上线1"));
        assertTrue(unread(rv), unread(rv).startsWith("1 1 1"));
        click(rv.getChildAt(1).findViewById(R.id.rl_message_list));
        await(() -> unread(rv).startsWith("1 0 1"), "the tapped message read");
        assertEquals(1, ((ViewPager) app.stack.get(0).findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("1", s(app.backend.record("messages", "id", "9001"), "isRead"));
        pullUp(rv, list.findViewById(R.id.srl_load_more));
        assertEquals(List.of("新项目上线", "合同已签署"), rowsRead(rv, true)); // the second page's (seeded read) message below
        click(list, R.id.tv_all_read);
        settle();
        assertEquals(all.subList(0, 10), rowsRead(rv, true)); // the list shows its first page again, all read
        assertEquals(List.of(), rowsRead(rv, false));
        pullUp(rv, list.findViewById(R.id.srl_load_more));
        assertEquals(all, rowsRead(rv, true));
        assertEquals(List.of(), rowsRead(rv, false));
        assertEquals("1", s(app.backend.record("messages", "id", "9002"), "isRead"));
    }

    /** Rules: a message opens what its type says: a record review (2) its project's records, a signed contract (1) the contracts. */
    @Test
    public void messagesOpenWhatTheirTypeSays() {
        RecyclerView rv = messages();
        click(rv.getChildAt(0).findViewById(R.id.rl_message_list));
        Intent records = started();
        assertEquals(ProjectClockActivity.class.getName() + " 2001", records.getComponent().getClassName() + " " + records.getStringExtra("projectId"));
        click(rv.getChildAt(2).findViewById(R.id.rl_message_list));
        Intent contracts = started();
        assertEquals(MyContractListActivity.class.getName() + " 0", contracts.getComponent().getClassName() + " " + contracts.getStringExtra("projectId"));
    }

    /** Push intents as the push SDK delivers them: REGISTRATION stores the id; a message, a notification and its opening only log and open nothing. */
    @Test
    public void pushIntentsAreReceived() {
        Activity main = app.signedIn(0);
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "170976fa8a8ddd1");
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "新消息");
        push("NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{\"projectId\":\"2001\"}");
        push("NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "新项目上线");
        assertEquals("170976fa8a8ddd1", RxSPTool.getString(main, "registrationId"));
        assertTrue(app.follow() == main);
    }

    /** At start the stand-in offers a newer version; "update" downloads its APK from the stand-in and hands it to the installer. */
    @Test
    public void updateIsOfferedDownloadedAndInstalled() throws Exception {
        app.backend.setVersion(2, "1.1.0", "修复已知问题", false);
        Dialog offer = launchToUpdateDialog();
        String shown = String.join(" | ", texts(offer.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("发现新版本 1.1.0") && shown.contains("修复已知问题"));
        click(offer.findViewById(com.valravel.updatelibrary.R.id.update_dialog_btn_update));
        awaitToast("正在下载请稍后...");
        assertEquals("stand-in APK 1.1.0", installed());
    }

    /** Rules: an up-to-date app offers nothing; a forced update has no close, ignores back, shows its progress and installs. */
    @Test
    public void forcedUpdateAndUpToDate() throws Exception {
        app.signedIn(0);
        settle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        app.backend.setVersion(3, "2.0.0", "必须更新", true);
        Dialog offer = launchToUpdateDialog();
        assertTrue(offer.findViewById(com.valravel.updatelibrary.R.id.update_dialog_iv_close).getVisibility() != View.VISIBLE);
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(offer.isShowing());
        TextView button = offer.findViewById(com.valravel.updatelibrary.R.id.update_dialog_btn_update);
        click(button);
        assertEquals("stand-in APK 2.0.0", installed());
        assertEquals("立即安装", button.getText().toString());
    }

    /** The map screen (from a project's new clock-in record) finds no stored key, fetches it from the stand-in, stores it and starts the map with it. */
    @Test
    public void mapKeyIsFetchedBeforeTheMapStarts() {
        Activity details = app.projectDetails(app.signedIn(0), "社区慢病随访拜访");
        click(details, R.id.rl_task_information);
        Activity records = app.waitFor(ProjectClockActivity.class);
        settle();
        click(records, R.id.iv_add_schedule);
        Activity form = app.waitFor(ClockFunctionActivity.class);
        settle();
        click(form, R.id.tv_input_location);
        clickInDialog("确定");
        LocationActivity map = (LocationActivity) app.follow();
        settle();
        assertEquals("00000000000000000000000000000000", RxSPTool.getString(map, "gaoDeApiKey"));
        assertEquals("00000000000000000000000000000000", (Object) ReflectionHelpers.getField(map, "apiKey"));
        assertTrue(ReflectionHelpers.getField(map, "mLocationClient") != null);
    }

    // ---- helpers ----

    /** WeChat (the test plays it) opens the app's pay callback screen and hands it its pay response. */
    private WXPayEntryActivity wechatAnswers(int errCode) {
        WXPayEntryActivity callback = (WXPayEntryActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        callback.onResp(resp);
        return callback;
    }

    /** The project messages, from the launcher with the seeded session: the home page's "项目消息" bar. */
    private RecyclerView messages() {
        click(app.signedIn(0), R.id.ll_home_message);
        RecyclerView rv = app.waitFor(ProjectMessageListActivity.class).findViewById(R.id.rv_message_list);
        await(() -> rv.getChildCount() >= 3, "the messages");
        return rv;
    }

    /** The titles of the rows showing (read false) or not showing (read true) the unread dot, scrolling from the top to the end. */
    private static List<String> rowsRead(RecyclerView rv, boolean read) {
        rv.scrollToPosition(0);
        later(20);
        Map<Integer, String> rows = new TreeMap<>();
        while (true) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                if ((row.findViewById(R.id.iv_isRead_message_icon).getVisibility() != View.VISIBLE) == read)
                    rows.put(rv.getChildAdapterPosition(row), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            }
            if (!rv.canScrollVertically(1)) return new ArrayList<>(rows.values());
            rv.scrollBy(0, rv.getHeight() / 2);
            later(20);
        }
    }

    /** Delivers a push SDK intent (cn.jpush.android.intent.ACTION) with one extra to the app. */
    private static void push(String action, String key, String value) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .addCategory(pkg).setPackage(pkg).putExtra(key, value));
        idle();
    }

    /** Launches with the seeded session and waits for the update dialog the start's version check shows. */
    private Dialog launchToUpdateDialog() {
        app.signedIn(0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.valravel.updatelibrary.R.id.update_dialog_btn_update) != null, "the update dialog");
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the installer's intent and answers the content of the APK it is handed. */
    private static String installed() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "the installer");
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Has the page call threeTypePay(order), picks the way to pay in the pay dialog and confirms; answers what the dialog showed. */
    private static String payBy(WebViewActivity page, String order, String way) {
        Dialog before = ShadowDialog.getLatestDialog();
        js(page, "threeTypePay", order);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), "the pay dialog");
        String shown = String.join(" | ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        clickInDialog(way);
        clickInDialog("确认支付");
        settle();
        return shown;
    }

    private static String titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return String.join(" ", out);
    }

    /** 1 where a row shows the unread dot. */
    private static String unread(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i).findViewById(R.id.iv_isRead_message_icon).getVisibility() == View.VISIBLE ? "1" : "0");
        return String.join(" ", out);
    }

    private static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    /** The in-app web page, from the launcher: "me" tab, settings, privacy policy (any page gets the JS bridge). */
    private WebViewActivity payPage() {
        click(app.signedIn(R.id.tab_three), R.id.rl_setting);
        click(app.waitFor(SettingActivity.class), R.id.ll_yszc);
        WebViewActivity page = app.waitFor(WebViewActivity.class);
        settle();
        return page;
    }

    /** The page's balance payment → 忘记密码 in the password dialog: the change-password screen. */
    private Activity changeScreen(WebViewActivity page) {
        payBy(page, "DH20240001", "余额支付");
        clickInDialog("忘记密码");
        return app.waitFor(SetPaymentPasswordActivity.class);
    }

    /** Types the new payment password twice and confirms: it is set and the pay page is on top again. */
    private void setPassword(WebViewActivity page, Activity set, String password) {
        type(set, R.id.et_password, password);
        type(set, R.id.et_confirm_password, password);
        click(set, R.id.rl_btn_determine);
        awaitToast("支付密码设置成功");
        assertTrue(app.waitFor(WebViewActivity.class) == page);
    }

    /** Calls the page's JavaScript bridge as the page's script does (on the WebView's bridge thread). */
    private static void js(WebViewActivity page, String method, String arg) {
        Object bridge = shadowOf(webView(page)).getJavascriptInterface("JsInterface");
        Thread t = new Thread(() -> {
            try {
                java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
                m.setAccessible(true);
                m.invoke(bridge, arg);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, "JavaBridge");
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into the latest dialog's field. */
    private static void typeInDialog(String s) {
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0).setText(s);
        idle();
    }

    /** The wallet screen, from the launcher with the seeded session: the "me" tab, then its wallet entry. */
    private Activity wallet() {
        click(app.signedIn(R.id.tab_three), R.id.ll_wallet);
        return app.waitFor(HousekeeperWalletActivity.class);
    }
}
