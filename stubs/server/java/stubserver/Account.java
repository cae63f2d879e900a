// Stand-in for the app's backend, which can't be had: account, profile, verification and organisation paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import static stubserver.Backend.header;
import static stubserver.Backend.no;
import static stubserver.Backend.ok;
import static stubserver.Db.o;
import static stubserver.Db.s;

final class Account {
    private Account() {
    }

    static void add(Backend b) {
        Db db = b.db;
        String L = "/api/disease/userLogin/", M = "/api/wygj/medicalHousekeeper/";

        // ---- sign-in ----
        b.on(L + "sms", q -> {
            if (!q.s("phone").matches("1\\d{10}")) return o("code", 1, "msg", "请输入正确的手机号");
            // Backend.issueSms keeps the code in memory and prints it to the console, where a real
            // backend would send it to the phone by SMS.
            Backend.issueSms(q.s("phone"));
            return o("code", 0, "msg", "验证码已发送");
        });
        b.on(L + "phoneLoginWyzm", q -> {
            String phone = q.s("phone");
            if (!Backend.useSms(phone, q.s("code"))) return no("1", "验证码错误");
            JsonObject u = db.find("users", "phone", phone);
            boolean isNew = u == null;
            if (isNew) u = db.add("users", o("userId", db.id(), "phone", phone, "password", "",
                    "username", "用户" + phone.substring(7), "picimg", Db.HOST + "/files/avatar.png", "signDept", "",
                    "occupationType", "", "undertaken", new JsonArray(), "payPassword", "", "balance", "0.00"));
            return ok("登录成功", o("userId", s(u, "userId"), "username", s(u, "username"), "picimg", s(u, "picimg"),
                    "isOrNoLogin", isNew ? "false" : "true", "bindWeChat", "false", "pwd", s(u, "password")));
        });
        b.on(L + "authUserLogin", q -> {
            JsonObject u = db.find("users", "phone", q.s("phone"));
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(q.s("password")))
                return no("1", "手机号或密码错误");
            return ok("登录成功", o("userId", s(u, "userId"), "username", s(u, "username"), "picimg", s(u, "picimg"),
                    "isOrNoLogin", "true", "bindWeChat", "false"));
        });
        b.on(L + "verifyPhoneCode", q -> { // forgotten password: a registered phone's code, no sign-in, no new account
            JsonObject u = db.find("users", "phone", q.s("phone"));
            if (u == null) return no("1", "该手机号未注册");
            if (!Backend.useSms(q.s("phone"), q.s("code"))) return no("1", "验证码错误");
            return ok("验证成功", o("userId", s(u, "userId"), "pwd", s(u, "password")));
        });
        b.on(L + "updatePhone", q -> {
            JsonObject u = db.user(q.s("userId")), holder = db.find("users", "phone", q.s("phone"));
            if (u == null) return no("1", "用户不存在");
            if (!q.s("phone").matches("1\\d{10}")) return no("1", "请输入正确的手机号");
            if (!Backend.useSms(q.s("phone"), q.s("code"))) return no("1", "验证码错误");
            if (holder != null) return no("1", "该手机号已绑定其他账号");
            u.addProperty("phone", q.s("phone"));
            return no("0", "手机号更换成功");
        });
        b.on(L + "verifyThatTheUserExists", q -> db.user(q.s("userId")) != null ? no("0", "用户存在") : no("1", "用户不存在，请重新登录"));
        b.on(L + "updateUserPassword", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return header("500", "用户不存在", null);
            if (!s(u, "password").isEmpty() && !s(u, "password").equals(q.s("oldPassword")))
                return header("500", "原密码错误", null);
            if (q.s("newPassword").length() < 6) return header("500", "密码不能少于6位", null);
            u.addProperty("password", q.s("newPassword"));
            return header("200", "密码修改成功", null);
        });
        b.on(L + "cancellation", q -> db.list("users").remove(db.user(q.s("userId"))) ? ok("注销成功", "账号已注销") : no("1", "用户不存在"));
        b.on("/api/userPush/tWzaiUserPush/wygjMessagePush", q -> {
            db.list("pushes").remove(db.find("pushes", "userId", q.s("userId")));
            db.add("pushes", o("userId", q.s("userId"), "alias", q.s("alias"), "registrationId", q.s("registrationId"),
                    "accountStatus", q.s("accountStatus")));
            return o("code", 0, "msg", q.s("accountStatus").equals("1") ? "已解除推送" : "推送设置成功");
        });
        b.on(L + "isCanUpdatePhone", q -> ok("成功", db.d.get("phoneChange").getAsBoolean()));

        // ---- profile ----
        b.on(L + "queryUserPerfectInformation", q -> db.user(q.s("userId")) != null && db.user(q.s("userId")).has("profile")
                ? no("0", "个人信息已完善") : no("1", "个人信息未完善"));
        b.on(L + "perfectUserInfo", q -> {
            JsonObject u = db.user(q.s("userId")), pr = q.json();
            if (u == null) return no("1", "用户不存在");
            pr.remove("userId");
            u.add("profile", pr);
            return ok("成功", "个人信息提交成功");
        });
        b.on(L + "getCompleteInformationList", q -> ok("成功", db.d.getAsJsonObject("options").get(q.s("chooseType"))));
        b.on("/api/intelligentEquipment/userAndEquipment/getAllergensList", q -> ok("成功", o("allergensList", db.d.get("allergens"))));
        b.on("/api/disease/userDetail/amend", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            if (!q.s("picimg").isEmpty()) u.addProperty("picimg", q.s("picimg"));
            if (!q.s("username").isEmpty()) u.addProperty("username", q.s("username"));
            return no("0", "修改成功");
        });
        b.on("/api/disease/userDetail/find", q -> {
            JsonObject u = db.user(q.s("userId"));
            return u == null ? no("1", "用户不存在") : ok("成功", o("picimg", s(u, "picimg"), "username", s(u, "username")));
        });
        b.on("/api/commodity/aiCommodity/myHomePage", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            long unread = db.all("messages", "userId", s(u, "userId")).filter(m -> s(m, "isRead").equals("2")).count();
            return ok("成功", o("userImage", s(u, "picimg"), "userName", s(u, "username"), "userNews", String.valueOf(unread),
                    "sysNews", "0", "yesOrNo", "0", "experienceCard", "0", "vipTime", "", "toBeShipped", "0", "noPayOrder", "0", "tiBeReceive", "0"));
        });
        b.on("/api/familyManagement/homePage/healthRecords", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            String allergy = s(u.getAsJsonObject("profile"), "historyofAllergy");
            return ok("成功", o("phone", s(u, "phone"), "password", s(u, "password").isEmpty() ? "" : "******",
                    "historyofAllergy", allergy.isEmpty() ? db.d.get("allergens").toString() : allergy));
        });
        // the names ticked in a stored allergy, disease or hobby list (a JSON string; allergies are grouped), then the
        // allergy typed in (AllergensActivity writes it over every group's value, in place of the group's own name)
        Function<String, String> chosen = v -> {
            Set<String> out = new LinkedHashSet<>(), typed = new LinkedHashSet<>();
            if (v.startsWith("[")) JsonParser.parseString(v).getAsJsonArray().forEach(e -> {
                JsonObject g = e.getAsJsonObject();
                if (g.has("userAllergensList") && db.find("allergens", "value", s(g, "value")) == null) typed.add(s(g, "value"));
                (g.has("userAllergensList") ? g.getAsJsonArray("userAllergensList") : Db.arr(Stream.of(g))).forEach(i -> {
                    JsonObject t = i.getAsJsonObject();
                    if (s(t, "status").equals("1")) out.add(s(t, t.has("name") ? "name" : "tradeCategory"));
                });
            });
            out.addAll(typed);
            out.remove("");
            return out.isEmpty() ? "无" : String.join("、", out);
        };
        b.on("/jiankangdangan", q -> { // the health-record page (WebViewActivity type 15): the record healthRecords reads
            JsonObject u = db.user(q.s("userId")), p = u == null ? null : u.getAsJsonObject("profile");
            Stream<String> lines = u == null ? Stream.of("用户不存在") : p == null ? Stream.of("个人信息未完善") : Stream.of(
                    "姓名：" + s(p, "name"), "性别：" + (s(p, "sex").equals("1") ? "男" : s(p, "sex").equals("2") ? "女" : ""),
                    "出生日期：" + s(p, "dateofbirth"), "身高：" + s(p, "height") + " cm", "体重：" + s(p, "weight") + " kg",
                    "过敏史：" + chosen.apply(s(p, "historyofAllergy")), "疾病：" + chosen.apply(s(p, "disease")),
                    "兴趣：" + chosen.apply(s(p, "hobby")));
            return Backend.page(Db.arr(lines.map(l -> l.replace("&", "&amp;").replace("<", "&lt;"))))
                    .replace("<head>", "<head><title>健康档案</title>");
        });
        b.on("/api/server/getServiceContract", q -> {
            JsonArray d = new JsonArray();
            d.add(db.d.get("agreement"));
            return header("200", "成功", d);
        });
        b.on("/appwyzmxieyi1", q -> Backend.page(db.d.getAsJsonArray("privacy")));
        b.on("/api/page/rechargeOfService", q -> Backend.page(db.d.getAsJsonArray("agreement")));

        // ---- files ----
        b.on("/api/file/upload/fileUploadBase64", q -> q.s("file").isEmpty() ? no("1", "文件为空")
                : ok("上传成功", db.save(Base64.getMimeDecoder().decode(q.s("file")), "image.jpg")));
        b.on("/api/file/upload/fileUploadJson", q -> {
            String url = q.saveFiles(db, "file");
            return url.isEmpty() ? no("1", "文件为空") : ok("上传成功", url);
        });

        // ---- real-name and individual-business certification ----
        b.on(M + "realNameAuthentication", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            if (q.s("realName").isEmpty() || !q.s("cardId").matches("\\d{17}[\\dXx]|\\d{15}"))
                return no("1", "姓名或身份证号不正确");
            String front = q.saveFiles(db, "cardImagePositive"), back = q.saveFiles(db, "cardImageBack");
            if (front.isEmpty() || back.isEmpty()) return no("1", "请上传身份证正反面照片");
            JsonObject r = q.json();
            r.addProperty("cardImagePositive", front);
            r.addProperty("cardImageBack", back);
            u.add("realName", r);
            return no("0", "实名认证成功");
        });
        Backend.Handler realName = q -> {
            JsonObject u = db.user(q.s("userId")), p = db.project(q.s("projectId"));
            if (u == null || !u.has("realName")) return no("1", "您还未实名认证，请先完成实名认证");
            if (p == null) return no("0", "已实名认证");
            if (!s(p, "projectPartnerType").equals("1") && !individualDone(db, u)) return no("2", "该项目需先完成个体户认证");
            return s(p, "jointId").isEmpty() ? no("3", "已实名认证") : no("0", "已实名认证");
        };
        b.on("/api/wygj/verifyUserRealNameAuthentication", realName);
        b.on(M + "verifyUserRealNameAuthentication", realName);
        b.on("/api/wygj/verifyUserRealNameAndIndividual", q -> {
            JsonObject u = db.user(q.s("userId"));
            boolean r = u != null && u.has("realName"), i = individualDone(db, u);
            return no(r ? i ? "0" : "1" : i ? "2" : "3", "成功");
        });
        b.on("/api/wygj/getIndividual", q -> {
            JsonObject r = db.find("individuals", "userId", q.s("userId"));
            return r == null ? no("1", "未提交个体户认证") : ok("成功", r);
        });
        b.on("/api/wygj/individualEdit", q -> {
            if (db.user(q.s("userId")) == null) return no("1", "用户不存在");
            JsonObject r = db.find("individuals", "userId", q.s("userId"));
            if (r == null) r = db.add("individuals", o("id", db.id(), "userId", q.s("userId")));
            for (String k : new String[]{"operator", "registrationNo", "picUrl"}) r.addProperty(k, q.s(k));
            r.addProperty("relationType", "2");
            r.addProperty("failReason", "");
            return no("0", "提交成功，等待审核");
        });

        // ---- organisation ----
        b.on(M + "getOrganizationList", q -> ok("成功", o("occupationTypeList", db.d.get("occupations"), "organizationListVoList", db.d.get("orgs"))));
        b.on(M + "getProfessionalBackgroundInformation", q -> {
            JsonObject u = db.user(q.s("userId"));
            return u == null ? no("1", "用户不存在") : ok("成功", o("signDept", s(u, "signDept"), "occupationType", s(u, "occupationType")));
        });
        Backend.Handler join = q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null || db.find("orgs", "id", q.s("deptId")) == null) return no("1", "请选择所属机构");
            u.addProperty("signDept", q.s("deptId"));
            u.addProperty("occupationType", q.s("occupationType"));
            return no("0", "保存成功");
        };
        b.on(M + "userAddOrganization", join);
        b.on(M + "modifyProfessionalBackgroundInformation", join);
        b.on(M + "verifyUserHasOrganization", q -> s(db.user(q.s("userId")), "signDept").isEmpty()
                ? no("1", "没有所属机构,请先选择机构") : no("0", "已有所属机构"));
        b.on(M + "getSignDept", q -> {
            JsonObject org = db.find("orgs", "id", s(db.user(q.s("userId")), "signDept"));
            return ok("成功", org == null ? new JsonArray() : Db.arr(Stream.of(o("deptId", s(org, "id"), "deptName", s(org, "name")))));
        });
        b.on(M + "getJointList", q -> {
            JsonObject u = db.user(q.s("userId"));
            return ok("成功", Db.arr(db.all("joints").filter(j -> db.all("projects", "jointId", s(j, "jointId"))
                    .anyMatch(p -> db.undertook(u, s(p, "id"))))));
        });
    }

    /** A saved individual-business certification that was not rejected. */
    static boolean individualDone(Db db, JsonObject u) {
        JsonObject r = u == null ? null : db.find("individuals", "userId", s(u, "userId"));
        return r != null && !s(r, "relationType").equals("3");
    }
}
