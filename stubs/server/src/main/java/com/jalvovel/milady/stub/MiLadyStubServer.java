// Stand-in for the MiLady app's backend server (the real one can't be had here). It serves, on a
// loopback port, every endpoint the app's MiLadyService declares, with in-memory accounts, OTPs,
// favourites and training progress, plus the files its data names. Its "SMS / e-mail gateway" is
// stdout; lastOtp() gives tests the latest message sent to a recipient.
// Start on its own: mvn -q -f stubs/server compile exec:java [-Dexec.args=PORT]   (default 8080)
package com.jalvovel.milady.stub;

import static com.jalvovel.milady.stub.Content.obj;
import static com.jalvovel.milady.stub.Content.s;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public final class MiLadyStubServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PROFILE = {"name", "gender", "age", "marital_status", "state_region",
        "country_code", "user_type", "provider_type", "organization"};
    private static final String CERTIFICATES = "/files/certificate/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String url;
    private final Content content;
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** The one valid code per recipient (a new request replaces it). */
    private final Map<String, Otp> otps = new HashMap<>();
    /** The latest message sent to each recipient, as the user reads it. */
    private final Map<String, String> messages = new HashMap<>();
    /** user id -> post id -> favourite id */
    private final Map<Integer, Map<Integer, Integer>> favorites = new HashMap<>();
    private final Map<Integer, Provider> providers = new HashMap<>();
    /** ProviderProgressData records. */
    private final List<JsonObject> progress = new ArrayList<>();
    private final Set<Integer> certificates = new HashSet<>();
    /** Requests served, per "METHOD /path". */
    private final Map<String, Integer> hits = new HashMap<>();
    private int nextUserId = 1, nextFavoriteId = 1, nextProviderId = 1, nextProgressId = 1, nextExamId = 1;

    private static final class Account {
        int id;
        JsonObject user;
        String password, key;
        boolean byEmail;
    }

    private static final class Otp {
        String prefix, code, purpose;
        boolean verified;
    }

    /** ProviderData fields but isObjectiveRead, which comes from progress. */
    private static final class Provider {
        int id, userId, pretestTaken, preTestScore, totalFailedPretest, isCertified, postTestScore;
        String preTestAttemptDate;
    }

    /** Answered with a non-2xx status and {"error": {"type", "description"}}, as the app's SafeApiRequest parses. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String description) {
            super(description);
            this.status = status;
            this.type = type;
        }
    }

    private MiLadyStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        content = new Content(url);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at port (0 = a free port). */
    public static MiLadyStubServer start(int port) {
        try {
            return new MiLadyStubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The latest OTP message "sent" to this phone number or e-mail address (null if none was). */
    public synchronized String lastOtp(String phoneOrEmail) {
        return messages.get(recipient(phoneOrEmail, phoneOrEmail.contains("@")));
    }

    /** How many requests "METHOD /path" the server has answered (tests tell by it whether the app asked again). */
    public synchronized int hits(String request) {
        return hits.getOrDefault(request, 0);
    }

    public static void main(String[] args) throws InterruptedException {
        MiLadyStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("MiLady stub server listening on " + server.url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && (path.startsWith(CERTIFICATES) || content.files.contains(path.substring(1)))) {
                serveFile(ex, path);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonObject envelope;
            String json;
            synchronized (this) {
                hits.merge(method + " " + path, 1, Integer::sum);
                try {
                    envelope = obj("statusCode", 200, "current_dt", now(),
                        "data", route(method, path, query(ex.getRequestURI().getRawQuery()), body(raw), bearer(ex)));
                } catch (ApiError e) {
                    envelope = error(e);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    envelope = error(new ApiError(500, "SERVER_ERROR", e.toString()));
                }
                json = GSON.toJson(envelope);
            }
            send(ex, envelope.get("statusCode").getAsInt(), "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(ApiError e) {
        return obj("statusCode", e.status, "error_title", e.type, "error_msg", e.getMessage(), "current_dt", now(),
            "error", obj("type", e.type, "description", e.getMessage()));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith(CERTIFICATES)) {
            send(ex, 200, Placeholders.contentType(path), Placeholders.of(path.substring(1)));
            return;
        }
        String id = path.substring(CERTIFICATES.length());
        synchronized (this) {
            if (!id.matches("\\d{1,9}\\.png") || !certificates.contains(Integer.parseInt(id.replace(".png", "")))) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
        }
        send(ex, 200, "image/png", Placeholders.certificate());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw new ApiError(400, "BAD_REQUEST", "The request body must be a JSON object");
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }

    private JsonElement route(String method, String path, Map<String, String> query, JsonObject b, String token) {
        switch (method + " " + path) {
            case "POST /v1/auth/requestotp": return requestOtp(text(b, "phoneno"), false, "register");
            case "POST /v3/auth/requestotp": return requestOtp(text(b, "email"), true, "register");
            case "POST /v1/auth/forgotpassword": return requestOtp(text(b, "phoneno"), false, "forgot");
            case "POST /v3/auth/forgotpassword": return requestOtp(text(b, "email"), true, "forgot");
            case "POST /v1/auth/verifyotp": return verifyOtp(b, text(b, "phoneNo"), false);
            case "POST /v3/auth/verifyotp": return verifyOtp(b, text(b, "email"), true);
            case "POST /v1/auth/setpassword": return setPassword(b, text(b, "phoneno"), false);
            case "POST /v3/auth/setpassword": return setPassword(b, text(b, "email"), true);
            case "POST /v1/auth/registration": return register(b, false);
            case "POST /v3/auth/registration": return register(b, true);
            case "POST /v1/auth/login": return login(text(b, "phoneno"), raw(b, "password"), false);
            case "POST /v3/auth/login": return login(text(b, "email"), raw(b, "password"), true);
            case "GET /v1/user": return signedIn(token).user;
            case "PUT /v1/user": return updateProfile(b, token);
            case "POST /v1/user/remove": return removeAccount(b, text(b, "phoneno"), false, token);
            case "POST /v3/user/remove": return removeAccount(b, text(b, "email"), true, token);
            case "GET /v1/getdatalastupdateddate": return content.lastDates;
            case "GET /v1/dataversion": {
                JsonObject data = new JsonObject();
                for (String key : Content.VERSIONS) data.add(key, content.seed.get(key));
                return data;
            }
            case "GET /v1/service-directory/list": return obj("list", content.serviceDirectory,
                "version", content.seed.get("service_directory_data_version"), "force_update", false);
            case "POST /v1/notifications/list": return notifications(b);
            case "GET /v1/posts":
            case "POST /v1/posts": return posts(query, b);
            case "GET /v1/downloadposts": return page(content.posts, 1, content.posts.size(), "", "", "", "");
            case "GET /v1/post/":
            case "GET /v1/post": return post(id(query.getOrDefault("id", "")));
            case "GET /v1/postcategory": return content.categories;
            case "GET /v1/media": return content.medias;
            case "POST /v1/savefavoritePost": return saveFavorite(number(b, "uid"), number(b, "pid"));
            case "POST /v1/removefavoritePost": return removeFavorite(number(b, "uid"), number(b, "pid"));
            case "POST /v1/provider": return providerInfo(provider(b));
            case "PUT /v1/provider/progress": return createProgress(b);
            case "POST /v1/provider/progress": return listProgress(provider(b), text(b, "taskName"));
            case "POST /v1/provider/lectureprogress": return lectureProgress(provider(b));
            case "POST /v1/provider/savepretest": return savePretest(b);
            case "POST /v1/provider/saveposttest": return savePostTest(b);
            case "POST /v1/provider/certificate": return certificate(b);
            default: break;
        }
        String[] seg = path.split("/");
        if (seg.length == 4 && seg[1].equals("v1")) {
            String arg = seg[3];
            switch (method + " " + seg[2]) {
                case "GET ref":
                    if (!arg.matches("[nNpP]")) throw invalid("userType must be n or p");
                    return content.reference(arg.equalsIgnoreCase("p"));
                case "GET media": return mediaOfType(arg);
                case "GET favorite": return favoritePosts(id(arg));
                case "GET questionset": return found(content.questionSets.get(arg), "QUESTION_SET", arg);
                case "GET lesson": return found(content.lessonsById.get(id(arg)), "LESSON", arg);
                case "POST notifications": return found(find(content.notifications, "id", arg), "NOTIFICATION", arg);
                default: break;
            }
        }
        if (seg.length == 5 && method.equals("GET") && path.matches("/v1/lecture/[^/]+/lessons")) {
            return found(content.lessonsByLecture.get(id(seg[3])), "LECTURE", seg[3]);
        }
        throw new ApiError(404, "NOT_FOUND", "No such endpoint: " + method + " " + path);
    }

    // ---- accounts ----

    private JsonObject requestOtp(String raw, boolean byEmail, String purpose) {
        String recipient = recipient(raw, byEmail);
        String what = what(byEmail);
        if (recipient.isEmpty()) throw invalid(byEmail ? "email is required" : "phoneno is required");
        Account account = account(recipient, byEmail);
        if (purpose.equals("register") && account != null) {
            throw new ApiError(409, "ACCOUNT_EXISTS", "This " + what + " is already registered");
        }
        if (purpose.equals("forgot") && account == null) {
            throw new ApiError(404, "ACCOUNT_NOT_FOUND", "No account is registered with this " + what);
        }
        Otp otp = new Otp();
        otp.purpose = purpose;
        otp.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        do {
            otp.prefix = "";
            for (int i = 0; i < 3; i++) otp.prefix += (char) ('A' + random.nextInt(26));
        } while (otpWithPrefix(otp.prefix) != null);
        otps.put(recipient, otp);
        String message = "MiLady: your verification code is " + otp.prefix + "-" + otp.code + ". Do not share it with anyone.";
        messages.put(recipient, message);
        System.out.println("[" + (byEmail ? "e-mail" : "SMS") + " gateway] to " + recipient + ": " + message);
        return obj("prefix", otp.prefix, "message", "A verification code was sent to " + recipient);
    }

    private Otp otpWithPrefix(String prefix) {
        for (Otp otp : otps.values()) if (otp.prefix.equals(prefix)) return otp;
        return null;
    }

    /** The app may send the recipient blank (it does for phone sign-up); the prefix alone then finds the code. */
    private JsonObject verifyOtp(JsonObject b, String raw, boolean byEmail) {
        String prefix = text(b, "prefix");
        String recipient = recipient(raw, byEmail);
        Otp otp = recipient.isEmpty() ? otpWithPrefix(prefix) : otps.get(recipient);
        if (otp == null || !otp.prefix.equals(prefix)) {
            throw new ApiError(400, "OTP_INVALID", "This code was not requested or was replaced; please request a new one");
        }
        if (!otp.code.equals(text(b, "otpcode"))) throw new ApiError(400, "OTP_INVALID", "The verification code is incorrect");
        otp.verified = true;
        return obj("message", "Your code has been verified", "prefix", prefix);
    }

    private JsonObject setPassword(JsonObject b, String raw, boolean byEmail) {
        String recipient = recipient(raw, byEmail);
        Account account = account(recipient, byEmail);
        if (account == null) throw new ApiError(404, "ACCOUNT_NOT_FOUND", "No account is registered with " + recipient);
        Otp otp = otps.get(recipient);
        if (otp == null || !otp.purpose.equals("forgot") || !otp.prefix.equals(text(b, "prefix"))
                || !otp.code.equals(text(b, "otpcode"))) {
            throw new ApiError(400, "OTP_INVALID", "The verification code is incorrect or has expired");
        }
        if (raw(b, "password").isEmpty()) throw invalid("password is required");
        account.password = raw(b, "password");
        otps.remove(recipient);
        tokens.values().removeIf(id -> id == account.id);
        return obj("message", "Your password has been reset");
    }

    private JsonObject register(JsonObject b, boolean byEmail) {
        String recipient = recipient(text(b, byEmail ? "email" : "phone"), byEmail);
        String what = what(byEmail);
        if (recipient.isEmpty()) throw invalid(byEmail ? "email is required" : "phone is required");
        if (text(b, "name").isEmpty()) throw invalid("name is required");
        if (raw(b, "password").isEmpty()) throw invalid("password is required");
        if (!text(b, "user_type").matches("[NP]")) throw invalid("user_type must be N or P");
        if (account(recipient, byEmail) != null) throw new ApiError(409, "ACCOUNT_EXISTS", "This " + what + " is already registered");
        Otp otp = otps.get(recipient);
        if (otp == null || !otp.verified || !otp.purpose.equals("register")) {
            throw new ApiError(403, "NOT_VERIFIED", "Please verify your " + what + " with the code we sent first");
        }
        otps.remove(recipient);
        Account account = new Account();
        account.id = nextUserId++;
        account.password = raw(b, "password");
        account.byEmail = byEmail;
        account.key = recipient;
        account.user = obj("id", String.valueOf(account.id), "phone", text(b, "phone"), "email", text(b, "email"));
        account.user.addProperty(byEmail ? "email" : "phone", recipient);
        for (String key : PROFILE) account.user.addProperty(key, text(b, key));
        for (String key : new String[] {"device", "ip"}) account.user.addProperty(key, text(b, key));
        account.user.addProperty("isactive", 1);
        account.user.addProperty("createddate", now());
        account.user.addProperty("updateddate", now());
        accounts.put(account.id, account);
        return session(account);
    }

    private JsonObject login(String raw, String password, boolean byEmail) {
        Account account = account(recipient(raw, byEmail), byEmail);
        if (account == null) throw new ApiError(401, "ACCOUNT_NOT_FOUND", "No account is registered with this " + what(byEmail));
        if (!account.password.equals(password)) throw new ApiError(401, "AUTH_FAILED", "The password is incorrect");
        return session(account);
    }

    /** MainTokenData: the user, a new bearer token, the user's favourites and the token's expiry. */
    private JsonObject session(Account account) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, account.id);
        JsonArray list = new JsonArray();
        favorites.getOrDefault(account.id, Map.of()).forEach((post, id) ->
            list.add(obj("id", id, "user_id", account.id, "post_id", post, "status", 1)));
        return obj("user", account.user, "token", token, "favorites", list,
            "expires_at", LocalDateTime.now().plusDays(30).format(DATE));
    }

    private Account signedIn(String token) {
        Account account = accounts.get(tokens.get(token));
        if (account == null) throw new ApiError(401, "UNAUTHORIZED", "Please log in again");
        return account;
    }

    private JsonObject updateProfile(JsonObject b, String token) {
        Account account = signedIn(token);
        if (number(b, "userid") != account.id) throw new ApiError(403, "FORBIDDEN", "You can only change your own profile");
        for (String key : PROFILE) if (b.has(key)) account.user.addProperty(key, text(b, key));
        account.user.addProperty("updateddate", now());
        return obj("message", "Your profile has been updated");
    }

    private JsonPrimitive removeAccount(JsonObject b, String raw, boolean byEmail, String token) {
        Account account = signedIn(token);
        int id = account.id;
        if (number(b, "userid") != id || account.byEmail != byEmail || !account.key.equals(recipient(raw, byEmail))) {
            throw new ApiError(403, "FORBIDDEN", "The account details do not match the signed-in user");
        }
        accounts.remove(id);
        tokens.values().removeIf(user -> user == id);
        favorites.remove(id);
        providers.remove(id);
        progress.removeIf(p -> p.get("userId").getAsInt() == id);
        certificates.remove(id);
        return new JsonPrimitive(true);
    }

    private Account account(String key, boolean byEmail) {
        for (Account a : accounts.values()) if (a.byEmail == byEmail && a.key.equals(key)) return a;
        return null;
    }

    private Account user(int id) {
        return found(accounts.get(id), "USER", String.valueOf(id));
    }

    private static String what(boolean byEmail) {
        return byEmail ? "e-mail address" : "phone number";
    }

    private static String recipient(String raw, boolean byEmail) {
        String trimmed = raw == null ? "" : raw.trim();
        return byEmail ? trimmed.toLowerCase(Locale.ROOT) : trimmed;
    }

    // ---- posts, media, notifications, favourites ----

    private JsonArray mediaOfType(String type) {
        if (!type.matches("book|tool|video")) throw invalid("type must be book, tool or video");
        JsonArray list = new JsonArray();
        for (JsonElement m : content.medias) if (s(m, "type").equals(type)) list.add(m);
        return list;
    }

    /** PostRequest's filter, as URL parameters or a body: language en/my or 1/2, postType N/P or 1/2, title text q. */
    private JsonObject posts(Map<String, String> query, JsonObject b) {
        Map<String, String> p = new HashMap<>();
        for (String key : new String[] {"language", "postType", "category", "q", "page", "pageSize"}) p.put(key, query.getOrDefault(key, text(b, key)));
        String language = Map.of("en", "1", "my", "2").getOrDefault(p.get("language"), p.get("language"));
        String type = Map.of("N", "1", "P", "2").getOrDefault(p.get("postType"), p.get("postType"));
        JsonArray matches = new JsonArray();
        for (JsonElement post : content.posts) {
            if (List.of("", s(post, "language_id")).contains(language) && List.of("", s(post, "post_type_id")).contains(type)
                    && s(post, "title").toLowerCase(Locale.ROOT).contains(p.get("q").toLowerCase(Locale.ROOT))) {
                matches.add(post);
            }
        }
        return page(matches, p.get("page").isEmpty() ? 1 : id(p.get("page")), p.get("pageSize").isEmpty() ? 20 : id(p.get("pageSize")),
            p.get("q"), p.get("language"), p.get("category"), p.get("postType"));
    }

    private static JsonObject page(JsonArray all, int page, int size, String q, String language, String category, String postType) {
        return obj("page", page, "pageSize", size, "q", q, "language", language, "category", category,
            "postType", postType, "postList", slice(all, page, size));
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) list.add(all.get(i));
        return list;
    }

    private JsonObject post(int id) {
        return found(find(content.posts, "id", String.valueOf(id)), "POST", String.valueOf(id));
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (s(e, key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** NotificationListRequest (page, limit, userType) or the app's other shape (page, pageSize, type); type all, N or P. */
    private JsonArray notifications(JsonObject b) {
        String type = b.has("userType") ? text(b, "userType") : text(b, "type");
        List<JsonElement> matches = new ArrayList<>();
        for (JsonElement n : content.notifications) {
            String target = s(n, "userType");
            if (type.isEmpty() || type.equalsIgnoreCase("all") || target.equalsIgnoreCase("all") || target.equalsIgnoreCase(type)) {
                matches.add(n);
            }
        }
        matches.sort((x, y) -> s(y, "createdDate").compareTo(s(x, "createdDate")));
        JsonArray newestFirst = new JsonArray();
        matches.forEach(newestFirst::add);
        return slice(newestFirst, number(b, "page", 1),
            number(b, "limit", number(b, "pageSize", 20)));
    }

    private JsonObject saveFavorite(int uid, int pid) {
        user(uid);
        post(pid);
        Map<Integer, Integer> saved = favorites.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        boolean existed = saved.containsKey(pid);
        if (!existed) saved.put(pid, nextFavoriteId++);
        return obj("status", 1, "message", existed ? "The post is already in your favourites" : "The post was added to your favourites");
    }

    /** true if the post was a favourite and is removed, false if it was not one. */
    private JsonPrimitive removeFavorite(int uid, int pid) {
        user(uid);
        Map<Integer, Integer> saved = favorites.get(uid);
        return new JsonPrimitive(saved != null && saved.remove(pid) != null);
    }

    private JsonArray favoritePosts(int uid) {
        user(uid);
        JsonArray list = new JsonArray();
        for (int pid : favorites.getOrDefault(uid, Map.of()).keySet()) list.add(post(pid));
        return list;
    }

    // ---- training (health providers) ----

    /** The provider record of the body's userId (or providerId, which one caller sends). */
    private Provider provider(JsonObject b) {
        int uid = b.has("userId") ? number(b, "userId") : number(b, "providerId");
        if (!s(user(uid).user, "user_type").equals("P")) throw new ApiError(403, "NOT_A_PROVIDER", "Training is only for health providers");
        return providers.computeIfAbsent(uid, k -> {
            Provider p = new Provider();
            p.id = nextProviderId++;
            p.userId = uid;
            return p;
        });
    }

    private JsonObject providerInfo(Provider p) {
        boolean objectiveRead = listProgress(p, "objectives").asList().stream().anyMatch(r -> r.getAsJsonObject().get("isDone").getAsInt() == 1);
        return obj("id", p.id, "userId", p.userId, "isObjectiveRead", objectiveRead ? 1 : 0, "pretestTaken", p.pretestTaken,
            "isCertified", p.isCertified, "totalFailedPretest", p.totalFailedPretest, "preTestScore", p.preTestScore,
            "preTestAttemptDate", p.preTestAttemptDate, "postTestScore", p.postTestScore);
    }

    /** Records a task as done (or not) for the user: one record per task name, lecture and lesson. */
    private JsonObject createProgress(JsonObject b) {
        Provider p = provider(b);
        String task = text(b, "taskName");
        if (task.isEmpty()) throw invalid("taskName is required");
        int lectureId = number(b, "lectureId", 0);
        int lessonId = number(b, "lessonId", 0);
        JsonObject record = null;
        for (JsonObject r : progress) {
            if (r.get("userId").getAsInt() == p.userId && s(r, "taskName").equals(task)
                    && r.get("lectureId").getAsInt() == lectureId && r.get("lessonId").getAsInt() == lessonId) record = r;
        }
        if (record == null) {
            record = obj("id", nextProgressId++, "providerId", p.id, "userId", p.userId, "lectureId", lectureId,
                "lessonId", lessonId, "taskName", task, "createdDate", text(b, "createdDate", now()));
            progress.add(record);
        }
        record.addProperty("isDone", number(b, "isDone", 1));
        return record;
    }

    /** taskName "" lists all the user's records, "lectureId:N" those of lecture N, anything else that task's. */
    private JsonArray listProgress(Provider p, String task) {
        String lectureId = task.matches("lectureId:\\d+") ? task.substring(10) : null;
        JsonArray list = new JsonArray();
        for (JsonObject r : progress) {
            if (r.get("userId").getAsInt() == p.userId
                    && (task.isEmpty() || (lectureId != null ? s(r, "lectureId").equals(lectureId) : s(r, "taskName").equals(task)))) {
                list.add(r);
            }
        }
        return list;
    }

    /** Each lecture with the share of its lessons done (a lesson read in either language counts once). */
    private JsonArray lectureProgress(Provider p) {
        Set<String> done = new HashSet<>();
        for (JsonElement r : listProgress(p, "")) {
            String slot = content.lessonSlot.get(r.getAsJsonObject().get("lessonId").getAsInt());
            if (slot != null && r.getAsJsonObject().get("isDone").getAsInt() == 1) done.add(slot);
        }
        JsonArray list = new JsonArray();
        content.lectures.forEach((id, info) -> {
            int total = content.lessonsByLecture.get(id).size() / 2;
            long count = done.stream().filter(slot -> slot.startsWith(id + ":")).count();
            JsonObject lecture = info.deepCopy();
            lecture.addProperty("isCompleted", total > 0 && count == total ? 1 : 0);
            lecture.addProperty("progress", total == 0 ? 0 : count * 100 / total);
            list.add(lecture);
        });
        return list;
    }

    private JsonPrimitive savePretest(JsonObject b) {
        Provider p = provider(b);
        String set = text(b, "questionSetName", "pretest");
        int right = grade(set, b);
        p.pretestTaken = number(b, "preTestTaken", 1);
        p.preTestScore = number(b, "preTestScore", right);
        p.preTestAttemptDate = text(b, "preTestAttemptDate", now());
        if (p.preTestScore * 100 / questions(set) < content.passMark.get(set)) p.totalFailedPretest++;
        return new JsonPrimitive(true);
    }

    private JsonObject savePostTest(JsonObject b) {
        Provider p = provider(b);
        String set = text(b, "questionSetName", "posttest");
        int score = grade(set, b);
        int percentage = score * 100 / questions(set);
        boolean passed = percentage >= content.passMark.get(set);
        p.postTestScore = score;
        if (passed) p.isCertified = 1;
        return obj("percentage", percentage, "score", score, "status", passed ? "success" : "fail", "providerExamId", nextExamId++);
    }

    private int questions(String set) {
        return content.rightAnswers.get(set).size() / 2;
    }

    /** Right answers among the body's {questionId, answer} items, each question counted once. */
    private int grade(String set, JsonObject b) {
        Map<Integer, String> right = found(content.rightAnswers.get(set), "QUESTION_SET", set);
        Set<Integer> counted = new HashSet<>();
        JsonArray answers = b.has("answers") && b.get("answers").isJsonArray() ? b.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement e : answers) {
            if (!e.isJsonObject()) continue;
            JsonObject a = e.getAsJsonObject();
            int questionId = a.has("questionId") ? number(a, "questionId") : number(a, "id");
            if (text(a, "answer").equalsIgnoreCase(right.get(questionId))) counted.add(questionId);
        }
        return counted.size();
    }

    /** Issues the certificate of a provider who passed the post-test; the answer is its address on this server. */
    private JsonPrimitive certificate(JsonObject b) {
        Provider p = provider(b);
        if (p.isCertified != 1) throw new ApiError(403, "NOT_CERTIFIED", "Pass the post-test to get your certificate");
        certificates.add(p.userId);
        return new JsonPrimitive(url + CERTIFICATES.substring(1) + p.userId + ".png");
    }

    // ---- small helpers ----

    private static <T> T found(T value, String type, String id) {
        if (value == null) throw new ApiError(404, type + "_NOT_FOUND", "No " + type.toLowerCase(Locale.ROOT).replace('_', ' ') + " " + id);
        return value;
    }

    private static ApiError invalid(String description) {
        return new ApiError(400, "VALIDATION_ERROR", description);
    }

    private static String raw(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static String text(JsonObject o, String key) {
        return raw(o, key).trim();
    }

    private static String text(JsonObject o, String key, String otherwise) {
        return text(o, key).isEmpty() ? otherwise : text(o, key);
    }

    private static int number(JsonObject o, String key, int otherwise) {
        return o.has(key) ? number(o, key) : otherwise;
    }

    /** An int field, sent as a number or as numeric text. */
    private static int number(JsonObject o, String key) {
        if (text(o, key).isEmpty()) throw invalid(key + " is required");
        return id(text(o, key));
    }

    private static int id(String value) {
        if (!value.trim().matches("-?\\d{1,9}")) throw invalid("'" + value + "' is not a whole number");
        return Integer.parseInt(value.trim());
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }
}
