package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.await;
import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.clickInDialog;
import static com.example.doctorhousekeeper.AppRobot.dialog;
import static com.example.doctorhousekeeper.AppRobot.find;
import static com.example.doctorhousekeeper.AppRobot.pullUp;
import static com.example.doctorhousekeeper.AppRobot.screen;
import static com.example.doctorhousekeeper.AppRobot.settle;
import static com.example.doctorhousekeeper.AppRobot.stroke;
import static com.example.doctorhousekeeper.AppRobot.tapRow;
import static com.example.doctorhousekeeper.AppRobot.text;
import static com.example.doctorhousekeeper.AppRobot.texts;
import static com.example.doctorhousekeeper.AppRobot.webView;
import static com.example.doctorhousekeeper.AppRobot.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.doctorhousekeeper.activity.ClockFunctionActivity;
import com.example.doctorhousekeeper.activity.ContractListActivity;
import com.example.doctorhousekeeper.activity.IndividualSigningCertificationActivity;
import com.example.doctorhousekeeper.activity.MarketFlowProductListActivity;
import com.example.doctorhousekeeper.activity.MyProjectActivity;
import com.example.doctorhousekeeper.activity.MyProjectListActivity;
import com.example.doctorhousekeeper.activity.ProjectClockActivity;
import com.example.doctorhousekeeper.activity.WebViewActivity;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The project jobs (JOBS.md §J), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp") // tall enough that a list lays out all its rows
public class ProjectsTest {
    @Rule
    public final AppRobot app = new AppRobot();

    // the seeded projects 2001..2006 (2001, 2003, 2006 undertaken; 2005, 2006 ended)
    static final String P1 = "社区慢病随访拜访", P2 = "三甲医院准入推广", P3 = "降压药流向采集", P4 = "药品不良反应收集",
            P5 = "患者满意度问卷", P6 = "慢病用药问卷调研";
    static final String QUESTIONNAIRE = "https://app.example/h5/questionnaire?projectId=2006&userId=10001&taskId=";

    /** The project tab lists every project; its status tabs and the type picker filter the list. */
    @Test
    public void browseAndFilterAllProjects() {
        Activity main = projectsTab();
        tab(main, 2);
        awaitRows(main, R.id.view_pager, P5, P6);
        tab(main, 1);
        awaitRows(main, R.id.view_pager, P1, P2, P3, P4);
        click(main, R.id.rl_project_type);
        wheels("医院准入");
        assertEquals("医院准入", text(main, R.id.tv_project_type));
        awaitRows(main, R.id.view_pager, P2);
    }

    /**
     * Rules: with more projects than a page holds (10), pulling up at the end of the list loads the next page;
     * a type picked then lists only that type's projects, each once.
     */
    @Test
    public void pullUpLoadsNextPageThenTypeFilters() {
        List<String> accessProjects = new ArrayList<>(Arrays.asList(P2));
        for (int i = 1; i <= 5; i++) { // P1..P6 and five more access projects: 11, two pages
            JsonObject p = app.backend.record("projects", "id", "2002").deepCopy();
            p.addProperty("id", "210" + i);
            p.addProperty("projectName", P2 + i);
            app.backend.add("projects", p);
            accessProjects.add(P2 + i);
        }
        Activity main = app.signedIn(R.id.tab_two);
        await(() -> rows(page(main, R.id.view_pager)).contains(P1), "the first page");
        View projects = page(main, R.id.view_pager);
        pullUp(projects.findViewById(R.id.rv_project_list), projects.findViewById(R.id.tl_refresh));
        await(() -> rows(projects).contains(P2 + 5), "the second page's project");
        tab(main, 1); // another status and back: the list starts again from its first page, so nothing shows twice
        tab(main, 0);
        RecyclerView list = projects.findViewById(R.id.rv_project_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitRows(main, R.id.view_pager, P4, P5, P6, P2 + 1, P2 + 2, P2 + 3, P2 + 4);
        click(main, R.id.rl_project_type);
        wheels("医院准入");
        awaitRows(main, R.id.view_pager, accessProjects.toArray(new String[0]));
    }

    /** Rules: a start date keeps only the projects still running from that day on. */
    @Test
    public void startDateFiltersProjects() {
        Activity main = projectsTab();
        click(main, R.id.tv_start_time);
        wheels(2025, 1, 1);
        assertEquals("2025-01-01", text(main, R.id.tv_start_time));
        awaitRows(main, R.id.view_pager, P1, P2, P3, P4);
    }

    /** "我的项目" lists the projects the user undertook, ongoing and completed. */
    @Test
    public void browseMyProjects() {
        click(projectsTab(), R.id.tv_my_project);
        Activity mine = app.waitFor(MyProjectListActivity.class);
        awaitRows(mine, R.id.view_pager, P1, P3, P6);
        tab(mine, 1);
        awaitRows(mine, R.id.view_pager, P1, P3);
        tab(mine, 2);
        awaitRows(mine, R.id.view_pager, P6);
    }

    /**
     * The older variant of 我的项目: MyProjectActivity (only methods nothing calls start it) lists the same undertaken
     * projects, ongoing and completed, as the live "my projects" above.
     */
    @Test
    public void olderMyProjectsScreenDoesTheSameJob() {
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "user_id", "10001");
        Activity mine = app.open(new Intent(RuntimeEnvironment.getApplication(), MyProjectActivity.class).putExtra("projectName", P1));
        List<String> ongoing = Arrays.asList(P1, P3), completed = Arrays.asList(P6);
        await(() -> ongoing.equals(rows(page(mine, R.id.id_viewpager), R.id.tv_describe)), "the ongoing projects");
        ((TabLayout) mine.findViewById(R.id.id_tablayout)).getTabAt(1).select();
        await(() -> completed.equals(rows(page(mine, R.id.id_viewpager), R.id.tv_describe)), "the completed projects");
        Activity turned = app.recreate(mine);
        await(() -> completed.equals(rows(page(turned, R.id.id_viewpager), R.id.tv_describe)), "the completed projects after a rotation");
    }

    /** A project type on the home grid opens the project tab filtered to that type. */
    @Test
    public void pickProjectTypeOnHomeGrid() {
        Activity main = app.signedIn(0);
        tapRow(main, "医院准入", R.id.ll_layout);
        ViewPager tabs = main.findViewById(R.id.viewpager);
        await(() -> tabs.getCurrentItem() == 1, "the project tab");
        await(() -> "医院准入".equals(text(main, R.id.tv_project_type)), "the type picked");
        awaitRows(main, R.id.view_pager, P2);
    }

    /** A project's details show what it is and, not yet undertaken, offer to undertake it. */
    @Test
    public void openProjectDetails() {
        Activity d = details(P2);
        awaitToast("您还未承接该项目");
        String shown = screen(d);
        for (String t : new String[]{"800.00", "医院准入", "上海健康服务有限公司", "自然人", "护士", "我要承接此项目"}) {
            assertTrue(t + " in " + shown, shown.contains(t));
        }
        assertFalse(d.findViewById(R.id.rl_two).isShown());
    }

    /** Rules: a project for individual businesses asks an uncertified user to certify first, and leads there. */
    @Test
    public void projectNeedsCertification() {
        Activity main = projectsTab();
        tapRow(page(main, R.id.view_pager), P4, R.id.rl_item_layout);
        dialog("该项目需先完成个体户认证");
        clickInDialog("去认证");
        app.waitFor(IndividualSigningCertificationActivity.class);
    }

    /** Undertaking a project, once confirmed, moves its details on to the contract step and lists it among my projects. */
    @Test
    public void undertakeProject() {
        Activity d = undertake(P2);
        awaitToast("承接成功");
        await(() -> d.findViewById(R.id.rl_two).isShown(), "the contract step");
        myProjectsAfter(d, P1, P2, P3, P6);
    }

    /** Rules: an ended project is refused with the backend's message and stays off my projects. */
    @Test
    public void endedProjectCannotBeUndertaken() {
        Activity d = undertake(P5);
        awaitToast("项目已结束，不能承接");
        assertTrue(d.findViewById(R.id.rl_one).isShown());
        myProjectsAfter(d, P1, P3, P6);
    }

    /** An undertaken project's work waits for its contract; the user reads it and signs by hand, then the work opens. */
    @Test
    public void signProjectContract() {
        Activity d = details(P3);
        await(() -> d.findViewById(R.id.rl_two).isShown(), "the contract step");
        click(d, R.id.rl_task_information);
        awaitToast("合同未全部签署完成,请先签约项目");
        sign(d);
        awaitToast("您已承接该项目");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(g -> g.isShowing() && find(g.getWindow().getDecorView(), "您确认承接此项目吗？") != null));
        click(d, R.id.rl_undertake_project);
        Activity contracts = app.waitFor(ContractListActivity.class);
        await(() -> text(contracts, R.id.tv_describe).equals("共2份合同，剩余0份合同需要签署"), "the contract count");
        click(contracts, R.id.rl_back);
        click(app.follow(), R.id.rl_task_information);
        app.waitFor(MarketFlowProductListActivity.class);
    }

    /**
     * A (clock-in) project's records page lists its records by day under status tabs, with no questionnaire to share;
     * an approved record opens read-only.
     */
    @Test
    public void viewExecutionRecords() {
        Activity clock = records(P1, false);
        awaitDays(clock, "2024-05-08", "2024-05-06");
        assertFalse(screen(clock), clock.findViewById(R.id.tv_share_questionnaire).isShown());
        tab(clock, 3);
        awaitDays(clock, "2024-05-08");
        assertTrue(texts(page(clock, R.id.id_viewpager)).contains("失败原因:现场照片不清晰，请重新上传"));
        tab(clock, 2);
        awaitDays(clock, "2024-05-06");
        tapRow(page(clock, R.id.id_viewpager), "审核通过", R.id.rl_item_task);
        Activity record = app.waitFor(ClockFunctionActivity.class);
        assertEquals(0, record.getIntent().getIntExtra("code", -1));
        assertEquals("7001", record.getIntent().getStringExtra("taskId"));
    }

    /** Rules: a start date hides the earlier records, in every status tab. */
    @Test
    public void recordStartDateFilter() {
        Activity clock = records(P1, false);
        awaitDays(clock, "2024-05-08", "2024-05-06");
        click(clock, R.id.tv_start_time);
        wheels(2024, 5, 7);
        assertEquals("2024-05-07", text(clock, R.id.tv_start_time));
        settle();
        awaitDays(clock, "2024-05-08");
        tab(clock, 2);
        awaitDays(clock);
        assertTrue(page(clock, R.id.id_viewpager).findViewById(R.id.rl_no_data).isShown());
        tab(clock, 3);
        awaitDays(clock, "2024-05-08");
    }

    /** Rules: an ended project takes no new record (or questionnaire). */
    @Test
    public void endedProjectTakesNoNewRecord() {
        Activity clock = records(P6, true);
        awaitDays(clock, "2024-03-15");
        click(clock, R.id.iv_add_schedule);
        awaitToast("此项目已结束,不能新建!");
        assertSame(clock, app.follow());
    }

    /** A questionnaire project's records page shares its questionnaire link; the share library reports it could not reach WeChat. */
    @Test
    public void shareQuestionnaire() {
        Activity clock = records(P6, true);
        awaitDays(clock, "2024-03-15");
        assertEquals("调研问卷", text(clock, R.id.tv_share_questionnaire));
        click(clock, R.id.tv_share_questionnaire);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        awaitToast("WEIXIN 分享失败啦");
        assertEquals(QUESTIONNAIRE + "&wyzmType=1", RxSPTool.getString(clock, "WEB_URL"));
    }

    /** A questionnaire record opens its questionnaire page. */
    @Test
    public void openQuestionnaireOfRecord() {
        Activity clock = records(P6, true);
        awaitDays(clock, "2024-03-15");
        tapRow(page(clock, R.id.id_viewpager), "名称: 项目问卷", R.id.rl_item_task);
        Activity web = app.waitFor(WebViewActivity.class);
        assertEquals(QUESTIONNAIRE + "7003&wyzmType=0", shadowOf(webView(web)).getLastLoadedUrl());
    }

    // ---- the way there ----

    /** Main tabs → the project tab, showing all projects. */
    private Activity projectsTab() {
        Activity main = app.signedIn(R.id.tab_two);
        awaitRows(main, R.id.view_pager, P1, P2, P3, P4, P5, P6);
        return main;
    }

    /** The stored session's main tabs → the project tab → the project's details. */
    private Activity details(String project) {
        return app.projectDetails(app.signedIn(0), project);
    }

    /** A project's details (not yet undertaken) → 我要承接此项目 → confirmed. */
    private Activity undertake(String project) {
        Activity d = details(project);
        awaitToast("您还未承接该项目");
        click(d, R.id.rl_one);
        dialog("您确认承接此项目吗？");
        clickInDialog("确定");
        return d;
    }

    /** Back from the details to the project tab → 我的项目: it lists these projects. */
    private void myProjectsAfter(Activity details, String... names) {
        click(details, R.id.rl_back);
        click(app.follow(), R.id.tv_my_project);
        awaitRows(app.waitFor(MyProjectListActivity.class), R.id.view_pager, names);
    }

    /** Details → (signing the contract first) → the project's records page. */
    private Activity records(String project, boolean signFirst) {
        Activity d = details(project);
        await(() -> d.findViewById(R.id.rl_two).isShown(), "the contract step");
        if (signFirst) sign(d);
        click(d, R.id.rl_task_information);
        return app.waitFor(ProjectClockActivity.class);
    }

    /** Details → 签署合同 → the contract signed by hand; back on the details page, which re-reads the project. */
    private void sign(Activity details) {
        click(details, R.id.rl_undertake_project);
        Activity board = app.signatureBoard();
        stroke(board);
        click(board, R.id.btn_sign_confirm);
        awaitToast("合同签署成功");
        click(app.waitFor(WebViewDocxActivity.class), R.id.rl_back);
        settle();
        assertSame(details, app.follow());
    }

    /** Waits until the shown records tab lists records of these days. */
    private static void awaitDays(Activity a, String... days) {
        List<String> want = Arrays.asList(days);
        await(() -> want.equals(rows(page(a, R.id.id_viewpager), R.id.tv_project_time)), "days " + want);
    }

    /** Taps a status tab and waits for its page to load. */
    private static void tab(Activity a, int index) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).select();
        settle();
    }

    /** Waits until the shown page of the pager lists these projects. */
    private static void awaitRows(Activity a, int pager, String... names) {
        List<String> want = Arrays.asList(names);
        await(() -> want.equals(rows(page(a, pager))), "rows " + want + " (shown " + (page(a, pager) == null ? null : rows(page(a, pager))) + ")");
    }

    /** The project names a page lists. */
    private static List<String> rows(View page) {
        return rows(page, R.id.tv_clock_type);
    }

    private static List<String> rows(View page, int id) {
        List<String> out = new ArrayList<>();
        if (page != null) collect(page, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(texts(v).get(0));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The view of the page a pager shows now. */
    private static View page(Activity a, int pager) {
        ViewPager vp = a.findViewById(pager);
        Fragment f = fragment(((FragmentActivity) a).getSupportFragmentManager(), "android:switcher:" + pager + ":" + vp.getCurrentItem());
        return f == null ? null : f.getView();
    }

    private static Fragment fragment(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) return f;
            Fragment c = f.isAdded() ? fragment(f.getChildFragmentManager(), tag) : null;
            if (c != null) return c;
        }
        return null;
    }
}
