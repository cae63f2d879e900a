package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.await;
import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.clickInDialog;
import static com.example.doctorhousekeeper.AppRobot.find;
import static com.example.doctorhousekeeper.AppRobot.later;
import static com.example.doctorhousekeeper.AppRobot.screen;
import static com.example.doctorhousekeeper.AppRobot.stroke;
import static com.example.doctorhousekeeper.AppRobot.tapRow;
import static com.example.doctorhousekeeper.AppRobot.text;
import static com.example.doctorhousekeeper.AppRobot.texts;
import static com.example.doctorhousekeeper.AppRobot.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.doctorhousekeeper.activity.ClockFunctionActivity;
import com.example.doctorhousekeeper.activity.ContractListActivity;
import com.example.doctorhousekeeper.activity.MyContractListActivity;
import com.example.doctorhousekeeper.activity.NewCustomerActivity;
import com.example.doctorhousekeeper.activity.ProjectClockActivity;
import com.example.doctorhousekeeper.activity.TestNewCustomerManageActivity;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.fragment.ContractAllFragment;
import com.example.doctorhousekeeper.fragment.ContractToSignedFragment;
import com.example.doctorhousekeeper.fragment.MyContractAllFragment;
import com.example.doctorhousekeeper.fragment.MyContractSignedFragment;
import com.example.doctorhousekeeper.fragment.MyContractToSignedFragment;
import com.google.android.material.tabs.TabLayout;
import com.tamsiree.rxkit.RxSPTool;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The customer and contract jobs (JOBS.md §C, §K), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone tall enough to show the three seeded contracts without scrolling
public class CustomersContractsTest {
    @Rule
    public final AppRobot app = new AppRobot();
    /** The MessageEvent types posted during the test. */
    private final List<Integer> posted = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** A clock-in's customer list picks the customer being visited; the clock-in form then shows them. */
    @Test
    public void pickCustomerForClockIn() {
        Activity clock = clockIn();
        Activity list = customers(clock);
        tapRow(list, "张主任", R.id.ll_layout);
        click(list, R.id.btn_confirm_selection);
        assertSame(clock, app.follow());
        assertEquals("张主任", text(clock, R.id.tv_visit_customers));
        assertEquals("8002", RxSPTool.getString(clock, "customerId"));
        // the form clears a unit name that contains "医院" (ClockFunctionActivity's watcher), as this one does
        assertEquals("", text(clock, R.id.edt_hospital_name));
    }

    /** A new customer is saved, then listed, and can be picked for the clock-in with their unit. */
    @Test
    public void addCustomerThenPickThem() {
        Activity clock = clockIn();
        Activity form = newCustomer(customers(clock));
        type(form, R.id.edt_name, "王医生");
        type(form, R.id.edt_hospital_name, "浦东新区社区卫生服务中心");
        type(form, R.id.edt_hospital_level, "一级");
        type(form, R.id.edt_department, "全科");
        type(form, R.id.edt_title, "医师");
        click(form, R.id.btn_save);
        awaitToast("客户添加成功");
        Activity list = app.follow();
        assertTrue(list instanceof TestNewCustomerManageActivity);
        click(list, R.id.rl_back);
        list = customers(clock);
        tapRow(list, "王医生", R.id.ll_layout);
        click(list, R.id.btn_confirm_selection);
        assertSame(clock, app.follow());
        assertEquals("王医生", text(clock, R.id.tv_visit_customers));
        assertEquals("浦东新区社区卫生服务中心", text(clock, R.id.edt_hospital_name));
    }

    /** The swipe menu's "删除" deletes a customer, who is then gone from the list the stand-in gives. */
    @Test
    public void deleteCustomerBySwipeMenu() {
        Activity list = customers(clockIn());
        delete(list, "张主任");
        awaitToast("删除成功");
        await(() -> find(list.getWindow().getDecorView(), "张主任") == null, "张主任 gone");
        assertTrue(screen(list).contains("李医生"));
        click(list, R.id.rl_back);
        Activity again = customers(app.follow());
        assertNull(find(again.getWindow().getDecorView(), "张主任"));
    }

    /** Rules: with every customer deleted nothing can be confirmed ("用户Id为空"); the clock-in keeps none. */
    @Test
    public void confirmNeedsACustomer() {
        Activity clock = clockIn();
        Activity list = customers(clock);
        delete(list, "张主任");
        await(() -> find(list.getWindow().getDecorView(), "张主任") == null, "张主任 gone");
        AppRobot.settle(); // the list it reloads
        ShadowToast.reset();
        delete(list, "李医生");
        awaitToast("删除成功");
        later(20); // a frame lays the emptied list out
        await(() -> find(list.getWindow().getDecorView(), "李医生") == null, "李医生 gone");
        click(list, R.id.btn_confirm_selection);
        awaitToast("用户Id为空");
        assertSame(list, app.follow());
        assertEquals("", text(clock, R.id.tv_visit_customers));
    }

    /** Rules: the new-customer form names what is missing, refuses a hospital, and saves nothing meanwhile. */
    @Test
    public void newCustomerFormChecksItsFields() {
        Activity form = newCustomer(customers(clockIn()));
        click(form, R.id.btn_save);
        awaitToast("请输入姓名");
        type(form, R.id.edt_name, "王医生");
        type(form, R.id.edt_hospital_name, "上海市第六人民医院");
        assertEquals("", text(form, R.id.edt_hospital_name));
        click(form, R.id.btn_save);
        awaitToast("请输入机构名称");
        type(form, R.id.edt_hospital_name, "浦东新区社区卫生服务中心");
        click(form, R.id.btn_save);
        awaitToast("请输入职称");
        assertSame(form, app.follow());
        click(form, R.id.rl_back);
        click(app.follow(), R.id.rl_back);
        Activity list = customers(app.follow());
        assertNull(find(list.getWindow().getDecorView(), "王医生"));
    }

    /** "me" → 我的合同 lists all contracts, those to sign and those signed (with the signing time). */
    @Test
    public void myContractsByTab() {
        Activity list = myContracts();
        String all = shown(list, MyContractAllFragment.class);
        assertTrue(all, count(all, "已签约") == 2 && count(all, "去签约") == 1 && all.contains("外聘合同"));
        assertEquals("项目合同 | 待签约 | 发起方： | 上海健康服务有限公司 | 签署方： | 上海市第一人民医院 | 去签约",
                shown(list, MyContractToSignedFragment.class));
        String signed = tab(list, 2, MyContractSignedFragment.class, "查看合同");
        assertTrue(signed, count(signed, "已签约") == 2 && signed.contains("2024-03-01 10:05") && !signed.contains("待签约"));
    }

    /** A project's details → 签署合同 lists that project's contracts, with how many there are and how many to sign. */
    @Test
    public void projectContractsWithCounts() {
        app.backend.review("6001", "3", "签名不清");
        Activity d = details();
        View step = d.findViewById(R.id.rl_undertake_project);
        await(() -> step.isShown() && step.isEnabled(), "the 签署合同 step");
        click(d, R.id.rl_undertake_project);
        Activity list = app.waitFor(ContractListActivity.class);
        await(() -> text(list, R.id.tv_describe).equals("共2份合同，剩余1份合同需要签署"), "the counts");
        await(() -> shown(list, ContractAllFragment.class).contains("审核失败"), "the project's contracts");
        String all = shown(list, ContractAllFragment.class);
        assertTrue(all, all.contains("已签约"));
        await(() -> shown(list, ContractToSignedFragment.class).startsWith("审核失败"), "the contracts to sign");
        String toSign = shown(list, ContractToSignedFragment.class);
        assertFalse(toSign, toSign.contains("已签约"));
        Activity turned = app.recreate(list);
        await(() -> shown(turned, ContractToSignedFragment.class).equals(toSign), "the contracts to sign after a rotation");
    }

    /** Leaving 我的合同 before its lists' calls fail: once they fail, the network error shows (nothing crashes). */
    @Test
    public void leavingMyContractsBeforeTheCallsFail() {
        Activity me = app.signedIn(R.id.tab_three);
        AppRobot.unanswered(() -> {
            click(me, R.id.ll_contract);
            click(app.waitFor(MyContractListActivity.class), R.id.rl_back);
            assertSame(me, app.follow());
        });
        awaitToast("网络连接失败，请稍后重试");
    }

    /**
     * A contract to sign is read, signed by hand and confirmed; back on 我的合同 its pages (from the stand-in) show it
     * signed, with the signing time, and no longer to sign.
     */
    @Test
    public void readAndSignContract() {
        Activity list = myContracts();
        click(find(page(list, MyContractAllFragment.class), "去签约"));
        Activity sign = app.signatureBoard();
        stroke(sign);
        click(sign, R.id.btn_sign_confirm);
        awaitToast("合同签署成功");
        assertTrue(posted.contains(666669));
        Activity docx = app.follow();
        assertTrue(docx instanceof WebViewDocxActivity);
        click(docx, R.id.rl_back);
        assertSame(list, app.follow());
        await(() -> count(shown(list, MyContractAllFragment.class), "已签约") == 3
                && !shown(list, MyContractToSignedFragment.class).contains("去签约"), "the pages showing the contract signed");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String signed = tab(list, 2, MyContractSignedFragment.class, today);
        assertEquals(signed, 3, count(signed, "已签约"));
    }

    /** Rules: confirming needs a drawn signature ("请先签名", also after 清除); a signed contract is not signed twice. */
    @Test
    public void signingNeedsASignatureAndAnUnsignedContract() {
        Activity list = myContracts();
        tab(list, 2, MyContractSignedFragment.class, "查看合同");
        click(find(page(list, MyContractSignedFragment.class), "查看合同"));
        Activity sign = app.signatureBoard();
        click(sign, R.id.btn_sign_confirm);
        awaitToast("请先签名");
        stroke(sign);
        click(sign, R.id.btn_sign_clear);
        ShadowToast.reset();
        click(sign, R.id.btn_sign_confirm);
        awaitToast("请先签名");
        stroke(sign);
        click(sign, R.id.btn_sign_confirm);
        awaitToast("合同已签署");
        assertSame(sign, app.follow());
        assertFalse(posted.contains(666669));
    }

    // ---- the way there ----

    /** "me" tab → 我的合同, its first two pages loaded. */
    private Activity myContracts() {
        click(app.signedIn(R.id.tab_three), R.id.ll_contract);
        Activity list = app.waitFor(MyContractListActivity.class);
        await(() -> shown(list, MyContractAllFragment.class).contains("去签约")
                && shown(list, MyContractToSignedFragment.class).contains("去签约"), "my contracts");
        return list;
    }

    /** Project 2001's details page. */
    private Activity details() {
        return app.projectDetails(app.signedIn(0), "社区慢病随访拜访");
    }

    /** Project 2001's details → 执行任务 (its records) → add a clock-in. */
    private Activity clockIn() {
        Activity d = details();
        click(d, R.id.rl_task_information);
        Activity records = app.waitFor(ProjectClockActivity.class);
        await(() -> find(records.getWindow().getDecorView(), "社区慢病随访拜访") != null, "the records' project");
        click(records, R.id.iv_add_schedule);
        return app.waitFor(ClockFunctionActivity.class);
    }

    /** The clock-in's 拜访客户 → the customer list, loaded. */
    private Activity customers(Activity clock) {
        click(clock, R.id.tv_visit_customers);
        Activity list = app.waitFor(TestNewCustomerManageActivity.class);
        await(() -> find(list.getWindow().getDecorView(), "李医生") != null, "the customer list");
        return list;
    }

    /** 新增客户 → the one-item type picker's 确定 → the new-customer form. */
    private Activity newCustomer(Activity list) {
        click(list, R.id.btn_new_customer);
        clickInDialog("确定");
        return app.waitFor(NewCustomerActivity.class);
    }

    /** Swipes a customer's row open and taps its menu's 删除. */
    private static void delete(Activity list, String name) {
        View v = find(list.getWindow().getDecorView(), name);
        while (!(v instanceof SwipeMenuLayout)) v = (View) v.getParent();
        ((SwipeMenuLayout) v).smoothOpenRightMenu();
        click((View) find(v, "删除").getParent());
    }

    /** Taps a tab of a contract list; answers what its page shows once it holds the text. */
    private static String tab(Activity list, int i, Class<? extends Fragment> type, String text) {
        ((TabLayout) list.findViewById(R.id.id_tablayout)).getTabAt(i).select();
        await(() -> shown(list, type).contains(text), type.getSimpleName() + " showing " + text);
        return shown(list, type);
    }

    /** The view of the list's page of this class (null while it has none). */
    private static View page(Activity list, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    /** What the list's page of this class shows ("" while it has no view). */
    private static String shown(Activity list, Class<? extends Fragment> type) {
        View v = page(list, type);
        return v == null ? "" : String.join(" | ", texts(v));
    }

    private static int count(String s, String part) {
        return s.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Subscribe
    public void on(MessageEvent e) {
        posted.add(e.getType());
    }
}
