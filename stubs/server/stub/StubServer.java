// Stand-in for the app's server, for local testing only. It is NOT the real server.
// JDK only. State lives in memory, seeded from stubs/data.txt. Run: java stubs/server/stub/StubServer.java
package stub;

import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.security.spec.X509EncodedKeySpec;
import java.time.*;
import java.util.*;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final String PUB = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpGGlMj4BiWwklCOdZhiDZpasn8PsNyMJcET0eGBEamXIDBDiyKneuqY87CkqBF6ekClkLT/xVZGOyFq6SUi3epmtWOmWo0GPkHcmDcoXNMAiXQwpRUGFMZ2TbkMf6S/2TnPDPi4D6rJMrC0nh8P6Lj4eSm0F2Pp0OLgef3BWtfQIDAQAB";
    static final String AES_KEY = "060c94040e9c1d1d", IMG = "http://www.12329app.com/images/";
    static final List<String[]> rates = new ArrayList<>(), props = new ArrayList<>(), msgs = new ArrayList<>(),
            branches = new ArrayList<>(), fb = new ArrayList<>();
    static final Map<String, String[]> users = new HashMap<>(), jobs = new HashMap<>(), appts = new HashMap<>();
    static final Map<String, String> busis = new HashMap<>();
    static final Set<String> read = new HashSet<>();
    static String notice = "";
    static int nextAppt = 1001;
    static boolean started;

    public static void main(String[] a) throws Exception {
        start();
        System.out.println("StubServer listening on 127.0.0.1:80 (http) and :443 (https)");
        Thread.currentThread().join();
    }

    public static synchronized void start() {
        if (started) return;
        try {
            load();
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get("stubs/server.p12"))) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            var ex = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub"); t.setDaemon(true); return t; });
            // daemon starter thread => daemon dispatchers, so a test JVM can still exit
            Thread t = new Thread(() -> { for (HttpServer x : new HttpServer[]{h, s}) { x.createContext("/", StubServer::handle); x.setExecutor(ex); x.start(); } });
            t.setDaemon(true);
            t.start();
            t.join();
            started = true;
        } catch (Exception e) { throw new RuntimeException("StubServer failed to start", e); }
    }

    /** True once a signed appapi30202 call marked this message id read. */
    public static synchronized boolean isRead(String messageid) { return read.contains(messageid); }

    /** Stored feedback from appapi40102, decrypted: each {title, detail}. */
    public static synchronized List<String[]> feedback() { return new ArrayList<>(fb); }

    static void load() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/data.txt"), UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1), r = Arrays.copyOfRange(f, 1, f.length);
            switch (f[0]) {
                case "rate": rates.add(r); break;
                case "user": users.put(r[0], r); break;
                case "prop": props.add(r); break;
                case "msg": msgs.add(r); break;
                case "busi": busis.put(r[0], r[1]); break;
                case "branch": branches.add(r); break;
                case "job": jobs.put(r[0] + "/" + r[2], new String[]{r[4], r[5], "0"}); break;
                case "notice": notice = r[0].replace("\\n", "\n"); break;
            }
        }
        msgs.sort((x, y) -> Long.compare(Long.parseLong(y[0]), Long.parseLong(x[0])));
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                String n = path.substring(8);
                Path f = Paths.get("stubs/images", n);
                if (n.contains("/") || n.contains("..") || !Files.isRegularFile(f)) { send(x, 404, "text/plain", "not found".getBytes(UTF_8)); return; }
                send(x, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : "image/jpeg", Files.readAllBytes(f));
                return;
            }
            Map<String, String> p = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            form(new String(x.getRequestBody().readAllBytes(), UTF_8), p);
            String r;
            synchronized (StubServer.class) { r = path.startsWith("/YBMAP/") ? answer(path.substring(7), p, x.getRequestHeaders()) : null; }
            if (r == null) send(x, 404, "application/json; charset=utf-8", no("404000", "接口不存在").getBytes(UTF_8));
            else send(x, 200, "application/json; charset=utf-8", r.getBytes(UTF_8));
        } catch (Exception e) {
            send(x, 400, "application/json; charset=utf-8", no("400000", "请求格式错误").getBytes(UTF_8));
        }
    }

    static String answer(String api, Map<String, String> p, Headers h) {
        String uid = g(p, "userId");
        String[] u = users.get(uid);
        switch (api) {
            case "appapi00905.json": {
                int y;
                try { y = Integer.parseInt(g(p, "loanDuration").trim()); } catch (Exception e) { y = 0; }
                if (y > 0) for (String[] r : rates)
                    if (y <= Integer.parseInt(r[0])) return ok(m("surplusLoanInterestRate", r[1], "commercialLoanInterestRate", r[2]));
                return no("200001", "贷款年限不正确");
            }
            case "appapi10105.json": {
                String t = g(p, "selectType");
                if (!t.matches("[123]")) return no("200002", "查询类型不正确");
                List<Object> out = new ArrayList<>();
                for (String[] r : props)
                    if (t.equals("2") || t.equals("1") && r[0].equals(g(p, "areaId")) || t.equals("3") && r[2].contains(g(p, "websiteName")))
                        out.add(m("list", List.of(ti("楼盘名称", r[2]), ti("开发商", r[3]), ti("楼盘地址", r[4])),
                                "content", List.of(ti("所属区域", r[1]), ti("联系电话", r[5])),
                                "map", m("longitude", r[6], "latitude", r[7])));
                return ok(out);
            }
            case "appapi30201.json": {
                if (uid.isEmpty()) return no("100001", "用户未登录");
                long after = num(g(p, "messageid"), 0);
                long rows = num(g(p, "rowsum"), 50);
                List<Object> out = new ArrayList<>();
                for (String[] r : msgs) {
                    if (out.size() >= rows) break;
                    if (Long.parseLong(r[0]) <= after || !(r[1].equals("00") || r[2].equals(uid))) continue;
                    String[] w = r[3].trim().split(" ");
                    List<Object> imgs = new ArrayList<>();
                    for (String i : r[4].split(",")) if (!i.isEmpty()) imgs.add(IMG + i);
                    out.add(m("messageid", r[0], "msgid", r[0], "messagetitle", r[6], "messagebody", r[7],
                            "messagetime", LocalDate.now().plusDays(Integer.parseInt(w[0])) + " " + w[1],
                            "pusMessageType", r[1], "isread", read.contains(r[0]) ? "1" : "0", "phone", r[5], "image", imgs));
                }
                return out.isEmpty() ? no("180001", "暂时没有新的短消息") : ok(out);
            }
            case "appapi30202.json": {
                if (!sig(p, h)) return no("999999", "签名验证失败");
                if (g(p, "messageid").isEmpty()) return no("200003", "消息编号不能为空");
                read.add(g(p, "messageid"));
                return ok(m());
            }
            case "appapi30302.json": {
                String b = g(p, "appobusiid");
                if (!busis.containsKey(b)) return no("300002", "预约业务不存在");
                List<Object> out = new ArrayList<>();
                for (String[] r : branches) {
                    if (!r[0].equals(b)) continue;
                    List<Object> days = new ArrayList<>();
                    for (LocalDate d = LocalDate.now().plusDays(1); days.size() < 5; d = d.plusDays(1))
                        if (d.getDayOfWeek().getValue() <= 5) days.add(m("appodate", d.toString(), "appocnt", String.valueOf(left(r, d.toString()))));
                    out.add(m("appobranchid", r[1], "appobranchname", r[2], "content", days));
                }
                return ok(out);
            }
            case "appapi30303.json": {
                if (uid.isEmpty()) return no("100001", "用户未登录");
                String b = g(p, "appobusiid"), br = g(p, "appobranchid"), d = g(p, "appodate");
                if (!busis.containsKey(b)) return no("300002", "预约业务不存在");
                String[] r = null;
                for (String[] x : branches) if (x[0].equals(b) && x[1].equals(br)) r = x;
                if (r == null) return no("300003", "预约网点不存在");
                try { if (!d.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Exception(); LocalDate.parse(d); }
                catch (Exception e) { return no("300004", "预约日期不正确"); }
                if (left(r, d) <= 0) return no("300005", "该日预约已满");
                String id = String.valueOf(nextAppt++);
                appts.put(id, new String[]{b, br, d, uid});
                return ok(m("appointid", id));
            }
            case "appapi30306.json":
                return appts.remove(g(p, "appointid")) == null ? no("300006", "预约记录不存在") : ok(m());
            case "appapi30307.json":
                return ok(List.of(m("templates", notice)));
            case "appapi50001.json": {
                String pw = dec(g(p, "password"));
                if (u == null || !u[1].equals(pw)) return no("100002", "用户名或密码错误");
                byte[] t = new byte[16];
                new SecureRandom().nextBytes(t);
                return ok(m("userId", u[0], "userName", u[2], "idcardNum", u[3], "surplusAccount", u[4], "bindFlg", u[5],
                        "devtoken", String.format("%032x", new BigInteger(1, t))));
            }
            case "appapi50002.json": {
                if (u == null) return no("100003", "用户不存在");
                if (!u[4].equals(dec(g(p, "surplusAccount")))) return no("100004", "公积金账号不正确");
                u[5] = "0";
                return ok(m("bindFlg", "0"));
            }
            case "appapi30101.json": {
                if (u == null) return no("100003", "用户不存在");
                if (!u[5].equals("0")) return no("100005", "请先绑定公积金账号");
                String[] j = jobs.get(g(p, "websitecode") + "/" + g(p, "jobid"));
                if (j == null) return no("300001", "排队业务不存在");
                int wait = Integer.parseInt(j[1]), seq = Integer.parseInt(j[2]) + 1;
                j[1] = String.valueOf(wait + 1);
                j[2] = String.valueOf(seq);
                return ok(m("ticketNo", j[0] + String.format("%03d", seq), "waitcount", String.valueOf(wait)));
            }
            case "appapi40102.json": {
                if (!sig(p, h)) return no("999999", "签名验证失败");
                String t = dec(g(p, "title")), d = dec(g(p, "detail"));
                if (t == null || d == null) return no("200004", "数据解密失败");
                fb.add(new String[]{t, d});
                return ok(m());
            }
        }
        return null;
    }

    static int left(String[] br, String date) {
        int n = Integer.parseInt(br[3]);
        for (String[] a : appts.values()) if (a[0].equals(br[0]) && a[1].equals(br[1]) && a[2].equals(date)) n--;
        return n;
    }

    static boolean sig(Map<String, String> p, Headers h) {
        try {
            StringJoiner s = new StringJoiner("&");
            for (String n : h.getFirst("headpara").split(",")) s.add(n.trim() + "=" + g(p, n.trim()));
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toString().getBytes(UTF_8))));
            PublicKey k = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUB)));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, k);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(h.getFirst("headparaMD5").trim())), UTF_8).equalsIgnoreCase(md5);
        } catch (Exception e) { return false; }
    }

    static String dec(String s) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(s.replace(' ', '+'))), UTF_8);
        } catch (Exception e) { return null; }
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static String g(Map<String, String> p, String k) { return p.getOrDefault(k, ""); }

    static long num(String s, long dflt) { try { return Long.parseLong(s.trim()); } catch (Exception e) { return dflt; } }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    static Map<String, Object> ti(String title, String info) { return m("title", title, "info", info); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String ok(Object result) { return j(m("recode", "000000", "msg", "成功", "result", result)); }

    static String no(String code, String msg) { return j(m("recode", code, "msg", msg)); }

    static String j(Object o) {
        if (o instanceof Map) {
            StringJoiner s = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) s.add(q(e.getKey().toString()) + ":" + j(e.getValue()));
            return s.toString();
        }
        if (o instanceof List) {
            StringJoiner s = new StringJoiner(",", "[", "]");
            for (Object e : (List<?>) o) s.add(j(e));
            return s.toString();
        }
        return o == null ? "null" : q(o.toString());
    }

    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
