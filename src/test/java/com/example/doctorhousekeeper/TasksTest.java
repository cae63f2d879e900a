package com.example.doctorhousekeeper;

import static com.example.doctorhousekeeper.AppRobot.await;
import static com.example.doctorhousekeeper.AppRobot.awaitToast;
import static com.example.doctorhousekeeper.AppRobot.certify;
import static com.example.doctorhousekeeper.AppRobot.click;
import static com.example.doctorhousekeeper.AppRobot.clickInDialog;
import static com.example.doctorhousekeeper.AppRobot.find;
import static com.example.doctorhousekeeper.AppRobot.idle;
import static com.example.doctorhousekeeper.AppRobot.later;
import static com.example.doctorhousekeeper.AppRobot.pickPicture;
import static com.example.doctorhousekeeper.AppRobot.screen;
import static com.example.doctorhousekeeper.AppRobot.tapRow;
import static com.example.doctorhousekeeper.AppRobot.text;
import static com.example.doctorhousekeeper.AppRobot.type;
import static com.example.doctorhousekeeper.AppRobot.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.example.doctorhousekeeper.activity.AccessTaskExecutionDetailsActivity;
import com.example.doctorhousekeeper.activity.AdverseReactionsActivity;
import com.example.doctorhousekeeper.activity.ClockFunctionActivity;
import com.example.doctorhousekeeper.activity.CustomerFeedbackActivity;
import com.example.doctorhousekeeper.activity.DeliveringInformationActivity;
import com.example.doctorhousekeeper.activity.IndividualSigningCertificationActivity;
import com.example.doctorhousekeeper.activity.InformationAcquisitionActivity;
import com.example.doctorhousekeeper.activity.LocationActivity;
import com.example.doctorhousekeeper.activity.MarketFlowProductListActivity;
import com.example.doctorhousekeeper.activity.NewCallPlanActivity;
import com.example.doctorhousekeeper.activity.PlusImageActivity;
import com.example.doctorhousekeeper.activity.PoiSearchActivity;
import com.example.doctorhousekeeper.activity.ProjectClockActivity;
import com.example.doctorhousekeeper.activity.PunchFunctionActivity;
import com.example.doctorhousekeeper.activity.TaskExecutionDetailsActivity;
import com.example.doctorhousekeeper.activity.TaskListActivity;
import com.example.doctorhousekeeper.activity.TertiaryHospitalsAccessActivity;
import com.example.doctorhousekeeper.activity.TestNewCustomerManageActivity;
import com.google.gson.JsonObject;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.ldf.calendar.view.MonthPager;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The task and clock-in jobs (JOBS.md §T), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp") // tall enough that the forms and lists lay out whole
public class TasksTest {
    @Rule
    public final AppRobot app = new AppRobot();

    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) - 1;

    /** A clock-in with customer, times, location fix, feedback, delivered information and photos is saved and listed. */
    @Test
    public void clockInIsSubmittedAndListed() {
        Activity records = records(P1, null);
        ClockFunctionActivity form = newClockIn(records);
        type(form, R.id.edt_product_name, "缬沙坦胶囊");
        pickCustomer(form, "李医生");
        assertEquals("浦东新区社区卫生服务中心", text(form, R.id.edt_hospital_name));
        pickTime(form, R.id.tv_start_time, 9, 0);
        pickTime(form, R.id.tv_finish_time, 10, 30);
        assertEquals("1小时30分钟", text(form, R.id.tv_long_time));
        LocationActivity map = openMap(form);
        map.onLocationChanged(fix());
        assertEquals("上海市浦东新区张杨路100号", text(map, R.id.edt_input_location));
        click(map, R.id.btn_submit_location);
        back(form);
        assertEquals("上海市浦东新区张杨路100号", text(form, R.id.tv_input_location));
        note(form, R.id.tv_customer_feedback, CustomerFeedbackActivity.class, "血压平稳");
        note(form, R.id.tv_details_input, DeliveringInformationActivity.class, "按时服药");
        assertTrue(screen(form), screen(form).contains("按时服药 | 客户反馈 | 血压平稳"));
        addPhoto(form, R.id.gv_location_list);
        addPhoto(form, R.id.gv_scene_list);
        String start = text(form, R.id.tv_start_time);

        click(form, R.id.btn_save);
        awaitToast("打卡提交成功");
        assertSame(records, app.waitFor(ProjectClockActivity.class));
        shows(records, "客户: 李医生 | 审核中 | 打卡类型: 拜访打卡 | " + start);
        JsonObject saved = app.backend.record("tasks", "taskPlanStartTime", start);
        assertEquals("31.2304 121.4737 上海市浦东新区张杨路100号 血压平稳 按时服药 8001", saved.get("taskPlanLocationLat").getAsString() + " "
                + saved.get("taskPlanLocationLon").getAsString() + " " + saved.get("taskPlanLocationName").getAsString() + " "
                + saved.get("taskCustomerFeedback").getAsString() + " " + saved.get("taskTransmitmesssage").getAsString() + " "
                + saved.get("taskCustomerId").getAsString());
        assertTrue(saved.get("taskPlanWorksiteImageUrl").getAsString().contains("/files/"));
    }

    /** An approved clock-in opens read-only; a rejected one opens for correction, and the correction goes back to review. */
    @Test
    public void clockInIsViewedAndCorrected() {
        Activity records = records(P1, null);
        tapRow(records, "2024-05-06 09:00", R.id.rl_item_task);
        ClockFunctionActivity view = app.waitFor(ClockFunctionActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.btn_save).getVisibility());
        assertTrue(screen(view), screen(view).contains("拜访客户 | 李医生 | 客户机构名称 | 浦东新区社区卫生服务中心 | 开始时间 | 2024-05-06 09:00 | "
                + "完成时间 | 2024-05-06 10:30 | 时长 | 1小时30分钟 | 定位 | 上海市浦东新区张杨路100号"));
        click(view, R.id.rl_back);

        tapRow(app.waitFor(ProjectClockActivity.class), "失败原因:现场照片不清晰，请重新上传", R.id.rl_item_task);
        ClockFunctionActivity form = app.waitFor(ClockFunctionActivity.class);
        assertEquals("失败原因:现场照片不清晰，请重新上传", text(form, R.id.tv_fail_reason));
        GridView scene = form.findViewById(R.id.gv_scene_list);
        click(scene.getChildAt(0).findViewById(R.id.iv_delete));
        type(form, R.id.edt_product_name, "缬沙坦胶囊");
        addPhoto(form, R.id.gv_scene_list);
        addPhoto(form, R.id.gv_scene_list);
        deleteFirstOfTwoPhotos(form, R.id.gv_scene_list);
        note(form, R.id.tv_customer_feedback, CustomerFeedbackActivity.class, "患者血压控制良好，已复诊");
        click(form, R.id.btn_save);
        awaitToast("打卡修改成功");
        app.waitFor(ProjectClockActivity.class);
        await(() -> !screen(records).contains("现场照片不清晰"), "the corrected record back in review");
        JsonObject saved = app.backend.record("tasks", "id", "7002");
        assertEquals("2 患者血压控制良好，已复诊", saved.get("relationType").getAsString() + " " + saved.get("taskCustomerFeedback").getAsString());
        assertTrue(saved.get("taskPlanWorksiteImageUrl").getAsString().matches("[^,]*/files/\\w+\\.jpg"));
    }

    /**
     * The map screen gets its AMap key from the stand-in, refuses an empty place, fills the place from a fix, and
     * a search tip picked from the list becomes the visit location.
     */
    @Test
    public void visitLocationIsPickedOnTheMap() {
        ClockFunctionActivity form = newClockIn(records(P1, null));
        LocationActivity map = openMap(form);
        assertEquals("00000000000000000000000000000000", RxSPTool.getString(map, "gaoDeApiKey"));
        click(map, R.id.btn_submit_location);
        awaitToast("定位信息为空");
        assertSame(map, app.follow());
        map.onLocationChanged(fix());
        assertEquals("上海市浦东新区张杨路100号", text(map, R.id.edt_input_location));

        type(map, R.id.edt_input_location, "张杨路");
        later(800);
        Tip tip = new Tip();
        tip.setName("第一八佰伴");
        tip.setDistrict("上海市浦东新区");
        tip.setAddress("张杨路501号");
        tip.setPostion(new LatLonPoint(31.2290, 121.5150));
        map.onGetInputtips(new ArrayList<>(Arrays.asList(tip)), AMapException.CODE_AMAP_SUCCESS);
        String row = "第一八佰伴【上海市浦东新区张杨路501号】";
        await(() -> find(map.getWindow().getDecorView(), row) != null, "the tip listed");
        touch(find(map.getWindow().getDecorView(), row));
        assertSame(form, app.waitFor(ClockFunctionActivity.class));
        assertEquals("第一八佰伴【上海市浦东新区张杨路501号】", text(form, R.id.tv_input_location));
        assertEquals("1 31.229", RxSPTool.getString(form, "localOrList") + " " + RxSPTool.getString(form, "listLatitude"));
    }

    /**
     * A market-access task for an institution another housekeeper already recorded asks for supplementary notes and
     * is saved with them; it opens read-only, and once rejected it is corrected and submitted again.
     */
    @Test
    public void marketAccessIsSubmittedWithNotesViewedAndCorrected() {
        Activity records = records(P2, "2002");
        click(records, R.id.iv_add_schedule);
        Activity form = app.waitFor(AccessTaskExecutionDetailsActivity.class);
        shows(form, "阿托伐他汀钙片");
        type(form, R.id.edt_hospital_name, "上海市第一人民医院");
        click(form, R.id.rl_hospital_region);
        wheels(1, 0, 2);
        assertEquals("上海市/上海市/浦东新区", text(form, R.id.tv_hospital_region));
        click(form, R.id.rl_first_admission_time);
        wheels(YEAR, null, null, 10, 0);
        String admitted = text(form, R.id.tv_first_admission_time);
        addPhoto(form, R.id.gv_list);
        addPhoto(form, R.id.gv_list);
        deleteFirstOfTwoPhotos(form, R.id.gv_list);
        addPhoto(form, R.id.gv_hospital_list);
        click(form, R.id.btn_submit);
        await(() -> form.findViewById(R.id.rl_dialog_layout).isShown(), "the supplementary notes");
        addPhoto(form, R.id.gv_Supplementary_notes_list);
        click(form, R.id.rl_define);
        awaitToast("补充说明已提交");
        assertSame(records, app.waitFor(ProjectClockActivity.class));
        shows(records, "机构名称: 上海市第一人民医院 | 审核中");
        JsonObject saved = app.backend.record("tasks", "admissionTime", admitted);
        assertTrue(saved.get("supplementaryNotesUrl").getAsString().contains("/files/"));
        assertTrue(saved.get("purchaseFlowUrl").getAsString().matches("[^,]*/files/\\w+\\.jpg"));
        assertEquals("submitted, not kept as a draft", "1", saved.get("submitType").getAsString());

        Activity fix = viewThenReject(records, "机构名称: 上海市第一人民医院", AccessTaskExecutionDetailsActivity.class,
                "上海市/上海市/浦东新区", R.id.ll_bottom_layout, saved, "进院批准文件不清晰");
        type(fix, R.id.edt_hospital_name, "浦东新区人民医院");
        click(fix, R.id.btn_submit);
        awaitToast("提交成功");
        shows(app.waitFor(ProjectClockActivity.class), "机构名称: 浦东新区人民医院 | 审核中");
        assertEquals("2 浦东新区人民医院", saved.get("relationType").getAsString() + " " + saved.get("hospitalName").getAsString());
    }

    /** Purchase-flow information for a product is submitted, opens read-only, and once rejected is corrected. */
    @Test
    public void purchaseFlowInformationIsSubmittedViewedAndCorrected() {
        app.backend.review("6003", "1", ""); // the project contract the housekeeper signed is approved
        Activity records = records(P3, null);
        click(records, R.id.iv_add_schedule);
        Activity form = app.waitFor(InformationAcquisitionActivity.class);
        click(form, R.id.tv_collection_time);
        wheels(YEAR, null, null, 16, 0);
        String collected = text(form, R.id.tv_collection_time);
        type(form, R.id.edt_hospital_name, "浦东新区社区卫生服务中心");
        type(form, R.id.edt_input_content, "本月进货200盒");
        click(form, R.id.rl_select_month);
        wheels(YEAR);
        addPhoto(form, R.id.gv_list);
        addPhoto(form, R.id.gv_list);
        deleteFirstOfTwoPhotos(form, R.id.gv_list);
        click(form, R.id.btn_submit);
        awaitToast("提交成功");
        assertSame(records, app.waitFor(ProjectClockActivity.class));
        shows(records, "机构名称: 浦东新区社区卫生服务中心 | 审核中");
        JsonObject saved = app.backend.record("tasks", "collectionTime", collected);
        assertEquals("4001 1 本月进货200盒", saved.get("productId").getAsString() + " " + saved.get("submitType").getAsString()
                + " " + saved.get("supplementaryNotes").getAsString());
        assertTrue(saved.get("purchaseFlowUrl").getAsString().matches("[^,]*/files/\\w+\\.jpg"));

        Activity fix = viewThenReject(records, "机构名称: 浦东新区社区卫生服务中心", InformationAcquisitionActivity.class,
                "本月进货200盒", R.id.rl_btn_layout, saved, "流向证明不完整");
        type(fix, R.id.edt_input_content, "本月进货200盒，附全部流向单");
        click(fix, R.id.btn_submit);
        awaitToast("修改成功");
        shows(app.waitFor(ProjectClockActivity.class), "机构名称: 浦东新区社区卫生服务中心 | 审核中");
        assertEquals("本月进货200盒，附全部流向单", saved.get("supplementaryNotes").getAsString());
    }

    /** An adverse-reaction report is submitted as one JSON field, opens read-only, and once rejected is corrected. */
    @Test
    public void adverseReactionReportIsSubmittedViewedAndCorrected() {
        Activity main = app.signedIn(R.id.tab_two);
        tapRow(main, P4, R.id.rl_item_layout);
        clickInDialog("去认证"); // the project is for the self-employed: the housekeeper certifies first
        certify(app.waitFor(IndividualSigningCertificationActivity.class));
        Activity records = records(main, P4, "2004");
        click(records, R.id.iv_add_schedule);
        Activity form = app.waitFor(AdverseReactionsActivity.class);
        type(form, R.id.edt_hospital_name, "上海市第一人民医院");
        click(form, R.id.btn_submit);
        awaitToast("患者姓名为空");
        String[][] fields = {{"" + R.id.edt_patient_name, "赵大爷"}, {"" + R.id.edt_input_content, "服药后出现皮疹"},
                {"" + R.id.edt_drug_name, "缬沙坦胶囊"}, {"" + R.id.edt_manufacturer, "华东制药"}, {"" + R.id.edt_batch_number, "B2401"},
                {"" + R.id.edt_usage_and_dosage, "80mg 每日一次"}, {"" + R.id.edt_reasons_medication, "高血压"},
                {"" + R.id.edt_drug_name_two, "阿司匹林"}, {"" + R.id.edt_manufacturer_two, "拜耳"}, {"" + R.id.edt_batch_number_two, "A88"},
                {"" + R.id.edt_usage_and_dosage_two, "100mg 每日一次"}, {"" + R.id.edt_reasons_medication_two, "预防血栓"},
                {"" + R.id.edt_filled_by, "王芳"}, {"" + R.id.edt_information_sources, "患者家属"}};
        for (String[] f : fields) type(form, Integer.parseInt(f[0]), f[1]);
        click(form, R.id.tv_select_sex);
        wheels(0);
        click(form, R.id.tv_age_date);
        wheels(1958 - (YEAR + 1 - 120));
        for (int picker : new int[]{R.id.tv_medication_time_select, R.id.tv_medication_time_two_select, R.id.tv_select_filling_time,
                R.id.tv_disappear_lessen_select, R.id.tv_suspicious_drugs_event_select}) {
            click(form, picker);
            wheels();
        }
        click(form, R.id.btn_submit);
        awaitToast("提交成功");
        assertSame(records, app.waitFor(ProjectClockActivity.class));
        JsonObject saved = app.backend.record("tasks", "patientName", "赵大爷");
        assertEquals("男 1 1 服药后出现皮疹", saved.get("patientSex").getAsString() + " " + saved.get("isItAlleviated").getAsString()
                + " " + saved.get("submitType").getAsString() + " " + saved.get("adverseReactionsDescribe").getAsString());
        assertTrue(saved.get("patientBirth").getAsString().startsWith("1958-"));

        Activity fix = viewThenReject(reopen(records), "机构名称: 上海市第一人民医院", AdverseReactionsActivity.class,
                "赵大爷", R.id.rl_btn_layout, saved, "请补充用药起止时间");
        assertTrue("是否减轻 can be chosen again", fix.findViewById(R.id.tv_disappear_lessen_select).isEnabled());
        type(fix, R.id.edt_input_content, "服药后第二天出现皮疹，停药后消退");
        click(fix, R.id.btn_submit);
        awaitToast("修改成功");
        assertEquals("2 服药后第二天出现皮疹，停药后消退", saved.get("relationType").getAsString() + " "
                + saved.get("adverseReactionsDescribe").getAsString());
    }

    /** The home page's clock-in records open the task calendar; a picked day lists its tasks and one opens. */
    @Test
    public void dailyTaskCalendarListsAndOpensADaysTasks() {
        TaskListActivity calendar = calendar();
        assertEquals("打卡记录", text(calendar, R.id.tv_title));
        await(() -> calendar.findViewById(R.id.ll_two).isShown(), "today's empty list");
        assertEquals("还没有打卡信息,快去添加吧", text(calendar, R.id.tv_no_data_message));
        pickDay(calendar, 2024, 5, 8);
        shows(calendar, "客户: 李医生 | 打卡类型: 12 | 2024-05-08");
        tapRow(calendar, "客户: 李医生", R.id.ll_layout);
        ClockFunctionActivity view = app.waitFor(ClockFunctionActivity.class);
        assertEquals(View.GONE, view.findViewById(R.id.btn_save).getVisibility());
        assertTrue(screen(view), screen(view).contains("开始时间 | 2024-05-08 09:00"));
        click(view, R.id.rl_back);
        click(app.waitFor(TaskListActivity.class), R.id.iv_add_schedule); // add, and back: the calendar shows today again,
        click(app.waitFor(NewCallPlanActivity.class), R.id.rl_back);      // and so does the list
        assertSame(calendar, app.waitFor(TaskListActivity.class));
        assertEquals((YEAR + 1) + "年", text(calendar, R.id.show_year_view));
        await(() -> calendar.findViewById(R.id.ll_two).isShown(), "today's empty list");
    }

    /** From the calendar's add, a visit plan for a picked project and institution is saved with its photos. */
    @Test
    @Config(shadows = FileImageDecoder.class) // the form shows each photo from its file
    public void visitPlanIsCreated() {
        TaskListActivity calendar = calendar();
        await(() -> calendar.findViewById(R.id.ll_two).isShown(), "today's empty list");
        click(calendar, R.id.iv_add_schedule);
        NewCallPlanActivity plan = app.waitFor(NewCallPlanActivity.class);
        assertTrue(plan.findViewById(R.id.rl_project).isShown());
        click(plan, R.id.rl_project);
        wheels(0);
        assertEquals(P1, text(plan, R.id.tv_project));
        await(() -> ReflectionHelpers.getField(plan, "departNameList") != null, "the institutions loaded");
        click(plan, R.id.rl_actuator);
        wheels(0);
        assertEquals("上海健康服务有限公司", text(plan, R.id.tv_actuator_name));
        type(plan, R.id.edt_product_name, "缬沙坦胶囊");
        pickCustomer(plan, "李医生");
        pickTime(plan, R.id.tv_start_time, 14, 0);
        pickTime(plan, R.id.tv_finish_time, 15, 0);
        assertEquals("1小时0分钟", text(plan, R.id.tv_long_time));
        click(plan, R.id.tv_input_location);
        LocationActivity map = (LocationActivity) app.follow();
        map.onLocationChanged(fix());
        click(map, R.id.btn_submit_location);
        back(plan);
        note(plan, R.id.tv_customer_feedback, CustomerFeedbackActivity.class, "同意下周复诊");
        note(plan, R.id.tv_details_input, DeliveringInformationActivity.class, "新品上市");
        takePhoto(plan, R.id.iv_loc_pic_one);
        takePhoto(plan, R.id.iv_scene_pic_one);
        String start = text(plan, R.id.tv_start_time);
        assertTrue(screen(plan), screen(plan).contains("拜访客户 | 李医生 | 机构名称 | 浦东新区社区卫生服务中心 | 开始时间 | " + start));

        click(plan, R.id.btn_save);
        awaitToast("打卡提交成功");
        assertSame(calendar, app.waitFor(TaskListActivity.class));
        JsonObject saved = app.backend.record("tasks", "taskPlanStartTime", start);
        assertEquals("2001 5001 同意下周复诊 新品上市 31.2304", saved.get("projectId").getAsString() + " " + saved.get("deptId").getAsString()
                + " " + saved.get("taskCustomerFeedback").getAsString() + " " + saved.get("taskTransmitmesssage").getAsString()
                + " " + saved.get("taskPlanLocationLat").getAsString());
        assertTrue(saved.get("taskPlanLocationImageUrl").getAsString().contains("/files/"));
        assertEquals("2001 " + start, RxSPTool.getString(plan, "projectId") + " " + RxSPTool.getString(plan, "startTime"));

        String[] day = start.substring(0, 10).split("-");
        pickDay(calendar, Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]));
        shows(calendar, "客户: 李医生 | 已提交 | 产品: 缬沙坦胶囊 | " + start.substring(0, 10));
        tapRow(calendar, "产品: 缬沙坦胶囊", R.id.ll_layout);
        Activity task = app.waitFor(TaskExecutionDetailsActivity.class);
        shows(task, "走访社区卫生服务中心，随访慢病患者并拍照打卡。");
        assertEquals("同意下周复诊", text(task, R.id.tv_feedback));
        assertEquals(View.GONE, task.findViewById(R.id.btn_submit).getVisibility());
    }

    /**
     * The older screens, unstarted, do the jobs of the screens their callers now reach: the older clock-in screen
     * shows a record handed to it as the record list hands one to ClockFunctionActivity; the market-access list of a
     * project leads to a new market-access task; the POI search looks around the location fix it is given.
     */
    @Test
    public void olderTaskScreensDoTheSameJobs() {
        Activity records = records(P1, null);
        tapRow(records, "2024-05-06 09:00", R.id.rl_item_task);
        Intent shown = app.waitFor(ClockFunctionActivity.class).getIntent();
        Activity punch = app.open(new Intent(shown).setClass(RuntimeEnvironment.getApplication(), PunchFunctionActivity.class));
        shows(punch, "李医生");
        shows(punch, "2024-05-06 09:00");
        assertEquals("上海市浦东新区张杨路100号", text(punch, R.id.tv_input_location));
        assertEquals(View.GONE, punch.findViewById(R.id.btn_save).getVisibility());

        Activity access = app.open(new Intent(RuntimeEnvironment.getApplication(), TertiaryHospitalsAccessActivity.class)
                .putExtra("projectId", "2002").putExtra("projectTitle", P2));
        await(() -> access.findViewById(R.id.rl_tips).isShown(), "the empty list of the project's tasks");
        click(access, R.id.iv_add);
        shows(app.waitFor(AccessTaskExecutionDetailsActivity.class), "阿托伐他汀钙片");

        PoiSearchActivity poi = (PoiSearchActivity) app.open(new Intent(RuntimeEnvironment.getApplication(), PoiSearchActivity.class));
        AMapLocationListener gps = ReflectionHelpers.getField(poi, "mLocationListener");
        gps.onLocationChanged(fix());
        PoiSearchV2 search = ReflectionHelpers.getField(poi, "poiSearch");
        assertEquals("上海市浦东新区张杨路100号 31.2304 1000", search.getQuery().getQueryString() + " "
                + search.getBound().getCenter().getLatitude() + " " + search.getBound().getRange());
    }

    /**
     * Rules of the clock-in times, as the clock-in form checks them against the server's "now" and the project's period
     * (DateUtil.getTimeCompareSize): a refused time is cleared with the code's own message.
     */
    @Test
    public void clockInTimesAreChecked() {
        ClockFunctionActivity form = newClockIn(records(P1, null));
        pickTime(form, R.id.tv_start_time, YEAR + 2, 9, 0);
        awaitToast("开始时间大于系统当前时间,请重新选择");
        assertEquals("", text(form, R.id.tv_start_time));
        pickTime(form, R.id.tv_start_time, 2023, 9, 0);
        awaitToast("开始时间小于项目周期开始时间,请重新选择");
        assertEquals("", text(form, R.id.tv_start_time));
        pickTime(form, R.id.tv_start_time, YEAR, 9, 0);
        pickTime(form, R.id.tv_finish_time, YEAR, 8, 30);
        awaitToast("结束时间小于开始时间,请重新选择");
        pickTime(form, R.id.tv_finish_time, YEAR, 9, 0);
        awaitToast("开始时间与结束时间相同,请重新选择");
        assertEquals("", text(form, R.id.tv_finish_time) + text(form, R.id.tv_long_time));
        pickTime(form, R.id.tv_finish_time, YEAR, 11, 15);
        assertEquals("2小时15分钟", text(form, R.id.tv_long_time));
    }

    /**
     * Rules: saving names the first missing part (and sends nothing); an institution named "医院" is not kept; a
     * second tap on save within a second is refused.
     */
    @Test
    public void clockInSaveNamesWhatIsMissing() throws Exception {
        ClockFunctionActivity form = newClockIn(records(P1, null));
        save(form, "请输入产品名称");
        type(form, R.id.edt_product_name, "缬沙坦胶囊");
        save(form, "请输入客户反馈信息");
        note(form, R.id.tv_customer_feedback, CustomerFeedbackActivity.class, "血压平稳");
        save(form, "客户名称为空");
        pickCustomer(form, "张主任");
        assertEquals("", text(form, R.id.edt_hospital_name));
        save(form, "开始时间为空");
        click(form, R.id.btn_save);
        awaitToast("重复点击");
        assertEquals(null, app.backend.record("tasks", "productName", "缬沙坦胶囊"));
    }

    /** Rules: the collection time must lie before the server's "now"; saving names the first missing part. */
    @Test
    public void purchaseFlowInformationChecksItsInput() {
        app.backend.review("6003", "1", "");
        Activity records = records(P3, null);
        click(records, R.id.iv_add_schedule);
        Activity form = app.waitFor(InformationAcquisitionActivity.class);
        click(form, R.id.btn_submit);
        awaitToast("采集时间为空");
        click(form, R.id.tv_collection_time);
        wheels(YEAR + 2);
        awaitToast("采集时间大于系统当前时间,请重新选择");
        assertEquals("", text(form, R.id.tv_collection_time));
        click(form, R.id.tv_collection_time);
        wheels(YEAR);
        click(form, R.id.btn_submit);
        awaitToast("机构名称为空");
        type(form, R.id.edt_hospital_name, "浦东新区社区卫生服务中心");
        type(form, R.id.edt_input_content, "本月进货200盒");
        click(form, R.id.btn_submit);
        awaitToast("流向证明图片为空");
        assertSame(form, app.follow());
        assertEquals(null, app.backend.record("tasks", "kind", "info"));
    }

    /** Rules: the visit plan's end must come after its start; saving names the first missing part. */
    @Test
    public void visitPlanChecksItsInput() {
        TaskListActivity calendar = calendar();
        await(() -> calendar.findViewById(R.id.ll_two).isShown(), "today's empty list");
        click(calendar, R.id.iv_add_schedule);
        NewCallPlanActivity plan = app.waitFor(NewCallPlanActivity.class);
        click(plan, R.id.btn_save);
        awaitToast("请输入客户反馈信息");
        pickTime(plan, R.id.tv_start_time, YEAR, 14, 0);
        pickTime(plan, R.id.tv_finish_time, YEAR, 13, 0);
        awaitToast("结束时间小于开始时间,请重新选择");
        assertEquals("", text(plan, R.id.tv_long_time));
        pickTime(plan, R.id.tv_finish_time, YEAR, 14, 0);
        awaitToast("开始时间与结束时间相同,请重新选择");
        note(plan, R.id.tv_customer_feedback, CustomerFeedbackActivity.class, "同意下周复诊");
        click(plan, R.id.btn_save);
        awaitToast("请输入产品名称信息");
        type(plan, R.id.edt_product_name, "缬沙坦胶囊");
        click(plan, R.id.btn_save);
        awaitToast("项目Id为空");
    }

    // ---- helpers: a person's steps ----

    private static final String P1 = "社区慢病随访拜访", P2 = "三甲医院准入推广", P3 = "降压药流向采集", P4 = "药品不良反应收集";

    /** The home page's "打卡记录": the task calendar. */
    private TaskListActivity calendar() {
        click(app.signedIn(0), R.id.tv_home_task_list);
        return app.waitFor(TaskListActivity.class);
    }

    /** Turns the calendar back to the month and taps the day. */
    private static void pickDay(TaskListActivity calendar, int year, int month, int day) {
        for (int i = 0; i < 60 && !(text(calendar, R.id.show_year_view).equals(year + "年") && text(calendar, R.id.show_month_view).equals("" + month)); i++) {
            click(calendar, R.id.rl_last_month);
        }
        MonthPager pager = calendar.findViewById(R.id.calendar_view);
        ViewGroup page = pager.findViewWithTag(pager.getCurrentItem());
        for (int i = 0; i < page.getChildCount(); i++) {
            CalendarDate d = ((DayView) page.getChildAt(i)).getDay().getDate();
            if (d.getYear() == year && d.getMonth() == month && d.getDay() == day) {
                click(page.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The records screen's add: a new clock-in form, its clock type loaded. */
    private ClockFunctionActivity newClockIn(Activity records) {
        click(records, R.id.iv_add_schedule);
        ClockFunctionActivity form = app.waitFor(ClockFunctionActivity.class);
        await(() -> text(form, R.id.tv_punch_type).equals("拜访打卡"), "clock type");
        return form;
    }

    /** The customer-picking step: the customer picker, a row, confirm. */
    private void pickCustomer(Activity form, String name) {
        click(form, R.id.tv_visit_customers);
        Activity customers = app.waitFor(TestNewCustomerManageActivity.class);
        tapRow(customers, name, R.id.ll_layout);
        click(customers, R.id.btn_confirm_selection);
        back(form);
        assertEquals(name, text(form, R.id.tv_visit_customers));
    }

    /** Location field, the note on the location permission, the system's permission request (granted): the map. */
    private LocationActivity openMap(Activity form) {
        click(form, R.id.tv_input_location);
        clickInDialog("确定");
        return (LocationActivity) app.follow();
    }

    /** A text screen (feedback, delivered information): typed and saved; the form shows it. */
    private void note(Activity form, int field, Class<? extends Activity> screen, String words) {
        click(form, field);
        Activity s = app.waitFor(screen);
        type(s, R.id.edt_input_content, words);
        click(s, R.id.btn_save);
        back(form);
        assertEquals(words, text(form, field));
    }

    /** The screen on top again once the one over it closed, resumed as the system does. */
    private void back(Activity form) {
        assertSame(form, app.waitFor(form.getClass()));
    }

    /**
     * Launch with the stored session, the project tab, the project's details, its execution records. With an id, the
     * housekeeper first undertakes the project there, and the back office approves its contract once signed.
     */
    private Activity records(String project, String undertake) {
        return records(app.signedIn(0), project, undertake);
    }

    private Activity records(Activity main, String project, String undertake) {
        Activity details = app.projectDetails(main, project);
        if (undertake != null) {
            click(details, R.id.rl_one);
            clickInDialog("确定");
            awaitToast("承接成功");
            app.backend.review(app.backend.record("contracts", "ref", undertake).get("contractId").getAsString(), "1", "");
            click(details, R.id.rl_back);
            details = app.projectDetails(main, project);
        }
        click(details, R.id.rl_task_information);
        if (P3.equals(project)) product(app.waitFor(MarketFlowProductListActivity.class));
        Activity records = app.waitFor(ProjectClockActivity.class);
        shows(records, "审核失败");
        return records;
    }

    /** The product whose purchase flow is collected, picked from the project's products. */
    private static void product(Activity products) {
        shows(products, "名称:缬沙坦胶囊");
        tapRow(products, "名称:缬沙坦胶囊", R.id.rl_product_info);
    }

    /** Back from the records to the screen before, and into them again (a fresh list). */
    private Activity reopen(Activity records) {
        click(records, R.id.rl_back);
        Activity before = app.follow();
        if (before instanceof MarketFlowProductListActivity) product(before);
        else click(before, R.id.rl_task_information);
        Activity again = app.waitFor(ProjectClockActivity.class);
        shows(again, "审核失败");
        return again;
    }

    /**
     * The record's row opens it read-only: it shows this text but not these buttons. Then the back office rejects it for
     * this reason, and in the reopened records the row opens it for correction, saying why.
     */
    private Activity viewThenReject(Activity records, String row, Class<? extends Activity> screen, String shown, int buttons,
                                    JsonObject saved, String reason) {
        tapRow(records, row, R.id.rl_item_task);
        Activity view = app.waitFor(screen);
        shows(view, shown);
        assertEquals(View.GONE, view.findViewById(buttons).getVisibility());
        click(view, R.id.rl_back);
        app.backend.review(saved.get("id").getAsString(), "3", reason);
        tapRow(reopen(records), row, R.id.rl_item_task);
        Activity fix = app.waitFor(screen);
        shows(fix, "审核失败原因:" + reason);
        return fix;
    }

    /** Waits until the screen shows this run of texts (replies arrive asynchronously). */
    private static void shows(Activity a, String texts) {
        try {
            await(() -> screen(a).contains(texts), texts);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + ", which shows: " + screen(a));
        }
    }

    /** A finger tap (down, up) on a view, for lists that read touches. */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** Opens a date-time field's picker, turns the wheels to last year (today's date) at hour:minute and confirms. */
    private static void pickTime(Activity a, int id, int hour, int minute) {
        pickTime(a, id, YEAR, hour, minute);
    }

    private static void pickTime(Activity a, int id, int year, int hour, int minute) {
        click(a, id);
        wheels(year, null, null, hour, minute);
    }

    /** Taps save (a second after the last tap, as the form refuses quicker ones) and waits for the form's message. */
    private static void save(Activity form, String message) throws InterruptedException {
        Thread.sleep(1000);
        click(form, R.id.btn_save);
        awaitToast(message);
    }

    /** A location fix as AMap's location client would hand it to the screen's listener. */
    private static AMapLocation fix() {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(31.2304);
        l.setLongitude(121.4737);
        l.setCity("上海市");
        l.setDistrict("浦东新区");
        l.setPoiName("张杨路100号");
        l.setErrorCode(0);
        return l;
    }

    /** Taps a photo grid's add cell (and agrees to the camera note, if shown) and picks a picture; it is uploaded and listed. */
    private void addPhoto(Activity form, int gridId) {
        GridView grid = form.findViewById(gridId);
        int last = grid.getChildCount() - 1, before = grid.getAdapter().getCount();
        pickPicture(form, () -> {
            grid.performItemClick(grid.getChildAt(last), last, last);
            idle();
            if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) clickInDialog("确定");
        });
        await(() -> grid.getAdapter().getCount() > before, "photo uploaded");
    }

    /** The grid's first of two photos opens in the preview and is deleted there; back on the form, one photo is left. */
    private void deleteFirstOfTwoPhotos(Activity form, int gridId) {
        GridView grid = form.findViewById(gridId);
        AppRobot.later(20);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity preview = app.waitFor(PlusImageActivity.class);
        assertEquals("1/2", text(preview, R.id.title));
        click(preview, R.id.title_right_img);
        assertEquals("1/1", text(preview, R.id.title));
        click(preview, R.id.rl_left);
        assertSame(form, app.follow());
        assertEquals("one photo and the add tile", 2, grid.getAdapter().getCount());
    }

    /** The camera button of the photo popup (the image views of the visit-plan form); the shot is shown. */
    private void takePhoto(Activity form, int imageId) {
        pickPicture(form, () -> {
            click(form, imageId);
            click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照"));
        });
        assertTrue(((ImageView) form.findViewById(imageId)).getDrawable() != null);
    }
}
