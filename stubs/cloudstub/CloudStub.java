/*
 * A stand-in for the cloud, which commands the devices and so is not rebuilt here. On the app's base and
 * secure base URLs it answers every path of CloudApi.CloudService with {"code":0,"msg":"","data":...} from
 * what earlier calls stored in memory, or with a non-zero code and a message. Device commands are only
 * recorded: GET /commands?macAddress=... lists them.
 */
package cloudstub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.*;

/**
 * Serves one handler on the loopback ports 18080 and 18443, started once per process by start().
 * For each request, handle() merges the JSON body and the query parameters into one object, strips
 * the leading slash and "/Dals01" from the path, and rejects a SECURE path that did not arrive on
 * 18443. It then runs answer() while holding the stub's lock, and answer() reads and writes the
 * in-memory maps. A Refusal sends back its own code, any other RuntimeException sends code 1000,
 * and the reply's HTTP status is 200 either way. A successful login sets the single shared me,
 * which every user-bound path reads through me(). Users, groups and Alexa codes take their ids
 * from one counter, ids. reset() clears the maps, me and ids, and commandsFor and reportsFor
 * return copies of what was recorded.
 */
public class CloudStub implements HttpHandler {
    /** Paths that only the secure address takes (the app marks them with the header https:true). */
    private static final List<String> SECURE = List.of("registerUser", "login", "forgetPassword", "updatePassword", "bindToMeWithModel");
    private static CloudStub running;

    private static final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, JsonObject> scenes = new LinkedHashMap<>();
    private final Map<String, List<String>> commands = new HashMap<>();
    /** Reports on a device and what the cloud did to it besides commands. */
    private final Map<String, List<String>> reports = new HashMap<>();
    /** Highest version seen: firmware by moduleID, app by appSys. */
    private final Map<String, String> firmware = new HashMap<>(), apps = new HashMap<>();
    private final Map<String, String> alexaCodes = new HashMap<>();
    private String me;
    private int ids;

    static class User {
        String userID, userUniID;
        transient String password;
    }

    static class Device {
        String macAddress, deviceName;
        transient Set<String> users = new LinkedHashSet<>();
    }

    static class Group {
        String groupUniID, groupName;
        Set<String> macAddresses = new LinkedHashSet<>();
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized CloudStub start() {
        if (running == null) {
            CloudStub stub = new CloudStub();
            try {
                for (int port : new int[]{18080, 18443}) {
                    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                    server.createContext("/", stub);
                    server.start();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running = stub;
        }
        return running;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Cloud stand-in on 127.0.0.1:18080 and :18443");
    }

    public synchronized void reset() {
        for (Map<?, ?> map : List.of(users, devices, groups, scenes, commands, reports, firmware, apps, alexaCodes)) map.clear();
        me = null;
        ids = 0;
    }

    public synchronized List<String> commandsFor(String macAddress) {
        return List.copyOf(commands.getOrDefault(macAddress, List.of()));
    }

    public synchronized List<String> reportsFor(String uniID) {
        return List.copyOf(reports.getOrDefault(uniID, List.of()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(1).replace("/Dals01", ""), out;
        JsonObject in = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), UTF_8), JsonObject.class);
        if (in == null) in = new JsonObject();
        for (String pair : String.valueOf(uri.getQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) in.addProperty(kv[0], kv[1]);
        }
        synchronized (this) {
            try {
                refuse(SECURE.contains(path) && exchange.getLocalAddress().getPort() != 18443, 1006, "use the secure address");
                out = gson.toJson(json("code", 0, "msg", "", "data", answer(path, in)));
            } catch (RuntimeException e) {
                out = gson.toJson(json("code", e instanceof Refusal ? ((Refusal) e).code : 1000, "msg", e.getMessage()));
            }
        }
        byte[] bytes = out.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(String path, JsonObject in) {
        User user;
        switch (path) {
            case "registerUser":
                refuse(users.containsKey(str(in, "userID")), 1001, "user exists");
                user = gson.fromJson(in, User.class);
                user.userUniID = "u" + ++ids;
                user.password = str(in, "password");
                users.put(user.userID, user);
                return user;
            case "login":
                user = users.get(str(in, "userID"));
                refuse(user == null || !user.password.equals(str(in, "password")), 1001, "wrong user or password");
                me = user.userID;
                return user;
            case "forgetPassword":
                return find(users, str(in, "userID")) != null;
            case "updatePassword":
                user = users.get(me());
                refuse(!user.password.equals(str(in, "oldPassword")), 1001, "wrong password");
                user.password = str(in, "newPassword");
                return true;
            case "change/server":
                refuse(!Arrays.asList(Locale.getISOCountries()).contains(str(in, "serverCode")), 1004, "no such server");
                return true;
            case "loadNation":
                return Arrays.stream(Locale.getISOCountries())
                        .map(c -> json("code", c, "name", new Locale("", c).getDisplayCountry(Locale.ENGLISH))).toList();
            case "bindToMeWithModel":
            case "bindToMeWithModelAES": {
                refuse(path.endsWith("AES") == str(in, "securityID").isEmpty(), 1005, "securityID does not fit this path");
                String mine = me(), mac = str(in.getAsJsonObject("module"), "macAddress");
                Device d = devices.computeIfAbsent(mac, k -> new Device());
                d.macAddress = mac;
                d.deviceName = str(in, "moduleFriendlyName");
                return d.users.add(mine);
            }
            case "getMyBindDevicesAndState":
                return devices.values().stream().filter(d -> d.users.contains(me())).toList();
            case "postUpdateDeviceName":
                for (JsonElement e : in.getAsJsonArray("devices")) find(devices, str(e, "macAddress")).deviceName = str(e, "deviceName");
                return true;
            case "removeDevice":
                return find(devices, str(in, "macAddress")).users.remove(me());
            case "getBindedUserListByMacAddress":
                return find(devices, str(in, "macAddress")).users.stream().map(users::get).toList();
            case "removeBindedUserItem":
                return find(devices, str(in, "macAddress")).users.removeIf(id -> users.get(id).userUniID.equals(str(in, "bindedUniID")));
            case "shareDevice":
                return find(devices, str(in, "macAddress")).users.add(find(users, str(in, "userID")).userID);
            case "closeRemoteController":
                return report(find(devices, str(in, "macAddress")).macAddress, "remote controller closed");
            case "resetedSocketSuccess":
                return report(str(in, "uniID"), "socket reset");
            case "upgradeSuccess":
                return report(str(in, "uniID"), "upgrade success");
            case "reportError":
                return report(str(in, "uniID"), str(in, "errorMessage"));
            case "addUserGroup": {
                Group g = gson.fromJson(in, Group.class);
                g.groupUniID = "g" + ++ids;
                groups.put(g.groupUniID, g);
                return g;
            }
            case "getUserGroupList":
                return groups.values();
            case "updateGroupAndDevices": {
                Group g = find(groups, str(in, "groupUniID"));
                if (in.has("groupName")) g.groupName = str(in, "groupName");
                g.macAddresses.removeAll(strings(in, "deleteMacAddresses"));
                g.macAddresses.addAll(strings(in, "addMacAddresses"));
                return g;
            }
            case "deleteUserGroup":
                return groups.remove(str(in, "groupUniID")) != null;
            case "manipulationGroup":
                return json("uniID", find(groups, str(in, "groupUniID")).groupUniID, "result", in.get("manipulation").getAsBoolean());
            case "saveScene":
                scenes.put(str(in, "sceneUniId"), in);
                return in;
            case "saveSceneItems":
                find(scenes, str(in, "sceneUniId")).add("sceneItems", in.get("sceneItems"));
                return scenes.get(str(in, "sceneUniId"));
            case "loadScene":
                return scenes.values();
            case "deleteScene":
                scenes.remove(str(find(scenes, str(in, "sceneUniId")), "sceneUniId"));
                return str(in, "sceneUniId");
            case "loadSceneIcon":
                return scenes.values().stream().map(s -> json("fileMd5", str(s, "fileMd5"), "fileFormat", str(s, "fileFormat"))).distinct().toList();
            case "manipulationScene":
                return json("uniID", str(find(scenes, str(in, "sceneUniID")), "sceneUniId"), "result", true);
            case "batchGroupScene": {
                find(groups, str(in, "groupUniID"));
                for (JsonElement s : in.getAsJsonArray("scenes")) scenes.put(str(s, "sceneUniId"), s.getAsJsonObject());
                return in;
            }
            case "checkNewVer": {
                String latest = highest(firmware, str(in, "moduleID"), str(in, "firmwareVer"));
                return json("hasNewVersion", compare(latest, str(in, "firmwareVer")) > 0, "version", latest);
            }
            case "genCheckCode":
                return json("checkCode", UUID.nameUUIDFromBytes(in.toString().getBytes(UTF_8)).toString());
            case "versionComparison": {
                String latest = highest(apps, str(in, "appSys"), str(in, "appVer"));
                return json("needUpdate", compare(latest, str(in, "appVer")) > 0, "latestVer", latest);
            }
            case "bindToAlexa": {
                String mine = me();
                alexaCodes.put("a" + ++ids, mine);
                return json("url", str(in, "redirectUri") + "?code=a" + ids);
            }
            case "linkToAlexa":
                refuse(alexaCodes.remove(str(in, "code")) == null, 1004, "no such code");
                return true;
            case "sendRequestCommand":
                store(Set.of(in));
                return str(in, "hexData");
            case "sendCommandBatch":
                store(in.getAsJsonArray("dataCommandItems"));
                return true;
            case "commands":
                return commandsFor(str(in, "macAddress"));
            default:
                throw new Refusal(1004, "no such path");
        }
    }

    /** Keeps a batch only when every command names a device and carries hex bytes. */
    private void store(Iterable<? extends JsonElement> items) {
        items.forEach(i -> refuse(str(i, "macAddress").isEmpty() || !str(i, "hexData").matches("([0-9A-F]{2})+"), 1002, "bad command"));
        items.forEach(i -> commands.computeIfAbsent(str(i, "macAddress"), k -> new ArrayList<>()).add(str(i, "hexData")));
    }

    private boolean report(String uniID, String what) {
        return reports.computeIfAbsent(uniID, k -> new ArrayList<>()).add(what);
    }

    private static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private String me() {
        refuse(me == null, 1003, "not logged in");
        return me;
    }

    private static <T> T find(Map<String, T> map, String key) {
        refuse(!map.containsKey(key), 1004, "not found: " + key);
        return map.get(key);
    }

    private static void refuse(boolean refused, int code, String msg) {
        if (refused) throw new Refusal(code, msg);
    }

    private static String str(JsonElement o, String key) {
        JsonElement value = o == null ? null : o.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonObject o, String key) {
        return o.has(key) ? gson.fromJson(o.get(key), List.class) : new ArrayList<>();
    }

    /** Remembers the highest version seen under key and returns it; refuses an unreadable one unkept. */
    private static String highest(Map<String, String> seen, String key, String version) {
        compare(version, version);
        return seen.merge(key, version, (a, b) -> compare(a, b) >= 0 ? a : b);
    }

    /** Compares dotted version numbers part by part: 1.10 is above 1.9. */
    private static int compare(String a, String b) {
        return Arrays.compare(Arrays.stream(a.split("\\.")).mapToInt(Integer::parseInt).toArray(),
                Arrays.stream(b.split("\\.")).mapToInt(Integer::parseInt).toArray());
    }
}
