// Stand-in for the app's backend API, for local runs and tests: a small HTTP server on loopback that
// answers the app's Retrofit endpoints from data.json and in-memory state. Router and JSON helpers.
package stubs.api;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

public final class ApiServer {
  interface Handler { Object handle(Req r) throws Exception; }

  private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

  /** A reply other than 200 JSON. */
  record Reply(int code, String type, byte[] body, String location) {
    static Reply json(int code, JsonElement e) { return new Reply(code, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8), null); }
  }

  /** Thrown by handlers to answer with an error status and {success:false, error, errors}. */
  static final class Fail extends RuntimeException {
    final int code; final JsonObject body;
    Fail(int code, String msg) { this(code, o("success", false, "error", msg, "errors", a(msg))); }
    Fail(int code, JsonObject body) { super(body.toString()); this.code = code; this.body = body; }
  }

  static final Gson GSON = new Gson();
  private final List<Route> routes = new ArrayList<>();
  private final HttpServer http;
  final Catalog cat;
  final SearchHandlers search;
  final ClientHandlers clients;
  final OrderHandlers orders;

  private ApiServer(int port) throws IOException {
    cat = new Catalog(loadData());
    search = new SearchHandlers(this);
    clients = new ClientHandlers(this);
    orders = new OrderHandlers(this);
    new ReferenceHandlers(this);
    route("GET", "img/{name}", r -> image(r.v("name")));
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.setExecutor(Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "api-stub"); t.setDaemon(true); return t; }));
    http.createContext("/", this::dispatch);
    http.start();
  }

  /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
  public static ApiServer start(int port) {
    try { return new ApiServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
  }

  public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

  public void stop() { http.stop(0); }

  public static void main(String[] args) throws InterruptedException {
    ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("[api] stand-in backend listening on " + s.baseUrl());
    Thread.currentThread().join();
  }

  void route(String method, String path, Handler h) {
    List<String> names = new ArrayList<>();
    Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
    while (m.find()) names.add(m.group(1));
    routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), names, h));
  }

  private void dispatch(HttpExchange ex) throws IOException {
    Reply reply;
    String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
    try {
      Req r = new Req(ex, path);
      Route found = null; Matcher m = null;
      for (Route rt : routes) {
        m = rt.pattern.matcher(path);
        if (m.matches() && rt.method.equals(r.method)) { found = rt; break; }
      }
      if (found == null) throw new Fail(404, "Not found: " + r.method + " /" + path);
      for (int i = 0; i < found.names.size(); i++) r.vars.put(found.names.get(i), dec(m.group(i + 1)));
      Object out = found.handler.handle(r);
      reply = out instanceof Reply rp ? rp : Reply.json(200, out == null ? o("success", true) : j(out));
    } catch (Fail f) {
      reply = Reply.json(f.code, f.body);
    } catch (Exception e) {
      e.printStackTrace();
      reply = Reply.json(500, o("success", false, "error", String.valueOf(e)));
    }
    System.out.println("[api] " + ex.getRequestMethod() + " /" + path + " -> " + reply.code);
    ex.getResponseHeaders().set("Content-Type", reply.type);
    if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
    boolean empty = reply.body.length == 0;
    ex.sendResponseHeaders(reply.code, empty ? -1 : reply.body.length);
    if (!empty) ex.getResponseBody().write(reply.body);
    ex.close();
  }

  /** One request: query and path variables, body, and the base URL the client used. */
  static final class Req {
    final String method, path, base, contentType;
    final Map<String, String> q = new LinkedHashMap<>(), vars = new HashMap<>();
    final byte[] body;
    private JsonObject json;

    Req(HttpExchange ex, String path) throws IOException {
      this.method = ex.getRequestMethod();
      this.path = path;
      String host = ex.getRequestHeaders().getFirst("Host");
      this.base = "http://" + (host != null ? host : "127.0.0.1") + "/";
      this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      this.body = ex.getRequestBody().readAllBytes();
      String raw = ex.getRequestURI().getRawQuery();
      if (raw != null) for (String kv : raw.split("&")) {
        int i = kv.indexOf('=');
        if (!kv.isEmpty()) q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
      }
    }

    String v(String k) { return vars.get(k); }
    String s(String k) { String v = q.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
    String need(String k) { String v = s(k); if (v == null) throw new Fail(400, k + " is required"); return v; }
    int i(String k, int def) { String v = s(k); try { return v == null ? def : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Fail(400, k + " must be a number"); } }
    boolean b(String k) { return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k)); }
    int vi(String k) { try { return Integer.parseInt(vars.get(k)); } catch (NumberFormatException e) { throw new Fail(400, k + " must be a number"); } }

    JsonObject json() {
      if (json == null) {
        String t = new String(body, StandardCharsets.UTF_8).trim();
        try { json = t.startsWith("{") ? JsonParser.parseString(t).getAsJsonObject() : new JsonObject(); }
        catch (RuntimeException e) { throw new Fail(400, "Malformed JSON body"); }
      }
      return json;
    }

    /** Multipart parts as name -> text (file parts as their file name). */
    Map<String, String> parts() {
      Map<String, String> out = new LinkedHashMap<>();
      int bi = contentType.indexOf("boundary=");
      if (bi < 0) return out;
      String text = new String(body, StandardCharsets.ISO_8859_1);
      int n = 0;
      for (String part : text.split("--" + contentType.substring(bi + 9).replace("\"", ""))) {
        int sep = part.indexOf("\r\n\r\n");
        if (sep < 0) continue;
        String head = part.substring(0, sep), value = part.substring(sep + 4).replaceAll("\r\n$", "");
        Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        String key = name.find() ? name.group(1) : "part" + n++;
        out.put(key, file.find() ? file.group(1) : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
      return out;
    }
  }

  static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

  // ---- JSON helpers ----

  /** Object from key/value pairs; null values are left out. */
  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], j(kv[i + 1]));
    return o;
  }

  static JsonArray a(Object... items) { return (JsonArray) j(List.of(items)); }

  static JsonElement j(Object v) {
    if (v == null) return JsonNull.INSTANCE;
    if (v instanceof JsonElement e) return e;
    if (v instanceof Number n) return new JsonPrimitive(n);
    if (v instanceof Boolean b) return new JsonPrimitive(b);
    if (v instanceof Iterable<?> it) { JsonArray arr = new JsonArray(); for (Object x : it) arr.add(j(x)); return arr; }
    if (v instanceof Map<?, ?> m) { JsonObject o = new JsonObject(); m.forEach((k, x) -> o.add(String.valueOf(k), j(x))); return o; }
    return new JsonPrimitive(String.valueOf(v));
  }

  static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
  static int num(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
  static double dbl(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
  static JsonObject obj(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }
  static JsonArray arr(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

  // ---- data file and pictures ----

  private static JsonObject loadData() throws IOException {
    List<File> tries = new ArrayList<>();
    if (System.getProperty("api.data") != null) tries.add(new File(System.getProperty("api.data")));
    tries.add(new File("stubs/api/data.json"));
    try {
      File classes = new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      tries.add(new File(classes, "../../stubs/api/data.json"));
    } catch (Exception ignored) { }
    for (File f : tries) if (f.isFile()) return JsonParser.parseString(Files.readString(f.toPath())).getAsJsonObject();
    throw new IOException("stubs/api/data.json not found (set -Dapi.data=...)");
  }

  private final Map<String, byte[]> images = new HashMap<>();

  /** A small picture whose colour is worked out from its name, so each photo looks different. */
  private synchronized Reply image(String name) throws IOException {
    byte[] png = images.get(name);
    if (png == null) {
      BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
      int h = name.hashCode();
      Color top = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.95f), bottom = top.darker();
      for (int y = 0; y < 64; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, (y < 40 ? top : bottom).getRGB());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(img, "png", out);
      images.put(name, png = out.toByteArray());
    }
    return new Reply(200, "image/png", png, null);
  }
}
