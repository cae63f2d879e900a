// Stand-in for the app's backend, which can't be had: the in-memory model (seeded from stubs/server/data.json),
// the stored files, and the helpers the route groups share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

final class Db {
    static final String HOST = "https://app.example";
    /** All state: the collections of data.json, changed in place. */
    final JsonObject d;
    final Map<String, byte[]> files = new HashMap<>();
    private long seq = 100000;

    Db(JsonObject seed) {
        d = seed;
        seed.remove("files").getAsJsonObject().entrySet()
                .forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
    }

    // ---- JSON helpers ----
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Stream) return arr((Stream<?>) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Stream<?> s) {
        JsonArray a = new JsonArray();
        s.forEach(x -> a.add(el(x)));
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonArray list(String c) {
        if (!d.has(c)) d.add(c, new JsonArray());
        return d.getAsJsonArray(c);
    }

    Stream<JsonObject> all(String c) {
        return list(c).asList().stream().map(JsonElement::getAsJsonObject);
    }

    Stream<JsonObject> all(String c, String k, String v) {
        return all(c).filter(x -> s(x, k).equals(v));
    }

    JsonObject find(String c, String k, String v) {
        return all(c, k, v).findFirst().orElse(null);
    }

    JsonObject add(String c, JsonObject x) {
        list(c).add(x);
        return x;
    }

    String id() {
        return String.valueOf(++seq);
    }

    // ---- time, money ----
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** "2024-5-6 09:00" -> "2024-05-06" (the app sends dates not zero-padded in places). */
    static String day(String t) {
        String[] p = t.trim().split("[ T]")[0].split("-");
        return p.length < 3 ? t : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static BigDecimal money(String v) {
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- files ----
    String save(byte[] b, String name) {
        int dot = name.lastIndexOf('.');
        String f = id() + (dot < 0 ? ".jpg" : name.substring(dot));
        files.put(f, b);
        return HOST + "/files/" + f;
    }

    // ---- users, projects, contracts ----
    JsonObject user(String id) {
        return find("users", "userId", id);
    }

    JsonObject project(String id) {
        return find("projects", "id", id);
    }

    boolean undertook(JsonObject u, String projectId) {
        return u != null && u.getAsJsonArray("undertaken").contains(new JsonPrimitive(projectId));
    }

    /** The project types of all groups. */
    Stream<JsonObject> types() {
        return all("types").flatMap(g -> g.getAsJsonArray("twygjProjecttypeDO").asList().stream()).map(JsonElement::getAsJsonObject);
    }

    String typeName(String type) {
        return types().filter(t -> s(t, "projectIdentification").equals(type))
                .map(t -> s(t, "projectName")).findFirst().orElse("");
    }

    /** A user's contract of a kind ("project", "joint", "dept") for one project, channel or organisation; made on first use. */
    JsonObject contract(String uid, String kind, String ref) {
        return all("contracts", "userId", uid).filter(c -> s(c, "kind").equals(kind) && s(c, "ref").equals(ref)).findFirst()
                .orElseGet(() -> add("contracts", o("contractId", id(), "userId", uid, "kind", kind, "ref", ref, "relationType", "0")));
    }

    /** The template a contract was made from: the project, the channel or the organisation. */
    JsonObject template(JsonObject c) {
        String k = s(c, "kind"), r = s(c, "ref");
        return k.equals("project") ? project(r) : k.equals("joint") ? find("joints", "jointId", r) : find("orgs", "id", r);
    }

    /** The contract as the contract lists and checks show it; employType is empty for a project contract. */
    JsonObject contractView(JsonObject c) {
        JsonObject t = template(c);
        String k = s(c, "kind"), jointId = k.equals("joint") ? s(c, "ref") : k.equals("project") ? s(t, "jointId") : "";
        boolean pr = k.equals("project");
        return o("contractId", s(c, "contractId"), "relationType", s(c, "relationType"), "contractUrl", s(c, "contractUrl"),
                "projectContract", s(t, "projectContract"), "projectAgreement", s(t, "projectAgreement"),
                "employType", pr ? "" : "1", "signingTime", s(c, "signingTime"), "projectId", pr ? s(t, "id") : "", "jointId", jointId,
                "initiator", pr ? s(t, "projectInitator") : k.equals("joint") ? s(t, "exeDeptName") : s(t, "name"),
                "projectServerCompany", pr ? s(t, "projectServerCompany") : k.equals("joint") ? s(t, "serDeptName") : s(t, "name"));
    }

    /** The contracts a project needs from a user who undertook it: the project's own and its channel's. */
    Stream<JsonObject> projectContracts(String uid, JsonObject p) {
        return Stream.of(contract(uid, "project", s(p, "id")), s(p, "jointId").isEmpty() ? null : contract(uid, "joint", s(p, "jointId")))
                .filter(c -> c != null);
    }

    /** "1" when the user undertook the project and all its contracts are signed. */
    String signedAll(JsonObject u, JsonObject p) {
        return undertook(u, s(p, "id")) && projectContracts(s(u, "userId"), p).allMatch(c -> s(c, "relationType").equals("1")) ? "1" : "0";
    }

    void message(String uid, String type, String title, String text, String projectId, String productId, String productName) {
        add("messages", o("id", id(), "userId", uid, "messageType", type, "title", title, "message", text, "createDate", now(),
                "isRead", "2", "projectId", projectId, "productId", productId, "productName", productName));
    }

    /** Page pageNum (from 1) of pageSize items. */
    static <T> Stream<T> page(Stream<T> s, Backend.Req q) {
        int size = q.i("pageSize", 10);
        return s.skip((long) (q.i("pageNum", 1) - 1) * size).limit(size);
    }
}
