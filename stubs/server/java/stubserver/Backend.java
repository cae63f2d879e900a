// Stand-in for the app's backend, which can't be had: a small HTTP server answering the app's /api/... paths on
// any host (the app reaches it as an HTTP proxy), from an in-memory model seeded from stubs/server/data.json.
// https:// calls arrive as proxy CONNECT tunnels and end in a TLS server with the build's self-signed certificate
// (target/stand-in.p12, which the app's JVM is told to trust).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.Db.o;
import static stubserver.Db.s;

public final class Backend {
    interface Handler {
        /** Returns the JSON reply, or a String that is sent as an HTML page. */
        Object handle(Req q) throws Exception;
    }

    /** One request's parameters (query string, urlencoded or multipart body) and attached files. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> fileNames = new HashMap<>();
        final Map<String, List<byte[]>> files = new HashMap<>();

        Req(HttpExchange x) throws IOException {
            form(x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else form(new String(body, UTF_8));
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                String name = attr(part, "name"), file = attr(part, "filename");
                if (h < 0 || name == null) continue;
                String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] b = v.getBytes(ISO_8859_1);
                if (file == null) p.put(name, new String(b, UTF_8));
                else {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(b);
                    fileNames.computeIfAbsent(name, k -> new ArrayList<>()).add(file);
                }
            }
        }

        private static String attr(String part, String key) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(h < 0 ? part : part.substring(0, h));
            return m.find() ? m.group(1) : null;
        }

        /** A parameter; absent and empty are the same (""). */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String k, int def) {
            return s(k).isEmpty() ? def : Integer.parseInt(s(k));
        }

        /** All parameters as a record to store. */
        JsonObject json() {
            JsonObject o = new JsonObject();
            p.forEach((k, v) -> o.addProperty(k, s(k)));
            return o;
        }

        /** Stores the files of a part and answers their URLs joined with commas ("" if none). */
        String saveFiles(Db db, String name) {
            List<byte[]> l = files.getOrDefault(name, List.of());
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) urls.add(db.save(l.get(i), fileNames.get(name).get(i)));
            return String.join(",", urls);
        }
    }

    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();
    final Db db;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket front;

    private Backend(int port) throws IOException {
        SMS.clear();
        String data = System.getProperty("stubserver.data", "stubs/server/data.json");
        db = new Db(JsonParser.parseString(Files.readString(Paths.get(data))).getAsJsonObject());
        Account.add(this);
        Projects.add(this);
        Records.add(this);
        Money.add(this);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.start();
        front = new ServerSocket(port, 50, loopback);
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket c = front.accept();
                    daemon(() -> proxy(c));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** TLS with the key pair the build makes (target/stand-in.p12, password "stand-in"). */
    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stand-in.p12"))) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, "stand-in".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "stand-in".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** One proxy connection: a CONNECT tunnel goes on to the TLS server, a plain request to the HTTP server. */
    private void proxy(Socket c) {
        try (c) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1 && b != '\n'; ) head.write(b);
            head.write('\n');
            boolean connect = head.toString(ISO_8859_1).startsWith("CONNECT ");
            if (connect) {
                for (int b, n = 0; n < 4 && (b = in.read()) != -1; ) n = b == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : 0;
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
            }
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), (connect ? https : http).getAddress().getPort())) {
                OutputStream up = s.getOutputStream();
                if (!connect) up.write(head.toByteArray());
                daemon(() -> {
                    try {
                        in.transferTo(up);
                        s.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                s.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    /** Starts a stand-in with fresh state on the port (0 = any free port). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        https.stop(0);
    }

    /** The SMS login code last issued for a phone number (null if none is pending). */
    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    /** The first record of a collection of the state (e.g. "users", "userId", "10001"), live, or null. */
    public JsonObject record(String collection, String key, String value) {
        synchronized (db) {
            return db.find(collection, key, value);
        }
    }

    /** Adds a record to a collection of the state (e.g. a copy of a seeded project under a new id). */
    public void add(String collection, JsonObject record) {
        synchronized (db) {
            db.add(collection, record);
        }
    }

    /** Publishes a version record; its APK download URL is served by this stand-in. */
    public void setVersion(int versionCode, String versionName, String description, boolean forced) {
        synchronized (db) {
            String url = db.save(("stand-in APK " + versionName).getBytes(UTF_8), "app.apk");
            db.d.add("version", o("versionCode", String.valueOf(versionCode), "version", versionName, "des", description,
                    "isconstraint", forced ? "1" : "0", "downloadurl", url, "name", "医管家", "type", "wyzmAndroid",
                    "isnewest", "1", "project", "", "status", "1"));
        }
    }

    /**
     * The back office's review of a record, an individual-business certification or a contract, found by its id:
     * relationType "1" approved, "2" awaiting review, "3" rejected (with failReason). An approved record earns the
     * project's price as income.
     */
    public void review(String id, String relationType, String failReason) {
        synchronized (db) {
            JsonObject t = db.find("tasks", "id", id), i = db.find("individuals", "id", id), c = db.find("contracts", "contractId", id);
            JsonObject r = t != null ? t : i != null ? i : c;
            if (r == null) throw new IllegalArgumentException("no record " + id);
            r.addProperty("relationType", relationType);
            r.addProperty("failReason", failReason);
            String result = relationType.equals("1") ? "已审核通过" : relationType.equals("3") ? "审核未通过：" + failReason : "待审核";
            if (i != null) db.message(s(i, "userId"), "7", "个体户认证审核", "您的个体户认证" + result, "", "", "");
            if (t == null) return;
            JsonObject p = db.project(s(t, "projectId"));
            if (relationType.equals("1"))
                db.add("income", o("userId", s(t, "userId"), "incomeTime", Db.now(), "taskPrice", s(p, "projectPrice"),
                        "projectName", s(p, "projectName"), "projectType", s(p, "projectType")));
            db.message(s(t, "userId"), "2", "执行记录审核", s(p, "projectName") + "的执行记录" + result, s(p, "id"),
                    s(t, "productId"), s(t, "productName"));
        }
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in listening on 127.0.0.1:" + b.port());
    }

    // ---- used by the route groups ----
    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Makes, logs and remembers a 4-digit login code for a phone number. */
    static void issueSms(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        SMS.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
    }

    /** Checks a login code; a code is good once. */
    static boolean useSms(String phone, String code) {
        return !code.isEmpty() && SMS.remove(phone, code);
    }

    static JsonObject ok(String msg, Object data) {
        return o("code", "0", "msg", msg, "data", data);
    }

    static JsonObject no(String code, String msg) {
        return o("code", code, "msg", msg);
    }

    /** The reply envelope of the few paths that answer {header:{errorcode, errormsg}, data}. */
    static JsonObject header(String code, String msg, Object data) {
        return o("header", o("errorcode", code, "errormsg", msg), "data", data);
    }

    /** A plain web page of the given lines. */
    static String page(JsonArray lines) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        lines.forEach(l -> b.append("<p>").append(l.getAsString()).append("</p>"));
        return b.append("</body></html>").toString();
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            Req q = new Req(x);
            Handler h = routes.get(path);
            byte[] file = path.startsWith("/files/") ? db.files.get(path.substring(7)) : null;
            Object r;
            if (file != null) {
                out = file;
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".pdf") ? "application/pdf"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            } else {
                synchronized (db) {
                    r = h != null ? h.handle(q) : null;
                }
                if (r == null) {
                    status = 404;
                    r = no("404", "no such path: " + path);
                }
                if (r instanceof String) type = "text/html;charset=utf-8";
                out = r.toString().getBytes(UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = no("500", String.valueOf(e)).toString().getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }
}
