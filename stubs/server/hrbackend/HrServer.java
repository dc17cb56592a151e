// Stand-in for the HR backend, which can't be had here. A small HTTP server (com.sun.net.httpserver
// + Gson) that does the backend's work on in-memory data loaded from seed.json at each start:
// check-ins, attendance, home figures, requests and their approvals, notices, payroll receipts
// (PDF/XML made from their data, e-mail into an outbox readable at GET /outbox, signatures).
// It matches on the request path only, whatever the host, so the app's URLs work unchanged once
// their scheme, host and port are rewritten to url().
package hrbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class HrServer {

    static final String ASIS = "FCRH_AsistenciasController";
    static final String INCI = "FCRH_IncidenciasController";
    static final String NO_TOKEN = "Token no válido";
    static final String WAITING = "ESPERANDO APROBACIÓN";
    static final String[] FLAGS = {"allow_morethanorequalto_1day_calendarselection",
            "allow_lessthan_1day_calendarselection", "allow_1day_selectiononly",
            "allow_start_date_hour_calendarselection", "allow_inputhours_edition",
            "allow_inputamount_edition", "allow_uploadfiles"};
    static final String[] DAY_NAMES = {"Lun", "Mar", "Mie", "Jue", "Vie", "Sab", "Dom"};

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu");
    static final DateTimeFormatter DMY_HM = DateTimeFormatter.ofPattern("dd/MM/uuuu HH:mm");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/uuuu HH:mm:ss");
    /** Dates in path segments, as the app's lists send them. */
    static final DateTimeFormatter PATH_DATE = DateTimeFormatter.ofPattern("dd-MM-uuuu")
            .withResolverStyle(ResolverStyle.STRICT);
    /** Each end of a request's "periodo", as AddEmployeeFragment writes it. */
    static final DateTimeFormatter PERIOD = DateTimeFormatter.ofPattern("dd/MM/uuuu hh:mm a", Locale.US)
            .withResolverStyle(ResolverStyle.STRICT);

    static class Emp {
        String id, token, name, position, department, dateofentry, zipcode, restdays, assigned, approver;
        JsonObject center;
        JsonArray schedules;
        int holidaysPerYear, color;
        final List<String[]> devices = new ArrayList<>();
    }

    static class Check {
        int id;
        String emp, action, status, lat, lng, device;
        LocalDateTime at;
    }

    static class Doc {
        String id, name, mime;
        byte[] bytes;
    }

    /** One line of a request's approval log. */
    static class Step {
        String emp, estatus, comment = "";
        LocalDateTime at;
    }

    static class Req {
        String id, emp, type, comments, amount, hours, status;
        LocalDateTime start, end, created;
        final List<Doc> docs = new ArrayList<>();
        final List<Step> log = new ArrayList<>();

        Step approverStep() {
            return log.get(log.size() - 1);
        }
    }

    static class Notice {
        String id, name, location, description, link;
        LocalDateTime start, end;
        final List<Doc> docs = new ArrayList<>();
    }

    static class Line {
        String name;
        BigDecimal amount;
    }

    static class Receipt {
        String id, emp, uuid, status;
        LocalDate paid;
        int firmado;
        byte[] signature;
        LocalDateTime signedAt;
        final List<Line> percepciones = new ArrayList<>(), deducciones = new ArrayList<>(), otros = new ArrayList<>();

        BigDecimal total() {
            return sum(percepciones).add(sum(otros)).subtract(sum(deducciones));
        }
    }

    /** Ends a call with {"status": reason}. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String reason) {
            super(reason);
        }
    }

    interface Api {
        JsonElement call(String[] args, String body) throws Exception;
    }

    static class Route {
        String controller, method;
        boolean appAccess;
        int args;
        Api api;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final LocalDate today = LocalDate.now();
    private String employerName;
    private int employerColor;
    private final List<String> availableStatus = new ArrayList<>();
    private final Map<String, Emp> emps = new LinkedHashMap<>();
    private final Map<String, JsonObject> types = new LinkedHashMap<>();
    private final List<Check> checks = new ArrayList<>();
    private final Map<String, Req> reqs = new LinkedHashMap<>();
    private final Map<String, Notice> notices = new LinkedHashMap<>();
    private final Map<String, Receipt> receipts = new LinkedHashMap<>();
    private final JsonArray outbox = new JsonArray();
    private final Map<String, Route> routes = new HashMap<>();

    private HrServer(int port) throws IOException {
        load();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // One worker thread: requests are handled one at a time, so the in-memory state needs no locks.
        pool = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "hr-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Each start has its own copy of the seed. */
    public static HrServer start(int port) throws IOException {
        return new HrServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        HrServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        Path file = Path.of(System.getProperty("hr.seed", "stubs/server/hrbackend/seed.json"));
        JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject employer = seed.getAsJsonObject("employer");
        employerName = employer.get("name").getAsString();
        employerColor = color(employer);
        seed.getAsJsonArray("availablestatus").forEach(s -> availableStatus.add(s.getAsString()));
        for (JsonElement el : seed.getAsJsonArray("employees")) {
            JsonObject o = el.getAsJsonObject();
            Emp e = new Emp();
            e.id = s(o, "idemployee");
            e.token = s(o, "token");
            e.name = s(o, "name");
            e.position = s(o, "position");
            e.department = s(o, "department");
            e.dateofentry = s(o, "dateofentry");
            e.zipcode = s(o, "zipcode");
            e.restdays = s(o, "weeklyrestdays");
            e.assigned = s(o, "assignedschedules");
            e.approver = s(o, "approver");
            e.center = o.getAsJsonObject("workingcenter");
            e.schedules = o.getAsJsonArray("schedules");
            e.holidaysPerYear = o.get("holidaysperyear").getAsInt();
            e.color = color(o);
            emps.put(e.id, e);
        }
        for (JsonElement el : seed.getAsJsonArray("types")) {
            JsonObject o = el.getAsJsonObject();
            types.put(s(o, "type"), o);
        }
        for (JsonElement el : seed.getAsJsonArray("checks")) {
            JsonObject o = el.getAsJsonObject();
            LocalDate day = today.minusDays(o.get("daysago").getAsInt());
            Emp e = emps.get(s(o, "employee"));
            addCheck(e, "CI", day.atTime(LocalTime.parse(s(o, "in"))), s(o, "status"));
            if (o.has("out")) {
                addCheck(e, "CO", day.atTime(LocalTime.parse(s(o, "out"))), "DISPONIBLE");
            }
        }
        for (JsonElement el : seed.getAsJsonArray("requests")) {
            JsonObject o = el.getAsJsonObject();
            Req r = new Req();
            r.id = s(o, "id");
            r.emp = s(o, "employee");
            r.type = s(o, "type");
            r.comments = s(o, "comments");
            r.amount = o.has("amount") ? s(o, "amount") : "0";
            r.hours = o.has("hours") ? s(o, "hours") : "0";
            r.start = today.plusDays(o.get("day").getAsInt())
                    .atTime(LocalTime.parse(o.has("time") ? s(o, "time") : "00:00"));
            r.end = o.has("days") ? r.start.plusDays(o.get("days").getAsInt())
                    : r.start.plusHours(o.has("hours") ? Long.parseLong(r.hours) : 1);
            LocalDateTime created = today.plusDays(o.get("created").getAsInt()).atTime(8, 30);
            r.created = created.isAfter(LocalDateTime.now()) ? LocalDateTime.now().withSecond(0).withNano(0) : created;
            Emp requester = emps.get(r.emp);
            addLog(r, requester.approver);
            if (o.has("decided")) {
                Step step = r.approverStep();
                step.estatus = s(o, "status");
                step.at = today.plusDays(o.get("decided").getAsInt()).atTime(11, 0);
                step.comment = s(o, "decision");
            }
            r.status = o.has("status") ? s(o, "status") : "INICIADA";
            if (o.has("documents")) {
                r.docs.addAll(textDocs(o.getAsJsonArray("documents")));
            }
            reqs.put(r.id, r);
        }
        for (JsonElement el : seed.getAsJsonArray("notices")) {
            JsonObject o = el.getAsJsonObject();
            Notice n = new Notice();
            n.id = s(o, "id");
            n.name = s(o, "name");
            n.location = s(o, "location");
            n.description = s(o, "description");
            n.link = s(o, "link");
            n.start = today.plusDays(o.get("startday").getAsInt()).atTime(LocalTime.parse(s(o, "starttime")));
            n.end = today.plusDays(o.get("endday").getAsInt()).atTime(LocalTime.parse(s(o, "endtime")));
            n.docs.addAll(textDocs(o.getAsJsonArray("documents")));
            notices.put(n.id, n);
        }
        for (JsonElement el : seed.getAsJsonArray("receipts")) {
            JsonObject o = el.getAsJsonObject();
            Receipt r = new Receipt();
            r.id = s(o, "id");
            r.emp = s(o, "employee");
            r.uuid = s(o, "uuid");
            r.status = s(o, "status");
            r.firmado = o.get("firmado").getAsInt();
            r.paid = today.plusDays(o.get("paid").getAsInt());
            lines(o, "percepciones", r.percepciones);
            lines(o, "deducciones", r.deducciones);
            lines(o, "otrospagos", r.otros);
            receipts.put(r.id, r);
        }
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** A body field's text; "" when it is missing or null. */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int color(JsonObject o) {
        return Integer.parseInt(s(o, "color").substring(1), 16);
    }

    private static void lines(JsonObject o, String key, List<Line> into) {
        for (JsonElement el : o.getAsJsonArray(key)) {
            Line l = new Line();
            l.name = s(el.getAsJsonObject(), "name");
            l.amount = el.getAsJsonObject().get("amount").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            into.add(l);
        }
    }

    /** Seed documents hold their text; a .pdf name becomes a PDF of it, any other name plain text. */
    private static List<Doc> textDocs(JsonArray arr) {
        List<Doc> docs = new ArrayList<>();
        for (JsonElement el : arr) {
            JsonObject o = el.getAsJsonObject();
            List<String> text = new ArrayList<>();
            o.getAsJsonArray("text").forEach(t -> text.add(t.getAsString()));
            Doc d = new Doc();
            d.id = String.valueOf(docs.size() + 1);
            d.name = s(o, "name");
            d.mime = mime(d.name);
            d.bytes = d.name.endsWith(".pdf") ? HrFiles.pdf(text)
                    : (String.join("\n", text) + "\n").getBytes(StandardCharsets.UTF_8);
            docs.add(d);
        }
        return docs;
    }

    private void addCheck(Emp e, String action, LocalDateTime at, String status) {
        Check c = new Check();
        c.id = checks.size() + 1;
        c.emp = e.id;
        c.action = action;
        c.at = at;
        c.status = status;
        c.lat = e.center.get("latitude").getAsString();
        c.lng = e.center.get("longitude").getAsString();
        c.device = "seed";
        checks.add(c);
    }

    /** The log starts with the requester's step and ends with the approver's pending step. */
    private void addLog(Req r, String approver) {
        Step own = new Step();
        own.emp = r.emp;
        own.estatus = "INICIADA";
        own.at = r.created;
        r.log.add(own);
        Step step = new Step();
        step.emp = approver;
        step.estatus = WAITING;
        r.log.add(step);
    }

    // ---------------------------------------------------------------- HTTP

    private void routes() {
        route(ASIS, true, "GET", "SRV_getEmployeeProfile", 1, this::profile);
        route(ASIS, true, "GET", "SRV_getEmployeeLoginFirstTime", 3, this::loginFirstTime);
        route(ASIS, false, "POST", "SRV_check", 0, this::check);
        route(ASIS, true, "GET", "SRV_getAsistenciasEmployee", 4, this::attendance);
        route(ASIS, true, "GET", "SRV_getQRHash", 2, this::qrHash);
        route(ASIS, true, "GET", "SRV_getHomeApp", 1, this::home);
        route(ASIS, true, "GET", "SRV_getEmployeeAvailableStatus", 1, this::availableStatus);
        route(ASIS, true, "GET", "SRV_getTipoIncidencias", 0, this::requestTypes);
        route(INCI, true, "POST", "SRV_guardaIncidenciaApp", 1, this::saveRequest);
        route(ASIS, true, "GET", "SRV_getMisIncidenciasApp", 4, this::myRequests);
        route(ASIS, true, "GET", "SRV_getDetalleIncidenciaApp", 2, this::requestDetail);
        route(ASIS, true, "GET", "SRV_getIncidenciaDocumentApp", 3, this::requestDocument);
        route(ASIS, true, "GET", "SRV_getIncidenciasPorAprobarApp", 4, this::toApprove);
        route(INCI, true, "GET", "SRV_getAprobarIncidencia", 4, this::approve);
        route(ASIS, true, "GET", "SRV_getComunidadosApp", 3, this::notices);
        route(ASIS, true, "GET", "SRV_getDetalleComunidadosApp", 2, this::noticeDetail);
        route(ASIS, true, "GET", "SRV_getComunicadoDocumentApp", 3, this::noticeDocument);
        route(ASIS, true, "GET", "SRV_getRecibosApp", 3, this::receipts);
        route(ASIS, true, "GET", "SRV_getDetalleReciboApp", 2, this::receiptDetail);
        route(ASIS, true, "GET", "SRV_enviarReciboApp", 3, this::sendReceipt);
        route(ASIS, true, "POST", "SRV_firmaReciboNominaApp", 2, this::signReceipt);
    }

    private void route(String controller, boolean appAccess, String method, String name, int args, Api api) {
        Route r = new Route();
        r.controller = controller;
        r.appAccess = appAccess;
        r.method = method;
        r.args = args;
        r.api = api;
        routes.put(name, r);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] raw = ex.getRequestURI().getRawPath().split("/", -1);
            // Drop the empty segment before the leading "/" and after the trailing one.
            int to = raw.length > 1 && raw[raw.length - 1].isEmpty() ? raw.length - 1 : raw.length;
            String[] seg = new String[Math.max(0, to - 1)];
            for (int i = 1; i < to; i++) {
                seg[i - 1] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (seg.length >= 1 && seg[0].equals("files")) {
                serveFile(ex, Arrays.copyOfRange(seg, 1, seg.length));
                return;
            }
            if (seg.length == 1 && seg[0].equals("outbox")) {
                send(ex, 200, "application/json; charset=utf-8", outbox.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route r = null;
            int first = 0;
            if (seg.length >= 4 && seg[0].equals("Nomina") && seg[1].equals("rh")) {
                boolean appAccess = seg[3].equals("AppAccess");
                first = appAccess ? 5 : 4;
                Route cand = seg.length >= first ? routes.get(seg[first - 1]) : null;
                if (cand != null && cand.controller.equals(seg[2]) && cand.appAccess == appAccess
                        && cand.args == seg.length - first) {
                    r = cand;
                }
            }
            if (r == null) {
                json(ex, 404, status("Ruta desconocida: " + ex.getRequestURI().getRawPath()));
            } else if (!r.method.equals(ex.getRequestMethod())) {
                json(ex, 405, status("Método no permitido: " + ex.getRequestMethod()));
            } else {
                json(ex, 200, r.api.call(Arrays.copyOfRange(seg, first, seg.length), body));
            }
        } catch (Refusal r) {
            json(ex, 200, status(r.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, status("Error del servidor: " + e));
        }
    }

    private static void json(HttpExchange ex, int code, JsonElement reply) throws IOException {
        send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The bytes behind the URLs this server hands out. */
    private void serveFile(HttpExchange ex, String[] p) throws IOException {
        String kind = p.length > 0 ? p[0] : "";
        if (kind.equals("picture") && p.length == 2 && p[1].endsWith(".png")) {
            String id = p[1].substring(0, p[1].length() - 4);
            Emp e = emps.get(id);
            if (e != null || id.equals("employer")) {
                send(ex, 200, "image/png", HrFiles.png(e != null ? e.color : employerColor, 64, 64));
                return;
            }
        } else if (kind.equals("incidencia") && p.length == 4 && reqs.containsKey(p[1])) {
            Doc d = doc(reqs.get(p[1]).docs, p[2]);
            if (d != null) {
                send(ex, 200, d.mime, d.bytes);
                return;
            }
        } else if (kind.equals("comunicado") && p.length == 4 && notices.containsKey(p[1])) {
            Doc d = doc(notices.get(p[1]).docs, p[2]);
            if (d != null) {
                send(ex, 200, d.mime, d.bytes);
                return;
            }
        } else if (kind.equals("recibo") && p.length == 2) {
            String id = p[1].replaceAll("\\.(pdf|xml)$", "");
            Receipt r = receipts.get(id);
            if (r != null && p[1].endsWith(".pdf")) {
                send(ex, 200, "application/pdf", receiptPdf(r));
                return;
            } else if (r != null && p[1].endsWith(".xml")) {
                send(ex, 200, "application/xml; charset=utf-8", receiptXml(r).getBytes(StandardCharsets.UTF_8));
                return;
            }
        } else if (kind.equals("firma") && p.length == 2) {
            Receipt r = receipts.get(p[1].replace(".png", ""));
            if (r != null && r.signature != null) {
                send(ex, 200, "image/png", r.signature);
                return;
            }
        }
        json(ex, 404, status("Archivo no encontrado"));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject status(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", text);
        return o;
    }

    private Emp byToken(String token) {
        for (Emp e : emps.values()) {
            if (e.token.equals(token)) {
                return e;
            }
        }
        return null;
    }

    /** The token's employee; an unknown token ends the call with a status that says so. */
    private Emp me(String token) {
        Emp e = byToken(token);
        if (e == null) {
            throw new Refusal(NO_TOKEN);
        }
        return e;
    }

    private String picture(String empId) {
        return url() + "/files/picture/" + empId + ".png";
    }

    private static Doc doc(List<Doc> docs, String id) {
        return docs.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null);
    }

    private static String mime(String name) {
        String type = URLConnection.guessContentTypeFromName(name.toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type.startsWith("text/") ? type + "; charset=utf-8" : type;
    }

    /** The bytes of a "data:...;base64,..." text (line breaks allowed), or null when it is not one. */
    private static byte[] dataUri(String text) {
        int comma = text.indexOf(',');
        if (!text.startsWith("data:") || comma < 0 || !text.substring(0, comma).endsWith(";base64")) {
            return null;
        }
        try {
            byte[] b = Base64.getDecoder().decode(text.substring(comma + 1).replaceAll("\\s", ""));
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The [{documentname, iddocument}] text that the detail screens parse. */
    private static String docList(List<Doc> docs) {
        JsonArray arr = new JsonArray();
        for (Doc d : docs) {
            JsonObject j = new JsonObject();
            j.addProperty("documentname", d.name);
            j.addProperty("iddocument", d.id);
            arr.add(j);
        }
        return arr.toString();
    }

    private static BigDecimal sum(List<Line> lines) {
        return lines.stream().map(l -> l.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String money(BigDecimal v) {
        return String.format(Locale.US, "%,.2f", v);
    }

    private static String hm(long minutes, boolean pad) {
        return String.format(pad ? "%02d:%02d" : "%d:%02d", minutes / 60, minutes % 60);
    }

    /** [from, to) of the two dd-MM-yyyy path dates, the end day included. */
    private static LocalDateTime[] range(String from, String to) {
        try {
            return new LocalDateTime[]{LocalDate.parse(from, PATH_DATE).atStartOfDay(),
                    LocalDate.parse(to, PATH_DATE).plusDays(1).atStartOfDay()};
        } catch (DateTimeParseException e) {
            throw new Refusal("Fechas no válidas: " + from + " " + to);
        }
    }

    private static boolean overlaps(LocalDateTime start, LocalDateTime end, LocalDateTime[] range) {
        return start.isBefore(range[1]) && !end.isBefore(range[0]);
    }

    /** Whole days of [start, end) that fall in [from, to). */
    private static long daysIn(Req r, LocalDateTime from, LocalDateTime to) {
        LocalDateTime a = r.start.isAfter(from) ? r.start : from;
        LocalDateTime b = r.end.isBefore(to) ? r.end : to;
        return b.isAfter(a) ? Duration.between(a, b).toDays() : 0;
    }

    private static boolean wholeDays(JsonObject type) {
        return flag(type, "allow_morethanorequalto_1day_calendarselection");
    }

    private static boolean flag(JsonObject type, String name) {
        for (JsonElement f : type.getAsJsonArray("flags")) {
            if (f.getAsString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- profile and checks

    private JsonElement profile(String[] a, String body) {
        Emp e = me(a[0]);
        JsonObject o = new JsonObject();
        o.addProperty("idemployee", e.id);
        o.addProperty("employername", employerName);
        o.addProperty("employerpicture", picture("employer"));
        o.addProperty("workingcentername", s(e.center, "name"));
        o.addProperty("workingcenterzipcode", s(e.center, "zipcode"));
        o.addProperty("workingcenterlatitude", s(e.center, "latitude"));
        o.addProperty("workingcenterlongitude", s(e.center, "longitude"));
        o.addProperty("employeename", e.name);
        o.addProperty("employedateofentry", e.dateofentry);
        o.addProperty("employeepicture", picture(e.id));
        o.addProperty("employeeposition", e.position);
        o.addProperty("employeedepartment", e.department);
        o.addProperty("weeklyrestdays", e.restdays);
        o.addProperty("employeezipcode", e.zipcode);
        o.addProperty("assignedschedules", e.assigned);
        o.add("schedules", e.schedules.deepCopy());
        o.addProperty("status", "Ok");
        o.addProperty("token", e.token);
        return o;
    }

    private JsonElement loginFirstTime(String[] a, String body) {
        Emp e = me(a[0]);
        e.devices.add(new String[]{a[1], a[2], LocalDateTime.now().format(STAMP)});
        return status("Ok");
    }

    private List<Check> checksOn(Emp e, LocalDate day) {
        return checks.stream().filter(c -> c.emp.equals(e.id) && c.at.toLocalDate().equals(day))
                .sorted(Comparator.comparing(c -> c.at)).collect(Collectors.toList());
    }

    /** Minutes between each check-in and the check-out that closes it. */
    private static long workedMinutes(List<Check> day) {
        long total = 0;
        LocalDateTime open = null;
        for (Check c : day) {
            if (c.action.equals("CI")) {
                open = c.at;
            } else if (open != null) {
                total += Duration.between(open, c.at).toMinutes();
                open = null;
            }
        }
        return total;
    }

    /** lastcheckaction is "CO" when the day has no check yet: the next action is a check-in. */
    private JsonObject dayState(Emp e, LocalDate day) {
        List<Check> cs = checksOn(e, day);
        String last = cs.isEmpty() ? "CO" : cs.get(cs.size() - 1).action;
        List<Check> ins = cs.stream().filter(c -> c.action.equals("CI")).collect(Collectors.toList());
        List<Check> outs = cs.stream().filter(c -> c.action.equals("CO")).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("status", "Ok");
        o.addProperty("lastcheckaction", last);
        o.addProperty("lastcheckIn", ins.isEmpty() ? "--:--" : ins.get(ins.size() - 1).at.format(HM));
        o.addProperty("globalcheckIn", ins.isEmpty() ? "--:--" : ins.get(0).at.format(HM));
        o.addProperty("globalcheckOut", last.equals("CI") || outs.isEmpty() ? "--:--"
                : outs.get(outs.size() - 1).at.format(HM));
        o.addProperty("todayhoursworked", hm(workedMinutes(cs), true));
        return o;
    }

    private JsonElement check(String[] a, String body) {
        JsonObject in;
        try {
            in = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return refused("Datos no válidos", null);
        }
        Emp e = byToken(str(in, "token"));
        if (e == null) {
            return refused(NO_TOKEN, null);
        }
        String action = str(in, "action");
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        JsonObject state = dayState(e, now.toLocalDate());
        String last = state.get("lastcheckaction").getAsString();
        if (!action.equals("CI") && !action.equals("CO")) {
            return refused("Acción no válida: " + action, state);
        }
        if (action.equals("CI") && last.equals("CI")) {
            return refused("Ya tienes una entrada registrada a las " + state.get("lastcheckIn").getAsString(), state);
        }
        if (action.equals("CO") && !last.equals("CI")) {
            return refused("No tienes una entrada registrada hoy", state);
        }
        Check c = new Check();
        c.id = checks.size() + 1;
        c.emp = e.id;
        c.action = action;
        c.at = now;
        c.status = str(in, "status");
        c.lat = str(in, "latitude");
        c.lng = str(in, "longitude");
        c.device = str(in, "deviceid");
        checks.add(c);
        return dayState(e, now.toLocalDate());
    }

    /** A refused check: the reason, and the day's state when the token is known. */
    private static JsonObject refused(String message, JsonObject state) {
        JsonObject o = state == null ? new JsonObject() : state.deepCopy();
        o.addProperty("status", message);
        o.addProperty("message", message);
        return o;
    }

    private JsonElement attendance(String[] a, String body) {
        Emp e = me(a[0]);
        if (!e.id.equals(a[1])) {
            return status("El empleado no corresponde al token");
        }
        int month, year;
        try {
            month = Integer.parseInt(a[2]);
            year = Integer.parseInt(a[3]);
            LocalDate.of(year, month, 1);
        } catch (RuntimeException ex) {
            return status("Mes o año no válido");
        }
        String objective = e.schedules.size() > 0 ? s(e.schedules.get(0).getAsJsonObject(), "objectivehours") : "8";
        String firstSchedule = e.schedules.size() > 0 ? s(e.schedules.get(0).getAsJsonObject(), "firstschedule") : "";
        JsonArray data = new JsonArray();
        checks.stream().filter(c -> c.emp.equals(e.id) && c.at.getYear() == year && c.at.getMonthValue() == month)
                .map(c -> c.at.toLocalDate()).distinct().sorted().forEach(day -> {
                    List<Check> cs = checksOn(e, day);
                    JsonObject state = dayState(e, day);
                    Check first = cs.get(0);
                    long worked = workedMinutes(cs);
                    long delay = 0;
                    if (firstSchedule.matches("\\d\\d:\\d\\d.*") && !state.get("globalcheckIn").getAsString().equals("--:--")) {
                        delay = Math.max(0, Duration.between(LocalTime.parse(firstSchedule.substring(0, 5)),
                                LocalTime.parse(state.get("globalcheckIn").getAsString())).toMinutes());
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("idcheck", String.valueOf(first.id));
                    o.addProperty("idemployee", e.id);
                    o.addProperty("dateofcheckIn", day.format(DMY));
                    o.addProperty("checkIn", state.get("globalcheckIn").getAsString());
                    o.addProperty("lastCheckIn", state.get("lastcheckIn").getAsString());
                    o.addProperty("checkout", state.get("globalcheckOut").getAsString());
                    o.addProperty("hoursWorked", hm(worked, false));
                    o.addProperty("objectiveHours", objective);
                    o.addProperty("status", first.status);
                    o.addProperty("deviceID", first.device);
                    o.addProperty("checkInLatitude", first.lat);
                    o.addProperty("checkInLongitude", first.lng);
                    o.addProperty("minutesattendancedelay", String.valueOf(delay));
                    o.addProperty("extrahours", hm(Math.max(0, worked - Math.round(Double.parseDouble(objective) * 60)), false));
                    data.add(o);
                });
        JsonObject o = status("Ok");
        o.add("data", data);
        return o;
    }

    private JsonElement qrHash(String[] a, String body) throws Exception {
        Emp e = me(a[0]);
        if (!e.id.equals(a[1])) {
            return status("El empleado no corresponde al token");
        }
        String stamp = LocalDateTime.now().format(STAMP);
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((e.id + "|" + stamp).getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("hashtimestamp", HexFormat.of().formatHex(digest));
        o.addProperty("timestamp", stamp);
        return o;
    }

    private JsonElement availableStatus(String[] a, String body) {
        me(a[0]);
        JsonArray arr = new JsonArray();
        for (int i = 0; i < availableStatus.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty(String.valueOf(i + 1), availableStatus.get(i));
            arr.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("data", arr.toString());
        return o;
    }

    // ---------------------------------------------------------------- home

    private JsonElement home(String[] a, String body) {
        Emp e = me(a[0]);
        LocalDate now = LocalDate.now();
        LocalDateTime yearStart = now.withDayOfYear(1).atStartOfDay();
        LocalDateTime last30 = now.minusDays(29).atStartOfDay();
        LocalDateTime tomorrow = now.plusDays(1).atStartOfDay();
        long enjoyed = 0;
        Map<String, Long> last30Days = new HashMap<>();
        for (Req r : reqs.values()) {
            JsonObject type = types.get(r.type);
            if (!r.emp.equals(e.id) || !r.status.equals("APROBADA") || type == null || !type.has("group")) {
                continue;
            }
            String group = s(type, "group");
            if (group.equals("holidays")) {
                enjoyed += daysIn(r, yearStart, yearStart.plusYears(1));
            }
            last30Days.merge(group, daysIn(r, last30, tomorrow), Long::sum);
        }
        JsonObject o = new JsonObject();
        JsonArray hours = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = now.minusDays(i);
            List<Check> cs = checksOn(e, day);
            if (!cs.isEmpty()) {
                JsonObject h = new JsonObject();
                // Sorts as text in date order; the chart's label is the text after the first "-".
                h.addProperty("day", day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-"
                        + DAY_NAMES[day.getDayOfWeek().getValue() - 1]);
                h.addProperty("hours", hm(workedMinutes(cs), false));
                hours.add(h);
            }
        }
        o.addProperty("workinghoursperday", hours.toString());
        o.addProperty("holidaysperyear", String.valueOf(e.holidaysPerYear));
        o.addProperty("holidaysenjoyed", String.valueOf(enjoyed));
        o.addProperty("remainingvacation", String.valueOf(e.holidaysPerYear - enjoyed));
        o.addProperty("holidayslast30days", String.valueOf(last30Days.getOrDefault("holidays", 0L)));
        o.addProperty("absenceslast30days", String.valueOf(last30Days.getOrDefault("absences", 0L)));
        o.addProperty("incapacitylast30days", String.valueOf(last30Days.getOrDefault("incapacity", 0L)));
        Receipt last = receipts.values().stream().filter(r -> r.emp.equals(e.id) && !r.paid.isAfter(now))
                .max(Comparator.comparing(r -> r.paid)).orElse(null);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("uuid", last == null ? "" : last.uuid);
        receipt.addProperty("date", last == null ? "" : last.paid.format(DMY));
        receipt.addProperty("total", last == null ? BigDecimal.ZERO : last.total());
        receipt.addProperty("id", last == null ? "" : last.id);
        o.add("lastpaymentreceipt", receipt);
        JsonArray events = new JsonArray();
        LocalDateTime[] next30 = {LocalDateTime.now(), now.plusDays(31).atStartOfDay()};
        notices.values().stream().filter(n -> overlaps(n.start, n.end, next30))
                .sorted(Comparator.comparing(n -> n.start)).forEach(n -> {
                    JsonObject ev = new JsonObject();
                    ev.addProperty("id", n.id);
                    ev.addProperty("date", n.start.format(DMY_HM));
                    ev.addProperty("name", n.name);
                    ev.addProperty("documents", String.valueOf(n.docs.size()));
                    events.add(ev);
                });
        o.addProperty("eventsnext30days", events.toString());
        return o;
    }

    // ---------------------------------------------------------------- requests

    private JsonElement requestTypes(String[] a, String body) {
        JsonArray arr = new JsonArray();
        for (JsonObject t : types.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("type", s(t, "type"));
            for (String f : FLAGS) {
                o.addProperty(f, flag(t, f));
            }
            arr.add(o);
        }
        return arr;
    }

    private JsonElement saveRequest(String[] a, String body) {
        Emp e = me(a[0]);
        JsonObject in;
        try {
            in = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException ex) {
            return status("Datos no válidos");
        }
        String typeName = str(in, "tipoincidencia");
        JsonObject type = types.get(typeName);
        if (type == null) {
            return status("Tipo de incidencia no válido: " + typeName);
        }
        String periodo = str(in, "periodo");
        String[] ends = periodo.split(" - ");
        LocalDateTime start, end;
        try {
            if (ends.length != 2) {
                throw new DateTimeParseException("two ends", periodo, 0);
            }
            start = LocalDateTime.parse(ends[0].trim(), PERIOD);
            end = LocalDateTime.parse(ends[1].trim(), PERIOD);
        } catch (DateTimeParseException ex) {
            return status("Periodo no válido: " + periodo);
        }
        if (end.isBefore(start)) {
            return status("El periodo termina antes de empezar: " + periodo);
        }
        String hours = str(in, "horas").trim();
        String amount = str(in, "monto").trim();
        if (flag(type, "allow_inputhours_edition") && !positive(hours)) {
            return status("Indica las horas de la incidencia");
        }
        if (flag(type, "allow_inputamount_edition") && !positive(amount)) {
            return status("Indica un monto válido");
        }
        if (e.approver == null || !emps.containsKey(e.approver)) {
            return status("No tienes un aprobador asignado");
        }
        Req r = new Req();
        for (int i = 1; i <= 3; i++) {
            String data = str(in, "file" + i + "base64");
            if (data.isEmpty()) {
                continue;
            }
            byte[] bytes = dataUri(data);
            if (bytes == null) {
                return status("El archivo adjunto " + i + " no es válido");
            }
            Doc d = new Doc();
            d.id = String.valueOf(r.docs.size() + 1);
            String name = str(in, "file" + i + "name").trim();
            // The app writes the file's extension, dot included, where a data URI has its type.
            String dataType = data.substring(5, data.indexOf(';'));
            String ext = dataType.substring(dataType.indexOf('/') + 1);
            d.name = name.isEmpty() ? "documento" + i + (ext.startsWith(".") ? ext : "") : name;
            d.mime = mime(d.name.contains(".") ? d.name : "x" + ext);
            d.bytes = bytes;
            r.docs.add(d);
        }
        r.id = String.valueOf(reqs.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1);
        r.emp = e.id;
        r.type = typeName;
        r.comments = str(in, "comentarios");
        r.amount = amount.isEmpty() ? "0" : amount;
        r.hours = hours.isEmpty() ? "0" : hours;
        r.start = start;
        r.end = end;
        r.created = LocalDateTime.now().withSecond(0).withNano(0);
        r.status = "INICIADA";
        addLog(r, e.approver);
        reqs.put(r.id, r);
        return status("Ok");
    }

    private static boolean positive(String number) {
        try {
            return new BigDecimal(number).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private JsonElement myRequests(String[] a, String body) {
        Emp e = me(a[0]);
        LocalDateTime[] range = range(a[1], a[2]);
        String wanted = a[3];
        if (!Arrays.asList("INICIADA", "APROBADA", "RECHAZADA", "ALL").contains(wanted)) {
            return status("Estatus no válido: " + wanted);
        }
        JsonArray arr = new JsonArray();
        reqs.values().stream().filter(r -> r.emp.equals(e.id) && overlaps(r.start, r.end, range)
                        && (wanted.equals("ALL") || r.status.equals(wanted)))
                .sorted(Comparator.comparing((Req r) -> r.created).thenComparing(r -> Integer.parseInt(r.id)).reversed()).forEach(r -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.id);
                    o.addProperty("type", r.type);
                    o.addProperty("status", r.status);
                    o.addProperty("startdate", r.start.format(DMY_HM));
                    o.addProperty("enddate", r.end.format(DMY_HM));
                    o.addProperty("days", String.valueOf(types.containsKey(r.type) && wholeDays(types.get(r.type))
                            ? Duration.between(r.start, r.end).toDays() : 0));
                    o.addProperty("documents", String.valueOf(r.docs.size()));
                    o.addProperty("hours", r.hours);
                    o.addProperty("amount", r.amount);
                    o.addProperty("creationdate", r.created.format(DMY));
                    arr.add(o);
                });
        JsonObject o = new JsonObject();
        o.addProperty("requests", arr.toString());
        return o;
    }

    /** The request, when the token's employee filed it or is its approver. */
    private Req visibleRequest(String token, String id) {
        Emp e = me(token);
        Req r = reqs.get(id);
        if (r == null) {
            throw new Refusal("Solicitud no encontrada: " + id);
        }
        if (!r.emp.equals(e.id) && !e.id.equals(r.approverStep().emp)) {
            throw new Refusal("No tienes acceso a esta solicitud");
        }
        return r;
    }

    private JsonElement requestDetail(String[] a, String body) {
        Req r = visibleRequest(a[0], a[1]);
        Emp me = me(a[0]);
        Emp requester = emps.get(r.emp);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("type", r.type);
        o.addProperty("startdate", r.start.format(DMY_HM));
        o.addProperty("enddate", r.end.format(DMY_HM));
        o.addProperty("status", r.status);
        o.addProperty("comments", r.comments);
        o.addProperty("picture", picture(requester.id));
        o.addProperty("employeeofrequest", requester.name);
        o.addProperty("position", requester.position);
        o.addProperty("amount", r.amount);
        JsonArray log = new JsonArray();
        for (Step s : r.log) {
            Emp who = emps.get(s.emp);
            JsonObject l = new JsonObject();
            l.addProperty("actionexecuteddate", s.at == null ? "null" : s.at.format(DMY_HM));
            l.addProperty("estatus", s.estatus);
            l.addProperty("employeeassigned", who.name);
            l.addProperty("position", who.position);
            l.addProperty("picture", picture(who.id));
            l.addProperty("comment", s.comment);
            log.add(l);
        }
        o.addProperty("approvallog", log.toString());
        o.addProperty("documents", docList(r.docs));
        o.addProperty("allowtoaproveorreject", r.status.equals("INICIADA")
                && r.approverStep().estatus.equals(WAITING) && me.id.equals(r.approverStep().emp));
        return o;
    }

    private JsonElement requestDocument(String[] a, String body) {
        Req r = visibleRequest(a[0], a[1]);
        Doc d = doc(r.docs, a[2]);
        if (d == null) {
            return status("Documento no encontrado: " + a[2]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("file", url() + "/files/incidencia/" + r.id + "/" + d.id + "/" + encode(d.name));
        return o;
    }

    private static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private JsonElement toApprove(String[] a, String body) {
        Emp e = me(a[0]);
        LocalDateTime[] range = range(a[1], a[2]);
        Map<String, String> steps = Map.of("E", WAITING, "A", "APROBADA", "R", "RECHAZADA");
        if (!a[3].equals("ALL") && !steps.containsKey(a[3])) {
            return status("Estatus no válido: " + a[3]);
        }
        JsonArray arr = new JsonArray();
        reqs.values().stream().filter(r -> e.id.equals(r.approverStep().emp) && overlaps(r.start, r.end, range)
                        && (a[3].equals("ALL") || r.approverStep().estatus.equals(steps.get(a[3]))))
                .sorted(Comparator.comparing((Req r) -> r.created).thenComparing(r -> Integer.parseInt(r.id)).reversed()).forEach(r -> {
                    Emp requester = emps.get(r.emp);
                    String step = r.approverStep().estatus;
                    JsonObject o = new JsonObject();
                    o.addProperty("type", r.type);
                    o.addProperty("idrequest", r.id);
                    o.addProperty("documents", String.valueOf(r.docs.size()));
                    o.addProperty("position", requester.position);
                    o.addProperty("picture", picture(requester.id));
                    o.addProperty("startdate", r.start.format(DMY_HM));
                    o.addProperty("enddate", r.end.format(DMY_HM));
                    o.addProperty("creationdate", r.created.format(DMY));
                    // WorkflowAdapter knows INICIADA, APROBADA and RECHAZADA for this approver's step.
                    o.addProperty("status", step.equals(WAITING) ? "INICIADA" : step);
                    o.addProperty("employeeofrequest", requester.name);
                    o.addProperty("globalrequeststatus", r.status);
                    arr.add(o);
                });
        JsonObject o = new JsonObject();
        o.addProperty("requestsforcheck", arr.toString());
        return o;
    }

    private JsonElement approve(String[] a, String body) {
        Emp e = me(a[0]);
        Req r = reqs.get(a[1]);
        if (r == null) {
            return status("Solicitud no encontrada: " + a[1]);
        }
        Step step = r.approverStep();
        if (!e.id.equals(step.emp)) {
            return status("No eres el aprobador de esta solicitud");
        }
        if (!r.status.equals("INICIADA") || !step.estatus.equals(WAITING)) {
            return status("La solicitud ya fue " + r.status.toLowerCase(Locale.ROOT));
        }
        if (!a[2].equals("A") && !a[2].equals("R")) {
            return status("Acción no válida: " + a[2]);
        }
        step.estatus = a[2].equals("A") ? "APROBADA" : "RECHAZADA";
        step.at = LocalDateTime.now().withSecond(0).withNano(0);
        step.comment = a[3];
        r.status = step.estatus;
        return status("Ok");
    }

    // ---------------------------------------------------------------- notices

    private JsonElement notices(String[] a, String body) {
        me(a[0]);
        LocalDateTime[] range = range(a[1], a[2]);
        JsonArray arr = new JsonArray();
        notices.values().stream().filter(n -> overlaps(n.start, n.end, range))
                .sorted(Comparator.comparing(n -> n.start)).forEach(n -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("eventname", n.name);
                    o.addProperty("startdate", n.start.format(DMY_HM));
                    o.addProperty("enddate", n.end.format(DMY_HM));
                    o.addProperty("documents", String.valueOf(n.docs.size()));
                    o.addProperty("id", n.id);
                    arr.add(o);
                });
        JsonObject o = new JsonObject();
        o.addProperty("events", arr.toString());
        return o;
    }

    private JsonElement noticeDetail(String[] a, String body) {
        me(a[0]);
        Notice n = notices.get(a[1]);
        if (n == null) {
            return status("Comunicado no encontrado: " + a[1]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("documents", docList(n.docs));
        o.addProperty("eventname", n.name);
        o.addProperty("startdate", n.start.format(DMY_HM));
        o.addProperty("enddate", n.end.format(DMY_HM));
        o.addProperty("eventlocation", n.location);
        o.addProperty("eventdescription", n.description);
        o.addProperty("eventlink", n.link);
        return o;
    }

    private JsonElement noticeDocument(String[] a, String body) {
        me(a[0]);
        Notice n = notices.get(a[1]);
        Doc d = n == null ? null : doc(n.docs, a[2]);
        if (d == null) {
            return status("Documento no encontrado: " + a[2]);
        }
        JsonObject o = new JsonObject();
        o.addProperty("file", url() + "/files/comunicado/" + n.id + "/" + d.id + "/" + encode(d.name));
        return o;
    }

    // ---------------------------------------------------------------- receipts

    /** The token's own receipt. */
    private Receipt ownReceipt(String token, String id) {
        Receipt r = receipts.get(id);
        if (r == null || !r.emp.equals(me(token).id)) {
            throw new Refusal("Recibo no encontrado: " + id);
        }
        return r;
    }

    private JsonElement receipts(String[] a, String body) {
        Emp e = me(a[0]);
        LocalDateTime[] range = range(a[1], a[2]);
        JsonArray arr = new JsonArray();
        receipts.values().stream().filter(r -> r.emp.equals(e.id)
                        && overlaps(r.paid.atStartOfDay(), r.paid.atStartOfDay(), range))
                .sorted(Comparator.comparing((Receipt r) -> r.paid).reversed()).forEach(r -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("idrecibo", r.id);
                    o.addProperty("uuid", r.uuid);
                    o.addProperty("total", r.total().toPlainString());
                    o.addProperty("fechapago", r.paid.format(DMY));
                    o.addProperty("status", r.status);
                    o.addProperty("firmado", r.firmado);
                    arr.add(o);
                });
        JsonObject o = new JsonObject();
        o.addProperty("payments", arr.toString());
        return o;
    }

    private JsonElement receiptDetail(String[] a, String body) {
        Receipt r = ownReceipt(a[0], a[1]);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", r.uuid);
        o.addProperty("fechapago", r.paid.format(DMY));
        o.addProperty("total", r.total());
        o.addProperty("percepciones", section(r.percepciones));
        o.addProperty("deducciones", section(r.deducciones));
        o.addProperty("otrospagos", section(r.otros));
        o.addProperty("pdf", url() + "/files/recibo/" + r.id + ".pdf");
        o.addProperty("xml", url() + "/files/recibo/" + r.id + ".xml");
        return o;
    }

    private static String section(List<Line> lines) {
        JsonArray arr = new JsonArray();
        for (Line l : lines) {
            JsonObject o = new JsonObject();
            o.addProperty("name", l.name);
            o.addProperty("total", money(l.amount));
            arr.add(o);
        }
        return arr.toString();
    }

    private byte[] receiptPdf(Receipt r) {
        Emp e = emps.get(r.emp);
        List<String> lines = new ArrayList<>(List.of("Recibo de nómina " + r.id, employerName,
                "Empleado: " + e.name + " (" + e.id + ")", "Puesto: " + e.position,
                "Fecha de pago: " + r.paid.format(DMY), "UUID: " + r.uuid, "Estatus: " + r.status, ""));
        String[] titles = {"Percepciones", "Deducciones", "Otros pagos"};
        List<List<Line>> sections = List.of(r.percepciones, r.deducciones, r.otros);
        for (int i = 0; i < 3; i++) {
            lines.add(titles[i] + ": $" + money(sum(sections.get(i))));
            for (Line l : sections.get(i)) {
                lines.add("    " + l.name + "  $" + money(l.amount));
            }
        }
        lines.add("");
        lines.add("Total: $" + money(r.total()));
        if (r.firmado == 1) {
            lines.add("Firmado por el empleado" + (r.signedAt == null ? "" : " el " + r.signedAt.format(DMY_HM)));
        }
        return HrFiles.pdf(lines);
    }

    private String receiptXml(Receipt r) {
        Emp e = emps.get(r.emp);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        x.append("<ReciboNomina id=\"").append(xml(r.id)).append("\" uuid=\"").append(xml(r.uuid))
                .append("\" fechaPago=\"").append(r.paid).append("\" estatus=\"").append(xml(r.status))
                .append("\" firmado=\"").append(r.firmado).append("\" total=\"").append(r.total().toPlainString())
                .append("\">\n");
        x.append("  <Emisor nombre=\"").append(xml(employerName)).append("\"/>\n");
        x.append("  <Receptor numEmpleado=\"").append(xml(e.id)).append("\" nombre=\"").append(xml(e.name))
                .append("\" puesto=\"").append(xml(e.position)).append("\" departamento=\"")
                .append(xml(e.department)).append("\"/>\n");
        String[][] names = {{"Percepciones", "Percepcion"}, {"Deducciones", "Deduccion"}, {"OtrosPagos", "OtroPago"}};
        List<List<Line>> sections = List.of(r.percepciones, r.deducciones, r.otros);
        for (int i = 0; i < 3; i++) {
            x.append("  <").append(names[i][0]).append(" total=\"").append(sum(sections.get(i)).toPlainString())
                    .append("\">\n");
            for (Line l : sections.get(i)) {
                x.append("    <").append(names[i][1]).append(" concepto=\"").append(xml(l.name))
                        .append("\" importe=\"").append(l.amount.toPlainString()).append("\"/>\n");
            }
            x.append("  </").append(names[i][0]).append(">\n");
        }
        return x.append("</ReciboNomina>\n").toString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonElement sendReceipt(String[] a, String body) {
        Receipt r = ownReceipt(a[0], a[1]);
        String to = a[2].trim();
        if (!to.matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+")) {
            return status("Correo electrónico no válido: " + to);
        }
        Emp e = emps.get(r.emp);
        JsonObject mail = new JsonObject();
        mail.addProperty("id", outbox.size() + 1);
        mail.addProperty("date", LocalDateTime.now().format(DMY_HM));
        mail.addProperty("to", to);
        mail.addProperty("subject", "Recibo de nómina del " + r.paid.format(DMY));
        mail.addProperty("body", "Hola " + e.name + ",\n\nTe enviamos tu recibo de nómina " + r.id + " (UUID " + r.uuid
                + ") pagado el " + r.paid.format(DMY) + " por $" + money(r.total()) + ".\n\n" + employerName);
        mail.addProperty("idrecibo", r.id);
        JsonArray files = new JsonArray();
        files.add(url() + "/files/recibo/" + r.id + ".pdf");
        files.add(url() + "/files/recibo/" + r.id + ".xml");
        mail.add("attachments", files);
        outbox.add(mail);
        return status("Ok");
    }

    private JsonElement signReceipt(String[] a, String body) {
        Receipt r = ownReceipt(a[0], a[1]);
        String sign;
        try {
            sign = JsonParser.parseString(body).getAsJsonObject().get("base64sign").getAsString();
        } catch (RuntimeException e) {
            return status("Datos no válidos");
        }
        byte[] png = sign.startsWith("data:image/png;") ? dataUri(sign) : null;
        if (png == null || !HrFiles.isPng(png)) {
            return status("La firma no es una imagen PNG válida");
        }
        r.signature = png;
        r.signedAt = LocalDateTime.now().withSecond(0).withNano(0);
        r.firmado = 1;
        return status("Ok");
    }
}
