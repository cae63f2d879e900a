// Stand-in for the app's backend, which can't be had: wallet, income and payment paths (payments stay unpaid
// unless the balance really pays), messages, and configuration (server time, map key, version record).
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.Backend.header;
import static stubserver.Backend.no;
import static stubserver.Backend.ok;
import static stubserver.Db.arr;
import static stubserver.Db.money;
import static stubserver.Db.o;
import static stubserver.Db.s;

/**
 * Registers the wallet, payment, message and configuration routes on the Backend, and each one
 * reads and changes the shared Db collections in place. Wallet and income totals add up each
 * income line's taskPrice with BigDecimal and round it to two places with HALF_UP. A balance
 * payment has to follow verifyPayPassword, which sets the user's payVerified flag; balancePayment
 * removes that flag and marks the order paid only when the balance covers the price.
 * getPaymentParameters only records a prepayId, and queryWeChatOrder only reads the paid flag.
 */
final class Money {
    private Money() {
    }

    static void add(Backend b) {
        Db db = b.db;
        String M = "/api/wygj/medicalHousekeeper/", W = "/api/userWallet/tWzaiUserwallet/";

        // ---- wallet and income ----
        b.on(M + "housekeeperWallet", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            JsonObject r = u.getAsJsonObject("realName");
            return ok("成功", o("price", sum(db.all("income", "userId", s(u, "userId"))),
                    "bankName", s(r, "bankName"), "openingBank", s(r, "openingBank"), "bankcardNumber", s(r, "bankcardNumber")));
        });
        b.on(M + "incomeDetails", q -> {
            String from = q.s("startTime"), to = q.s("endTime"), type = q.s("projectType");
            List<JsonObject> l = db.all("income", "userId", q.s("userId"))
                    .filter(i -> (from.isEmpty() || Db.day(s(i, "incomeTime")).compareTo(Db.day(from)) >= 0)
                            && (to.isEmpty() || Db.day(s(i, "incomeTime")).compareTo(Db.day(to)) <= 0))
                    .filter(i -> type.isEmpty() || type.equals("0") || s(i, "projectType").equals(type)).collect(Collectors.toList());
            return ok("成功", o("priceCount", sum(l.stream()),
                    "incomeDetailsList", arr(l.stream())));
        });

        // ---- balance, orders and payments ----
        b.on(W + "getUserBalance", q -> db.user(q.s("userId")) == null ? no("1", "用户不存在") : ok("成功", s(db.user(q.s("userId")), "balance")));
        b.on("/api/commodity/aiCommodity/oderDetail", q -> {
            JsonObject r = db.find("orders", "orderNum", q.s("orderNum"));
            return r == null ? no("1", "订单不存在") : ok("成功", o("orderPrice", s(r, "orderPrice")));
        });
        b.on("/api/weixin/pay2/getPaymentParameters", q -> {
            JsonObject r = db.find("orders", "orderNum", q.s("orderNum"));
            if (r == null) return header("500", "订单不存在", null);
            if (s(r, "paid").equals("1")) return header("500", "订单已支付", null);
            String prepay = "wx" + db.id(), nonce = Long.toHexString(System.nanoTime()), time = String.valueOf(System.currentTimeMillis() / 1000);
            r.addProperty("prepayId", prepay);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.join("&", "wx0000000000000000", "1000000000", prepay, nonce, time)
                    .getBytes(StandardCharsets.UTF_8));
            return header("200", "成功", o("appid", "wx0000000000000000", "mchId", "1000000000", "prepayId", prepay, "nonceStr", nonce,
                    "timeStamp", time, "sign", String.format("%032X", new BigInteger(1, md5))));
        });
        b.on("/api/weixin/pay2/queryWeChatOrder", q -> s(db.find("orders", "orderNum", q.s("nonceStr")), "paid").equals("1")
                ? no("0", "支付成功") : no("1", "订单未支付"));
        b.on(W + "whetherSetPayPassword", q -> {
            JsonObject u = db.user(q.s("userId"));
            return u == null ? no("1", "用户不存在")
                    : ok("成功", o("payPasswordStatus", s(u, "payPassword").isEmpty() ? "1" : "0", "phone", s(u, "phone")));
        });
        b.on(W + "updatePayPassword", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            if (!q.s("password").matches("\\d{6}")) return no("1", "支付密码为6位数字");
            u.addProperty("payPassword", q.s("password"));
            return no("0", "支付密码设置成功");
        });
        b.on(W + "verifyPayPassword", q -> {
            JsonObject u = db.user(q.s("userId"));
            if (u == null) return no("1", "用户不存在");
            if (s(u, "payPassword").isEmpty()) return no("3", "请先设置支付密码");
            if (!s(u, "payPassword").equals(q.s("password"))) return no("1", "支付密码错误");
            u.addProperty("payVerified", true);
            return no("0", "验证成功");
        });
        b.on(W + "balancePayment", q -> {
            JsonObject u = db.user(q.s("userId")), r = db.find("orders", "orderNum", q.s("orderNum"));
            if (u == null || r == null) return no("1", "订单不存在");
            if (s(r, "paid").equals("1")) return no("1", "订单已支付");
            if (!u.has("payVerified")) return no("1", "请先验证支付密码");
            BigDecimal left = money(s(u, "balance")).subtract(money(s(r, "orderPrice")));
            if (left.signum() < 0) return no("2", "余额不足");
            u.remove("payVerified");
            u.addProperty("balance", money(left));
            r.addProperty("paid", "1");
            return no("0", "支付成功");
        });

        // ---- messages ----
        b.on(M + "getMessage", q -> ok("成功", o("records", arr(Db.page(db.all("messages", "userId", q.s("userId"))
                .sorted((x, y) -> s(y, "createDate").compareTo(s(x, "createDate"))), q)))));
        b.on(M + "messageIsRead", q -> {
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            db.all("messages").filter(m -> ids.contains(s(m, "id"))).forEach(m -> m.addProperty("isRead", "1"));
            return no("0", "已读");
        });
        b.on(M + "messageIsAllRead", q -> {
            db.all("messages", "userId", q.s("userId")).forEach(m -> m.addProperty("isRead", "1"));
            return no("0", "全部已读");
        });

        // ---- configuration ----
        b.on(M + "getServerTime", q -> ok("成功", Db.now()));
        b.on(M + "getGaoDeKeyde", q -> ok("成功", s(db.d, "amapKey")));
        b.on("/api/version/aiVersion/version", q -> ok("成功", o("aiVersionDO", db.d.get("version"))));
    }

    /** The total of income lines' taskPrice. */
    private static String sum(Stream<JsonObject> income) {
        return money(income.map(i -> money(s(i, "taskPrice"))).reduce(BigDecimal.ZERO, BigDecimal::add));
    }
}
