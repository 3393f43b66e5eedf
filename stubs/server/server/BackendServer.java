// Stand-in for the app's backend (DESIGN §6): sign-in, profile, menu, upload and a store per controller path, on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend the app talks to, answering in the app's envelope
 * {"code":"200","msg":"","success":true,"data":...} (msg 操作成功 for a write). Every path but the sign-in, profile, menu and
 * upload routes is served generically from the store of its controller (the path without its last
 * segment): add/insert/save... store a record, update/set/audit... merge into the records the
 * request names (or into the signed-in user's own), del/delete remove, other actions read,
 * filtered by the request's parameters (the rules are at generic()); the shape of "data"
 * (page, list, one record, count) is the one the app's CloudMpApi declares for the path, and a list
 * of strings or numbers holds the values, each once, of the field its noun names where records hold it (getBuildNoList:
 * buildNo), else each record's "value" (else its id). Requests without a valid token
 * get HTTP 401, except paths under "/open/" and "/auth/"; failures are HTTP 400 with the envelope.
 * The live service's routes (create a live, close its stream) also allocate and end its stream.
 *
 * <p>Start: {@link #start()} (or, in tests, {@link #shared()}) listens on a free port of 127.0.0.1,
 * loads the JSON file named by -Dserver.data if given, and sets -Dcloudmp.api to its address. The
 * data file:
 * {"users":[{"username":..,"password":..,"phone":..,"sub":..,"profile":{..},"menu":{"menuList":[..],
 * "roleList":[..]}}], "records":{"controller/path":[{..},..]}, "same":{"controller/path[#Kind]":
 * "controller/path of its table?field=value"}, "initial":{"controller/path[#Kind]":{"field":value,..}},
 * "nested":{"controller/path":"table#Kind/list?field=param"}, "grouped":{"controller/path/action":
 * "list?date=field"}, "parent":{"controller/path[#Kind]":"key"}, "fills":{"controller/path/action":
 * {"field":"table/field?key=param","joined":";"[,"value":"field"]}}, "counted":{"controller/path/action":
 * "count?field&time=from,to"}, "ordered":{"controller/path/action":{"param":{"code":"field desc",..}}}, "picked":{"listIds":"type=value,..[?tree/path]"}, "scoped":{"controller/path":"param=mine,none?field,..[&flag][&param=value,..]"}, "latest":
 * {"controller/path":{"record":"table?key=field[&field]","count":"field","newest":{"field":"field",..},"days":{"field":"time",..},
 * "state":{"field":{"value":"next",..}},"sum":{"field":"field",..},"moves":{"field":"-field*field"}}} (the record's "table?key=field&field=value"),
 * "weeks":{"controller/path":{"field":"第{week}周",..}} (a table whose records are the ISO weeks of the years around today, Computed.weeks).
 * A user's "sub" names the user in the tokens and in the records the user owns
 * (OWNER); "scoped" names a parameter that scopes the table's lists by the persons its fields name (Computed.scoped;
 * "&flag": the field that answers which of them names the signed-in user, Computed.own; "&param=value,..": the value's place
 * is that of the field alone that names him); "latest" a path whose records
 * give fields of the records they name (a list of such rules for one path, each its own; "&field=value": only the records holding it
 * name one; "moves": values moved into the named records once, an approval's points), computed before each request is answered and after a write,
 * of a record that nobody owns from the signed-in user's records or nobody's (Computed.latest()); its "once": "field=value":
 * a new record naming one that holds it takes the place of its owner's earlier ones (Computed.replaces).
 * "fills" names an action whose records are values added to a field of
 * the records they name (Store.fillIn; with "value", that field's only, the rest merged into them);
 * "counted" a list whose items count its records per values of fields (Computed.counted; "?inputId&inputName", without the
 * count's name: each values once, and the table's other reads not kept to the signed-in user's records), or, given as
 * {"field": "table?field=param&.."}, one record of counts of a table's records (Computed.counts; with "&per=field:name,..",
 * a ranking: a list of the counts or "sum"s per values of those fields, highest first, Computed.rank; "&per=*": the records
 * themselves; a list the app's bean reads as a page, given as one, BackendServer.paged; given for a table, its
 * records' items' completeNumber by their wordValueId, Computed.rates; "storeId~targetCode": a record naming the storeId
 * holds the code, a supervisor's or branch's stores). "parent"
 * names the id field by which a new record of the path that names none names a record made for it
 * (Store.parent; it starts with the fields its "initial" gives under that record's table); "grouped" names a list whose
 * items are its records grouped by the day of a time
 * (see Computed.grouped); "initial"
 * gives the fields that the backend's own rules give a new record of a path (a report's pending
 * state, a draft submitted by its id; see Filled), or that an update by an action's path gives the records it names
 * (decOrder/updateOrderStage: 已作废; a path among them: a record of it added for each record changed, a house's log,
 * Filled.made); "nested" names the path whose records are the items of a list nested in other
 * records (see Store.nest). A record's "hidden" object holds fields that filters match but answers
 * leave out (Store.HIDDEN); "same" names the paths that are views of another path's table, with the
 * fields of the records they see and add (see Store).
 */
public final class BackendServer {

    public static final String API_PROPERTY = "cloudmp.api";
    public static final String DATA_PROPERTY = "server.data";

    /** Parameters that page or order a list ("orderBy": "build_no asc"), not filter it. */
    private static final Set<String> PAGING = new HashSet<>(
            Arrays.asList("page", "pageNum", "pageIndex", "current", "size", "pageSize", "limit", "rows", "orderBy", "orderName"));
    /** Parameters that ask a list's order, the first sent of them read (see order). */
    private static final List<String> ORDERING = Arrays.asList("orderName", "orderByRule", "orderBy");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final long ACCESS_SECONDS = 2 * 60 * 60;
    private static final long REFRESH_SECONDS = 7 * 24 * 60 * 60;
    /** Held so that the level set on it (no line per request) is not lost. */
    private static final Logger HTTP_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer http = new MockWebServer();
    private final Store store = new Store();
    private final Jwt jwt = new Jwt();
    private final Shapes shapes = Shapes.load();
    private final Filled filled = new Filled(store, shapes::type);
    private final Computed computed = new Computed(store);
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> users = new CopyOnWriteArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    /** The marks in effect (see mark), as "topId=12". */
    private final Set<String> marks = ConcurrentHashMap.newKeySet();
    /** The orders that a path's list parameters' codes ask for (see declared), as "sort": {"1": "createdDate desc", ..}. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** The signed-in user of the request that this thread answers, or null. */
    private final ThreadLocal<JsonObject> caller = new ThreadLocal<>();
    /** Whether the request that this thread answers changed stored records (its answer says 操作成功). */
    private final ThreadLocal<Boolean> done = new ThreadLocal<>();

    private static BackendServer shared;

    private BackendServer() {
        store.keepApart(shapes.paths());
        store.madeWith(shapes.made());
    }

    /**
     * One server for all tests of a class loader: the app makes its Retrofit client once, with the
     * address set when it is first used.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    /** Starts on 127.0.0.1 (a free port), loads -Dserver.data if set and sets -Dcloudmp.api. */
    public static BackendServer start() throws IOException {
        HTTP_LOG.setLevel(Level.WARNING);
        BackendServer server = new BackendServer();
        String data = System.getProperty(DATA_PROPERTY);
        if (data != null && !data.isEmpty()) {
            server.load(new File(data));
        }
        server.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.handle(request);
            }
        });
        server.http.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(API_PROPERTY, server.url());
        return server;
    }

    /** The base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    public void shutdown() throws IOException {
        http.shutdown();
    }

    /** Adds the users and records of a data file (format in the class comment). */
    public void load(File file) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // the names codes have had are those of the records now held (see verbed)
        stateNames.clear();
        if (data.has("users")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                addUser(user.getAsJsonObject());
            }
        }
        if (data.has("same")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("same").entrySet()) {
                store.same(normalize(e.getKey()), e.getValue().getAsString());
            }
        }
        if (data.has("initial")) {
            data.getAsJsonObject("initial").entrySet().forEach(e -> filled.initial(normalize(e.getKey()), e.getValue().getAsJsonObject()));
        }
        if (data.has("nested")) {
            data.getAsJsonObject("nested").entrySet().forEach(e -> store.nested(normalize(e.getKey()), e.getValue().getAsString()));
        }
        if (data.has("fills")) {
            data.getAsJsonObject("fills").entrySet().forEach(e -> store.fills(normalize(e.getKey()), e.getValue().getAsJsonObject()));
        }
        if (data.has("parent")) {
            data.getAsJsonObject("parent").entrySet().forEach(e -> filled.parent(normalize(e.getKey()), e.getValue().getAsString()));
        }
        if (data.has("counted")) {
            data.getAsJsonObject("counted").entrySet().forEach(e -> {
                if (e.getValue().isJsonObject()) {
                    computed.counted(normalize(e.getKey()), e.getValue().getAsJsonObject());
                } else {
                    computed.counted(normalize(e.getKey()), e.getValue().getAsString());
                }
            });
        }
        if (data.has("picked")) {
            data.getAsJsonObject("picked").entrySet().forEach(e -> store.picked(e.getKey(), e.getValue().getAsString()));
        }
        if (data.has("scoped")) {
            data.getAsJsonObject("scoped").entrySet().forEach(e -> computed.scoped(normalize(e.getKey()), e.getValue().getAsString()));
        }
        if (data.has("latest")) {
            data.getAsJsonObject("latest").entrySet().forEach(e -> (e.getValue().isJsonArray() ? e.getValue().getAsJsonArray()
                    : Collections.singletonList(e.getValue()))
                    .forEach(rule -> computed.latest(normalize(e.getKey()), rule.getAsJsonObject())));
        }
        if (data.has("ordered")) {
            data.getAsJsonObject("ordered").entrySet().forEach(e -> orders.put(normalize(e.getKey()), e.getValue().getAsJsonObject()));
        }
        if (data.has("grouped")) {
            data.getAsJsonObject("grouped").entrySet().forEach(e -> computed.grouped(normalize(e.getKey()), e.getValue().getAsString()));
        }
        if (data.has("records")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("records").entrySet()) {
                for (JsonElement record : e.getValue().getAsJsonArray()) {
                    put(e.getKey(), record.getAsJsonObject());
                }
            }
        }
        // after the records: the weeks' new ids are none of theirs
        if (data.has("weeks")) {
            data.getAsJsonObject("weeks").entrySet().forEach(e -> computed.weeks(normalize(e.getKey()), e.getValue().getAsJsonObject()));
        }
    }

    /** Adds a user who may sign in: "username", "password", optional "phone", "profile", "menu", "sub". */
    public JsonObject addUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        if (!copy.has("sub")) {
            copy.addProperty("sub", UUID.nameUUIDFromBytes(
                    text(copy, "username").getBytes(StandardCharsets.UTF_8)).toString());
        }
        users.add(copy);
        return copy;
    }

    public JsonObject addUser(String username, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", password);
        return addUser(user);
    }

    /** Stores a record under a controller path (e.g. "marketing-center/api/salesLeadsBusiness"). */
    public JsonObject put(String controller, JsonObject record) {
        return store.save(normalize(controller), record);
    }

    /** The records stored under a controller path. */
    public List<JsonObject> records(String controller) {
        return store.find(normalize(controller), Collections.emptyMap(), Collections.emptySet());
    }

    /** The last verification code sent to this mobile number, or null. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** An access token for a user added before, as the sign-in routes issue it. */
    public String tokenFor(String username) {
        JsonObject user = userByName(username);
        if (user == null) {
            throw new IllegalArgumentException("no user " + username);
        }
        return tokens(user).get("access_token").getAsString();
    }

    /** A path or URL as a store key: no scheme, host or query, no leading, trailing or double slash. */
    static String normalize(String path) {
        String p = path;
        int scheme = p.indexOf("://");
        if (scheme >= 0) {
            int slash = p.indexOf('/', scheme + 3);
            p = slash < 0 ? "" : p.substring(slash);
        }
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        return p.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    private MockResponse handle(RecordedRequest request) {
        caller.remove();
        done.remove();
        try {
            HttpUrl url = request.getRequestUrl();
            String path = normalize(url.encodedPath());
            if (files.containsKey(path)) {
                return download(path);
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
                // a <field>List or <field>Set sent as comma-joined text (getBuildingListByVillageId?buildNoList=3,10, a house filter's
                // decorateProgressSet=1) asks as one sent as a list (below)
                if (name.matches("[a-z]\\w*(List|Set)") && url.queryParameter(name) != null) {
                    params.putIfAbsent(name.replaceFirst("(List|Set)$", ""), url.queryParameter(name));
                }
            }
            byte[] bytes = request.getBody().readByteArray();
            String type = request.getHeader("Content-Type") == null ? "" : request.getHeader("Content-Type");
            List<Part> parts = new ArrayList<>();
            JsonElement body = null;
            if (type.startsWith("multipart/")) {
                parts = multipart(bytes, type);
                for (Part part : parts) {
                    if (part.filename == null) {
                        params.put(part.name, new String(part.content, StandardCharsets.UTF_8));
                    }
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (bytes.length > 0) {
                body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                        // values sent as a <field>List (designerCodeList) ask for the records whose field holds one of them, ids sent
                        // as <noun>Ids or <noun>IdList (goodsCategoryIds) those whose <noun>Id does, as they name the records of a write
                        List<String> values = new ArrayList<>();
                        (e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray())
                                .forEach(v -> values.add(v.isJsonPrimitive() ? v.getAsString() : ""));
                        if (e.getKey().matches("[a-z]\\w*(List|[a-z0-9]Ids)") && !values.isEmpty() && !values.contains("")) {
                            params.putIfAbsent(e.getKey().replaceFirst("(?<=Id)s$|List$", ""), String.join(",", values));
                        }
                    }
                }
            }
            JsonObject user = signedIn(request.getHeader("Authorization"));
            caller.set(user);
            if (user == null && !path.contains("/open/") && !path.contains("/auth/")) {
                return error(401, "当前登录已失效，请重新登录");
            }
            switch (path) {
                case "user-center/api/auth/oneKeyLogin":
                    return ok(tokens(passwordUser(params)));
                case "user-center/api/auth/token":
                    return ok(tokens(tokenUser(params.get("token"))));
                case "user-center/api/auth/loginWithCode":
                    return ok(tokens(codeUser(params.get("mobile"), params.get("code"))));
                case "msg-center/api/open/captcha/sendcode":
                    return ok(sendCode(params.get("mobile"), number(params, 6, "codeLen")));
                case "user-center/api/auth/forgetPassword":
                    codeUser(params.get("mobile"), params.get("code")).addProperty("password", params.get("password"));
                    done.set(true);
                    return ok(JsonNull.INSTANCE);
                case "user-center/api/user/resetPassword":
                    if (!text(user, "password").equals(params.get("oldPassword"))) {
                        throw new Failure(400, "原密码错误");
                    }
                    user.addProperty("password", params.get("newPassword"));
                    done.set(true);
                    return ok(JsonNull.INSTANCE);
                case PROFILE:
                    return user == null ? error(401, "当前登录已失效，请重新登录") : ok(profile(user));
                case "user-center/api/user/findRoleAndMenu":
                    return ok(menu(user));
                case "system-center/api/dic/api/open/getAreaVersion":
                    // the version of the address table, which changes whenever its records do
                    return ok(new JsonPrimitive(String.valueOf(records("system-center/api/area").hashCode())));
                case "user-center/api/wx/user/YOUR_WX_APP_ID/createQrcodeUrl":
                    return upload(path, Collections.singletonList(qrcode(params)));
                case "fss-center/api/open/live/v2.0/create":
                    return ok(createLive(body.getAsJsonObject()));
                case "fss-center/api/open/live/v1.0/close/stream":
                    return ok(closeLive(params.get("pushUrl")));
                default:
                    if (path.startsWith(ORDERS + "/")) {
                        return orders(path, params);
                    }
                    // what the records of a path that the data file's "latest" names give the records they name
                    computed.latest(maker(user));
                    JsonElement answer = parts.isEmpty() ? computed.answer(path, params, body, user) : null;
                    if (answer != null) {
                        done.set(computed.writes(path));
                    }
                    MockResponse response = answer != null ? ok(paged(path, answer, params))
                            : parts.isEmpty() ? generic(path, params, body, user) : upload(path, parts);
                    if (Boolean.TRUE.equals(done.get())) {
                        // and what a write gives them, with it and by its writer (an approval's point row: by the approver, with its balance)
                        computed.latest(maker(user));
                    }
                    return response;
            }
        } catch (Failure f) {
            return error(f.status, f.getMessage());
        } catch (IOException | RuntimeException e) {
            return error(400, "请求有误：" + e.getMessage());
        }
    }

    // ---- sign-in ----

    private JsonObject signedIn(String authorization) {
        if (authorization == null) {
            return null;
        }
        JsonObject claims = jwt.verify(authorization.replaceFirst("^(?i)bearer\\s+", ""));
        if (claims == null || claims.has("typ")) {
            return null;
        }
        return userBySub(claims.get("sub").getAsString());
    }

    private JsonObject userBySub(String sub) {
        for (JsonObject user : users) {
            if (sub.equals(text(user, "sub"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (JsonObject user : users) {
            JsonObject profile = user.has("profile") ? user.getAsJsonObject("profile") : new JsonObject();
            if (name.equals(text(user, "username")) || name.equals(text(user, "phone"))
                    || name.equals(text(profile, "phone"))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject passwordUser(Map<String, String> params) {
        String name = params.containsKey("username") ? params.get("username")
                : params.containsKey("phone") ? params.get("phone") : params.get("mobile");
        JsonObject user = userByName(name);
        if (user == null || !text(user, "password").equals(params.get("password"))) {
            throw new Failure(400, "用户名或密码错误");
        }
        return user;
    }

    private JsonObject tokenUser(String token) {
        JsonObject claims = jwt.verify(token);
        JsonObject user = claims == null ? null : userBySub(claims.get("sub").getAsString());
        if (user == null) {
            throw new Failure(400, "登录凭证无效，请重新登录");
        }
        return user;
    }

    private JsonObject codeUser(String mobile, String code) {
        checkCode(mobile, code);
        JsonObject user = userByName(mobile);
        if (user == null) {
            throw new Failure(400, "该手机号未注册");
        }
        codes.remove(mobile);
        return user;
    }

    /** Refuses a code that is not the last one sent to this mobile number. */
    private void checkCode(String mobile, String code) {
        if (code == null || mobile == null || !code.equals(codes.get(mobile))) {
            throw new Failure(400, "验证码错误");
        }
    }

    /**
     * A write carrying a phone (or mobile) that an SMS code was sent to and not yet used, and a code (saveCommunityMember
     * {phone, code}), is refused unless the code is that one, as a sign-in's is; the code is then used up.
     */
    private void sentCodeChecked(Map<String, String> params) {
        String phone = params.containsKey("phone") ? params.get("phone") : params.get("mobile");
        if (phone != null && params.containsKey("code") && codes.containsKey(phone)) {
            checkCode(phone, params.get("code"));
            codes.remove(phone);
        }
    }

    /** The SMS gateway's part: a code of the asked length, sent as a message to the start's output. */
    private JsonObject sendCode(String mobile, int length) {
        if (mobile == null || mobile.isEmpty()) {
            throw new Failure(400, "手机号不能为空");
        }
        StringBuilder code = new StringBuilder();
        while (code.length() < length) {
            code.append(random.nextInt(10));
        }
        codes.put(mobile, code.toString());
        System.out.println("SMS to " + mobile + ": " + code);
        return new JsonObject();
    }

    private JsonObject tokens(JsonObject user) {
        JsonObject claims = new JsonObject();
        String name = text(profile(user), "name");
        claims.addProperty("sub", text(user, "sub"));
        claims.addProperty("name", name);
        claims.addProperty("given_name", name);
        claims.addProperty("preferred_username", text(user, "username"));
        claims.addProperty("user_name", text(user, "username"));
        JsonObject refresh = claims.deepCopy();
        refresh.addProperty("typ", "Refresh");
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", jwt.sign(claims, ACCESS_SECONDS));
        tokens.addProperty("expires_in", ACCESS_SECONDS);
        tokens.addProperty("refresh_token", jwt.sign(refresh, REFRESH_SECONDS));
        tokens.addProperty("refresh_expires_in", REFRESH_SECONDS);
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("not-before-policy", 0);
        tokens.addProperty("session_state", UUID.randomUUID().toString());
        tokens.addProperty("scope", "profile email");
        return tokens;
    }

    /** The read that answers the signed-in user's profile, a salesman: its noun names the table the profile is a record of. */
    private static final String PROFILE = "org-center/api/open/appFindSalesman";

    /**
     * A write to the record of the signed-in user's profile (in the table the profile read's noun names, org-center/api/salesman,
     * by the profile's id, whether the table holds that record or not) changes the profile by the fields it was sent,
     * as the profile read answers it (updateForAPP
     * {id: 101, education, marital}: 个人详情 shows the saved 学历 and 婚姻状况).
     */
    private void profileWritten(String controller, JsonElement body, JsonObject user) {
        String noun = PROFILE.replaceFirst(".*Find", "");
        String table = PROFILE.replaceFirst("open/.*", "") + Character.toLowerCase(noun.charAt(0)) + noun.substring(1);
        if (user != null && user.has("profile") && body != null && body.isJsonObject() && store.table(controller).equals(table)
                && text(profile(user), "id").equals(text(body.getAsJsonObject(), "id"))) {
            body.getAsJsonObject().entrySet().stream().filter(e -> !e.getKey().equals("id") && e.getValue().isJsonPrimitive())
                    .forEach(e -> user.getAsJsonObject("profile").add(e.getKey(), e.getValue().deepCopy()));
        }
    }

    /** The maker of what the user writes: the user's profile and the name in the user's tokens ("{sub}" in initial: a survey's grade is its grader's). */
    private JsonObject maker(JsonObject user) {
        JsonObject maker = user == null ? null : profile(user);
        if (maker != null && !maker.has(OWNER)) {
            maker.addProperty(OWNER, text(user, OWNER));
        }
        return maker;
    }

    private JsonObject profile(JsonObject user) {
        JsonObject profile = user.has("profile") ? user.getAsJsonObject("profile").deepCopy() : new JsonObject();
        if (!profile.has("id")) {
            profile.addProperty("id", users.indexOf(user) + 1);
        }
        if (!profile.has("username")) {
            profile.addProperty("username", text(user, "username"));
        }
        if (!profile.has("name")) {
            profile.addProperty("name", text(user, "username"));
        }
        if (!profile.has("phone")) {
            profile.addProperty("phone", user.has("phone") ? text(user, "phone") : text(user, "username"));
        }
        return profile;
    }

    private static JsonObject menu(JsonObject user) {
        JsonObject menu = user.has("menu") ? user.getAsJsonObject("menu").deepCopy() : new JsonObject();
        if (!menu.has("menuList")) {
            menu.add("menuList", new JsonArray());
        }
        if (!menu.has("roleList")) {
            menu.add("roleList", new JsonArray());
        }
        return menu;
    }

    // ---- live streams ----

    /** The lives on air, which the online list (fss-center/api/open/live/v1.1/online/list) shows. */
    private static final String LIVES = "fss-center/api/open/live/v1.1/online#Live";

    /**
     * The live service allocates a stream to each live it creates (its RTMP side does not run here):
     * the stream and room ids are the new record's id, the push URL an RTMP address on this host
     * naming it, and the live is on air (state 1) until its stream is closed.
     */
    private JsonObject createLive(JsonObject live) {
        JsonObject stream = new JsonObject();
        stream.addProperty("id", Store.id(store.save(LIVES, live)));
        stream.addProperty("streamId", stream.get("id").getAsString());
        stream.addProperty("roomId", stream.get("id").getAsString());
        stream.addProperty("pushUrl", "rtmp://127.0.0.1/live/" + stream.get("id").getAsString());
        stream.addProperty("state", 1);
        return store.save(LIVES, stream);
    }

    /** Closing a stream (the app names it by its stream id, in "pushUrl") takes its live off the air. */
    private JsonElement closeLive(String streamId) {
        Set<String> ids = new HashSet<>();
        for (JsonObject live : store.find(LIVES, Collections.singletonMap("streamId", streamId), Collections.singleton("streamId"))) {
            ids.add(Store.id(live));
        }
        List<JsonObject> lives = store.delete(LIVES, ids);
        return lives.isEmpty() ? JsonNull.INSTANCE : lives.get(0);
    }

    // ---- generic store ----

    /**
     * The names under which the app's beans read a record's creation time: a new record gets the
     * first, and each other that the records of its table have.
     */
    private static final String[] CREATED = {"createdDate", "createDate", "createTime", "orderCreateTime",
            "orderCreatetime", "orderTime", "recordCreatedTime", "punchInDate", "followDate"};

    /**
     * The names under which the app's beans read who wrote a record: a new record gets the signed-in
     * user's name under each that the records of its table have, and a change of stored records under
     * the second (the operator of the change); a point row's modifiedName is read as its 创建人.
     */
    private static final String[] WRITERS = {"recordCreatedName", "operatorName", "modifiedName"};

    /** A new record's time under each name of CREATED that its table's records carry (the first always), its maker's name under WRITERS'. */
    static void stamped(Store store, String controller, JsonObject record, JsonObject maker) {
        stamped(store, controller, record, maker, "");
    }

    /** As stamped, with the time given (an approval's own, for the row made of it), or now where it is empty. */
    static void stamped(Store store, String controller, JsonObject record, JsonObject maker, String time) {
        String now = time.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()) : time;
        for (String created : CREATED) {
            if (created.equals(CREATED[0]) || store.carries(controller, created, null)) {
                record.addProperty(created, now);
            }
        }
        for (String writer : WRITERS) {
            if (maker != null && !record.has(writer) && store.carries(controller, writer, null)) {
                record.addProperty(writer, text(maker, "name"));
            }
        }
    }

    /** The field of a record's last change, stamped by an edit where the table's records carry it. */
    private static final String MODIFIED = "modifiedDate";

    /** The field that names the user who owns a record (the "sub" of the token). */
    static final String OWNER = "sub";

    /*
     * How a generic route works, from its action (the last path segment) and the request's
     * parameters (query, form, or the JSON body's top-level values):
     * - The store is the controller's, and the kind of record is the noun of the action (without
     *   its verb, "App" and "By..."): a record added by addAppCommunityMemberFollow is not seen by
     *   findAppCommunityMemberList, and one added by saveCommunityMember is (see Store.visible).
     * - Keys name records: "id"; a name ending in "Id" (orderId, applyId, userCluesId: the record's
     *   field of that name, else its id); a list ending in "Ids"/"IdList" (any of its items); the
     *   names the action gives after "By" (batchUpdateStatusByMsgType: msgType; ...ByMsgtype:
     *   msgTypeList). A value "a,b,c" matches any of its items.
     * - del/delete/remove (also batchDel...) remove the records the ids name, else the items of the records' lists they name (Store.delete).
     * - set<Noun> with "refId" or <noun>Id (setTop: a pin) makes or removes a mark (see mark).
     * - add/insert/save/create/submit/commit/upload/square (a check squared)... and ...OrUpdate/...OrInsert store a new
     *   record, or merge into the one with the body's id.
     * - update/upd/set/audit/batch/edit/disable/...setting change stored records and add none: the
     *   non-key fields are merged into the records matched by the first of: the id, a list of ids,
     *   the other names ending in "Id", the By names. With none of these the route is the signed-in
     *   user's own (tools, page layout, message settings): it merges into the record that user owns,
     *   made on the first write from the newest record nobody owns. By the By names, only the records
     *   that the user owns or nobody owns change.
     * - A record's "sub" names the user who owns it: lists leave out the records of other users. A new record of a
     *   table whose records each name one is the signed-in user's.
     * - A check (checkGoods) of a list of ids it is sent answers those whose records the other parameters don't find.
     * - A page beside a list of its items (a picker's OrderQuickResultBean) holds in that list the user's 常用 of them
     *   (Computed.used); a list whose noun starts Recent or Common (getRecentCitys) holds just those.
     * - Other actions read. Lists, pages and counts: the records whose fields equal the parameters
     *   (one the record lacks is skipped unless records of its kind carry it, or others do that it shares no field but id
     *   with, or that hold other values, or it is a code, Store.listed; a free-text search,
     *   Store.searchName, is then looked for in its fields, and where none holds it, in their lists' items, Computed.byItems).
     *   One record (...ById, detail, view, info, get..., find...): the newest (a read of the Last one: by the time they carry) that
     *   the keys and the parameters that stored records of its kind have match strictly (a
     *   parameter that no stored record has names nothing; one that the records of another kind lack
     *   binds them unless they hold its value under a like name, so getPointCustomer?phone finds no points application); with no key, the signed-in user's own
     *   record, else the newest that nobody owns; of a table counted per person where none is the user's (Computed.own), his own, empty.
     */
    private MockResponse generic(String path, Map<String, String> params, JsonElement body, JsonObject user) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String controller = kind(path);
        String action = name.toLowerCase(Locale.ROOT);
        Shapes.Shape shape = shapes.of(path);
        Shapes.Kind kind = shape != null ? shape.kind
                : action.matches(".*(page|list|search|select).*") ? Shapes.Kind.PAGE : Shapes.Kind.ONE;
        Map<String, String> filter = filter(params);
        Matcher mark = Pattern.compile("set([A-Z][a-z]+)").matcher(name);
        String markField = mark.matches() ? mark.group(1).toLowerCase(Locale.ROOT) + "Id" : null;
        boolean write = true;
        List<JsonObject> records;
        JsonArray common = new JsonArray();
        if (markField != null && (filter.containsKey("refId") || filter.containsKey(markField))) {
            records = mark(controller, mark.group(1), markField, filter);
        } else if (action.matches("^(del|remove).*|.*delete.*") || name.matches(".*[a-z](Del|Remove)[A-Z].*")) {
            records = store.delete(controller, ids(params, body));
        } else if (!action.matches("^(find|get|query|select|check|judge).*")
                && action.matches("^(add|insert|save|upd|set|audit|create|submit|commit|edit|batch|disable|upload|square).*"
                + "|.*(update|insert|setting).*")) {
            sentCodeChecked(params);
            records = write(controller, name, params, filter, body, user);
            profileWritten(controller, body, user);
        } else {
            write = false;
            boolean single = kind == Shapes.Kind.ONE || kind == Shapes.Kind.ANY || kind == Shapes.Kind.STRING;
            List<JsonObject> pointing = single ? null : filled.pointing(controller, filter);
            JsonObject profile = user == null ? null : profile(user);
            // a read whose path's "initial" names a path records what it is asked in the record there that the fields' ids name, else
            // in a new one ("{id}": the user's; a report's period and figures, his saved query, which the next level and the next visit read)
            JsonObject asked = profile == null ? new JsonObject() : profile.deepCopy();
            params.forEach(asked::addProperty);
            filled.made(path, asked).forEach((table, made) -> {
                Map<String, String> keys = new LinkedHashMap<>();
                made.keySet().stream().filter(Store::idName).forEach(key -> keys.put(key, text(made, key)));
                keys.keySet().forEach(made::remove);
                if (store.update(table, keys.isEmpty() ? Collections.singletonMap("id", "") : keys, made).isEmpty() && !keys.isEmpty()) {
                    keys.forEach(made::addProperty);
                    store.save(table, made);
                }
            });
            // a list counted per person sent no pick: the persons that the user's tree reaches (Store.reach)
            Map<String, String> reach = single || !computed.countedList(path) ? filter : store.reach(filter, tree -> {
                List<JsonObject> top = one(tree, "", Collections.emptyMap(), user);
                return top.isEmpty() ? null : top.get(top.size() - 1);
            });
            List<JsonObject> listed = single ? null : computed.scoped(path, filter, computed.listItems(controller,
                    Computed.mine(computed.owning(controller, searched(controller, computed.unscoped(path, reach)), filter),
                    user == null ? "" : text(user, OWNER)), filter), profile);
            List<JsonObject> one = single ? computed.oneOfItems(controller, one(controller, name, filter, user), filter) : null;
            List<JsonObject> own = single ? computed.own(path, filter, one.isEmpty() && shape != null
                    ? computed.template(controller, filter, shape.fields) : one, profile) : null;
            // a user's read of his own one record of a table counted per person, or by his id of the table a read records (Filled.recorded:
            // selectQueryRecord?chargeUesrId=31), where none is his: his, empty (a first punch's last punch, a report's saved query)
            records = pointing != null ? pointing : single ? (own.isEmpty() && (!computed.persons(path, filter, profile).isEmpty() || profile != null
                    && filled.recorded(controller) && !filter.isEmpty() && filter.entrySet().stream().allMatch(e -> !e.getKey().equals("id")
                    && Store.idName(e.getKey()) && e.getValue().equals(text(profile, "id"))))
                    ? Collections.singletonList(new JsonObject()) : own)
                    : computed.rates(controller, computed.counted(path, computed.grouped(path, computed.own(path, filter,
                            marksFirst(declared(path, params, Computed.labelled(computed.form(path, listed, filter), body))), profile)), filter), filter);
            // the dictionaries a read lists are those its form offers (Filled.dictionary)
            filled.offered(records);
            if (kind == Shapes.Kind.PAGE_USED || kind == Shapes.Kind.LIST && controller.matches(".*#(Recent|Common)[A-Z].*")) {
                // a picker's 常用: what the user's own records name (a list read as Recent... or Common... holds just those)
                List<JsonObject> used = computed.used(store.table(controller), records, profile, user == null ? "" : text(user, OWNER));
                records = kind == Shapes.Kind.LIST ? used : records;
                used.forEach(common::add);
            }
        }
        done.set(write);
        records = write ? records : pictured(records, params);
        JsonObject last = records.isEmpty() ? null : records.get(records.size() - 1);
        switch (kind) {
            case PAGE:
                return ok(printed(page(Computed.orderTotals(records), params), records));
            case PAGE_INFO:
            case MESSAGE_PAGE:
                JsonObject wrapper = new JsonObject();
                if (kind == Shapes.Kind.MESSAGE_PAGE) {
                    wrapper.addProperty("noReadCounts", String.valueOf(records.stream().filter(r -> "0".equals(text(r, "isRead"))).count()));
                } else {
                    counters(wrapper, records);
                }
                wrapper.add("pageInfo", page(records, params));
                return ok(wrapper);
            case PAGE_USED:
                JsonObject picker = new JsonObject();
                picker.add(shape.used, common);
                picker.add("pageInfo", page(records, params));
                return ok(picker);
            case LIST:
                JsonArray list = new JsonArray();
                if (action.startsWith("check") && body != null && body.isJsonObject()) {
                    // a check of the ids it is sent (checkGoods: needCheckedGoodsIds): those whose records the other parameters don't find
                    Set<String> found = new HashSet<>();
                    records.forEach(r -> found.add(Store.id(r)));
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        for (JsonElement id : e.getKey().matches(".*[a-z0-9](Ids|IdList)") && e.getValue().isJsonArray()
                                ? e.getValue().getAsJsonArray() : new JsonArray()) {
                            if (!found.contains(id.getAsString())) {
                                list.add(id);
                            }
                        }
                    }
                    return ok(list);
                }
                List<String> days = shape.scalarItems ? Computed.days(records, filter) : null;
                if (days != null) {
                    days.forEach(list::add);
                    return ok(list);
                }
                // a list of the values of the field its noun names, each once, where records hold it (getBuildNoList: buildNo)
                String noun = controller.substring(controller.indexOf('#') + 1).replaceFirst("List$", "");
                String field = noun.isEmpty() ? "" : Character.toLowerCase(noun.charAt(0)) + noun.substring(1);
                boolean valued = shape.scalarItems && records.stream().anyMatch(r -> r.has(field));
                for (JsonObject record : records) {
                    JsonElement item = !shape.scalarItems ? record : valued ? record.get(field)
                            : record.has("value") ? record.get("value") : new JsonPrimitive(Store.id(record));
                    if (item != null && !(valued && list.contains(item))) {
                        list.add(item);
                    }
                }
                return ok(list);
            case INT:
                return ok(new JsonPrimitive(records.size()));
            case STRING:
                if (last == null) {
                    return ok(JsonNull.INSTANCE);
                }
                return ok(write || !last.has("value") ? new JsonPrimitive(Store.id(last)) : last.get("value"));
            default:
                return ok(last == null ? JsonNull.INSTANCE : coded(controller, last, shape));
        }
    }

    /**
     * A one-record answer whose bean reads a field and its name (orderStatus, orderStatusName) where the records hold the
     * name under it answers under it the code they keep without their own noun (status), as an update writes it (verbed).
     */
    private JsonObject coded(String controller, JsonObject record, Shapes.Shape shape) {
        for (String field : shape == null ? Collections.<String>emptySet() : shape.fields) {
            String code = shape.fields.contains(field + "Name") ? codeField(controller, field) : null;
            if (code != null && record.has(code)) {
                record.add(field, record.get(code).deepCopy());
            }
        }
        return record;
    }

    /** The field without the records' own noun (orderStatus: status) where they keep codes under it and not under the field (its names), else null. */
    private String codeField(String controller, String field) {
        String noun = field.replaceFirst("(?<=[a-z0-9])[A-Z].*", "");
        String code = noun.equals(field) ? field : Character.toLowerCase(field.charAt(noun.length())) + field.substring(noun.length() + 1);
        return !noun.equals(field) && ownNoun(controller, noun) && codes(controller, code) && !codes(controller, field) ? code : null;
    }

    /** The controller's store and, after "#", the kind of record that the path's action names. */
    static String kind(String path) {
        int cut = path.lastIndexOf('/');
        return (cut < 0 ? "" : path.substring(0, cut)) + "#" + path.substring(cut + 1).replaceFirst("^[a-z]+", "")
                .replaceFirst("^(App|Or(Update|Insert))(?=[A-Z]|$)", "").replaceFirst("(?<=[a-z0-9])By[A-Z].*", "");
    }

    /**
     * A page of records that carry how often each was printed (printNum, drafts' receipts) also
     * counts the listed records printed at least once, as "printCount".
     */
    private static JsonObject printed(JsonObject page, List<JsonObject> records) {
        if (records.stream().anyMatch(record -> record.has("printNum"))) {
            page.addProperty("printCount", records.stream().filter(record -> !text(record, "printNum").matches("0*")).count());
        }
        return page;
    }

    /** The parameters that filter a list: not those that page or order it, nor empty ones. */
    static Map<String, String> filter(Map<String, String> params) {
        Map<String, String> filter = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // "null": a value the app wrote from an unset field
            if (!PAGING.contains(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty() && !e.getValue().equals("null")) {
                filter.put(e.getKey(), e.getValue());
            }
            // a filter sent as a JSON object (attributeValueOutDtos={"followUpType":"2"}) filters by its entries, a snake_case
            // key by the field of its words (follow_up_status: followUpStatus), a last word filter by the id (activity_filter: activityId)
            JsonElement object = e.getValue() != null && e.getValue().matches("\\{.*}") ? json(e.getValue()) : null;
            if (object != null && object.isJsonObject()) {
                filter.remove(e.getKey());
                object.getAsJsonObject().entrySet().stream().filter(f -> f.getValue().isJsonPrimitive()
                        && !f.getValue().getAsString().isEmpty())
                                .forEach(f -> filter.put(camel(f.getKey().replaceFirst("_filter$", "_id")), f.getValue().getAsString()));
            }
        }
        return filter;
    }

    /** The text as JSON, or null where it is not. */
    private static JsonElement json(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- the outside order service ----

    /** The outside order service's paths (its own host; common/getebsorders, common/getebsorderdetail). */
    private static final String ORDERS = "common";

    /**
     * The order service answers in its own envelope {"status":200,"message":"","data":...}: a detail
     * is the stored order the parameters name; a list is {"data":[page],"rowCount":n,"statistics":
     * [{"orderStates":s,"orderStatesCount":n}]}, counted by the orders' "orderStatus" (0 asks for all).
     */
    private MockResponse orders(String path, Map<String, String> params) {
        Map<String, String> filter = filter(params);
        filter.remove("orderStatus", "0");
        List<JsonObject> records = store.listed(ORDERS, filter);
        JsonObject data = new JsonObject();
        if (path.contains("detail")) {
            data = records.isEmpty() ? null : records.get(records.size() - 1);
        } else {
            data.add("data", page(declared(path, params, records), params).get("list"));
            data.addProperty("rowCount", records.size());
            filter.remove("orderStatus");
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : store.listed(ORDERS, filter)) {
                counts.merge(text(order, "orderStatus"), 1, Integer::sum);
            }
            JsonArray statistics = new JsonArray();
            counts.forEach((state, count) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("orderStates", state);
                entry.addProperty("orderStatesCount", count);
                statistics.add(entry);
            });
            data.add("statistics", statistics);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", 200);
        envelope.addProperty("message", "");
        envelope.add("data", data);
        return json(200, envelope);
    }

    /**
     * The counters a page-info answer carries beside its page: the records it lists (of companies,
     * referrers, designers) and, of them, the follow-ups (with a follow... field, a 写跟进's followType: 共N条写跟进记录)
     * and the pending (auditStatus 1) and approved (2) ones, the values the app's lists label 待审核 and 审核通过 (an order's by its
     * stage, which holds them so: a 带单 tab's 共1个订单，审核通过1个).
     */
    private static void counters(JsonObject wrapper, List<JsonObject> records) {
        int pending = 0;
        int approved = 0;
        for (JsonObject record : records) {
            String status = text(record, record.has("auditStatus") ? "auditStatus" : "stage");
            pending += "1".equals(status) ? 1 : 0;
            approved += "2".equals(status) ? 1 : 0;
        }
        wrapper.addProperty("decorateNum", records.size());
        wrapper.addProperty("designerNum", records.size());
        wrapper.addProperty("followUp", records.stream().filter(r -> r.keySet().stream().anyMatch(f -> f.startsWith("follow"))).count());
        wrapper.addProperty("noAudited", pending);
        wrapper.addProperty("audited", approved);
        Computed.visits(wrapper, records);
    }

    /**
     * The body (or the parameters) stored as a new record or merged into the records it names, or
     * into the signed-in user's own record (see generic).
     */
    private List<JsonObject> write(String controller, String name, Map<String, String> params,
                                   Map<String, String> filter, JsonElement body, JsonObject user) {
        if (body != null && body.isJsonArray()) {
            List<JsonObject> saved = new ArrayList<>();
            for (JsonElement item : body.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    saved.add(store.save(controller, item.getAsJsonObject()));
                }
            }
            return saved;
        }
        List<JsonObject> inner = filled.inner(controller, body, computed.naming(controller));
        if (inner != null) {
            List<JsonObject> saved = new ArrayList<>();
            for (JsonObject item : inner) {
                // an item that has no id is named by its own id fields beside the wrapper's (an answer's questionId, its submitId)
                Map<String, String> named = new LinkedHashMap<>(filter);
                item.entrySet().stream().filter(e -> Store.id(item) == null && Store.idName(e.getKey()) && e.getValue().isJsonPrimitive())
                        .forEach(e -> named.put(e.getKey(), e.getValue().getAsString()));
                // an added item holding the wrapper's fields with other values (a month's targets sent under a week's dateType, dateValue)
                // is the wrapper's: the record of them beside its record's ids (that store's of the week), else one made anew of its record
                Map<String, String> its = new LinkedHashMap<>();
                body.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive() && !Store.idName(e.getKey())
                        && item.has(e.getKey()) && !text(item, e.getKey()).equals(e.getValue().getAsString()))
                        .forEach(e -> its.put(e.getKey(), e.getValue().getAsString()));
                for (JsonObject record : its.isEmpty() || Store.id(item) == null || !name.matches("(?i)^(add|insert|save|create).*") ? Collections.<JsonObject>emptyList()
                        : store.find(controller, Collections.singletonMap("id", Store.id(item)), Collections.singleton("id"))) {
                    JsonObject copy = record.deepCopy();
                    copy.remove("id");
                    its.keySet().forEach(key -> copy.add(key, body.getAsJsonObject().get(key).deepCopy()));
                    its.keySet().forEach(key -> item.add(key, body.getAsJsonObject().get(key).deepCopy()));
                    copy.entrySet().stream().filter(e -> Store.idName(e.getKey()) && e.getValue().isJsonPrimitive())
                            .forEach(e -> its.put(e.getKey(), e.getValue().getAsString()));
                    List<JsonObject> held = store.find(controller, its, its.keySet());
                    item.addProperty("id", Store.id(held.isEmpty() ? store.save(controller, copy) : held.get(held.size() - 1)));
                }
                saved.addAll(write(controller, name, params, named, item, user));
            }
            return saved;
        }
        JsonObject record = new JsonObject();
        if (body != null && body.isJsonObject()) {
            record = body.getAsJsonObject();
        } else {
            for (Map.Entry<String, String> e : params.entrySet()) {
                record.addProperty(e.getKey(), e.getValue());
            }
        }
        if (name.toLowerCase(Locale.ROOT).matches("^(add|insert|save|create|submit|commit|upload|square).*|.*(insert|orupdate).*")) {
            List<JsonObject> named = store.fillIn(controller.replaceFirst("#.*", "") + "/" + name, record);
            if (named != null) {
                return named;
            }
            JsonObject item = store.nest(controller, record);
            if (item != null) {
                return Collections.singletonList(item);
            }
            JsonObject upserted = Store.id(record) == null && name.matches("(?i).*(updateor|orupdate).*") ? store.upsert(controller, record) : null;
            if (upserted != null) {
                return Collections.singletonList(upserted);
            }
            if (Store.id(record) == null) {
                store.view(controller).forEach(record::addProperty);
                stamped(store, controller, record, user == null ? null : profile(user));
                // where the table's records each name their owner, a new one is the signed-in user's (where some are shared, so is it)
                if (user != null && !record.has(OWNER) && store.allCarry(controller, OWNER)) {
                    record.addProperty(OWNER, text(user, OWNER));
                }
                String key = filled.parent(controller);
                Map.Entry<String, JsonObject> parent = key == null ? null : store.parent(controller, key, record);
                if (parent != null) {
                    // the record made for it starts with the fields its "initial" gives under that table's path (a check's clue: auditStatus)
                    filled.made(controller, record).getOrDefault(parent.getKey(), new JsonObject()).entrySet()
                            .forEach(e -> parent.getValue().add(e.getKey(), e.getValue()));
                    record.add(key, write(parent.getKey(), "insert", params, filter, parent.getValue(), user).get(0).get("id"));
                }
                filled.added(controller, record, maker(user));
                // the user's earlier records that it takes the place of (a form that can't be resubmitted: its "latest" rule's "once")
                computed.replaces(controller, record);
            } else {
                // a draft submitted by its id (addDecOrder of a record only decQuickOrder's view holds) starts as a new order does
                Set<String> sent = new HashSet<>(record.keySet());
                boolean submitted = store.leavesView(controller, record);
                if (submitted) {
                    filled.begun(controller, record, user == null ? null : profile(user));
                }
                filled.changed(controller, record);
                // of the state it left, no name (草稿) stays where the new one has none
                for (String field : submitted ? new ArrayList<>(record.keySet()) : Collections.<String>emptyList()) {
                    for (String shown : sent.contains(field) ? new String[0] : Filled.names(field)) {
                        if (!record.has(shown) && store.carries(controller, shown, null)) {
                            record.addProperty(shown, "");
                        }
                    }
                }
            }
            // an object sent under a name holding the words of the kind kept apart (goodsSuppleTempEntity: a TempGoodsSupple) holds
            // the record's own fields: they are kept at its top too, where the app reads them (findTempGoodsSuppleById)
            String noun = controller.replaceFirst("^[^#]*#?", "");
            for (Map.Entry<String, JsonElement> e : store.apart(controller) && !noun.isEmpty() ? new ArrayList<>(record.entrySet())
                    : Collections.<Map.Entry<String, JsonElement>>emptyList()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().isJsonObject() && Store.words(e.getKey()).containsAll(Store.words(noun))
                        ? e.getValue().getAsJsonObject().entrySet() : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
                    if (!record.has(f.getKey())) {
                        record.add(f.getKey(), f.getValue().deepCopy());
                    }
                }
            }
            // the signed-in user fills a new record only: an edit keeps the owner it has
            store.fill(controller, record, user == null || Store.id(record) != null ? null : profile(user),
                    users.stream().collect(java.util.stream.Collectors.toMap(each -> text(profile(each), "id"), this::profile,
                            (first, second) -> first)));
            JsonObject saved = store.save(controller, record);
            makeFor(controller, name, Store.id(record) == null ? Collections.singletonList(saved) : Collections.emptyList(), params, user);
            return Collections.singletonList(saved);
        }
        // what the data file's "fills" adds to the records the action names is not merged into them
        store.fillIn(controller.replaceFirst("#.*", "") + "/" + name, record);
        filled.started(controller.replaceFirst("#.*", "") + "/" + name, record, null);
        JsonObject fields = record.deepCopy();
        Map<String, String> keys = new LinkedHashMap<>();
        if (Store.id(record) != null) {
            keys.put("id", Store.id(record));
        }
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (keys.isEmpty() && e.getValue().isJsonArray() && e.getKey().matches("ids|idList|.*[a-z0-9](Ids|IdList)")) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : e.getValue().getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
                if (!ids.isEmpty()) {
                    keys.put(e.getKey().matches("ids|idList") ? "id" : e.getKey().replaceFirst("(Ids|IdList)$", "Id"),
                            String.join(",", ids));
                }
                fields.remove(e.getKey());
            }
        }
        if (keys.isEmpty()) {
            keys = idKeys(filter);
        }
        if (keys.isEmpty()) {
            keys = byKeys(name, filter);
            keys.keySet().forEach(fields::remove);
            keys = users(controller, keys, user);
        }
        for (String key : keys.keySet()) {
            fields.remove(key);
        }
        verbed(controller, name, fields);
        filled.changed(controller, fields);
        if (!keys.isEmpty()) {
            boolean bare = fields.size() == 0;
            if (user != null) {
                fields.addProperty(WRITERS[1], text(profile(user), "name"));
            }
            // an edit is stamped with its time where the table's records carry the time of their last (a house's modifiedDate)
            if (!bare && !fields.has(MODIFIED) && store.carries(controller, MODIFIED, null)) {
                fields.addProperty(MODIFIED, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            }
            List<JsonObject> changed = bare ? stepped(controller, name, keys, fields) : store.update(controller, keys, fields);
            makeFor(controller, name, changed, params, user);
            return changed;
        }
        return user == null ? Collections.emptyList() : own(controller, text(user, OWNER), fields);
    }

    /** The records the action's "initial" makes for each record it changes (a house's log) or adds anew (a new member's point account). */
    private void makeFor(String controller, String name, List<JsonObject> records, Map<String, String> params, JsonObject user) {
        records.forEach(record -> filled.made(controller.replaceFirst("#.*", "") + "/" + name, record)
                .forEach((path, made) -> write(path, "insert", params, Collections.emptyMap(), made, user)));
    }

    /**
     * A field that the table's records lack but carry under the action's verb before it (an audit's "status":
     * their auditStatus, auditApplyRecord), or without their own noun before it (updateOrderStatus's orderStatus:
     * the status of orders, which carry their id as orderId or are the path's noun, pointshop-center/api/order), is written
     * under that name, also where they hold under the sent name not such a code but its name (orderStatus 待受理 beside
     * status 10); the sent name and its names (orderStatus, orderStatusName) then take what the records holding the code
     * hold or held for them (已受理 for 20), empty for a code none has held; a state so written is stamped
     * with the time the records carry under the verb (auditDate).
     */
    private void verbed(String controller, String name, JsonObject fields) {
        String verb = name.replaceFirst("(?<=[a-z])[A-Z].*", "");
        for (String key : new ArrayList<>(fields.keySet())) {
            String noun = key.replaceFirst("(?<=[a-z0-9])[A-Z].*", "");
            String named = key.isEmpty() ? verb : verb + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            named = noun.equals(key) || !ownNoun(controller, noun) ? named
                    : Character.toLowerCase(key.charAt(noun.length())) + key.substring(noun.length() + 1);
            // a code that records acted on so (auditStatus) lack but whose name they carry (typeName) is the act's own (auditType)
            boolean acts = store.carries(controller, verb + "Status", null)
                    && Arrays.stream(Filled.names(key)).anyMatch(n -> !n.equals(key) && store.carries(controller, n, null));
            boolean own = !noun.equals(key) && ownNoun(controller, noun);
            boolean asName = own && codeField(controller, key) != null && text(fields, key).matches("-?\\d+");
            if (!fields.has(named) && (!store.carries(controller, key, null) || asName) && (store.carries(controller, named, null) || acts)) {
                fields.add(named, fields.remove(key));
                List<String> shown = new ArrayList<>(Arrays.asList(Filled.names(key)));
                shown.add(0, key);
                // the names each code has had in the table's records, kept as their states move on
                for (JsonObject record : own ? store.find(controller, Collections.emptyMap(), Collections.emptySet()) : Collections.<JsonObject>emptyList()) {
                    JsonObject names = new JsonObject();
                    shown.stream().filter(record::has).forEach(n -> names.add(n, record.get(n).deepCopy()));
                    if (record.has(named) && names.size() > 0) {
                        stateNames.putIfAbsent(store.table(controller) + "/" + named + "=" + text(record, named), names);
                    }
                }
                JsonObject names = stateNames.getOrDefault(store.table(controller) + "/" + named + "=" + text(fields, named), new JsonObject());
                names.entrySet().stream().filter(n -> !fields.has(n.getKey())).forEach(n -> fields.add(n.getKey(), n.getValue().deepCopy()));
                // a code no record has held has no name the records give: not the old state's
                shown.stream().filter(n -> own && !fields.has(n) && store.carries(controller, n, null)).forEach(n -> fields.addProperty(n, ""));
            }
        }
        for (String time : new String[] {verb + "Date", verb + "Time"}) {
            if (fields.has(verb + "Status") && !fields.has(time) && store.carries(controller, time, null)) {
                fields.addProperty(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            }
        }
    }

    /** The names of codes written under a noun-less name (verbed), by "table/field=code": what records holding the code had. */
    private final Map<String, JsonObject> stateNames = new ConcurrentHashMap<>();

    /** Whether every record of the table that has the field holds a number in it (a code), and one has it. */
    private boolean codes(String controller, String field) {
        List<JsonObject> records = store.find(controller, Collections.emptyMap(), Collections.emptySet());
        return records.stream().anyMatch(r -> r.has(field)) && records.stream().allMatch(r -> !r.has(field) || text(r, field).matches("-?\\d+"));
    }

    /**
     * Whether the noun is the table's records' own: their path's (pointshop-center/api/order), or the one under whose id
     * name they carry their own id (orders: orderId), and one does.
     */
    private boolean ownNoun(String controller, String noun) {
        List<JsonObject> records = store.find(controller, Collections.emptyMap(), Collections.emptySet());
        return controller.replaceFirst("#.*", "").replaceFirst("^.*/", "").equals(noun) || records.stream().anyMatch(r -> r.has(noun + "Id"))
                && records.stream().allMatch(r -> !r.has(noun + "Id") || text(r, noun + "Id").equals(Store.id(r)));
    }

    /**
     * An update of a state that sends no value for it (updatePrizeRecordStatus {id}: the field its name ends with, status)
     * moves each record it names to the next state that the table's records carry, in their order (a prize's status 1,
     * 未发放, to 2, 已发放); the fields are merged as they are where its name ends with no such field.
     */
    private List<JsonObject> stepped(String controller, String name, Map<String, String> keys, JsonObject fields) {
        String field = null;
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])");
        for (int i = 1; i < words.length && field == null && words[words.length - 1].matches("Status|State"); i++) {
            String tail = String.join("", Arrays.copyOfRange(words, i, words.length));
            tail = Character.toLowerCase(tail.charAt(0)) + tail.substring(1);
            field = store.carries(controller, tail, null) ? tail : null;
        }
        List<JsonElement> states = new ArrayList<>();
        for (JsonObject record : field == null ? Collections.<JsonObject>emptyList() : store.find(controller, Collections.emptyMap(), Collections.emptySet())) {
            JsonElement state = record.get(field);
            if (state != null && state.isJsonPrimitive() && states.stream().noneMatch(s -> s.getAsString().equals(state.getAsString()))) {
                states.add(state);
            }
        }
        boolean numbers = states.stream().allMatch(s -> s.getAsString().matches("-?\\d+(\\.\\d+)?"));
        states.sort(numbers ? Comparator.comparingDouble(s -> Double.parseDouble(s.getAsString())) : Comparator.comparing(JsonElement::getAsString));
        List<String> order = new ArrayList<>();
        states.forEach(s -> order.add(s.getAsString()));
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject record : field == null ? Collections.<JsonObject>emptyList() : store.find(controller, keys, keys.keySet())) {
            int at = order.indexOf(text(record, field));
            JsonObject moved = fields.deepCopy();
            if (at + 1 < states.size()) {
                moved.add(field, states.get(at + 1).deepCopy());
            }
            changed.addAll(store.update(controller, Collections.singletonMap("id", Store.id(record)), moved));
        }
        return field == null ? store.update(controller, keys, fields) : changed;
    }

    /**
     * The records that the By names match, of those that the signed-in user owns or nobody owns, by their ids
     * (batchUpdateStatusByMsgType marks the user's own messages read, not another user's).
     */
    private Map<String, String> users(String controller, Map<String, String> by, JsonObject user) {
        if (by.isEmpty() || user == null) {
            return by;
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject record : Computed.mine(store.find(controller, by, by.keySet()), text(user, OWNER))) {
            ids.add(Store.id(record));
        }
        return Collections.singletonMap("id", String.join(",", ids));
    }

    /** Merges the fields into the record the user owns, made first from the newest record nobody owns. */
    private List<JsonObject> own(String controller, String sub, JsonObject fields) {
        List<JsonObject> changed = store.update(controller, Collections.singletonMap(OWNER, sub), fields);
        if (!changed.isEmpty()) {
            return changed;
        }
        JsonObject record = new JsonObject();
        for (JsonObject stored : store.find(controller, Collections.emptyMap(), Collections.emptySet())) {
            if (!stored.has(OWNER)) {
                record = stored;
            }
        }
        record.remove("id");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            record.add(e.getKey(), e.getValue().deepCopy());
        }
        record.addProperty(OWNER, sub);
        return Collections.singletonList(store.save(controller, record));
    }

    /**
     * A mark such as a pin (setTop, noun "Top"): with "refId" and is<Noun>=1 a record of the mark is
     * stored and the records with the refId's id, of any controller, get <noun>Id, its id (lists show
     * them first); with <noun>Id alone that mark is removed and the records that point at it lose it.
     */
    private List<JsonObject> mark(String controller, String noun, String field, Map<String, String> filter) {
        if (filter.containsKey("refId") && "1".equals(filter.get("is" + noun))) {
            JsonObject record = new JsonObject();
            filter.forEach(record::addProperty);
            record = store.save(controller, record);
            store.point("id", filter.get("refId"), field, record.get("id"));
            marks.add(field + "=" + Store.id(record));
            return Collections.singletonList(record);
        }
        store.point(field, filter.get(field), field, JsonNull.INSTANCE);
        marks.remove(field + "=" + filter.get(field));
        return store.delete(controller, Collections.singleton(filter.get(field)));
    }

    /** The records that a mark in effect points at first, the others after, each in stored order. */
    private List<JsonObject> marksFirst(List<JsonObject> records) {
        records.sort(Comparator.comparing(record -> record.entrySet().stream().noneMatch(e -> e.getValue().isJsonPrimitive()
                && marks.contains(e.getKey() + "=" + e.getValue().getAsString()))));
        return records;
    }

    /** A list's records; where a free-text search finds none by their own fields, those whose lists' items it finds (Computed.byItems). */
    private List<JsonObject> searched(String controller, Map<String, String> filter) {
        List<JsonObject> found = store.listed(controller, all(controller, filter));
        Map<String, String> unsearched = new LinkedHashMap<>(filter);
        unsearched.keySet().removeIf(Store::searchName);
        return !found.isEmpty() || unsearched.size() == filter.size() ? found
                : Computed.byItems(store.listed(controller, all(controller, unsearched)), filter, false);
    }

    /** The records a one-record read may answer with, the newest last (see generic). */
    private List<JsonObject> one(String controller, String name, Map<String, String> filter, JsonObject user) {
        Map<String, String> keys = idKeys(filter);
        for (Map.Entry<String, String> e : filter.entrySet()) {
            if (store.carries(controller, e.getKey(), null)) {
                keys.put(e.getKey(), e.getValue());
            }
        }
        List<JsonObject> found = store.find(controller, filter, keys.keySet(), true);
        if (found.isEmpty()) {
            // a search that no record's own fields answer finds the items of their lists (Computed.byItems)
            Map<String, String> unsearched = new LinkedHashMap<>(filter);
            unsearched.keySet().removeIf(field -> Store.searchName(field) && !keys.containsKey(field));
            found = Computed.byItems(store.find(controller, unsearched, keys.keySet(), true), filter, true);
        }
        found = holdingParameters(controller, name, filter, found);
        // a read of the last one (queryLastAttendance) answers the newest by the time they all carry (punchInDate), not the last stored
        List<JsonObject> timed = found;
        Arrays.stream(CREATED).filter(time -> name.matches("[a-z]+(Last|Latest|Newest)[A-Z].*") && timed.stream().allMatch(r -> r.has(time)))
                .findFirst().ifPresent(time -> timed.sort(Comparator.comparing(r -> text(r, time))));
        if (!keys.isEmpty()) {
            return found;
        }
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> shared = new ArrayList<>();
        for (JsonObject record : found) {
            if (!record.has(OWNER)) {
                shared.add(record);
            } else if (user != null && text(user, OWNER).equals(text(record, OWNER))) {
                mine.add(record);
            }
        }
        return mine.isEmpty() ? shared : mine;
    }

    /**
     * Of the records a lookup found, those that hold the value of each parameter it names that they lack in a field
     * the lookup is by (its By names, queryUserCluesByPhone?phone: a clue's customerPhone; without them,
     * those other than ids of an action ending in Id, checkShopOrderId?param: a sign-up's shopOrderId or joinPhone, not
     * its paymentPrice): one whose name shares a word other than "id" with the parameter or the action's noun, or a
     * code or phone; none where none does.
     */
    private List<JsonObject> holdingParameters(String controller, String name, Map<String, String> filter, List<JsonObject> found) {
        Map<String, String> named = byKeys(name, filter);
        if (!name.matches(".*[a-z0-9]By[A-Za-z].*") && name.matches(".*[a-z0-9]Id")) {
            filter.entrySet().stream().filter(e -> !Store.idName(e.getKey())).forEach(e -> named.put(e.getKey(), e.getValue()));
        }
        List<JsonObject> holding = new ArrayList<>(found);
        for (Map.Entry<String, String> e : named.entrySet()) {
            holding.removeIf(record -> text(record, e.getKey()).isEmpty()
                    && !Store.holds(record, name.replaceFirst("^[a-z]+", "") + " " + e.getKey(), e.getValue()));
        }
        return holding;
    }

    /**
     * The filter without a code of two or more zeros, or the name 全部, that no record of the table carries for its field
     * while they carry it with others ("00", the 全部 of codes 01, 02.. that the app's option lists send; 全部 as a button's
     * text sends it, 小区's categorys; a lone 0 is a code of its own, as a points audit's 待审核): it asks for them all.
     * A code sent under a name with the records' own noun where they hold its names there (orderStatus=20 of orders
     * holding 已受理) matches the code they keep without it (status), as codeField.
     */
    private Map<String, String> all(String controller, Map<String, String> filter) {
        Map<String, String> all = new LinkedHashMap<>(filter);
        all.entrySet().removeIf(e -> e.getValue().matches("00+|全部") && store.carries(controller, e.getKey(), null)
                && store.find(controller, Collections.singletonMap(e.getKey(), e.getValue()), Collections.singleton(e.getKey())).isEmpty());
        for (String key : new ArrayList<>(all.keySet())) {
            String code = all.get(key).matches("-?\\d+") ? codeField(controller, key) : null;
            if (code != null && !all.containsKey(code)) {
                all.put(code, all.remove(key));
            }
        }
        return all;
    }

    /** The parameters named "id" or ending in "Id". */
    private static Map<String, String> idKeys(Map<String, String> filter) {
        Map<String, String> keys = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : filter.entrySet()) {
            if (Store.idName(e.getKey())) {
                keys.put(e.getKey(), e.getValue());
            }
        }
        return keys;
    }

    /** The parameters that the action names after "By" (...ByCompanyAndDic: companyId, dicValueCode). */
    private static Map<String, String> byKeys(String name, Map<String, String> filter) {
        Map<String, String> keys = new LinkedHashMap<>();
        Matcher by = Pattern.compile("[a-z0-9]By([A-Za-z][A-Za-z0-9]*)$").matcher(name);
        if (by.find()) {
            for (String term : by.group(1).split("And(?=[A-Z])")) {
                for (Map.Entry<String, String> e : filter.entrySet()) {
                    if (e.getKey().toLowerCase(Locale.ROOT).startsWith(term.toLowerCase(Locale.ROOT))) {
                        keys.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return keys;
    }

    /** The ids a delete names: "id", lists such as "ids"/"idList", else parameters ending in "id". */
    private static Set<String> ids(Map<String, String> params, JsonElement body) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String key = e.getKey().toLowerCase(Locale.ROOT);
            if (e.getValue() != null && (key.equals("id") || key.endsWith("ids"))) {
                ids.addAll(Arrays.asList(e.getValue().split(",")));
            }
        }
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                String key = e.getKey().toLowerCase(Locale.ROOT);
                if (e.getValue().isJsonArray() && (key.endsWith("ids") || key.endsWith("id") || key.endsWith("idlist"))) {
                    for (JsonElement id : e.getValue().getAsJsonArray()) {
                        ids.add(id.getAsString());
                    }
                }
            }
        }
        if (ids.isEmpty()) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null && e.getKey().toLowerCase(Locale.ROOT).endsWith("id")) {
                    ids.add(e.getValue());
                }
            }
        }
        return ids;
    }

    private static JsonObject page(List<JsonObject> records, Map<String, String> params) {
        records = ordered(records, params);
        int num = Math.max(1, number(params, 1, "pageNum", "page", "pageIndex", "current"));
        int size = number(params, records.size(), "pageSize", "size", "limit", "rows");
        if (size < 1) {
            size = Math.max(1, records.size());
        }
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(records.size(), num * size); i++) {
            list.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", records.size());
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        return page;
    }

    /** A computed record's lists that the app's bean reads as pages (summaryList: PageResult) given as pages of them. */
    private JsonElement paged(String path, JsonElement answer, Map<String, String> params) {
        Shapes.Shape shape = shapes.of(path);
        for (String field : shape == null || !answer.isJsonObject() ? Collections.<String>emptySet() : shape.paged) {
            JsonElement list = answer.getAsJsonObject().get(field);
            if (list != null && list.isJsonArray()) {
                List<JsonObject> items = new ArrayList<>();
                list.getAsJsonArray().forEach(item -> items.add(item.getAsJsonObject()));
                answer.getAsJsonObject().add(field, page(items, params));
            }
        }
        return answer;
    }

    /**
     * The records in the order that the parameter asks ("orderName": "muc.created_date desc", by createdDate,
     * the newest first; "orderByRule" and "orderBy" so too; "createdTimeOrderBy": 1 the oldest first, 2 the newest, by the field
     * it names, else the one of the records' that starts with its first word: createdDate; "order": "created_date" with
     * "mode": "desc" so too; a direction alone, "orderBy": "desc", by the creation time they carry; numbers by their value); as they are
     * without one.
     */
    private static List<JsonObject> ordered(List<JsonObject> records, Map<String, String> params) {
        return ordered(records, order(records, params));
    }

    /**
     * The records in the order that the path's declared code sent asks for ("ordered": {"path": {"sort": {"1": "createdDate desc",
     * ..}}}), its first code's where none is sent; as they are where the request asks for an order of its own (orderBy), but
     * that a code of the parameter that asks it names the field its value means, in the direction asked ("orderBy": {"payamonut":
     * "orderAmonut"}: orderBy=payamonut&orderType=asc by orderAmonut, the lowest first; none where it sends none).
     */
    private List<JsonObject> declared(String path, Map<String, String> params, List<JsonObject> records) {
        JsonObject declared = orders.get(path);
        if (declared == null) {
            return records;
        }
        String asked = order(records, params);
        for (Map.Entry<String, JsonElement> e : declared.entrySet()) {
            JsonObject codes = e.getValue().getAsJsonObject();
            boolean asks = ORDERING.contains(e.getKey());
            String code = params.get(e.getKey()) == null || params.get(e.getKey()).isEmpty()
                    ? asks ? "" : codes.keySet().iterator().next() : params.get(e.getKey());
            String order = !codes.has(code) || asked != null && !asks ? null : codes.get(code).getAsString();
            records = order == null ? records : ordered(records, asks ? asked.replaceFirst("^\\S+", order) : order);
        }
        return records;
    }

    /** The order that the parameters ask for (see ordered), or null. */
    private static String order(List<JsonObject> records, Map<String, String> params) {
        String key = ORDERING.stream().filter(params::containsKey).findFirst().orElse(null);
        // the direction that a parameter beside the field gives (order=created_date&mode=desc, orderBy=createdate&orderType=asc)
        String direction = params.entrySet().stream().filter(e -> !e.getKey().equals(key) && String.valueOf(e.getValue())
                .matches("(?i)asc|desc")).map(Map.Entry::getValue).findFirst().orElse(null);
        String order = params.get("order") != null && direction != null ? params.get("order") : key == null ? null : params.get(key);
        order = order != null && direction != null && order.trim().matches("[\\w.]+") ? order.trim() + " " + direction : order;
        // a direction alone (orderBy=desc) orders by the creation time that the records carry
        order = order != null && order.trim().matches("(?i)asc|desc") ? Arrays.stream(CREATED).filter(t -> records.stream()
                .anyMatch(r -> r.has(t))).findFirst().orElse(CREATED[0]) + " " + order.trim() : order;
        for (Map.Entry<String, String> e : params.entrySet()) {
            String named = e.getKey().matches("[a-z]+[A-Za-z]*OrderBy") && e.getValue() != null && e.getValue().matches("[12]")
                    ? e.getKey().replaceFirst("OrderBy$", "") : null;
            String first = named == null ? null : named.replaceFirst("(?<=[a-z0-9])[A-Z].*", "");
            String field = named == null ? null : records.stream().anyMatch(r -> r.has(named)) ? named : records.stream()
                    .flatMap(r -> r.keySet().stream()).filter(f -> f.matches(first + "[A-Z].*")).findFirst().orElse(named);
            order = field == null ? order : field + ("2".equals(e.getValue()) ? " desc" : " asc");
        }
        return order;
    }

    /** The records in this order ("createdDate desc"; "startRate desc,build_no asc": by each key in turn; numbers by their value); as they are without one. */
    private static List<JsonObject> ordered(List<JsonObject> records, String order) {
        Comparator<JsonObject> by = (a, b) -> 0;
        for (String key : order == null ? new String[] {""} : order.split(",")) {
            Matcher asked = java.util.regex.Pattern.compile("(?:\\w+\\.)?(\\w+)(?:\\s+(asc|desc))?",
                    java.util.regex.Pattern.CASE_INSENSITIVE).matcher(key.trim());
            if (!asked.matches()) {
                return records;
            }
            String named = camel(asked.group(1));
            // a field that the records hold in other case (createdate: createDate)
            String field = records.stream().anyMatch(r -> r.has(named)) ? named : records.stream().flatMap(r -> r.keySet().stream())
                    .filter(named::equalsIgnoreCase).findFirst().orElse(named);
            // a number's whole part padded with zeros, so that it sorts by its value (46 before 330107, 66.7 before 100)
            Comparator<JsonObject> one = Comparator.comparing(record -> text(record, field).matches("\\d{1,19}(\\.\\d+)?")
                    ? String.format("%19s", text(record, field).replaceFirst("\\..*", "")).replace(' ', '0')
                    + text(record, field).replaceFirst("^[^.]*", "") : text(record, field));
            by = by.thenComparing("desc".equalsIgnoreCase(asked.group(2)) ? one.reversed() : one);
        }
        List<JsonObject> sorted = new ArrayList<>(records);
        sorted.sort(by);
        return sorted;
    }

    /** A column's name as the field that holds it (created_date: createdDate). */
    static String camel(String column) {
        StringBuilder field = new StringBuilder();
        for (String word : column.split("_")) {
            field.append(field.length() == 0 ? word : word.isEmpty() ? "" : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return field.toString();
    }

    /** A field's name as the column that holds it (createdDate: created_date). */
    static String snake(String field) {
        return field.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
    }

    private static int number(Map<String, String> params, int fallback, String... keys) {
        for (String key : keys) {
            try {
                if (params.containsKey(key)) {
                    return (int) Double.parseDouble(params.get(key));
                }
            } catch (NumberFormatException e) {
                // not a number: try the next key
            }
        }
        return fallback;
    }

    // ---- files ----

    private MockResponse upload(String path, List<Part> parts) {
        List<String> urls = new ArrayList<>();
        for (Part part : parts) {
            if (part.filename != null) {
                urls.add(served(UUID.randomUUID() + "_" + part.filename.replaceAll("[^\\w.\\-]", "_"), part));
            }
        }
        Shapes.Shape shape = shapes.of(path);
        Shapes.Kind kind = shape == null ? Shapes.Kind.LIST : shape.kind;
        if (kind == Shapes.Kind.LIST) {
            JsonArray list = new JsonArray();
            urls.forEach(list::add);
            return ok(list);
        }
        if (kind == Shapes.Kind.STRING) {
            return ok(urls.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(urls.get(0)));
        }
        JsonObject file = new JsonObject();
        file.addProperty("url", urls.isEmpty() ? null : urls.get(0));
        return ok(file);
    }

    /** Keeps the file under the key, as the stand-in serves it, and gives its URL. */
    private String served(String key, Part part) {
        files.put(key, part.content);
        fileTypes.put(key, part.type);
        return url() + key;
    }

    /** A QR code picture (PNG, "width" pixels) of the request's parameters, stored as an upload is. */
    private static Part qrcode(Map<String, String> params) throws IOException {
        StringBuilder text = new StringBuilder();
        params.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        return qrcode(text.toString(), number(params, 250, "width"));
    }

    /**
     * A read sent the width of a kind of picture (qrCodeWidth) answers the texts its records hold in a list of that kind
     * (qrCodeList) as the URLs of such pictures that it serves, QR codes of the texts made as the mini-program's.
     */
    private List<JsonObject> pictured(List<JsonObject> records, Map<String, String> params) throws IOException {
        List<JsonObject> answered = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject copy = record;
            for (Map.Entry<String, String> e : params.entrySet()) {
                String field = e.getKey().replaceFirst("(?<=[a-z])Width$", "List");
                if (!field.equals(e.getKey()) && record.has(field) && record.get(field).isJsonArray()) {
                    copy = copy == record ? record.deepCopy() : copy;
                    JsonArray urls = new JsonArray();
                    for (JsonElement text : record.getAsJsonArray(field)) {
                        Part picture = qrcode(text.getAsString(), number(params, 250, e.getKey()));
                        urls.add(served(UUID.nameUUIDFromBytes(picture.content) + "_" + picture.filename, picture));
                    }
                    copy.add(field, urls);
                }
            }
            answered.add(copy);
        }
        return answered;
    }

    /** A QR code picture (PNG, size pixels wide and high) of the text. */
    private static Part qrcode(String text, int size) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new Failure(400, "二维码生成失败：" + e.getMessage());
        }
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Part part = new Part();
        part.filename = "qrcode.png";
        part.type = "image/png";
        part.content = png.toByteArray();
        return part;
    }

    private MockResponse download(String path) {
        byte[] content = files.get(path);
        if (content == null) {
            return error(404, "文件不存在");
        }
        return new MockResponse().setHeader("Content-Type", fileTypes.get(path)).setBody(new Buffer().write(content));
    }

    private static final class Part {
        String name;
        String filename;
        String type = "application/octet-stream";
        byte[] content;
    }

    private static List<Part> multipart(byte[] body, String contentType) {
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, blank, start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            for (String header : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = header.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = header.replaceFirst("(?i).*\\bname=\"([^\"]*)\".*", "$1");
                    if (lower.contains("filename=")) {
                        part.filename = header.replaceFirst("(?i).*filename=\"([^\"]*)\".*", "$1");
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.type = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            part.content = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- envelope ----

    /**
     * The version records: the login screen's check reads the newest, and each answer to a signed-in
     * request carries it as "v" (the app prompts for the update once, on the first such answer).
     */
    private static final String VERSIONS = "system-center/api/open/version";

    private MockResponse ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "200");
        envelope.addProperty("msg", Boolean.TRUE.equals(done.get()) ? "操作成功" : "");
        envelope.addProperty("success", true);
        envelope.add("data", data);
        List<JsonObject> versions = records(VERSIONS);
        if (caller.get() != null && !versions.isEmpty()) {
            JsonObject v = new JsonObject();
            v.add("version", versions.get(versions.size() - 1).get("versions"));
            v.add("way", versions.get(versions.size() - 1).get("way"));
            envelope.add("v", v);
        }
        return json(200, envelope);
    }

    private static MockResponse error(int status, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", String.valueOf(status));
        envelope.addProperty("msg", msg);
        envelope.addProperty("success", false);
        envelope.add("data", JsonNull.INSTANCE);
        return json(status, envelope);
    }

    private static MockResponse json(int status, JsonObject envelope) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(GSON.toJson(envelope));
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
