// Stand-in for the merchant server behind PrivilegeApi (the real one can't be had here). It serves
// the 15 endpoints on 127.0.0.1 from stubs/server/seed.json and its own state: accounts and
// sessions, password changes, reservations by date, history, and coupons that can be used once.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class PrivilegeServer {
    private static final Gson GSON = new Gson();
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Random random = new Random();
    private int references;

    public PrivilegeServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, JsonObject.class);
        }
        for (JsonElement reservation : seed.getAsJsonArray("reservations")) {
            JsonObject r = reservation.getAsJsonObject();
            if (r.has("used") && r.get("used").getAsBoolean()) {
                usedCodes.add(r.get("code").getAsString());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mc/", this::handle);
    }

    public PrivilegeServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    // Base URL for the app's privilege.baseUrl setting
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mc/";
    }

    public static void main(String[] args) throws IOException {
        PrivilegeServer server = new PrivilegeServer(Integer.parseInt(System.getProperty("port", "8080"))).start();
        System.out.println("Privilege stand-in serving " + server.baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/mc/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        String user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("SessionId")));
        JsonObject reply;
        switch (path) {
            case "login": reply = login(body); break;
            case "get-init-data": reply = initData(user, exchange.getRequestHeaders().getFirst("App-Version")); break;
            case "renew-password":
                reply = account(body.get("username").getAsString()) == null ? fail(1101, "No account has this e-mail") : ok(null);
                break;
            case "history-filter": reply = user == null ? noSession() : historyFilter(); break;
            case "qrCode-verify":
            case "code-verify": reply = user == null ? noSession() : verify(query.get("code")); break;
            default:
                reply = user == null ? noSession() : withSession(path, user, query, body, exchange);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject withSession(String path, String user, Map<String, String> query, JsonObject body, HttpExchange exchange) {
        switch (path) {
            case "logout":
                sessions.remove(exchange.getRequestHeaders().getFirst("SessionId"));
                return ok(null);
            case "change-password-verify": return changePasswordVerify(user, body);
            case "change-password-confirm": return changePasswordConfirm(user, body);
            case "home-details": return homeDetails(user);
            case "reservation-list": return reservationList(query);
            case "reservation-details":
            case "history-details": return details(query.get("reservationId"));
            case "history-list": return historyList(query);
            case "code-use-confirmation": return useCode(query.get("code"));
            default: return fail(404, "Unknown path " + path);
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject account = account(body.get("username").getAsString());
        if (account == null || !account.get("password").getAsString().equals(body.get("password").getAsString())) {
            return fail(1001, "Incorrect e-mail or password");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, account.get("username").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", sessionId);
        return ok(data);
    }

    private JsonObject initData(String user, String appVersion) {
        JsonObject data = new JsonObject();
        data.addProperty("sessionStatus", user != null ? "active" : "inactive");
        data.addProperty("storeURL", seed.get("storeURL").getAsString());
        // An app older than the seed's minVersion must update first
        if (appVersion != null && compareVersions(appVersion, seed.get("minVersion").getAsString()) < 0) {
            JsonObject reply = fail(700, "Please update the app to continue");
            reply.add("data", data);
            return reply;
        }
        return ok(data);
    }

    private JsonObject changePasswordVerify(String user, JsonObject body) {
        if (!account(user).get("password").getAsString().equals(body.get("password").getAsString())) {
            return fail(1511, "The current password is incorrect");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verificationCodes.put(user, code);
        JsonObject data = new JsonObject();
        data.addProperty("verificationCode", code);
        return ok(data);
    }

    private JsonObject changePasswordConfirm(String user, JsonObject body) {
        JsonObject account = account(user);
        String password = body.get("password").getAsString();
        if (!body.get("verificationCode").getAsString().equals(verificationCodes.get(user))) {
            return fail(1513, "The verification code is invalid");
        }
        if (account.get("password").getAsString().equals(password)) {
            return fail(1514, "The new password must differ from the current one");
        }
        account.addProperty("password", password);
        verificationCodes.remove(user);
        return ok(null);
    }

    private JsonObject homeDetails(String user) {
        JsonObject account = account(user);
        List<JsonObject> today = reservationsOn(date(0));
        Set<String> customers = new HashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject r : today) {
            customers.add(r.get("customer").getAsString());
            list.add(item(r));
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("count", customers.size());
        customer.addProperty("dateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
        JsonObject reservation = new JsonObject();
        reservation.addProperty("count", today.size());
        reservation.add("list", list);
        JsonObject profile = new JsonObject();
        profile.addProperty("name", account.get("name").getAsString());
        profile.add("shop", account.get("shop"));
        JsonObject data = new JsonObject();
        data.add("customer", customer);
        data.add("reservation", reservation);
        data.add("userProfile", profile);
        return ok(data);
    }

    private JsonObject reservationList(Map<String, String> query) {
        return page(reservationsOn(query.get("date")), query, -1);
    }

    private JsonObject historyList(Map<String, String> query) {
        // History stops at today, the dateLimit max of history-filter
        if (day(query.get("date")).after(day(date(0)))) {
            return fail(1301, "History is kept up to today only");
        }
        return page(reservationsOn(query.get("date")), query, Integer.parseInt(query.get("filterId")));
    }

    // The page token is the offset of the page's first item; the token after the last page gives
    // an empty list, which ends the app's paging
    private JsonObject page(List<JsonObject> all, Map<String, String> query, int filterId) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject r : all) {
            boolean used = usedCodes.contains(r.get("code").getAsString());
            if (filterId <= 1 || (filterId == 2) == used) {
                chosen.add(r);
            }
        }
        int from = query.get("page").isEmpty() ? 0 : Integer.parseInt(query.get("page"));
        int to = Math.min(chosen.size(), from + Integer.parseInt(query.get("size")));
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(item(chosen.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", chosen.size());
        data.addProperty("date", query.get("date"));
        data.add("list", list);
        data.addProperty("nextPage", String.valueOf(Math.max(to, from)));
        return ok(data);
    }

    private JsonObject historyFilter() {
        JsonArray list = new JsonArray();
        for (JsonElement filter : seed.getAsJsonArray("historyFilters")) {
            JsonObject copy = filter.getAsJsonObject().deepCopy();
            copy.addProperty("isCheck", "N");
            list.add(copy);
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("min", date(-30));
        limit.addProperty("max", date(0));
        JsonObject data = new JsonObject();
        data.add("dateLimit", limit);
        data.add("list", list);
        return ok(data);
    }

    private JsonObject details(String reservationId) {
        for (JsonElement element : seed.getAsJsonArray("reservations")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(reservationId)) {
                return ok(coupon(element.getAsJsonObject()));
            }
        }
        return fail(1301, "No reservation has this id");
    }

    private JsonObject verify(String code) {
        JsonObject r = byCode(code);
        return r == null ? fail(1201, "No coupon has this code") : ok(coupon(r));
    }

    private JsonObject useCode(String code) {
        JsonObject r = byCode(code);
        if (r == null) {
            return fail(1201, "No coupon has this code");
        }
        if (!usedCodes.add(r.get("code").getAsString())) {
            return fail(1202, "This coupon has already been used");
        }
        JsonObject data = new JsonObject();
        data.addProperty("campaignName", campaign(r).get("name").getAsString());
        data.addProperty("couponCode", r.get("code").getAsString());
        data.addProperty("refCode", String.format("REF%06d", ++references));
        return ok(data);
    }

    private JsonObject coupon(JsonObject r) {
        JsonObject campaign = campaign(r);
        boolean used = usedCodes.contains(r.get("code").getAsString());
        JsonObject coupon = new JsonObject();
        coupon.addProperty("info", campaign.get("info").getAsString());
        coupon.addProperty("condition", campaign.get("condition").getAsString());
        JsonArray sections = new JsonArray();
        sections.add(section("Customer", row("Name", r.get("customer").getAsString(), ""), row("Phone", r.get("phone").getAsString(), "")));
        sections.add(section("Reservation", row("Date", date(r.get("day").getAsInt()), ""), row("Time", r.get("time").getAsString(), ""),
                row("Status", used ? "Used" : "Not used", used ? "#2E7D32" : "#C62828")));
        JsonObject data = new JsonObject();
        data.addProperty("campaignPic", campaign.get("pic").getAsString());
        data.add("coupon", coupon);
        data.addProperty("isUsed", used);
        data.add("listDetails", sections);
        return data;
    }

    private JsonObject item(JsonObject r) {
        String code = r.get("code").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("campaignNameDisplay", campaign(r).get("name").getAsString());
        item.addProperty("code", code);
        item.addProperty("codeDisplay", code.substring(0, code.length() / 2) + " " + code.substring(code.length() / 2));
        item.addProperty("isUsed", usedCodes.contains(code));
        item.addProperty("reservationId", r.get("id").getAsString());
        item.addProperty("time", r.get("time").getAsString());
        return item;
    }

    private static JsonObject section(String name, JsonObject... rows) {
        JsonArray details = new JsonArray();
        for (JsonObject row : rows) {
            details.add(row);
        }
        JsonObject section = new JsonObject();
        section.addProperty("sectionName", name);
        section.add("details", details);
        return section;
    }

    private static JsonObject row(String title, String value, String color) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("value", value);
        row.addProperty("color", color);
        return row;
    }

    private List<JsonObject> reservationsOn(String date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("reservations")) {
            if (date(element.getAsJsonObject().get("day").getAsInt()).equals(date)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject byCode(String code) {
        for (JsonElement element : seed.getAsJsonArray("reservations")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject campaign(JsonObject reservation) {
        for (JsonElement element : seed.getAsJsonArray("campaigns")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(reservation.get("campaign").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("No campaign " + reservation.get("campaign"));
    }

    private JsonObject account(String username) {
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("username").getAsString().equals(username)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // Days from today as dd-MM-yyyy, the app's date form
    private static String date(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    private static Date day(String date) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static JsonObject noSession() {
        return fail(1104, "Your session has ended, please log in again");
    }

    private static JsonObject ok(JsonObject data) {
        return envelope(600, "Success", data);
    }

    private static JsonObject fail(int code, String message) {
        return envelope(code, message, new JsonObject());
    }

    private static JsonObject envelope(int code, String message, JsonObject data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("language", "en");
        meta.addProperty("responseCode", code);
        meta.addProperty("responseMessage", message);
        meta.addProperty("time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        meta.addProperty("version", "1.0");
        JsonObject reply = new JsonObject();
        reply.add("meta", meta);
        reply.add("data", data != null ? data : new JsonObject());
        return reply;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                String key = at < 0 ? pair : pair.substring(0, at);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
