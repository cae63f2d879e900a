// Stand-in for the app's backend, which can't be had: project records (clock-ins, visit plans, market access,
// information gathering, adverse reactions), their lists, and the customer paths.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import static stubserver.Backend.no;
import static stubserver.Backend.ok;
import static stubserver.Db.arr;
import static stubserver.Db.o;
import static stubserver.Db.s;

final class Records {
    private Records() {
    }

    static void add(Backend b) {
        Db db = b.db;
        String M = "/api/wygj/medicalHousekeeper/";

        // ---- clock-ins and visit plans ("taskPlan...ImageList" file parts in the multipart variants) ----
        Backend.Handler clock = q -> {
            JsonObject p = db.project(q.s("projectId"));
            if (p == null || db.user(q.s("userId")) == null) return no("1", "项目不存在");
            create(db, "clock", clockFields(db, q));
            return ok("提交成功", "打卡提交成功");
        };
        Backend.Handler modifyClock = q -> {
            JsonObject r = record(db, q.s("id"), "clock");
            if (r == null) return no("1", "记录不存在");
            update(r, clockFields(db, q));
            return ok("修改成功", "打卡修改成功");
        };
        b.on(M + "punchTheClock2", clock);
        b.on(M + "punchTheClock", clock);
        b.on(M + "newCallPlan", clock);
        b.on(M + "modifyTheClock2", modifyClock);
        b.on(M + "modifyTheClock", modifyClock);
        b.on(M + "ClockTasksDetails", q -> {
            JsonObject r = record(db, q.s("taskId"), "clock");
            if (r == null) return no("1", "记录不存在");
            JsonObject v = r.deepCopy(), p = db.project(s(r, "projectId"));
            v.addProperty("taskPlanAddress", s(r, "taskPlanLocationName"));
            v.addProperty("taskPlanLocationImage", s(r, "taskPlanLocationImageUrl"));
            v.addProperty("taskPlanWorksiteImage", s(r, "taskPlanWorksiteImageUrl"));
            v.addProperty("taskCustomerId", s(r, "taskCustomerId"));
            v.addProperty("taskSubmitType", submitted(r));
            v.addProperty("projectTypeName", db.typeName(s(r, "projectType")));
            v.addProperty("jointName", s(db.find("joints", "jointId", s(p, "jointId")), "jointName"));
            return ok("成功", v);
        });

        // ---- market access ----
        b.on(M + "verifyMarketAccess", q -> db.all("tasks", "projectId", q.s("projectId")).anyMatch(r -> s(r, "kind").equals("access")
                && s(r, "hospitalName").equals(q.s("hospitalName")) && !s(r, "userId").equals(q.s("userId")))
                ? no("1", "该机构已有准入记录，请补充说明") : no("0", "可以提交"));
        b.on(M + "marketAccessSubmission2", q -> {
            if (db.project(q.s("projectId")) == null || db.user(q.s("userId")) == null) return no("1", "项目不存在");
            JsonObject r = q.json();
            create(db, "access", r);
            return ok(q.s("submitType").equals("0") ? "暂存成功" : "提交成功", s(r, "id"));
        });
        b.on(M + "marketAccessModify2", q -> {
            JsonObject r = record(db, q.s("accessId"), "access");
            if (r == null) return no("1", "记录不存在");
            update(r, q.json());
            return ok(q.s("submitType").equals("0") ? "暂存成功" : "提交成功", s(r, "id"));
        });
        b.on(M + "supplementaryInstructions2", q -> {
            JsonObject r = record(db, q.s("id"), "access");
            if (r == null) return no("1", "记录不存在");
            r.addProperty("supplementaryNotesUrl", q.s("supplementaryNotesUrl"));
            return ok("成功", "补充说明已提交");
        });
        b.on(M + "marketAccessDetails", q -> view(db, q.s("accessId"), "access", "purchaseFlow", "purchaseFlowUrl",
                "admissionApproval", "admissionApprovalUrl", "supplementaryNotes", "supplementaryNotesUrl"));

        // ---- information gathering ----
        b.on(M + "informationGathering2", q -> {
            if (db.project(q.s("projectId")) == null || db.user(q.s("userId")) == null) return no("1", "项目不存在");
            create(db, "info", q.json());
            return no("0", q.s("submitType").equals("0") ? "暂存成功" : "提交成功");
        });
        b.on(M + "informationGatheringModify2", q -> {
            JsonObject r = record(db, q.s("tastId"), "info");
            if (r == null) return no("1", "记录不存在");
            update(r, q.json());
            return no("0", q.s("submitType").equals("0") ? "暂存成功" : "修改成功");
        });
        b.on(M + "informationGatheringDetails", q -> view(db, q.s("tastId"), "info", "purchaseFlow", "purchaseFlowUrl"));

        // ---- adverse reactions (one form field holding the whole report as JSON) ----
        b.on(M + "AdverseReactionsCollection", q -> {
            JsonObject r = report(q);
            if (db.project(s(r, "projectId")) == null || db.user(s(r, "userId")) == null) return no("1", "项目不存在");
            create(db, "adverse", r);
            return no("0", s(r, "submitType").equals("0") ? "暂存成功" : "提交成功");
        });
        b.on(M + "AdverseReactionsCollectionModify", q -> {
            JsonObject f = report(q), r = record(db, s(vo(q), "taskId"), "adverse");
            if (r == null) return no("1", "记录不存在");
            update(r, f);
            return no("0", s(f, "submitType").equals("0") ? "暂存成功" : "修改成功");
        });
        b.on(M + "adverseReactionsDetails", q -> view(db, q.s("tastId"), "adverse", "addTime", "createTime"));

        // ---- lists ----
        b.on(M + "projectExecutionList", q -> {
            String tab = q.s("taskExeStatus"), pid = q.s("projectId"), product = q.s("productId"), from = q.s("startDate"), to = q.s("endDate");
            String rel = tab.isEmpty() ? "" : new String[]{"", "2", "1", "3"}[Integer.parseInt(tab)];
            Map<String, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
            db.all("tasks", "userId", q.s("userId")).filter(r -> pid.isEmpty() || s(r, "projectId").equals(pid))
                    .filter(r -> product.isEmpty() || product.equals("0") || s(r, "productId").equals(product))
                    .filter(r -> rel.isEmpty() || s(r, "relationType").equals(rel))
                    .filter(r -> (from.isEmpty() || Db.day(when(r)).compareTo(Db.day(from)) >= 0) && (to.isEmpty() || Db.day(when(r)).compareTo(Db.day(to)) <= 0))
                    .sorted(Comparator.comparing(Records::when).reversed())
                    .forEach(r -> days.computeIfAbsent(Db.day(when(r)), k -> new ArrayList<>()).add(r));
            return ok("成功", o("mapList", arr(Stream.of("全部", "审核中", "审核通过", "审核失败").map(n -> o("name", n))),
                    "taskList", o("records", arr(Db.page(days.entrySet().stream(), q).map(e -> o("date", e.getKey(), "list",
                            arr(e.getValue().stream().map(r -> o("taskId", s(r, "id"), "projectType", s(r, "projectType"),
                                    "taskSubmitType", submitted(r), "customerName", customer(r), "productName", s(r, "productName"),
                                    "productId", s(r, "productId"), "relationType", s(r, "relationType"), "failReason", s(r, "failReason"),
                                    "typeName", db.typeName(s(r, "projectType")), "time", when(r))))))))));
        });
        b.on(M + "projectTasks", q -> {
            String date = q.s("date"), pid = q.s("projectId"), type = q.s("projectType");
            return ok("成功", o("projectType", type, "projectTasksVoList", arr(db.all("tasks", "userId", q.s("userId"))
                    .filter(r -> date.isEmpty() || Db.day(when(r)).equals(Db.day(date)))
                    .filter(r -> pid.isEmpty() || pid.equals("0") || s(r, "projectId").equals(pid))
                    .filter(r -> type.isEmpty() || type.equals("0") || s(r, "projectType").equals(type))
                    .map(r -> o("taskId", s(r, "id"), "taskCustomerName", customer(r), "date", Db.day(when(r)),
                            "taskSubmitType", submitted(r), "product", s(r, "productName"), "projectType", s(r, "projectType"))))));
        });

        // ---- customers ----
        b.on(M + "getCustomerInformationList", q -> ok("成功", arr(db.all("customers", "userId", q.s("userId")))));
        b.on(M + "addCustomerInformation", q -> {
            if (db.user(q.s("userId")) == null) return no("1", "用户不存在");
            if (q.s("customerName").isEmpty()) return no("1", "请输入客户姓名");
            JsonObject c = q.json();
            c.addProperty("id", db.id());
            if (s(c, "customerType").isEmpty()) c.addProperty("customerType", "3");
            c.addProperty("headImg", Db.HOST + "/files/avatar.png");
            db.add("customers", c);
            return ok("添加成功", "客户添加成功");
        });
        b.on(M + "modifyCustomerInformation", q -> {
            JsonObject c = db.find("customers", "id", q.s("customerId")), f = q.json();
            if (c == null) return no("1", "客户不存在");
            f.remove("customerId");
            f.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
            return ok("修改成功", "客户信息修改成功");
        });
        b.on(M + "deleteCustomer", q -> db.list("customers").remove(db.find("customers", "id", q.s("id"))) ? no("0", "删除成功") : no("1", "客户不存在"));
        b.on(M + "selectCustomer", q -> {
            JsonObject c = db.find("customers", "id", q.s("id"));
            return c == null ? no("1", "客户不存在") : ok("成功", o("id", s(c, "id"), "customerName", s(c, "customerName"), "hospital", s(c, "hospital")));
        });
    }

    /** A clock-in's fields; image files of the multipart variants are stored and sent on as the URL fields. */
    private static JsonObject clockFields(Db db, Backend.Req q) {
        JsonObject r = q.json();
        for (String k : new String[]{"taskPlanLocationImage", "taskPlanWorksiteImage"}) {
            String urls = q.saveFiles(db, k + "List");
            if (!urls.isEmpty()) r.addProperty(k + "Url", urls);
        }
        return r;
    }

    /** The report JSON with every value as text, as the details reply gives it. */
    private static JsonObject report(Backend.Req q) {
        JsonObject r = new JsonObject();
        vo(q).entrySet()
                .forEach(e -> r.addProperty(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        r.remove("taskId");
        return r;
    }

    private static JsonObject vo(Backend.Req q) {
        return JsonParser.parseString(q.s("tWygjAdverseReactionsVos").isEmpty() ? "{}" : q.s("tWygjAdverseReactionsVos")).getAsJsonObject();
    }

    /** Stores a new record of a user's project, awaiting review. */
    private static void create(Db db, String kind, JsonObject r) {
        JsonObject p = db.project(s(r, "projectId"));
        r.addProperty("id", db.id());
        r.addProperty("kind", kind);
        if (s(r, "projectType").isEmpty()) r.addProperty("projectType", s(p, "projectType"));
        if (s(r, "submitType").isEmpty()) r.addProperty("submitType", "1");
        if (s(r, "productName").isEmpty() && !s(r, "productId").isEmpty())
            r.addProperty("productName", Projects.products(db, s(p, "id")).filter(x -> s(x, "id").equals(s(r, "productId")))
                    .map(x -> s(x, "productName")).findFirst().orElse(""));
        r.addProperty("relationType", "2");
        r.addProperty("failReason", "");
        r.addProperty("createTime", Db.now());
        db.add("tasks", r);
    }

    /** Changes a record and puts it back into review. */
    private static void update(JsonObject r, JsonObject f) {
        for (String k : new String[]{"id", "tastId", "accessId", "kind", "userId", "projectId", "createTime"}) f.remove(k);
        f.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        r.addProperty("relationType", "2");
        r.addProperty("failReason", "");
    }

    /** One record of a kind, with fields renamed for the reply (new name, stored name, ...). */
    private static JsonObject view(Db db, String id, String kind, String... renames) {
        JsonObject r = record(db, id, kind);
        if (r == null) return no("1", "记录不存在");
        JsonObject v = r.deepCopy();
        for (int i = 0; i < renames.length; i += 2) v.addProperty(renames[i], s(r, renames[i + 1]));
        return ok("成功", v);
    }

    private static JsonObject record(Db db, String id, String kind) {
        return db.all("tasks", "id", id).filter(r -> s(r, "kind").equals(kind)).findFirst().orElse(null);
    }

    /** When a record took place. */
    static String when(JsonObject r) {
        return Stream.of("taskPlanStartTime", "admissionTime", "collectionTime", "createTime").map(k -> s(r, k))
                .filter(t -> !t.isEmpty()).findFirst().orElse("");
    }

    private static String customer(JsonObject r) {
        return Stream.of("taskCustomerName", "hospitalName", "taskHospialName", "productName").map(k -> s(r, k))
                .filter(t -> !t.isEmpty()).findFirst().orElse("");
    }

    /** taskSubmitType: "0" saved only, "1" awaiting review, "2" approved, "3" rejected. */
    private static String submitted(JsonObject r) {
        String rel = s(r, "relationType");
        return s(r, "submitType").equals("0") ? "0" : rel.equals("1") ? "2" : rel.equals("3") ? "3" : "1";
    }
}
