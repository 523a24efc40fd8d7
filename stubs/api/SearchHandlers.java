// Stand-in for the app's backend API, for local runs and tests: tour search (enqueue, status, grouped
// hotels, rooms, offers, search blocks), explore, similar tours and packages, computed by the tour engine.
package stubs.api;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.stream.*;
import static stubs.api.ApiServer.*;
import static stubs.api.Catalog.*;

final class SearchHandlers {
  /** Checkbox filters that test a hotel facility from data.json. */
  static final List<String> FACILITIES = List.of("pool", "heated_pool", "aquapark", "thermal_fun", "fitness", "aircon", "parking", "bar", "massage",
      "ski_in", "ski_out", "nanny", "kids_menu", "kids_club", "kids_pool", "adults_only", "no_single_men");

  static final class Search {
    final String id = UUID.randomUUID().toString().replace("-", "");
    final Query q;
    final List<Tour> tours;
    int polls;
    Search(Query q, List<Tour> tours) { this.q = q; this.tours = tours; }
  }

  private final ApiServer srv;
  private final Catalog cat;
  final Map<String, Search> searches = new ConcurrentHashMap<>();
  private final Map<String, JsonObject> similar = new ConcurrentHashMap<>();
  private final Map<String, Integer> altSessions = new ConcurrentHashMap<>();
  int toursFoundToday;

  SearchHandlers(ApiServer srv) {
    this.srv = srv;
    this.cat = srv.cat;
    srv.route("GET", "search/enqueue", this::enqueue);
    srv.route("GET", "search/status", r -> {
      Search s = find(r.need("request_id"));
      Map<String, String> st = status(s, true);
      return o("status", st, "size", s.tours.stream().filter(t -> "completed".equals(st.get(String.valueOf(id(t.op()))))).count());
    });
    srv.route("GET", "search/get_grouped_hotels", this::grouped);
    srv.route("GET", "search/hotel_rooms", this::rooms);
    srv.route("GET", "search/get_offer", r -> {
      Tour t = cat.tour(r.need("tour_id"));
      JsonObject p = cat.packageJson(r.base, t, r.s("request_id"), 0), c = cat.country(t.hotel()), reg = cat.region(t.hotel());
      p.addProperty("operator_id", id(t.op()));
      p.add("hotel", o("id", id(t.hotel()), "name", str(t.hotel(), "name"), "stars", num(t.hotel(), "stars"),
          "country", o("id", id(c), "name_ru", str(c, "name_ru"), "name_en", str(c, "name_en"), "iso2", str(c, "iso2")),
          "region", o("id", id(reg), "name_ru", str(reg, "name_ru"), "name_en", str(reg, "name_en"))));
      return o("success", true, "package", p);
    });
    srv.route("GET", "search/land", r -> {
      // A metaregion has no search of its own: the answer is its explore page from the departure city.
      JsonObject meta = r.s("to_metaregion") == null ? null : cat.metaregions.get(r.i("to_metaregion", 0));
      if (r.s("to_metaregion") != null && meta == null) throw new Fail(422, "Unknown metaregion: " + r.s("to_metaregion"));
      if (meta != null && r.s("to_country") == null && r.s("to_city") == null && r.s("hotel_ids") == null) {
        JsonObject from = cat.city(r.s("from_city"));
        if (from == null) throw new Fail(422, "Unknown departure city: " + r.s("from_city"));
        String path = (str(from, "name_en") + "-" + str(cat.countries.get(num(meta, "country")), "name_en")).replace(' ', '_');
        return o("search_params", null, "redirect_url", r.base + "explore/" + path);
      }
      Query q = query(r);
      List<Tour> ts = cat.tours(q);
      return o("search_params", params(r.base, q, ts), "redirect_url", r.base + "search/" + slug(q) + "?adults=" + q.adults);
    });
    srv.route("GET", "landing/search", r -> {
      // The site's fast link: a landing's search, which the site answers with a redirect to its search page.
      Query q = query(r);
      String to = q.region == null ? "Any" : str(cat.regions.get(q.region), "name_en").replace(' ', '_');
      String page = "https://tours.example/search/" + str(q.from, "name_en").replace(' ', '_') + "-RU-to-" + to + "-" + str(cat.countries.get(q.country), "iso2")
          + "-departure-" + q.startFrom.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) + "?adults=" + q.adults;
      return new Reply(302, "text/html", new byte[0], page);
    });
    srv.route("GET", "search_blocks/search_price_chart", this::chart);
    srv.route("GET", "search_blocks/search_matrix", this::matrix);
    srv.route("GET", "search_blocks/recommended_countries", this::recommended);
    srv.route("GET", "search_blocks/nearest_departures", this::nearest);
    srv.route("GET", "explore/show", this::exploreShow);
    srv.route("POST", "explore/grouped_hotels", this::exploreGrouped);
    srv.route("POST", "similar_tours/create", r -> {
      String id = UUID.randomUUID().toString();
      JsonObject body = r.json();
      if (obj(body, "search_params") == null) throw new Fail(400, "search_params is required");
      body.addProperty("polls", 0);
      similar.put(id, body);
      return o("request_id", id);
    });
    srv.route("GET", "similar_tours/show", this::similarShow);
    srv.route("GET", "packages/show", r -> cat.packageJson(r.base, cat.pkg(r.i("package_id", 0)), null, 0));
    srv.route("GET", "packages/package_details", r -> o("success", true, "package", cat.packageJson(r.base, cat.tour(r.need("tour_id")), r.s("request_id"), 0)));
    srv.route("GET", "packages/actualize", r -> {
      Tour t = cat.pkg(r.i("package_id", 0)), live = cat.live(t);
      int v = variant(r.s("flight_pair_id"));
      JsonObject p = cat.packageJson(r.base, live, null, v);
      // A repriced tour answers its new price with the one it was found at
      if (live != t) p.addProperty("previous_price", t.price() + flightDelta(t, v));
      // Rotten: a tour flown already, one of an operator the hotel's data marks as no longer holding it ("rotten_ops"), or one sold out
      boolean rotten = !t.date().isAfter(today()) || Catalog.ints(t.hotel(), "rotten_ops").contains(id(t.op())) || srv.orders.soldOut(t);
      return o("success", true, "rotten", rotten, "package", p, "misc_data", o("booking_id", r.s("booking_id")));
    });
    srv.route("GET", "packages/upsale_options", this::upsale);
    srv.route("POST", "packages/flights", this::flights);
    srv.route("POST", "packages/prebook", this::prebook);
    srv.route("POST", "packages/actualize_alternatives", this::alternatives);
  }

  Search find(String id) {
    Search s = searches.get(id);
    if (s == null) throw new Fail(404, "Search " + id + " not found");
    return s;
  }

  // ---- request parsing ----

  static List<Integer> intList(String s) {
    List<Integer> l = new ArrayList<>();
    if (s != null) for (String p : s.split("[^0-9]+")) if (!p.isEmpty()) l.add(Integer.parseInt(p));
    return l;
  }

  /** The search a request asks for, from the enqueue/land query keys. */
  Query query(Req r) {
    Query q = new Query();
    if (r.s("search_type") != null) q.type = r.s("search_type");
    JsonObject region = cat.regionBy(r.s("to_city")), country = cat.countryBy(r.s("to_country"));
    q.hotels.addAll(intList(r.s("hotel_ids")));
    if (region != null) q.region = id(region);
    if (country != null) q.country = id(country);
    else if (region != null) q.country = num(region, "country");
    else if (!q.hotels.isEmpty()) q.country = num(cat.region(cat.hotel(q.hotels.iterator().next())), "country");
    else throw new Fail(422, "Unknown destination: " + r.s("to_country"));
    if (!"hotel".equals(q.type)) {
      q.from = cat.city(r.s("from_city"));
      if (q.from == null) throw new Fail(422, "Unknown departure city: " + r.s("from_city"));
    }
    q.adults = r.i("adults", 2);
    if (q.adults < 1 || q.adults > 8) throw new Fail(422, "adults must be 1..8");
    q.ages = intList(r.s("kids_ages"));
    LocalDate primary = first(date(r.s("start_date_primary")), date(r.s("start_date_from")), today().plusDays(7));
    q.startFrom = first(date(r.s("start_date_from")), primary);
    q.startTill = first(date(r.s("start_date_till")), q.startFrom);
    LocalDate endFrom = first(date(r.s("end_date_from")), date(r.s("end_date_primary")), primary.plusDays(7));
    LocalDate endTill = first(date(r.s("end_date_till")), endFrom);
    q.nightsFrom = (int) Math.max(1, days(primary, endFrom));
    q.nightsTo = (int) Math.max(q.nightsFrom, days(primary, endTill));
    List<Integer> nights = intList(r.s("nights"));
    if (!nights.isEmpty()) { q.nightsFrom = nights.get(0); q.nightsTo = nights.get(nights.size() - 1); }
    if (q.startTill.isBefore(q.startFrom)) throw new Fail(422, "start_date_till is before start_date_from");
    return q;
  }

  @SafeVarargs static <T> T first(T... xs) { for (T x : xs) if (x != null) return x; return null; }

  private Object enqueue(Req r) {
    if (r.s("to_country") == null && r.s("to_city") == null && r.s("hotel_ids") == null && r.s("request_id") != null)
      return enqueueJson(r.base, SITE_SEARCH.matcher(r.s("request_id")).find() ? linked(r.s("request_id")) : find(r.s("request_id")));
    Query q = query(r);
    Search s = new Search(q, cat.tours(q));
    searches.put(s.id, s);
    synchronized (this) { toursFoundToday += s.tours.size(); }
    return enqueueJson(r.base, s);
  }

  /** A search link of the site ("/search/Moscow-RU-to-Any-TR-departure-01.06.2025?adults=2"), which a link to the app hands on as request_id. */
  static final java.util.regex.Pattern SITE_SEARCH = java.util.regex.Pattern.compile("/search/([^/?]+)-[A-Z]{2}-to-([^/?]+)-([A-Z]{2})-departure-([0-9.]+)");

  private Search linked(String link) {
    java.util.regex.Matcher m = SITE_SEARCH.matcher(link);
    m.find();
    Query q = new Query();
    q.from = cat.city(m.group(1).replace('_', ' '));
    JsonObject region = "Any".equals(m.group(2)) ? null : cat.regionBy(m.group(2).replace('_', ' ')), country = cat.countryBy(m.group(3));
    if (q.from == null || country == null) throw new Fail(422, "Unknown search link: " + link);
    q.country = id(country);
    if (region != null) q.region = id(region);
    q.startFrom = q.startTill = date(m.group(4));
    java.util.regex.Matcher adults = java.util.regex.Pattern.compile("[?&]adults=(\\d+)").matcher(link);
    if (adults.find()) q.adults = Integer.parseInt(adults.group(1));
    Search s = new Search(q, cat.tours(q));
    searches.put(s.id, s);
    return s;
  }

  private JsonObject enqueueJson(String base, Search s) {
    Query q = s.q;
    JsonObject country = cat.countries.get(q.country), region = q.region == null ? null : cat.regions.get(q.region);
    // A search with no destination city names the empty city (id 0), which the app reads as "no city".
    return o("request_id", s.id, "status", status(s, false), "search_params", o(
        "from", o("city", q.from == null ? null : cat.cityJson(q.from), "country", cat.countryJson(base, cat.countryBy("RU"))),
        "to", o("city", region == null ? o("id", 0) : regionCity(region), "country", cat.countryJson(base, country), "hotel_ids", q.hotels),
        "start_date", d(q.startFrom), "start_date_primary", d(q.startFrom), "start_date_flex", days(q.startFrom, q.startTill) / 2,
        "end_date", d(q.startFrom.plusDays(q.nightsFrom)), "end_date_primary", d(q.startFrom.plusDays(q.nightsFrom)), "end_date_flex", (q.nightsTo - q.nightsFrom) / 2,
        "nights", o("from", q.nightsFrom, "to", q.nightsTo), "adults", q.adults, "kids", o("count", q.ages.size(), "ages", q.ages),
        "stars", o("from", 1, "to", 5), "options", o("from_price", minPrice(s.tours), "flex_dates", days(q.startFrom, q.startTill) / 2),
        "query", country == null ? "" : str(country, "name_ru"), "search_type", q.type));
  }

  JsonObject regionCity(JsonObject reg) {
    JsonObject c = cat.countries.get(num(reg, "country"));
    return o("id", id(reg), "name_ru", str(reg, "name_ru"), "name_ru_form2", str(reg, "form3"), "name_en", str(reg, "name_en"), "priority", 10,
        "iso2", str(c, "iso2"), "country_id", id(c), "country_name", str(c, "name_ru"), "visa_type_info", cat.visaInfo(c), "closed", false);
  }

  static int minPrice(List<Tour> ts) { return ts.stream().mapToInt(Tour::price).min().orElse(0); }

  /** Operator progress: every poll moves the search on; operators without tours end with no_results. */
  Map<String, String> status(Search s, boolean poll) {
    Map<String, String> out = new LinkedHashMap<>();
    int i = 0;
    for (JsonObject op : cat.operators.values()) {
      boolean has = s.tours.stream().anyMatch(t -> t.op() == op);
      out.put(String.valueOf(id(op)), s.polls == 0 ? "pending" : !has ? "no_results" : s.polls >= 2 || i % 2 == 0 ? "completed" : "performing");
      i++;
    }
    if (poll) s.polls++;
    return out;
  }

  /** Tours of the operators that have finished. */
  List<Tour> visible(Search s) {
    Map<String, String> st = status(s, false);
    return s.tours.stream().filter(t -> "completed".equals(st.get(String.valueOf(id(t.op()))))).toList();
  }

  // ---- grouped hotels and filters ----

  private Predicate<Tour> filters(Map<String, String> f) {
    Predicate<Tour> p = t -> true;
    for (var e : f.entrySet()) {
      String k = e.getKey().replaceFirst("^filter_", ""), v = e.getValue();
      if (v == null || v.isEmpty() || !e.getKey().startsWith("filter_")) continue;
      Set<String> set = Set.of(v.split(","));
      List<Integer> n = intList(v);
      Predicate<Tour> c = switch (k) {
        case "meals" -> t -> set.contains(str(t.meal(), "id"));
        case "countries" -> t -> n.contains(num(cat.region(t.hotel()), "country"));
        case "regions" -> t -> n.contains(num(t.hotel(), "region"));
        case "stars" -> t -> n.contains(num(t.hotel(), "stars"));
        case "operators" -> t -> n.contains(id(t.op()));
        case "rating" -> t -> dbl(t.hotel(), "rating") * 10 >= (n.get(0) <= 5 ? n.get(0) * 10 : n.get(0));
        case "line" -> t -> t.hotel().getAsJsonArray("beach").get(1).getAsInt() <= n.get(0);
        case "price_min" -> t -> t.price() >= n.get(0);
        case "price_max" -> t -> t.price() <= n.get(0);
        case "instant_confirm" -> t -> instant(t) == Boolean.parseBoolean(v);
        case "free_cancel" -> t -> cancelKind(t).equals("flexible") == Boolean.parseBoolean(v);
        case "wifi" -> t -> set.contains(str(t.hotel(), "wifi"));
        case "beach_surface" -> t -> set.contains(t.hotel().getAsJsonArray("beach").get(2).getAsString());
        case "hotel_name" -> t -> str(t.hotel(), "name").toLowerCase().contains(v.toLowerCase());
        default -> FACILITIES.contains(k) || k.equals("super_cashback")
            ? t -> !Boolean.parseBoolean(v) || strs(t.hotel(), "facilities").contains(k) : t -> true;
      };
      p = p.and(c);
    }
    return p;
  }

  private static Comparator<List<Tour>> sort(String by) {
    Comparator<List<Tour>> price = Comparator.comparingInt(SearchHandlers::minPrice);
    Comparator<List<Tour>> rating = Comparator.comparingDouble(g -> -dbl(g.get(0).hotel(), "rating"));
    return switch (by == null ? "relevance" : by) {
      case "price,asc" -> price;
      case "price,desc" -> price.reversed();
      case "rating,desc" -> rating.thenComparing(price);
      default -> Comparator.<List<Tour>>comparingDouble(g -> -dbl(g.get(0).hotel(), "rating") * 20000 + minPrice(g));
    };
  }

  /** Groups by hotel, filtered and sorted; the tours of hotels that the filters drop are left out. */
  private List<List<Tour>> groups(List<Tour> all, Map<String, String> f, String sortBy) {
    Map<Integer, List<Tour>> by = all.stream().filter(filters(f)).collect(Collectors.groupingBy(t -> id(t.hotel()), LinkedHashMap::new, Collectors.toList()));
    List<List<Tour>> g = new ArrayList<>(by.values());
    g.sort(sort(sortBy));
    return g;
  }

  List<JsonObject> labelList(Tour t) {
    List<JsonObject> l = new ArrayList<>();
    if (instant(t)) l.add(o("id", 1, "title", "Мгновенное подтверждение", "style", 1, "description", "Бронь подтверждается сразу",
        "context", o("search", 1, "hotel", 1), "filterable", 3));
    if (cancelKind(t).equals("flexible")) l.add(o("id", 2, "title", "Бесплатная отмена", "style", 4, "description", cat.cancellation(t).get("description").getAsString(),
        "context", o("search", 2, "hotel", 2), "filterable", 2));
    return l;
  }

  /** GroupedHotelPlainObject (explore adds a rating object and the full cancellation policy). */
  JsonObject group(String base, List<Tour> ts, boolean explore) {
    Tour best = ts.stream().min(Comparator.comparingInt(Tour::price)).orElseThrow();
    Map<String, Integer> dates = new TreeMap<>();
    Map<LocalDate, Tour> byDate = new TreeMap<>();
    for (Tour t : ts) if (t.nights() == best.nights()) {
      dates.merge(d(t.date()), t.price(), Math::min);
      byDate.merge(t.date(), t, (x, y) -> x.price() <= y.price() ? x : y);
    }
    List<JsonObject> adjacent = new ArrayList<>();
    byDate.values().forEach(t -> { if (t != best) adjacent.add(o("tour_id", t.id(), "duration", t.nights(), "price", t.price(), "start_date", d(t.date()),
        "accommodation_availability", seatsLeft(t.date(), id(t.room())), "operator_id", id(t.op()), "flight_seats", seatsLeft(t.date(), id(t.hotel())))); });
    JsonObject h = best.hotel(), reg = cat.region(h), c = cat.country(h), cp = cat.cancellation(best);
    JsonObject shortCp = o("kind", cp.get("kind"), "description", cp.get("description"));
    JsonObject hotel = cat.hotelJson(base, h);
    if (explore) hotel.add("rating", o("type", "reviews", "count", arr(h, "reviews").size(), "value", dbl(h, "rating")));
    return o("hotel", hotel, "min_price", best.price(), "min_price_nights", best.nights(),
        "extras", o("suggested", false, "instant_confirm", instant(best), "early_booking", days(today(), best.date()) > 60,
            "high_priority", dbl(h, "rating") >= 4.6, "cheap", false, "cancellation_policy", shortCp),
        "labels", labelList(best), "availability", cat.availability(best), "adjacent_tours", adjacent, "dates", dates,
        "cancellation_policy", explore ? cp : shortCp, "tour_id", best.id(), "bonus_count", best.price() / 100,
        "destination", o("country_id", id(c), "country_name", str(c, "name_ru"), "city_id", id(reg)),
        "departure", best.from() == null ? null : o("country_id", id(cat.countryBy("RU")), "text", str(best.from(), "form2"), "slug_name", str(best.from(), "name_en"), "city_id", id(best.from())));
  }

  private static List<JsonObject> facet(List<Tour> all, Function<Tour, Object> key, Set<String> selected, Function<Object, String> name) {
    Map<Object, List<Tour>> by = all.stream().collect(Collectors.groupingBy(key, TreeMap::new, Collectors.toList()));
    List<JsonObject> out = new ArrayList<>();
    by.forEach((k, ts) -> out.add(o("id", k, "selected", selected.contains(String.valueOf(k)), "disabled", false, "name", name == null ? null : name.apply(k),
        "min_price", minPrice(ts), "hotel_count", ts.stream().map(t -> id(t.hotel())).distinct().count())));
    return out;
  }

  /** GroupedHotelFiltersResponsePlainObject, counted over the unfiltered tours. */
  JsonObject filterOptions(List<Tour> all, Map<String, String> f) {
    Function<String, Set<String>> sel = k -> f.get("filter_" + k) == null ? Set.of() : Set.of(f.get("filter_" + k).split(","));
    JsonObject out = o("meals", facet(all, t -> str(t.meal(), "id"), sel.apply("meals"), k -> str(cat.meals.get(k), "name")),
        "countries", facet(all, t -> num(cat.region(t.hotel()), "country"), sel.apply("countries"), k -> str(cat.countries.get(k), "name_ru")),
        "regions", facet(all, t -> num(t.hotel(), "region"), sel.apply("regions"), k -> str(cat.regions.get(k), "name_ru")),
        "stars", facet(all, t -> num(t.hotel(), "stars"), sel.apply("stars"), null),
        "operators", facet(all, t -> id(t.op()), sel.apply("operators"), k -> str(cat.operators.get(k), "name")),
        "rating", facet(all, t -> (int) dbl(t.hotel(), "rating"), sel.apply("rating"), null),
        "line", facet(all, t -> t.hotel().getAsJsonArray("beach").get(1).getAsInt(), sel.apply("line"), null),
        "beach_surface", facet(all, t -> t.hotel().getAsJsonArray("beach").get(2).getAsString(), sel.apply("beach_surface"), null),
        "wifi", facet(all, t -> str(t.hotel(), "wifi"), sel.apply("wifi"), null),
        "instant_confirm", facet(all, Catalog::instant, sel.apply("instant_confirm"), null),
        "free_cancel", facet(all, t -> cancelKind(t).equals("flexible"), sel.apply("free_cancel"), null),
        "prices", o("min", minPrice(all), "max", all.stream().mapToInt(Tour::price).max().orElse(0), "segments", a()));
    for (String fac : FACILITIES) {
      List<Tour> with = all.stream().filter(t -> strs(t.hotel(), "facilities").contains(fac)).toList();
      if (!with.isEmpty()) out.add(fac, j(facet(with, t -> true, sel.apply(fac), null)));
    }
    return out;
  }

  private Object grouped(Req r) {
    Search s = find(r.need("request_id"));
    srv.clients.remember(r.s("auth_token"), s.q);
    List<Tour> all = visible(s);
    List<List<Tour>> g = groups(all, r.q, r.s("sort_by"));
    // Pages count from 0, as the app's feed and orders number them.
    int limit = Math.max(1, r.i("page_limit", 20)), page = Math.max(0, r.i("page_number", 0));
    List<JsonObject> hotels = g.stream().skip((long) page * limit).limit(limit).map(ts -> group(r.base, ts, false)).toList();
    Set<Integer> shown = g.stream().map(ts -> id(ts.get(0).hotel())).collect(Collectors.toSet());
    List<Integer> filtered = all.stream().map(t -> id(t.hotel())).distinct().filter(x -> !shown.contains(x)).toList();
    List<Tour> kept = g.stream().flatMap(List::stream).toList();
    return o("success", true, "hotels", hotels, "status", status(s, false), "filters", filterOptions(all, r.q), "sort_by", r.s("sort_by") == null ? "relevance" : r.s("sort_by"),
        "filtered_hotels", filtered, "enriched", false, "hotels_count", g.size(),
        "statistics", o("shown_min_price", minPrice(kept), "shown_max_price", kept.stream().mapToInt(Tour::price).max().orElse(0)));
  }

  JsonObject offerJson(String base, Tour t) {
    JsonObject reg = cat.region(t.hotel()), logo = cat.opJson(base, t.op());
    JsonObject cp = cat.cancellation(t);
    return o("id", t.id(), "net_price", t.price() * 9 / 10, "fuel_charge", 0, "price", t.price(), "price_per_night", t.price() / t.nights(),
        "city_from", t.from() == null ? 0 : id(t.from()), "city_to", id(reg), "country_to", num(reg, "country"), "start_date", d(t.date()),
        "arrival_date", d(t.date()), "nights_count", t.nights(), "region_name", str(reg, "name_ru"), "room_type", str(t.room(), "name"),
        "pansion", o("id", str(t.meal(), "id"), "name", str(t.meal(), "name"), "original_name", str(t.meal(), "id"), "description", str(t.meal(), "name")),
        "staytype_description", t.adults() + " взр." + (t.ages().isEmpty() ? "" : " + " + t.ages().size() + " реб."), "hotel_id", id(t.hotel()),
        "hotel_name", str(t.hotel(), "name"), "stars", num(t.hotel(), "stars"), "warnings", a(),
        "extras", o("instant_confirm", instant(t), "high_priority", false, "cancellation_policy", o("kind", cp.get("kind"), "description", cp.get("description"))),
        "price_bonus", t.price() / 100, "original_room_type", str(t.room(), "name_en"), "operator_hotel_id", id(t.op()) + "-" + id(t.hotel()), "misc_data", o(),
        "link", base + "tours/" + t.id(), "operator_id", id(t.op()), "operator_name", str(t.op(), "name"),
        "operator_logo", o("src", logo.get("logo"), "srcset", logo.get("logo"), "versions", o()), "lt_extras", a(), "availability", cat.availability(t),
        "labels", labelList(t), "bonus_count", t.price() / 100, "confirmability_index", instant(t) ? 1.0 : 0.7);
  }

  private Object rooms(Req r) {
    Search s = find(r.need("request_id"));
    int hid = r.i("hotel_id", 0);
    List<Tour> ts = visible(s).stream().filter(t -> id(t.hotel()) == hid).toList();
    // No tours of the hotel in this search: the API's error text, which the app reads as no offers
    if (ts.isEmpty()) return o("success", false, "error", "No tours loaded", "result", a());
    Tour best = ts.stream().min(Comparator.comparingInt(Tour::price)).orElseThrow();
    List<JsonObject> result = new ArrayList<>();
    for (JsonElement re : arr(best.hotel(), "rooms")) {
      JsonObject room = re.getAsJsonObject();
      Map<String, List<JsonObject>> offers = new LinkedHashMap<>();
      List<JsonObject> mealTypes = new ArrayList<>();
      List<Tour> same = ts.stream().filter(t -> t.room() == room && t.date().equals(best.date()) && t.nights() == best.nights())
          .sorted(Comparator.comparingInt(Tour::price)).toList();
      if (same.isEmpty()) continue;
      same.stream().collect(Collectors.groupingBy(t -> str(t.meal(), "id"), LinkedHashMap::new, Collectors.toList())).forEach((meal, list) -> {
        offers.put(meal, list.stream().map(t -> offerJson(r.base, t)).toList());
        mealTypes.add(o("id", meal, "description", str(cat.meals.get(meal), "name"), "min_price", minPrice(list)));
      });
      result.add(o("room", cat.roomJson(r.base, best.hotel(), room), "id", String.valueOf(id(room)), "offers", offers, "meal_types", mealTypes,
          "type", o("id", String.valueOf(id(room)), "name_en", str(room, "name_en"), "name_ru", str(room, "name")), "min_price", minPrice(same),
          "bonus_count", minPrice(same) / 100));
    }
    return o("success", true, "result", result, "labels", labelList(best));
  }

  // ---- search blocks ----

  /** The same search moved to other dates/nights/destination/departure. */
  private Query copy(Query q, LocalDate from, LocalDate till, int nFrom, int nTo) {
    Query c = new Query();
    c.from = q.from; c.country = q.country; c.region = q.region; c.hotels.addAll(q.hotels); c.adults = q.adults; c.ages = q.ages; c.type = q.type;
    c.startFrom = from; c.startTill = till; c.nightsFrom = Math.max(1, nFrom); c.nightsTo = Math.max(1, nTo);
    return c;
  }

  String slug(Query q) {
    String to = q.region != null ? str(cat.regions.get(q.region), "name_en") : str(cat.countries.get(q.country), "name_en");
    return (q.from == null ? "Any" : str(q.from, "name_en")).replace(' ', '_') + "-" + to.replace(' ', '_');
  }

  String link(String base, Query q, LocalDate date, int nights) {
    return base + "search/" + slug(q) + "/" + d(date) + "/" + nights + "?adults=" + q.adults + (q.ages.isEmpty() ? "" : "&kids_ages=" + q.ages.stream().map(String::valueOf).collect(Collectors.joining(",")));
  }

  private Object chart(Req r) {
    Search s = find(r.need("request_id"));
    LocalDate start = first(date(r.s("start_date")), s.q.startFrom);
    int range = Math.min(60, Math.max(1, r.i("range", 14)));
    Map<LocalDate, Integer> min = new TreeMap<>();
    cat.tours(copy(s.q, start, start.plusDays(range - 1), s.q.nightsFrom, s.q.nightsFrom)).forEach(t -> min.merge(t.date(), t.price(), Math::min));
    List<JsonObject> out = new ArrayList<>();
    for (int i = 0; i < range; i++) {
      LocalDate day = start.plusDays(i);
      out.add(o("price", min.get(day), "start_date", d(day), "link", link(r.base, s.q, day, s.q.nightsFrom)));
    }
    return o("result", out);
  }

  private Object matrix(Req r) {
    Search s = find(r.need("request_id"));
    int nd = Math.min(7, Math.max(1, r.i("dimension_dates", 5))), nn = Math.min(7, Math.max(1, r.i("dimension_durations", 5)));
    LocalDate start = first(date(r.s("start_date")), s.q.startFrom.minusDays(nd / 2));
    int n0 = Math.max(1, s.q.nightsFrom - nn / 2);
    Map<String, Integer> min = new HashMap<>();
    cat.tours(copy(s.q, start, start.plusDays(nd - 1), n0, n0 + nn - 1)).forEach(t -> min.merge(t.date() + "/" + t.nights(), t.price(), Math::min));
    Map<String, Map<String, JsonObject>> out = new LinkedHashMap<>();
    for (int i = 0; i < nd; i++) {
      LocalDate day = start.plusDays(i);
      Map<String, JsonObject> row = new LinkedHashMap<>();
      for (int n = n0; n < n0 + nn; n++) {
        Integer p = min.get(day + "/" + n);
        row.put(String.valueOf(n), o("start_date", d(day), "nights", n, "price", p == null ? 0 : p, "empty", p == null, "link", link(r.base, s.q, day, n)));
      }
      out.put(d(day), row);
    }
    return o("result", out);
  }

  private Object recommended(Req r) {
    Search s = find(r.need("request_id"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : cat.countries.values()) {
      if (id(c) == s.q.country || s.q.from != null && !ints(s.q.from, "to").contains(id(c))) continue;
      Query q = copy(s.q, s.q.startFrom, s.q.startTill, s.q.nightsFrom, s.q.nightsFrom);
      q.country = id(c); q.region = null; q.hotels.clear();
      List<Tour> ts = cat.tours(q);
      if (ts.isEmpty()) continue;
      Tour best = ts.stream().min(Comparator.comparingInt(Tour::price)).orElseThrow();
      out.add(o("text", str(c, "name_ru"), "link", link(r.base, q, best.date(), best.nights()), "image", img(r.base, "country" + id(c)),
          "price", best.price(), "start_date", d(best.date())));
    }
    out.sort(Comparator.comparingInt(x -> x.get("price").getAsInt()));
    return o("other_countries", out);
  }

  private Object nearest(Req r) {
    Search s = find(r.need("request_id"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject city : cat.cities.values()) {
      if (s.q.from == null || city == s.q.from) continue;
      Query q = copy(s.q, s.q.startFrom, s.q.startTill, s.q.nightsFrom, s.q.nightsTo);
      q.from = city;
      int p = minPrice(cat.tours(q));
      if (p > 0) out.add(o("text", "Вылет " + str(city, "form2"), "price", p, "link", link(r.base, q, q.startFrom, q.nightsFrom)));
    }
    return o("other_departures", out);
  }

  // ---- explore ----

  /** Reads "Moscow-Turkey" or "Moscow-Turkey-Kemer" (spaces as '_') from an explore path. */
  private Query explorePath(String path) {
    Query q = new Query();
    for (String seg : path.split("/")) {
      String[] p = seg.replace('_', ' ').split("-");
      for (int i = 1; i < p.length; i++) {
        JsonObject city = cat.city(String.join("-", java.util.Arrays.copyOfRange(p, 0, i)));
        if (city == null) continue;
        for (int j = i + 1; j <= p.length; j++) {
          JsonObject c = cat.countryBy(String.join("-", java.util.Arrays.copyOfRange(p, i, j)));
          JsonObject reg = j < p.length ? cat.regionBy(String.join("-", java.util.Arrays.copyOfRange(p, j, p.length))) : null;
          if (c != null && (j == p.length || reg != null)) {
            q.from = city; q.country = id(c); q.region = reg == null ? null : id(reg);
            return q;
          }
        }
      }
    }
    throw new Fail(404, o("success", false, "error", "Unknown explore path: " + path));
  }

  private void exploreDates(Query q, Map<String, String> p) {
    q.startFrom = first(date(p.get("start_date_from")), today().plusDays(1));
    q.startTill = first(date(p.get("start_date_till")), date(p.get("start_date_to")), q.startFrom.plusDays(13));
    LocalDate endFrom = date(p.get("end_date_from")), endTill = date(p.get("end_date_till"));
    q.nightsFrom = endFrom != null ? (int) Math.max(1, days(q.startTill, endFrom)) : 7;
    q.nightsTo = endTill != null ? (int) Math.max(q.nightsFrom, days(q.startFrom, endTill)) : 9;
    if (q.nightsTo > q.nightsFrom + 7) q.nightsTo = q.nightsFrom + 7;
  }

  private Object exploreShow(Req r) {
    Query q = explorePath(r.need("path"));
    q.adults = r.i("adults", 2);
    q.ages = intList(r.s("kids_ages"));
    exploreDates(q, r.q);
    List<Tour> all = cat.tours(q);
    List<List<Tour>> g = groups(all, r.q, r.s("sort_by"));
    JsonObject to = cat.countries.get(q.country), reg = q.region == null ? null : cat.regions.get(q.region);
    String title = "Туры " + (reg != null ? str(reg, "form3") : str(to, "form3")) + " " + str(q.from, "form2");
    JsonObject city = o("id", id(q.from), "name_ru", str(q.from, "name_ru"), "name_en", str(q.from, "name_en"), "iso2", "RU");
    JsonObject toCountry = o("id", id(to), "name_ru", str(to, "name_ru"), "name_en", str(to, "name_en"), "iso2", str(to, "iso2"), "x800x620", img(r.base, "country" + id(to)));
    List<JsonObject> months = new ArrayList<>();
    for (int m = 0; m < 3; m++) {
      LocalDate day = today().plusMonths(m + 1).withDayOfMonth(1);
      List<Tour> inMonth = cat.tours(copy(q, day, day.plusMonths(1).minusDays(1), q.nightsFrom, q.nightsTo));
      months.add(o("text", day.getMonth().getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, new java.util.Locale("ru")),
          "link", exploreLink(r.base, q, to, reg, day, day.plusMonths(1).minusDays(1), q.nightsFrom, q.nightsTo), "price", inMonth.isEmpty() ? null : minPrice(inMonth)));
    }
    return o("hotels", g.stream().limit(25).map(ts -> group(r.base, ts, true)).toList(), "hotels_count", g.size(), "sort_by", r.s("sort_by"),
        "search_params", o("search_type", "package", "start_date", d(q.startFrom), "start_date_flex", days(q.startFrom, q.startTill), "end_date", d(q.startTill.plusDays(q.nightsTo)),
            "end_date_flex", 0, "duration", q.nightsFrom, "adults", q.adults, "kids", o("count", q.ages.size(), "ages", q.ages), "flex_nights", q.nightsTo > q.nightsFrom,
            "flex_dates", true, "from", o("city", city), "to", o("country", toCountry, "city", reg == null ? null : o("id", id(reg), "name_ru", str(reg, "name_ru"), "name_en", str(reg, "name_en"), "iso2", str(to, "iso2")))),
        "presenter_params", o("duration_from", q.nightsFrom, "duration_to", q.nightsTo, "departure_ids", a(id(q.from)), "place_ids", a(q.region != null ? q.region : q.country),
            "cached", false, "any_origin", false, "start_date_from", d(q.startFrom), "start_date_to", d(q.startTill),
            "start_date_from_dynamic", days(today(), q.startFrom), "start_date_to_dynamic", days(today(), q.startTill), "adults", q.adults,
            "source", "explore", "search_type", "package"),
        "links", o("linked_months", months, "linked_countries", linkedCountries(r.base, q), "linked_country_list_title", "Страны", "linked_resort_list_title", "Курорты",
            "linked_country_list", otherCountries(r.base, q)),
        "metadata", o("h1", title, "title", title, "short_description", g.size() + " отелей от " + minPrice(all) + " ₽"),
        "allowed_filters", filterOptions(all, r.q), "fallback_search", false, "regional_search", reg != null);
  }

  /** The other countries flown to from the departure city, each with its explore page. */
  private List<JsonObject> otherCountries(String base, Query q) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement id : arr(q.from, "to")) {
      JsonObject c = cat.countries.get(id.getAsInt());
      if (c == null || id(c) == q.country) continue;
      String path = (str(q.from, "name_en") + "-" + str(c, "name_en")).replace(' ', '_');
      out.add(o("text", str(c, "name_ru"), "link", base + "explore/" + path, "iso2", str(c, "iso2")));
    }
    return out;
  }

  /** An explore page's link as the app reads it (ExploreUriMapper): the place in the path, the start dates and nights in the query. */
  String exploreLink(String base, Query q, JsonObject country, JsonObject region, LocalDate from, LocalDate till, int nFrom, int nTo) {
    String path = (str(q.from, "name_en") + "-" + str(country, "name_en") + (region == null ? "" : "-" + str(region, "name_en"))).replace(' ', '_');
    return base + "explore/" + path + "?start_date=" + d(from) + "..." + d(till) + "&nights=" + nFrom + "..." + nTo + "&adults=" + q.adults
        + (q.ages.isEmpty() ? "" : "&kids_ages=" + q.ages.stream().map(String::valueOf).collect(Collectors.joining("-")));
  }

  /** The kits of the other countries flown to from the departure city: each one's cheapest tour in the page's dates, and its resorts' prices. */
  private List<JsonObject> linkedCountries(String base, Query q) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement id : arr(q.from, "to")) {
      JsonObject c = cat.countries.get(id.getAsInt());
      if (c == null || id(c) == q.country) continue;
      Query cq = copy(q, q.startFrom, q.startTill, q.nightsFrom, q.nightsTo);
      cq.country = id(c); cq.region = null;
      List<Tour> ts = cat.tours(cq);
      if (ts.isEmpty()) continue;
      Tour best = ts.stream().min(Comparator.comparingInt(Tour::price)).orElseThrow();
      List<JsonObject> regions = new ArrayList<>();
      for (JsonObject g : cat.regions.values()) {
        List<Tour> in = ts.stream().filter(t -> num(t.hotel(), "region") == id(g)).toList();
        if (!in.isEmpty()) regions.add(o("text", str(g, "name_ru"), "link", exploreLink(base, q, c, g, q.startFrom, q.startTill, q.nightsFrom, q.nightsTo), "price", minPrice(in)));
      }
      out.add(o("text", str(c, "name_ru"), "link", exploreLink(base, q, c, null, best.date(), best.date(), best.nights(), best.nights()), "price", best.price(),
          "start_date", d(best.date()), "duration", best.nights(), "nights", best.nights(), "image", img(base, "country" + id(c)), "linked_regions", regions));
    }
    return out;
  }

  private Object exploreGrouped(Req r) {
    JsonObject b = r.json();
    Map<String, String> p = new HashMap<>();
    b.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString()); });
    JsonObject f = obj(b, "filters");
    if (f != null) f.entrySet().forEach(e -> p.put(e.getKey().startsWith("filter_") ? e.getKey() : "filter_" + e.getKey(),
        e.getValue().isJsonArray() ? String.join(",", e.getValue().getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()) : e.getValue().getAsString()));
    Query q = new Query();
    List<Integer> deps = new ArrayList<>(), places = new ArrayList<>();
    arr(b, "departure_ids").forEach(e -> deps.add(e.getAsInt()));
    arr(b, "place_ids").forEach(e -> places.add(e.getAsInt()));
    if (deps.isEmpty() || places.isEmpty()) throw new Fail(400, "departure_ids and place_ids are required");
    q.from = cat.cities.get(deps.get(0));
    int place = places.get(0);
    if (cat.regions.containsKey(place)) { q.region = place; q.country = num(cat.regions.get(place), "country"); } else q.country = place;
    q.adults = b.has("adults") ? b.get("adults").getAsInt() : 2;
    arr(b, "kids_ages").forEach(e -> q.ages.add(e.getAsInt()));
    exploreDates(q, p);
    if (b.has("duration_from")) q.nightsFrom = b.get("duration_from").getAsInt();
    if (b.has("duration_to")) q.nightsTo = Math.max(q.nightsFrom, b.get("duration_to").getAsInt());
    List<Tour> all = cat.tours(q);
    List<List<Tour>> g = groups(all, p, p.get("sort_by"));
    int limit = Math.max(1, p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20), offset = p.containsKey("offset") ? Integer.parseInt(p.get("offset")) : 0;
    return o("hotels", g.stream().skip(offset).limit(limit).map(ts -> group(r.base, ts, true)).toList(), "hotels_count", g.size(), "sort_by", p.get("sort_by"),
        "fallback_search", false, "regional_search", q.region != null, "allowed_filters", filterOptions(all, p));
  }

  // ---- similar tours ----

  private Object similarShow(Req r) {
    String id = r.need("request_id");
    JsonObject req = similar.get(id);
    if (req == null) throw new Fail(404, "Similar tours request " + id + " not found");
    int polls = req.get("polls").getAsInt();
    req.addProperty("polls", polls + 1);
    if (polls == 0) return o("state", "performing", "hotel_offers_count", 0, "tours", a());
    JsonObject sp = obj(req, "search_params"), adj = obj(req, "adjust_params");
    // Each adjusted field (date, nights, party) the app sends wins over the searched package's own
    Function<String, JsonObject> base = k -> adj != null && adj.has(k) && !adj.get(k).isJsonNull() ? adj : sp;
    Query q = new Query();
    q.hotels.add(num(sp, "hotel_id"));
    q.country = num(cat.region(cat.hotel(num(sp, "hotel_id"))), "country");
    q.from = cat.cities.get(num(sp, "departure_id"));
    if (q.from == null) q.type = "hotel";
    q.adults = num(base.apply("adults_count"), "adults_count");
    arr(base.apply("kids_ages"), "kids_ages").forEach(e -> q.ages.add(e.getAsInt()));
    LocalDate start = date(str(base.apply("start_date"), "start_date"));
    int nights = num(base.apply("nights_count"), "nights_count");
    // No start date sent (the app's date format may give none): any date of the next two months
    q.startFrom = start == null ? today().plusDays(1) : start.minusDays(3); q.startTill = start == null ? today().plusDays(60) : start.plusDays(3);
    q.nightsFrom = nights - 2; q.nightsTo = nights + 2;
    List<Tour> all = cat.tours(q);
    String room = str(sp, "room_type"), meal = str(sp, "pansion_name");
    int op = num(sp, "operator_id");
    List<Tour> same = all.stream().filter(t -> t.date().equals(start) && t.nights() == nights && str(t.room(), "name").equals(room)
        && (meal == null || meal.equals(str(t.meal(), "id"))) && id(t.op()) != op).toList();
    String state = !same.isEmpty() ? "equivalent" : all.isEmpty() ? "no_results" : "alternative";
    // Without a date the nearest nights at the lowest prices, of the other operators
    List<Tour> pick = !same.isEmpty() ? same : all.stream().filter(t -> start != null || id(t.op()) != op)
        .sorted(Comparator.comparingLong((Tour t) -> (start == null ? 0 : Math.abs(days(start, t.date())) * 10)
        + Math.abs(t.nights() - nights)).thenComparingInt(Tour::price)).limit(5).toList();
    List<String> mealIds = new ArrayList<>(cat.meals.keySet());
    return o("state", state, "hotel_offers_count", all.size(), "tours", pick.stream().map(t -> o("id", t.id(), "start_date", d(t.date()), "nights_count", t.nights(),
        "pansion", o("id", mealIds.indexOf(str(t.meal(), "id")) + 1, "name", str(t.meal(), "name"), "description", str(t.meal(), "name"), "original_name", str(t.meal(), "id")),
        "net_price", t.price() * 9 / 10, "fuel_charge", 0, "price", t.price(), "request_id", id, "end_date", d(t.end()), "room_type", str(t.room(), "name"),
        "operator", o("id", id(t.op()), "name", str(t.op(), "name")))).toList());
  }

  // ---- packages ----

  private Object upsale(Req r) {
    Tour t = cat.pkg(r.i("package_id", 0));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject e : cat.extras(t)) {
      if (e.get("mandatory").getAsBoolean()) continue;
      String code = str(e, "code_name");
      out.add(o("id", num(e, "id"), "title", str(e, "title"), "tooltip", str(e, "description"), "service_type", code.contains("transfer") ? "transfer" : "insurance",
          "hierarchy", false, "options", a(o("hashsum", str(e, "hashsum"), "price", num(e, "price"), "description", str(e, "title"), "variant", code))));
    }
    return o("success", true, "extras", out);
  }

  private Object flights(Req r) {
    JsonObject b = r.json();
    Tour main = cat.pkg(num(b, "package_id"));
    List<Tour> tours = new ArrayList<>();
    if (!r.b("exclude_main")) tours.add(main);
    arr(b, "tour_ids").forEach(e -> { Tour t = cat.tour(e.getAsString()); if (!t.id().equals(main.id())) tours.add(t); });
    List<JsonObject> all = new ArrayList<>();
    for (Tour t : tours) all.addAll(cat.flightPairs(r.base, t));
    Map<String, Function<JsonObject, Object>> keys = new LinkedHashMap<>();
    keys.put("forward_airlines", f -> num(obj(obj(f, "to"), "airline"), "id"));
    keys.put("backward_airlines", f -> num(obj(obj(f, "back"), "airline"), "id"));
    keys.put("operators", f -> num(f, "operator_id"));
    keys.put("forward_departure_intervals", f -> interval(str(obj(f, "to"), "departure")));
    keys.put("backward_departure_intervals", f -> interval(str(obj(f, "back"), "departure")));
    keys.put("flight_types", f -> str(obj(f, "to"), "type"));
    keys.put("flight_classes", f -> str(obj(f, "to"), "class"));
    keys.put("transitions_count", f -> 0);
    List<JsonObject> shown = all.stream().filter(f -> keys.entrySet().stream().allMatch(k -> {
      Set<String> want = new java.util.HashSet<>();
      arr(b, k.getKey()).forEach(e -> want.add(e.getAsString()));
      return want.isEmpty() || want.contains(String.valueOf(k.getValue().apply(f)));
    })).toList();
    JsonObject filters = new JsonObject();
    keys.forEach((k, fn) -> {
      Map<Object, List<JsonObject>> by = all.stream().collect(Collectors.groupingBy(fn, LinkedHashMap::new, Collectors.toList()));
      List<JsonObject> opts = new ArrayList<>();
      Set<String> want = new java.util.HashSet<>();
      arr(b, k).forEach(e -> want.add(e.getAsString()));
      by.forEach((val, fs) -> {
        JsonObject opt = o("suitable_flights", fs.size(), "min_fuel_charge", fs.stream().mapToInt(f -> num(f, "fuel_charge")).min().orElse(0),
            "min_fuel_charge_by_tours", fs.stream().collect(Collectors.toMap(f -> str(f, "tour_id"), f -> num(f, "fuel_charge"), Math::min)),
            "disabled", false, "selected", want.contains(String.valueOf(val)));
        String field = k.endsWith("airlines") || k.equals("operators") ? "id" : k.endsWith("intervals") ? "interval" : k.equals("transitions_count") ? "number"
            : k.equals("flight_types") ? "flight_type" : "flight_class";
        opt.add(field, j(val));
        if (field.equals("id")) opt.addProperty("name", k.equals("operators") ? str(cat.operators.get((Integer) val), "name") : str(cat.airlines.get((Integer) val), "name"));
        opts.add(opt);
      });
      filters.add(k, j(opts));
    });
    filters.add("transitions_time", a());
    filters.add("luggage_types", a());
    JsonObject c = cat.country(main.hotel());
    filters.add("departure_airports", o("city", main.from() == null ? null : str(main.from(), "name_ru"), "airports", a()));
    filters.add("arrival_airports", o("cities", a(arr(c, "airport").get(1).getAsString()), "airports", a()));
    return o("flights", shown, "filters", filters);
  }

  private static String interval(String iso) {
    int h = Integer.parseInt(iso.substring(11, 13));
    return h < 6 ? "night" : h < 12 ? "morning" : h < 18 ? "midday" : "evening";
  }

  private Object prebook(Req r) {
    JsonObject b = r.json();
    Tour t = cat.pkg(num(b, "package_id"));
    int tourists = arr(b, "tourists").size();
    if (tourists != t.adults() + t.ages().size()) throw new Fail(400, "Нужно указать " + (t.adults() + t.ages().size()) + " туристов");
    JsonObject client = obj(b, "client");
    if (client == null || str(client, "email") == null || str(client, "phone") == null) throw new Fail(400, "Укажите e-mail и телефон покупателя");
    return o("success", true, "booking_id", Catalog.bookingId(cat.pkgId(t), variant(str(b, "flight_pair_id")), str(client, "email")),
        "origin", str(t.op(), "name"));
  }

  private Object alternatives(Req r) {
    JsonObject b = r.json();
    Tour t = cat.pkg(num(b, "package_id"));
    String session = str(b, "alternatives_actualization_session_id");
    int polls = session == null ? 0 : altSessions.merge(session, 1, Integer::sum);
    if (session == null) altSessions.put(session = UUID.randomUUID().toString(), 0);
    List<JsonObject> alts = new ArrayList<>();
    List<JsonObject> ops = new ArrayList<>();
    for (int op : ints(t.hotel(), "ops")) if (op != id(t.op())) ops.add(cat.operators.get(op));
    int processed = polls == 0 ? Math.min(1, ops.size()) : ops.size();
    for (JsonObject op : ops.subList(0, processed)) {
      Tour a = cat.make(t.hotel(), t.room(), t.meal(), op, t.date(), t.nights(), t.from(), t.adults(), t.ages());
      cat.pkgId(a);
      alts.add(o("tour_id", a.id(), "extras", cat.extras(a), "medical_insurance", a.from() != null, "transfer", a.from() != null, "price", a.price(),
          "operator_info", cat.opJson(r.base, op), "previous_price", null, "instant_confirm", instant(a),
          "bonuses", o("bonuses_absolut", a.price() / 100, "bonuses_fuelfree_relative", a.price() / 100)));
    }
    return o("status_information", o("status", processed == ops.size() ? "ready" : "pending", "tours_total_count", ops.size(), "tours_processed_count", processed),
        "alternative_tours", alts, "alternatives_actualization_session_id", session);
  }

  /** SearchParamsPlainObject (land, wishlist). */
  JsonObject params(String base, Query q, List<Tour> ts) {
    JsonObject c = cat.countries.get(q.country), reg = q.region == null ? null : cat.regions.get(q.region), ru = cat.countryBy("RU");
    JsonObject from = o("city", q.from == null ? null : o("id", id(q.from), "name_ru", str(q.from, "name_ru"), "name_en", str(q.from, "name_en"),
            "name_ru_form1", str(q.from, "form1"), "name_ru_form2", str(q.from, "form2")),
        "country", o("id", id(ru), "name_ru", str(ru, "name_ru"), "name_en", str(ru, "name_en"), "name_ru_form2", str(ru, "form2"), "iso2", "RU"));
    JsonObject to = o("city", reg == null ? null : o("id", id(reg), "name_ru", str(reg, "name_ru"), "name_en", str(reg, "name_en"), "name_ru_form3", str(reg, "form3")),
        "country", o("id", id(c), "name_ru", str(c, "name_ru"), "name_en", str(c, "name_en"), "name_ru_form2", str(c, "form2"), "name_ru_form3", str(c, "form3"),
            "iso2", str(c, "iso2"), "rest_type", reg == null ? "beach" : str(reg, "rest"), "thumb", img(base, "country" + id(c)), "x800x620", img(base, "country" + id(c))));
    return o("from", from, "to", to, "start_date", d(q.startFrom), "end_date", d(q.startTill.plusDays(q.nightsTo)), "nights", o("from", q.nightsFrom, "to", q.nightsTo),
        "stars", o("from", 1, "to", 5), "adults", q.adults, "options", o("flex_dates", days(q.startFrom, q.startTill) / 2, "from_price", minPrice(ts)),
        "kids", o("count", q.ages.size(), "ages", q.ages), "query", str(c, "name_ru"), "search_type", q.type);
  }
}
