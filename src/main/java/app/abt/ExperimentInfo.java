/*
 * Turns one experiment's string map into an immutable value, and that value into an analytics
 * conditional user property. fromMap is the only way to build one. It rejects a map that lacks any
 * required key and wraps date or number parse failures in AbtException, so every instance has a
 * start time and both durations. toUserProperty then copies the values out and turns an empty
 * trigger event into null.
 */
package app.abt;

import com.google.firebase.abt.AbtException;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * One experiment as Remote Config reports it; AbtIntegrationHelper keeps it as an analytics
 * conditional user property named after the experiment.
 */
class ExperimentInfo {
  private static final String[] REQUIRED_KEYS = {
      "experimentId", "experimentStartTime", "timeToLiveMillis", "triggerTimeoutMillis", "variantId"};

  private final String name;
  private final String variant;
  private final String triggerEvent;
  private final Date startTime;
  private final long triggerTimeoutMillis;
  private final long timeToLiveMillis;

  private ExperimentInfo(String name, String variant, String triggerEvent, Date startTime,
      long triggerTimeoutMillis, long timeToLiveMillis) {
    this.name = name;
    this.variant = variant;
    this.triggerEvent = triggerEvent;
    this.startTime = startTime;
    this.triggerTimeoutMillis = triggerTimeoutMillis;
    this.timeToLiveMillis = timeToLiveMillis;
  }

  static ExperimentInfo fromMap(Map<String, String> map) throws AbtException {
    // Checked before any parsing so that a missing key is reported by name; triggerEvent is
    // optional and so is not in the list.
    for (String key : REQUIRED_KEYS) {
      if (!map.containsKey(key)) {
        throw new AbtException("The experiment info map is missing the key " + key);
      }
    }
    try {
      // A fresh formatter on each call, because SimpleDateFormat instances are not thread-safe. It
      // reads the time in the default time zone, and parse(String) ignores any text after the
      // seconds.
      Date startTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
          .parse(map.get("experimentStartTime"));
      // A missing triggerEvent is stored as the empty string, so the field is never null.
      return new ExperimentInfo(map.get("experimentId"), map.get("variantId"),
          map.containsKey("triggerEvent") ? map.get("triggerEvent") : "", startTime,
          Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
    } catch (ParseException | NumberFormatException e) {
      // Both kinds of parse failure surface as AbtException; for example, a timeToLiveMillis of
      // "1.5" fails in Long.parseLong.
      throw new AbtException("Could not parse the experiment info: " + e.getMessage());
    }
  }

  String getName() {
    return name;
  }

  AnalyticsConnector.ConditionalUserProperty toUserProperty(String appId) {
    AnalyticsConnector.ConditionalUserProperty property = new AnalyticsConnector.ConditionalUserProperty();
    property.origin = appId;
    // Epoch milliseconds of the experiment start.
    property.creationTimestamp = startTime.getTime();
    property.name = name;
    property.value = variant;
    property.triggerEventName = triggerEvent.isEmpty() ? null : triggerEvent;
    property.triggerTimeout = triggerTimeoutMillis;
    property.timeToLive = timeToLiveMillis;
    return property;
  }
}
