package standin.server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's management server, for local runs and tests.
 *
 * <p>It loads workspaces (domain, workspace code, status, users, policy and VPN config files) and
 * the served channels from {@code /standin/server/data.json} on the class path, keeps everything
 * else it learns in memory and computes every reply from the request and that state. It listens
 * on 127.0.0.1 only. Every path starts with a channel from the data file, so the app reaches it
 * with {@code Constants.BaseUrlFormat = baseUrlFormat()}; all channels share the same state.
 *
 * <p>App endpoints, under {@code /<channel>}: {@code POST /api/v2/mobile/invite},
 * {@code POST /api/v2/mobile/verify}, {@code POST /api/v2/mobile/revokeSession},
 * {@code POST /api/v2/mobile/storeFCMToken}, and, with the headers X-AUTH-WORKSPACE (workspace
 * code) and X-AUTH-LICENSE (enrollment code) of an active device, {@code GET
 * /workspace/agent/policy}, {@code GET /api/v2/auth/vpn/config}, {@code POST
 * /api/v2/auth/metaData}, {@code GET /api/v2/mobile/deactivate}, {@code POST /agent/log}
 * (multipart, part "file") and {@code GET}/{@code PUT /agent/actions}. Errors answer
 * {"message": ...}. The doors a deployment has outside the app: {@code GET
 * /<channel>/magic-link?email=...} confirms that email's pending invites, and {@code POST
 * /<channel>/admin/devices/<enrollmentCode>/actions} with {"action": "UPLOAD_LOGS"} queues an
 * action and answers {"id": ...}.
 *
 * <p>Java API (all methods thread-safe):
 * <ul>
 * <li>{@link #start()}, {@link #start(int)}, {@link #port()}, {@link #baseUrlFormat()},
 *     {@link #stop()}; {@link #main(String[])} runs it on the port in args[0] (default: free).</li>
 * <li>Doors: {@link #confirmInvite(String)} (false when nothing is pending),
 *     {@link #queueAction(String, String)} (the action id, or null for an unknown device).</li>
 * <li>Views: {@link #device(String)}, {@link #devices(String)}, {@link #metadata(String)},
 *     {@link #logs(String)}, {@link #actionResults()}, {@link #fcmTokens(String)},
 *     {@link #pendingInvites()}.</li>
 * <li>Console changes: {@link #setWorkspaceStatus(String, String)},
 *     {@link #updatePolicy(String, Consumer)}.</li>
 * </ul>
 */
public final class ManagementServer {

    /** A registered device; {@code active} turns false when it signs out. */
    public record Device(String enrollmentCode, String email, String deviceId, String domain, boolean active) {
    }

    /** An invite of one email on one device; {@code confirmedOn} (yyyy-MM-dd) is null while pending. */
    public record Invite(String email, String deviceId, String confirmedOn) {
    }

    /** A log file a device uploaded. */
    public record UploadedLog(String fileName, byte[] bytes) {
        @Override
        public byte[] bytes() {
            return bytes.clone();
        }
    }

    /** One action result a device reported; {@code succeeded} as sent ("True" or "False"). */
    public record ActionResult(String enrollmentCode, String id, String action, String succeeded) {
    }

    private static final String DATA_RESOURCE = "/standin/server/data.json";
    private static final Set<String> STATUSES = Set.of("ACTIVE", "ARCHIVED", "NETWORK_MODULE_DISABLED", "NOT_PROTECTED");
    private static final Pattern ADMIN_ACTIONS = Pattern.compile("/admin/devices/([^/]+)/actions");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_PART = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"file\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<String> channels;
    private final Map<String, Workspace> workspaces = new LinkedHashMap<>(); // by domain
    private final Map<String, Invite> invites = new LinkedHashMap<>(); // by email and device id
    private final Map<String, Device> devices = new LinkedHashMap<>(); // by enrollment code
    private final Map<String, Map<String, String>> queuedActions = new HashMap<>(); // code -> id -> action
    private final List<ActionResult> actionResults = new ArrayList<>();
    private final Map<String, List<JsonObject>> metadata = new HashMap<>(); // by enrollment code
    private final Map<String, List<UploadedLog>> logs = new HashMap<>(); // by enrollment code
    private final Map<String, Map<String, String>> fcmTokens = new HashMap<>(); // email -> device id -> token

    private ManagementServer(Data data, int port) throws IOException {
        channels = Set.copyOf(data.channels);
        for (Workspace workspace : data.workspaces) {
            workspaces.put(workspace.domain, workspace);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts with the data file on a free port. */
    public static ManagementServer start() {
        return start(0);
    }

    /** Starts with the data file on the given port (0: a free one). */
    public static ManagementServer start(int port) {
        try (InputStream in = ManagementServer.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException(DATA_RESOURCE + " is not on the class path");
            }
            return new ManagementServer(GSON.fromJson(new InputStreamReader(in, UTF_8), Data.class), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server on the port in args[0] (default 0) and prints its base URL format. */
    public static void main(String[] args) {
        ManagementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrlFormat());
        // The server's threads are not daemons, so the process runs until it is killed.
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For Constants.BaseUrlFormat: "http://127.0.0.1:<port>/%s", %s being the channel. */
    public String baseUrlFormat() {
        return "http://127.0.0.1:" + port() + "/%s";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- doors outside the app

    /** Confirms the email's pending invites, as its magic link does; false when none is pending. */
    public synchronized boolean confirmInvite(String email) {
        boolean confirmed = false;
        for (Map.Entry<String, Invite> entry : invites.entrySet()) {
            Invite invite = entry.getValue();
            if (invite.email().equalsIgnoreCase(email) && invite.confirmedOn() == null) {
                entry.setValue(new Invite(invite.email(), invite.deviceId(), LocalDate.now().toString()));
                confirmed = true;
            }
        }
        return confirmed;
    }

    /** Queues an action (e.g. UPLOAD_LOGS) for a device; returns its id, or null for an unknown device. */
    public synchronized String queueAction(String enrollmentCode, String action) {
        if (!devices.containsKey(enrollmentCode) || action == null) {
            return null;
        }
        String id = UUID.randomUUID().toString();
        queuedActions.computeIfAbsent(enrollmentCode, code -> new LinkedHashMap<>()).put(id, action);
        return id;
    }

    // ---- views for assertions

    /** The device with this enrollment code, or null. */
    public synchronized Device device(String enrollmentCode) {
        return devices.get(enrollmentCode);
    }

    /** The devices registered for this email, active or not, oldest first. */
    public synchronized List<Device> devices(String email) {
        return devices.values().stream().filter(d -> d.email().equalsIgnoreCase(email)).toList();
    }

    /** The metadata bodies the device posted, oldest first. */
    public synchronized List<JsonObject> metadata(String enrollmentCode) {
        return metadata.getOrDefault(enrollmentCode, List.of()).stream().map(JsonObject::deepCopy).toList();
    }

    /** The log files the device uploaded, oldest first. */
    public synchronized List<UploadedLog> logs(String enrollmentCode) {
        return List.copyOf(logs.getOrDefault(enrollmentCode, List.of()));
    }

    /** All reported action results, oldest first. */
    public synchronized List<ActionResult> actionResults() {
        return List.copyOf(actionResults);
    }

    /** The FCM tokens stored for this email, by device id. */
    public synchronized Map<String, String> fcmTokens(String email) {
        return Map.copyOf(fcmTokens.getOrDefault(email.toLowerCase(Locale.ROOT), Map.of()));
    }

    /** The invites not confirmed yet. */
    public synchronized List<Invite> pendingInvites() {
        return invites.values().stream().filter(i -> i.confirmedOn() == null).toList();
    }

    // ---- console changes

    /** Sets a workspace's status: ACTIVE, ARCHIVED, NETWORK_MODULE_DISABLED or NOT_PROTECTED. */
    public synchronized void setWorkspaceStatus(String domain, String status) {
        if (!STATUSES.contains(status)) {
            throw new IllegalArgumentException("Unknown status " + status);
        }
        workspace(domain).status = status;
    }

    /** Changes a workspace's policy ({"antiVirus": {...}, "vpnPolicy": {...}}) in place. */
    public synchronized void updatePolicy(String domain, Consumer<JsonObject> change) {
        change.accept(workspace(domain).policy);
    }

    private Workspace workspace(String domain) {
        Workspace workspace = workspaces.get(domain);
        if (workspace == null) {
            throw new IllegalArgumentException("Unknown workspace " + domain);
        }
        return workspace;
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("X-AUTH-WORKSPACE"),
                    exchange.getRequestHeaders().getFirst("X-AUTH-LICENSE"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
            reply = route(request);
        } catch (BadRequest | JsonParseException | IllegalArgumentException e) {
            reply = error(400, "BadRequest");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "InternalError");
        }
        if (reply.contentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        }
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply.body().length > 0) {
                out.write(reply.body());
            }
        }
    }

    private synchronized Reply route(Request r) {
        String[] parts = r.path().split("/", 3);
        if (parts.length < 2 || !channels.contains(parts[1])) {
            return error(404, "UnknownChannel");
        }
        String path = parts.length == 3 ? "/" + parts[2] : "/";
        Matcher admin = ADMIN_ACTIONS.matcher(path);
        if (r.method().equals("POST") && admin.matches()) {
            String id = queueAction(admin.group(1), required(json(r), "action"));
            return id == null ? error(404, "DeviceNotFound") : json(200, object("id", id));
        }
        return switch (r.method() + " " + path) {
            case "POST /api/v2/mobile/invite" -> invite(json(r));
            case "POST /api/v2/mobile/verify" -> verify(json(r));
            case "POST /api/v2/mobile/revokeSession" -> revokeSession(json(r));
            case "POST /api/v2/mobile/storeFCMToken" -> storeFcmToken(r);
            case "GET /magic-link" -> magicLink(r);
            case "GET /workspace/agent/policy" -> authenticated(r, d -> json(200, workspaces.get(d.domain()).policy));
            case "GET /api/v2/auth/vpn/config" -> authenticated(r, this::vpnConfig);
            case "POST /api/v2/auth/metaData" -> authenticated(r, d -> addMetadata(d, json(r)));
            case "GET /api/v2/mobile/deactivate" -> authenticated(r, this::deactivate);
            case "POST /agent/log" -> authenticated(r, d -> uploadLog(d, r));
            case "GET /agent/actions" -> authenticated(r, this::actions);
            case "PUT /agent/actions" -> authenticated(r, d -> reportActions(d, json(r)));
            default -> error(404, "NotFound");
        };
    }

    private Reply invite(JsonObject body) {
        String email = email(body);
        String deviceId = required(body, "deviceId");
        Workspace workspace = workspaceOf(email);
        Reply refusal = refusal(workspace);
        if (refusal != null) {
            return refusal;
        }
        invites.put(email + " " + deviceId, new Invite(email, deviceId, null));
        return empty(200);
    }

    private Reply verify(JsonObject body) {
        String email = email(body);
        String deviceId = required(body, "deviceId");
        Workspace workspace = workspaceOf(email);
        Reply refusal = refusal(workspace);
        if (refusal != null) {
            return refusal;
        }
        Invite invite = invites.get(email + " " + deviceId);
        if (invite == null) {
            return error(404, "InviteNotFound");
        }
        if (invite.confirmedOn() == null) {
            return empty(204);
        }
        Device device = devices.values().stream()
                .filter(d -> d.active() && d.email().equals(email) && d.deviceId().equals(deviceId))
                .findFirst().orElse(null);
        if (device == null) {
            device = new Device(UUID.randomUUID().toString(), email, deviceId, workspace.domain, true);
            devices.put(device.enrollmentCode(), device);
        }
        JsonObject answer = object("email", email);
        answer.addProperty("enrollmentCode", device.enrollmentCode());
        answer.addProperty("customerDomain", workspace.domain);
        answer.addProperty("protectedSince", invite.confirmedOn());
        answer.addProperty("name", workspace.user(email).name());
        answer.addProperty("invitationCode", workspace.code);
        return json(200, answer);
    }

    private Reply revokeSession(JsonObject body) {
        invites.remove(email(body) + " " + required(body, "deviceId"));
        return empty(200);
    }

    /** With a device's headers the token is the device's; without any, the body must name a known user. */
    private Reply storeFcmToken(Request r) {
        JsonObject body = json(r);
        Device device = authenticate(r);
        String email = device != null ? device.email() : optional(body, "email");
        String deviceId = device != null ? device.deviceId() : optional(body, "deviceId");
        if (device == null) {
            boolean anonymous = r.workspace() == null && r.license() == null;
            email = email == null ? null : email.toLowerCase(Locale.ROOT);
            if (!anonymous || email == null || deviceId == null || workspaceOf(email) == null) {
                return error(401, "Unauthorized");
            }
        }
        fcmTokens.computeIfAbsent(email, e -> new LinkedHashMap<>()).put(deviceId, required(body, "fcmToken"));
        return empty(200);
    }

    private Reply magicLink(Request r) {
        String email = null;
        for (String pair : r.query() == null ? new String[0] : r.query().split("&")) {
            if (pair.startsWith("email=")) {
                email = URLDecoder.decode(pair.substring(6), UTF_8);
            }
        }
        if (email == null) {
            return text(400, "The link names no email.");
        }
        return confirmInvite(email)
                ? text(200, "Sign-in confirmed for " + email + ". You can go back to the app.")
                : text(404, "No pending sign-in for " + email + ".");
    }

    private Reply vpnConfig(Device device) {
        JsonArray files = new JsonArray();
        workspaces.get(device.domain()).vpnConfigFiles.forEach((name, text) -> {
            JsonObject file = object("fileName", name);
            file.addProperty("value", Base64.getEncoder().encodeToString(text.getBytes(UTF_8)));
            files.add(file);
        });
        JsonObject answer = new JsonObject();
        answer.add("files", files);
        return json(200, answer);
    }

    private Reply addMetadata(Device device, JsonObject body) {
        metadata.computeIfAbsent(device.enrollmentCode(), c -> new ArrayList<>()).add(body);
        return empty(200);
    }

    private Reply deactivate(Device device) {
        devices.put(device.enrollmentCode(), new Device(device.enrollmentCode(), device.email(),
                device.deviceId(), device.domain(), false));
        invites.remove(device.email() + " " + device.deviceId());
        return empty(200);
    }

    private Reply uploadLog(Device device, Request r) {
        UploadedLog log = filePart(r.contentType(), r.body());
        if (log == null) {
            return error(400, "BadRequest");
        }
        logs.computeIfAbsent(device.enrollmentCode(), c -> new ArrayList<>()).add(log);
        return empty(200);
    }

    private Reply actions(Device device) {
        JsonArray list = new JsonArray();
        queuedActions.getOrDefault(device.enrollmentCode(), Map.of()).forEach((id, action) -> {
            JsonObject item = object("id", id);
            item.addProperty("action", action);
            list.add(item);
        });
        JsonObject answer = new JsonObject();
        answer.add("actions", list);
        return json(200, answer);
    }

    private Reply reportActions(Device device, JsonObject body) {
        if (!(body.get("actions") instanceof JsonArray list)) {
            throw new BadRequest();
        }
        List<ActionResult> results = new ArrayList<>();
        for (JsonElement element : list) {
            if (!(element instanceof JsonObject item)) {
                throw new BadRequest();
            }
            results.add(new ActionResult(device.enrollmentCode(), required(item, "id"),
                    optional(item, "action"), optional(item, "succeeded")));
        }
        Map<String, String> queue = queuedActions.getOrDefault(device.enrollmentCode(), new HashMap<>());
        for (ActionResult result : results) {
            actionResults.add(result);
            queue.remove(result.id());
        }
        return empty(200);
    }

    // ---- helpers

    private Reply authenticated(Request r, Function<Device, Reply> handler) {
        Device device = authenticate(r);
        return device == null ? error(401, "Unauthorized") : handler.apply(device);
    }

    /** The active device whose enrollment code and workspace code the headers carry, or null. */
    private Device authenticate(Request r) {
        Device device = r.license() == null ? null : devices.get(r.license());
        if (device == null || !device.active()) {
            return null;
        }
        return workspaces.get(device.domain()).code.equals(r.workspace()) ? device : null;
    }

    /** The workspace of the email's domain if it lists the email as a user, else null. */
    private Workspace workspaceOf(String email) {
        Workspace workspace = workspaces.get(email.substring(email.indexOf('@') + 1));
        return workspace != null && workspace.user(email) != null ? workspace : null;
    }

    /** The error a missing or not active workspace gets, or null for an active one. */
    private static Reply refusal(Workspace workspace) {
        if (workspace == null) {
            return error(404, "WorkspaceNotFound");
        }
        return switch (workspace.status) {
            case "ACTIVE" -> null;
            case "ARCHIVED" -> error(403, "ArchivedWorkspace");
            case "NETWORK_MODULE_DISABLED" -> error(403, "NetworkModuleDisabled");
            default -> error(403, "NotProtectedWorkspace");
        };
    }

    /** The part named "file" of a multipart/form-data body, or null. */
    private static UploadedLog filePart(String contentType, byte[] body) {
        Matcher boundary = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            return null;
        }
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int content = indexOf(body, headersEnd, start);
            if (next < 0 || content < 0) {
                return null;
            }
            String headers = new String(body, start, content - start, ISO_8859_1);
            if (content < next && FILE_PART.matcher(headers).find()) {
                Matcher name = FILE_NAME.matcher(headers);
                return new UploadedLog(name.find() ? name.group(1) : null,
                        Arrays.copyOfRange(body, content + 4, next - 2));
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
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

    private static JsonObject json(Request r) {
        if (!(JsonParser.parseString(new String(r.body(), UTF_8)) instanceof JsonObject body)) {
            throw new BadRequest();
        }
        return body;
    }

    private static String optional(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static String required(JsonObject body, String name) {
        String value = optional(body, name);
        if (value == null || value.isEmpty()) {
            throw new BadRequest();
        }
        return value;
    }

    private static String email(JsonObject body) {
        return required(body, "email").toLowerCase(Locale.ROOT);
    }

    private static JsonObject object(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static Reply error(int status, String message) {
        return json(status, object("message", message));
    }

    private static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(UTF_8));
    }

    private static Reply empty(int status) {
        return new Reply(status, null, new byte[0]);
    }

    private record Request(String method, String path, String query, String workspace, String license,
                           String contentType, byte[] body) {
    }

    private record Reply(int status, String contentType, byte[] body) {
    }

    private static final class BadRequest extends RuntimeException {
    }

    /** The data file. */
    private static final class Data {
        List<String> channels;
        List<Workspace> workspaces;
    }

    /** A workspace as the data file has it; status and policy change at run time. */
    private static final class Workspace {
        String domain;
        String code;
        String status;
        List<User> users;
        JsonObject policy;
        Map<String, String> vpnConfigFiles; // file name -> text

        User user(String email) {
            return users.stream().filter(u -> u.email().equalsIgnoreCase(email)).findFirst().orElse(null);
        }
    }

    private record User(String email, String name) {
    }
}
