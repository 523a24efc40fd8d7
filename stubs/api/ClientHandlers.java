// Stand-in for the app's backend API, for local runs and tests: clients (sign-up, sign-in, codes,
// profile, notifications, search history) and wish lists, kept in memory. Codes a user would receive
// by SMS or e-mail are printed to the server log.
package stubs.api;

import com.google.gson.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import static stubs.api.ApiServer.*;
import static stubs.api.Catalog.*;

final class ClientHandlers {
  static final class User {
    int id, bonus = 500;
    String email, phone, name, surname, password, token, provider, social, wishlist, avatar, newPhone;
    boolean emailOk, phoneOk, survey;
    final List<JsonObject> notes = new CopyOnWriteArrayList<>(), history = new CopyOnWriteArrayList<>();
    final List<String> devices = new CopyOnWriteArrayList<>();
  }

  private static final SecureRandom RND = new SecureRandom();
  private final ApiServer srv;
  final List<User> users = new CopyOnWriteArrayList<>();
  private final Map<String, User> tokens = new ConcurrentHashMap<>(), resets = new ConcurrentHashMap<>(), confirms = new ConcurrentHashMap<>();
  private final Map<String, String> otp = new ConcurrentHashMap<>();
  private final Map<String, List<JsonObject>> wishlists = new ConcurrentHashMap<>();
  private int nextUser = 1001, nextNote = 1, nextItem = 1, nextFile = 9001;

  ClientHandlers(ApiServer srv) {
    this.srv = srv;
    srv.route("GET", "client/exists", r -> {
      if (r.s("email") != null) return o("success", byEmail(r.s("email")) != null);
      User u = byPhone(r.need("phone"));
      return o("client_id", u == null ? null : u.id, "is_active", u != null && u.password != null, "success", true);
    });
    srv.route("POST", "client/send_otp_sms", this::sendOtp);
    srv.route("POST", "client/auth", this::login);
    srv.route("POST", "client/restore_password", r -> {
      User u = byEmail(r.need("email"));
      if (u == null) throw new Fail(404, "Пользователь с таким e-mail не найден");
      String t = UUID.randomUUID().toString().replace("-", "");
      resets.put(t, u);
      mail(u.email, "password reset token " + t);
      return o("success", true);
    });
    srv.route("POST", "client/check_restore_password_token", r -> o("success", resets.containsKey(r.need("reset_password_token"))));
    srv.route("POST", "client/reset_password", r -> {
      JsonObject b = r.json();
      User u = resets.get(String.valueOf(str(b, "reset_password_token")));
      if (u == null) throw new Fail(422, "wrong_password_reset_token");
      String p = str(b, "password");
      if (p == null || p.length() < 6) throw new Fail(422, "Пароль должен быть не короче 6 символов");
      resets.values().remove(u);
      u.password = p;
      return o("success", true);
    });
    srv.route("POST", "client/signup", this::signup);
    srv.route("POST", "client/logout", r -> o("success", tokens.remove(r.need("auth_token")) != null));
    srv.route("GET", "client/show", r -> o("client", json(user(r))));
    srv.route("POST", "client/update", this::update);
    srv.route("POST", "client/survey_done", r -> { user(r).survey = true; return o("success", true); });
    srv.route("GET", "mobile_notifications", r -> o("success", true, "notifications", user(r).notes));
    srv.route("POST", "devices", r -> {
      User u = user(r);
      String t = r.need("push_type") + ":" + r.s("platform") + ":" + r.need("push_token");
      if (!u.devices.contains(t)) u.devices.add(t);
      return o("success", true);
    });
    srv.route("GET", "client/tourists", r -> srv.orders.tourists(user(r)));
    srv.route("GET", "client/search_history", r -> o("search_history", user(r).history, "success", true));
    srv.route("POST", "client/attachments", r -> {
      Map<String, String> parts = r.parts();
      if (!parts.containsKey("file")) throw new Fail(400, "file is required");
      int id;
      synchronized (this) { id = nextFile++; }
      System.out.println("[api] attachment " + id + ": " + parts.get("file") + " " + parts.values());
      return o("success", true, "file", o("id", id), "id", id);
    });
    srv.route("GET", "client/features", r -> {
      r.need("uuid");
      return o("features", arr(srv.cat.data, "features"));
    });
    srv.route("POST", "client/confirm_email", r -> {
      User u = confirms.remove(String.valueOf(str(r.json(), "confirmation_token")));
      if (u != null) u.emailOk = true;
      return o("success", u != null);
    });
    srv.route("POST", "client/confirm_phone", r -> {
      JsonObject b = r.json();
      User u = users.stream().filter(x -> x.id == num(b, "client_id")).findFirst().orElseThrow(() -> new Fail(404, "Клиент не найден"));
      String phone = u.newPhone != null ? u.newPhone : u.phone;
      boolean ok = phone != null && str(b, "otp_code") != null && str(b, "otp_code").equals(otp.get(phone));
      if (!ok) throw new Fail(422, "otp_wrong_code");
      otp.remove(phone); u.phone = phone; u.newPhone = null; u.phoneOk = true;
      return o("success", true);
    });
    srv.route("POST", "wishlist/merge", r -> {
      List<JsonObject> into = list(r.need("id")), from = wishlists.remove(r.need("mergable_id"));
      if (from != null && from != into) into.addAll(from);
      return wishJson(r.s("id"), null);
    });
    srv.route("GET", "wishlist/read", r -> wishJson(r.need("id"), null));
    srv.route("DELETE", "wishlist/destroy", r -> { list(need(r, "id")).clear(); return wishJson(str(r.json(), "id"), null); });
    srv.route("POST", "wishlist/create", this::wishCreate);
    srv.route("DELETE", "wishlist/remove", r -> {
      int item = num(r.json(), "wish_list_item_id");
      if (!list(need(r, "id")).removeIf(x -> num(x, "id") == item)) throw new Fail(404, "Элемент " + item + " не найден");
      return wishJson(str(r.json(), "id"), null);
    });
  }

  static String need(Req r, String k) { String v = str(r.json(), k); if (v == null) throw new Fail(400, k + " is required"); return v; }
  static String digits(String phone) { return phone == null ? null : phone.replaceAll("\\D", ""); }
  /** A phone kept as digits, in the international form the app's phone fields take ("+79215550303"). */
  static String intl(String phone) { return phone == null ? null : "+" + phone; }
  static String code(int len) { StringBuilder b = new StringBuilder(); for (int i = 0; i < len; i++) b.append(RND.nextInt(10)); return b.toString(); }
  static void sms(String phone, String text) { System.out.println("[api] SMS to +" + phone + ": " + text); }
  static void mail(String email, String text) { System.out.println("[api] e-mail to " + email + ": " + text); }

  User byEmail(String email) { return users.stream().filter(u -> email != null && email.equalsIgnoreCase(u.email)).findFirst().orElse(null); }
  User byPhone(String phone) { String p = digits(phone); return users.stream().filter(u -> p != null && p.equals(u.phone)).findFirst().orElse(null); }

  /** The user of the request's auth_token, or 401. */
  User user(Req r) {
    User u = optUser(r);
    if (u == null) throw new Fail(401, "Требуется вход");
    return u;
  }

  User optUser(Req r) { String t = r.s("auth_token"); return t == null ? null : tokens.get(t); }

  private String issue(User u) {
    u.token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(u.token, u);
    return u.token;
  }

  void notify(User u, String title, String body, String link, String kind, Object kindId) {
    if (u == null) return;
    int id;
    synchronized (this) { id = nextNote++; }
    // The link is the site's, as the app's link parser reads it (an app link of tours.example)
    u.notes.add(0, o("id", id, "title", title, "body", body, "link", "https://tours.example/" + link, "delivered", true, "message_id", "m" + id, "kind", kind,
        "kind_id", String.valueOf(kindId), "created_at", now()));
  }

  JsonObject json(User u) {
    int orders = srv.orders.of(u).size();
    return o("id", u.id, "uid", "u" + u.id, "provider", u.provider, "name", u.name, "surname", u.surname, "phone", intl(u.phone), "bonus_score", u.bonus,
        "wishlist_id", u.wishlist, "email", u.email, "avatar", u.avatar, "auth_token", u.token, "token", u.token,
        "extra", o("tourists", srv.orders.tourists(u).size(), "orders", orders, "countries", srv.orders.of(u).stream().map(x -> id(srv.cat.country(x.tour.hotel()))).distinct().count()),
        "unconfirmed_phone", intl(u.newPhone), "unconfirmed_email", u.emailOk ? null : u.email, "success", true);
  }

  private Object sendOtp(Req r) {
    JsonObject b = r.json();
    String phone = digits(str(b, "phone")), event = String.valueOf(str(b, "event"));
    if (phone == null || phone.length() < 10) throw new Fail(422, "Неверный номер телефона");
    User u = byPhone(phone);
    if (event.equals("sign_in") && u == null && users.stream().noneMatch(x -> phone.equals(x.newPhone))) throw new Fail(404, "Пользователь с таким телефоном не найден");
    User client = users.stream().filter(x -> x.id == num(b, "client_id")).findFirst().orElse(null);
    // A sign-up's code goes to a phone nobody has, or again to the signing-up client's own phone until it is confirmed
    if (event.equals("sign_up") && u != null && (u != client || u.phoneOk)) throw new Fail(422, o("success", false, "errors", a("otp_phone_taken")));
    // A client's code to a phone nobody has is for that phone: confirm_phone makes it the client's
    if (event.equals("sign_up") && u == null && client != null) client.newPhone = phone;
    String c = code(4);
    otp.put(phone, c);
    sms(phone, "code " + c + " (" + event + ")");
    return o("success", true);
  }

  private Object login(Req r) {
    JsonObject b = r.json();
    User u;
    if (str(b, "provider") != null) {
      JsonElement t = b.get("token");
      String social = str(b, "provider") + ":" + (t == null ? "" : t.toString());
      u = users.stream().filter(x -> social.equals(x.social)).findFirst().orElse(null);
      if (u == null) {
        if (t == null || t.isJsonNull()) throw new Fail(401, "Нет токена входа");
        u = create(null, null, t.isJsonObject() ? str(t.getAsJsonObject(), "first_name") : null, t.isJsonObject() ? str(t.getAsJsonObject(), "last_name") : null);
        u.provider = str(b, "provider");
        u.social = social;
      }
    } else {
      String login = str(b, "login"), pass = str(b, "password");
      u = login == null ? null : login.contains("@") ? byEmail(login) : byPhone(login);
      boolean ok = u != null && pass != null && (pass.equals(u.password) || u.phone != null && pass.equals(otp.get(u.phone)));
      // A phone's login while its code is out is a wrong code
      if (!ok) throw new Fail(401, u != null && !login.contains("@") && otp.containsKey(u.phone) ? "otp_wrong_code" : "wrong_credentials");
      if (u.phone != null && pass.equals(otp.get(u.phone))) otp.remove(u.phone);
    }
    if (str(b, "wishlist_id") != null && !str(b, "wishlist_id").equals(u.wishlist)) {
      List<JsonObject> anon = wishlists.remove(str(b, "wishlist_id"));
      if (anon != null) list(u.wishlist).addAll(anon);
    }
    issue(u);
    return o("client", json(u));
  }

  private User create(String email, String phone, String name, String surname) {
    User u = new User();
    synchronized (this) { u.id = nextUser++; }
    u.email = email; u.phone = phone; u.name = name; u.surname = surname;
    u.wishlist = UUID.randomUUID().toString();
    users.add(u);
    notify(u, "Добро пожаловать!", "На счёт начислено " + u.bonus + " бонусов", "client", "bonus", u.id);
    return u;
  }

  private Object signup(Req r) {
    JsonObject c = obj(r.json(), "client");
    if (c == null) throw new Fail(400, "client is required");
    String email = str(c, "email"), phone = digits(str(c, "phone"));
    List<String> errors = new ArrayList<>();
    // The app's field tags; it reads a 400's body
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("email");
    else if (byEmail(email) != null) errors.add("email_taken");
    if (phone == null || phone.length() < 10) errors.add("phone_invalid");
    else if (byPhone(phone) != null) errors.add("phone_taken");
    if (str(c, "name") == null || str(c, "name").isBlank()) errors.add("name");
    if (!errors.isEmpty()) throw new Fail(400, o("success", false, "error", errors.get(0), "errors", errors));
    User u = create(email, phone, str(c, "name"), str(c, "surname"));
    if (str(c, "provider") != null) { u.provider = str(c, "provider"); u.social = u.provider + ":" + c.get("token"); }
    if (str(c, "wishlist_id") != null) { List<JsonObject> anon = wishlists.remove(str(c, "wishlist_id")); if (anon != null) list(u.wishlist).addAll(anon); }
    // The sign-up's SMS step waits for the code the sign-up sends
    String sent = code(4);
    otp.put(phone, sent);
    sms(phone, "code " + sent + " (sign_up)");
    u.password = code(8);
    String confirm = UUID.randomUUID().toString().replace("-", "");
    confirms.put(confirm, u);
    mail(email, "your password " + u.password + ", e-mail confirmation token " + confirm);
    issue(u);
    return o("client", json(u));
  }

  private Object update(Req r) {
    User u = user(r);
    if (r.contentType.startsWith("multipart/")) {
      if (!r.parts().containsKey("client[avatar]")) throw new Fail(400, "client[avatar] is required");
      u.avatar = img(r.base, "avatar" + u.id + "_" + System.currentTimeMillis());
      return o("client", json(u));
    }
    JsonObject c = obj(r.json(), "client");
    if (c == null) throw new Fail(400, "client is required");
    if (str(c, "password") != null) {
      if (!str(c, "password").equals(str(c, "password_confirmation"))) throw new Fail(422, "Пароли не совпадают");
      if (u.password != null && !u.password.equals(str(c, "current_password"))) throw new Fail(422, "Неверный текущий пароль");
      u.password = str(c, "password");
    }
    if (str(c, "name") != null) u.name = str(c, "name");
    if (str(c, "surname") != null) u.surname = str(c, "surname");
    String phone = digits(str(c, "phone"));
    if (phone != null && !phone.equals(u.phone)) {
      if (byPhone(phone) != null) throw new Fail(422, "Телефон уже зарегистрирован");
      u.newPhone = phone;
      String code = code(4);
      otp.put(phone, code);
      sms(phone, "code " + code + " (confirm phone)");
    }
    return o("client", json(u));
  }

  /** Called by grouped hotels: a signed-in user's searches become their history. */
  void remember(String token, Query q) {
    User u = token == null ? null : tokens.get(token);
    if (u == null) return;
    JsonObject c = srv.cat.countries.get(q.country);
    JsonObject h = o("kids", q.ages.size(), "adults", q.adults, "from_city", q.from == null ? "" : str(q.from, "name_en"),
        "kids_ages", String.join(",", q.ages.stream().map(String::valueOf).toList()), "to_country", str(c, "name_en"), "from_country", "Russia",
        "start_date_from", d(q.startFrom), "start_date_till", d(q.startTill), "end_date_from", d(q.startFrom.plusDays(q.nightsFrom)),
        "end_date_till", d(q.startTill.plusDays(q.nightsTo)));
    u.history.remove(h);
    u.history.add(0, h);
    while (u.history.size() > 10) u.history.remove(10);
  }

  // ---- wish lists ----

  List<JsonObject> list(String id) { return wishlists.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()); }

  private JsonObject wishJson(String id, JsonObject item) {
    return o("success", true, "id", id, "contents", list(id), "item", item);
  }

  private Object wishCreate(Req r) {
    JsonObject b = r.json();
    String id = need(r, "id"), type = need(r, "type");
    SearchHandlers sh = srv.search;
    Catalog cat = srv.cat;
    Query q;
    List<Tour> tours;
    String title, image;
    JsonObject hotel = null;
    switch (type) {
      case "search" -> {
        SearchHandlers.Search s = sh.find(need(r, "request_id"));
        q = s.q; tours = s.tours;
        JsonObject to = q.region != null ? cat.regions.get(q.region) : cat.countries.get(q.country);
        title = "Туры " + str(to, "form3") + (q.from == null ? "" : " " + str(q.from, "form2"));
        image = img(r.base, "country" + q.country);
      }
      case "hotel" -> {
        hotel = cat.hotel(num(b, "hotel_id"));
        int hid = id(hotel);
        if (str(b, "request_id") != null) {
          SearchHandlers.Search s = sh.find(str(b, "request_id"));
          q = s.q; tours = s.tours.stream().filter(t -> id(t.hotel()) == hid).toList();
        } else {
          q = new Query(); q.type = "hotel"; q.hotels.add(hid); q.country = id(cat.country(hotel));
          q.startFrom = q.startTill = today().plusDays(14);
          tours = cat.tours(q);
        }
        title = str(hotel, "name");
        image = img(r.base, "h" + hid + "_1");
      }
      case "package" -> {
        Tour t = cat.pkg(num(b, "package_id"));
        hotel = t.hotel();
        q = new Query(); q.from = t.from(); q.type = t.from() == null ? "hotel" : "package"; q.hotels.add(id(hotel)); q.country = id(cat.country(hotel));
        q.adults = t.adults(); q.ages = t.ages(); q.startFrom = q.startTill = t.date(); q.nightsFrom = q.nightsTo = t.nights();
        tours = List.of(t);
        title = str(hotel, "name") + ", " + d(t.date());
        image = img(r.base, "h" + id(hotel) + "_1");
      }
      default -> throw new Fail(422, "Unknown wish list type " + type);
    }
    int price = num(b, "price") > 0 ? num(b, "price") : SearchHandlers.minPrice(tours);
    // A wish's search params name a city on both ends; id 0 stands for "no city chosen"
    JsonObject params = sh.params(r.base, q, tours);
    for (String end : new String[] {"from", "to"})
      if (obj(obj(params, end), "city") == null) obj(params, end).add("city", o("id", 0, "name_ru", "", "name_en", ""));
    int item;
    synchronized (this) { item = nextItem++; }
    JsonObject it = o("id", item, "link", sh.link(r.base, q, q.startFrom, q.nightsFrom), "price", price, "title", title, "label", tours.isEmpty() ? "Нет туров" : null,
        "type", type, "search_params", params, "image", image, "hot", false, "rotten", !q.startFrom.isAfter(today()),
        "rating", hotel == null ? null : dbl(hotel, "rating"), "date", d(q.startFrom), "nights", o("from", q.nightsFrom, "to", q.nightsTo), "index", list(id).size(),
        "flex", days(q.startFrom, q.startTill) > 0 ? (Object) (days(q.startFrom, q.startTill) / 2) : false, "stars", hotel == null ? null : num(hotel, "stars"),
        "tourists", q.adults + q.ages.size(), "relative_price", false, "package_id", type.equals("package") ? num(b, "package_id") : null,
        "hotel_id", hotel == null ? null : id(hotel), "created_at", now());
    list(id).add(it);
    return wishJson(id, it);
  }
}
