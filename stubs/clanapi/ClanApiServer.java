// Stand-in for the clan's family-tree PHP API (the real one can't be had), used by the tests and
// the start command. It answers only the api/... paths the app calls, with real SQL queries
// against a SQLite file of the app's own schema, and serves photos from upload/mem/.
// Run alone: java -cp <sqlite-jdbc.jar>:<classes> clanapi.ClanApiServer DB_FILE [UPLOAD_DIR] [PORT]
package clanapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.sqlite.SQLiteConfig;

public class ClanApiServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String MEMBER_LIST_SQL = "SELECT m.id, m.text, p.text AS parent_name, v.village,"
            + " v.vdc_mpc, pu.pusta, m.sex_id FROM member m LEFT JOIN member p ON p.id = m.parent_id"
            + " LEFT JOIN village v ON v.id = m.village_id LEFT JOIN pusta pu ON pu.id = m.pusta_no";
    private static final String DETAILS_SQL = "SELECT m.text, m.sex_id, m.district_id, m.village_id,"
            + " m.contactNo, m.email, m.photo_url, s.sex, pu.pusta, q.qualification, o.id AS occ_id,"
            + " o.occupation, d.district, v.village, v.vdc_mpc FROM member m"
            + " LEFT JOIN sex s ON s.id = m.sex_id LEFT JOIN pusta pu ON pu.id = m.pusta_no"
            + " LEFT JOIN qualification q ON q.id = m.qualification_id"
            + " LEFT JOIN occupation o ON o.id = m.occupation_id"
            + " LEFT JOIN district d ON d.id = m.district_id LEFT JOIN village v ON v.id = m.village_id"
            + " WHERE m.id = ?";
    private static final String INLAW_SQL = "SELECT i.id, i.father_in_law, i.husb_wife_name,"
            + " i.inlaw_village_id, i.inlaw_district_id, i.banshabali_id, v.village AS inlaw_village,"
            + " d.district AS district_name, b.inlaw_bansh AS banshabali_name FROM inlaw i"
            + " LEFT JOIN village v ON v.id = i.inlaw_village_id"
            + " LEFT JOIN district d ON d.id = i.inlaw_district_id"
            + " LEFT JOIN inlawbansh b ON b.id = i.banshabali_id WHERE i.member_id = ? ORDER BY i.id";

    private final String dbUrl;
    private final File uploadDir;
    private final HttpServer server;
    private final ExecutorService pool;

    private ClanApiServer(File dbFile, File uploadDir, int port) throws IOException {
        this.dbUrl = "jdbc:sqlite:" + dbFile.getAbsolutePath();
        this.uploadDir = uploadDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "clan-api");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static ClanApiServer start(File dbFile, File uploadDir) throws IOException {
        return start(dbFile, uploadDir, 0);
    }

    public static ClanApiServer start(File dbFile, File uploadDir, int port) throws IOException {
        return new ClanApiServer(dbFile, uploadDir, port);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ClanApiServer DB_FILE [UPLOAD_DIR] [PORT]");
            System.exit(2);
        }
        File uploads = new File(args.length > 1 ? args[1] : "upload");
        ClanApiServer s = start(new File(args[0]), uploads, args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println(s.base());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("upload/mem/")) {
                sendFile(ex, path.substring("upload/mem/".length()));
                return;
            }
            boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (post && (type == null || type.toLowerCase().contains("x-www-form-urlencoded"))) {
                try (InputStream in = ex.getRequestBody()) {
                    parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
                }
            }
            Object answer;
            SQLiteConfig config = new SQLiteConfig();
            config.setBusyTimeout(10000);
            // A fresh connection per request (no DriverManager, so any class loader works).
            try (Connection c = config.createConnection(dbUrl)) {
                answer = route(path, p, post, c);
            }
            if (answer == null) {
                send(ex, 404, JSON, "{\"success\":false,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                StringBuilder sb = new StringBuilder();
                json(sb, answer);
                send(ex, 200, JSON, sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("{\"success\":false,\"message\":");
            quote(sb, String.valueOf(e));
            send(ex, 500, JSON, sb.append('}').toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = uploadDir == null ? null : new File(uploadDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")
                || f == null || !f.isFile()) {
            send(ex, 404, JSON, "{\"success\":false,\"message\":\"no such file\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name.toLowerCase());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(k, decode(eq < 0 ? "" : pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---- the API ----

    private Object route(String path, Map<String, String> p, boolean post, Connection c) throws SQLException {
        switch (path) {
            case "api/district/list.php":
                return list("districts", new Q("SELECT id, bans_id, district FROM district")
                        .prefix("district", arg(p, "district")).run(c, " ORDER BY id"));
            case "api/district/getDistrictId.php":
                return idAnswer(c, "SELECT id FROM district WHERE district = ? ORDER BY id LIMIT 1", arg(p, "district"));
            case "api/vdcmpc/searchVdcMpc.php":
                return list("vdcmpcs", new Q("SELECT vdc_mpc FROM vdcmpc")
                        .eq("district_id", arg(p, "district_id")).run(c, " ORDER BY id"));
            case "api/village/search.php":
            case "api/village/searchApi.php":
                return list("villages", new Q("SELECT village FROM village").eq("district_id", arg(p, "district_id"))
                        .eq("vdc_mpc_id", arg(p, "vdc_mpc_id")).run(c, " ORDER BY id"));
            case "api/village/searchVillageWithVdcmpcName.php":
                return villagesOfVdcName(c, arg(p, "district_id"), arg(p, "vdc_mpc"));
            case "api/village/getVillageId.php":
                return idAnswer(c, "SELECT id FROM village WHERE village = ? ORDER BY id LIMIT 1", arg(p, "village"));
            case "api/pusta/list.php":
                return list("pustas", new Q("SELECT pusta FROM pusta").prefix("pusta", arg(p, "pusta")).run(c, " ORDER BY id"));
            case "api/pusta/getPustaId.php":
                return idAnswer(c, "SELECT id FROM pusta WHERE pusta = ? ORDER BY id LIMIT 1", arg(p, "pusta"));
            case "api/member/memberlist.php":
                return memberList(c, p);
            case "androidapi/Member/memberlist.php":
                return subtree(c, arg(p, "node"));
            case "api/member/memberdetails.php":
                return memberDetails(c, arg(p, "member_id"), post);
            case "api/member/inlawInfo.php": {
                List<Map<String, Object>> r = rows(c, "SELECT husb_wife_name FROM inlaw WHERE member_id = ? ORDER BY id",
                        num(arg(p, "member_id")));
                return obj("success", true, "inlawCount", r.size(), "inlaw", r);
            }
            case "api/inlaw/list.php": {
                List<Map<String, Object>> r = rows(c, INLAW_SQL, num(arg(p, "member_id")));
                return List.of(obj("success", !r.isEmpty()), obj("inlaws", r));
            }
            case "api/member/create.php":
                return createMember(c, p);
            default:
                return null;
        }
    }

    private static Map<String, Object> list(String key, List<Map<String, Object>> rows) {
        return obj("success", !rows.isEmpty(), key, rows);
    }

    private static Map<String, Object> idAnswer(Connection c, String sql, String name) throws SQLException {
        Map<String, Object> r = name.isEmpty() ? null : first(rows(c, sql, name));
        return r == null ? obj("success", false) : obj("success", true, "id", r.get("id"));
    }

    private static Map<String, Object> villagesOfVdcName(Connection c, String districtId, String vdcName)
            throws SQLException {
        Map<String, Object> vdc = vdcName.isEmpty() ? null
                : first(new Q("SELECT id FROM vdcmpc").eq("district_id", districtId).eq("vdc_mpc", vdcName)
                        .run(c, " ORDER BY id LIMIT 1"));
        if (vdc == null) {
            return obj("success", false, "vdc_mpc_id", "", "villages", List.of());
        }
        List<Map<String, Object>> villages = rows(c, "SELECT village FROM village WHERE vdc_mpc_id = ? ORDER BY id",
                vdc.get("id"));
        return obj("success", true, "vdc_mpc_id", vdc.get("id"), "villages", villages);
    }

    private static List<Map<String, Object>> memberList(Connection c, Map<String, String> p) throws SQLException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : new Q(MEMBER_LIST_SQL)
                .eq("m.pusta_no", arg(p, "pusta_no"))
                .prefix("m.text", arg(p, "member_name"))
                .prefix("p.text", arg(p, "parent_name"))
                .eq("m.district_id", arg(p, "district_id"))
                .eq("m.vdc_mpc_id", arg(p, "vdc_mpc_id"))
                .eq("m.village_id", arg(p, "village_id"))
                .run(c, " ORDER BY m.id")) {
            out.add(obj("id", r.get("id"), "text", str(r.get("text")), "parent_name", str(r.get("parent_name")),
                    "address", address(r.get("village"), r.get("vdc_mpc")), "pusta", str(r.get("pusta")),
                    "sex_id", r.get("sex_id")));
        }
        return out;
    }

    // The node, then every row carrying it as its generation-k ancestor (k = the node's pusta_no).
    private static List<Map<String, Object>> subtree(Connection c, String node) throws SQLException {
        String cols = "SELECT id, text, COALESCE(parent_id, 0) AS parent_id, pusta_no FROM member";
        Map<String, Object> n = node.isEmpty() ? null : first(rows(c, cols + " WHERE id = ?", num(node)));
        List<Map<String, Object>> out = new ArrayList<>();
        if (n == null) {
            return out;
        }
        out.add(n);
        Object k = n.get("pusta_no");
        if (k instanceof Number && ((Number) k).intValue() >= 1 && ((Number) k).intValue() <= 30) {
            out.addAll(rows(c, cols + " WHERE l" + ((Number) k).intValue() + " = ? AND id <> ? ORDER BY pusta_no, id",
                    n.get("id"), n.get("id")));
        }
        return out;
    }

    private static Map<String, Object> memberDetails(Connection c, String memberId, boolean post) throws SQLException {
        Map<String, Object> m = memberId.isEmpty() ? null : first(rows(c, DETAILS_SQL, num(memberId)));
        if (m == null) {
            return obj("success", false);
        }
        List<Map<String, Object>> marriage = rows(c,
                "SELECT husb_wife_name, father_in_law FROM inlaw WHERE member_id = ? ORDER BY id", num(memberId));
        boolean hasOcc = m.get("occ_id") != null;
        Map<String, Object> out = obj("success", true, "text", str(m.get("text")),
                "address", address(m.get("village"), m.get("vdc_mpc")), "sex", str(m.get("sex")),
                "pusta", str(m.get("pusta")), "contactNo", str(m.get("contactNo")),
                "qualification", str(m.get("qualification")), "marriage", marriage,
                "personaldetails", List.of(obj("sex_id", m.get("sex_id"), "district_id", m.get("district_id"),
                        "district", str(m.get("district")), "village_id", m.get("village_id"),
                        "village", str(m.get("village")))),
                "m_status", marriage.isEmpty() ? "false" : "true", "occ_status", hasOcc ? "true" : "false",
                "photo_url", str(m.get("photo_url")));
        if (hasOcc) {
            out.put("occupation", !post ? str(m.get("occupation"))
                    : List.of(obj("contactNo", str(m.get("contactNo")), "email", str(m.get("email")),
                            "education", str(m.get("qualification")), "occupation", str(m.get("occupation")))));
        }
        return out;
    }

    private static Map<String, Object> createMember(Connection c, Map<String, String> p) throws SQLException {
        String text = arg(p, "text");
        String parentId = arg(p, "parent_id");
        Map<String, Object> parent = parentId.isEmpty() ? null
                : first(rows(c, "SELECT * FROM member WHERE id = ?", num(parentId)));
        Object pp = parent == null ? null : parent.get("pusta_no");
        if (text.isEmpty() || !(pp instanceof Number) || ((Number) pp).intValue() < 0 || ((Number) pp).intValue() >= 30) {
            return obj("success", false, "message", "parent not found or text empty");
        }
        int parentPusta = ((Number) pp).intValue();
        int pusta = parentPusta + 1;
        Object bansId = arg(p, "bans_id").isEmpty() ? parent.get("bans_id") : num(arg(p, "bans_id"));
        List<Object> vals = new ArrayList<>(List.of(bansId, parent.get("id"), text));
        StringBuilder cols = new StringBuilder("bans_id, parent_id, text");
        for (String f : new String[] {"sex_id", "district_id", "vdc_mpc_id", "village_id", "is_alive", "is_sunakar"}) {
            cols.append(", ").append(f);
            vals.add(arg(p, f).isEmpty() ? null : num(arg(p, f)));
        }
        cols.append(", pusta_no");
        vals.add(pusta);
        for (int k = 1; k <= parentPusta; k++) {
            cols.append(", l").append(k);
            vals.add(parent.get("l" + k));
        }
        String marks = "?" + ", ?".repeat(vals.size() - 1);
        c.setAutoCommit(false);
        try {
            exec(c, "INSERT INTO member (" + cols + ") VALUES (" + marks + ")", vals.toArray());
            Object id = first(rows(c, "SELECT last_insert_rowid() AS id")).get("id");
            exec(c, "UPDATE member SET l" + pusta + " = ? WHERE id = ?", id, id);
            c.commit();
            return obj("success", true, "id", id);
        } catch (SQLException e) {
            c.rollback();
            throw e;
        }
    }

    // ---- small helpers ----

    private static String arg(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    // Ids arrive as text; bind digits as numbers so they compare equal to integer columns.
    private static Object num(String v) {
        return v.matches("-?\\d{1,18}") ? (Object) Long.parseLong(v) : v;
    }

    private static String str(Object v) {
        return v == null ? "" : v.toString();
    }

    private static String address(Object village, Object vdcMpc) {
        String a = str(village).trim();
        String b = str(vdcMpc).trim();
        return a.isEmpty() ? b : b.isEmpty() ? a : a + ", " + b;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement st = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            st.setObject(i + 1, args[i]);
        }
        return st;
    }

    private static void exec(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement st = prepare(c, sql, args)) {
            st.executeUpdate();
        }
    }

    private static List<Map<String, Object>> rows(Connection c, String sql, Object... args) throws SQLException {
        List<Map<String, Object>> out = new ArrayList<>();
        try (PreparedStatement st = prepare(c, sql, args); ResultSet rs = st.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    row.put(md.getColumnLabel(i), rs.getObject(i));
                }
                out.add(row);
            }
        }
        return out;
    }

    // A SELECT whose filters are added only for non-empty values.
    private static final class Q {
        private final StringBuilder sql;
        private final List<Object> args = new ArrayList<>();

        Q(String select) {
            sql = new StringBuilder(select).append(" WHERE 1 = 1");
        }

        Q eq(String col, String v) {
            if (!v.isEmpty()) {
                sql.append(" AND ").append(col).append(" = ?");
                args.add(num(v));
            }
            return this;
        }

        Q prefix(String col, String v) {
            if (!v.isEmpty()) {
                sql.append(" AND ").append(col).append(" LIKE ? || '%' ESCAPE '\\'");
                args.add(v.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_"));
            }
            return this;
        }

        List<Map<String, Object>> run(Connection c, String tail) throws SQLException {
            return rows(c, sql + tail, args.toArray());
        }
    }

    // JSON writer; a SQL NULL is written as "" (what the app's getString callers can show).
    private static void json(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("\"\"");
        } else if (v instanceof Boolean || v instanceof Integer || v instanceof Long) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                quote(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                json(sb, o);
                sep = ",";
            }
            sb.append(']');
        } else {
            quote(sb, v.toString());
        }
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch == '\n') {
                sb.append("\\n");
            } else if (ch == '\r') {
                sb.append("\\r");
            } else if (ch == '\t') {
                sb.append("\\t");
            } else if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        sb.append('"');
    }
}
