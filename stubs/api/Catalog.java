// Stand-in for the app's backend API, for local runs and tests: the catalogue from data.json, the tour
// engine that prices tours from it, and the JSON views of cities, countries, hotels and packages.
package stubs.api;

import com.google.gson.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.*;
import static stubs.api.ApiServer.*;

final class Catalog {
  final JsonObject data;
  final Map<Integer, JsonObject> countries = new LinkedHashMap<>(), cities = new LinkedHashMap<>(), regions = new LinkedHashMap<>(),
      metaregions = new LinkedHashMap<>(), hotels = new LinkedHashMap<>(), operators = new LinkedHashMap<>(), airlines = new LinkedHashMap<>();
  final Map<String, JsonObject> meals = new LinkedHashMap<>();
  private final Map<String, Integer> pkgIds = new HashMap<>();
  private final Map<Integer, Tour> pkgs = new HashMap<>();
  private int nextPkg = 700001;

  Catalog(JsonObject data) {
    this.data = data;
    index("countries", countries); index("cities", cities); index("regions", regions); index("metaregions", metaregions);
    index("hotels", hotels); index("operators", operators); index("airlines", airlines);
    // A series: "count" hotels like hotel "like", numbered after "name", in "region", a little apart.
    for (JsonElement e : arr(data, "hotel_series")) {
      JsonObject s = e.getAsJsonObject(), like = hotels.get(num(s, "like"));
      for (int i = 1; i <= num(s, "count"); i++) {
        JsonObject h = like.deepCopy();
        h.addProperty("id", num(s, "region") * 100 + i); h.addProperty("name", str(s, "name") + " " + i); h.addProperty("region", num(s, "region"));
        h.addProperty("lat", dbl(s, "lat") + i * 0.01); h.addProperty("lon", dbl(s, "lon")); h.addProperty("price", num(like, "price") + i * 50);
        hotels.put(id(h), h);
      }
    }
    for (JsonElement e : arr(data, "meals")) meals.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
  }

  private void index(String key, Map<Integer, JsonObject> into) {
    for (JsonElement e : arr(data, key)) into.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
  }

  static int id(JsonObject o) { return num(o, "id"); }
  static List<Integer> ints(JsonObject o, String k) { List<Integer> l = new ArrayList<>(); arr(o, k).forEach(e -> l.add(e.getAsInt())); return l; }
  static List<String> strs(JsonObject o, String k) { List<String> l = new ArrayList<>(); arr(o, k).forEach(e -> l.add(e.getAsString())); return l; }
  static LocalDate today() { return LocalDate.now(); }
  static String d(LocalDate d) { return d == null ? null : d.toString(); }
  static String iso(ZonedDateTime t) { return t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
  static String now() { return iso(ZonedDateTime.now().withNano(0)); }

  /** Dates as the app sends them: dd.MM.yyyy, yyyy-MM-dd, or an ISO date-time. */
  static LocalDate date(String s) {
    if (s == null || s.isBlank()) return null;
    try {
      if (s.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}")) return LocalDate.parse(s, DateTimeFormatter.ofPattern("d.M.yyyy"));
      return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    } catch (RuntimeException e) { throw new ApiServer.Fail(400, "Bad date: " + s); }
  }

  JsonObject region(JsonObject hotel) { return regions.get(num(hotel, "region")); }
  JsonObject country(JsonObject hotel) { return countries.get(num(region(hotel), "country")); }
  JsonObject hotel(int id) { JsonObject h = hotels.get(id); if (h == null) throw new ApiServer.Fail(404, "Hotel " + id + " not found"); return h; }

  /** A city by id or by English or Russian name. */
  JsonObject city(String key) { return find(cities, key); }
  JsonObject countryBy(String key) { return find(countries, key); }
  JsonObject regionBy(String key) { return find(regions, key); }

  private static JsonObject find(Map<Integer, JsonObject> in, String key) {
    if (key == null) return null;
    if (key.matches("\\d+")) return in.get(Integer.parseInt(key));
    for (JsonObject x : in.values())
      if (key.equalsIgnoreCase(str(x, "name_en")) || key.equalsIgnoreCase(str(x, "name_ru")) || key.equalsIgnoreCase(str(x, "iso2"))) return x;
    return null;
  }

  // ---- tours ----

  /** One priced tour: hotel, room, meal, operator, date and nights, from a departure city (null for hotel only). */
  record Tour(JsonObject hotel, JsonObject room, JsonObject meal, JsonObject op, LocalDate date, int nights, JsonObject from,
        int adults, List<Integer> ages, int price) {
    String id() {
      return Catalog.id(hotel) + "." + Catalog.id(room) + "." + str(meal, "id") + "." + Catalog.id(op) + "." + date.format(DateTimeFormatter.BASIC_ISO_DATE)
          + "." + nights + "." + (from == null ? 0 : Catalog.id(from)) + "." + adults + "." + ages.stream().map(String::valueOf).collect(Collectors.joining("_"));
    }
    LocalDate end() { return date.plusDays(nights); }
    int seats() { return adults + (int) ages.stream().filter(x -> x >= 2).count(); }
  }

  /** What a search asks for. */
  static final class Query {
    JsonObject from;
    Integer country, region;
    final Set<Integer> hotels = new HashSet<>();
    int adults = 2;
    List<Integer> ages = new ArrayList<>();
    LocalDate startFrom, startTill;
    int nightsFrom = 7, nightsTo = 7;
    String type = "package";
  }

  List<Tour> tours(Query q) {
    List<Tour> out = new ArrayList<>();
    boolean pkg = !"hotel".equals(q.type);
    LocalDate till = q.startTill.isAfter(q.startFrom.plusDays(31)) ? q.startFrom.plusDays(31) : q.startTill;
    for (JsonObject h : hotels.values()) {
      JsonObject reg = region(h);
      int country = num(reg, "country");
      if (!q.hotels.isEmpty() ? !q.hotels.contains(id(h)) : q.region != null ? q.region != id(reg) : q.country != null && q.country != country) continue;
      if (pkg && (q.from == null || !ints(q.from, "to").contains(country))) continue;
      for (LocalDate d = q.startFrom; !d.isAfter(till); d = d.plusDays(1)) {
        if (!d.isAfter(today()) || pkg && !ints(q.from, "days").contains(d.getDayOfWeek().getValue())) continue;
        for (int n = Math.max(1, q.nightsFrom); n <= Math.min(q.nightsTo, q.nightsFrom + 21); n++)
          for (JsonElement room : arr(h, "rooms")) for (String meal : strs(h, "meals")) for (int op : ints(h, "ops"))
            out.add(make(h, room.getAsJsonObject(), meals.get(meal), operators.get(op), d, n, pkg ? q.from : null, q.adults, q.ages));
      }
    }
    return out;
  }

  Tour make(JsonObject h, JsonObject room, JsonObject meal, JsonObject op, LocalDate date, int nights, JsonObject from, int adults, List<Integer> ages) {
    double pax = adults + ages.stream().mapToDouble(x -> x < 2 ? 0.1 : x < 12 ? 0.5 : 0.8).sum();
    int m = date.getMonthValue();
    double season = (m >= 6 && m <= 8 ? 1.2 : m == 5 || m == 9 || m == 12 || m == 1 ? 1.05 : 0.95) * (1 + ((date.getDayOfYear() * 37 + id(h)) % 7 - 3) / 100.0);
    double p = num(h, "price") * nights * pax * dbl(meal, "k") * dbl(room, "k") * dbl(op, "k") * season;
    Tour t = new Tour(h, room, meal, op, date, nights, from, adults, ages, 0);
    if (from != null) p += num(country(h), "fare") * t.seats();
    return new Tour(h, room, meal, op, date, nights, from, adults, ages, (int) Math.round(p / 100) * 100);
  }

  /** Rebuilds a tour from its id. */
  Tour tour(String tourId) {
    String[] p = tourId == null ? new String[0] : tourId.split("\\.", -1);
    try {
      JsonObject h = hotel(Integer.parseInt(p[0]));
      JsonObject room = null;
      for (JsonElement r : arr(h, "rooms")) if (id(r.getAsJsonObject()) == Integer.parseInt(p[1])) room = r.getAsJsonObject();
      List<Integer> ages = p[8].isEmpty() ? List.of() : java.util.Arrays.stream(p[8].split("_")).map(Integer::valueOf).toList();
      JsonObject meal = meals.get(p[2]), op = operators.get(Integer.parseInt(p[3]));
      if (room == null || meal == null || op == null) throw new IllegalArgumentException();
      return make(h, room, meal, op, LocalDate.parse(p[4], DateTimeFormatter.BASIC_ISO_DATE), Integer.parseInt(p[5]),
          cities.get(Integer.parseInt(p[6])), Integer.parseInt(p[7]), ages);
    } catch (RuntimeException e) {
      if (e instanceof ApiServer.Fail f) throw f;
      throw new ApiServer.Fail(404, "Tour " + tourId + " not found");
    }
  }

  synchronized int pkgId(Tour t) {
    return pkgIds.computeIfAbsent(t.id(), k -> { pkgs.put(nextPkg, t); return nextPkg++; });
  }

  synchronized Tour pkg(int id) {
    Tour t = pkgs.get(id);
    if (t == null) throw new ApiServer.Fail(404, "Package " + id + " not found");
    return t;
  }

  /** The tour at the price its operator asks now: a hotel's "repriced_ops" maps an operator to the percent its price moved since the search. */
  Tour live(Tour t) {
    int percent = num(obj(t.hotel, "repriced_ops"), String.valueOf(id(t.op)));
    return percent == 0 ? t : new Tour(t.hotel, t.room, t.meal, t.op, t.date, t.nights, t.from, t.adults, t.ages, (int) Math.round(t.price * (100 + percent) / 10000.0) * 100);
  }

  /** The id packages/prebook gives a package's booking for a flight pair and a buyer's e-mail. */
  static String bookingId(int pkgId, int variant, String email) { return "B" + pkgId + "-" + variant + "-" + Integer.toHexString(String.valueOf(email).hashCode()); }

  static boolean instant(Tour t) { return id(t.op) != 2; }
  static String cancelKind(Tour t) { return new String[] {"flexible", "moderate", "strict"}[(id(t.op) - 1) % 3]; }
  static String seatsLeft(LocalDate d, int salt) { return new String[] {"lots", "medium", "few"}[(d.getDayOfMonth() + salt) % 3]; }

  /** Flight variant 0 is the night pair in the tour price, 1 the morning pair at 1 500 a seat more, each further (later) pair 1 500 more again. */
  static int flightDelta(Tour t, int variant) { return t.from == null ? 0 : 1500 * variant * t.seats(); }
  static int variant(String flightPairId) { return flightPairId == null || !flightPairId.matches(".*-\\d+") ? 0 : Integer.parseInt(flightPairId.substring(flightPairId.lastIndexOf('-') + 1)); }

  // ---- JSON views ----

  static String img(String base, String name) { return base + "img/" + name + ".png"; }

  JsonObject visaInfo(JsonObject c) {
    String v = str(c, "visa");
    return o("visa_type_id", v.equals("none") ? 0 : 1, "visa_type", v, "visa_type_ru", v.equals("none") ? "Виза не нужна" : "Виза по прибытии");
  }

  JsonObject cityJson(JsonObject c) {
    JsonObject ru = countryBy("RU");
    return o("id", id(c), "name_ru", str(c, "name_ru"), "name_ru_form1", str(c, "form1"), "name_ru_form2", str(c, "form2"), "name_en", str(c, "name_en"),
        "iata", str(c, "iata"), "priority", num(c, "priority"), "iso2", "RU", "country_id", id(ru), "country_name", str(ru, "name_ru"),
        "visa_type_info", visaInfo(ru), "closed", false);
  }

  JsonObject countryJson(String base, JsonObject c) {
    return o("id", id(c), "name_ru", str(c, "name_ru"), "name_ru_form2", str(c, "form2"), "name_en", str(c, "name_en"), "iso2", str(c, "iso2"),
        "priority", num(c, "priority"), "passport_format", "^[0-9]{9}$", "closed", false, "x800x620", img(base, "country" + id(c)), "visa_type_info", visaInfo(c));
  }

  List<JsonObject> images(String base, JsonObject h) {
    List<JsonObject> l = new ArrayList<>();
    for (int i = 1; i <= num(h, "photos"); i++) {
      String u = img(base, "h" + id(h) + "_" + i);
      l.add(o("id", id(h) * 100 + i, "x90", u, "x180", u, "x180x132", u, "x250", u, "x270x200", u, "x500", u, "x900", u));
    }
    return l;
  }

  JsonObject features(JsonObject h) {
    JsonElement b = h.get("beach");
    // The data gives the airport in km, the app reads metres
    return o("airport_distance", num(h, "airport") * 1000, "beach_distance", b.getAsJsonArray().get(0).getAsInt(), "beach_type", "PUBLIC",
        "beach_surface", b.getAsJsonArray().get(2).getAsString(), "line", b.getAsJsonArray().get(1).getAsInt(), "wi_fi", str(h, "wifi"));
  }

  /** HotelPlainObject, as search lists it. */
  JsonObject hotelJson(String base, JsonObject h) {
    return o("id", id(h), "name", str(h, "name"), "desc", str(h, "desc"), "rating", dbl(h, "rating"), "stars", num(h, "stars"),
        "city", str(region(h), "name_ru"), "lat", dbl(h, "lat"), "long", dbl(h, "lon"), "link", base + "hotels/" + id(h),
        "images", images(base, h), "features", features(h), "images_count", num(h, "photos"), "region_name", str(region(h), "name_ru"), "lt_extras", a());
  }

  JsonObject roomJson(String base, JsonObject h, JsonObject r) {
    String u = img(base, "r" + id(r));
    JsonObject pic = o("full", u, "x100x110", u, "x150x110", u, "x260x150", u, "x900x380", u, "x900", u);
    return o("id", id(r), "name_ru", str(r, "name"), "name_en", str(r, "name_en"), "hotel_id", id(h), "room_type_id", id(r),
        "description", str(r, "name") + ", " + num(r, "area") + " м², вид: " + str(r, "view"), "created_at", "2024-01-10", "updated_at", "2024-01-10",
        "count", 1, "accommodation", "DBL", "view", str(r, "view"), "area", num(r, "area"), "main_image_id", id(r), "main_image", pic, "images", a(pic),
        "facilities", a(o("id", 1, "name", "Кондиционер", "group_identifier", "comfort"), o("id", 2, "name", "Wi-Fi", "group_identifier", "internet")));
  }

  JsonObject opJson(String base, JsonObject op) { return o("id", id(op), "name", str(op, "name"), "logo", img(base, "op" + id(op))); }

  JsonObject availability(Tour t) {
    return o("flight", t.from == null ? "n/a" : seatsLeft(t.date, id(t.hotel)), "hotel", seatsLeft(t.date, id(t.room)), "tooltip", "Наличие мест на дату заезда");
  }

  JsonObject visa(Tour t) {
    boolean needed = !"none".equals(str(country(t.hotel), "visa"));
    return o("needed", needed, "price", needed ? 2500 : 0, "docs_price", 0, "policy", needed ? "client_do" : "after",
        "text", needed ? "Виза оформляется по прибытии" : "Виза не нужна", "type", str(country(t.hotel), "visa"));
  }

  JsonObject cancellation(Tour t) {
    String kind = cancelKind(t);
    LocalDate now = today(), free = t.date.minusDays(kind.equals("flexible") ? 14 : 7);
    List<JsonObject> stages = new ArrayList<>();
    // A stage's return type is the app's (CancellationPolicyViewModel.Type): full, partial or nothing back
    if (free.isAfter(now)) stages.add(o("start_date", d(now), "end_date", d(free), "refund_amount", kind.equals("strict") ? t.price / 2 : t.price, "return_type", kind.equals("strict") ? "partial" : "full"));
    stages.add(o("start_date", d(free.isAfter(now) ? free : now), "end_date", d(t.date), "refund_amount", 0, "return_type", "nothing"));
    String desc = kind.equals("flexible") ? "Бесплатная отмена до " + d(free) : kind.equals("moderate") ? "Возврат до " + d(free) : "Возврат 50% до " + d(free);
    return o("id", id(t.op), "kind", kind, "flight_date", d(t.date), "description", desc, "stages", stages);
  }

  List<JsonObject> extras(Tour t) {
    List<JsonObject> l = new ArrayList<>();
    if (t.from != null) {
      l.add(extra(1, "Групповой трансфер", "transfer", 0, true));
      l.add(extra(2, "Медицинская страховка", "medical_insurance", 0, true));
      l.add(extra(3, "Индивидуальный трансфер", "individual_transfer", 2500 * 2, false));
    }
    l.add(extra(4, "Страховка от невыезда", "cancel_insurance", Math.round(t.price * 0.04f / 100) * 100, false));
    return l;
  }

  private static JsonObject extra(int id, String title, String code, int price, boolean mandatory) {
    return o("id", id, "title", title, "name", title, "description", title, "price", price, "code_name", code, "mandatory", mandatory,
        "selected", mandatory, "hashsum", code + "-" + price, "lt_only", false);
  }

  /** PackageActualizePlainObject. */
  JsonObject packageJson(String base, Tour t, String requestId, int variant) {
    JsonObject h = t.hotel, reg = region(h), c = country(h);
    int price = t.price + flightDelta(t, variant);
    JsonObject dates = o("start_date", d(t.date), "end_date", d(t.end()), "original_nights", t.nights, "nights_count", t.nights, "nights_shift", 0,
        "check_in", d(t.date), "check_out", d(t.end()));
    JsonObject hotel = o("id", id(h), "name", str(h, "name"), "stars", num(h, "stars"), "city", str(reg, "name_ru"), "country", str(c, "name_ru"),
        "country_code", str(c, "iso2"), "visa", visa(t), "rating", dbl(h, "rating"), "lat", String.valueOf(dbl(h, "lat")), "long", String.valueOf(dbl(h, "lon")),
        "images", images(base, h), "location", o("country", o("id", id(c), "name", str(c, "name_ru"), "name_en", str(c, "name_en"), "iso2", str(c, "iso2")),
            "region", o("id", id(reg), "name", str(reg, "name_ru"), "name_en", str(reg, "name_en"))),
        "facts", o("no_single_men", o("enabled", strs(h, "facilities").contains("no_single_men"))));
    List<String> notices = new ArrayList<>();
    if (!"none".equals(str(c, "visa"))) notices.add("Виза оформляется по прибытии, 2 500 ₽ с человека");
    // A hotel's "archived_ops" maps an operator to the day, counted from today, its tours of the hotel go to the archive (went, if negative)
    String archived = str(obj(h, "archived_ops"), String.valueOf(id(t.op)));
    return o("id", pkgId(t), "tour_id", t.id(), "adults_count", t.adults, "kids_count", t.ages.size(), "kids_ages", t.ages,
        "start_date", d(t.date), "arrival_date", d(t.date), "nights_count", t.nights, "pansion", str(t.meal, "id"), "room_type", str(t.room, "name"),
        "dates_info", dates, "pansion_description", str(t.meal, "name"), "pansion_original", str(t.meal, "id"), "operator", opJson(base, t.op),
        "departure", t.from == null ? o("id", 0, "name_ru", "", "name_en", "") : o("id", id(t.from), "name_ru", str(t.from, "name_ru"), "name_en", str(t.from, "name_en")),
        "available", t.date.isAfter(today()), "ordered", false, "search_request", requestId == null ? "" : requestId, "request_id", requestId,
        "net_price", price * 9 / 10, "fuel_charge", 0, "price", price, "instant_confirm", instant(t), "medical_insurance", t.from != null,
        "transfer", t.from != null, "hotel", hotel, "room_info", roomJson(base, h, t.room), "link", base + "tours/" + t.id(), "notices", notices,
        "cancellation_policy", cancellation(t), "insurable", true, "extras", extras(t), "labels", a(), "misc_data", o(),
        "availability", availability(t), "search_type", t.from == null ? "hotel" : "package",
        "archived_at", archived == null ? null : iso(ZonedDateTime.now().withNano(0).plusDays(Integer.parseInt(archived))));
  }

  // ---- flights ----

  /** One leg of a flight pair, as [origin, destination, departure, arrival, flight number, minutes, airline]. */
  Object[] leg(Tour t, int variant, boolean back) {
    JsonObject c = country(t.hotel), al = airlines.get(variant % airlines.size() + 1);
    var ap = arr(c, "airport");
    ZoneId home = ZoneId.of("Europe/Moscow"), away = ZoneId.of(ap.get(2).getAsString());
    int minutes = (int) (dbl(c, "hours") * 60);
    JsonObject origin = o("id", id(t.from), "name", str(t.from, "name_ru"), "code", str(t.from, "iata"), "timezone", home.getId()),
        dest = o("id", 100 + id(c), "name", ap.get(1).getAsString(), "code", ap.get(0).getAsString(), "timezone", away.getId());
    ZonedDateTime dep = back ? ZonedDateTime.of(t.end(), variant > 0 ? LocalTime.of(10, 0).plusHours(6L * (variant - 1)) : LocalTime.of(23, 40), away)
        : ZonedDateTime.of(t.date, variant > 0 ? LocalTime.of(8, 30).plusHours(6L * (variant - 1)) : LocalTime.of(21, 10), home);
    ZonedDateTime arr = dep.plusMinutes(minutes).withZoneSameInstant(back ? home : away);
    String no = str(al, "code") + "-" + (100 + id(c) * 10 + variant * 2 + (back ? 1 : 0));
    return new Object[] {back ? dest : origin, back ? origin : dest, iso(dep), iso(arr), no, minutes, al};
  }

  JsonObject airlineJson(String base, JsonObject al) {
    String u = img(base, "al" + id(al));
    return o("id", id(al), "name", str(al, "name"), "logo", o("src", u, "srcset", u), "warning", false);
  }

  /** PackageFlightPlainObject for each variant of a package tour: two, or the hotel's "flight_pairs". */
  List<JsonObject> flightPairs(String base, Tour t) {
    List<JsonObject> out = new ArrayList<>();
    if (t.from == null) return out;
    for (int v = 0; v < Math.max(2, num(t.hotel, "flight_pairs")); v++) {
      JsonObject[] dirs = new JsonObject[2];
      for (int b = 0; b < 2; b++) {
        Object[] l = leg(t, v, b == 1);
        dirs[b] = o("origin", l[0], "departure", l[2], "destination", l[1], "arrival", l[3], "class", "econom", "flight_no", l[4], "fuel_charge", 0,
            "airline", airlineJson(base, (JsonObject) l[6]), "type", "charter", "direct", true, "time", l[5],
            "luggage", o("hand", o("count", 1, "weight", 5), "hold", o("count", 1, "weight", v == 1 ? 20 : 10)),
            "flight_seats", seatsLeft(t.date, v), "business", false, "flight_id", l[4] + "-" + d(b == 0 ? t.date : t.end()));
      }
      out.add(o("to", dirs[0], "back", dirs[1], "warranty", true, "fuel_charge", flightDelta(t, v), "flight_pair_id", pkgId(t) + "-" + v,
          "warning", false, "is_cheapest", v == 0, "availability", availability(t), "bonuses", (t.price + flightDelta(t, v)) / 100,
          "tour_id", t.id(), "operator_id", id(t.op), "operator_name", str(t.op, "name")));
    }
    return out;
  }

  /** OrderFlightPlainObject for the chosen variant. */
  JsonObject orderFlight(String base, Tour t, int variant) {
    if (t.from == null) return null;
    JsonObject[] dirs = new JsonObject[2];
    for (int b = 0; b < 2; b++) {
      Object[] l = leg(t, variant, b == 1);
      dirs[b] = o("id", l[4] + "-" + d(b == 0 ? t.date : t.end()), "departure", l[2], "arrival", l[3], "flight_no", l[4], "time", l[5], "direct", true,
          "airline", airlineJson(base, (JsonObject) l[6]), "origin", l[0], "destination", l[1]);
    }
    return o("to", dirs[0], "back", dirs[1]);
  }

  static long days(LocalDate a, LocalDate b) { return ChronoUnit.DAYS.between(a, b); }
}
