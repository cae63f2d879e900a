// Stand-in for the app's backend, which can't be had: project catalogue, undertaking and contract paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.Backend.no;
import static stubserver.Backend.ok;
import static stubserver.Db.arr;
import static stubserver.Db.o;
import static stubserver.Db.s;

/**
 * Registers the project catalogue, undertaking and contract routes on the Backend over the shared
 * Db. Db.contract creates a contract record the first time it is looked up, so several routes that
 * only read also add records; userUndertakeProject calls count() on projectContracts just to force
 * this for the project and its channel. Signing sets relationType to "1" and stamps signingTime. A
 * project counts as fully signed only when the user undertook it and every contract it needs has
 * relationType "1". Date filters compare strings, and the end day gets " 24:00" appended so that
 * it stays inclusive. contracts() counts the unsigned entries before it filters by chooseType.
 */
final class Projects {
    private Projects() {
    }

    static void add(Backend b) {
        Db db = b.db;
        String M = "/api/wygj/medicalHousekeeper/";

        // ---- catalogue ----
        b.on(M + "getMedicalHousekeeperList", q -> ok("成功", db.d.get("types")));
        b.on(M + "getMedicalHousekeeperNewList", q -> ok("成功", arr(Stream.concat(
                Stream.of(o("projectName", "全部项目", "projectIdentification", "0", "checked", "1")),
                db.types().map(t -> o("projectName", s(t, "projectName"), "projectIdentification", s(t, "projectIdentification"), "checked", "0"))))));
        b.on(M + "getCanUndertakeProjectList", q -> {
            JsonObject u = db.user(q.s("userId"));
            String st = q.s("projectStatus"), type = q.s("projectType"), from = q.s("startDate"), to = q.s("endDate");
            Stream<JsonObject> ps = db.all("projects").filter(p -> !q.s("type").equals("1") || db.undertook(u, s(p, "id")))
                    .filter(p -> st.isEmpty() || s(p, "projectStatus").equals(st))
                    .filter(p -> type.isEmpty() || type.equals("0") || s(p, "projectType").equals(type))
                    .filter(p -> from.isEmpty() || s(p, "projectEndTime").compareTo(Db.day(from)) >= 0)
                    .filter(p -> to.isEmpty() || s(p, "projectStartTime").compareTo(Db.day(to) + " 24:00") <= 0);
            return ok("成功", o("statusList", arr(Stream.of(o("name", "全部", "projectStatus", ""), o("name", "进行中", "projectStatus", "0"),
                            o("name", "已结束", "projectStatus", "1"), o("name", "已过期", "projectStatus", "2"))),
                    "dataList", o("records", arr(Db.page(ps, q).map(p -> {
                        JsonObject j = db.find("joints", "jointId", s(p, "jointId"));
                        return o("projectId", s(p, "id"), "jointId", s(p, "jointId"), "projectName", s(p, "projectName"),
                                "exeDeptName", j != null ? s(j, "exeDeptName") : s(p, "projectInitator"),
                                "serDeptName", j != null ? s(j, "serDeptName") : s(p, "projectServerCompany"),
                                "projectStartTime", s(p, "projectStartTime"), "projectEndTime", s(p, "projectEndTime"),
                                "projectStatus", s(p, "projectStatus"));
                    })))));
        });
        b.on(M + "getProjectDetail", q -> {
            JsonObject p = db.project(q.s("projectId"));
            return p == null ? no("1", "项目不存在") : ok("成功", o("status", db.signedAll(db.user(q.s("userId")), p),
                    "projectNameType", s(p, "projectNameType"), "promotionCode", s(p, "promotionCode"), "tWygjProjectDO", p));
        });
        b.on(M + "getProjectProduct", q -> {
            String name = q.s("productName");
            return ok("成功", o("records", arr(Db.page(products(db, q.s("projectId")).filter(x -> s(x, "productName").contains(name)), q)
                    .map(x -> o("id", s(x, "id"), "projectId", q.s("projectId"), "productName", s(x, "productName"),
                            "specifications", s(x, "specifications"))))));
        });
        b.on(M + "getProjectProductInfo", q -> ok("成功", arr(products(db, q.s("projectId")).map(x -> o("productName", s(x, "productName"),
                "projectCompany", s(x, "projectCompany"), "projectProductSpecification", s(x, "specifications"))))));
        b.on(M + "getTaskInfo", q -> {
            JsonObject p = db.project(q.s("projectId"));
            if (p == null) return no("1", "项目不存在");
            return ok("成功", o("projectId", s(p, "id"), "projectType", s(p, "projectType"), "projectTypeName", db.typeName(s(p, "projectType")),
                    "jointName", s(db.find("joints", "jointId", s(p, "jointId")), "jointName")));
        });
        b.on(M + "getQuestionnaireUrl", q -> db.project(q.s("projectId")) == null ? no("1", "项目不存在")
                : ok("成功", o("url", Db.HOST + "/h5/questionnaire?projectId=" + q.s("projectId") + "&userId=" + q.s("userId") + "&taskId=" + q.s("tastId"))));
        b.on("/h5/questionnaire", q -> Backend.page(arr(Stream.of(s(db.project(q.s("projectId")), "projectName"), "问卷"))));
        b.on(M + "isHaveProject", q -> {
            JsonObject p = db.project(q.s("projectId"));
            return p != null && s(p, "departId").equals(q.s("deptId")) ? ok("成功", s(p, "id")) : no("1", "该机构没有此项目");
        });

        // ---- undertaking ----
        b.on(M + "verifyUserUndertakeProject", q -> db.undertook(db.user(q.s("userId")), q.s("projectId"))
                ? no("0", "已承接该项目") : no("1", "您还未承接该项目"));
        b.on(M + "userUndertakeProject", q -> {
            String uid = q.s("userId");
            JsonObject u = db.user(uid), p = db.project(q.s("projectId"));
            if (u == null || p == null) return no("1", "项目不存在");
            if (db.undertook(u, s(p, "id"))) return no("1", "您已承接该项目");
            if (!s(p, "projectStatus").equals("0")) return no("1", "项目已结束，不能承接");
            u.getAsJsonArray("undertaken").add(s(p, "id"));
            db.projectContracts(uid, p).count();
            db.message(uid, "1", "合同待签署", "您已承接“" + s(p, "projectName") + "”，请签署项目合同。", s(p, "id"), "", "");
            return no("0", "承接成功");
        });
        b.on(M + "getUserProjectList", q -> {
            JsonObject u = db.user(q.s("userId"));
            String type = q.s("projectType");
            return ok("成功", arr(db.all("projects").filter(p -> db.undertook(u, s(p, "id")))
                    .filter(p -> s(p, "projectStatus").equals("0") == q.s("chooseType").equals("0"))
                    .filter(p -> type.isEmpty() || type.equals("0") || s(p, "projectType").equals(type))
                    .map(p -> o("projectId", s(p, "id"), "projectName", s(p, "projectName"),
                            "projectDate", s(p, "projectStartTime").substring(0, 10) + "至" + s(p, "projectEndTime").substring(0, 10),
                            "projectServerCompany", s(p, "projectServerCompany"), "projectStatus", s(p, "projectStatus").equals("0") ? "0" : "1"))));
        });
        b.on(M + "verifyUserSigningContractProject", q -> {
            JsonObject u = db.user(q.s("userId"));
            String type = q.s("chooseType");
            return ok("成功", arr(db.all("projects").filter(p -> db.signedAll(u, p).equals("1"))
                    .filter(p -> type.isEmpty() || type.equals("0") || s(p, "projectType").equals(type))
                    .map(p -> o("projectId", s(p, "id"), "projectName", s(p, "projectName")))));
        });

        // ---- contracts ----
        b.on(M + "verificationUserSignContractJoint", q -> {
            String uid = q.s("userId");
            JsonObject p = db.project(q.s("projectId"));
            if (p == null || db.user(uid) == null) return no("4", "项目不存在");
            if (!s(p, "projectStatus").equals("0")) return no("3", "项目已结束");
            if (!s(p, "jointId").isEmpty()) {
                String rel = s(db.contract(uid, "joint", s(p, "jointId")), "relationType");
                if (rel.equals("2")) return no("3", "通道合同审核中");
                if (!rel.equals("1")) return no("1", "请先签署通道合同");
            }
            return db.undertook(db.user(uid), s(p, "id")) ? no("3", "您已承接该项目") : no("2", "通道合同已签署，请承接项目");
        });
        b.on(M + "verificationProjectSignContract", q -> {
            String uid = q.s("userId");
            if (!db.undertook(db.user(uid), q.s("projectId"))) return no("0", "请先承接项目");
            String rel = s(db.contract(uid, "project", q.s("projectId")), "relationType");
            return rel.equals("2") ? no("3", "合同审核中") : rel.equals("1") ? no("2", "合同已签署") : no("1", "请签署项目合同");
        });
        b.on(M + "getThisProjectContract", q -> db.undertook(db.user(q.s("userId")), q.s("projectId"))
                ? ok("成功", db.contractView(db.contract(q.s("userId"), "project", q.s("projectId")))) : no("1", "您还未承接该项目"));
        b.on(M + "getJointContractList", q -> db.find("joints", "jointId", q.s("jointId")) == null || db.user(q.s("userId")) == null
                ? no("1", "通道不存在") : ok("成功", db.contractView(db.contract(q.s("userId"), "joint", q.s("jointId")))));
        b.on(M + "getMechanismContractList", q -> db.find("orgs", "id", q.s("deptId")) == null || db.user(q.s("userId")) == null
                ? o("code", "1", "msg", "机构不存在", "data", o("relationType", ""))
                : ok("成功", db.contractView(db.contract(q.s("userId"), "dept", q.s("deptId")))));
        b.on(M + "verificationUserSignContract", q -> db.find("orgs", "id", q.s("deptId")) == null ? no("2", "无需签署外聘合同")
                : s(db.contract(q.s("userId"), "dept", q.s("deptId")), "relationType").equals("1")
                ? no("0", "外聘合同已签署") : no("1", "请签署外聘合同"));
        b.on(M + "verifyUserContractList", q -> contracts(db, db.all("contracts", "userId", q.s("userId")), q.s("chooseType")));
        b.on(M + "projectContractList", q -> {
            JsonObject p = db.project(q.s("projectId"));
            return contracts(db, db.undertook(db.user(q.s("userId")), q.s("projectId")) ? db.projectContracts(q.s("userId"), p) : Stream.empty(),
                    q.s("chooseType"));
        });
        b.on(M + "contractList", q -> {
            JsonObject p = db.project(q.s("projectId"));
            JsonObject all = contracts(db, p == null ? db.all("contracts", "userId", q.s("userId")) : db.projectContracts(q.s("userId"), p),
                    q.s("chooseType")).getAsJsonObject("data");
            return ok("成功", o("taskList", o("records", arr(Db.page(all.getAsJsonArray("userSignContractVoList").asList().stream(), q)))));
        });
        b.on(M + "getContractUrl", q -> {
            JsonObject c = userContract(db, q);
            if (c == null) return no("1", "合同不存在");
            JsonObject v = db.contractView(c);
            return ok("成功", s(v, "contractUrl").isEmpty() ? s(v, "projectContract") : s(v, "contractUrl"));
        });
        b.on(M + "signContract", q -> {
            JsonObject c = userContract(db, q);
            if (c == null) return no("1", "合同不存在");
            if (s(c, "relationType").equals("1")) return no("1", "合同已签署");
            c.addProperty("relationType", "1");
            c.addProperty("signingTime", Db.now());
            if (!q.s("contractUrl").isEmpty()) c.addProperty("contractUrl", q.s("contractUrl"));
            JsonObject t = db.template(c);
            db.message(q.s("userId"), "1", "合同已签署", "“" + s(t, "projectName") + s(t, "jointName") + s(t, "name") + "”合同已签署完成。",
                    s(db.contractView(c), "projectId"), "", "");
            return ok("签署成功", "合同签署成功");
        });
    }

    /** The contract contractId of user userId, or null. */
    private static JsonObject userContract(Db db, Backend.Req q) {
        return db.all("contracts", "contractId", q.s("contractId")).filter(x -> s(x, "userId").equals(q.s("userId"))).findFirst().orElse(null);
    }

    static Stream<JsonObject> products(Db db, String projectId) {
        JsonObject p = db.project(projectId);
        JsonArray a = p == null || !p.has("products") ? new JsonArray() : p.getAsJsonArray("products");
        return a.asList().stream().map(JsonElement::getAsJsonObject);
    }

    /** A contract list reply: chooseType 0 to sign, 1 signed, 2 all; with the total and the number still to sign. */
    static JsonObject contracts(Db db, Stream<JsonObject> cs, String chooseType) {
        List<JsonObject> l = cs.collect(Collectors.toList());
        long left = l.stream().filter(c -> !s(c, "relationType").equals("1")).count();
        return ok("成功", o("count", String.valueOf(l.size()), "noUndertakeCount", String.valueOf(left),
                "userSignContractVoList", arr(l.stream().filter(c -> chooseType.equals("0") ? !s(c, "relationType").equals("1")
                        : !chooseType.equals("1") || s(c, "relationType").equals("1")).map(db::contractView))));
    }
}
