// Stand-in for the app's backend API, for local runs and tests: reference data (places, cities,
// countries, hotels, reviews, ratings), testimonials, hotel experiences, coupons, address suggestions,
// legal documents and tracking hits, computed from data.json and the live state.
package stubs.api;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.*;
import static stubs.api.ApiServer.*;
import static stubs.api.Catalog.*;

final class ReferenceHandlers {
  private final ApiServer srv;
  private final Catalog cat;
  private final AtomicInteger hits = new AtomicInteger();

  ReferenceHandlers(ApiServer srv) {
    this.srv = srv;
    this.cat = srv.cat;
    srv.route("GET", "references/places", r -> o("countries", cat.countries.values().stream().map(c -> o("id", id(c), "name", str(c, "name_ru"), "name_en", str(c, "name_en"),
            "iso2", str(c, "iso2"), "budget", num(c, "budget"), "visa_type", str(cat.visaInfo(c), "visa_type_ru"), "image", img(r.base, "country" + id(c)), "closed", false)).toList(),
        "attractions", a(), "directions", cat.regions.values().stream().map(g -> o("id", id(g), "name", str(g, "name_ru"), "name_en", str(g, "name_en"),
            "name_ru_form3", str(g, "form3"), "country_id", num(g, "country"))).toList()));
    srv.route("GET", "references/hotel_map_data", this::mapData);
    srv.route("GET", "references/live_info_promo", this::liveInfo);
    srv.route("GET", "references/citizenships", r -> o("success", true, "citizenships", cat.countries.values().stream().map(c -> o("id", id(c), "name_ru", str(c, "name_ru"),
        "name_en", str(c, "name_en"), "iso2", str(c, "iso2"), "passport_format", "RU".equals(str(c, "iso2")) ? "^[0-9]{10}$" : "^[0-9A-Z]{6,12}$")).toList()));
    srv.route("GET", "references/client_city", r -> o("city", cat.cityJson(cat.cities.values().stream().max(Comparator.comparingInt(c -> num(c, "priority"))).orElseThrow())));
    srv.route("GET", "references/departure_cities", r -> {
      JsonObject c = cat.countryBy(r.need("to_country"));
      if (c == null) throw new Fail(404, "Страна " + r.s("to_country") + " не найдена");
      Map<String, Boolean> out = new LinkedHashMap<>();
      cat.cities.values().forEach(x -> out.put(String.valueOf(id(x)), ints(x, "to").contains(id(c))));
      return o("departures", out);
    });
    srv.route("GET", "references/hotel_reviews/{hotel_id}", r -> {
      JsonObject h = cat.hotel(r.vi("hotel_id"));
      return o("success", true, "reviews", arr(h, "reviews").asList().stream().map(e -> {
        JsonObject v = e.getAsJsonObject();
        return o("id", num(v, "id"), "avatar_url", img(r.base, "user" + num(v, "id")), "average_rating", dbl(v, "rating"), "name", str(v, "author"),
            "author", num(v, "id"), "created_at", str(v, "date"), "title", str(v, "title"), "content", str(v, "text"));
      }).toList());
    });
    srv.route("GET", "references/tophotels_reviews/{hotel_id}", r -> {
      JsonObject h = cat.hotel(r.vi("hotel_id"));
      return o("success", true, "reviews", arr(h, "reviews").asList().stream().map(e -> {
        JsonObject v = e.getAsJsonObject();
        return o("average_rating", dbl(v, "rating"), "author", str(v, "author"), "city", "Москва", "date", str(v, "date"), "content", str(v, "text"));
      }).toList());
    });
    srv.route("GET", "references/get_faq_links", r -> o("success", true, "result", arr(cat.data, "faq").asList().stream()
        .map(e -> o("id", num(e.getAsJsonObject(), "id"), "title", str(e.getAsJsonObject(), "title"), "link", r.base + str(e.getAsJsonObject(), "link"))).toList()));
    srv.route("GET", "references/flights_and_nights", this::flightsAndNights);
    srv.route("GET", "references/departures", r -> o("departures", cat.cities.values().stream().map(cat::cityJson).toList()));
    srv.route("GET", "references/hotels_rating", r -> o("ratings", a(rating(cat.hotel(r.i("hotel_ids", 0))))));
    srv.route("GET", "references/place_images", r -> {
      int id = r.i("id", 0);
      if (!cat.countries.containsKey(id) && !cat.regions.containsKey(id)) throw new Fail(404, "Место " + id + " не найдено");
      String u = img(r.base, (cat.countries.containsKey(id) ? "country" : "region") + id);
      return o("success", true, "images", o("thumb", u, "widget", u, "smallWidget", u, "orderMail", u, "x400x310", u, "x543x285", u, "x712x477", u,
          "x800x620", u, "x1600x500", u, "x1600x1200", u));
    });
    srv.route("GET", "references/order_cancellation_reasons", r -> o("reasons", arr(cat.data, "cancellation_reasons").asList().stream()
        .map(e -> o("id", num(e.getAsJsonObject(), "id"), "title", str(e.getAsJsonObject(), "title"), "needs_doc", e.getAsJsonObject().get("doc").getAsBoolean())).toList()));
    srv.route("GET", "references/autocomplete_v2", this::autocomplete);
    srv.route("GET", "references/countries", r -> {
      // Without from_city (the country list the search uses for visas and images) every country.
      JsonObject from = r.s("from_city") == null ? null : cat.city(r.s("from_city"));
      if (r.s("from_city") != null && from == null) throw new Fail(404, "Город " + r.s("from_city") + " не найден");
      return cat.countries.values().stream().filter(c -> from == null || ints(from, "to").contains(id(c))).map(c -> cat.countryJson(r.base, c)).toList();
    });
    srv.route("GET", "references/hotels", r -> o("hotels", a(hotelRef(r.base, cat.hotel(r.i("hotel_ids", 0))))));
    srv.route("GET", "references/client_departures", r -> {
      String lat = r.s("lat"), lon = r.s("long");
      boolean auto = r.b("automatically_detect_city") && lat != null && lon != null;
      List<JsonObject> cities = new ArrayList<>(cat.cities.values());
      Function<JsonObject, Integer> dist = c -> auto ? (int) km(Double.parseDouble(lat), Double.parseDouble(lon), dbl(c, "lat"), dbl(c, "lon")) : 0;
      cities.sort(auto ? Comparator.comparing(dist) : Comparator.comparingInt((JsonObject c) -> -num(c, "priority")));
      List<JsonObject> out = new ArrayList<>();
      for (int i = 0; i < cities.size(); i++) {
        JsonObject c = cities.get(i);
        out.add(o("id", id(c), "name", str(c, "name_ru"), "name_en", str(c, "name_en"), "name_form2", str(c, "form2"), "iso2", "RU",
            "description", auto ? dist.apply(c) + " км" : null, "distance", dist.apply(c), "is_automatically_detected", auto && i == 0));
      }
      return o("departures", out);
    });
    srv.route("GET", "references/hotels_images", r -> {
      JsonObject h = cat.hotel(r.i("hotel_ids", 0));
      return o("success", true, "hotels", a(o("id", id(h), "images", cat.images(r.base, h))));
    });
    srv.route("GET", "references/city_by_top_countries", this::topCities);
    srv.route("GET", "references/locations", this::locations);
    srv.route("GET", "testimonials/random", this::testimonials);
    srv.route("GET", "hotels/{hotel_id}/hotel_experiences", r -> {
      JsonObject h = cat.hotel(r.vi("hotel_id"));
      List<JsonObject> out = new ArrayList<>();
      for (String f : strs(h, "facilities")) {
        if (!List.of("aquapark", "thermal_fun", "kids_club", "massage", "fitness").contains(f)) continue;
        String u = img(r.base, "exp" + id(h) + f);
        String name = Map.of("aquapark", "Аквапарк", "thermal_fun", "Термальный комплекс", "kids_club", "Детский клуб", "massage", "Массаж", "fitness", "Фитнес").get(f);
        out.add(o("id", id(h) * 10 + out.size() + 1, "hotel_id", id(h), "short_name", name, "full_name", name + " в " + str(h, "name"),
            "short_description", name, "description", name + " для гостей отеля " + str(h, "name"), "enabled", true,
            "images", a(o("id", 1, "smallImage", u, "fullImage", u, "thumbImage", u, "thumbImageX2", u))));
      }
      return o("success", true, "hotel_experiences", out);
    });
    srv.route("POST", "coupons/array_coupons", r -> {
      List<Long> ids = new ArrayList<>();
      arr(r.json(), "coupons_ids").forEach(e -> ids.add(e.getAsLong()));
      List<JsonObject> out = new ArrayList<>();
      for (JsonElement e : arr(cat.data, "coupons")) {
        JsonObject c = e.getAsJsonObject();
        if (!ids.contains((long) num(c, "id"))) continue;
        long left = Math.max(0, num(c, "uses") - srv.orders.couponUses(c));
        out.add(o("id", num(c, "id"), "pin", str(c, "pin"), "created_at", str(c, "from"), "updated_at", str(c, "from"), "used", left == 0, "uses_left", left,
            "conditions", o("price", o("min", num(c, "min")), "purchase", o("to", str(c, "to")), "dates", o("from", str(c, "from"), "to", str(c, "to"))),
            "expires_at", str(c, "to"), "title", str(c, "title"), "description", str(c, "description")));
      }
      return o("success", true, "result", out);
    });
    srv.route("GET", "api.php", this::addresses);
    srv.route("GET", "legal_documents/confirmations", r -> o("documents", List.of(
        doc(r, "privacy_policy", "Политика конфиденциальности"), doc(r, "license_agreement", "Лицензионное соглашение"), doc(r, "agreement", "Договор оферты"))));
    srv.route("POST", "track", r -> {
      int n = arr(r.json(), "hits").size();
      if (n == 0) throw new Fail(422, "hits are empty");
      System.out.println("[api] track: " + n + " hits, " + hits.addAndGet(n) + " in all");
      String uuid = str(r.json(), "uuid");
      return o("success", true, "uuid", uuid != null ? uuid : UUID.randomUUID().toString());
    });
  }

  private static JsonObject doc(Req r, String name, String title) {
    return o("name", name, "title", title, "hint", "Нажимая кнопку, вы принимаете условия документа «" + title + "»", "url", r.base + "legal/" + name, "version", 1);
  }

  static double km(double lat1, double lon1, double lat2, double lon2) {
    double p = Math.PI / 180, x = Math.sin((lat2 - lat1) * p / 2), y = Math.sin((lon2 - lon1) * p / 2);
    return 12742 * Math.asin(Math.sqrt(x * x + Math.cos(lat1 * p) * Math.cos(lat2 * p) * y * y));
  }

  private List<JsonObject> hotelsIn(int placeId) {
    return cat.hotels.values().stream().filter(h -> num(h, "region") == placeId || num(cat.region(h), "country") == placeId || id(h) == placeId).toList();
  }

  private Object mapData(Req r) {
    List<JsonObject> hs = hotelsIn(r.i("place_id", 0));
    if (hs.isEmpty()) throw new Fail(404, "Нет отелей для места " + r.s("place_id"));
    JsonObject map = new JsonObject();
    double minLat = 90, minLon = 180, maxLat = -90, maxLon = -180;
    for (JsonObject h : hs) {
      map.add(String.valueOf(id(h)), o("long", dbl(h, "lon"), "lat", dbl(h, "lat")));
      minLat = Math.min(minLat, dbl(h, "lat")); maxLat = Math.max(maxLat, dbl(h, "lat"));
      minLon = Math.min(minLon, dbl(h, "lon")); maxLon = Math.max(maxLon, dbl(h, "lon"));
    }
    return o("hotels", map, "bounds", a(a(minLat, minLon), a(maxLat, maxLon)));
  }

  private Object liveInfo(Req r) {
    List<JsonObject> latest = new ArrayList<>(), hot = new ArrayList<>(), prices = new ArrayList<>();
    List<OrderHandlers.Order> recent = new ArrayList<>(srv.orders.orders);
    Collections.reverse(recent);
    for (OrderHandlers.Order o : recent.stream().limit(5).toList())
      latest.add(o("title", str(o.tour.hotel(), "name"), "description", str(cat.country(o.tour.hotel()), "name_ru") + ", " + o.tour.nights() + " ночей"));
    JsonObject from = cat.cities.get(213);
    for (JsonObject c : cat.countries.values()) {
      Query q = new Query();
      q.from = from; q.country = id(c); q.startFrom = today().plusDays(7); q.startTill = today().plusDays(13);
      Tour best = cat.tours(q).stream().min(Comparator.comparingInt(Tour::price)).orElse(null);
      if (best == null) continue;
      prices.add(o("name", str(c, "name_ru"), "price", best.price()));
      hot.add(o("destination", str(c, "name_ru") + ", " + str(cat.region(best.hotel()), "name_ru"), "price", best.price(), "link", r.base + "tours/" + best.id(),
          "order_id", cat.pkgId(best), "country_id", id(c)));
    }
    return o("latest_orders", latest, "hot_prices_for_country", prices, "hot_tours", hot, "found_tours_today", srv.search.toursFoundToday);
  }

  /** Dates with flights from the city to the country, each with the nights on offer. */
  private Object flightsAndNights(Req r) {
    JsonObject from = cat.cities.get(r.i("city_from", 0)), c = cat.countries.get(r.i("country_to", 0));
    if (from == null || c == null) throw new Fail(404, "Город или страна не найдены");
    LocalDate start = date(r.need("start_date")), end = date(r.need("end_date"));
    Map<String, List<Integer>> out = new LinkedHashMap<>();
    if (ints(from, "to").contains(id(c)))
      for (LocalDate day = start; !day.isAfter(end) && days(start, day) < 366; day = day.plusDays(1))
        if (day.isAfter(today()) && ints(from, "days").contains(day.getDayOfWeek().getValue())) {
          List<Integer> nights = new ArrayList<>();
          for (int n = 3; n <= 21; n++) if (ints(from, "days").contains(day.plusDays(n).getDayOfWeek().getValue())) nights.add(n);
          out.put(d(day), nights);
        }
    return out;
  }

  private JsonObject rating(JsonObject h) {
    List<JsonObject> reviews = arr(h, "reviews").asList().stream().map(JsonElement::getAsJsonObject).toList();
    List<JsonObject> cats = new ArrayList<>();
    String[][] topics = {{"beach", "Пляж", "пляж|море|риф"}, {"food", "Питание", "еда|завтрак"}, {"service", "Сервис", "персонал|сервис"}, {"kids", "Для детей", "дет|аквапарк"}};
    for (String[] t : topics) {
      List<JsonObject> hit = reviews.stream().filter(v -> str(v, "text").toLowerCase().matches(".*(" + t[2] + ").*")).toList();
      if (hit.isEmpty()) continue;
      int score = (int) Math.round(hit.stream().mapToDouble(v -> dbl(v, "rating")).average().orElse(0) * 20);
      cats.add(o("count", hit.size(), "sentiment", score >= 80 ? "pos" : "neu", "score", score, "relevance", hit.size() / (double) reviews.size(),
          "category_id", t[0], "category_name", t[1], "testimonial", str(hit.get(0), "text")));
    }
    List<JsonObject> good = cats.stream().map(c -> o("short_text", str(c, "category_name"), "text", str(c, "testimonial"), "highlight_list", a(),
        "category_name", str(c, "category_name"), "count", num(c, "count"), "sentiment", str(c, "sentiment"), "score", num(c, "score"),
        "relevance", dbl(c, "relevance"), "category_id", str(c, "category_id"))).toList();
    double score = dbl(h, "rating");
    return o("hotel_id", id(h), "features", o("good_to_know_list", good, "badge_list", a(), "global_popularity", score / 5, "text", score >= 4.5 ? "Отлично" : "Хорошо",
        "score", score * 20, "score_description", reviews.size() + " отзыва", "category_list", cats));
  }

  /** HotelRefPlainObject. */
  private JsonObject hotelRef(String base, JsonObject h) {
    JsonObject reg = cat.region(h), c = cat.country(h);
    List<String> fac = strs(h, "facilities");
    return o("id", id(h), "name", str(h, "name"), "short_info", str(h, "desc"), "hotel_info", str(h, "desc"), "rating", dbl(h, "rating"), "stars", num(h, "stars"),
        "city", o("id", id(reg), "name_ru", str(reg, "name_ru"), "name_en", str(reg, "name_en"), "iata", arr(c, "airport").get(0).getAsString()),
        "country", o("id", id(c), "name_ru", str(c, "name_ru"), "name_en", str(c, "name_en"), "iso2", str(c, "iso2")),
        "lat", dbl(h, "lat"), "long", dbl(h, "lon"), "public_url", base + "hotels/" + id(h), "images", cat.images(base, h), "features", cat.features(h),
        "rest_types", Map.of(str(reg, "rest"), 1), "kids_facilities", fac.stream().filter(f -> f.startsWith("kids") || f.equals("nanny")).toList(),
        "territory", fac.stream().filter(f -> f.contains("pool") || f.equals("aquapark") || f.equals("parking")).toList(), "attractions", a(),
        "room_facilities", a("Кондиционер", "Wi-Fi"), "labels", a(),
        "facts", fac.contains("adults_only") ? a(o("title", "Только для взрослых", "description", "Гости от 16 лет")) : a());
  }

  private Object autocomplete(Req r) {
    String q = r.need("query").toLowerCase();
    JsonObject from = cat.city(r.s("from_city"));
    boolean hotelOnly = "hotel".equals(r.s("search_type"));
    List<JsonObject> countries = new ArrayList<>(), regions = new ArrayList<>(), hotels = new ArrayList<>();
    Function<JsonObject, Boolean> match = x -> str(x, "name_ru").toLowerCase().contains(q) || str(x, "name_en").toLowerCase().contains(q);
    Function<Integer, Boolean> reach = cid -> hotelOnly || from == null || ints(from, "to").contains(cid);
    for (JsonObject c : cat.countries.values()) if (match.apply(c) && reach.apply(id(c)))
      countries.add(result(r.base, c, id(c), null, null, null));
    for (JsonObject g : cat.regions.values()) if (match.apply(g) && reach.apply(num(g, "country")))
      regions.add(result(r.base, g, num(g, "country"), str(g, "name_ru"), null, null));
    for (JsonObject h : cat.hotels.values()) if (str(h, "name").toLowerCase().contains(q) && reach.apply(num(cat.region(h), "country")))
      hotels.add(result(r.base, h, num(cat.region(h), "country"), str(cat.region(h), "name_ru"), num(h, "stars"), r.base + "hotels/" + id(h)));
    List<JsonObject> metas = new ArrayList<>();
    for (JsonObject m : cat.metaregions.values()) if (match.apply(m) && reach.apply(num(m, "country")))
      metas.add(o("id", id(m), "name", str(m, "name_ru"), "name_en", str(m, "name_en"), "iso2", str(cat.countries.get(num(m, "country")), "iso2"),
          "description", str(m, "description"), "icon", img(r.base, "country" + num(m, "country"))));
    List<JsonObject> out = new ArrayList<>();
    if (!countries.isEmpty()) out.add(o("group_name", "countries", "results", countries));
    if (!metas.isEmpty()) out.add(o("group_name", "metaregions", "results", metas));
    if (!regions.isEmpty()) out.add(o("group_name", "regions", "results", regions));
    if (!hotels.isEmpty()) out.add(o("group_name", "hotels", "results", hotels));
    return out;
  }

  private JsonObject result(String base, JsonObject x, int countryId, String city, Integer stars, String url) {
    JsonObject c = cat.countries.get(countryId);
    String name = str(x, "name_ru") != null ? str(x, "name_ru") : str(x, "name");
    return o("id", id(x), "name", name, "name_en", str(x, "name_en") != null ? str(x, "name_en") : name, "iso2", str(c, "iso2"), "budget", num(c, "budget"),
        "visa_type", str(c, "visa"), "image", img(base, "country" + countryId), "country_name_ru", str(c, "name_ru"), "country_name_en", str(c, "name_en"),
        "country_id", countryId, "city_name", city, "public_url", url, "stars", stars,
        "active_regions", cat.regions.values().stream().filter(g -> num(g, "country") == countryId).map(g -> String.valueOf(id(g))).reduce((p, n) -> p + "," + n).orElse(""));
  }

  private Object topCities(Req r) {
    JsonObject from = cat.cities.get(r.i("city_id", 0));
    if (from == null) throw new Fail(404, "Город не найден");
    List<JsonObject> regions = new ArrayList<>(cat.regions.values().stream().filter(g -> ints(from, "to").contains(num(g, "country"))).toList());
    Query q = new Query();
    q.from = from; q.startFrom = today().plusDays(7); q.startTill = today().plusDays(13);
    Map<Integer, Integer> min = new LinkedHashMap<>();
    for (JsonObject g : regions) { q.region = id(g); q.country = num(g, "country"); min.put(id(g), SearchHandlers.minPrice(cat.tours(q))); }
    regions.sort(Comparator.comparingInt(g -> min.get(id(g)) == 0 ? Integer.MAX_VALUE : min.get(id(g))));
    return o("references", regions.stream().limit(Math.max(1, r.i("size", 5))).map(srv.search::regionCity).toList());
  }

  private Object locations(Req r) {
    String q = r.s("query") == null ? "" : r.s("query").toLowerCase();
    JsonObject from = cat.city(r.s("from_city"));
    boolean hotelOnly = "hotel".equals(r.s("search_type"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : cat.countries.values()) {
      if (!hotelOnly && from != null && !ints(from, "to").contains(id(c))) continue;
      if ((str(c, "name_ru") + str(c, "name_en")).toLowerCase().contains(q))
        out.add(o("id", id(c), "priority", num(c, "priority"), "type", "country", "name", str(c, "name_ru"), "closed", false, "visa_type_info", cat.visaInfo(c)));
      for (JsonObject g : cat.regions.values())
        if (num(g, "country") == id(c) && (str(g, "name_ru") + str(g, "name_en")).toLowerCase().contains(q))
          out.add(o("id", id(g), "priority", 50, "type", "city", "name", str(g, "name_ru"), "city_ru", str(g, "name_ru"), "closed", false,
              "country", o("id", id(c), "name_ru", str(c, "name_ru")), "visa_type_info", cat.visaInfo(c)));
      for (JsonObject h : cat.hotels.values())
        if (num(cat.region(h), "country") == id(c) && !q.isEmpty() && str(h, "name").toLowerCase().contains(q))
          out.add(o("id", id(h), "priority", 10, "type", "hotel", "name", str(h, "name"), "city_ru", str(cat.region(h), "name_ru"), "stars", num(h, "stars"),
              "closed", false, "country", o("id", id(c), "name_ru", str(c, "name_ru")), "visa_type_info", cat.visaInfo(c)));
    }
    out.sort(Comparator.comparingInt(x -> -num(x, "priority")));
    return out;
  }

  private Object testimonials(Req r) {
    int count = Math.max(1, r.i("count", 3)), min = r.i("filter[min_rating]", 0), country = r.i("filter[country_id]", 0);
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject h : cat.hotels.values()) {
      if (country != 0 && num(cat.region(h), "country") != country) continue;
      for (JsonElement e : arr(h, "reviews")) {
        JsonObject v = e.getAsJsonObject();
        if (dbl(v, "rating") < min) continue;
        out.add(o("id", num(v, "id"), "created_at", str(v, "date") + "T12:00:00+03:00", "content", str(v, "text"),
            "client", o("name", str(v, "author"), "photo", img(r.base, "user" + num(v, "id")), "ordered", str(h, "name"))));
      }
    }
    Collections.shuffle(out, new Random());
    return out.subList(0, Math.min(count, out.size()));
  }

  /** Address suggestions (the credit form): regions, cities in a region, streets in a city. */
  private Object addresses(Req r) {
    String q = r.s("query") == null ? "" : r.s("query").toLowerCase(), type = r.need("contentType"), parent = r.s("cityId") != null ? r.s("cityId") : r.s("regionId");
    int limit = r.i("limit", 10);
    List<JsonObject> out = new ArrayList<>();
    // As the address service answers: the typed text itself comes first, then the matches
    out.add(o("id", "Free", "name", r.s("query"), "zip", "", "type", "", "typeShort", "", "okato", "", "contentType", type));
    for (JsonElement e : arr(cat.data, "addresses")) {
      JsonObject x = e.getAsJsonObject();
      if (!type.equals(str(x, "kind")) || !str(x, "name").toLowerCase().startsWith(q) || parent != null && !parent.equals(str(x, "parent"))) continue;
      if (out.size() <= limit) out.add(o("id", str(x, "id"), "name", str(x, "name"), "zip", str(x, "zip"), "type", str(x, "type"), "typeShort", str(x, "short"),
          "okato", str(x, "okato"), "contentType", type));
    }
    return o("searchContext", o("contentType", type, "cityId", r.s("cityId"), "regionId", r.s("regionId"), "query", r.s("query"), "limit", limit), "result", out);
  }
}
