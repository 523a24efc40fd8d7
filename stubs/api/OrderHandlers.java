// Stand-in for the app's backend API, for local runs and tests: orders made from a chosen package,
// card payment with a 3-D Secure page, pay-later credits and tourist checks, all from the order's state.
package stubs.api;

import com.google.gson.*;
import java.nio.charset.*;
import java.security.MessageDigest;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import static stubs.api.ApiServer.*;
import static stubs.api.Catalog.*;
import stubs.api.ClientHandlers.*;

final class OrderHandlers {
  static final class Order {
    int id, variant, bonuses, paid;
    String pin, state = "created", payment = "card", comment, created, bookingId;
    Tour tour;
    User user;
    JsonObject client, coupon;
    List<JsonObject> tourists = new ArrayList<>(), payments = new CopyOnWriteArrayList<>();
    Set<String> extras = new LinkedHashSet<>();
    Credit credit;
  }

  static final class Payment { int id, amount; Order order; String method, state, code, returnUrl; }

  static final class Credit {
    long id; Order order; String status = "need_more_data", reason, cause, smsCode, phone, created; boolean phoneOk; int paymentId;
    final Set<String> required = new LinkedHashSet<>(REQUIRED);
    JsonObject customer = new JsonObject(), previous = new JsonObject();
  }

  static final List<String> REQUIRED = List.of("personal_data", "document", "income_amount", "registration_address", "residence_address", "employment",
      "additional_phone_number", "passport_1", "passport_2", "photo_with_passport");
  private static final Map<String, String[]> STATES = Map.of(
      "created", new String[] {"Ожидает подтверждения", "Заказ создан", "Туроператор подтверждает тур, затем его можно оплатить"},
      "approved", new String[] {"Ожидает оплаты", "Тур подтверждён", "Оплатите заказ, чтобы мы забронировали тур"},
      "paid", new String[] {"Оплачен", "Заказ оплачен", "Документы придут за 3 дня до вылета"},
      "part_paid", new String[] {"Частично оплачен", "Предоплата внесена", "Доплатите остаток до вылета"},
      "canceled", new String[] {"Отменён", "Заказ отменён", "Деньги вернутся на карту в течение 10 дней"});

  private final ApiServer srv;
  private final Catalog cat;
  final List<Order> orders = new CopyOnWriteArrayList<>();
  private final Map<Integer, Payment> payments = new ConcurrentHashMap<>();
  private final Map<Long, Credit> credits = new ConcurrentHashMap<>();
  private int nextOrder = 300001, nextPayment = 51, nextFile = 7001;
  private long nextCredit = 8001;

  OrderHandlers(ApiServer srv) {
    this.srv = srv;
    this.cat = srv.cat;
    srv.route("POST", "orders/prebuild", r -> {
      Order o = build(r, srv.clients.optUser(r));
      Map<String, List<String>> errors = validate(o, r.json(), false);
      return o("success", true, "order_valid", errors.isEmpty(), "order_errors", errors, "order", orderJson(r.base, o, false));
    });
    srv.route("POST", "orders/create", this::create);
    srv.route("GET", "orders/{id}/payment_methods", r -> { Order o = order(r.vi("id")); return o("order", o("id", o.id, "payment_methods", methods(o))); });
    srv.route("POST", "orders/{id}/cancellation_request", this::cancel);
    srv.route("GET", "client/orders", r -> {
      User u = srv.clients.user(r);
      // Pages count from 0, as the orders feed numbers them (LandaTroState.page).
      int limit = Math.max(1, r.i("page_limit", 10)), page = Math.max(0, r.i("page_number", 0));
      return o("orders", of(u).stream().skip((long) page * limit).limit(limit).map(x -> clientOrder(r.base, x)).toList());
    });
    srv.route("GET", "client/orders/{id}", r -> {
      Order o = order(r.vi("id"));
      User u = srv.clients.optUser(r);
      if (o.user != u && !o.pin.equalsIgnoreCase(String.valueOf(r.s("pin")))) throw new Fail(403, "Нет доступа к заказу");
      return o("order", clientOrder(r.base, o));
    });
    srv.route("POST", "orders/pay", this::prepare);
    srv.route("POST", "uniteller/pay", this::pay);
    srv.route("POST", "uniteller/data_3ds", r -> {
      Payment p = payment(num(r.json(), "payment_id"));
      return o("success", true, "status", p.state, "data", secure(r.base, p));
    });
    srv.route("POST", "uniteller/pay_3ds", this::pay3ds);
    srv.route("GET", "3ds/{id}", r -> page(r, payment(r.vi("id")), null));
    srv.route("POST", "3ds/{id}", this::acsSubmit);
    srv.route("GET", "3ds/{id}/done", r -> html("<p>Готово, вернитесь в приложение.</p>"));
    srv.route("POST", "dalravel_credits", this::creditCreate);
    srv.route("POST", "dalravel_credits/{id}/send_sms_code", r -> {
      Credit c = credit(r);
      // An approved credit is signed with a fresh code to the confirmed phone; the app reads the tag from an error answer only
      if (c.phoneOk && !"approved".equals(c.status)) throw new Fail(422, o("success", false, "error_code", "sms_confirmation_already_done"));
      c.phone = ClientHandlers.digits(str(r.json(), "phone"));
      if (c.phone == null || c.phone.length() < 10) throw new Fail(422, "Неверный номер телефона");
      c.smsCode = ClientHandlers.code(4);
      ClientHandlers.sms(c.phone, "credit code " + c.smsCode);
      return o();
    });
    srv.route("POST", "dalravel_credits/{id}/check_sms_code", r -> {
      Credit c = credit(r);
      JsonObject b = r.json();
      if (c.smsCode == null || !c.smsCode.equals(str(b, "code")) || !String.valueOf(c.phone).equals(ClientHandlers.digits(str(b, "phone"))))
        throw new Fail(422, o("success", false, "error", "Неверный код", "error_code", "wrong_sms_code"));
      c.phoneOk = true; c.smsCode = null;
      review(c);
      return new Reply(204, "application/json", new byte[0], null);
    });
    srv.route("PATCH", "dalravel_credits/{id}", this::creditUpdate);
    srv.route("GET", "dalravel_credits/{id}", r -> o("dalravel_credit", creditJson(r.base, credit(r))));
    srv.route("POST", "dalravel_credits/{dalravel_credit_id}/attach_file", r -> {
      Credit c = credit(r);
      Map<String, String> parts = r.parts();
      String doc = parts.get("doc_type");
      if (!parts.containsKey("file") || doc == null || !REQUIRED.contains(doc)) throw new Fail(422, "file and doc_type are required");
      long id;
      synchronized (this) { id = nextFile++; }
      System.out.println("[api] credit " + c.id + " file " + id + " (" + doc + "): " + parts.get("file"));
      return o("file_id", id, "doc_type", doc);
    });
    srv.route("POST", "dalravel_credits/{id}/sign", r -> {
      Credit c = credit(r);
      if (!"approved".equals(c.status)) throw new Fail(422, "Кредит ещё не одобрен");
      int amount = remaining(c.order);
      Payment p = newPayment(c.order, amount, "dalravel");
      settle(p);
      c.paymentId = p.id;
      c.status = "signed";
      return o("dalravel_credit", creditJson(r.base, c));
    });
    srv.route("POST", "tourists/validate", r -> {
      JsonObject b = r.json();
      Tour t = cat.pkg(num(b, "package_id"));
      Map<String, List<String>> errors = new LinkedHashMap<>();
      tourist(obj(b, "tourist"), t, "", errors);
      return o("valid", errors.isEmpty(), "errors", errors, "custom_errors", errors.isEmpty() ? null : o());
    });
  }

  List<Order> of(User u) { return u == null ? List.of() : orders.stream().filter(o -> o.user == u).sorted((x, y) -> y.id - x.id).toList(); }

  Order order(int id) { return orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> new Fail(404, "Заказ " + id + " не найден")); }

  /**
   * ClientTouristPlainObject list: the distinct tourists of the user's orders. A Russian's document with no expiry date is
   * the Russian passport (checkout's form for it has none); a document with one is a passport for travel abroad.
   */
  List<JsonObject> tourists(User u) {
    Map<String, JsonObject> out = new LinkedHashMap<>();
    for (Order o : of(u)) for (JsonObject t : o.tourists)
      out.putIfAbsent(str(t, "passport_number"), o("name", str(t, "name"), "surname", str(t, "surname"), "female", "F".equals(str(t, "gender")),
          "birthday", str(t, "birthday"), "passport_number", str(t, "passport_number"), "passport_issued_on", str(t, "passport_issued_on"),
          "passport_expires_on", str(t, "passport_expires_on"), "nationality_id", num(t, "nationality_id"),
          "doc_type", "RU".equals(str(cat.countries.get(num(t, "nationality_id")), "iso2")) && str(t, "passport_expires_on") == null ? "passport_ru" : "passport", "patronymic", str(t, "patronymic")));
    return new ArrayList<>(out.values());
  }

  // ---- orders ----

  private Order build(Req r, User u) {
    JsonObject b = r.json();
    Order o = new Order();
    o.tour = cat.live(cat.pkg(num(b, "package_id")));
    o.variant = variant(str(b, "flight_pair_id"));
    o.user = u;
    o.client = obj(b, "client");
    if (o.client == null && u != null) o.client = o("name", u.name, "surname", u.surname, "email", u.email, "phone", ClientHandlers.intl(u.phone));
    arr(b, "tourists").forEach(e -> o.tourists.add(e.getAsJsonObject()));
    arr(b, "selected_extras").forEach(e -> o.extras.add(e.getAsString()));
    if (str(b, "payment_option") != null) o.payment = str(b, "payment_option");
    o.comment = str(b, "comment");
    String pin = str(b, "coupon_code");
    if (pin != null) for (JsonElement c : arr(cat.data, "coupons")) if (pin.equalsIgnoreCase(str(c.getAsJsonObject(), "pin"))) o.coupon = c.getAsJsonObject();
    o.bonuses = Math.max(0, num(b, "bonuses_granted"));
    return o;
  }

  int visaPrice(Order o) { return cat.visa(o.tour).get("price").getAsInt() * (o.tour.adults() + o.tour.ages().size()); }

  int extrasPrice(Order o) {
    return cat.extras(o.tour).stream().filter(e -> !e.get("mandatory").getAsBoolean() && (o.extras.contains(str(e, "code_name")) || o.extras.contains(str(e, "hashsum"))))
        .mapToInt(e -> num(e, "price")).sum();
  }

  int fullPrice(Order o) { return o.tour.price() + flightDelta(o.tour, o.variant) + extrasPrice(o) + visaPrice(o); }

  int discount(Order o) {
    int full = fullPrice(o);
    if (o.coupon != null && full >= num(o.coupon, "min")) return num(o.coupon, "percent") > 0 ? full * num(o.coupon, "percent") / 100 : num(o.coupon, "amount");
    return Math.min(o.bonuses, full / 10);
  }

  int price(Order o) { return fullPrice(o) - discount(o); }
  int remaining(Order o) { return "canceled".equals(o.state) ? 0 : Math.max(0, price(o) - o.paid); }

  /** Whether the rooms the tour's operator holds for it (a hotel's "rooms_left" by operator) are all ordered. */
  boolean soldOut(Tour t) {
    JsonObject left = obj(t.hotel(), "rooms_left");
    String op = String.valueOf(id(t.op()));
    return left != null && left.has(op) && orders.stream().filter(o -> o.tour.id().equals(t.id()) && !"canceled".equals(o.state)).count() >= num(left, op);
  }

  long couponUses(JsonObject c) { return orders.stream().filter(o -> o.coupon != null && num(o.coupon, "id") == num(c, "id") && !"canceled".equals(o.state)).count(); }

  private Map<String, List<String>> validate(Order o, JsonObject b, boolean create) {
    Map<String, List<String>> e = new LinkedHashMap<>();
    int need = o.tour.adults() + o.tour.ages().size();
    if (o.tourists.size() != need) add(e, "tourists", "Нужно указать " + need + " туристов");
    for (int i = 0; i < o.tourists.size(); i++) tourist(o.tourists.get(i), o.tour, "tourists[" + i + "].", e);
    if (create && (o.client == null || str(o.client, "email") == null || str(o.client, "phone") == null)) add(e, "client", "Укажите e-mail и телефон покупателя");
    String pin = str(b, "coupon_code");
    if (pin != null && o.coupon == null) add(e, "coupon", "Купон не найден");
    if (o.coupon != null && fullPrice(o) < num(o.coupon, "min")) add(e, "coupon", "Купон действует на заказы от " + num(o.coupon, "min") + " ₽");
    if (o.coupon != null && couponUses(o.coupon) >= num(o.coupon, "uses")) add(e, "coupon", "Купон уже использован");
    if (o.bonuses > 0 && (o.user == null || o.bonuses > o.user.bonus)) add(e, "client", "Недостаточно бонусов");
    if (!o.tour.date().isAfter(today())) add(e, "package_id", "Тур уже недоступен");
    return e;
  }

  private static void add(Map<String, List<String>> e, String k, String msg) { e.computeIfAbsent(k, x -> new ArrayList<>()).add(msg); }

  /** Tourist rules: Latin names, a past birthday, a document valid beyond the trip. */
  void tourist(JsonObject t, Tour tour, String prefix, Map<String, List<String>> e) {
    if (t == null) { add(e, prefix + "tourist", "Нет данных туриста"); return; }
    for (String k : List.of("name", "surname"))
      if (str(t, k) == null || !str(t, k).matches("[A-Za-z][A-Za-z' -]*")) add(e, prefix + k, "Латинскими буквами, как в паспорте");
    if (str(t, "gender") == null) add(e, prefix + "gender", "Укажите пол");
    LocalDate birthday = safeDate(str(t, "birthday"));
    if (birthday == null || !birthday.isBefore(today())) add(e, prefix + "birthday", "Неверная дата рождения");
    if (str(t, "passport_number") == null || !str(t, "passport_number").replace(" ", "").matches("[0-9A-Za-z]{6,12}")) add(e, prefix + "passport_number", "Неверный номер документа");
    LocalDate expires = safeDate(str(t, "passport_expires_on"));
    if (expires != null && !expires.isAfter(tour.end())) add(e, prefix + "passport_expires_on", "Документ истекает до окончания поездки");
  }

  static String s0(JsonObject o, String k) { String v = str(o, k); return v == null ? "" : v; }

  static LocalDate safeDate(String s) { try { return date(s); } catch (Fail f) { return null; } }

  private Object create(Req r) {
    User u = srv.clients.user(r);
    Order o = build(r, u);
    Map<String, List<String>> errors = validate(o, r.json(), true);
    if (!errors.isEmpty()) return o("success", false, "order_errors", errors, "errors", errors.values().stream().flatMap(List::stream).toList());
    // A pre-booked order names the booking packages/prebook gave this package, flight pair and buyer
    o.bookingId = str(r.json(), "booking_id");
    if (o.bookingId != null && !o.bookingId.equals(Catalog.bookingId(num(r.json(), "package_id"), o.variant, str(o.client, "email"))))
      throw new Fail(422, "Бронь " + o.bookingId + " не найдена");
    synchronized (this) { o.id = nextOrder++; }
    o.pin = Integer.toHexString(o.id * 7919).toUpperCase();
    o.created = now();
    // The operator confirms an instant-confirm tour at once; the app offers payment only once it is confirmed
    if (Catalog.instant(o.tour)) o.state = "approved";
    if (o.bonuses > 0 && o.coupon == null) u.bonus -= discount(o);
    orders.add(o);
    srv.clients.notify(u, "Заказ " + o.id + " создан", str(o.tour.hotel(), "name") + ", вылет " + d(o.tour.date()), "orders/" + o.id + "?pin=" + o.pin, "order", o.id);
    return o("success", true, "order_errors", o(), "order", orderJson(r.base, o, true));
  }

  List<JsonObject> methods(Order o) {
    int rest = remaining(o), pre = Math.round(price(o) * 0.3f);
    boolean early = days(today(), o.tour.date()) > 14 && o.paid == 0;
    List<JsonObject> l = new ArrayList<>();
    l.add(method("card", "Картой онлайн", rest > 0, o.payment.equals("card"), rest, rest, "Полная оплата картой"));
    l.add(method("prepayment", "Предоплата 30%", rest > 0 && early, o.payment.equals("prepayment"), early ? pre : rest, rest, "Остаток до " + d(o.tour.date().minusDays(14))));
    l.add(method("dalravel", "Оплата частями", rest >= 20000 && o.paid == 0, o.payment.equals("dalravel"), rest, rest, "6 платежей без переплаты"));
    // Offered to every buyer; the app shows it only where the device can pay with Google Pay
    l.add(method("google_pay", "Google Pay", rest > 0, o.payment.equals("google_pay"), rest, rest, "Полная оплата через Google Pay"));
    return l;
  }

  private static JsonObject method(String type, String label, boolean enable, boolean primary, int amount, int rest, String desc) {
    return o("group", "card", "type", type, "label", label, "alt_label", label, "enable", enable, "primary", primary, "amount", amount,
        "left_to_pay", Math.max(0, rest - amount), "description", desc, "enable_for_toggle", enable);
  }

  private List<JsonObject> priceInfo(Order o) {
    List<JsonObject> l = new ArrayList<>();
    l.add(o("price_id", "package_net_price", "title", "Тур", "amount", o.tour.price() + flightDelta(o.tour, o.variant), "order_weight", 1));
    if (extrasPrice(o) > 0) l.add(o("price_id", "extras", "title", "Дополнительные услуги", "amount", extrasPrice(o), "order_weight", 2));
    if (visaPrice(o) > 0) l.add(o("price_id", "visa", "title", "Виза", "amount", visaPrice(o), "order_weight", 3));
    if (discount(o) > 0) l.add(o("price_id", "discount", "title", o.coupon != null ? "Купон " + str(o.coupon, "pin") : "Бонусы", "amount", -discount(o), "order_weight", 4));
    return l;
  }

  private JsonObject bonusesJson(Order o) {
    return o("bonus_count", price(o) / 100, "bonus_multiplier", 1, "fuelfree_bonuses_relative", price(o) / 100, "bonus_total", o.user == null ? 0 : o.user.bonus,
        "bonuses_absolut", price(o) / 100);
  }

  /** OrderPreBuildPlainObject / OrderCreatePlainObject. */
  JsonObject orderJson(String base, Order o, boolean flightList) {
    JsonObject flight = cat.orderFlight(base, o.tour, o.variant);
    int price = price(o), pay = methods(o).stream().filter(m -> m.get("primary").getAsBoolean()).mapToInt(m -> num(m, "amount")).findFirst().orElse(remaining(o));
    List<JsonObject> extras = new ArrayList<>();
    for (JsonObject e : cat.extras(o.tour))
      if (e.get("mandatory").getAsBoolean() || o.extras.contains(str(e, "code_name")) || o.extras.contains(str(e, "hashsum")))
        extras.add(o("name", str(e, "title"), "code_name", str(e, "code_name"), "price", num(e, "price"), "mandatory", e.get("mandatory").getAsBoolean()));
    List<JsonObject> tourists = new ArrayList<>();
    for (JsonObject t : o.tourists) {
      JsonObject nat = cat.countries.getOrDefault(num(t, "nationality_id"), cat.countryBy("RU"));
      tourists.add(o("name", str(t, "name"), "surname", str(t, "surname"), "gender", str(t, "gender"), "birthday", str(t, "birthday"),
          "passportNumber", str(t, "passport_number"), "passport_issued_on", s0(t, "passport_issued_on"), "passport_issuer", "",
          "passport_expires_on", str(t, "passport_expires_on"), "phone", o.client == null ? "" : str(o.client, "phone"),
          "email", o.client == null ? "" : str(o.client, "email"), "nationality", o("id", id(nat), "iso2", str(nat, "iso2"), "name_en", str(nat, "name_en"), "name_ru", str(nat, "name_ru"))));
    }
    JsonObject c = o.client == null ? new JsonObject() : o.client;
    return o("id", o.id == 0 ? null : o.id, "persisted", o.id != 0, "secret_stamp", o.pin, "price", price, "full_price", fullPrice(o), "insurance_price", 0,
        "discount_price", discount(o), "bonuses_granted", o.coupon == null ? discount(o) : 0, "discount_type", discount(o) == 0 ? null : o.coupon != null ? "coupon" : "bonus",
        "extras_price", extrasPrice(o), "coupon", o.coupon == null ? null : o("pin", str(o.coupon, "pin")), "visa_price", visaPrice(o), "paid_amount", o.paid,
        "remaining_amount", remaining(o), "payment_amount", pay, "is_paid", o.id != 0 && remaining(o) == 0, "order_extras", extras,
        "client", o("id", o.user == null ? null : String.valueOf(o.user.id), "name", s0(c, "name"), "surname", s0(c, "surname"),
            "email", s0(c, "email"), "phone", s0(c, "phone"), "bonus_score", o.user == null ? 0 : o.user.bonus),
        "package", cat.packageJson(base, o.tour, null, o.variant), "tourists", tourists, "attachments", a(), "state", o.id == 0 ? null : o.state,
        "created_at", o.created, "updated_at", o.created, "payment_option", o.payment, "payment_methods", methods(o),
        "discount_methods", a(o("type", "coupon", "label", "Купон", "enable", true), o("type", "bonus", "label", "Бонусы", "enable", o.user != null && o.user.bonus > 0)),
        "bonuses", bonusesJson(o), "price_info", priceInfo(o), "flights", flightList ? (flight == null ? a() : a(flight)) : flight);
  }

  /** ClientOrderPlainObject. */
  JsonObject clientOrder(String base, Order o) {
    Tour t = o.tour;
    JsonObject reg = cat.region(t.hotel()), c = cat.country(t.hotel()), pkg = cat.packageJson(base, t, null, o.variant);
    String[] texts = texts(o);
    List<JsonObject> flights = new ArrayList<>();
    if (t.from() != null) for (int b = 0; b < 2; b++) {
      Object[] l = cat.leg(t, o.variant, b == 1);
      JsonObject al = (JsonObject) l[6], from = (JsonObject) l[0], to = (JsonObject) l[1];
      flights.add(o("id", b + 1, "time_departure", l[2], "time_arrival", l[3], "airline", o("id", id(al), "name", str(al, "name"), "logo", img(base, "al" + id(al)), "show_warning", false),
          "flight_type", "charter", "flight_class", "econom", "time", l[5], "flight_no", l[4], "direct", true,
          "origin", o("id", num(from, "id"), "code", str(from, "code"), "name", str(from, "name"), "timezone", str(from, "timezone"), "icao", str(from, "code")),
          "destination", o("id", num(to, "id"), "code", str(to, "code"), "name", str(to, "name"), "timezone", str(to, "timezone"), "icao", str(to, "code")),
          "luggage", o("hand", o("count", 1, "weight", 5), "hold", o("count", 1, "weight", o.variant == 1 ? 20 : 10))));
    }
    List<JsonObject> tourists = new ArrayList<>();
    for (int i = 0; i < o.tourists.size(); i++) {
      JsonObject x = o.tourists.get(i);
      // The document as the checkout's mask sent it ("75 1234567", "4510 123456"): the series before the space, then the number
      String[] doc = s0(x, "passport_number").split(" ", 2);
      tourists.add(o("id", o.id * 10 + i, "name", str(x, "name"), "surname", str(x, "surname"), "patronymic", s0(x, "patronymic"),
          "female", "F".equals(str(x, "gender")), "birthday", d(safeDate(str(x, "birthday"))), "passport_prefix", doc.length > 1 ? doc[0] : "",
          "passport_number", doc[doc.length - 1],
          "passport_expires_on", str(x, "passport_expires_on"), "nationality", str(cat.countries.getOrDefault(num(x, "nationality_id"), cat.countryBy("RU")), "name_ru"),
          "visa_needed", cat.visa(t).get("needed").getAsBoolean(), "visa_service", str(x, "visa_service")));
    }
    List<JsonObject> pays = new ArrayList<>();
    for (int i = 0; i < o.payments.size(); i++) pays.add(o("id", num(o.payments.get(i), "id"), "payment_number", i + 1, "payment_type", str(o.payments.get(i), "type")));
    return o("id", o.id, "state", o.state, "booking_id", o.bookingId, "comment", o.comment, "payment_option", o.payment, "final_price", price(o), "full_price", fullPrice(o), "paid", o.paid,
        "remaining", remaining(o), "status_for_client", texts[0], "header_for_client", texts[1], "description_for_client", texts[2], "pin", o.pin,
        "attachments", "paid".equals(o.state) ? a(o("title", "Ваучер.pdf", "url", base + "img/voucher" + o.id + ".png")) : a(),
        "agreement_doc", base + "img/agreement" + o.id + ".png", "agreement_license", base + "img/license" + o.id + ".png", "tourists", tourists,
        "hotel", o("id", id(t.hotel()), "name", str(t.hotel(), "name"), "stars", num(t.hotel(), "stars"),
            "place", o("id", id(reg), "name_ru", str(reg, "name_ru"), "name_en", str(reg, "name_en"), "country", o("id", id(c), "name_ru", str(c, "name_ru"), "name_en", str(c, "name_en"), "iso2", str(c, "iso2"))),
            "image", img(base, "h" + id(t.hotel()) + "_1")),
        "package", o("id", pkg.get("id"), "start_date", d(t.date()), "end_date", d(t.end()), "nights_count", t.nights(), "dates_info", o("nights_count", t.nights(), "original_nights", t.nights()),
            "adults_count", t.adults(), "kids_count", t.ages().size(), "pansion", str(t.meal(), "id"), "pansion_description", str(t.meal(), "name"),
            "room_type", str(t.room(), "name"), "transfer", t.from() != null, "transfer_to", d(t.date()), "transfer_back", d(t.end()), "medical_insurance", t.from() != null,
            "net_price", pkg.get("net_price"), "fuel_charge", 0, "search_type", pkg.get("search_type"), "operator", cat.opJson(base, t.op()), "cancellation_policy", cat.cancellation(t)),
        "flights", flights, "extras", orderJson(base, o, true).get("order_extras").getAsJsonArray().asList().stream()
            .map(e -> o("id", e.getAsJsonObject().get("code_name").getAsString().hashCode() & 0xffff, "name", str(e.getAsJsonObject(), "name"),
                "price", num(e.getAsJsonObject(), "price"), "code_name", str(e.getAsJsonObject(), "code_name"))).toList(),
        "visa_price", visaPrice(o), "fuel_charge", 0, "bonuses_granted", o.coupon == null ? discount(o) : 0, "coupon", o.coupon == null ? null : o("pin", str(o.coupon, "pin")),
        "discount_type", discount(o) == 0 ? null : o.coupon != null ? "coupon" : "bonus", "discount_price", discount(o), "discount_sum", discount(o),
        "payment_methods", methods(o), "price_info", priceInfo(o),
        "dalravel_credit", o.credit == null ? null : o("id", o.credit.id, "dalravel_id", "D" + o.credit.id, "dalravel_order_id", "LT-" + o.id,
            "created_at", o.credit.created.substring(0, 10), "status", o.credit.status, "status_reason", o.credit.reason),
        "payments", pays, "bonuses", bonusesJson(o));
  }

  private Object cancel(Req r) {
    Order o = order(r.vi("id"));
    if (o.user != srv.clients.user(r)) throw new Fail(403, "Нет доступа к заказу");
    JsonObject b = r.json();
    JsonObject reason = null;
    for (JsonElement e : arr(cat.data, "cancellation_reasons")) if (num(e.getAsJsonObject(), "id") == num(b, "reason_id")) reason = e.getAsJsonObject();
    if (reason == null) throw new Fail(422, "Неизвестная причина отмены");
    if (reason.get("doc").getAsBoolean() && arr(b, "file_ids").isEmpty()) throw new Fail(422, "Приложите документ");
    if ("canceled".equals(o.state)) throw new Fail(422, "Заказ уже отменён");
    o.state = "canceled";
    srv.clients.notify(o.user, "Заказ " + o.id + " отменён", str(reason, "title"), "orders/" + o.id + "?pin=" + o.pin, "order", o.id);
    return o("success", true);
  }

  // ---- payment ----

  private Payment payment(int id) {
    Payment p = payments.get(id);
    if (p == null) throw new Fail(404, o("success", false, "error", "Платёж " + id + " не найден", "error_code", "not_found"));
    return p;
  }

  private Payment newPayment(Order o, int amount, String method) {
    Payment p = new Payment();
    synchronized (this) { p.id = nextPayment++; }
    p.order = o; p.amount = amount; p.method = method; p.state = "new";
    payments.put(p.id, p);
    return p;
  }

  private static Fail declined(String msg, String code) { return new Fail(422, o("success", false, "error", msg, "error_code", code)); }

  private Object prepare(Req r) {
    Order o = order(r.i("order_id", 0));
    String method = r.need("payment_method");
    JsonObject m = methods(o).stream().filter(x -> method.equals(str(x, "type"))).findFirst().orElseThrow(() -> new Fail(422, "Способ оплаты недоступен"));
    if (!m.get("enable").getAsBoolean()) throw new Fail(422, "Способ оплаты недоступен");
    o.payment = method;
    String sum = num(m, "amount") + ".00", ret = r.base + "3ds/0/done";
    String sign = md5(o.id + sum + "stub-shop" + ret).toUpperCase();
    return o("success", true, "name", "uniteller", "redirect", r.base + "uniteller/pay", "data", o("Shop_IDP", "stub-shop", "Order_IDP", String.valueOf(o.id),
        "Subtotal_P", sum, "Preauth", "0", "FirstName", str(o.client, "name"), "LastName", str(o.client, "surname"), "URL_RETURN", ret, "Signature", sign));
  }

  static String md5(String s) {
    try { return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))); }
    catch (Exception e) { throw new IllegalStateException(e); }
  }

  static boolean luhn(String pan) {
    if (pan == null || !pan.matches("\\d{13,19}")) return false;
    int sum = 0;
    for (int i = 0; i < pan.length(); i++) {
      int dgt = pan.charAt(pan.length() - 1 - i) - '0';
      if (i % 2 == 1) { dgt *= 2; if (dgt > 9) dgt -= 9; }
      sum += dgt;
    }
    return sum % 10 == 0;
  }

  /** A card is charged at once unless the amount asks for 3-D Secure; Google Pay tokens skip it. */
  private Object pay(Req r) {
    JsonObject b = r.json();
    Order o = order(num(b, "order_id"));
    if ("canceled".equals(o.state)) throw declined("Заказ отменён", "order_canceled");
    int rest = remaining(o), amount = num(b, "amount") > 0 ? num(b, "amount") : rest;
    if (rest == 0) throw declined("Заказ уже оплачен", "order_already_paid");
    if (amount > rest) throw declined("Сумма больше остатка " + rest + " ₽", "wrong_amount");
    boolean token = str(b, "payment_token") != null;
    if (!token) {
      if (!luhn(str(b, "pan"))) throw declined("Неверный номер карты", "invalid_card");
      if (str(b, "cvv") == null || !str(b, "cvv").matches("\\d{3}")) throw declined("Неверный CVV", "invalid_cvv");
      try {
        int y = Integer.parseInt(str(b, "exp_year")), mo = Integer.parseInt(str(b, "exp_month"));
        if (YearMonth.of(y < 100 ? 2000 + y : y, mo).isBefore(YearMonth.now())) throw declined("Срок действия карты истёк", "card_expired");
      } catch (RuntimeException e) { if (e instanceof Fail f) throw f; throw declined("Неверный срок действия карты", "invalid_expiry"); }
    }
    Payment p = newPayment(o, amount, token ? "google_pay" : String.valueOf(o.payment));
    p.returnUrl = str(b, "return_url");
    boolean secure = !token && amount >= 15000;
    if (secure) {
      p.state = "3ds";
      p.code = ClientHandlers.code(6);
      // The one-time code is only printed to this server's console, and the 3ds/{id} page that
      // takes it is served by this stub itself. Under real 3-D Secure, the card issuer's access
      // control server hosts the confirmation page and gets the code to the cardholder itself,
      // usually by SMS.
      System.out.println("[api] 3-D Secure code for payment " + p.id + ": " + p.code);
    } else settle(p);
    return o("success", true, "data", o("amount", amount, "payment_id", p.id, "required_3ds", secure, "3ds", secure ? secure(r.base, p) : null));
  }

  private JsonObject secure(String base, Payment p) {
    return o("url", base + "3ds/" + p.id, "redirect_url", p.returnUrl != null ? p.returnUrl : base + "3ds/" + p.id + "/done",
        "pareq", "PAREQ-" + p.id, "md", "MD-" + p.id);
  }

  private void settle(Payment p) {
    Order o = p.order;
    p.state = "paid";
    o.paid += p.amount;
    o.payments.add(o("id", p.id, "type", p.method));
    o.state = remaining(o) == 0 ? "paid" : "approved";
    if (o.state.equals("paid") && o.user != null) o.user.bonus += price(o) / 100;
    srv.clients.notify(o.user, "Оплата " + p.amount + " ₽ получена", "Заказ " + o.id + ": " + texts(o)[0], "orders/" + o.id + "?pin=" + o.pin, "payment", p.id);
  }

  private String[] texts(Order o) { return STATES.get("approved".equals(o.state) && o.paid > 0 ? "part_paid" : o.state); }

  private Object pay3ds(Req r) {
    JsonObject b = r.json();
    Payment p = payment(num(b, "payment_id"));
    String answer = str(b, "pares") != null ? str(b, "pares") : str(b, "cres");
    if (!"3ds".equals(p.state) && !"passed".equals(p.state)) throw declined("Платёж уже обработан", "already_processed");
    if (!"passed".equals(p.state) || !pares(p).equals(answer)) throw declined("3-D Secure не пройден", "3ds_failed");
    settle(p);
    return o("success", true, "data", o("amount", p.amount, "payment_id", p.id, "required_3ds", false));
  }

  /**
   * This PaRes is just an MD5 hex digest of the payment id and its code, which pay3ds compares
   * with what the app sends back. Under real 3-D Secure, the issuer's access control server
   * returns a signed, encoded authentication response that the payment gateway verifies, not a
   * value the merchant can compute itself.
   */
  private static String pares(Payment p) { return md5("pares" + p.id + p.code); }

  /** The card issuer's 3-D Secure page: the code from the log releases the payment. */
  private Reply page(Req r, Payment p, String error) {
    return html("<h3>Подтверждение платежа " + p.amount + " ₽</h3>" + (error == null ? "" : "<p style='color:red'>" + error + "</p>")
        + "<form method='post' action='" + r.base + "3ds/" + p.id + "'><input name='code' inputmode='numeric' placeholder='Код из SMS'>"
        + "<button type='submit'>Подтвердить</button></form>");
  }

  private Object acsSubmit(Req r) {
    Payment p = payment(r.vi("id"));
    String form = new String(r.body, StandardCharsets.UTF_8), code = null;
    for (String kv : form.split("&")) if (kv.startsWith("code=")) code = dec(kv.substring(5));
    if (!"3ds".equals(p.state) || p.code == null || !p.code.equals(code)) return page(r, p, "Неверный код");
    p.state = "passed";
    String to = secure(r.base, p).get("redirect_url").getAsString();
    return new Reply(302, "text/html", new byte[0], to + (to.contains("?") ? "&" : "?") + "PaRes=" + pares(p) + "&MD=MD-" + p.id);
  }

  private static Reply html(String body) {
    return new Reply(200, "text/html; charset=utf-8", ("<!doctype html><html><head><meta charset='utf-8'></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), null);
  }

  // ---- pay-later credits ----

  private Credit credit(Req r) {
    String raw = r.v("id") != null ? r.v("id") : r.v("dalravel_credit_id");
    Credit c = credits.get(Long.parseLong(raw));
    if (c == null) throw new Fail(404, "Кредит " + raw + " не найден");
    if (c.order.user != srv.clients.user(r)) throw new Fail(403, "Нет доступа");
    return c;
  }

  private Object creditCreate(Req r) {
    User u = srv.clients.user(r);
    Order o = order(r.i("order_id", 0));
    if (o.user != u) throw new Fail(403, "Нет доступа к заказу");
    String method = r.need("payment_method");
    if (!List.of("dalravel", "dalravel_120", "pay_later").contains(method)) throw new Fail(422, "Способ оплаты не поддерживает кредит");
    if (o.credit != null && !List.of("declined", "closed").contains(o.credit.status)) return o("dalravel_credit", creditJson(r.base, o.credit));
    if (remaining(o) < 20000 || o.paid > 0) throw new Fail(422, "Кредит доступен для неоплаченных заказов от 20 000 ₽");
    Credit c = new Credit();
    synchronized (this) { c.id = nextCredit++; }
    c.order = o; c.created = now();
    o.credit = c; o.payment = method;
    credits.put(c.id, c);
    return o("dalravel_credit", creditJson(r.base, c));
  }

  private Object creditUpdate(Req r) {
    Credit c = credit(r);
    JsonObject info = obj(r.json(), "customer_info");
    if (info == null) throw new Fail(400, "customer_info is required");
    if (List.of("signed", "closed", "declined").contains(c.status)) throw new Fail(422, "Заявка уже закрыта");
    c.previous = c.customer.deepCopy();
    info.entrySet().forEach(e -> {
      if (e.getValue().isJsonNull()) return;
      c.customer.add(e.getKey(), e.getValue());
      c.required.remove(e.getKey());
    });
    review(c);
    return o("dalravel_credit", creditJson(r.base, c));
  }

  /** Decides once everything is in: the income has to cover three monthly payments. */
  private void review(Credit c) {
    if (!c.required.isEmpty() || !c.phoneOk || !"need_more_data".equals(c.status) && !"processing".equals(c.status)) return;
    double income = c.customer.has("income_amount") ? c.customer.get("income_amount").getAsDouble() : 0;
    if (income < 3 * monthly(c)) { c.status = "declined"; c.cause = "Недостаточный доход"; c.reason = "dalravel_error"; }
    else c.status = "approved";
  }

  private int monthly(Credit c) { return (int) Math.ceil(remaining(c.order) / 6.0); }

  private JsonObject creditJson(String base, Credit c) {
    Order o = c.order;
    int amount = "signed".equals(c.status) ? price(o) : remaining(o);
    JsonObject info = List.of("approved", "signed").contains(c.status) ? o("grace_period_default", 0, "grace_period_approved", 0, "month_percent", 0.0,
        "month_payment", (double) monthly(c), "months", 6, "amount", amount, "debt_amount", "signed".equals(c.status) ? amount : 0, "issue_date", d(today()),
        "documents", a(o("document_name", "Договор", "url", base + "img/credit" + c.id + ".png"))) : null;
    return o("id", c.id, "order_id", o.id, "payment_id", c.paymentId, "dalravel_id", (int) c.id, "dalravel_order_id", "LT-" + o.id, "created_at", c.created,
        "status", c.status, "status_reason", c.reason, "declined_cause", c.cause, "required_fields", c.required,
        "order_info", o("id", "LT-" + o.id, "amount", (double) amount, "name", str(o.tour.hotel(), "name")), "credit_info", info,
        "customer_info", c.customer, "previous_data", c.previous);
  }
}
